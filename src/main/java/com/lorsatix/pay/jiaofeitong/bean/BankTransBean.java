/*
 * Carries a status envelope of Code, Msg, InnerCode and Total around one record in Data and a list
 * of records in Rows, both typed as DataBean. Each record nests a source card, a destination card,
 * an account log and a list of detail entries, all held in static nested classes that implement
 * Serializable. RowsBean repeats the DataBean tree field for field, with its own X-suffixed nested
 * classes. No method validates, copies or derives anything: every setter stores its argument and
 * every getter returns the stored value, so no call order is needed and an object can be used as
 * soon as it is constructed.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 银行交易接口返回支付数据
 */
public class BankTransBean implements Serializable{

    /**
     * The single record slot. Since it has the same type as each element of Rows, code written for
     * one record works on either.
     */
    private DataBean Data;
    /**
     * Nothing ties Total to the size of Rows: a Total of 25 next to a Rows list of 10 elements is
     * accepted as is. If it is never set, it reads 0 rather than null.
     */
    private int Total;
    /**
     * Because Code is a primitive int, an unset Code reads 0, so a caller cannot tell a Code of 0
     * from one that was never set.
     */
    private int Code;
    private String Msg;
    /**
     * Kept apart from Code. The two are set independently and no setter compares or checks one
     * against the other.
     */
    private int InnerCode;
    /**
     * The element type is DataBean, the same as Data, not the nested RowsBean declared below.
     * Elements read from this list therefore expose the non-X nested classes such as
     * FromCardDataBean.
     */
    private List<DataBean> Rows;

    /**
     * Returns null until setData has been called, because the outer object never creates a
     * DataBean itself.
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
     * Returns the list object itself, not a copy, so adding to or removing from the result changes
     * this bean's Rows. The result is null if setRows was never called.
     */
    public List<DataBean> getRows() {
        return Rows;
    }

    /**
     * Stores the given reference as is, null included. Java serialization of this bean succeeds
     * only if the list passed here is itself serializable, as ArrayList is, since the List
     * interface does not extend Serializable.
     */
    public void setRows(List<DataBean> Rows) {
        this.Rows = Rows;
    }

    /**
     * Mirrors DataBean field for field, but its card, log and detail fields use the X-suffixed
     * classes. Those are distinct types, so moving data between a RowsBean and a DataBean takes
     * field-by-field copying. As a static nested class with no declared constructor, it has an
     * implicit no-argument constructor and holds no reference to an outer BankTransBean.
     */
    public static class RowsBean implements Serializable{

        /**
         * The accessors get_id and set_id keep the leading underscore, so renaming either one
         * changes the property name that bean introspection derives from them.
         */
        private String _id;
        private String AgentID;
        private String SysPayID;
        /**
         * PayMoney, TrueMoney and CouponMoney are plain ints with no rule between them: no setter
         * subtracts CouponMoney or checks that TrueMoney fits within PayMoney. Summing many of
         * them in an int wraps past 2147483647, so widen to long when totalling.
         */
        private int PayMoney;
        private int TrueMoney;
        private String GoodsOrderID;
        private int CouponMoney;
        /**
         * Stored as received, with no parsing or format check, so ordering records by this value
         * compares strings, not dates.
         */
        private String InsertDate;
        private String AgentName;
        private String Content;
        /**
         * Row-level status. FromCardData, ToCardData and PowerAccountLog each hold a Status of
         * their own, and nothing keeps the four in step.
         */
        private int Status;
        private String StatusMsg;
        private String BankResult;
        /**
         * May be null when never set, so a chained call such as getFromCardData().getCardNum()
         * throws NullPointerException unless the result is checked first.
         */
        private FromCardDataBeanX FromCardData;
        private ToCardDataBeanX ToCardData;
        private PowerAccountLogBeanX PowerAccountLog;
        /**
         * Any int, negative included, is stored without a range check, and an unset value reads 0.
         */
        private int OPType;
        /**
         * Defaults to false when never set, so an absent value and an explicit false look the
         * same.
         */
        private boolean AutoRefound;
        private String AgentCouponID;
        /**
         * Entries keep the order of the list handed to setBankDetailList, and nothing sorts them
         * by InsertDate.
         */
        private List<BankDetailListBeanX> BankDetailList;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * Uses the is prefix, which the JavaBeans convention accepts for a primitive boolean
         * getter, so bean tools pair it with setAutoRefound.
         */
        public boolean isAutoRefound() {
            return AutoRefound;
        }

