/*
 * Holds one DataBean and a list of RowsBean entries, each with the two strings FeeRule and
 * IsNeedFee, next to Total, Code and Msg; every method only reads or writes one field.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetpaymentAreaBean {

    private DataBean Data;
    /**
     * Stored independently of Rows; nothing here checks it against the list size.
     */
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

    /**
     * Keeps the caller's list reference, so edits to that list are visible here.
     */
    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    public static class DataBean {

        private String FeeRule;
        /**
         * IsNeedFee is a String, not a boolean, so callers must compare its text; null means it
         * was never set, and nothing here turns it into a flag.
         */
        private String IsNeedFee;

        public String getIsNeedFee() {
            return IsNeedFee;
        }

        public void setIsNeedFee(String IsNeedFee) {
            this.IsNeedFee = IsNeedFee;
        }

        public String getFeeRule() {
            return FeeRule;
        }

        public void setFeeRule(String FeeRule) {
            this.FeeRule = FeeRule;
        }
    }

    /**
     * Mirrors DataBean field for field but is a separate class, so values move between them only
     * by copying each field.
     */
    public static class RowsBean {

        private String FeeRule;
        private String IsNeedFee;

        public String getIsNeedFee() {
            return IsNeedFee;
        }

        public void setIsNeedFee(String IsNeedFee) {
            this.IsNeedFee = IsNeedFee;
        }

        public String getFeeRule() {
            return FeeRule;
        }

        public void setFeeRule(String FeeRule) {
            this.FeeRule = FeeRule;
        }
    }
}
