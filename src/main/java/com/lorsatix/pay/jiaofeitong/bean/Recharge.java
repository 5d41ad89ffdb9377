/*
 * Holds a result made of a numeric Code, a Msg text, a Total count, one detailed record in Data
 * and a list of records in Rows. Nothing here validates, parses or derives a value: each setter
 * stores its argument and each getter returns it unchanged, so the object can be filled and read
 * in any order. DataBean and RowsBean declare the same twenty-four fields with the same types.
 * Each also nests its own three-field entry class, ToCardListBean and ToCardListBeanX, which match
 * each other in fields but are separate types.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

/**
 * Unset members keep Java defaults, so Data, Msg and Rows are null and Total and Code are 0. A
 * Code of 0 therefore looks the same whether it was set or never filled.
 */
public class Recharge {

    private DataBean Data;
    /**
     * Total is stored on its own and nothing here ties it to Rows, so Total can read 25 while Rows
     * holds 10 entries; neither value is checked against the other.
     */
    private int Total;
    private int Code;
    private String Msg;
    /**
     * Null until setRows runs, which is a different state from an empty list, so code that
     * iterates Rows must handle both.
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

    /**
     * Keeps the caller's list itself rather than a copy, and getRows returns that same object, so
     * adding or removing entries through either reference changes what the other sees.
     */
    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    /**
     * DataBean carries one record whose fields match RowsBean name for name and type for type.
     * Because the two are separate classes, a DataBean can't be placed in Rows. Turning one into a
     * row means copying every field, including rebuilding each ToCardList entry.
     */
    public static class DataBean {

        private String PayedType;
        private int Status;
        private String _id;

        /**
         * These queryId accessors sit above the field declarations; Java resolves field names in
         * method bodies regardless of declaration order, so the placement has no effect.
         */
        public String getQueryId() {
            return queryId;
        }

        public void setQueryId(String queryId) {
            this.queryId = queryId;
        }

        private String AgentID;
        private String CardNum;
        private int OPType;
        private String AccountLogID;
        /**
         * TrueMoney, PayMoney, ServiceFee and Rate are ints and so hold whole numbers only, while
         * AccountMoney below is a String. Combining them, for example adding AccountMoney to
         * PayMoney, requires converting the text to a number first, and non-numeric text makes
         * that conversion fail.
         */
        private int TrueMoney;
        private String CardID;
        private String SysPayID;
        /**
         * Stored as given with no numeric check, so any text, including null, is accepted here.
         */
        private String AccountMoney;
        private String PowerBillID;
        /**
         * InsertDate, like PayTxnTime, is raw text rather than a date type and no format is
         * checked, so sorting or comparing these values compares characters unless they are parsed
         * first.
         */
        private String InsertDate;
        private int Rate;
        private String Bank;
        private String SbNo;
        private int ServiceFee;
        private int PayMoney;
        private String Content;
        private String PayOrderID;
        private String PayTxnTime;
        /**
         * T0OrT1, Status and OPType are bare ints with no range enforced; any value is accepted,
         * and an unset one reads 0 just like an explicit 0.
         */
        private int T0OrT1;
        /**
         * Typed with the nested ToCardListBean; it is null until set and kept by reference, the
         * same way Rows is at the top level.
         */
        private List<ToCardListBean> ToCardList;
        private String queryId;
        public String getPayedType() {
            return PayedType;
        }

