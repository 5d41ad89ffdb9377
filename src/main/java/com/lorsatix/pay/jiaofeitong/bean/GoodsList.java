/*
 * Maps a page of goods: Code and Msg give the status, and Rows holds one RowsBean per goods with
 * its id, name, price, sales count, sale type and picture list.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

/**
 * Goods list of the mall and of goods search.
 */
public class GoodsList {

    private int Code;
    private String Msg;
    /**
     * Stays null when the reply carries no Rows, so callers need a null check before iterating.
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
     * One goods. Price is in fen; GoodsSaleType 2 marks resale goods.
     */
    public static class RowsBean {

        /**
         * The leading underscore matches the JSON key, which is what lets a name-based mapper fill
         * this field.
         */
        private String _id;
        private String Name;
        /**
         * A whole number of fen as an int, so 1999 is 19.99 yuan once divided by 100.
         */
        private int Price;
        private int Sales;
        private int GoodsSaleType;
        /**
         * May be null or empty, so taking the first picture needs a size check first.
         */
        private List<String> Pic;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        public int getSales() {
            return Sales;
        }

        public void setSales(int Sales) {
            this.Sales = Sales;
        }

        public int getGoodsSaleType() {
            return GoodsSaleType;
        }

        public void setGoodsSaleType(int GoodsSaleType) {
            this.GoodsSaleType = GoodsSaleType;
        }

        public List<String> getPic() {
            return Pic;
        }

        public void setPic(List<String> Pic) {
            this.Pic = Pic;
        }
    }
}
