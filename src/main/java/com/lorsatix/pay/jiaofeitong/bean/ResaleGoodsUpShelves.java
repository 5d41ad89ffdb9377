/*
 * Holds just a numeric Code and a Msg text; the setters' lowercase parameters assign the
 * capitalized fields directly.
 */
package com.lorsatix.pay.jiaofeitong.bean;

public class ResaleGoodsUpShelves {

    private int Code;
    private String Msg;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }
}
