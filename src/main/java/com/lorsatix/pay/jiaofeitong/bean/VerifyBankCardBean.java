/*
 * Holds a reply that carries a TmpAuth string in Data and in each Rows element, beside Total, Code
 * and Msg, as the class comment's sample lays out. The outer class only stores and returns these
 * values, and any link between Total and the length of Rows is left to callers.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class VerifyBankCardBean {
    /**
     * Data : {"TmpAuth":""}
     * Total : 0
     * Code : 0
     * Msg :
     * Rows : [{"TmpAuth":""}]
     */

    private DataBean Data;
    private int Total;
    private int Code;
    private String Msg;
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

    public static class DataBean {
        /**
         * TmpAuth :
         */

        private String TmpAuth;

        public String getTmpAuth() {
            return TmpAuth;
        }

        public void setTmpAuth(String TmpAuth) {
            this.TmpAuth = TmpAuth;
        }
    }

    /**
     * RowsBean has the same single TmpAuth field as DataBean but no sample comment of its own, and
     * the two remain separate types.
     */
    public static class RowsBean {

        private String TmpAuth;

        public String getTmpAuth() {
            return TmpAuth;
        }

        public void setTmpAuth(String TmpAuth) {
            this.TmpAuth = TmpAuth;
        }
    }
}
