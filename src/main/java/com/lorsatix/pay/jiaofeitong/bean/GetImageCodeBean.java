/*
 * Carries one DataBean and a List of RowsBean, each wrapping a single ImgBase64 string, next to
 * Total, Code and Msg; every method is a direct field read or write.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetImageCodeBean {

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
         * Held as text only: nothing here decodes it or checks that it is valid Base64, and if it
         * is decoded with java.util.Base64, malformed text makes decode throw
         * IllegalArgumentException.
         */
        private String ImgBase64;

        public String getImgBase64() {
            return ImgBase64;
        }

        public void setImgBase64(String ImgBase64) {
            this.ImgBase64 = ImgBase64;
        }
    }

    public static class RowsBean {

        private String ImgBase64;

        public String getImgBase64() {
            return ImgBase64;
        }

        public void setImgBase64(String ImgBase64) {
            this.ImgBase64 = ImgBase64;
        }
    }
}
