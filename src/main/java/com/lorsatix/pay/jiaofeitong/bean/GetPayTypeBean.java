/*
 * Wraps a result of Code, Msg, Total, one DataBean and a list of RowsBean, where each record pairs
 * an int FuntionID with Content and Logo strings. The outer class and both nested classes
 * implement Serializable. An instance can therefore be written with Java serialization, provided
 * the list held in Rows is itself a serializable implementation.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure, and adding
 * or removing fields stops earlier serialized copies from deserializing.
 */
public class GetPayTypeBean implements Serializable {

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
    public static class RowsBean implements Serializable{

        /**
         * FuntionID defaults to 0 when never set, so a 0 cannot be told apart from a missing
         * value.
         */
        private int FuntionID;
        private String Content;
        private String Logo;

        public int getFuntionID() {
            return FuntionID;
        }

        public void setFuntionID(int FuntionID) {
            this.FuntionID = FuntionID;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }
    }

    public static class DataBean implements Serializable {

        private int FuntionID;
        private String Content;
        private String Logo;

        public int getFuntionID() {
            return FuntionID;
        }

        public void setFuntionID(int FuntionID) {
            this.FuntionID = FuntionID;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }
    }
}
