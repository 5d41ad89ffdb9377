/*
 * Holds an upload reply whose only payload is a Logo string, carried both in Data and in each
 * element of Rows, next to the Total, Code and Msg fields; the class comment shows the JSON shape
 * with empty values. Fields are read and written only through plain accessors that check nothing.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class UploadPicture {
    /**
     * Data : {"Logo":""}
     * Total : 0
     * Code : 0
     * Msg :
     * Rows : [{"Logo":""}]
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
     * DataBean and RowsBean each hold only Logo, but they are distinct types, so one cannot stand
     * in for the other.
     */
    public static class DataBean {
        /**
         * Logo :
         */

        private String Logo;

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }
    }

    public static class RowsBean {
        /**
         * Logo :
         */

        private String Logo;

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }
    }
}
