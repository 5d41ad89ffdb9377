/*
 * Holds a goods-order result as plain mutable data: Code, InnerCode, Msg and Total sit beside one
 * order in Data and a list of orders in Rows. Each order carries two card records, a list of goods
 * lines, a list of status entries and several int amounts. DataBean and RowsBean, and each nested
 * type and its X twin, declare the same fields yet are distinct classes. Code that handles both
 * shapes needs two copies or a field-by-field copy. Every getter returns its field and every
 * setter stores the given value or reference, with no checks.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetGoodsOrderBean {

    /**
     * Stays null unless setData is called, so readers must check it before reaching into the
     * order's fields.
     */
    private DataBean Data;
    /**
     * Total is stored as given and is not checked against Rows.size(). An unset Total reads 0 even
     * when Rows has entries.
     */
    private int Total;
    private int Code;
    private String Msg;
    /**
     * InnerCode is a second int status kept apart from Code. Neither is derived from the other,
     * and both read 0 until set.
     */
    private int InnerCode;
    /**
     * Rows may be null or empty. The list passed to setRows is kept by reference, so later changes
     * the caller makes to that list show up here.
     */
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

    public int getInnerCode(){
        return InnerCode;
    }
    public void setInnerCode(int InnerCode){
        this.InnerCode = InnerCode;
    }

    public List<RowsBean> getRows() {
        return Rows;
    }

    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    /**
     * Fields follow a different order from the accessors below. That has no effect, because each
     * accessor names its own field directly.
     */
    public static class DataBean {
        private String GoodsOrderID;
        private int Status;
        private String StatusMsg;
        /**
         * BankAccountID and RefoundBankAccountID are independent strings. Nothing falls back from
         * one to the other when either is null.
         */
        private String BankAccountID;
        private String RefoundBankAccountID;
        /**
         * RemindDate, GoodsOrderTime and TransactionTime are kept as raw strings and never parsed.
         * Sorting them as strings follows character order rather than time order unless they are
         * parsed first.
         */
        private String RemindDate;
        /**
         * ToCardData and FromCardData are unrelated nested types with different card fields. The
         * to side reads its number through getCardNumTrue and the from side through getCardNum,
         * and only the to side carries Rate and fee amounts.
         */
        private ToCardDataBean ToCardData;
        private FromCardDataBean FromCardData;
        private String AutoChangeNote;
        /**
         * Boolean fields default to false. An order whose IsComment, EnabledResale or AutoRefound
         * was never set reads the same as one set to false.
         */
        private boolean IsComment;
        /**
         * GoodsSaleType exists both on the order and on each OrderGoodsListBean. The two ints are
         * stored separately and nothing keeps them equal.
         */
        private int GoodsSaleType;
        private boolean EnabledResale;
        /**
         * ReSaleStatus and ReSaleStatusMsg are set independently, as are Status and StatusMsg.
         * Nothing keeps a message in step with its code.
         */
        private int ReSaleStatus;
        private String ReSaleStatusMsg;
        private String GoodsOrderTime;
        private int CardType;
        private boolean AutoRefound;
        /**
         * OrderGoodsList and ListGoodsOrderMsg stay null until set. Their element order is
         * whatever the caller stored.
         */
        private List<OrderGoodsListBean> OrderGoodsList;
        private List<ListGoodsOrderMsgBean> ListGoodsOrderMsg;
        private String RefoundReasons;
        /**
         * No calculation here links AllMoney, ActualMoney and the fee fields of ToCardData. Each
         * holds whatever whole int was set, 0 by default.
         */
        private int AllMoney;
        private int ActualMoney;
        private String Contents;
        private String PaymentAccount;
        private String TransactionTime;
        private String AgentMail;

        public String getGoodsOrderID() {
            return GoodsOrderID;
        }

        public void setGoodsOrderID(String GoodsOrderID) {
            this.GoodsOrderID = GoodsOrderID;
        }

        public String getRefoundReasons() {
            return RefoundReasons;
        }

        public void setRefoundReasons(String RefoundReasons) {
            this.RefoundReasons = RefoundReasons;
        }

        public String getPaymentAccount() {
            return PaymentAccount;
        }

        /**
         * The parameter starts lower-case, so the bare capitalized name on the left is the field.
         * The same holds for the next five setters in this class. Renaming such a parameter to the
         * field's exact name without adding this. would make the line assign the parameter to
         * itself.
         */
        public void setPaymentAccount(String paymentAccount) {
            PaymentAccount = paymentAccount;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String contents) {
            Contents = contents;
        }

        public String getTransactionTime() {
            return TransactionTime;
        }

        public void setTransactionTime(String transactionTime) {
            TransactionTime = transactionTime;
        }

        /**
         * 消费金额
         */
        public int getAllMoney() {
            return AllMoney;
        }

        public void setAllMoney(int allMoney) {
            AllMoney = allMoney;
        }

        /**
         * 到款金额
         */
        public int getActualMoney() {
            return ActualMoney;
        }

        public void setActualMoney(int actualMoney) {
            ActualMoney = actualMoney;
        }

        public String getAgentMail() {
            return AgentMail;
        }

        public void setAgentMail(String agentMail) {
            AgentMail = agentMail;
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

        /**
         * Returns the ID as stored, null when unset; getRefoundBankAccountID is not consulted.
         */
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

        public String getRemindDate() {
            return RemindDate;
        }

        public void setRemindDate(String RemindDate) {
            this.RemindDate = RemindDate;
        }

        public ToCardDataBean getToCardData() {
            return ToCardData;
        }

        public void setToCardData(ToCardDataBean ToCardData) {
            this.ToCardData = ToCardData;
        }

        public FromCardDataBean getFromCardData() {
            return FromCardData;
        }

        public void setFromCardData(FromCardDataBean FromCardData) {
            this.FromCardData = FromCardData;
        }

        public String getAutoChangeNote() {
            return AutoChangeNote;
        }

        public void setAutoChangeNote(String AutoChangeNote) {
            this.AutoChangeNote = AutoChangeNote;
        }

        /**
         * The boolean getter prefixes is to the field name IsComment, which gives isIsComment.
         */
        public boolean isIsComment() {
            return IsComment;
        }

        public void setIsComment(boolean IsComment) {
            this.IsComment = IsComment;
        }

        /**
         * Returns the order-level value only. Each goods line keeps its own GoodsSaleType.
         */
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

        /**
         * CardType has no range check and reads 0 when unset.
         */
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
         * Returns the stored list itself rather than a copy, so changes made through the result
         * change this order.
         */
        public List<OrderGoodsListBean> getOrderGoodsList() {
            return OrderGoodsList;
        }

        public void setOrderGoodsList(List<OrderGoodsListBean> OrderGoodsList) {
            this.OrderGoodsList = OrderGoodsList;
        }

        public List<ListGoodsOrderMsgBean> getListGoodsOrderMsg() {
            return ListGoodsOrderMsg;
        }

        public void setListGoodsOrderMsg(List<ListGoodsOrderMsgBean> ListGoodsOrderMsg) {
            this.ListGoodsOrderMsg = ListGoodsOrderMsg;
        }

        /**
         * Holds a card record (CardNumTrue, Bank, SbNo, BankResult) plus T0OrT1, Rate and four int
         * amounts. Only Rate is typed to carry a fraction.
         */
        public static class ToCardDataBean {
            private String CardNumTrue;
            private String Bank;
            private String SbNo;
            private String BankResult;
            private int T0OrT1;
            /**
             * Rate as a Number can be any subtype. A Double 0.55 returns 0.55 from doubleValue()
             * but 0 from intValue(), so choose the conversion before combining it with the int
             * amounts.
             */
            private Number Rate;
            private int TrueFee;
            private int AllServiceFee;
            private int ServiceFee;
            /**
             * None of TrueFee, AllServiceFee, ServiceFee and TrueMoney is computed from another or
             * from Rate. Each is only stored and read back.
             */
            private int TrueMoney;

            public int getT0OrT1() {
                return T0OrT1;
            }

            /**
             * Like setPaymentAccount, the left side is the field because the names differ in case.
             * The other camel-case setters in this class work the same way.
             */
            public void setT0OrT1(int t0OrT1) {
                T0OrT1 = t0OrT1;
            }

            public Number getRate() {
                return Rate;
            }

            public void setRate(Number rate) {
                Rate = rate;
            }

            public int getTrueFee() {
                return TrueFee;
            }

            public void setTrueFee(int trueFee) {
                TrueFee = trueFee;
            }

            public int getAllServiceFee() {
                return AllServiceFee;
            }

            public void setAllServiceFee(int allServiceFee) {
                AllServiceFee = allServiceFee;
            }

            public int getServiceFee() {
                return ServiceFee;
            }

            public void setServiceFee(int serviceFee) {
                ServiceFee = serviceFee;
            }

            public int getTrueMoney() {
                return TrueMoney;
            }

            public void setTrueMoney(int trueMoney) {
                TrueMoney = trueMoney;
            }

            public String getCardNumTrue() {
                return CardNumTrue;
            }

            public void setCardNumTrue(String CardNumTrue) {
                this.CardNumTrue = CardNumTrue;
            }

            public String getBank() {
                return Bank;
            }

            public void setBank(String Bank) {
                this.Bank = Bank;
            }

            public String getSbNo() {
                return SbNo;
            }

            public void setSbNo(String SbNo) {
                this.SbNo = SbNo;
            }

            public String getBankResult() {
                return BankResult;
            }

            public void setBankResult(String BankResult) {
                this.BankResult = BankResult;
            }
        }

        /**
         * Shares Bank, SbNo and BankResult with ToCardDataBean, uses CardNum where that class has
         * CardNumTrue, and has no rate or fee fields. The two classes are unrelated, so one cannot
         * stand in for the other.
         */
        public static class FromCardDataBean {
            private String CardNum;
            private String Bank;
            private String SbNo;
            private String BankResult;

            public String getCardNum() {
                return CardNum;
            }

            public void setCardNum(String CardNum) {
                this.CardNum = CardNum;
            }

            public String getBank() {
                return Bank;
            }

            public void setBank(String Bank) {
                this.Bank = Bank;
            }

            public String getSbNo() {
                return SbNo;
            }

            public void setSbNo(String SbNo) {
                this.SbNo = SbNo;
            }

            public String getBankResult() {
                return BankResult;
            }

            public void setBankResult(String BankResult) {
                this.BankResult = BankResult;
            }
        }

        /**
         * Price and Count are stored apart and no line total is kept. A product computed in int
         * wraps once it passes 2147483647: 50000 * 50000 = 2500000000 does, while widening to long
         * first keeps it exact.
         */
        public static class OrderGoodsListBean {
            private String GoodsID;
            private String GoodsName;
            private int Price;
            private int Count;
            private String BusChannelID;
            private int GoodsSaleType;
            /**
             * GoodsPic holds plain strings as the list passed in, and is null until set.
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

        /**
         * One entry of ListGoodsOrderMsg, pairing an int Status with its StatusMsg and an
         * InsertDate string. Nothing here sorts the entries or parses the date.
         */
        public static class ListGoodsOrderMsgBean {
            private int Status;
            private String StatusMsg;
            private String InsertDate;

            public String getStatusMsg() {
                return StatusMsg;
            }

            public void setStatusMsg(String StatusMsg) {
                this.StatusMsg = StatusMsg;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getInsertDate() {
                return InsertDate;
            }

            public void setInsertDate(String InsertDate) {
                this.InsertDate = InsertDate;
            }
        }
    }

    /**
     * RowsBean repeats DataBean field for field, with its nested types renamed with an X suffix. A
     * change to one order shape has to be made in both to keep them matching.
     */
    public static class RowsBean {
        private String GoodsOrderID;
        private int Status;
        private String StatusMsg;
        private String BankAccountID;
        private String RefoundBankAccountID;
        private String RemindDate;
        /**
         * Typed with the X variants, so a DataBean.ToCardDataBean or FromCardDataBean cannot be
         * assigned here directly.
         */
        private ToCardDataBeanX ToCardData;
        private FromCardDataBeanX FromCardData;
        private String AutoChangeNote;
        private boolean IsComment;
        private int GoodsSaleType;
        private boolean EnabledResale;
        private int ReSaleStatus;
        private String ReSaleStatusMsg;
        private String GoodsOrderTime;
        private int CardType;
        private boolean AutoRefound;
        private List<OrderGoodsListBeanX> OrderGoodsList;
        private List<ListGoodsOrderMsgBeanX> ListGoodsOrderMsg;
        /**
         * RefoundReasons is a plain string set independently of AutoRefound and Status.
         */
        private String RefoundReasons;     ///拒绝理由
        /**
         * As in DataBean, these two ints are stored with no link to each other or to the card
         * fees.
         */
        private int AllMoney;
        private int ActualMoney;
        private String Contents;
        private String PaymentAccount;
        private String TransactionTime;
        private String AgentMail;

        public String getGoodsOrderID() {
            return GoodsOrderID;
        }

        public void setGoodsOrderID(String GoodsOrderID) {
            this.GoodsOrderID = GoodsOrderID;
        }

        public String getRefoundReasons() {
            return RefoundReasons;
        }

        public void setRefoundReasons(String RefoundReasons) {
            this.RefoundReasons = RefoundReasons;
        }

        public String getPaymentAccount() {
            return PaymentAccount;
        }

        /**
         * Like DataBean.setPaymentAccount, this and the next five setters assign the capitalized
         * field from a lower-case parameter without this.
         */
        public void setPaymentAccount(String paymentAccount) {
            PaymentAccount = paymentAccount;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String contents) {
            Contents = contents;
        }

        public String getTransactionTime() {
            return TransactionTime;
        }

        public void setTransactionTime(String transactionTime) {
            TransactionTime = transactionTime;
        }

        /**
         * 消费金额
         */
        public int getAllMoney() {
            return AllMoney;
        }

        public void setAllMoney(int allMoney) {
            AllMoney = allMoney;
        }

        /**
         * 到款金额
         */
        public int getActualMoney() {
            return ActualMoney;
        }

        public void setActualMoney(int actualMoney) {
            ActualMoney = actualMoney;
        }

        public String getAgentMail() {
            return AgentMail;
        }

        public void setAgentMail(String agentMail) {
            AgentMail = agentMail;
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

        public String getRemindDate() {
            return RemindDate;
        }

        public void setRemindDate(String RemindDate) {
            this.RemindDate = RemindDate;
        }

        public ToCardDataBeanX getToCardData() {
            return ToCardData;
        }

        public void setToCardData(ToCardDataBeanX ToCardData) {
            this.ToCardData = ToCardData;
        }

        public FromCardDataBeanX getFromCardData() {
            return FromCardData;
        }

        public void setFromCardData(FromCardDataBeanX FromCardData) {
            this.FromCardData = FromCardData;
        }

        public String getAutoChangeNote() {
            return AutoChangeNote;
        }

        public void setAutoChangeNote(String AutoChangeNote) {
            this.AutoChangeNote = AutoChangeNote;
        }

        /**
         * isIsComment, isEnabledResale and isAutoRefound read false for an unset value, just as in
         * DataBean.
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
         * Returns the stored list reference, or null when it was never set.
         */
        public List<OrderGoodsListBeanX> getOrderGoodsList() {
            return OrderGoodsList;
        }

        public void setOrderGoodsList(List<OrderGoodsListBeanX> OrderGoodsList) {
            this.OrderGoodsList = OrderGoodsList;
        }

        public List<ListGoodsOrderMsgBeanX> getListGoodsOrderMsg() {
            return ListGoodsOrderMsg;
        }

        public void setListGoodsOrderMsg(List<ListGoodsOrderMsgBeanX> ListGoodsOrderMsg) {
            this.ListGoodsOrderMsg = ListGoodsOrderMsg;
        }

        /**
         * Has the same ten fields as DataBean.ToCardDataBean, with Rate again a Number and
         * TrueFee, AllServiceFee, ServiceFee and TrueMoney int.
         */
        public static class ToCardDataBeanX {
            private String CardNumTrue;
            private String Bank;
            private String SbNo;
            private String BankResult;
            private int T0OrT1;
            /**
             * intValue() on a fractional Rate drops the fraction, so read it through an explicit
             * Number conversion suited to the calculation.
             */
            private Number Rate;
            private int TrueFee;
            private int AllServiceFee;
            private int ServiceFee;
            private int TrueMoney;

            public int getT0OrT1() {
                return T0OrT1;
            }

            public void setT0OrT1(int t0OrT1) {
                T0OrT1 = t0OrT1;
            }

            public Number getRate() {
                return Rate;
            }

            public void setRate(Number rate) {
                Rate = rate;
            }

            public int getTrueFee() {
                return TrueFee;
            }

            public void setTrueFee(int trueFee) {
                TrueFee = trueFee;
            }

            public int getAllServiceFee() {
                return AllServiceFee;
            }

            public void setAllServiceFee(int allServiceFee) {
                AllServiceFee = allServiceFee;
            }

            public int getServiceFee() {
                return ServiceFee;
            }

            public void setServiceFee(int serviceFee) {
                ServiceFee = serviceFee;
            }

            public int getTrueMoney() {
                return TrueMoney;
            }

            public void setTrueMoney(int trueMoney) {
                TrueMoney = trueMoney;
            }

            public String getCardNumTrue() {
                return CardNumTrue;
            }

            public void setCardNumTrue(String CardNumTrue) {
                this.CardNumTrue = CardNumTrue;
            }

            public String getBank() {
                return Bank;
            }

            public void setBank(String Bank) {
                this.Bank = Bank;
            }

            public String getSbNo() {
                return SbNo;
            }

            public void setSbNo(String SbNo) {
                this.SbNo = SbNo;
            }

            public String getBankResult() {
                return BankResult;
            }

            public void setBankResult(String BankResult) {
                this.BankResult = BankResult;
            }
        }

        /**
         * Mirrors FromCardDataBean. Its card number is read with getCardNum, unlike getCardNumTrue
         * on ToCardDataBeanX.
         */
        public static class FromCardDataBeanX {
            private String CardNum;
            private String Bank;
            private String SbNo;
            private String BankResult;

            public String getCardNum() {
                return CardNum;
            }

            public void setCardNum(String CardNum) {
                this.CardNum = CardNum;
            }

            public String getBank() {
                return Bank;
            }

            public void setBank(String Bank) {
                this.Bank = Bank;
            }

            public String getSbNo() {
                return SbNo;
            }

            public void setSbNo(String SbNo) {
                this.SbNo = SbNo;
            }

            public String getBankResult() {
                return BankResult;
            }

            public void setBankResult(String BankResult) {
                this.BankResult = BankResult;
            }
        }

        /**
         * Mirrors OrderGoodsListBean: Price and Count are again separate ints with no stored line
         * total, so the same int overflow applies to any product of them.
         */
        public static class OrderGoodsListBeanX {
            private String GoodsID;
            private String GoodsName;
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

            public List<String> getGoodsPic() {
                return GoodsPic;
            }

            public void setGoodsPic(List<String> GoodsPic) {
                this.GoodsPic = GoodsPic;
            }
        }

        /**
         * Mirrors ListGoodsOrderMsgBean. Status and StatusMsg are set independently, so one can be
         * present without the other.
         */
        public static class ListGoodsOrderMsgBeanX {
            private int Status;
            private String StatusMsg;
            private String InsertDate;

            public String getStatusMsg() {
                return StatusMsg;
            }

            public void setStatusMsg(String StatusMsg) {
                this.StatusMsg = StatusMsg;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            /**
             * InsertDate comes back exactly as stored, with no parsing or time zone handling.
             */
            public String getInsertDate() {
                return InsertDate;
            }

            public void setInsertDate(String InsertDate) {
                this.InsertDate = InsertDate;
            }
        }
    }
}
