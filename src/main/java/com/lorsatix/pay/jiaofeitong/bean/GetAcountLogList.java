/*
 * Holds a response envelope with a Total count, an int Code, a String Msg, one record in Data and
 * a list of records in Rows, all records sharing one layout: string ids, int money and fee
 * amounts, a Number rate, string dates, an optional nested PowerAccountLog object and a ToCardList
 * of status entries. Values enter through the setters or reflection and leave through the getters
 * unchanged; an int reads 0 and a reference reads null until set. The top class and every nested
 * class implement Serializable, so a filled instance can be written whole by Java serialization if
 * the lists placed in it are serializable too.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape; adding, removing
 * or retyping a field or a non-private method here changes that value and makes bytes written
 * before the change fail to deserialize with InvalidClassException. The same holds separately for
 * each nested class.
 */
public class GetAcountLogList implements Serializable {

    /**
     * Data is a DataBean, a type distinct from RowsBean even though both carry the same fields, so
     * a Data record cannot be added to Rows or passed where a RowsBean is expected without copying
     * it field by field.
     */
    private DataBean Data;
    /**
     * Total is stored apart from Rows and nothing keeps it equal to Rows.size(): an instance set
     * to Total 25 with three rows reads back as exactly that, and an unset Total reads 0, the same
     * as a real count of zero.
     */
    private int Total;
    /**
     * Code is kept as an int with no interpretation here; an unset Code reads 0, so a caller that
     * checks Code cannot tell an unset value from a real 0.
     */
    private int Code;
    private String Msg;
    /**
     * Rows stays null until setRows is called, so a caller looping over getRows() must check for
     * null as well as for an empty list.
     */
    private List<RowsBean> Rows;

    /**
     * Bean introspection turns this getter into a property named data, while the field itself is
     * Data, so a tool that maps by field name and one that maps by property name use different
     * keys for the same value.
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

    public List<RowsBean> getRows() {
        return Rows;
    }

    /**
     * Keeps the caller's list object itself, not a copy: later adds or removes on that list change
     * what getRows returns, and a list type that is not serializable makes serializing this object
     * throw NotSerializableException.
     */
    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    /**
     * Static nested, so it can be created without an enclosing GetAcountLogList instance, which
     * reflection-based instantiation needs; its fields match RowsBean one for one, so a change to
     * either layout has to be repeated in the other.
     */
    public static class DataBean  implements Serializable {

        private String _id;
        private int OPType;
        /**
         * PayMoney and the other amount fields below (TrueFee, AllServiceFee, ServiceFee,
         * TrueMoney) are int, so each holds at most 2,147,483,647, and adding many of them in int
         * arithmetic can wrap to a negative sum; summing into a long avoids that.
         */
        private int PayMoney;
        private String AgentID;
        private String CardID;
        private String CardNum;
        private String Bank;
        private String SbNo;
        /**
         * Status is a bare int with no named constants here; unset it reads 0.
         */
        private int Status;
        private String Content;
        /**
         * AccountMoney is a String, unlike the int amounts around it, so it must be parsed before
         * arithmetic; Integer.parseInt("1500") gives 1500, while a null or non-numeric value
         * throws NumberFormatException.
         */
        private String AccountMoney;
        private String PayOrderID;
        private String PayTxnTime;
        private int T0OrT1;
        /**
         * Rate is typed as the abstract Number, so it may hold an Integer, a Double or any other
         * subclass; read it through doubleValue() or a similar method, and check for null first,
         * since unlike the int fields it has no default of 0.
         */
        private Number Rate;
        private int TrueFee;
        private int AllServiceFee;
        private int ServiceFee;
        private int TrueMoney;
        private String SysPayID;
        private String queryId;
        /**
         * InsertDate, like PayTxnTime and SeleteedDate, is a plain String that is never parsed
         * here, so its format is whatever was stored and comparing two of them compares text, not
         * time.
         */
        private String InsertDate;
        private String SeleteedDate;
        private String BankResult;
        private String PowerBillID;
        /**
         * PowerAccountLog and ToCardList are null until set, so reading through them without a
         * check throws NullPointerException.
         */
        private PowerAccountLogBean PowerAccountLog;
        private List<ToCardListBean> ToCardList;

