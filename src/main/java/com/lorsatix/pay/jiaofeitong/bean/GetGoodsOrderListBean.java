/*
 * Holds one order-list reply as plain mutable values. The top level carries Total, Code, InnerCode
 * and Msg, one DataBean and a list of RowsBean; each order in turn carries its own list of goods
 * entries. The classes have no logic: each getter returns exactly what its setter last stored,
 * with no copy, check or derived value. Fields never set keep Java defaults (0, false or null).
 * DataBean with OrderGoodsListBean, and RowsBean with OrderGoodsListBeanX, declare the same fields
 * but are unrelated types, so data must be copied field by field to move between them.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves Data, Msg and Rows null and
 * Total, Code and InnerCode at 0 until setters run.
 */
public class GetGoodsOrderListBean {


    /**
     * Data : {"GoodsOrderID":"string","AllMoney":0,"ActualMoney":0,"Status":0,"StatusMsg":"string","BankAccountID":"string","RefoundBankAccountID":"string","IsComment":true,"GoodsSaleType":0,"EnabledResale":true,"ReSaleStatus":0,"ReSaleStatusMsg":"string","GoodsOrderTime":"string","CardType":0,"AutoRefound":true,"OrderGoodsList":[{"GoodsID":"string","GoodsName":"string","Price":0,"Count":0,"BusChannelID":"string","GoodsSaleType":0,"GoodsPic":["string"]}]}
     * Total : 0
     * Code : 0
     * Msg : string
     * InnerCode : 0
     * Rows : [{"GoodsOrderID":"string","AllMoney":0,"ActualMoney":0,"Status":0,"StatusMsg":"string","BankAccountID":"string","RefoundBankAccountID":"string","IsComment":true,"GoodsSaleType":0,"EnabledResale":true,"ReSaleStatus":0,"ReSaleStatusMsg":"string","GoodsOrderTime":"string","CardType":0,"AutoRefound":true,"OrderGoodsList":[{"GoodsID":"string","GoodsName":"string","Price":0,"Count":0,"BusChannelID":"string","GoodsSaleType":0,"GoodsPic":["string"]}]}]
     */

    private DataBean Data;
    /**
     * Total is stored apart from Rows and is never compared with Rows.size(), so a Total of 12
     * beside a five-element Rows list is kept exactly as set.
     */
    private int Total;
    /**
     * Code and InnerCode are two independent ints; nothing here interprets either one or checks
     * them before Data or Rows are read.
     */
    private int Code;
    private String Msg;
    private int InnerCode;
    /**
     * Rows holds whatever List reference was passed in, not a copy, and stays null until setRows
     * runs, so callers iterating getRows() must handle null.
     */
    private List<RowsBean> Rows;

    /**
     * Returns the stored DataBean itself, so setters called on the result change this response's
     * data directly.
     */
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

    /**
     * Returns the stored list object, so adding or removing through it changes this bean's rows.
     */
    public List<RowsBean> getRows() {
        return Rows;
    }

    /**
     * Accepts null or an empty list without complaint; getRows then returns that same value.
     */
    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    /**
     * DataBean describes a single order with the same sixteen fields as RowsBean, but the two
     * types are unrelated. A DataBean can't go into Rows, and a field added to one class does not
     * appear in the other.
     */
    public static class DataBean {
        /**
         * GoodsOrderID : string
         * AllMoney : 0
         * ActualMoney : 0
         * Status : 0
         * StatusMsg : string
         * BankAccountID : string
         * RefoundBankAccountID : string
         * IsComment : true
         * GoodsSaleType : 0
         * EnabledResale : true
         * ReSaleStatus : 0
         * ReSaleStatusMsg : string
         * GoodsOrderTime : string
         * CardType : 0
         * AutoRefound : true
         * OrderGoodsList : [{"GoodsID":"string","GoodsName":"string","Price":0,"Count":0,"BusChannelID":"string","GoodsSaleType":0,"GoodsPic":["string"]}]
         */

