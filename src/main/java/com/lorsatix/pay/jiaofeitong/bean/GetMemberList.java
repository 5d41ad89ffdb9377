/*
 * Holds one parsed member-list response: Code, Msg and Total as status, one record in Data and a
 * list of records in Rows. DataBean and RowsBean declare the same fourteen fields with the same
 * accessors. Every method only stores or returns a field, with no validation or conversion. Unlike
 * GetMemberCommission there is no InnerCode and no sample response comment, so the field names are
 * the only record of the expected keys.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

/**
 * Data and Rows stay null until set, and nothing here checks Code first. Callers should test Code
 * and guard against null before reading either.
 */
public class GetMemberList {

    private DataBean Data;
    private int Total;
    private int Code;
    private String Msg;
    /**
     * Held by reference: setRows stores the given list and getRows returns that same object, so a
     * caller's later edits to it show up here.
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

    public List<RowsBean> getRows() {
        return Rows;
    }

    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    /**
     * Single-record form. The four ints (Status, LessAccount, LessNoPayPwd, AgentLevel) default to
     * 0 when unset, and all ten String fields default to null.
     */
    public static class DataBean {

        private int Status;
        private int LessAccount;
        private String AgentName;
        /**
         * DelTime and InsertDate are kept as raw strings. No date parsing happens here, so their
         * format is whatever was stored.
         */
        private String DelTime;
        private int LessNoPayPwd;
        private int AgentLevel;
        private String IDCardNum;
        /**
         * The leading underscore is part of the name, and the accessors keep it as get_id and
         * set_id, so code expecting getId will not find them.
         */
        private String _id;
        private String AgentLPic;
        private String Mobile;
        private String IDCardFront;
        private String AgentLogo;
        private String InsertDate;
        private String IDCardBack;

        public String getAgentName() {
            return AgentName;
        }

        public void setAgentName(String agentName) {
            AgentName = agentName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getIDCardFront() {
            return IDCardFront;
        }

        /**
         * The parameter differs from the field only in case, so the bare assignment reaches the
         * field. The same holds for the other lowercase-parameter setters in both nested classes.
         */
        public void setIDCardFront(String idCardFront) {
            IDCardFront = idCardFront;
        }

        public String getIDCardBack() {
            return IDCardBack;
        }

        public void setIDCardBack(String idCardBack) {
            IDCardBack = idCardBack;
        }

        public String getIDCardNum() {
            return IDCardNum;
        }

        public void setIDCardNum(String idCardNum) {
            IDCardNum = idCardNum;
        }

        public String getAgentLPic() {
            return AgentLPic;
        }

        public void setAgentLPic(String agentLPic) {
            AgentLPic = agentLPic;
        }

        public String getAgentLogo() {
            return AgentLogo;
        }

        public void setAgentLogo(String agentLogo) {
            AgentLogo = agentLogo;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getLessAccount() {
            return LessAccount;
        }

        public void setLessAccount(int LessAccount) {
            this.LessAccount = LessAccount;
        }

        public int getLessNoPayPwd() {
            return LessNoPayPwd;
        }

        public void setLessNoPayPwd(int LessNoPayPwd) {
            this.LessNoPayPwd = LessNoPayPwd;
        }

        public int getAgentLevel() {
            return AgentLevel;
        }

        public void setAgentLevel(int AgentLevel) {
            // Here the parameter shadows the field, so this. is needed for the value to be stored.
            this.AgentLevel = AgentLevel;
        }


        public String getDelTime() {
            return DelTime;
        }

        public void setDelTime(String DelTime) {
            this.DelTime = DelTime;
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


    }

    /**
     * List-element form with the same fourteen fields and accessors as DataBean. Any field added
     * or renamed in one has to change in the other as well, or the two forms drift apart.
     */
    public static class RowsBean {

        private int Status;
        private int LessAccount;
        private String AgentName;
        private String DelTime;
        private int LessNoPayPwd;
        private int AgentLevel;
        private String IDCardNum;
        private String _id;
        private String AgentLPic;
        private String Mobile;
        private String IDCardFront;
        private String AgentLogo;
        private String InsertDate;
        private String IDCardBack;

        public String getAgentName() {
            return AgentName;
        }

        public void setAgentName(String agentName) {
            AgentName = agentName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getIDCardFront() {
            return IDCardFront;
        }

        public void setIDCardFront(String idCardFront) {
            IDCardFront = idCardFront;
        }

        public String getIDCardBack() {
            return IDCardBack;
        }

        public void setIDCardBack(String idCardBack) {
            IDCardBack = idCardBack;
        }

        public String getIDCardNum() {
            return IDCardNum;
        }

        public void setIDCardNum(String idCardNum) {
            IDCardNum = idCardNum;
        }

        public String getAgentLPic() {
            return AgentLPic;
        }

        public void setAgentLPic(String agentLPic) {
            AgentLPic = agentLPic;
        }

        public String getAgentLogo() {
            return AgentLogo;
        }

        public void setAgentLogo(String agentLogo) {
            AgentLogo = agentLogo;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getLessAccount() {
            return LessAccount;
        }

        public void setLessAccount(int LessAccount) {
            this.LessAccount = LessAccount;
        }

        public int getLessNoPayPwd() {
            return LessNoPayPwd;
        }

        public void setLessNoPayPwd(int LessNoPayPwd) {
            this.LessNoPayPwd = LessNoPayPwd;
        }

        public int getAgentLevel() {
            return AgentLevel;
        }

        public void setAgentLevel(int AgentLevel) {
            this.AgentLevel = AgentLevel;
        }


        public String getDelTime() {
            return DelTime;
        }

        public void setDelTime(String DelTime) {
            this.DelTime = DelTime;
        }

        /**
         * Uses the same underscore naming as DataBean, so both nested classes expose the id
         * through get_id.
         */
        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }


        public String getInsertDate() {
            return InsertDate;
        }

        /**
         * Like every setter here, it stores the string as given, including null or an empty value,
         * with no check.
         */
        public void setInsertDate(String InsertDate) {
            this.InsertDate = InsertDate;
        }


    }
}
