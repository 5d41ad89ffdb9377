/*
 * Holds one reply in which the outer object, the Data object and each Rows element each carry
 * their own Code, InnerCode and Msg, following the JSON sample in the class comment. The outer
 * object also carries Total. Nothing in the class ties Total to the size of Rows, or the outer
 * Code to the nested ones, so a caller reading status must choose which level to check. Every
 * member is a plain field with a getter and setter, and none of them check anything.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class UpdateDefaultRefound {
    /**
     * Data : {"Code":0,"InnerCode":0,"Msg":""}
     * Total : 0
     * Code : 0
     * Msg :
     * InnerCode : 0
     * Rows : [{"Code":0,"Msg":"","InnerCode":0}]
     */

    private DataBean Data;
    /**
     * Until set, the int fields read 0 and Msg, Data and Rows read null, so a fresh object reads
     * the same as a reply whose codes are all 0.
     */
    private int Total;
    private int Code;
    private String Msg;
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

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object.
     */
    public List<RowsBean> getRows() {
        return Rows;
    }

    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    /**
     * DataBean and RowsBean declare the same three fields but are separate types, so a row object
     * cannot be stored as Data without copying it field by field.
     */
    public static class DataBean {
        /**
         * Code : 0
         * InnerCode : 0
         * Msg :
         */

        private int Code;
        private int InnerCode;
        private String Msg;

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
    }

    public static class RowsBean {
        /**
         * Code : 0
         * Msg :
         * InnerCode : 0
         */

        private int Code;
        private String Msg;
        private int InnerCode;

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
    }
}
