/*
 * Holds a status block (Total, Code, Msg) with a single DataBean and a Rows list, where each
 * record carries just one TmpAuth string. Nothing here reads, checks or expires that string; it is
 * stored and returned as given.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetEditPwdBean {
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
     * Data and each Rows entry hold TmpAuth in separate types, so a caller must know which of the
     * two the value was placed in. getData() returns null until set.
     */
    public static class DataBean {
        private String TmpAuth;

        public String getTmpAuth() {
            return TmpAuth;
        }

        public void setTmpAuth(String TmpAuth) {
            this.TmpAuth = TmpAuth;
        }
    }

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
