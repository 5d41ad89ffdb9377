/*
 * Holds a result made of a numeric Code, a Msg text, a Total count, one record in Data and a list
 * in Rows. Since both record classes declare no fields, only Code, Msg and Total carry values.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class SetNameAndCardId {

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
     * Empty, so a DataBean instance holds nothing beyond whether Data is null or not.
     */
    public static class DataBean {
    }

    public static class RowsBean {
    }
}
