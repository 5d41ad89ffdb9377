/*
 * Holds a reply whose payload is a TmpAuth string, placed in Data and repeated in each Rows entry,
 * with Total, Code and Msg at the outer level as the class comment shows. The accessors store and
 * return values unchanged; ints default to 0 and references to null.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class VerifyOldPayPwdBean {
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

    /**
     * Returns the list reference held by this object, so edits made through it change this reply;
     * it is null if Rows was never set.
     */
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
