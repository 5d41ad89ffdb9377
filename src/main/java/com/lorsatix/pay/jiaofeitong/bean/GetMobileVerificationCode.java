/*
 * Holds the status-only response of a request whose payload is empty. Code, Msg and Total carry
 * all the information, while Data and Rows wrap nested classes with no fields, matching the
 * sample's {} and [{}].
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetMobileVerificationCode {

    /**
     * Data : {}
     * Total : 1
     * Code : 0
     * Msg : 请求成功
     * Rows : [{}]
     */

    private DataBean Data;
    private int Total;
    private int Code;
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
     * No fields, so a filled DataBean or RowsBean holds nothing; only its presence can be checked.
     */
    public static class DataBean {
    }

    public static class RowsBean {
    }
}
