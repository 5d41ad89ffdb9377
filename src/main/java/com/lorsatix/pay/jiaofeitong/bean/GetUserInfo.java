/*
 * Describes a user record as one DataBean and a list of RowsBean records, next to Total, Code,
 * InnerCode and Msg. Each record carries identity and name strings, picture strings, a set of int
 * levels, statuses and flags, and text timestamps. Both record types declare identical fields but
 * share no supertype, so code accepting either must handle them as distinct classes. Every method
 * reads or writes one field with no validation, so unset ints stay 0 and unset strings stay null;
 * zero is therefore indistinguishable from an unset value for fields such as Status or AgentLevel.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetUserInfo {

    private DataBean Data;
    /**
     * Total is not tied to the size of Rows; nothing here updates one when the other changes.
     */
    private int Total;
    private int Code;
    private String Msg;
    /**
     * InnerCode is held apart from Code; the class never compares or combines them.
     */
    private int InnerCode;
    /**
     * Rows is null until setRows is called, so callers iterating it need a null check first.
     */
    private List<RowsBean> Rows;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getInnerCode() {
        return InnerCode;
    }

    public void setInnerCode(int InnerCode) {
        this.InnerCode = InnerCode;
    }

    public List<RowsBean> getRows() {
        return Rows;
    }

    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    public static class DataBean {

        /**
         * The underscore is kept in the accessor names get_id and set_id, so callers must use
         * those names.
         */
        private String _id;
        private String BusinessName;
        private String CustomTypeName;
        private String AgentName;
        /**
         * Mobile is a String, so leading zeros and any separators are kept exactly as stored; no
         * format check happens here.
         */
        private String Mobile;
        private String IDCardFront;
        private String IDCardBack;
        /**
         * IDCardNum is text rather than a number, which keeps leading zeros and any non-digit
         * characters; the class performs no length or checksum check.
         */
        private String IDCardNum;
        private String AgentLPic;
        private String AgentLogo;
        /**
         * LessNoPayPwd, LessAccount, AgentLevel, Status, AgentType, IDCardStatus, ExistPwd and
         * SysAutomatic are bare ints with no named constants or range checks in this class, so any
         * value, including a negative one, is stored as given.
         */
        private int LessNoPayPwd;
        private int LessAccount;
        private int AgentLevel;
        private int Status;
        private String RateID;
        private int AgentType;
        /**
         * DelTime and InsertDate are plain strings; no parsing or time zone handling happens here,
         * so any ordering of them by a caller is a text ordering unless the caller parses them
         * first.
         */
        private String DelTime;
        private int IDCardStatus;
        /**
         * ExistPwd is an int rather than a boolean; the class attaches no meaning to its values,
         * so callers decide which count as set.
         */
        private int ExistPwd;
        private int SysAutomatic;
        /**
         * MerId is stored as given with no format or emptiness check.
         */
        private String MerId;
        private String InsertDate;

        public String getBusinessName() {
            return BusinessName;
        }

        public void setBusinessName(String BusinessName) {
            this.BusinessName = BusinessName;
        }

        public String getCustomTypeName() {
            return CustomTypeName;
        }

        public void setCustomTypeName(String CustomTypeName) {
            this.CustomTypeName = CustomTypeName;
        }

        public String getAgentName() {
            return AgentName;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getIDCardFront() {
            return IDCardFront;
        }

        public void setIDCardFront(String IDCardFront) {
            this.IDCardFront = IDCardFront;
        }

        public String getIDCardBack() {
            return IDCardBack;
        }

        public void setIDCardBack(String IDCardBack) {
            this.IDCardBack = IDCardBack;
        }

        public String getIDCardNum() {
            return IDCardNum;
        }

        public void setIDCardNum(String IDCardNum) {
            this.IDCardNum = IDCardNum;
        }

        public String getAgentLPic() {
            return AgentLPic;
        }

        public void setAgentLPic(String AgentLPic) {
            this.AgentLPic = AgentLPic;
        }

        public String getAgentLogo() {
            return AgentLogo;
        }

        public void setAgentLogo(String AgentLogo) {
            this.AgentLogo = AgentLogo;
        }

        public int getLessNoPayPwd() {
            return LessNoPayPwd;
        }

        /**
         * Stores any int without checking it against a set of allowed values.
         */
        public void setLessNoPayPwd(int LessNoPayPwd) {
            this.LessNoPayPwd = LessNoPayPwd;
        }

        public int getLessAccount() {
            return LessAccount;
        }

        public void setLessAccount(int LessAccount) {
            this.LessAccount = LessAccount;
        }

        public int getAgentLevel() {
            return AgentLevel;
        }

        public void setAgentLevel(int AgentLevel) {
            this.AgentLevel = AgentLevel;
        }

        public int getStatus() {
            return Status;
        }

        /**
         * Overwrites Status with no validation, so 0 set on purpose looks the same as a record
         * where Status was never set.
         */
        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getRateID() {
            return RateID;
        }

        public void setRateID(String RateID) {
            this.RateID = RateID;
        }

        public int getAgentType() {
            return AgentType;
        }

        public void setAgentType(int AgentType) {
            this.AgentType = AgentType;
        }

        public String getDelTime() {
            return DelTime;
        }

        public void setDelTime(String DelTime) {
            this.DelTime = DelTime;
        }

        public int getIDCardStatus() {
            return IDCardStatus;
        }

        /**
         * Same unchecked int store as the other status setters; callers own the meaning of each
         * value.
         */
        public void setIDCardStatus(int IDCardStatus) {
            this.IDCardStatus = IDCardStatus;
        }

        public int getExistPwd() {
            return ExistPwd;
        }

        /**
         * Accepts any int; the class gives no value special handling.
         */
        public void setExistPwd(int ExistPwd) {
            this.ExistPwd = ExistPwd;
        }

        public int getSysAutomatic() {
            return SysAutomatic;
        }

        public void setSysAutomatic(int SysAutomatic) {
            this.SysAutomatic = SysAutomatic;
        }

        public String getMerId() {
            return MerId;
        }

        public void setMerId(String MerId) {
            this.MerId = MerId;
        }

        public String get_id() {
            return _id;
        }

        /**
         * Stores the id string as given, including null or empty values.
         */
        public void set_id(String _id) {
            this._id = _id;
        }

        public String getInsertDate() {
            return InsertDate;
        }

        public void setInsertDate(String InsertDate) {
            this.InsertDate = InsertDate;
        }
    }

    /**
     * Type of each Rows element; every instance carries its own copy of all fields, so editing one
     * row leaves Data and the other rows unchanged.
     */
    public static class RowsBean {

        private String _id;
        private String BusinessName;
        private String CustomTypeName;
        private String AgentName;
        private String Mobile;
        private String IDCardFront;
        private String IDCardBack;
        /**
         * Text identity number, kept with leading zeros and no check, as in DataBean.
         */
        private String IDCardNum;
        private String AgentLPic;
        private String AgentLogo;
        private int LessNoPayPwd;
        private int LessAccount;
        private int AgentLevel;
        /**
         * Same unchecked int as DataBean.Status; its default is 0 for a newly created row.
         */
        private int Status;
        private String RateID;
        private int AgentType;
        private String DelTime;
        private int IDCardStatus;
        private int ExistPwd;
        private int SysAutomatic;
        private String MerId;
        /**
         * InsertDate is plain text here too, with no date parsing.
         */
        private String InsertDate;

        public String getBusinessName() {
            return BusinessName;
        }

        public void setBusinessName(String BusinessName) {
            this.BusinessName = BusinessName;
        }

        public String getCustomTypeName() {
            return CustomTypeName;
        }

        public void setCustomTypeName(String CustomTypeName) {
            this.CustomTypeName = CustomTypeName;
        }

        public String getAgentName() {
            return AgentName;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getIDCardFront() {
            return IDCardFront;
        }

        public void setIDCardFront(String IDCardFront) {
            this.IDCardFront = IDCardFront;
        }

        public String getIDCardBack() {
            return IDCardBack;
        }

        public void setIDCardBack(String IDCardBack) {
            this.IDCardBack = IDCardBack;
        }

        public String getIDCardNum() {
            return IDCardNum;
        }

        public void setIDCardNum(String IDCardNum) {
            this.IDCardNum = IDCardNum;
        }

        public String getAgentLPic() {
            return AgentLPic;
        }

        public void setAgentLPic(String AgentLPic) {
            this.AgentLPic = AgentLPic;
        }

        public String getAgentLogo() {
            return AgentLogo;
        }

        public void setAgentLogo(String AgentLogo) {
            this.AgentLogo = AgentLogo;
        }

        public int getLessNoPayPwd() {
            return LessNoPayPwd;
        }

        public void setLessNoPayPwd(int LessNoPayPwd) {
            this.LessNoPayPwd = LessNoPayPwd;
        }

        public int getLessAccount() {
            return LessAccount;
        }

        public void setLessAccount(int LessAccount) {
            this.LessAccount = LessAccount;
        }

        public int getAgentLevel() {
            return AgentLevel;
        }

        public void setAgentLevel(int AgentLevel) {
            this.AgentLevel = AgentLevel;
        }

        public int getStatus() {
            return Status;
        }

        /**
         * Overwrites Status on this row only, with no range check.
         */
        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getRateID() {
            return RateID;
        }

        public void setRateID(String RateID) {
            this.RateID = RateID;
        }

        public int getAgentType() {
            return AgentType;
        }

        public void setAgentType(int AgentType) {
            this.AgentType = AgentType;
        }

        public String getDelTime() {
            return DelTime;
        }

        public void setDelTime(String DelTime) {
            this.DelTime = DelTime;
        }

        public int getIDCardStatus() {
            return IDCardStatus;
        }

        public void setIDCardStatus(int IDCardStatus) {
            this.IDCardStatus = IDCardStatus;
        }

        public int getExistPwd() {
            return ExistPwd;
        }

        public void setExistPwd(int ExistPwd) {
            this.ExistPwd = ExistPwd;
        }

        public int getSysAutomatic() {
            return SysAutomatic;
        }

        public void setSysAutomatic(int SysAutomatic) {
            this.SysAutomatic = SysAutomatic;
        }

        public String getMerId() {
            return MerId;
        }

        public void setMerId(String MerId) {
            // Stores the merchant string as given; no lookup or check happens here.
            this.MerId = MerId;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            // Same underscore accessor naming as DataBean.set_id.
            this._id = _id;
        }

        public String getInsertDate() {
            return InsertDate;
        }

        public void setInsertDate(String InsertDate) {
            this.InsertDate = InsertDate;
        }
    }
}
