/*
 * Holds an envelope with a Total count, an int Code, a String Msg, one record in Data and a list
 * of records in Rows, where each record carries Strings such as CardNum, Bank, Mobile, CardToken,
 * PayOrderID and InsertDate, and int fields for CardType, PayOrder, Status and two money amounts.
 * Values go in through the setters and come back through the getters unchanged, with ints at 0 and
 * references at null until set. Neither this class nor its nested classes implement Serializable,
 * so writing an instance with ObjectOutputStream throws NotSerializableException.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

/**
 * The envelope fields match those of GetAcountLogList by name, but the record types are unrelated,
 * so a record from one cannot be handed to code written for the other.
 */
public class GetAcountMoney {

    private DataBean Data;
    /**
     * Total is independent of Rows; nothing keeps it equal to Rows.size(), and unset it reads 0.
     */
    private int Total;
    /**
     * Code reads 0 when unset, so a check on Code alone cannot tell an unset value from a real 0.
     */
    private int Code;
    private String Msg;
    /**
     * Rows is null until setRows is called; a caller iterating getRows() needs a null check as
     * well as an empty check.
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
     * Keeps the caller's list, not a copy, so later changes to that list show through getRows.
     */
    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    /**
     * Static nested so it can be created with no enclosing instance; its field list repeats
     * RowsBean exactly, so a change to one layout must be copied to the other.
     */
    public static class DataBean {

        private String AgentID;
        private String CardNum;
        private int CardType;
        /**
         * PayOrder is an int while PayOrderID below is a separate String; the two are stored
         * independently and nothing here links them.
         */
        private int PayOrder;
        /**
         * AccountMoney and FreezeAccountMoney are int here, whereas GetAcountLogList keeps
         * AccountMoney as a String, so moving a value between the two needs a conversion such as
         * Integer.parseInt("1500") giving 1500 or String.valueOf(1500) giving "1500".
         */
        private int AccountMoney;
        private int FreezeAccountMoney;
        /**
         * Mobile and Tel are separate String fields; nothing here checks or normalizes either.
         */
        private String Mobile;
        private int Status;
        private String CardDesc;
        private String Bank;
        private String BankAllName;
        private String Tel;
        private String SbNo;
        private String BankInsCode;
        /**
         * CardToken, TokenStart and TokenEnd are plain Strings with no format check, and nothing
         * here compares TokenStart with TokenEnd.
         */
        private String CardToken;
        private String TokenStart;
        private String TokenEnd;
        private String PayOrderID;
        private String PayTxnTime;
        /**
         * _id keeps its underscore through get_id and set_id, so bean introspection names the
         * property _id, while CardNum becomes cardNum.
         */
        private String _id;
        private String InsertDate;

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

        /**
         * Bean introspection names this property cardType; a mapper matching on field names would
         * look for CardType instead.
         */
        public int getCardType() {
            return CardType;
        }

        public void setCardType(int CardType) {
            this.CardType = CardType;
        }

        public int getPayOrder() {
            return PayOrder;
        }

        public void setPayOrder(int PayOrder) {
            this.PayOrder = PayOrder;
        }

        public int getAccountMoney() {
            return AccountMoney;
        }

        public void setAccountMoney(int AccountMoney) {
            this.AccountMoney = AccountMoney;
        }

        public int getFreezeAccountMoney() {
            return FreezeAccountMoney;
        }

