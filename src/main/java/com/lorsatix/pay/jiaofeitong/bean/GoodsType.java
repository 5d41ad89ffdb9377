/*
 * Maps the goods-type reply: Code and Msg give the status, and each RowsBean pairs a numeric Type
 * with its TypeName label.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

/**
 * The mall's goods types.
 */
public class GoodsType {

    private int Code;
    private String Msg;
    /**
     * Stays null when the reply has no Rows key.
     */
    private List<RowsBean> Rows;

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
     * One goods type; Type is sent back as GoodsType.
     */
    public static class RowsBean {

        /**
         * Types are told apart by this int; TypeName is only the label paired with it.
         */
        private int Type;
        private String TypeName;

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }
    }
}
