/*
 * Wraps a result of Code, Msg, Total, one record in Data and a list in Rows. DataBean and RowsBean
 * carry the same eighteen fields: string identifiers such as _id, AgentID, HomeID, CenterSerial
 * and LoopID, account and card strings, int AccountType, Money, PayType and Status, and a nested
 * PBList. Each record type nests its own entry type, PBListBean or PBListBeanX, so lists cannot
 * move between them without copying. Accessors only assign and return fields, with no checks or
 * copies.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetPowerBillFirst {

    private DataBean Data;
    /**
     * Total is stored apart from Rows, and no code here keeps it equal to the list size.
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

    /**
     * DataBean holds one record. It is neither a subtype nor a supertype of RowsBean, although
     * their fields match.
     */
    public static class DataBean {

        /**
         * _id is read and written through get_id and set_id, which keep the leading underscore in
         * the accessor names.
         */
        private String _id;
        /**
         * AgentID and HomeID are stored as given; nothing here checks that they are non-null or
         * non-empty.
         */
        private String AgentID;
        private String HomeID;
        /**
         * AccountType, PayType and Status are bare ints. This class defines no allowed values and
         * checks none, and an unset one reads as 0.
         */
        private int AccountType;
        private String AccountCompany;
        private String Bank;
        private String CardNum;
        /**
         * CardNum, AccountNum and CardID are Strings, so leading zeros and long digit runs survive
         * as given; converting them to numbers could lose both.
         */
        private String AccountNum;
        private String AccountTrueName;
        private String CardID;
        /**
         * Money is an int with no unit or sign check. It cannot hold a value above
         * Integer.MAX_VALUE, and a missing value reads as 0.
         */
        private int Money;
        private String Content;
        private int PayType;
        private int Status;
        /**
         * InsertDate is an unparsed String, so compare or sort dates only after parsing.
         */
        private String InsertDate;
        private String CenterSerial;
        /**
         * CenterSerial and LoopID are plain Strings held without any format check.
         */
        private String LoopID;
        /**
         * PBList is null until set, and the getter returns the stored list itself, so a caller
         * that modifies it changes this record.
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

        public void setPBList(List<PBListBean> PBList) {
            this.PBList = PBList;
        }

        /**
         * PBListBean is one entry of a DataBean's PBList: an int PBType, a StatusMsg string and an
         * InsertDate string, none of them validated.
         */
        public static class PBListBean {

            private int PBType;
            private String StatusMsg;
            private String InsertDate;

            public int getPBType() {
                return PBType;
            }

            public void setPBType(int PBType) {
                this.PBType = PBType;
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
     * RowsBean is the list-element form of DataBean with the same fields. Its PBList holds
     * PBListBeanX instead of PBListBean.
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
        private int Money;
        private String Content;
        private int PayType;
        private int Status;
        private String InsertDate;
        private String CenterSerial;
        private String LoopID;
        /**
         * A field added to or removed from this class but not from DataBean makes the single and
         * list forms of a record differ.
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

        public void setPBList(List<PBListBeanX> PBList) {
            this.PBList = PBList;
        }

        /**
         * PBListBeanX matches PBListBean field for field but is a separate type, so code that
         * reads both kinds of list needs one path per type.
         */
        public static class PBListBeanX {

            private int PBType;
            private String StatusMsg;
            private String InsertDate;

            public int getPBType() {
                return PBType;
            }

            public void setPBType(int PBType) {
                this.PBType = PBType;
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
