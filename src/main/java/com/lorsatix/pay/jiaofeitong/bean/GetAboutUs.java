/*
 * Holds a reply with a status Code, a message Msg and a nested DataBean whose one field, Aboutus,
 * carries the about-us text.
 */
package com.lorsatix.pay.jiaofeitong.bean;

/**
 * The about-us text; Data.Aboutus is stored in preferences.
 */
public class GetAboutUs {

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
     * Nested because the text sits inside a Data object rather than at the top level, so it is
     * read as getData().getAboutus(), and getData() stays null while Data was never set.
     */
    public static class DataBean {

        private String Aboutus;

        public String getAboutus() {
            return Aboutus;
        }

        public void setAboutus(String Aboutus) {
            this.Aboutus = Aboutus;
        }
    }
}
