/*
 * Holds the reply for a single bank card: Code, InnerCode, Msg and Total, the card in Data, and a
 * Rows list of the same shape. Each card bean has CardType and Status as ints and CardNum, Bank,
 * Tel, SbNo, Mobile, Cvn2 and PanDate as strings, plus an _id that the sample does not list. It
 * keeps a subset of the card fields in GetBankCardList's beans, without the amounts, the two names
 * and the DefaultRefound flag, and unlike that class it does not implement Serializable.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetBankCardOne {

  /**
   * Code : 0 Data : {"CardType":0,"CardNum":"0","Bank":"0","Tel":"0","SbNo":"0","Status":0,"Mobile":"0","Cvn2":"0","PanDate":"0"}
   * InnerCode : 0 Msg : string Rows : [{"CardType":0,"CardNum":"0","Bank":"0","Tel":"0","SbNo":"0","Status":0,"Mobile":"0","Cvn2":"0","PanDate":"0"}]
   * Total : 0
   */

  private DataBean Data;
  /**
   * Total and Code are primitive, so a missing value reads 0, the same as a real zero.
   */
  private int Total;
  private int Code;
  private String Msg;
  /**
   * InnerCode sits beside Code as a second status number and also defaults to 0.
   */
  private int InnerCode;
  /**
   * Rows is null until set, not an empty list.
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
   * DataBean and RowsBean declare identical fields but are distinct types, so getData cannot
   * return a RowsBean and Rows cannot hold a DataBean.
   */
  public static class DataBean {
    /**
     * CardType : 0
     * CardNum : 0
     * Bank : 0
     * Tel : 0
     * SbNo : 0
     * Status : 0
     * Mobile : 0
     * Cvn2 : 0
     * PanDate : 0
     */

    private int CardType;
    private String CardNum;
    private String Bank;
    private String Tel;
    private String SbNo;
    /**
     * Status is declared after the strings but is an int, so it reads 0 when never set.
     */
    private int Status;
    /**
     * _id is absent from the sample above and stays null when the reply lacks it.
     */
    private String _id;
    private String Mobile;
    private String Cvn2;
    private String PanDate;

    public String getMobile() {
      return Mobile;
    }

    /**
     * The parameter is lower-case, so the bare assignment sets the field; setStatus works the same
     * way.
     */
    public void setMobile(String mobile) {
      Mobile = mobile;
    }

    public int getStatus() {
      return Status;
    }

    public void setStatus(int status) {
      Status = status;
    }

    public String get_id() {
      return _id;
    }

    public void set_id(String _id) {
      this._id = _id;
    }

    public int getCardType() {
      return CardType;
    }

    public void setCardType(int CardType) {
      this.CardType = CardType;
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

    public String getCvn2() {
      return Cvn2;
    }

    public void setCvn2(String Cvn2) {
      this.Cvn2 = Cvn2;
    }

    public String getPanDate() {
      return PanDate;
    }

    public void setPanDate(String PanDate) {
      this.PanDate = PanDate;
    }
  }

  public static class RowsBean {
    /**
     * CardType : 0
     * CardNum : 0
     * Bank : 0
     * Tel : 0
     * SbNo : 0
     * Status : 0
     * Mobile : 0
     * Cvn2 : 0
     * PanDate : 0
     */

    private int CardType;
    private String CardNum;
    private String Bank;
    private String Tel;
    private String SbNo;
    private int Status;
    /**
     * As in DataBean, _id falls outside the sample and stays null when missing.
     */
    private String _id;
    private String Mobile;
    private String Cvn2;
    private String PanDate;

    public String getMobile() {
      return Mobile;
    }

    public void setMobile(String mobile) {
      Mobile = mobile;
    }

    public int getStatus() {
      return Status;
    }

    public void setStatus(int status) {
      Status = status;
    }

    public String get_id() {
      return _id;
    }

    public void set_id(String _id) {
      this._id = _id;
    }

    public int getCardType() {
      return CardType;
    }

    public void setCardType(int CardType) {
      this.CardType = CardType;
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

    public String getCvn2() {
      return Cvn2;
    }

    public void setCvn2(String Cvn2) {
      this.Cvn2 = Cvn2;
    }

    public String getPanDate() {
      return PanDate;
    }

    public void setPanDate(String PanDate) {
      this.PanDate = PanDate;
    }
  }
}
