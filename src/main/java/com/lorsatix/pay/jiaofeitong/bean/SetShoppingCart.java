package com.lorsatix.pay.jiaofeitong.bean;

/**
 * Result of changing the cart (Goods/SetShoppingCart); Total is the cart's goods count.
 */
public class SetShoppingCart {

    private int Total;
    private int Code;
    private String Msg;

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
}
