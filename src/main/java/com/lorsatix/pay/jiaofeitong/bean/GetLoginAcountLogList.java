/*
 * Holds one DataBean record and a List of RowsBean records beside an int Total, an int Code and a
 * String Msg, where each record is a flat set of identifiers, int money and fee amounts, int
 * status codes and date strings, plus one nested account object and a nested list of card entries.
 * DataBean and RowsBean declare the same fields, and so do the nested pairs PowerAccountLogBean
 * with PowerAccountLogBeanX and ToCardListBean with ToCardListBeanX, yet no two of these types are
 * related, so data moves between them only by copying each field through the accessors. Every
 * method reads or writes exactly one field.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetLoginAcountLogList {

    /**
     * Data is null until setData is called, and getData hands back that same object, so changes
     * made through the returned reference alter what this holder reports; nothing copies it.
     */
    private DataBean Data;
    /**
     * Total and Code are primitive ints that read 0 when never set, so an absent value looks the
     * same as an explicit 0; nothing keeps Total in step with the size of Rows.
     */
    private int Total;
    private int Code;
    private String Msg;
    /**
     * Rows starts null rather than empty; setRows stores the caller's own list reference, so a
     * caller that later adds or removes entries changes what getRows returns.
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

    public List<RowsBean> getRows() {
        return Rows;
    }

    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    /**
     * DataBean is the single-record form. Its int fields start at 0 and its String, object and
     * list fields start at null, so a fresh or partly filled record reads zeros and nulls for
     * anything not set; no constructor or setter supplies defaults or rejects values.
     */
    public static class DataBean {

        /**
         * The leading underscore carries into the accessor names get_id and set_id. The JavaBeans
         * Introspector derives the property name _id from them, whereas getPayMoney yields
         * payMoney, so for most fields here the bean property name differs from the field name in
         * its first letter.
         */
        private String _id;
        private int OPType;
        /**
         * PayMoney, TrueMoney and the fee fields are whole ints, while AccountMoney is a String,
         * so arithmetic that mixes them has to parse AccountMoney first; Integer.parseInt throws
         * NumberFormatException on null, empty or non-numeric text, and a value such as 12.50
         * fails that parse too.
         */
        private int PayMoney;
        private String AgentID;
        private String CardID;
        private String CardNum;
        private String Bank;
        private String SbNo;
        /**
         * Status, like OPType and T0OrT1, accepts any int without a range check, and an unset
         * record reports 0 for each of them.
         */
        private int Status;
        private String Content;
        private String AccountMoney;
        private String PayOrderID;
        /**
         * PayTxnTime and the other date-like fields are kept as raw text; nothing here parses or
         * orders them, so sorting records by these strings compares characters, not times.
         */
        private String PayTxnTime;
        private int T0OrT1;
        /**
         * Rate, TrueFee, AllServiceFee, ServiceFee and TrueMoney are stored independently: no
         * setter derives one from another or checks that they agree, so a consistent set has to be
         * computed before the setters are called. Summing them in int arithmetic wraps silently
         * once the total passes 2147483647, for example 2000000000 + 200000000 gives -2094967296.
         */
        private int Rate;
        private int TrueFee;
        private int AllServiceFee;
        private int ServiceFee;
        private int TrueMoney;
        private String SysPayID;
        /**
         * queryId begins in lower case unlike its neighbours, yet its accessors are still
         * getQueryId and setQueryId, so both the field and the derived bean property are named
         * queryId.
         */
        private String queryId;
        private String InsertDate;
        private String PayedType;
        private String PowerBillID;
        /**
         * PowerAccountLog is null until set, so reading a nested value such as
         * getPowerAccountLog().getMoney() on a record where it was never set throws
         * NullPointerException.
         */
        private PowerAccountLogBean PowerAccountLog;
        private String SeleteedDate;
        /**
         * ToCardList may be null or empty; setToCardList keeps the given list as is, so its order
         * and any duplicate entries are whatever the caller supplied.
         */
        private List<ToCardListBean> ToCardList;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public int getOPType() {
            return OPType;
        }

        public void setOPType(int OPType) {
            this.OPType = OPType;
        }

        public int getPayMoney() {
            return PayMoney;
        }

        public void setPayMoney(int PayMoney) {
            this.PayMoney = PayMoney;
        }

        public String getAgentID() {
            return AgentID;
        }

        public void setAgentID(String AgentID) {
            this.AgentID = AgentID;
        }

        public String getCardID() {
            return CardID;
        }

        public void setCardID(String CardID) {
            this.CardID = CardID;
        }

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

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        /**
         * Returns the text exactly as stored, including null; no formatting or trimming is
         * applied.
         */
        public String getAccountMoney() {
            return AccountMoney;
        }

        public void setAccountMoney(String AccountMoney) {
            this.AccountMoney = AccountMoney;
        }

        public String getPayOrderID() {
            return PayOrderID;
        }

        public void setPayOrderID(String PayOrderID) {
            this.PayOrderID = PayOrderID;
        }

        public String getPayTxnTime() {
            return PayTxnTime;
        }

        public void setPayTxnTime(String PayTxnTime) {
            this.PayTxnTime = PayTxnTime;
        }

        public int getT0OrT1() {
            return T0OrT1;
        }

        public void setT0OrT1(int T0OrT1) {
            this.T0OrT1 = T0OrT1;
        }

        public int getRate() {
            return Rate;
        }

        public void setRate(int Rate) {
            this.Rate = Rate;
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

        public String getSysPayID() {
            return SysPayID;
        }

        public void setSysPayID(String SysPayID) {
            this.SysPayID = SysPayID;
        }

        public String getQueryId() {
            return queryId;
        }

        public void setQueryId(String queryId) {
            this.queryId = queryId;
        }

        public String getInsertDate() {
            return InsertDate;
        }

        public void setInsertDate(String InsertDate) {
            this.InsertDate = InsertDate;
        }

        public String getPayedType() {
            return PayedType;
        }

        public void setPayedType(String PayedType) {
            this.PayedType = PayedType;
        }

        public String getPowerBillID() {
            return PowerBillID;
        }

        public void setPowerBillID(String PowerBillID) {
            this.PowerBillID = PowerBillID;
        }

        /**
         * Returns the stored nested object itself, so setting a field on the returned
         * PowerAccountLogBean changes this record too.
         */
        public PowerAccountLogBean getPowerAccountLog() {
            return PowerAccountLog;
        }

        public void setPowerAccountLog(PowerAccountLogBean PowerAccountLog) {
            this.PowerAccountLog = PowerAccountLog;
        }

        public String getSeleteedDate() {
            return SeleteedDate;
        }

        public void setSeleteedDate(String SeleteedDate) {
            this.SeleteedDate = SeleteedDate;
        }

        /**
         * Hands back the list reference held in ToCardList, not a copy, so callers can change this
         * record's card entries through it.
         */
        public List<ToCardListBean> getToCardList() {
            return ToCardList;
        }

        public void setToCardList(List<ToCardListBean> ToCardList) {
            this.ToCardList = ToCardList;
        }

        /**
         * PowerAccountLogBean is the nested account object of a DataBean; it has the same nine
         * fields as PowerAccountLogBeanX, but only this type can be passed to
         * DataBean.setPowerAccountLog.
         */
        public static class PowerAccountLogBean {

            private String HomeID;
            /**
             * Money is an int like PayMoney in the enclosing record, and nothing checks that the
             * two match; PayType and AccountType below likewise accept any int.
             */
            private int Money;
            private int PayType;
            private int AccountType;
            private String AccountCompany;
            private String AccountNum;
            /**
             * The account text fields have no length or format check; because AccountNum is a
             * String, any leading zeros in it are kept.
             */
            private String AccountTrueName;
            private String CenterSerial;
            private String LoopID;

            public String getHomeID() {
                return HomeID;
            }

            public void setHomeID(String HomeID) {
                this.HomeID = HomeID;
            }

            public int getMoney() {
                return Money;
            }

            public void setMoney(int Money) {
                this.Money = Money;
            }

            public int getPayType() {
                return PayType;
            }

            public void setPayType(int PayType) {
                this.PayType = PayType;
            }

            public int getAccountType() {
                return AccountType;
            }

            public void setAccountType(int AccountType) {
                this.AccountType = AccountType;
            }

            public String getAccountCompany() {
                return AccountCompany;
            }

            public void setAccountCompany(String AccountCompany) {
                this.AccountCompany = AccountCompany;
            }

            public String getAccountNum() {
                return AccountNum;
            }

            public void setAccountNum(String AccountNum) {
                this.AccountNum = AccountNum;
            }

            public String getAccountTrueName() {
                return AccountTrueName;
            }

            public void setAccountTrueName(String AccountTrueName) {
                this.AccountTrueName = AccountTrueName;
            }

            public String getCenterSerial() {
                return CenterSerial;
            }

            public void setCenterSerial(String CenterSerial) {
                this.CenterSerial = CenterSerial;
            }

            public String getLoopID() {
                return LoopID;
            }

            public void setLoopID(String LoopID) {
                this.LoopID = LoopID;
            }
        }

        /**
         * ToCardListBean is the element type of DataBean.ToCardList; it cannot be placed in a
         * RowsBean list, which is typed to ToCardListBeanX.
         */
        public static class ToCardListBean {

            private int ToCardType;
            private String StatusMsg;
            /**
             * This InsertDate belongs to one card entry and is separate from the record-level
             * InsertDate; setting one leaves the other unchanged.
             */
            private String InsertDate;

            public int getToCardType() {
                return ToCardType;
            }

            public void setToCardType(int ToCardType) {
                this.ToCardType = ToCardType;
            }

            public String getStatusMsg() {
                return StatusMsg;
            }

            public void setStatusMsg(String StatusMsg) {
                this.StatusMsg = StatusMsg;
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
     * RowsBean is the list form of the record and repeats every DataBean field, but its nested
     * fields are typed PowerAccountLogBeanX and ToCardListBeanX. Passing a PowerAccountLogBean to
     * setPowerAccountLog here, or a List<ToCardListBean> to setToCardList, does not compile, so
     * turning a DataBean into a RowsBean means rebuilding each nested object as well.
     */
    public static class RowsBean {

        private String _id;
        private int OPType;
        private int PayMoney;
        private String AgentID;
        private String CardID;
        private String CardNum;
        private String Bank;
        private String SbNo;
        /**
         * Each row keeps its own Status and other fields; rows share nothing unless a caller
         * stores the same nested object or list in several of them.
         */
        private int Status;
        private String Content;
        /**
         * AccountMoney is again a String beside the int PayMoney and TrueMoney, so the same parse
         * is needed before mixing them within a row.
         */
        private String AccountMoney;
        private String PayOrderID;
        private String PayTxnTime;
        private int T0OrT1;
        private int Rate;
        private int TrueFee;
        private int AllServiceFee;
        private int ServiceFee;
        private int TrueMoney;
        private String SysPayID;
        private String queryId;
        private String InsertDate;
        private String PayedType;
        private String PowerBillID;
        /**
         * Null until set; if the same PowerAccountLogBeanX instance is stored in several rows, a
         * change made through one row's getter shows in all of them.
         */
        private PowerAccountLogBeanX PowerAccountLog;
        private String SeleteedDate;
        private List<ToCardListBeanX> ToCardList;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public int getOPType() {
            return OPType;
        }

        public void setOPType(int OPType) {
            this.OPType = OPType;
        }

        public int getPayMoney() {
            return PayMoney;
        }

        public void setPayMoney(int PayMoney) {
            this.PayMoney = PayMoney;
        }

        public String getAgentID() {
            return AgentID;
        }

        public void setAgentID(String AgentID) {
            this.AgentID = AgentID;
        }

        public String getCardID() {
            return CardID;
        }

        public void setCardID(String CardID) {
            this.CardID = CardID;
        }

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

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getAccountMoney() {
            return AccountMoney;
        }

        public void setAccountMoney(String AccountMoney) {
            this.AccountMoney = AccountMoney;
        }

        public String getPayOrderID() {
            return PayOrderID;
        }

        public void setPayOrderID(String PayOrderID) {
            this.PayOrderID = PayOrderID;
        }

        public String getPayTxnTime() {
            return PayTxnTime;
        }

        public void setPayTxnTime(String PayTxnTime) {
            this.PayTxnTime = PayTxnTime;
        }

        public int getT0OrT1() {
            return T0OrT1;
        }

        public void setT0OrT1(int T0OrT1) {
            this.T0OrT1 = T0OrT1;
        }

        public int getRate() {
            return Rate;
        }

        public void setRate(int Rate) {
            this.Rate = Rate;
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

        public String getSysPayID() {
            return SysPayID;
        }

        public void setSysPayID(String SysPayID) {
            this.SysPayID = SysPayID;
        }

        public String getQueryId() {
            return queryId;
        }

        public void setQueryId(String queryId) {
            this.queryId = queryId;
        }

        public String getInsertDate() {
            return InsertDate;
        }

        public void setInsertDate(String InsertDate) {
            this.InsertDate = InsertDate;
        }

        public String getPayedType() {
            return PayedType;
        }

        public void setPayedType(String PayedType) {
            this.PayedType = PayedType;
        }

        public String getPowerBillID() {
            return PowerBillID;
        }

        public void setPowerBillID(String PowerBillID) {
            this.PowerBillID = PowerBillID;
        }

        public PowerAccountLogBeanX getPowerAccountLog() {
            return PowerAccountLog;
        }

        public void setPowerAccountLog(PowerAccountLogBeanX PowerAccountLog) {
            this.PowerAccountLog = PowerAccountLog;
        }

        public String getSeleteedDate() {
            return SeleteedDate;
        }

        public void setSeleteedDate(String SeleteedDate) {
            this.SeleteedDate = SeleteedDate;
        }

        /**
         * Returns the row's list reference or null, so check for null before iterating.
         */
        public List<ToCardListBeanX> getToCardList() {
            return ToCardList;
        }

        public void setToCardList(List<ToCardListBeanX> ToCardList) {
            this.ToCardList = ToCardList;
        }

        /**
         * PowerAccountLogBeanX mirrors PowerAccountLogBean field for field and is the only type
         * RowsBean.setPowerAccountLog accepts.
         */
        public static class PowerAccountLogBeanX {

            private String HomeID;
            /**
             * Money, PayType and AccountType are ints that read 0 when unset.
             */
            private int Money;
            private int PayType;
            private int AccountType;
            private String AccountCompany;
            private String AccountNum;
            private String AccountTrueName;
            private String CenterSerial;
            private String LoopID;

            public String getHomeID() {
                return HomeID;
            }

            public void setHomeID(String HomeID) {
                this.HomeID = HomeID;
            }

            public int getMoney() {
                return Money;
            }

            public void setMoney(int Money) {
                this.Money = Money;
            }

            public int getPayType() {
                return PayType;
            }

            public void setPayType(int PayType) {
                this.PayType = PayType;
            }

            public int getAccountType() {
                return AccountType;
            }

            public void setAccountType(int AccountType) {
                this.AccountType = AccountType;
            }

            public String getAccountCompany() {
                return AccountCompany;
            }

            public void setAccountCompany(String AccountCompany) {
                this.AccountCompany = AccountCompany;
            }

            public String getAccountNum() {
                return AccountNum;
            }

            public void setAccountNum(String AccountNum) {
                this.AccountNum = AccountNum;
            }

            public String getAccountTrueName() {
                return AccountTrueName;
            }

            public void setAccountTrueName(String AccountTrueName) {
                this.AccountTrueName = AccountTrueName;
            }

            public String getCenterSerial() {
                return CenterSerial;
            }

            public void setCenterSerial(String CenterSerial) {
                this.CenterSerial = CenterSerial;
            }

            public String getLoopID() {
                return LoopID;
            }

            public void setLoopID(String LoopID) {
                this.LoopID = LoopID;
            }
        }

        /**
         * ToCardListBeanX mirrors ToCardListBean and is the element type that RowsBean.ToCardList
         * requires.
         */
        public static class ToCardListBeanX {

            /**
             * ToCardType accepts any int; an entry that is created but never filled reports 0 here
             * and null for StatusMsg and InsertDate.
             */
            private int ToCardType;
            private String StatusMsg;
            private String InsertDate;

            public int getToCardType() {
                return ToCardType;
            }

            public void setToCardType(int ToCardType) {
                this.ToCardType = ToCardType;
            }

            public String getStatusMsg() {
                return StatusMsg;
            }

            public void setStatusMsg(String StatusMsg) {
                this.StatusMsg = StatusMsg;
            }

            public String getInsertDate() {
                return InsertDate;
            }

            public void setInsertDate(String InsertDate) {
                this.InsertDate = InsertDate;
            }
        }
    }
}
