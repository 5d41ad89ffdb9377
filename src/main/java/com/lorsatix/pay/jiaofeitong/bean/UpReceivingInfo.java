package com.lorsatix.pay.jiaofeitong.bean;

/**
 * Result of updating a delivery address; only Code and Msg are read.
 */
public class UpReceivingInfo {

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
