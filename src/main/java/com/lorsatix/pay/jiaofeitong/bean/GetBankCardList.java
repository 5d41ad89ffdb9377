/*
 * Carries the reply of a bank-card list request: one card in Data, many in Rows, plus Code,
 * InnerCode, Msg and Total. It also defines int codes for a pay-type classification. The outer
 * class and both nested beans implement Serializable, so an instance can go whole through Java
 * serialization as long as the List placed in Rows is serializable too. Each card bean holds
 * SpentAmount, DailyAmount and EachAmount as ints, strings such as CardNum, Bank, Tel, SbNo, Cvn2,
 * PanDate, ChineseName and EnglishName, a DefaultRefound flag, and _id and Mobile, which the
 * sample in the comment does not list.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and bytes written under the old shape then fail to read back.
 */
public class GetBankCardList implements Serializable{
  /**
   * This key and the pay-type codes below are static, so they belong to the class, are shared by
   * every reader and are left out when an instance is serialized.
   */
  public static String PAY_TYPE = "payDKType";
  /**
   * The codes run 0 to 4 with no two equal; 0 is described as covering all categories, while 1 to
   * 4 each name a single one.
   */
  public static int ALL_PAY_TYPE = 0;//所有支付类别
  public static int CARD_TO_CARD = 1;//用于卡对卡支付
  public static int LIFE_PAY_OR_CHARGE = 2;//用于生活和充值支付
  public static int VIRTUAL_GOODS = 3;//用于虚拟商品支付
  public static int PRESENT_OR_COMMISSION = 4;//用于礼金或者佣金
  /**
   * Code : 0 Data : {"SpentAmount":0,"DailyAmount":0,"EachAmount":0,"Status":0,
   * "CardType":0,"CardNum":"0","Bank":"0","Tel":"0","SbNo":"0","Cvn2":"0","PanDate":"0",
   * "ChineseName":"0","EnglishName":"0","DefaultRefound":false} InnerCode : 0 Msg : string Rows : [{"SpentAmount":0,
   * "DailyAmount":0,"EachAmount":0,"Status":0,"CardType":0,"CardNum":"0","Bank":"0","Tel":"0",
   * "SbNo":"0","Cvn2":"0","PanDate":"0","ChineseName":"0","EnglishName":"0","DefaultRefound":false}]
   * Total : 0
   */

  private DataBean Data;
  private int Total;
  private int Code;
  private String Msg;
  /**
   * InnerCode is a second int status beside Code and, like Code, reads 0 when the reply omits it.
   */
  private int InnerCode;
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
   * DataBean and RowsBean are field-for-field copies with separate types, so code that handles
   * both has to be written twice or copy fields across.
   */
  public static class DataBean implements Serializable{

    /**
     * SpentAmount : 0 DailyAmount : 0 EachAmount : 0 Status : 0 CardType : 0 CardNum : 0 Bank : 0
     * Tel : 0 SbNo : 0 Cvn2 : 0 PanDate : 0 ChineseName : 0 EnglishName : 0 DefaultRefound : false
     */

    private int SpentAmount;
    /**
     * SpentAmount, DailyAmount and EachAmount are ints with no unit recorded here; any sum of them
     * computed as int wraps once it passes 2147483647.
     */
    private int DailyAmount;
    private int EachAmount;
    private int Status;
    private int CardType;
    private String CardNum;
    private String Bank;
    private String Tel;
    private String SbNo;
    private String Cvn2;
    private String PanDate;
    private String ChineseName;
    private String EnglishName;
    /**
     * DefaultRefound is a primitive boolean, read through isDefaultRefound, and is false when
     * never set.
     */
    private boolean DefaultRefound;
    /**
     * _id and Mobile are extra to the sample above; they stay null when the reply lacks them,
     * unlike the int fields, which stay 0.
     */
    private String _id;
    private String Mobile;

    public String getMobile() {
      return Mobile;
    }

    /**
     * The parameter is lower-case, so the bare assignment still targets the field Mobile;
     * setStatus works the same way.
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

    public int getEachAmount() {
      return EachAmount;
    }

    public void setEachAmount(int EachAmount) {
      this.EachAmount = EachAmount;
    }

    public int getDailyAmount() {
      return DailyAmount;
    }

    public void setDailyAmount(int DailyAmount) {
      this.DailyAmount = DailyAmount;
    }

    public int getSpentAmount() {
      return SpentAmount;
    }

    public void setSpentAmount(int SpentAmount) {
      this.SpentAmount = SpentAmount;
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

    public String getChineseName() {
      return ChineseName;
    }

    public void setChineseName(String ChineseName) {
      this.ChineseName = ChineseName;
    }

    public String getEnglishName() {
      return EnglishName;
    }

    public void setEnglishName(String EnglishName) {
      this.EnglishName = EnglishName;
    }

    public boolean isDefaultRefound() {
      return DefaultRefound;
    }

    public void setDefaultRefound(boolean DefaultRefound) {
      this.DefaultRefound = DefaultRefound;
    }
  }

  /**
   * Rows elements use this type, so it has to stay Serializable; otherwise serializing a
   * GetBankCardList with a non-empty Rows throws NotSerializableException.
   */
  public static class RowsBean implements Serializable{

    /**
     * SpentAmount : 0 DailyAmount : 0 EachAmount : 0 Status : 0 CardType : 0 CardNum : 0 Bank : 0
     * Tel : 0 SbNo : 0 Cvn2 : 0 PanDate : 0 ChineseName : 0 EnglishName : 0 DefaultRefound : false
     */

    private int SpentAmount;
    private int DailyAmount;
    private int EachAmount;
    private int Status;
    private int CardType;
    private String CardNum;
    private String Bank;
    private String Tel;
    private String SbNo;
    private String Cvn2;
    private String PanDate;
    private String ChineseName;
    private String EnglishName;
    private boolean DefaultRefound;
    /**
     * As in DataBean, _id and Mobile fall outside the sample and stay null when absent.
     */
    private String _id;
    private String Mobile;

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

    public int getEachAmount() {
      return EachAmount;
    }

    public void setEachAmount(int EachAmount) {
      this.EachAmount = EachAmount;
    }

    public int getDailyAmount() {
      return DailyAmount;
    }

    public void setDailyAmount(int DailyAmount) {
      this.DailyAmount = DailyAmount;
    }

    public int getSpentAmount() {
      return SpentAmount;
    }

    public void setSpentAmount(int SpentAmount) {
      this.SpentAmount = SpentAmount;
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

    public String getChineseName() {
      return ChineseName;
    }

    public void setChineseName(String ChineseName) {
      this.ChineseName = ChineseName;
    }

    public String getEnglishName() {
      return EnglishName;
    }

    public void setEnglishName(String EnglishName) {
      this.EnglishName = EnglishName;
    }

    public boolean isDefaultRefound() {
      return DefaultRefound;
    }

    public void setDefaultRefound(boolean DefaultRefound) {
      this.DefaultRefound = DefaultRefound;
    }
  }
}