        public void setAutoRefound(boolean AutoRefound) {
            this.AutoRefound = AutoRefound;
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

        public int getTrueMoney() {
            return TrueMoney;
        }

        public void setTrueMoney(int TrueMoney) {
            this.TrueMoney = TrueMoney;
        }

        public String getAgentID() {
            return AgentID;
        }

        public void setAgentID(String AgentID) {
            this.AgentID = AgentID;
        }

        public FromCardDataBeanX getFromCardData() {
            return FromCardData;
        }

        public void setFromCardData(FromCardDataBeanX FromCardData) {
            this.FromCardData = FromCardData;
        }

        public ToCardDataBeanX getToCardData() {
            return ToCardData;
        }

        public void setToCardData(ToCardDataBeanX ToCardData) {
            this.ToCardData = ToCardData;
        }

        public PowerAccountLogBeanX getPowerAccountLog() {
            return PowerAccountLog;
        }

        public void setPowerAccountLog(PowerAccountLogBeanX PowerAccountLog) {
            this.PowerAccountLog = PowerAccountLog;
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

        public String getBankResult() {
            return BankResult;
        }

        public void setBankResult(String BankResult) {
            this.BankResult = BankResult;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getSysPayID() {
            return SysPayID;
        }

        public void setSysPayID(String SysPayID) {
            this.SysPayID = SysPayID;
        }

        public String getInsertDate() {
            return InsertDate;
        }

        public void setInsertDate(String InsertDate) {
            this.InsertDate = InsertDate;
        }

        public String getAgentName() {
            return AgentName;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public String getGoodsOrderID() {
            return GoodsOrderID;
        }

        public void setGoodsOrderID(String GoodsOrderID) {
            this.GoodsOrderID = GoodsOrderID;
        }

        public String getAgentCouponID() {
            return AgentCouponID;
        }

        public void setAgentCouponID(String AgentCouponID) {
            this.AgentCouponID = AgentCouponID;
        }

        public int getCouponMoney() {
            return CouponMoney;
        }

        public void setCouponMoney(int CouponMoney) {
            this.CouponMoney = CouponMoney;
        }

        /**
         * Returns the stored list itself, so changes made through the result show up in this row.
         * It is null until setBankDetailList is called.
         */
        public List<BankDetailListBeanX> getBankDetailList() {
            return BankDetailList;
        }

        public void setBankDetailList(List<BankDetailListBeanX> BankDetailList) {
            this.BankDetailList = BankDetailList;
        }

        /**
         * Each entry pairs one StatusMsg with one InsertDate, both free strings. It has the same
         * shape as BankDetailListBean but is a separate type, so instances of one cannot go into a
         * list typed for the other.
         */
        public static class BankDetailListBeanX implements Serializable{

            private String StatusMsg;
            private String InsertDate;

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

        /**
         * Has the same twelve fields as PowerAccountLogBean under DataBean. Money is an int, and
         * the date and result are kept as strings without parsing.
         */
        public static class PowerAccountLogBeanX implements Serializable{

            private int PayType;
            private int AccountType;
            private String AccountCompany;
            private String AccountNum;
            private String AccountTrueName;
            private String CenterSerial;
            private String LoopID;
            private int Status;
            /**
             * The field and its accessors keep the spelling SeleteedDate exactly, so any lookup by
             * name, such as reflection on the field, must use that spelling.
             */
            private String SeleteedDate;
            private String BankResult;
            private int Money;
            private String HomeID;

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

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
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
        }

        /**
         * Holds the nine fields of FromCardDataBeanX plus six more: T0OrT1, Rate, TrueFee,
         * AllServiceFee, ServiceFee and TrueMoney. Neither class extends the other, so code that
         * reads only the shared fields cannot treat the two as one type.
         */
        public static class ToCardDataBeanX implements Serializable{

            private String BusChannelNum;
            private String CardID;
            private String CardNum;
            private String Bank;
            private String SbNo;
            private int Status;
            private String SeleteedDate;
            private String BankResult;
            /**
             * An int held apart from the BankResult string. Nothing derives one from the other or
             * checks that they agree.
             */
            private int BankResultType;
            private int T0OrT1;
            /**
             * Declared as Number rather than a primitive, so it may hold an Integer such as 1 or a
             * Double such as 0.6. It stays null when unset, unlike the int fields beside it, which
             * read 0.
             */
            private Number Rate;
            /**
             * TrueFee, AllServiceFee, ServiceFee and TrueMoney are independent ints. Setting one
             * never recomputes another, so a bean can hold a TrueMoney that equals no sum or
             * difference of the fees.
             */
            private int TrueFee;
            private int AllServiceFee;
            private int ServiceFee;
            private int TrueMoney;

            public String getBusChannelNum() {
                return BusChannelNum;
            }

            public void setBusChannelNum(String BusChannelNum) {
                this.BusChannelNum = BusChannelNum;
            }

            public int getT0OrT1() {
                return T0OrT1;
            }

            public void setT0OrT1(int T0OrT1) {
                this.T0OrT1 = T0OrT1;
            }

            /**
             * Returns the stored Number unchanged. To compare values across subclasses, call
             * doubleValue(), but only after a null check, since an unset Rate makes that call
             * throw NullPointerException.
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

            public int getBankResultType() {
                return BankResultType;
            }

            public void setBankResultType(int BankResultType) {
                this.BankResultType = BankResultType;
            }
        }

        /**
         * Carries the card fields shared with the destination side but none of the fee fields. Its
         * Status is separate from the row's own Status.
         */
        public static class FromCardDataBeanX implements Serializable{

            private String BusChannelNum;
            private String CardID;
            private String CardNum;
            private String Bank;
            private String SbNo;
            private int Status;
            private String SeleteedDate;
            private String BankResult;
            private int BankResultType;

            public String getBusChannelNum() {
                return BusChannelNum;
            }

            public void setBusChannelNum(String BusChannelNum) {
                this.BusChannelNum = BusChannelNum;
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

            public int getBankResultType() {
                return BankResultType;
            }

            public void setBankResultType(int BankResultType) {
                this.BankResultType = BankResultType;
            }
        }
    }

    /**
     * Element type of both Data and Rows in the outer class. Its nested classes carry no X suffix
     * and match the X-suffixed ones under RowsBean member for member. Like every class in this
     * file, it implements Serializable, which Java serialization needs for each nested object
     * reached from a BankTransBean.
     */
    public static class DataBean implements Serializable{

        private String _id;
        private String AgentID;
        private String SysPayID;
        private int PayMoney;
        private int TrueMoney;
        private String GoodsOrderID;
        private int CouponMoney;
        private String InsertDate;
        private String AgentName;
        private String Content;
        private int Status;
        private String StatusMsg;
        private String BankResult;
        /**
         * The three nested objects are independent and any of them may be null. For example, a
         * record with ToCardData set and FromCardData null is accepted.
         */
        private FromCardDataBean FromCardData;
        private ToCardDataBean ToCardData;
        private PowerAccountLogBean PowerAccountLog;
        private int OPType;
        private boolean AutoRefound;
        private String AgentCouponID;
        /**
         * Holds BankDetailListBean, not BankDetailListBeanX, so a list taken from a RowsBean does
         * not compile as the argument to setBankDetailList here.
         */
        private List<BankDetailListBean> BankDetailList;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * Reads false for a record where setAutoRefound was never called, because the field is a
         * primitive boolean.
         */
        public boolean isAutoRefound() {
            return AutoRefound;
        }

        public void setAutoRefound(boolean AutoRefound) {
            this.AutoRefound = AutoRefound;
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

        public int getTrueMoney() {
            return TrueMoney;
        }

        public void setTrueMoney(int TrueMoney) {
            this.TrueMoney = TrueMoney;
        }

        public String getAgentID() {
            return AgentID;
        }

        public void setAgentID(String AgentID) {
            this.AgentID = AgentID;
        }

        public FromCardDataBean getFromCardData() {
            return FromCardData;
        }

        public void setFromCardData(FromCardDataBean FromCardData) {
            this.FromCardData = FromCardData;
        }

        public ToCardDataBean getToCardData() {
            return ToCardData;
        }

        public void setToCardData(ToCardDataBean ToCardData) {
            this.ToCardData = ToCardData;
        }

        public PowerAccountLogBean getPowerAccountLog() {
            return PowerAccountLog;
        }

        public void setPowerAccountLog(PowerAccountLogBean PowerAccountLog) {
            this.PowerAccountLog = PowerAccountLog;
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

        public String getBankResult() {
            return BankResult;
        }

        public void setBankResult(String BankResult) {
            this.BankResult = BankResult;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getSysPayID() {
            return SysPayID;
        }

        public void setSysPayID(String SysPayID) {
            this.SysPayID = SysPayID;
        }

        public String getInsertDate() {
            return InsertDate;
        }

        public void setInsertDate(String InsertDate) {
            this.InsertDate = InsertDate;
        }

        public String getAgentName() {
            return AgentName;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public String getGoodsOrderID() {
            return GoodsOrderID;
        }

        public void setGoodsOrderID(String GoodsOrderID) {
            this.GoodsOrderID = GoodsOrderID;
        }

        public String getAgentCouponID() {
            return AgentCouponID;
        }

        public void setAgentCouponID(String AgentCouponID) {
            this.AgentCouponID = AgentCouponID;
        }

        public int getCouponMoney() {
            return CouponMoney;
        }

        public void setCouponMoney(int CouponMoney) {
            this.CouponMoney = CouponMoney;
        }

        /**
         * Returns the live list, not a copy, and null when unset, so guard before iterating.
         */
        public List<BankDetailListBean> getBankDetailList() {
            return BankDetailList;
        }

        public void setBankDetailList(List<BankDetailListBean> BankDetailList) {
            this.BankDetailList = BankDetailList;
        }

        /**
         * Has the same nine fields as FromCardDataBeanX but is a separate class. The Status here
         * is independent of the record's own Status.
         */
        public static class FromCardDataBean implements Serializable{

            private String BusChannelNum;
            private String CardID;
            private String CardNum;
            private String Bank;
            private String SbNo;
            private int Status;
            private String SeleteedDate;
            private String BankResult;
            private int BankResultType;

            public String getBusChannelNum() {
                return BusChannelNum;
            }

            public void setBusChannelNum(String BusChannelNum) {
                this.BusChannelNum = BusChannelNum;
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

            public int getBankResultType() {
                return BankResultType;
            }

            public void setBankResultType(int BankResultType) {
                this.BankResultType = BankResultType;
            }
        }

        /**
         * Adds T0OrT1, Rate, TrueFee, AllServiceFee, ServiceFee and TrueMoney to the nine fields
         * shared with FromCardDataBean. Its TrueMoney is a separate field from DataBean's own
         * TrueMoney, and nothing keeps the two equal.
         */
        public static class ToCardDataBean implements Serializable{

            private String BusChannelNum;
            private String CardID;
            private String CardNum;
            private String Bank;
            private String SbNo;
            private int Status;
            private String SeleteedDate;
            private String BankResult;
            private int BankResultType;
            private int T0OrT1;
            /**
             * Declared as Number, so it may be null or any numeric subclass. For example, a Rate
             * set to Double 0.6 comes back as a Double, and intValue() on it gives 0, while a Rate
             * set to Integer 1 comes back as an Integer.
             */
            private Number Rate;
            private int TrueFee;
            private int AllServiceFee;
            private int ServiceFee;
            private int TrueMoney;

            public String getBusChannelNum() {
                return BusChannelNum;
            }

            public void setBusChannelNum(String BusChannelNum) {
                this.BusChannelNum = BusChannelNum;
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

            public int getBankResultType() {
                return BankResultType;
            }

            public void setBankResultType(int BankResultType) {
                this.BankResultType = BankResultType;
            }
        }

        /**
         * Mirrors PowerAccountLogBeanX. It is the account-log type reached through Data or through
         * any element of Rows.
         */
        public static class PowerAccountLogBean implements Serializable{

            /**
             * PayType, AccountType and Status are ints with no range checks, so any int, negative
             * included, is stored as given.
             */
            private int PayType;
            private int AccountType;
            private String AccountCompany;
            private String AccountNum;
            private String AccountTrueName;
            private String CenterSerial;
            private String LoopID;
            private int Status;
            private String SeleteedDate;
            private String BankResult;
            /**
             * A whole-number int, so fractional amounts cannot be stored here, and an unset Money
             * reads 0.
             */
            private int Money;
            private String HomeID;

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

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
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
        }

        /**
         * A detail entry reached from DataBean. Both values are strings, so an unset one reads
         * null.
         */
        public static class BankDetailListBean implements Serializable{

            private String StatusMsg;
            private String InsertDate;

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