        /**
         * get_id keeps the underscore, so bean introspection names this property _id; likewise
         * getOPType yields OPType, kept as is because its first two letters are upper case, and
         * getT0OrT1 yields t0OrT1, since only the first letter is lowered.
         */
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

        public Number getRate() {
            return Rate;
        }

        public void setRate(Number Rate) {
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

        public String getSeleteedDate() {
            return SeleteedDate;
        }

        public void setSeleteedDate(String SeleteedDate) {
            this.SeleteedDate = SeleteedDate;
        }

        public String getBankResult() {
            return BankResult;
        }

        public void setBankResult(String BankResult) {
            this.BankResult = BankResult;
        }

        public String getPowerBillID() {
            return PowerBillID;
        }

        public void setPowerBillID(String PowerBillID) {
            this.PowerBillID = PowerBillID;
        }

        public PowerAccountLogBean getPowerAccountLog() {
            return PowerAccountLog;
        }

        public void setPowerAccountLog(PowerAccountLogBean PowerAccountLog) {
            this.PowerAccountLog = PowerAccountLog;
        }

        public List<ToCardListBean> getToCardList() {
            return ToCardList;
        }

        /**
         * Stores the given list by reference, as setRows does, so the element objects stay shared
         * with whoever built the list.
         */
        public void setToCardList(List<ToCardListBean> ToCardList) {
            this.ToCardList = ToCardList;
        }

        /**
         * Holds the nested PowerAccountLog object of a DataBean only; RowsBean uses
         * PowerAccountLogBeanX, which has the same fields but is a different type, so an instance
         * of one cannot be passed to the other's setter.
         */
        public static class PowerAccountLogBean  implements Serializable {

            private String HomeID;
            /**
             * Money and the two int codes beside it read 0 when unset, while the String fields
             * read null.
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
         * Each element carries a type code, a status message and its own InsertDate, which is
         * separate from the InsertDate of the enclosing record; the list keeps whatever order it
         * was built in, as nothing here sorts it.
         */
        public static class ToCardListBean  implements Serializable {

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

    /**
     * Repeats DataBean's fields and accessors as a separate type; this is the element type of
     * Rows, so code that processes Data and Rows alike must be written for both types or copy one
     * into the other.
     */
    public static class RowsBean implements Serializable {

        private String _id;
        private int OPType;
        private int PayMoney;
        private String AgentID;
        private String CardID;
        private String CardNum;
        private String Bank;
        private String SbNo;
        private int Status;
        private String Content;
        private String AccountMoney;
        private String PayOrderID;
        private String PayTxnTime;
        private int T0OrT1;
        private Number Rate;
        private int TrueFee;
        private int AllServiceFee;
        private int ServiceFee;
        private int TrueMoney;
        private String SysPayID;
        private String queryId;
        private String InsertDate;
        private String SeleteedDate;
        private String BankResult;
        private String PowerBillID;
        /**
         * Typed to PowerAccountLogBeanX rather than DataBean's PowerAccountLogBean, which keeps
         * the two record types separate down to their nested objects.
         */
        private PowerAccountLogBeanX PowerAccountLog;
        /**
         * ToCardList likewise uses ToCardListBeanX; it is null until set and is kept by reference.
         */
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

        /**
         * Rate may be null or any Number subclass, as in DataBean.
         */
        public Number getRate() {
            return Rate;
        }

        public void setRate(Number Rate) {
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

        public String getSeleteedDate() {
            return SeleteedDate;
        }

        public void setSeleteedDate(String SeleteedDate) {
            this.SeleteedDate = SeleteedDate;
        }

        public String getBankResult() {
            return BankResult;
        }

        public void setBankResult(String BankResult) {
            this.BankResult = BankResult;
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

        public List<ToCardListBeanX> getToCardList() {
            return ToCardList;
        }

        public void setToCardList(List<ToCardListBeanX> ToCardList) {
            this.ToCardList = ToCardList;
        }

        /**
         * Same nine fields as PowerAccountLogBean; Serializable like the rest of this file, so a
         * RowsBean holding one can be serialized as part of Rows.
         */
        public static class PowerAccountLogBeanX  implements Serializable {

            private String HomeID;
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
         * Same three fields as ToCardListBean, used only inside RowsBean.ToCardList.
         */
        public static class ToCardListBeanX  implements Serializable{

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
