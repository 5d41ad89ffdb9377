/*
 * Holds one reply of a bank-card query as plain getter/setter beans: a Code and Msg, a Total, a
 * single card in Data and a list of cards in Rows. DataBean and RowsBean carry the same four
 * fields but are separate nested types, so a value of one cannot be stored where the other is
 * expected. Field names repeat the keys of the sample in the comment letter for letter, capital
 * first letter included.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetBankCardDetail {

  /**
   * Code : 0 Data : {"CardType":0,"Bank":"string",
   * "Tel":"string","SbNo":"string"} Msg : string Rows : [{"CardType":0,"Bank":"string",
   * "Tel":"string","SbNo":"string"}] Total : 0
   */

  private DataBean Data;
  /**
   * Total and Code are primitive ints, as is CardType in the nested beans, so each reads 0 when
   * never set and a missing value cannot be told apart from a real zero.
   */
  private int Total;
  private int Code;
  private String Msg;
  /**
   * Rows is null until set, so code that loops over it has to handle null as well as an empty
   * list.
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

  public static class DataBean {

    /**
     * CardType : 0 Bank : string Tel : string SbNo : string
     */

    private int CardType;
    private String Bank;
    private String Tel;
    private String SbNo;

    public int getCardType() {
      return CardType;
    }

    public void setCardType(int CardType) {
      this.CardType = CardType;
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
  }

  public static class RowsBean {

    /**
     * CardType : 0 Bank : string Tel : string SbNo : string
     */

    private int CardType;
    private String Bank;
    private String Tel;
    private String SbNo;

    public int getCardType() {
      return CardType;
    }

    public void setCardType(int CardType) {
      this.CardType = CardType;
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
  }
}
