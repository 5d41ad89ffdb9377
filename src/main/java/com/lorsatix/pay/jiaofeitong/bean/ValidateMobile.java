/*
 * Holds a reply whose status lives in Total, Code and Msg, while Data and Rows are typed as empty
 * classes.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class ValidateMobile {
    /**
     * Data : {}
     * Total : 0
     * Code : 0
     * Msg :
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
     * DataBean and RowsBean declare no fields, so an instance carries no content; all that can be
     * read from them is whether Data is null and how many entries Rows has.
     */
    public static class DataBean {
    }

    public static class RowsBean {
    }
}
