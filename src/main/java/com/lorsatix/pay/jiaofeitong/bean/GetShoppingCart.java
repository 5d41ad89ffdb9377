/*
 * Carries a cart result as a single DataBean plus a list of RowsBean items, next to Total, Code
 * and Msg. Each item holds goods identity strings, an int price and count, channel strings, a fee
 * message and a list of picture strings. The two item types declare the same fields but share no
 * supertype, so code that handles both must treat them as separate classes. Beside the goods
 * fields, firstImageStr and isSelected are extra per-item fields that nothing in the class fills;
 * they stay null and false until a caller sets them.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetShoppingCart {

    private DataBean Data;
    /**
     * Total is independent of Rows; nothing here keeps the two in step.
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

    public static class DataBean {
        private String GoodsID;
        private String GoodsName;
        /**
         * Price and Count are ints with no bound checks, so zero or negative values are stored as
         * given; any product of the two is left to callers and can overflow int, for example
         * 100000 times 30000 is 3000000000, above 2147483647.
         */
        private int Price;
        private int Count;
        private String ZDBusChannelId;
        private String BusChannel;
        private String BusChannelName;
        private String FeeMsg;
        /**
         * GoodsPic is null until set, so a caller reading its first entry needs to check for null
         * and for an empty list before calling get(0).
         */
        private List<String> GoodsPic;
        /**
         * firstImageStr is not derived from GoodsPic anywhere in this class; it holds only what a
         * caller last stored.
         */
        private String firstImageStr;
        private boolean isSelected;

        public String getFirstImageStr() {
            return firstImageStr;
        }

        public void setFirstImageStr(String firstImageStr) {
            this.firstImageStr = firstImageStr;
        }

        /**
         * Returns false for a new item until setIsSelected(true) is called on that same instance.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public String getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(String GoodsID) {
            this.GoodsID = GoodsID;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public String getZDBusChannelId() {
            return ZDBusChannelId;
        }

        public void setZDBusChannelId(String ZDBusChannelId) {
            this.ZDBusChannelId = ZDBusChannelId;
        }

        public String getBusChannel() {
            return BusChannel;
        }

        public void setBusChannel(String BusChannel) {
            this.BusChannel = BusChannel;
        }

        public String getBusChannelName() {
            return BusChannelName;
        }

        public void setBusChannelName(String BusChannelName) {
            this.BusChannelName = BusChannelName;
        }

        public String getFeeMsg() {
            return FeeMsg;
        }

        public void setFeeMsg(String FeeMsg) {
            this.FeeMsg = FeeMsg;
        }

        public List<String> getGoodsPic() {
            return GoodsPic;
        }

        /**
         * Stores the list reference as given, so the caller and this item share one list.
         */
        public void setGoodsPic(List<String> GoodsPic) {
            this.GoodsPic = GoodsPic;
        }
    }

    /**
     * Type of each entry in Rows; every instance has its own selection flag, so changing one row
     * leaves the other rows and Data unchanged.
     */
    public static class RowsBean {

        private String GoodsID;
        private String GoodsName;
        /**
         * Same unchecked int fields as in DataBean; a count of 0 is both the default and a
         * storable value, so it cannot mark absence.
         */
        private int Price;
        private int Count;
        private String ZDBusChannelId;
        private String BusChannel;
        private String BusChannelName;
        private String FeeMsg;
        private String firstImageStr;
        /**
         * Starts false for every new RowsBean.
         */
        private boolean isSelected;
        private List<String> GoodsPic;

        public String getFirstImageStr() {
            return firstImageStr;
        }

        public void setFirstImageStr(String firstImageStr) {
            this.firstImageStr = firstImageStr;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Overwrites the flag on this row only; other rows in the list are untouched.
         */
        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public String getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(String GoodsID) {
            this.GoodsID = GoodsID;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public String getZDBusChannelId() {
            return ZDBusChannelId;
        }

        public void setZDBusChannelId(String ZDBusChannelId) {
            this.ZDBusChannelId = ZDBusChannelId;
        }

        public String getBusChannel() {
            return BusChannel;
        }

        public void setBusChannel(String BusChannel) {
            this.BusChannel = BusChannel;
        }

        public String getBusChannelName() {
            return BusChannelName;
        }

        public void setBusChannelName(String BusChannelName) {
            this.BusChannelName = BusChannelName;
        }

        public String getFeeMsg() {
            return FeeMsg;
        }

        public void setFeeMsg(String FeeMsg) {
            this.FeeMsg = FeeMsg;
        }

        public List<String> getGoodsPic() {
            return GoodsPic;
        }

        public void setGoodsPic(List<String> GoodsPic) {
            // Keeps the caller's list reference; edits made to it elsewhere are visible through
            // getGoodsPic.
            this.GoodsPic = GoodsPic;
        }
    }
}
