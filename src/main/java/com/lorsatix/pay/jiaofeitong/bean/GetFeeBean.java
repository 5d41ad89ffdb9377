/*
 * Holds a fee response: a status block with InnerCode, a single DataBean and a Rows list of
 * RowsBean. Each record pairs a fee with a maximum fee and a service fee. No arithmetic happens
 * here; callers read the three values and combine them themselves.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetFeeBean {
    private int Total;
    private int Code;
    private String Msg;
    private int InnerCode;
    private DataBean Data;
    private List<RowsBean> Rows;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public List<RowsBean> getRows() {
        return Rows;
    }

    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    public static class DataBean {
        /**
         * Declared as Number, unlike the int in RowsBean, so it can hold a fractional value such
         * as 1.5 and is null when unset. Callers must null-check it and choose intValue or
         * doubleValue, where intValue of 1.5 gives 1.
         */
        private Number Fee;
        /**
         * MaxFee and ServiceFee are int in both nested types, so only Fee differs in type between
         * them.
         */
        private int MaxFee;
        private int ServiceFee;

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

    public static class RowsBean {
        /**
         * Fee is an int here, so a RowsBean fee is always a whole number and reads 0 when never
         * set. Copying DataBean.Fee into it needs an explicit conversion that drops any fraction.
         */
        private int Fee;
        private int MaxFee;
        private int ServiceFee;

        public int getFee() {
            return Fee;
        }

        public void setFee(int Fee) {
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
