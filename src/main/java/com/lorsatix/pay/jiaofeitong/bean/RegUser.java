/*
 * Holds a result made of a numeric Code and Msg text, a separate InnerCode, a Total count, one
 * record in Data and a list of records in Rows. Values pass straight through: each setter stores
 * its argument and each getter returns it, with no validation or conversion. DataBean and RowsBean
 * declare the same twenty-two fields with the same types in a different order. Code that reads one
 * kind of record can therefore be mirrored for the other field by field, but neither class can
 * stand in for the other.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

/**
 * Unset members keep Java defaults: Data, Msg and Rows are null, and Total, Code and InnerCode are
 * 0, so a zero can't be told apart from a value never filled.
 */
public class RegUser {

    private DataBean Data;
    private int Total;
    private int Code;
    private String Msg;
    /**
     * Set independently of Code; nothing here relates the two, so a reader relying on either must
     * check that one itself.
     */
    private int InnerCode;
    /**
     * Stored by reference: setRows does not copy and getRows returns the same object, so edits
     * through either are visible to both. It is null until set, which is distinct from an empty
     * list.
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

    /**
     * DataBean carries one record of strings and ints. None of its setters checks format, length
     * or null, so whatever is passed in is exactly what the getters later return.
     */
    public static class DataBean {

        private String BusinessName;
        private String CustomTypeName;
        private String AgentName;
        private String Mobile;
        /**
         * IDCardFront, IDCardBack, AgentLPic and AgentLogo are plain strings; nothing in this
         * class loads, resolves or checks what they refer to.
         */
        private String IDCardFront;
        private String IDCardBack;
        private String IDCardNum;
        private String AgentLPic;
        /**
         * LessNoPayPwd and LessAccount are ints, so an unset value reads 0, the same as an
         * explicit 0, and callers can't tell whether either was ever filled.
         */
        private int LessNoPayPwd;
        private int LessAccount;
        private int AgentLevel;
        /**
         * Status, like AgentLevel, AgentType, IDCardStatus, ExistPwd and SysAutomatic, is a bare
         * int with no allowed range enforced, so any value, negative included, is accepted and
         * returned.
         */
        private int Status;
        private String RateID;
        private int AgentType;
        /**
         * DelTime and InsertDate are strings, not date types. No format is checked, so comparing
         * or sorting them compares characters unless they are parsed first.
         */
        private String DelTime;
        private int IDCardStatus;
        private int ExistPwd;
        private int SysAutomatic;
        private String MerId;
        private String _id;
        private String InsertDate;
        private String AgentLogo;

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
            this.MerId = MerId;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getInsertDate() {
            return InsertDate;
        }

        public void setInsertDate(String InsertDate) {
            this.InsertDate = InsertDate;
        }

        public String getAgentLogo() {
            return AgentLogo;
        }

        public void setAgentLogo(String AgentLogo) {
            this.AgentLogo = AgentLogo;
        }
    }

    /**
     * RowsBean is one entry of Rows with the same fields as DataBean in another order. A DataBean
     * can't be added to Rows directly, so turning one into a row means copying each of the
     * twenty-two fields across.
     */
    public static class RowsBean {

        private String _id;
        private String BusinessName;
        private String CustomTypeName;
        private String AgentName;
        private String MerId;
        private String Mobile;
        private String IDCardFront;
        private String IDCardBack;
        private String IDCardNum;
        private String AgentLPic;
        private String AgentLogo;
        private int LessNoPayPwd;
        private String RateID;
        private int LessAccount;
        private int AgentLevel;
        private int Status;
        private int AgentType;
        private String DelTime;
        private int IDCardStatus;
        /**
         * ExistPwd and SysAutomatic, like the other int fields here, default to 0 when unset, the
         * same as DataBean's copies.
         */
        private int ExistPwd;
        private int SysAutomatic;
        private String InsertDate;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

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

        public String getMerId() {
            return MerId;
        }

        public void setMerId(String MerId) {
            this.MerId = MerId;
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

        public String getRateID() {
            return RateID;
        }

        public void setRateID(String RateID) {
            this.RateID = RateID;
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

        public void setStatus(int Status) {
            this.Status = Status;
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

        /**
         * Returns the stored text as is, or null when the record never had an InsertDate set.
         */
        public String getInsertDate() {
            return InsertDate;
        }

        public void setInsertDate(String InsertDate) {
            this.InsertDate = InsertDate;
        }
    }
}
