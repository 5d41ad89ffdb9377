/*
 * Holds the reply of a bill-list request: Code, Msg and Total, one bill in Data, and a list of
 * bills in Rows. Each bill carries identifiers, account and card details, an int Money, a Content
 * text, PayType and Status codes, an InsertDate string and a PBList of entries. Each entry has a
 * PBType code, a StatusMsg and its own InsertDate. Every class in the file implements
 * Serializable, so a whole reply, nested lists included, can go through Java serialization if the
 * List instances used are serializable. Bills under Data and under Rows are built from separate
 * but matching nested types.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; any field
 * change makes bytes serialized earlier unreadable.
 */
public class GetBillListBean implements Serializable{

  /**
   * Code : 0 Data : {"_id":"string","AgentID":"string","HomeID":"string","AccountType":0,
   * "AccountCompany":"string","Bank":"string","CardNum":"string","AccountNum":"string",
   * "AccountTrueName":"string","CardID":"string","Money":0,"Content":"string","PayType":0,
   * "Status":0,"InsertDate":"string","CenterSerial":"string","LoopID":"string",
   * "PBList":[{"PBType":0,"StatusMsg":"string","InsertDate":"string"}]} Total : 0 Msg : string
   * Rows : [{"_id":"string","AgentID":"string","HomeID":"string","AccountType":0,
   * "AccountCompany":"string","Bank":"string","CardNum":"string","AccountNum":"string",
   * "AccountTrueName":"string","CardID":"string","Money":0,"Content":"string","PayType":0,
   * "Status":0,"InsertDate":"string","CenterSerial":"string","LoopID":"string",
   * "PBList":[{"PBType":0,"StatusMsg":"string","InsertDate":"string"}]}]
   */

  private DataBean Data;
  /**
   * Unlike the card beans in GetBankCardList and GetBankCardOne, this reply has no InnerCode
   * field.
   */
  private int Total;
  private int Code;
  private String Msg;
  /**
   * Rows stays null until set, so code that loops over it has to handle a null list as well as an
   * empty one.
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
   * DataBean is the single-bill form; its PBList uses PBListBean while RowsBean uses PBListBeanX,
   * so the two bill types cannot share a list of entries.
   */
  public static class DataBean implements Serializable{

    /**
     * _id : string
     * AgentID : string
     * HomeID : string
     * AccountType : 0
     * AccountCompany : string
     * Bank : string
     * CardNum : string
     * AccountNum : string
     * AccountTrueName : string
     * CardID : string
     * Money : 0
     * Content : string
     * PayType : 0
     * Status : 0
     * InsertDate : string
     * CenterSerial : string
     * LoopID : string
     * PBList : [{"PBType":0,"StatusMsg":"string","InsertDate":"string"}]
     */

    private String _id;
    private String AgentID;
    private String HomeID;
    /**
     * AccountType, like PayType and Status below, is a bare int code with no constants defined in
     * this file, and it reads 0 when unset.
     */
    private int AccountType;
    private String AccountCompany;
    private String Bank;
    private String CardNum;
    private String AccountNum;
    private String AccountTrueName;
    private String CardID;
    /**
     * Money is an int with no unit recorded here; summing many bills as int wraps past 2147483647,
     * so large totals need a long sum.
     */
    private int Money;
    private String Content;
    private int PayType;
    private int Status;
    /**
     * InsertDate is kept as the raw string from the reply; nothing here parses it, so its format
     * is whatever the sender used.
     */
    private String InsertDate;
    private String CenterSerial;
    private String LoopID;
    /**
     * PBList is null until set; each element pairs a PBType code with a StatusMsg and the
     * InsertDate of that entry.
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
     * Nested inside DataBean, so outside code names it GetBillListBean.DataBean.PBListBean; it has
     * to stay Serializable because serialization reaches it through PBList.
     */
    public static class PBListBean implements Serializable{

      /**
       * PBType : 0
       * StatusMsg : string
       * InsertDate : string
       */

      private int PBType;
      /**
       * StatusMsg is free text, and PBType above is the int code for the entry, which reads 0 when
       * absent.
       */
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
   * RowsBean repeats every field of DataBean so each element of Rows has the same shape as Data; a
   * change to one has to be mirrored in the other.
   */
  public static class RowsBean implements Serializable{

    /**
     * _id : string
     * AgentID : string
     * HomeID : string
     * AccountType : 0
     * AccountCompany : string
     * Bank : string
     * CardNum : string
     * AccountNum : string
     * AccountTrueName : string
     * CardID : string
     * Money : 0
     * Content : string
     * PayType : 0
     * Status : 0
     * InsertDate : string
     * CenterSerial : string
     * LoopID : string
     * PBList : [{"PBType":0,"StatusMsg":"string","InsertDate":"string"}]
     */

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
     * Money here follows the same int rules as in DataBean.
     */
    private int Money;
    private String Content;
    private int PayType;
    private int Status;
    private String InsertDate;
    private String CenterSerial;
    private String LoopID;
    /**
     * This PBList holds PBListBeanX, a type distinct from DataBean's PBListBean, so an entry list
     * cannot move between a RowsBean and a DataBean unless each element is copied.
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
     * PBListBeanX repeats PBListBean field for field; it also has to stay Serializable, since
     * serializing a RowsBean walks into each element of its PBList.
     */
    public static class PBListBeanX implements Serializable{

      /**
       * PBType : 0
       * StatusMsg : string
       * InsertDate : string
       */

      private int PBType;
      private String StatusMsg;
      /**
       * InsertDate here is the entry's own date string, separate from the bill's InsertDate.
       */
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
