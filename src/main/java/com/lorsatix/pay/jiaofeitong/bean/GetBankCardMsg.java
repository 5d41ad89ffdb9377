/*
 * Holds the reply of a bank-card information lookup: Code, Msg, Total, one entry in Data and a
 * list in Rows, each entry giving a card type number, bank name and card number. Its entry fields
 * are named BankCardType, BankName and BankCardNumber, unlike the CardType and Bank fields of the
 * other card beans, so values cannot be copied between them by matching names. None of its classes
 * implements Serializable.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetBankCardMsg {

  /**
   * Code : 0
   * Data : {"BankCardType":0,"BankName":"string","BankCardNumber":"string"}
   * Rows : [{"BankCardType":0,"BankName":"string","BankCardNumber":"string"}]
   * Total : 0
   */

  private DataBean Data;
  private int Total;
  private int Code;
  /**
   * Msg is not in the sample reply above and stays null when the reply does not carry it.
   */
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
   * DataBean and RowsBean repeat the same three fields as separate types; a change to one has to
   * be made in the other too, or Data and Rows stop matching.
   */
  public static class DataBean {
    /**
     * BankCardType : 0
     * BankName : string
     * BankCardNumber : string
     */

    private int BankCardType;
    private String BankName;
    private String BankCardNumber;

    public int getBankCardType() {
      return BankCardType;
    }

    public void setBankCardType(int BankCardType) {
      this.BankCardType = BankCardType;
    }

    public String getBankName() {
      return BankName;
    }

    public void setBankName(String BankName) {
      this.BankName = BankName;
    }

    public String getBankCardNumber() {
      return BankCardNumber;
    }

    public void setBankCardNumber(String BankCardNumber) {
      this.BankCardNumber = BankCardNumber;
    }
  }

  public static class RowsBean {
    /**
     * BankCardType : 0
     * BankName : string
     * BankCardNumber : string
     */

    private int BankCardType;
    private String BankName;
    private String BankCardNumber;

    public int getBankCardType() {
      return BankCardType;
    }

    public void setBankCardType(int BankCardType) {
      this.BankCardType = BankCardType;
    }

    public String getBankName() {
      return BankName;
    }

    public void setBankName(String BankName) {
      this.BankName = BankName;
    }

    public String getBankCardNumber() {
      return BankCardNumber;
    }

    public void setBankCardNumber(String BankCardNumber) {
      this.BankCardNumber = BankCardNumber;
    }
  }
}
