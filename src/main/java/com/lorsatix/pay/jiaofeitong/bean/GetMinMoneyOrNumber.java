/*
 * Holds one parsed response carrying three int amounts or counts and a text message, wrapped in
 * the usual Code, Msg and Total status. The record appears once as a DataBean in Data and, per the
 * sample, again as the single element of Rows. Every method only stores or returns a field.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

/**
 * There is no InnerCode field here, and Data and Rows are null until set. Callers should check
 * Code and null before reading them.
 */
public class GetMinMoneyOrNumber {


    /**
     * Data : {"MinimumMoney":1000,"Content":"欢迎您成为本平台代理商","WithdrawalNumber":10000,"SurplusNumber":420}
     * Total : 1
     * Code : 0
     * Msg : 请求成功
     * Rows : [{"MinimumMoney":1000,"Content":"欢迎您成为本平台代理商","WithdrawalNumber":10000,"SurplusNumber":420}]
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
     * Single-record form. Its three ints read as 0 when unset, so a missing MinimumMoney cannot be
     * told from a real zero, while Content reads as null.
     */
    public static class DataBean {
        /**
         * MinimumMoney : 1000
         * Content : 欢迎您成为本平台代理商
         * WithdrawalNumber : 10000
         * SurplusNumber : 420
         */

        private int MinimumMoney;
        /**
         * Sample values are 10000 here and 420 for SurplusNumber. Nothing in this class relates
         * the two numbers to each other or to MinimumMoney.
         */
        private int WithdrawalNumber;
        private int SurplusNumber;
        private String Content;

        public int getMinimumMoney() {
            return MinimumMoney;
        }

        public void setMinimumMoney(int MinimumMoney) {
            this.MinimumMoney = MinimumMoney;
        }

        public int getWithdrawalNumber() {
            return WithdrawalNumber;
        }

        public void setWithdrawalNumber(int WithdrawalNumber) {
            this.WithdrawalNumber = WithdrawalNumber;
        }

        public int getSurplusNumber() {
            return SurplusNumber;
        }

        public void setSurplusNumber(int SurplusNumber) {
            this.SurplusNumber = SurplusNumber;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }
    }

    /**
     * List-element form with the same four fields as DataBean. Keep both in step when adding a
     * field, since they are separate types with no conversion between them.
     */
    public static class RowsBean {
        /**
         * MinimumMoney : 1000
         * Content : 欢迎您成为本平台代理商
         * WithdrawalNumber : 10000
         * SurplusNumber : 420
         */

        private int MinimumMoney;
        private int WithdrawalNumber;
        private int SurplusNumber;
        private String Content;

        public int getMinimumMoney() {
            return MinimumMoney;
        }

        public void setMinimumMoney(int MinimumMoney) {
            this.MinimumMoney = MinimumMoney;
        }

        public int getWithdrawalNumber() {
            return WithdrawalNumber;
        }

        public void setWithdrawalNumber(int WithdrawalNumber) {
            this.WithdrawalNumber = WithdrawalNumber;
        }

        public int getSurplusNumber() {
            return SurplusNumber;
        }

        public void setSurplusNumber(int SurplusNumber) {
            this.SurplusNumber = SurplusNumber;
        }

        public String getContent() {
            return Content;
        }

        /**
         * Stores the text as given, with no trimming or null check.
         */
        public void setContent(String Content) {
            this.Content = Content;
        }
    }
}
