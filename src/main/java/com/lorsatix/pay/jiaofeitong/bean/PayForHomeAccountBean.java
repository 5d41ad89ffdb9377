/*
 * Holds a home-account payment result: Code, Msg and Total, one DataBean in Data and a list of
 * RowsBean in Rows. DataBean and RowsBean carry the same eighteen fields. These cover agent, home
 * and account identifiers, card and bank text, an int Money, int PayType and Status codes, an
 * InsertDate string, and a PBList of status entries. Each status entry type has three fields: an
 * int PBType, an InsertDate string and a StatusMsg. The outer class, DataBean and PBListBean
 * implement Serializable, while RowsBean and PBListBeanX do not.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance works while Rows is null or empty. Once Rows holds a RowsBean
 * it throws NotSerializableException, because that element type is not Serializable. No
 * serialVersionUID is declared either, so changing the fields changes the derived one.
 */
public class PayForHomeAccountBean implements Serializable {

    private DataBean Data;
    /**
     * Total is never computed from Rows, so it may not match the number of rows actually held.
     */
    private int Total;
    private int Code;
    private String Msg;
    /**
     * Rows stays null until setRows runs.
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
     * The caller's list is stored by reference. Edits to it after this call change what getRows
     * returns.
     */
    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    /**
     * DataBean is Serializable and so is its nested PBListBean. The Data branch can therefore be
     * serialized whenever its PBList implementation is serializable.
     */
    public static class DataBean implements Serializable {

        private String _id;
        private String AgentID;
        private String HomeID;
        /**
         * AccountType, PayType and Status are raw ints with no named constants here. What each
         * value means is decided entirely by the code that reads them.
         */
        private int AccountType;
        private String AccountCompany;
        private String Bank;
        /**
         * CardNum, AccountNum and CardID are Strings, so leading zeros and non-digit characters
         * survive unchanged.
         */
        private String CardNum;
        private String AccountNum;
        private String AccountTrueName;
        private String CardID;
        /**
         * Money is an int, so it cannot store fractional amounts or anything beyond
         * Integer.MAX_VALUE. It reads 0 when never set.
         */
        private int Money;
        private String Content;
        private int PayType;
        private int Status;
        /**
         * InsertDate is text and is not parsed here, so a malformed date only surfaces in whatever
         * code reads it.
         */
        private String InsertDate;
        private String CenterSerial;
        private String LoopID;
        /**
         * PBList entries keep the order of the list they were set with, since nothing sorts them.
         * Each entry has its own InsertDate, separate from this record's InsertDate.
         */
        private List<PBListBean> PBList;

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

        public String getHomeID() {
            return HomeID;
        }

        public void setHomeID(String HomeID) {
            this.HomeID = HomeID;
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

        public String getBank() {
            return Bank;
        }

        public void setBank(String Bank) {
            this.Bank = Bank;
        }

        public String getCardNum() {
            return CardNum;
        }

        public void setCardNum(String CardNum) {
            this.CardNum = CardNum;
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

        public String getCardID() {
            return CardID;
        }

        public void setCardID(String CardID) {
            this.CardID = CardID;
        }

        public int getMoney() {
            return Money;
        }

        public void setMoney(int Money) {
            this.Money = Money;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public int getPayType() {
            return PayType;
        }

        public void setPayType(int PayType) {
            this.PayType = PayType;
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

        public List<PBListBean> getPBList() {
            return PBList;
        }

        /**
         * Stores the list reference as given, so the caller and this bean share one list.
         */
        public void setPBList(List<PBListBean> PBList) {
            this.PBList = PBList;
        }

        /**
         * A Serializable status entry that pairs an int PBType with StatusMsg text and its own
         * InsertDate.
         */
        public static class PBListBean implements Serializable {

            private int PBType;
            private String InsertDate;
            private String StatusMsg;

            public int getPBType() {
                return PBType;
            }

            public void setPBType(int PBType) {
                this.PBType = PBType;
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
     * RowsBean has the same eighteen fields as DataBean but is not Serializable. Its PBList holds
     * PBListBeanX instead of PBListBean, so status lists cannot move between the two without
     * copying each entry.
     */
    public static class RowsBean {

        private String _id;
        private String AgentID;
        private String HomeID;
        private int AccountType;
        private String AccountCompany;
        private String Bank;
        private String CardNum;
        private String AccountNum;
        private String AccountTrueName;
        private String CardID;
        /**
         * Same int Money as in DataBean: no fractions, and 0 when unset.
         */
        private int Money;
        private String Content;
        private int PayType;
        private int Status;
        private String InsertDate;
        private String CenterSerial;
        private String LoopID;
        /**
         * Typed to PBListBeanX, so a DataBean's PBList cannot be assigned here directly.
         */
        private List<PBListBeanX> PBList;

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

        public String getHomeID() {
            return HomeID;
        }

        public void setHomeID(String HomeID) {
            this.HomeID = HomeID;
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

        public String getBank() {
            return Bank;
        }

        public void setBank(String Bank) {
            this.Bank = Bank;
        }

        public String getCardNum() {
            return CardNum;
        }

        public void setCardNum(String CardNum) {
            this.CardNum = CardNum;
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

        public String getCardID() {
            return CardID;
        }

        public void setCardID(String CardID) {
            this.CardID = CardID;
        }

        public int getMoney() {
            return Money;
        }

        public void setMoney(int Money) {
            this.Money = Money;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public int getPayType() {
            return PayType;
        }

        public void setPayType(int PayType) {
            this.PayType = PayType;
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

        public List<PBListBeanX> getPBList() {
            return PBList;
        }

        /**
         * Keeps the caller's list reference rather than a copy.
         */
        public void setPBList(List<PBListBeanX> PBList) {
            this.PBList = PBList;
        }

        /**
         * A field-for-field duplicate of PBListBean that does not implement Serializable.
         */
        public static class PBListBeanX {

            private int PBType;
            private String InsertDate;
            private String StatusMsg;

            public int getPBType() {
                return PBType;
            }

            public void setPBType(int PBType) {
                this.PBType = PBType;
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

            /**
             * Stores the text as given, including null.
             */
            public void setStatusMsg(String StatusMsg) {
                this.StatusMsg = StatusMsg;
            }
        }
    }
}
