/*
 * Holds a reply that returns a TmpAuth string both in Data and in each element of Rows, alongside
 * Total, Code and Msg, in the shape the class comment's sample shows. Every field is a plain slot
 * with a getter and setter and no validation, so a Data or Rows that was never set stays null.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class ValidatePwdBean {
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

    /**
     * Reading getData().getTmpAuth() needs Data to be non-null first; DataBean and RowsBean are
     * separate types that hold the same field.
     */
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

    public static class RowsBean {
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
}
