package com.lorsatix.pay.jiaofeitong.bean;

/**
 * Result of deleting a home; only Code and Msg are read.
 */
public class DeleteHomeBean {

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
