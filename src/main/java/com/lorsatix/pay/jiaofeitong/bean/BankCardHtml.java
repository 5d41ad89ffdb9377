/*
 * Holds the bank card page reply: Code and Msg, plus Data with a single string of HTML. The field
 * names, capitals included, are the keys in the reply.
 */
package com.lorsatix.pay.jiaofeitong.bean;

/**
 * Bank card service page (Bank/BankCardHtml). OpenHtml is the HTML that BankCardHtmlActivity shows.
 */
public class BankCardHtml {

    /**
     * Wraps the page markup; Code and Msg report the call's outcome.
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
         * Page markup as text, not an address to load.
         */
        private String OpenHtml;

        public String getOpenHtml() {
            return OpenHtml;
        }

        public void setOpenHtml(String OpenHtml) {
            this.OpenHtml = OpenHtml;
        }
    }
}
