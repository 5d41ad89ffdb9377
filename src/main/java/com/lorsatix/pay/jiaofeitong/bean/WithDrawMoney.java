/*
 * Holds a reply record in which the outer Total, Code and Msg wrap one DataBean in Data and a list
 * of RowsBean in Rows. Each of those records carries the same amount, card, status and date
 * fields, plus a nested PowerAccountLog object and a ToCardList list. DataBean and RowsBean use
 * their own nested types for those two parts, so a Rows element cannot be assigned to Data without
 * copying. The outer class and all six nested classes implement Serializable, so a whole instance
 * can pass through Java serialization. Every method is a plain getter or setter with no checks or
 * derived values.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if every reachable value is serializable at run
 * time, which includes the list objects placed in Rows and ToCardList as well as the nested beans.
 */
public class WithDrawMoney implements Serializable{

    /**
     * Unlike its siblings, this outer class has no sample comment. Data and Rows can both be set
     * at once, and nothing here ties Total to the length of Rows.
     */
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

    /**
     * Returns the caller's list reference unchanged, so anything added to that list after setRows
     * is also seen through this getter.
     */
    public List<RowsBean> getRows() {
        return Rows;
    }

    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    /**
     * Holds one reply record; the class comment below shows its JSON shape with empty and zero
     * values. Fields that comment does not list, such as queryId, _id, SeleteedDate and
     * ToCardList, are still declared and are read the same way.
     */
    public static class DataBean implements Serializable {
        /**
         * OPType : 0
         * PayMoney : 0
         * AgentID :
         * CardID :
         * CardNum :
         * Bank :
         * SbNo :
         * Status : 0
         * Content :
         * AccountMoney :
         * PayOrderID :
         * PayTxnTime :
         * T0OrT1 : 0
         * Rate : 0
         * TrueFee : 0
         * AllServiceFee : 0
         * ServiceFee : 0
         * TrueMoney : 0
         * SysPayID :
         * InsertDate :
         * PayedType :
         * PowerBillID :
         * PowerAccountLog : {"HomeID":"","Money":0,"PayType":0,"AccountType":0,"AccountCompany":"","AccountNum":"","AccountTrueName":"","CenterSerial":"","LoopID":""}
         * BankResult :
         */

        private int OPType;
        /**
         * PayMoney, TrueFee, AllServiceFee, ServiceFee and TrueMoney are ints that default to 0,
         * so a record whose amounts were never set reads as zero rather than absent. Adding
         * several of them as int wraps past 2147483647, so sum them in long when totals can be
         * large.
         */
        private int PayMoney;
        private String AgentID;
        private String CardID;
        private String CardNum;
        /**
         * CardNum and the other identifiers are Strings kept exactly as set, so leading zeros or
         * spaces are neither trimmed nor lost.
         */
        private String Bank;
        private String SbNo;
        /**
         * Status, OPType and T0OrT1 are plain ints whose meaning this class does not define, and 0
         * is also what an unset field reads.
         */
        private int Status;
        private String Content;
        /**
         * AccountMoney is a String, unlike the int amounts around it, so comparing it with or
         * adding it to PayMoney needs an explicit conversion, which can fail on text that is not a
         * number.
         */
        private String AccountMoney;
        private String PayOrderID;
        private String PayTxnTime;
        private int T0OrT1;
        /**
         * Rate is a Number rather than an int, so it may hold a fraction such as 0.6 as a Double;
         * intValue() on that gives 0, so read it with doubleValue() when precision matters. Check
         * it for null first, because it has no default value.
         */
        private Number Rate;
        private int TrueFee;
        private int AllServiceFee;
        private int ServiceFee;
        private int TrueMoney;
        private String SysPayID;
        /**
         * queryId starts with a lower-case letter, unlike the other fields, and its accessors are
         * getQueryId and setQueryId.
         */
        private String queryId;
        private String _id;

        /**
         * The _id accessors keep the underscore, giving get_id and set_id instead of the getXxx
         * form the other fields use.
         */
        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        private String InsertDate;
        private String PayedType;

        /**
         * SeleteedDate is kept as a String like the other dates, and no format is checked when it
         * is set.
         */
        private String SeleteedDate;

