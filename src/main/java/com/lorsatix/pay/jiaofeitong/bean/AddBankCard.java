package com.lorsatix.pay.jiaofeitong.bean;

/**
 * Result of adding a bank card (Bank/AddBankCard); only Code and Msg are read.
 */
public class AddBankCard {

    private int Code;
    private String Msg;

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
}