        public void setPayedType(String PayedType) {
            this.PayedType = PayedType;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getAgentID() {
            return AgentID;
        }

        public void setAgentID(String AgentID) {
            this.AgentID = AgentID;
        }

        public String getCardNum() {
            return CardNum;
        }

        public void setCardNum(String CardNum) {
            this.CardNum = CardNum;
        }

        public int getOPType() {
            return OPType;
        }

        public void setOPType(int OPType) {
            this.OPType = OPType;
        }

        public String getAccountLogID() {
            return AccountLogID;
        }

        public void setAccountLogID(String AccountLogID) {
            this.AccountLogID = AccountLogID;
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

        public String getSysPayID() {
            return SysPayID;
        }

        public void setSysPayID(String SysPayID) {
            this.SysPayID = SysPayID;
        }

        public String getAccountMoney() {
            return AccountMoney;
        }

        public void setAccountMoney(String AccountMoney) {
            this.AccountMoney = AccountMoney;
        }

        public String getPowerBillID() {
            return PowerBillID;
        }

        public void setPowerBillID(String PowerBillID) {
            this.PowerBillID = PowerBillID;
        }

        public String getInsertDate() {
            return InsertDate;
        }

        public void setInsertDate(String InsertDate) {
            this.InsertDate = InsertDate;
        }

        public int getRate() {
            return Rate;
        }

        public void setRate(int Rate) {
            this.Rate = Rate;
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

        public int getServiceFee() {
            return ServiceFee;
        }

        public void setServiceFee(int ServiceFee) {
            this.ServiceFee = ServiceFee;
        }

        public int getPayMoney() {
            return PayMoney;
        }

        public void setPayMoney(int PayMoney) {
            this.PayMoney = PayMoney;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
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

        public List<ToCardListBean> getToCardList() {
            return ToCardList;
        }

        public void setToCardList(List<ToCardListBean> ToCardList) {
            this.ToCardList = ToCardList;
        }

        /**
         * ToCardListBean has the same three fields as RowsBean.ToCardListBeanX but is its own
         * type, so a list of one can't be passed to the other's setToCardList without building new
         * entries.
         */
        public static class ToCardListBean {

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
     * RowsBean is one entry of Rows and repeats DataBean's fields in a different declaration
     * order. The order changes nothing about the getters and setters, which read and write each
     * field directly.
     */
    public static class RowsBean {

        private String _id;
        private String PayedType;
        private String PayOrderID;
        private String AgentID;
        private String CardNum;
        private int Status;
        private String PayTxnTime;
        private int OPType;
        private String AccountLogID;
        private int TrueMoney;
        private String Content;
        private String queryId;
        private int T0OrT1;
        private String SbNo;
        private String Bank;
        private String CardID;
        private String SysPayID;
        private String AccountMoney;
        private String PowerBillID;
        private String InsertDate;
        private int Rate;
        private int ServiceFee;
        private int PayMoney;
        /**
         * Uses ToCardListBeanX, the class nested just below, not DataBean's ToCardListBean, so
         * entries are not shared between the two record types.
         */
        private List<ToCardListBeanX> ToCardList;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getPayedType() {
            return PayedType;
        }

        public void setPayedType(String PayedType) {
            this.PayedType = PayedType;
        }

        public String getPayOrderID() {
            return PayOrderID;
        }

        public void setPayOrderID(String PayOrderID) {
            this.PayOrderID = PayOrderID;
        }

        public String getAgentID() {
            return AgentID;
        }

        public void setAgentID(String AgentID) {
            this.AgentID = AgentID;
        }

        public String getCardNum() {
            return CardNum;
        }

        public void setCardNum(String CardNum) {
            this.CardNum = CardNum;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getPayTxnTime() {
            return PayTxnTime;
        }

        public void setPayTxnTime(String PayTxnTime) {
            this.PayTxnTime = PayTxnTime;
        }

        public int getOPType() {
            return OPType;
        }

        public void setOPType(int OPType) {
            this.OPType = OPType;
        }

        public String getAccountLogID() {
            return AccountLogID;
        }

        public void setAccountLogID(String AccountLogID) {
            this.AccountLogID = AccountLogID;
        }

        public int getTrueMoney() {
            return TrueMoney;
        }

        public void setTrueMoney(int TrueMoney) {
            this.TrueMoney = TrueMoney;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getQueryId() {
            return queryId;
        }

        public void setQueryId(String queryId) {
            this.queryId = queryId;
        }

        public int getT0OrT1() {
            return T0OrT1;
        }

        public void setT0OrT1(int T0OrT1) {
            this.T0OrT1 = T0OrT1;
        }

        public String getSbNo() {
            return SbNo;
        }

        public void setSbNo(String SbNo) {
            this.SbNo = SbNo;
        }

        public String getBank() {
            return Bank;
        }

        public void setBank(String Bank) {
            this.Bank = Bank;
        }

        public String getCardID() {
            return CardID;
        }

        public void setCardID(String CardID) {
            this.CardID = CardID;
        }

        public String getSysPayID() {
            return SysPayID;
        }

        public void setSysPayID(String SysPayID) {
            this.SysPayID = SysPayID;
        }

        public String getAccountMoney() {
            return AccountMoney;
        }

        public void setAccountMoney(String AccountMoney) {
            this.AccountMoney = AccountMoney;
        }

        public String getPowerBillID() {
            return PowerBillID;
        }

        public void setPowerBillID(String PowerBillID) {
            this.PowerBillID = PowerBillID;
        }

        public String getInsertDate() {
            return InsertDate;
        }

        public void setInsertDate(String InsertDate) {
            this.InsertDate = InsertDate;
        }

        public int getRate() {
            return Rate;
        }

        public void setRate(int Rate) {
            this.Rate = Rate;
        }

        public int getServiceFee() {
            return ServiceFee;
        }

        public void setServiceFee(int ServiceFee) {
            this.ServiceFee = ServiceFee;
        }

        /**
         * PayMoney is returned as stored; nothing here computes it from TrueMoney, ServiceFee or
         * Rate, so any relation among them depends only on whoever sets them.
         */
        public int getPayMoney() {
            return PayMoney;
        }

        public void setPayMoney(int PayMoney) {
            this.PayMoney = PayMoney;
        }

        public List<ToCardListBeanX> getToCardList() {
            return ToCardList;
        }

        public void setToCardList(List<ToCardListBeanX> ToCardList) {
            this.ToCardList = ToCardList;
        }

        /**
         * Entries hold an int ToCardType with no range check, a free-text StatusMsg and an
         * InsertDate kept as text; an entry never filled reads ToCardType 0 and null strings.
         */
        public static class ToCardListBeanX {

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
}