        private String GoodsOrderID;
        /**
         * AllMoney and ActualMoney are stored separately, and neither is computed from the other
         * or from the goods entries. A bean with AllMoney 100 and ActualMoney 80 keeps both
         * numbers as set.
         */
        private int AllMoney;
        private int ActualMoney;
        /**
         * Status and StatusMsg are set independently; nothing keeps the text in step with the
         * number.
         */
        private int Status;
        private String StatusMsg;
        /**
         * BankAccountID and RefoundBankAccountID are separate strings with no check that either is
         * present or that they differ.
         */
        private String BankAccountID;
        private String RefoundBankAccountID;
        /**
         * Boolean fields default to false when never set, so an absent value reads the same as an
         * explicit false.
         */
        private boolean IsComment;
        private int GoodsSaleType;
        private boolean EnabledResale;
        private int ReSaleStatus;
        private String ReSaleStatusMsg;
        /**
         * GoodsOrderTime is kept as raw text; no parsing or format check happens here.
         */
        private String GoodsOrderTime;
        private int CardType;
        private boolean AutoRefound;
        /**
         * Stays null until setOrderGoodsList runs, and holds only OrderGoodsListBean items, which
         * can't be mixed with RowsBean's OrderGoodsListBeanX items.
         */
        private List<OrderGoodsListBean> OrderGoodsList;

        public String getGoodsOrderID() {
            return GoodsOrderID;
        }

        public void setGoodsOrderID(String GoodsOrderID) {
            this.GoodsOrderID = GoodsOrderID;
        }

        public int getAllMoney() {
            return AllMoney;
        }

        public void setAllMoney(int AllMoney) {
            this.AllMoney = AllMoney;
        }

        public int getActualMoney() {
            return ActualMoney;
        }

        public void setActualMoney(int ActualMoney) {
            this.ActualMoney = ActualMoney;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getStatusMsg() {
            return StatusMsg;
        }

        public void setStatusMsg(String StatusMsg) {
            this.StatusMsg = StatusMsg;
        }

        public String getBankAccountID() {
            return BankAccountID;
        }

        public void setBankAccountID(String BankAccountID) {
            this.BankAccountID = BankAccountID;
        }

        public String getRefoundBankAccountID() {
            return RefoundBankAccountID;
        }

        public void setRefoundBankAccountID(String RefoundBankAccountID) {
            this.RefoundBankAccountID = RefoundBankAccountID;
        }

        /**
         * The getter adds the "is" prefix to the field name IsComment, giving isIsComment; code
         * reading this flag must call that exact name.
         */
        public boolean isIsComment() {
            return IsComment;
        }

        public void setIsComment(boolean IsComment) {
            this.IsComment = IsComment;
        }

        public int getGoodsSaleType() {
            return GoodsSaleType;
        }

        public void setGoodsSaleType(int GoodsSaleType) {
            this.GoodsSaleType = GoodsSaleType;
        }

        public boolean isEnabledResale() {
            return EnabledResale;
        }

        public void setEnabledResale(boolean EnabledResale) {
            this.EnabledResale = EnabledResale;
        }

        public int getReSaleStatus() {
            return ReSaleStatus;
        }

        public void setReSaleStatus(int ReSaleStatus) {
            this.ReSaleStatus = ReSaleStatus;
        }

        public String getReSaleStatusMsg() {
            return ReSaleStatusMsg;
        }

        public void setReSaleStatusMsg(String ReSaleStatusMsg) {
            this.ReSaleStatusMsg = ReSaleStatusMsg;
        }

        public String getGoodsOrderTime() {
            return GoodsOrderTime;
        }

        public void setGoodsOrderTime(String GoodsOrderTime) {
            this.GoodsOrderTime = GoodsOrderTime;
        }

        public int getCardType() {
            return CardType;
        }

        public void setCardType(int CardType) {
            this.CardType = CardType;
        }

        public boolean isAutoRefound() {
            return AutoRefound;
        }

        public void setAutoRefound(boolean AutoRefound) {
            this.AutoRefound = AutoRefound;
        }

        /**
         * Returns the stored list itself, or null if it was never set.
         */
        public List<OrderGoodsListBean> getOrderGoodsList() {
            return OrderGoodsList;
        }

        public void setOrderGoodsList(List<OrderGoodsListBean> OrderGoodsList) {
            this.OrderGoodsList = OrderGoodsList;
        }

        /**
         * One goods line belonging to a DataBean order, holding seven plain fields with no
         * behaviour.
         */
        public static class OrderGoodsListBean {
            /**
             * GoodsID : string
             * GoodsName : string
             * Price : 0
             * Count : 0
             * BusChannelID : string
             * GoodsSaleType : 0
             * GoodsPic : ["string"]
             */

            private String GoodsID;
            private String GoodsName;
            /**
             * Price and Count are stored as given, and no line total is derived. Price 5 with
             * Count 3 leaves no 15 stored anywhere in these classes.
             */
            private int Price;
            private int Count;
            private String BusChannelID;
            private int GoodsSaleType;
            /**
             * GoodsPic holds the caller's list of strings by reference and is null until
             * setGoodsPic runs.
             */
            private List<String> GoodsPic;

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

            public String getBusChannelID() {
                return BusChannelID;
            }

            public void setBusChannelID(String BusChannelID) {
                this.BusChannelID = BusChannelID;
            }

            public int getGoodsSaleType() {
                return GoodsSaleType;
            }

            public void setGoodsSaleType(int GoodsSaleType) {
                this.GoodsSaleType = GoodsSaleType;
            }

            public List<String> getGoodsPic() {
                return GoodsPic;
            }

            public void setGoodsPic(List<String> GoodsPic) {
                this.GoodsPic = GoodsPic;
            }
        }
    }

