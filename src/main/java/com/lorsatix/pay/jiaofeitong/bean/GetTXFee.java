/*
 * Holds fee figures as one DataBean and a list of RowsBean entries, each with a float Fee, several
 * int amounts and a text ArrivalTime, next to Total, Code and Msg. The outer class and both nested
 * classes implement Serializable, so a whole instance can be written with Java serialization
 * provided the list stored in Rows is itself serializable. None of them declares serialVersionUID,
 * so the runtime computes one from the class shape, and adding, removing or retyping a field makes
 * earlier serialized instances fail to deserialize.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.io.Serializable;
import java.util.List;

public class GetTXFee implements Serializable {

    private DataBean Data;
    /**
     * Total is stored independently of Rows and is not checked against its size.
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

    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    public static class DataBean implements Serializable {
        private float Fee;
        private int MaxFee;
        /**
         * TrueFee, AllServiceFee, ServiceFee and TrueMoney are independent ints; nothing here
         * computes one from another or checks them against MaxFee, so any relation between them is
         * left to callers.
         */
        private int TrueFee;
        private int AllServiceFee;
        private int ServiceFee;
        private int TrueMoney;
        /**
         * Kept as text with no parsing, so its format is whatever was stored.
         */
        private String ArrivalTime;

        public float getFee() {
            return Fee;
        }

        /**
         * Takes an int and widens it into the float field: setFee(250) makes getFee() return
         * 250.0f, and ints above 16777216 can round, so setFee(16777217) reads back as
         * 16777216.0f.
         */
        public void setFee(int Fee) {
            this.Fee = Fee;
        }

        public int getMaxFee() {
            return MaxFee;
        }

        public void setMaxFee(int MaxFee) {
            this.MaxFee = MaxFee;
        }

        public int getTrueFee() {
            return TrueFee;
        }

        public void setTrueFee(int TrueFee) {
            this.TrueFee = TrueFee;
        }

        public int getAllServiceFee() {
            return AllServiceFee;
        }

        public void setAllServiceFee(int AllServiceFee) {
            this.AllServiceFee = AllServiceFee;
        }

        public int getServiceFee() {
            return ServiceFee;
        }

        public void setServiceFee(int ServiceFee) {
            this.ServiceFee = ServiceFee;
        }

        public int getTrueMoney() {
            return TrueMoney;
        }

        public void setTrueMoney(int TrueMoney) {
            this.TrueMoney = TrueMoney;
        }

        public String getArrivalTime() {
            return ArrivalTime;
        }

        public void setArrivalTime(String ArrivalTime) {
            this.ArrivalTime = ArrivalTime;
        }
    }

    /**
     * Type of each Rows element; it implements Serializable so the list contents can be written
     * along with the outer object.
     */
    public static class RowsBean implements Serializable {

        private float Fee;
        private int MaxFee;
        private int TrueFee;
        private int AllServiceFee;
        private int ServiceFee;
        private int TrueMoney;
        /**
         * Same plain text as in DataBean, with no date handling.
         */
        private String ArrivalTime;

        public float getFee() {
            return Fee;
        }

        /**
         * Same int-to-float widening as DataBean.setFee; for example setFee(99) reads back as
         * 99.0f.
         */
        public void setFee(int Fee) {
            this.Fee = Fee;
        }

        public int getMaxFee() {
            return MaxFee;
        }

        public void setMaxFee(int MaxFee) {
            this.MaxFee = MaxFee;
        }

        public int getTrueFee() {
            return TrueFee;
        }

        public void setTrueFee(int TrueFee) {
            this.TrueFee = TrueFee;
        }

        public int getAllServiceFee() {
            return AllServiceFee;
        }

        public void setAllServiceFee(int AllServiceFee) {
            this.AllServiceFee = AllServiceFee;
        }

        public int getServiceFee() {
            return ServiceFee;
        }

        public void setServiceFee(int ServiceFee) {
            this.ServiceFee = ServiceFee;
        }

        public int getTrueMoney() {
            return TrueMoney;
        }

        public void setTrueMoney(int TrueMoney) {
            this.TrueMoney = TrueMoney;
        }

        public String getArrivalTime() {
            return ArrivalTime;
        }

        public void setArrivalTime(String ArrivalTime) {
            this.ArrivalTime = ArrivalTime;
        }
    }
}
