/*
 * Holds the reply to adding a home: Code, Msg and a nested Data that carries only the new home's
 * _id. The field names, with their capitals and the leading underscore, are the JSON keys the
 * reply is read by.
 */
package com.lorsatix.pay.jiaofeitong.bean;

/**
 * Result of adding a home; Data carries the new home's _id.
 */
public class AddHomeBean {

    /**
     * Holds the new home's _id; Code and Msg report whether the add worked.
     */
    private DataBean Data;
    private int Code;
    private String Msg;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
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

    public static class DataBean {

        /**
         * The id the reply gives to the newly added home.
         */
        private String _id;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