    /**
     * RowsBean repeats DataBean field for field, so a change meant for both order shapes must be
     * made in both classes.
     */
    public static class RowsBean {
        /**
         * GoodsOrderID : string
         * AllMoney : 0
         * ActualMoney : 0
         * Status : 0
         * StatusMsg : string
         * BankAccountID : string
         * RefoundBankAccountID : string
         * IsComment : true
         * GoodsSaleType : 0
         * EnabledResale : true
         * ReSaleStatus : 0
         * ReSaleStatusMsg : string
         * GoodsOrderTime : string
         * CardType : 0
         * AutoRefound : true
         * OrderGoodsList : [{"GoodsID":"string","GoodsName":"string","Price":0,"Count":0,"BusChannelID":"string","GoodsSaleType":0,"GoodsPic":["string"]}]
         */

        private String GoodsOrderID;
        /**
         * As in DataBean, AllMoney and ActualMoney are independent stored ints with no relation
         * enforced between them.
         */
        private int AllMoney;
        private int ActualMoney;
        private int Status;
        private String StatusMsg;
        private String BankAccountID;
        private String RefoundBankAccountID;
        private boolean IsComment;
        private int GoodsSaleType;
        private boolean EnabledResale;
        private int ReSaleStatus;
        private String ReSaleStatusMsg;
        private String GoodsOrderTime;
        private int CardType;
        private boolean AutoRefound;
        /**
         * The item type here is OrderGoodsListBeanX, not DataBean's OrderGoodsListBean, so a
         * List<OrderGoodsListBean> can't be passed to this class's setOrderGoodsList.
         */
        private List<OrderGoodsListBeanX> OrderGoodsList;

        public String getGoodsOrderID() {
            return GoodsOrderID;
        }

        public void setGoodsOrderID(String GoodsOrderID) {
            this.GoodsOrderID = GoodsOrderID;
        }

        public int getAllMoney() {
            return AllMoney;
        }

        public void setAllMoney(int AllMoney) {
            this.AllMoney = AllMoney;
        }

        public int getActualMoney() {
            return ActualMoney;
        }