        public String getSeleteedDate() {
            return SeleteedDate;
        }

        /**
         * The parameter is spelled with a lower-case s, so the plain name on the left already
         * refers to the field and no this prefix is needed.
         */
        public void setSeleteedDate(String seleteedDate) {
            SeleteedDate = seleteedDate;
        }

        private String PowerBillID;
        /**
         * Null until set, so chained reads such as getPowerAccountLog().getMoney() throw
         * NullPointerException when a record lacks this object.
         */
        private PowerAccountLogBean PowerAccountLog;
        private String BankResult;
        /**
         * Holds ToCardListBean entries; the getter and setter pass the same list reference in and
         * out without copying.
         */
        private List<ToCardListBean> ToCardList;

        public List<ToCardListBean> getToCardList() {
            return ToCardList;
        }

        public void setToCardList(List<ToCardListBean> toCardList) {
            ToCardList = toCardList;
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
         * Returns the stored Number as is, or null when Rate was never set, whereas the int
         * getters in this class return 0 in that case.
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

        /**
         * Nothing here computes TrueMoney from PayMoney and the fees; it returns only what was
         * set. For example, with PayMoney 1000 and ServiceFee 5 it reads 995 only if that value
         * was put in.
         */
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

        /**
         * Returns the date text as stored. Sorting records by it compares strings, which gives the
         * right order only when every value uses one fixed-width format.
         */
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

        public PowerAccountLogBean getPowerAccountLog() {
            return PowerAccountLog;
        }

        public void setPowerAccountLog(PowerAccountLogBean PowerAccountLog) {
            this.PowerAccountLog = PowerAccountLog;
        }

        public String getBankResult() {
            return BankResult;
        }

        public void setBankResult(String BankResult) {
            this.BankResult = BankResult;
        }

        /**
         * Nested log record with nine fields: Money, PayType and AccountType are ints that default
         * to 0, and the rest are Strings that default to null, as the sample below lists.
         */
        public static class PowerAccountLogBean implements Serializable {
            /**
             * HomeID :
             * Money : 0
             * PayType : 0
             * AccountType : 0
             * AccountCompany :
             * AccountNum :
             * AccountTrueName :
             * CenterSerial :
             * LoopID :
             */

            private String HomeID;
            /**
             * Money is an int like the outer amounts, so it holds whole units only, and no code
             * here ties it to PayMoney or TrueMoney.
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

            /**
             * AccountNum is a String, so its digits, including any leading zeros, survive exactly
             * as given.
             */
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
         * Entry type for ToCardList. Its InsertDate is its own field, separate from the record's
         * InsertDate, so the two may differ.
         */
        public static class ToCardListBean implements Serializable {
            /**
             * ToCardType : 0
             * InsertDate :
             * StatusMsg :
             */

            private int ToCardType;
            private String InsertDate;
            private String StatusMsg;

            public int getToCardType() {
                return ToCardType;
            }

            public void setToCardType(int ToCardType) {
                this.ToCardType = ToCardType;
            }

            public String getInsertDate() {
                return InsertDate;
            }

            public void setInsertDate(String InsertDate) {
                this.InsertDate = InsertDate;
            }

            public String getStatusMsg() {
                return StatusMsg;
            }

            public void setStatusMsg(String StatusMsg) {
                this.StatusMsg = StatusMsg;
            }
        }
    }

    /**
     * Row record with the same fields as DataBean, declared in a different order, which changes no
     * accessor. It uses PowerAccountLogBeanX and ToCardListBeanX instead of DataBean's nested
     * types, so values move between the two only field by field.
     */
    public static class RowsBean  implements Serializable{

        private int T0OrT1;
        /**
         * Rate is a Number here too, so the same null check and the same choice between
         * doubleValue() and intValue() apply when reading a row's rate.
         */
        private Number Rate;
        private PowerAccountLogBeanX PowerAccountLog;
        private int Status;
        private int AllServiceFee;
        private int ServiceFee;
        private int TrueMoney;
        private int TrueFee;
        private int PayMoney;
        private String CardID;
        private String CardNum;
        private String Bank;
        private String AgentID;
        private String SbNo;
        private String Content;
        /**
         * A String amount beside int ones, as in DataBean, so any row total built from it needs a
         * conversion first.
         */
        private String AccountMoney;
        private String SysPayID;
        private String queryId;
        private String InsertDate;
        private String PayedType;
        private int OPType;
        private String PayOrderID;
        private String PayTxnTime;
        private String BankResult;
        private String PowerBillID;
        private String _id;
        /**
         * List of ToCardListBeanX entries; the reference is stored and returned unchanged, and it
         * is null when a row has none set.
         */
        private List<ToCardListBeanX> ToCardList;

        public List<ToCardListBeanX> getToCardList() {
            return ToCardList;
        }

        public void setToCardList(List<ToCardListBeanX> toCardList) {
            ToCardList = toCardList;
        }

        /**
         * get_id and set_id are separated by the SeleteedDate field and its accessors, but both
         * still read and write the one _id field.
         */
        public String get_id() {
            return _id;
        }

        private String SeleteedDate;

        public String getSeleteedDate() {
            return SeleteedDate;
        }

        /**
         * As in DataBean's setter, the lower-case parameter name lets the assignment reach the
         * field without this.
         */
        public void setSeleteedDate(String seleteedDate) {
            SeleteedDate = seleteedDate;
        }

        public void set_id(String _id) {
            this._id = _id;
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

        /**
         * Returns the row's own log object, which may be null. A DataBean's log, of type
         * PowerAccountLogBean, cannot be passed to setPowerAccountLog here.
         */
        public PowerAccountLogBeanX getPowerAccountLog() {
            return PowerAccountLog;
        }

        public void setPowerAccountLog(PowerAccountLogBeanX PowerAccountLog) {
            this.PowerAccountLog = PowerAccountLog;
        }

        /**
         * Reads 0 both for a status of 0 and for a row whose Status was never set.
         */
        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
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

        public int getTrueFee() {
            return TrueFee;
        }

        public void setTrueFee(int TrueFee) {
            this.TrueFee = TrueFee;
        }

        public int getPayMoney() {
            return PayMoney;
        }

        public void setPayMoney(int PayMoney) {
            this.PayMoney = PayMoney;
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

        public String getAgentID() {
            return AgentID;
        }

        public void setAgentID(String AgentID) {
            this.AgentID = AgentID;
        }

        public String getSbNo() {
            return SbNo;
        }

        public void setSbNo(String SbNo) {
            this.SbNo = SbNo;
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

        public int getOPType() {
            return OPType;
        }

        public void setOPType(int OPType) {
            this.OPType = OPType;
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

        /**
         * Matches DataBean.PowerAccountLogBean field for field but is a separate class, so a log
         * moves between a row and Data only by copying its nine fields.
         */
        public static class PowerAccountLogBeanX  implements Serializable {
            /**
             * HomeID :
             * Money : 0
             * PayType : 0
             * AccountType : 0
             * AccountCompany :
             * AccountNum :
             * AccountTrueName :
             * CenterSerial :
             * LoopID :
             */

            private String HomeID;
            /**
             * Whole-number amount that defaults to 0, so a log money that was never set and a real
             * zero look the same once the object exists.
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
         * Same three fields as DataBean.ToCardListBean, in a separate class; ToCardType is an int
         * that reads 0 when unset.
         */
        public static class ToCardListBeanX  implements Serializable {
            /**
             * ToCardType : 0
             * InsertDate :
             * StatusMsg :
             */

            private int ToCardType;
            /**
             * InsertDate and StatusMsg are free-form Strings, and nothing here parses or checks
             * them.
             */
            private String InsertDate;
            private String StatusMsg;

            public int getToCardType() {
                return ToCardType;
            }

            public void setToCardType(int ToCardType) {
                this.ToCardType = ToCardType;
            }

            public String getInsertDate() {
                return InsertDate;
            }

            public void setInsertDate(String InsertDate) {
                this.InsertDate = InsertDate;
            }

            public String getStatusMsg() {
                return StatusMsg;
            }

            public void setStatusMsg(String StatusMsg) {
                this.StatusMsg = StatusMsg;
            }
        }
    }
}
