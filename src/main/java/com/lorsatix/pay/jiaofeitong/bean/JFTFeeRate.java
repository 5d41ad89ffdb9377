/*
 * Maps the fee-rate reply. Code and Msg give the status, and Rows lists one RowsBean per payment
 * channel. Each row has a name, a description, a rate and two amounts in fen.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

/**
 * Fee rates of the payment channels.
 */
public class JFTFeeRate {

    private int Code;
    private String Msg;
    /**
     * Stays null when the reply carries no Rows, so iterating it needs a null check.
     */
    private List<RowsBean> Rows;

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
     * Fee rate of one channel. Fee is a rate; MaxFee (0 = no cap) and ServiceFee are in fen.
     */
    public static class RowsBean {

        private String BusChannelName;
        private String Content;
        /**
         * Declared as Number, so it keeps whatever numeric form the JSON held; use doubleValue()
         * for arithmetic, since intValue() would cut off a fractional rate.
         */
        private Number Fee;
        /**
         * For example, 2000 caps the charge at 20.00 yuan, while 0 leaves it uncapped.
         */
        private int MaxFee;
        /**
         * An int count of fen like MaxFee, so 100 is 1.00 yuan.
         */
        private int ServiceFee;

        public String getBusChannelName() {
            return BusChannelName;
        }

        public void setBusChannelName(String BusChannelName) {
            this.BusChannelName = BusChannelName;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public Number getFee() {
            return Fee;
        }

        public void setFee(Number Fee) {
            this.Fee = Fee;
        }

        public int getMaxFee() {
            return MaxFee;
        }

        public void setMaxFee(int MaxFee) {
            this.MaxFee = MaxFee;
        }

        public int getServiceFee() {
            return ServiceFee;
        }

        public void setServiceFee(int ServiceFee) {
            this.ServiceFee = ServiceFee;
        }
    }
}
