/*
 * Holds a reply in which, unlike the object-typed replies beside it, Data is a bare string and
 * Rows is a list of strings, as the class comment's sample shows. Fields have plain accessors; the
 * ints start at 0 and the rest at null until set.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class UserPwdBean {
    /**
     * Data :
     * Total : 0
     * Code : 0
     * Msg :
     * Rows : []
     */
    private String Data;
    private int Total;
    private int Code;
    private String Msg;
    private List<String> Rows;

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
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

    public List<String> getRows() {
        return Rows;
    }

    public void setRows(List<String> Rows) {
        this.Rows = Rows;
    }
}