        public void setActualMoney(int ActualMoney) {
            this.ActualMoney = ActualMoney;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getStatusMsg() {
            return StatusMsg;
        }

        public void setStatusMsg(String StatusMsg) {
            this.StatusMsg = StatusMsg;
        }

        public String getBankAccountID() {
            return BankAccountID;
        }

        public void setBankAccountID(String BankAccountID) {
            this.BankAccountID = BankAccountID;
        }

        public String getRefoundBankAccountID() {
            return RefoundBankAccountID;
        }

        public void setRefoundBankAccountID(String RefoundBankAccountID) {
            this.RefoundBankAccountID = RefoundBankAccountID;
        }

        /**
         * Same isIsComment naming as in DataBean; the field defaults to false if never set.
         */
        public boolean isIsComment() {
            return IsComment;
        }

        public void setIsComment(boolean IsComment) {
            this.IsComment = IsComment;
        }

        public int getGoodsSaleType() {
            return GoodsSaleType;
        }

        public void setGoodsSaleType(int GoodsSaleType) {
            this.GoodsSaleType = GoodsSaleType;
        }

        public boolean isEnabledResale() {
            return EnabledResale;
        }

        public void setEnabledResale(boolean EnabledResale) {
            this.EnabledResale = EnabledResale;
        }

        public int getReSaleStatus() {
            return ReSaleStatus;
        }

        public void setReSaleStatus(int ReSaleStatus) {
            this.ReSaleStatus = ReSaleStatus;
        }

        public String getReSaleStatusMsg() {
            return ReSaleStatusMsg;
        }

        public void setReSaleStatusMsg(String ReSaleStatusMsg) {
            this.ReSaleStatusMsg = ReSaleStatusMsg;
        }

        public String getGoodsOrderTime() {
            return GoodsOrderTime;
        }

        public void setGoodsOrderTime(String GoodsOrderTime) {
            this.GoodsOrderTime = GoodsOrderTime;
        }

        public int getCardType() {
            return CardType;
        }

        public void setCardType(int CardType) {
            this.CardType = CardType;
        }

        public boolean isAutoRefound() {
            return AutoRefound;
        }

        public void setAutoRefound(boolean AutoRefound) {
            this.AutoRefound = AutoRefound;
        }

        /**
         * Returns the same list object that was set, so edits through it are visible on this row.
         */
        public List<OrderGoodsListBeanX> getOrderGoodsList() {
            return OrderGoodsList;
        }

        public void setOrderGoodsList(List<OrderGoodsListBeanX> OrderGoodsList) {
            this.OrderGoodsList = OrderGoodsList;
        }

        /**
         * Repeats the seven fields of OrderGoodsListBean as a separate class nested under
         * RowsBean; instances of the two can't be assigned to each other.
         */
        public static class OrderGoodsListBeanX {
            /**
             * GoodsID : string
             * GoodsName : string
             * Price : 0
             * Count : 0
             * BusChannelID : string
             * GoodsSaleType : 0
             * GoodsPic : ["string"]
             */

            private String GoodsID;
            private String GoodsName;
            /**
             * Price and Count are independent ints with no range check, so zero or negative values
             * are stored unchanged.
             */
            private int Price;
            private int Count;
            private String BusChannelID;
            private int GoodsSaleType;
            private List<String> GoodsPic;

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

            public String getBusChannelID() {
                return BusChannelID;
            }

            public void setBusChannelID(String BusChannelID) {
                this.BusChannelID = BusChannelID;
            }

            public int getGoodsSaleType() {
                return GoodsSaleType;
            }

            public void setGoodsSaleType(int GoodsSaleType) {
                this.GoodsSaleType = GoodsSaleType;
            }

            /**
             * Returns the stored picture list, or null if setGoodsPic was never called.
             */
            public List<String> getGoodsPic() {
                return GoodsPic;
            }

            public void setGoodsPic(List<String> GoodsPic) {
                this.GoodsPic = GoodsPic;
            }
        }
    }
}
