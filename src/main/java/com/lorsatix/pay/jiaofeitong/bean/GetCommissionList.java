/*
 * Holds a status block (Total, Code, Msg, InnerCode) alongside a single DataBean record and a Rows
 * list of RowsBean records of the same shape. Callers fill it through the setters and read it back
 * through the getters. No method checks, derives or copies anything, so every value comes out
 * exactly as it went in. The two nested record types carry the same eleven fields but are separate
 * classes, so a change to one does not carry over to the other.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetCommissionList {
    /**
     * The field names keep their leading capitals and carry no renaming annotations. Anything that
     * fills this class by field name must therefore use keys spelled exactly this way.
     */
    private DataBean Data;
    /**
     * Total is an int, so it is 0 until set. A 0 read back here cannot be told apart from a value
     * that was never provided.
     */
    private int Total;
    private int Code;
    private String Msg;
    private int InnerCode;
    /**
     * Holds whatever list reference was passed to setRows and is null until then. An unset list
     * (null) and an empty one are different cases, and callers iterating it must handle both.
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
     * Single-record counterpart of RowsBean with identical fields. It is a static nested class, so
     * instances exist without an enclosing GetCommissionList.
     */
    public static class DataBean {
        /**
         * InsertDate is kept as a raw String with no parsing or format check. Ordering records by
         * it compares text unless the caller parses it first.
         */
        private String InsertDate;
        private String AgentID;
        /**
         * Money, PreMoney, PostMoney and the three type fields are int. They hold only whole
         * values and read as 0 when never set.
         */
        private int Money;
        private String BankAccountLogID;
        private String Content;
        private int PreMoney;
        private int PostMoney;
        private int PayType;
        private int PayTrueType;
        private int MoneyType;
        /**
         * PayTypeDes is a separate string and is not derived from PayType. The two agree only as
         * far as whoever sets them keeps them in step.
         */
        private String PayTypeDes;

        public String getInsertDate() {
            return InsertDate;
        }

        public void setInsertDate(String InsertDate) {
            this.InsertDate = InsertDate;
        }

        public String getAgentID() {
            return AgentID;
        }

        public void setAgentID(String AgentID) {
            this.AgentID = AgentID;
        }

        public int getMoney() {
            return Money;
        }

        public void setMoney(int Money) {
            this.Money = Money;
        }

        public String getBankAccountLogID() {
            return BankAccountLogID;
        }

        public void setBankAccountLogID(String BankAccountLogID) {
            this.BankAccountLogID = BankAccountLogID;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public int getPreMoney() {
            return PreMoney;
        }

        public void setPreMoney(int PreMoney) {
            this.PreMoney = PreMoney;
        }

        public int getPostMoney() {
            return PostMoney;
        }

        public void setPostMoney(int PostMoney) {
            this.PostMoney = PostMoney;
        }

        public int getPayType() {
            return PayType;
        }

        public void setPayType(int PayType) {
            this.PayType = PayType;
        }

        public int getPayTrueType() {
            return PayTrueType;
        }

        public void setPayTrueType(int PayTrueType) {
            this.PayTrueType = PayTrueType;
        }

        public int getMoneyType() {
            return MoneyType;
        }

        public void setMoneyType(int MoneyType) {
            this.MoneyType = MoneyType;
        }

        public String getPayTypeDes() {
            return PayTypeDes;
        }

        public void setPayTypeDes(String PayTypeDes) {
            this.PayTypeDes = PayTypeDes;
        }
    }

    /**
     * One entry of the Rows list. Its fields and accessors mirror DataBean one for one, so a field
     * added to one type must also be added to the other wherever both need to carry it.
     */
    public static class RowsBean {
        private String InsertDate;
        private String AgentID;
        /**
         * The same int default applies as in DataBean: an entry whose Money was never set reports
         * 0, not an absent value.
         */
        private int Money;
        private String BankAccountLogID;
        private String Content;
        private int PreMoney;
        private int PostMoney;
        private int PayType;
        private int PayTrueType;
        private int MoneyType;
        private String PayTypeDes;

        public String getInsertDate() {
            return InsertDate;
        }

        public void setInsertDate(String InsertDate) {
            this.InsertDate = InsertDate;
        }

        public String getAgentID() {
            return AgentID;
        }

        public void setAgentID(String AgentID) {
            this.AgentID = AgentID;
        }

        public int getMoney() {
            return Money;
        }

        public void setMoney(int Money) {
            this.Money = Money;
        }

        public String getBankAccountLogID() {
            return BankAccountLogID;
        }

        public void setBankAccountLogID(String BankAccountLogID) {
            this.BankAccountLogID = BankAccountLogID;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public int getPreMoney() {
            return PreMoney;
        }

        public void setPreMoney(int PreMoney) {
            this.PreMoney = PreMoney;
        }

        public int getPostMoney() {
            return PostMoney;
        }

        public void setPostMoney(int PostMoney) {
            this.PostMoney = PostMoney;
        }

        public int getPayType() {
            return PayType;
        }

        public void setPayType(int PayType) {
            this.PayType = PayType;
        }

        public int getPayTrueType() {
            return PayTrueType;
        }

        public void setPayTrueType(int PayTrueType) {
            this.PayTrueType = PayTrueType;
        }

        public int getMoneyType() {
            return MoneyType;
        }

        public void setMoneyType(int MoneyType) {
            this.MoneyType = MoneyType;
        }

        public String getPayTypeDes() {
            return PayTypeDes;
        }

        public void setPayTypeDes(String PayTypeDes) {
            this.PayTypeDes = PayTypeDes;
        }
    }
}
