package com.lorsatix.pay.jiaofeitong.bean;

/**
 * Result of logging a spend (identity check); only Code is read.
 */
public class AddSpendLogBean {

    private int Code;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }
}
