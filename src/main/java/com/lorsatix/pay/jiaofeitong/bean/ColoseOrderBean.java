/*
 * Holds only an int Code and a String Msg. When unset, Code reads 0 and Msg reads null.
 */
package com.lorsatix.pay.jiaofeitong.bean;

/**
 * 三方定单管理 关闭定单
 */

public class ColoseOrderBean {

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
