/*
 * Carries a reply made of Total, Code and Msg plus Data and Rows slots whose types hold nothing,
 * matching the empty objects in the class comment's sample.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class VerificationCode {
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
     * DataBean and RowsBean have no fields, so any content in those parts of a reply has nowhere
     * to be stored in these classes; what remains readable is whether Data is set and the length
     * of Rows.
     */
    public static class DataBean {
    }

    public static class RowsBean {
    }
}
