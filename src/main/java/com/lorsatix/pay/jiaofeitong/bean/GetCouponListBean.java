/*
 * Holds a coupon list response: a status block, a single DataBean coupon and a Rows list of
 * RowsBean coupons. Each coupon carries an id, amount, expiry, type, minimum amount and text. Each
 * coupon also carries an extra boolean isChecked with its own setChecked and isChecked accessors,
 * kept apart from the other fields. The outer class and both nested classes implement
 * Serializable, so a whole response can be written with Java serialization when the list held in
 * Rows is itself serializable.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * java.util.List is not itself Serializable, so writing this object succeeds only when the list
 * object in Rows is of a serializable class, as ArrayList is. No serialVersionUID is declared, so
 * the JVM computes one from the class shape, and adding or removing a field changes it and stops
 * earlier written objects from being read back.
 */
public class GetCouponListBean implements Serializable{

    private DataBean Data;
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

    public List<RowsBean> getRows() {
        return Rows;
    }

    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    /**
     * Being a static nested class, serializing it does not pull in an enclosing GetCouponListBean.
     */
    public static class DataBean implements Serializable {
        private String CouponId;
        private int Money;
        private String ExpiryDate;
        private String Type;
        /**
         * Money and MinMoney are both ints. This class neither compares them nor checks any
         * relation between them.
         */
        private int MinMoney;
        private String Content;

        /**
         * A new instance starts with isChecked false. Because the field is not transient, it is
         * part of the serialized state, so a checked coupon stays checked after being written and
         * read back.
         */
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * The setter is named setChecked rather than setIsChecked, so tools that go by accessor
         * name see a property called "checked", not "isChecked".
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getCouponId() {
            return CouponId;
        }

        public void setCouponId(String CouponId) {
            this.CouponId = CouponId;
        }

        public int getMoney() {
            return Money;
        }

        public void setMoney(int Money) {
            this.Money = Money;
        }

        public String getExpiryDate() {
            return ExpiryDate;
        }

        public void setExpiryDate(String ExpiryDate) {
            this.ExpiryDate = ExpiryDate;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public int getMinMoney() {
            return MinMoney;
        }

        public void setMinMoney(int MinMoney) {
            this.MinMoney = MinMoney;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }
    }

    public static class RowsBean implements Serializable{
        private String CouponId;
        private int Money;
        private String ExpiryDate;
        private String Type;
        private int MinMoney;
        private String Content;
        /**
         * Same flag as in DataBean. Setting it on one row changes only that RowsBean instance, so
         * keeping a single selection across Rows is up to the caller.
         */
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getCouponId() {
            return CouponId;
        }

        public void setCouponId(String CouponId) {
            this.CouponId = CouponId;
        }

        public int getMoney() {
            return Money;
        }

        public void setMoney(int Money) {
            this.Money = Money;
        }

        public String getExpiryDate() {
            return ExpiryDate;
        }

        public void setExpiryDate(String ExpiryDate) {
            this.ExpiryDate = ExpiryDate;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public int getMinMoney() {
            return MinMoney;
        }

        public void setMinMoney(int MinMoney) {
            this.MinMoney = MinMoney;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }
    }
}
