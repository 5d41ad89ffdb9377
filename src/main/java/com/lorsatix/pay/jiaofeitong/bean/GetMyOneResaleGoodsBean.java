/*
 * Wraps one resale-goods result in mutable fields: Code, Msg and InnerCode, a Total, a single
 * record in Data and a list of records in Rows. DataBean and RowsBean carry the same thirteen
 * fields. Each nests its own status-entry type, so entries from one cannot go into the other's
 * list without copying. Every accessor only reads or writes a field, with no validation,
 * defaulting or copying, so the object holds exactly what was last assigned to it.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

/**
 * Int fields start at 0 and object fields at null until set, so an absent Code or Total cannot be
 * told apart from a zero one. Check Data and Rows for null before use.
 */
public class GetMyOneResaleGoodsBean {

    private DataBean Data;
    /**
     * Total is stored apart from Rows, and nothing here keeps it equal to Rows.size().
     */
    private int Total;
    private int Code;
    private String Msg;
    /**
     * InnerCode is a second integer code kept beside Code; this class interprets neither.
     */
    private int InnerCode;
    /**
     * getRows returns the same list object that setRows received, so a caller that adds or removes
     * elements changes what this object reports.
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

    public int getInnerCode() {
        return InnerCode;
    }

    public void setInnerCode(int InnerCode) {
        this.InnerCode = InnerCode;
    }

    public List<RowsBean> getRows() {
        return Rows;
    }

    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    /**
     * DataBean holds one record. Its fields match RowsBean one for one, but the two types are
     * unrelated, so code that handles both must convert between them or handle each separately.
     */
    public static class DataBean {

        private String ResaleGoodsID;
        private String Name;
        /**
         * AllMoney and Status are plain ints with no unit or range check, and a value that was
         * never set reads as 0.
         */
        private int AllMoney;
        private int Status;
        private String GoodsOrderID;
        private String Bank;
        private String SbNo;
        private String CardNum;
        private String GoodsOrderMsg;
        private String RefoundBankAccountID;
        /**
         * Pic and PicContent are two separate string lists with no link between them, so nothing
         * here guarantees equal sizes or matching positions.
         */
        private List<String> Pic;
        /**
         * This list is null until set; the getter does not substitute an empty list, so check for
         * null before iterating.
         */
        private List<ListGoodsOrderMsgBean> ListGoodsOrderMsg;
        private List<String> PicContent;

        public String getResaleGoodsID() {
            return ResaleGoodsID;
        }

        public void setResaleGoodsID(String ResaleGoodsID) {
            this.ResaleGoodsID = ResaleGoodsID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getAllMoney() {
            return AllMoney;
        }

        public void setAllMoney(int AllMoney) {
            this.AllMoney = AllMoney;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getGoodsOrderID() {
            return GoodsOrderID;
        }

        public void setGoodsOrderID(String GoodsOrderID) {
            this.GoodsOrderID = GoodsOrderID;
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

        public String getCardNum() {
            return CardNum;
        }

        public void setCardNum(String CardNum) {
            this.CardNum = CardNum;
        }

        public String getGoodsOrderMsg() {
            return GoodsOrderMsg;
        }

        public void setGoodsOrderMsg(String GoodsOrderMsg) {
            this.GoodsOrderMsg = GoodsOrderMsg;
        }

        public String getRefoundBankAccountID() {
            return RefoundBankAccountID;
        }

        public void setRefoundBankAccountID(String RefoundBankAccountID) {
            this.RefoundBankAccountID = RefoundBankAccountID;
        }

        public List<String> getPic() {
            return Pic;
        }

        public void setPic(List<String> Pic) {
            this.Pic = Pic;
        }

        public List<ListGoodsOrderMsgBean> getListGoodsOrderMsg() {
            return ListGoodsOrderMsg;
        }

        public void setListGoodsOrderMsg(List<ListGoodsOrderMsgBean> ListGoodsOrderMsg) {
            this.ListGoodsOrderMsg = ListGoodsOrderMsg;
        }

        public List<String> getPicContent() {
            return PicContent;
        }

        public void setPicContent(List<String> PicContent) {
            this.PicContent = PicContent;
        }

        /**
         * ListGoodsOrderMsgBean holds one entry: a numeric Status, a StatusMsg string and an
         * InsertDate kept as an unparsed String. Sorting entries by InsertDate as a String
         * compares characters, not times.
         */
        public static class ListGoodsOrderMsgBean {

            private int Status;
            private String StatusMsg;
            private String InsertDate;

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

            public String getInsertDate() {
                return InsertDate;
            }

            public void setInsertDate(String InsertDate) {
                this.InsertDate = InsertDate;
            }
        }
    }

    /**
     * RowsBean is the list-element counterpart of DataBean, with the same fields, except that its
     * entry list uses ListGoodsOrderMsgBeanX rather than ListGoodsOrderMsgBean.
     */
    public static class RowsBean {

        private String ResaleGoodsID;
        private String Name;
        private int AllMoney;
        private int Status;
        private String GoodsOrderID;
        private String Bank;
        private String SbNo;
        /**
         * SbNo and CardNum are Strings, so leading zeros and long digit runs stay exactly as
         * given.
         */
        private String CardNum;
        private String GoodsOrderMsg;
        private String RefoundBankAccountID;
        private List<String> Pic;
        private List<ListGoodsOrderMsgBeanX> ListGoodsOrderMsg;
        private List<String> PicContent;

        public String getResaleGoodsID() {
            return ResaleGoodsID;
        }

        public void setResaleGoodsID(String ResaleGoodsID) {
            this.ResaleGoodsID = ResaleGoodsID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getAllMoney() {
            return AllMoney;
        }

        public void setAllMoney(int AllMoney) {
            this.AllMoney = AllMoney;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getGoodsOrderID() {
            return GoodsOrderID;
        }

        public void setGoodsOrderID(String GoodsOrderID) {
            this.GoodsOrderID = GoodsOrderID;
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

        public String getCardNum() {
            return CardNum;
        }

        public void setCardNum(String CardNum) {
            this.CardNum = CardNum;
        }

        public String getGoodsOrderMsg() {
            return GoodsOrderMsg;
        }

        public void setGoodsOrderMsg(String GoodsOrderMsg) {
            this.GoodsOrderMsg = GoodsOrderMsg;
        }

        public String getRefoundBankAccountID() {
            return RefoundBankAccountID;
        }

        public void setRefoundBankAccountID(String RefoundBankAccountID) {
            this.RefoundBankAccountID = RefoundBankAccountID;
        }

        public List<String> getPic() {
            return Pic;
        }

        public void setPic(List<String> Pic) {
            this.Pic = Pic;
        }

        public List<ListGoodsOrderMsgBeanX> getListGoodsOrderMsg() {
            return ListGoodsOrderMsg;
        }

        public void setListGoodsOrderMsg(List<ListGoodsOrderMsgBeanX> ListGoodsOrderMsg) {
            this.ListGoodsOrderMsg = ListGoodsOrderMsg;
        }

        public List<String> getPicContent() {
            return PicContent;
        }

        public void setPicContent(List<String> PicContent) {
            this.PicContent = PicContent;
        }

        /**
         * ListGoodsOrderMsgBeanX declares the same three fields as ListGoodsOrderMsgBean in a
         * different order. Field order does not change how any accessor behaves.
         */
        public static class ListGoodsOrderMsgBeanX {

            private String StatusMsg;
            private String InsertDate;
            private int Status;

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
}
