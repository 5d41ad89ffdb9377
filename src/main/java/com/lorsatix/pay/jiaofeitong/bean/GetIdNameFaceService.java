/*
 * Holds an int Total, an int Code and a String Msg with one DataBean and a List of RowsBean, where
 * each nested record carries its own int Result and String Msg; every accessor just reads or
 * writes one field.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetIdNameFaceService {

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
         * Result reads 0 when never set, so 0 cannot signal that no result was supplied. This Msg
         * is separate from the outer Msg field, and the two can hold different text.
         */
        private int Result;
        private String Msg;

        public int getResult() {
            return Result;
        }

        public void setResult(int Result) {
            this.Result = Result;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }
    }

    /**
     * Same two fields as DataBean, in a type unrelated to it.
     */
    public static class RowsBean {

        private int Result;
        private String Msg;

        public int getResult() {
            return Result;
        }

        public void setResult(int Result) {
            this.Result = Result;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }
    }
}
