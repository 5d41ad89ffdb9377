/*
 * Maps the reply that hands out a new request token: Code and Msg give the status, and the nested
 * DataBean holds the Token string.
 */
package com.lorsatix.pay.jiaofeitong.bean;

/**
 * A new request token; Data.Token is stored in preferences.
 */
public class Token {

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

    /**
     * Nested, so the token is reached as getData().getToken(); getData() is null while Data was
     * never set.
     */
    public static class DataBean {

        private String Token;

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }
    }
}
