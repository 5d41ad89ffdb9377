/*
 * Wraps a result of Code, Msg and Total, with one DataBean in Data and a list of RowsBean in Rows.
 * Both record types carry only an OrderId and a TxnTime string. Accessors just store and return
 * fields.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetObtionSms {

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
     * DataBean and RowsBean have identical fields but are unrelated types, so a value read from
     * Rows cannot be assigned to Data without copying its two fields.
     */
    public static class DataBean {

        private String OrderId;
        /**
         * TxnTime is kept as an unparsed String, and nothing here checks its format, so any time
         * arithmetic needs parsing first.
         */
        private String TxnTime;

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getTxnTime() {
            return TxnTime;
        }

        public void setTxnTime(String TxnTime) {
            this.TxnTime = TxnTime;
        }
    }

    public static class RowsBean {

        private String OrderId;
        private String TxnTime;

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getTxnTime() {
            return TxnTime;
        }

        public void setTxnTime(String TxnTime) {
            this.TxnTime = TxnTime;
        }
    }
}