        public void setFreezeAccountMoney(int FreezeAccountMoney) {
            this.FreezeAccountMoney = FreezeAccountMoney;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getCardDesc() {
            return CardDesc;
        }

        public void setCardDesc(String CardDesc) {
            this.CardDesc = CardDesc;
        }

        public String getBank() {
            return Bank;
        }

        public void setBank(String Bank) {
            this.Bank = Bank;
        }

        public String getBankAllName() {
            return BankAllName;
        }

        public void setBankAllName(String BankAllName) {
            this.BankAllName = BankAllName;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getSbNo() {
            return SbNo;
        }

        public void setSbNo(String SbNo) {
            this.SbNo = SbNo;
        }

        public String getBankInsCode() {
            return BankInsCode;
        }

        public void setBankInsCode(String BankInsCode) {
            this.BankInsCode = BankInsCode;
        }

        public String getCardToken() {
            return CardToken;
        }

        public void setCardToken(String CardToken) {
            this.CardToken = CardToken;
        }

        public String getTokenStart() {
            return TokenStart;
        }

        public void setTokenStart(String TokenStart) {
            this.TokenStart = TokenStart;
        }

        public String getTokenEnd() {
            return TokenEnd;
        }

        public void setTokenEnd(String TokenEnd) {
            this.TokenEnd = TokenEnd;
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

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getInsertDate() {
            return InsertDate;
        }

        public void setInsertDate(String InsertDate) {
            this.InsertDate = InsertDate;
        }
    }

    /**
     * Repeats DataBean's fields and accessors as a separate type used for the elements of Rows;
     * like DataBean it has no Serializable marker.
     */
    public static class RowsBean {

        private String AgentID;
        private String CardNum;
        private int CardType;
        private int PayOrder;
        /**
         * Same int amount fields as in DataBean; each tops out at 2,147,483,647, so totals across
         * many rows should be summed into a long to avoid wrapping.
         */
        private int AccountMoney;
        private int FreezeAccountMoney;
        private String Mobile;
        private int Status;
        private String CardDesc;
        private String Bank;
        private String BankAllName;
        private String Tel;
        private String SbNo;
        private String BankInsCode;
        private String CardToken;
        private String TokenStart;
        private String TokenEnd;
        /**
         * PayOrderID and PayTxnTime are Strings kept exactly as set, like every String field in
         * this class.
         */
        private String PayOrderID;
        private String PayTxnTime;
        private String _id;
        /**
         * InsertDate is a String that is never parsed here, so sorting rows by it orders text, not
         * time.
         */
        private String InsertDate;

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

        public int getCardType() {
            return CardType;
        }

        public void setCardType(int CardType) {
            this.CardType = CardType;
        }

        public int getPayOrder() {
            return PayOrder;
        }

        public void setPayOrder(int PayOrder) {
            this.PayOrder = PayOrder;
        }

        public int getAccountMoney() {
            return AccountMoney;
        }

        public void setAccountMoney(int AccountMoney) {
            this.AccountMoney = AccountMoney;
        }

        public int getFreezeAccountMoney() {
            return FreezeAccountMoney;
        }

        public void setFreezeAccountMoney(int FreezeAccountMoney) {
            this.FreezeAccountMoney = FreezeAccountMoney;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getCardDesc() {
            return CardDesc;
        }

        public void setCardDesc(String CardDesc) {
            this.CardDesc = CardDesc;
        }

        public String getBank() {
            return Bank;
        }

        public void setBank(String Bank) {
            this.Bank = Bank;
        }

        public String getBankAllName() {
            return BankAllName;
        }

        public void setBankAllName(String BankAllName) {
            this.BankAllName = BankAllName;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getSbNo() {
            return SbNo;
        }

        public void setSbNo(String SbNo) {
            this.SbNo = SbNo;
        }

        public String getBankInsCode() {
            return BankInsCode;
        }

        public void setBankInsCode(String BankInsCode) {
            this.BankInsCode = BankInsCode;
        }

        public String getCardToken() {
            return CardToken;
        }

        public void setCardToken(String CardToken) {
            this.CardToken = CardToken;
        }

        public String getTokenStart() {
            return TokenStart;
        }

        public void setTokenStart(String TokenStart) {
            this.TokenStart = TokenStart;
        }

        public String getTokenEnd() {
            return TokenEnd;
        }

        public void setTokenEnd(String TokenEnd) {
            this.TokenEnd = TokenEnd;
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

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getInsertDate() {
            return InsertDate;
        }

        /**
         * Stores the string as given, including null.
         */
        public void setInsertDate(String InsertDate) {
            this.InsertDate = InsertDate;
        }
    }
}
