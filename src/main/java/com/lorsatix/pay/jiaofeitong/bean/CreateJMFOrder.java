/*
 * Holds the reply to creating an order: Code, Msg and Data, which carries the order id, the amount
 * to pay and a channel id. The field names, capitals included, are the keys in the reply.
 */
package com.lorsatix.pay.jiaofeitong.bean;

/**
 * Result of creating a proxy order (Goods/CreateJMFOrder).
 */
public class CreateJMFOrder {

    /**
     * Holds the created order's details; Code and Msg report whether creating it worked.
     */
    private DataBean Data;
    private int Code;
    private String Msg;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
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

    /**
     * ActualMoney is the amount to pay, in fen.
     */
    public static class DataBean {

        /**
         * Identifies the new order for the payment step that follows.
         */
        private String GoodsOrderID;
        /**
         * An int count of fen: 2500 means 25.00 yuan to pay.
         */
        private int ActualMoney;
        private String BusChannelID;

        public String getGoodsOrderID() {
            return GoodsOrderID;
        }

        public void setGoodsOrderID(String GoodsOrderID) {
            this.GoodsOrderID = GoodsOrderID;
        }

        public int getActualMoney() {
            return ActualMoney;
        }

        public void setActualMoney(int ActualMoney) {
            this.ActualMoney = ActualMoney;
        }

        public String getBusChannelID() {
            return BusChannelID;
        }

        public void setBusChannelID(String BusChannelID) {
            this.BusChannelID = BusChannelID;
        }
    }
}
