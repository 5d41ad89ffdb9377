/*
 * Carries a PTCustomType result in the same envelope form as the other beans here, with an extra
 * InnerCode int beside Code. DataBean and RowsBean each hold four fields: JMFMoney,
 * JMFOriginalMoney, an int PTCustomType and its text PTCustomTypeName. Every type in the file
 * implements Serializable, and every field is an int, a String or a List. An instance can
 * therefore go through Java serialization, provided the List implementation used for Rows is
 * serializable too.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field changes that value and stops older serialized instances from being read back.
 */
public class PTCustomDataGJZC implements Serializable {

    private DataBean Data;
    private int Total;
    private int Code;
    private String Msg;
    /**
     * InnerCode is kept apart from Code. Both default to 0, and nothing here relates them.
     */
    private int InnerCode;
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

    public static class DataBean implements Serializable {

        private int JMFMoney;
        /**
         * JMFOriginalMoney sits beside JMFMoney with no link between them: neither is derived from
         * the other, and their order is not checked.
         */
        private int JMFOriginalMoney;
        private int PTCustomType;
        private String PTCustomTypeName;

        public int getJMFMoney() {
            return JMFMoney;
        }

        public void setJMFMoney(int JMFMoney) {
            this.JMFMoney = JMFMoney;
        }

        public int getJMFOriginalMoney() {
            return JMFOriginalMoney;
        }

        public void setJMFOriginalMoney(int JMFOriginalMoney) {
            this.JMFOriginalMoney = JMFOriginalMoney;
        }

        public int getPTCustomType() {
            return PTCustomType;
        }

        public void setPTCustomType(int PTCustomType) {
            this.PTCustomType = PTCustomType;
        }

        public String getPTCustomTypeName() {
            return PTCustomTypeName;
        }

        public void setPTCustomTypeName(String PTCustomTypeName) {
            this.PTCustomTypeName = PTCustomTypeName;
        }

    }

    public static class RowsBean implements Serializable {

        private int JMFMoney;
        private int JMFOriginalMoney;
        /**
         * PTCustomType is a raw int and PTCustomTypeName is a separate label, so setting one does
         * not update the other.
         */
        private int PTCustomType;
        private String PTCustomTypeName;

        public int getJMFMoney() {
            return JMFMoney;
        }

        public void setJMFMoney(int JMFMoney) {
            this.JMFMoney = JMFMoney;
        }

        public int getJMFOriginalMoney() {
            return JMFOriginalMoney;
        }

        public void setJMFOriginalMoney(int JMFOriginalMoney) {
            this.JMFOriginalMoney = JMFOriginalMoney;
        }

        public int getPTCustomType() {
            return PTCustomType;
        }

        public void setPTCustomType(int PTCustomType) {
            this.PTCustomType = PTCustomType;
        }

        public String getPTCustomTypeName() {
            return PTCustomTypeName;
        }

        public void setPTCustomTypeName(String PTCustomTypeName) {
            this.PTCustomTypeName = PTCustomTypeName;
        }
    }
}
