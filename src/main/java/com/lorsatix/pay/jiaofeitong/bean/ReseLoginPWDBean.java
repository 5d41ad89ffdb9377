/*
 * Holds a result made of a numeric Code, a Msg text, a Total count, one record in Data and a list
 * of records in Rows. Each record pairs an int AgentStatus with a TmpAuth string. Setters store
 * values and getters return them unchanged.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class ReseLoginPWDBean {

    private DataBean Data;
    private int Total;
    private int Code;
    private String Msg;
    /**
     * Null until set and stored by reference, so changes to the caller's list show through
     * getRows.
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
     * DataBean and RowsBean have identical fields but are distinct types, so a Data record can't
     * be put into Rows without copying both fields.
     */
    public static class DataBean {

        /**
         * An unset AgentStatus reads 0 and an unset TmpAuth reads null.
         */
        private int AgentStatus;
        private String TmpAuth;

        public int getAgentStatus() {
            return AgentStatus;
        }

        public void setAgentStatus(int AgentStatus) {
            this.AgentStatus = AgentStatus;
        }

        public String getTmpAuth() {
            return TmpAuth;
        }

        public void setTmpAuth(String TmpAuth) {
            this.TmpAuth = TmpAuth;
        }
    }

    public static class RowsBean {

        private int AgentStatus;
        private String TmpAuth;

        public int getAgentStatus() {
            return AgentStatus;
        }

        public void setAgentStatus(int AgentStatus) {
            this.AgentStatus = AgentStatus;
        }

        public String getTmpAuth() {
            return TmpAuth;
        }

        public void setTmpAuth(String TmpAuth) {
            this.TmpAuth = TmpAuth;
        }
    }
}
