/*
 * Holds a place-order result in the shared envelope form: Code, Msg, Total, one DataBean and a
 * Rows list of RowsBean. The two inner types are distinct, yet each carries just a GoodsOrderID
 * string and an int ActualMoney.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class PlaceOrder {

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

        private String GoodsOrderID;
        /**
         * ActualMoney is an int, so it reads 0 when never set and cannot be told apart from a
         * stored 0.
         */
        private int ActualMoney;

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
    }

    /**
     * RowsBean mirrors DataBean but cannot be used in its place. Moving an order from Rows to Data
     * means copying both fields.
     */
    public static class RowsBean {

        private String GoodsOrderID;
        private int ActualMoney;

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
    }
}
