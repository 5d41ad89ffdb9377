/*
 * Wraps a resale-goods listing result: Code and Msg, a Total, one record in Data and a list in
 * Rows. Each record type carries nine fields, including DownReason and StatusTime. Neither has
 * bank, card or picture-content fields or a nested entry list. Accessors only assign and return
 * fields, so the values are whatever was last set.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetMyResaleGoods {

    private DataBean Data;
    /**
     * Total is held separately and is not checked against the size of Rows.
     */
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
     * DataBean is the single-record form; RowsBean has identical fields but is a distinct type, so
     * neither can be passed where the other is expected.
     */
    public static class DataBean {

        private String ResaleGoodsID;
        private String Name;
        private int AllMoney;
        private int Status;
        /**
         * DownReason is a free String, and nothing here ties it to Status, so it may be null
         * whatever the status value is.
         */
        private String DownReason;
        private String GoodsOrderID;
        private String GoodsOrderMsg;
        /**
         * The Pic list is stored and returned by reference and is null until set.
         */
        private List<String> Pic;
        /**
         * StatusTime is an unparsed String, written through setgetStatusTime and read through
         * getStatusTime.
         */
        private String StatusTime;
        public String getResaleGoodsID() {
            return ResaleGoodsID;
        }

        public void setResaleGoodsID(String ResaleGoodsID) {
            this.ResaleGoodsID = ResaleGoodsID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getAllMoney() {
            return AllMoney;
        }

        public void setAllMoney(int AllMoney) {
            this.AllMoney = AllMoney;
        }

        public int getStatus() {
            return Status;
        }
        public String getStatusTime() {
            return StatusTime;
        }

        public void setgetStatusTime(String StatusTime) {
            this.StatusTime = StatusTime;
        }
        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getDownReason() {
            return DownReason;
        }

        public void setDownReason(String DownReason) {
            this.DownReason = DownReason;
        }

        public String getGoodsOrderID() {
            return GoodsOrderID;
        }

        public void setGoodsOrderID(String GoodsOrderID) {
            this.GoodsOrderID = GoodsOrderID;
        }

        public String getGoodsOrderMsg() {
            return GoodsOrderMsg;
        }

        public void setGoodsOrderMsg(String GoodsOrderMsg) {
            this.GoodsOrderMsg = GoodsOrderMsg;
        }

        public List<String> getPic() {
            return Pic;
        }

        public void setPic(List<String> Pic) {
            this.Pic = Pic;
        }
    }

    /**
     * RowsBean is the element type of Rows and carries the same nine fields as DataBean.
     */
    public static class RowsBean {

        private String ResaleGoodsID;
        private String Name;
        private int AllMoney;
        private int Status;
        private String DownReason;
        private String GoodsOrderID;
        private String GoodsOrderMsg;
        private List<String> Pic;
        /**
         * Here too StatusTime is set via setgetStatusTime and kept as a raw String, with no format
         * check.
         */
        private String StatusTime;

        public String getResaleGoodsID() {
            return ResaleGoodsID;
        }

        public void setResaleGoodsID(String ResaleGoodsID) {
            this.ResaleGoodsID = ResaleGoodsID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getAllMoney() {
            return AllMoney;
        }

        public void setAllMoney(int AllMoney) {
            this.AllMoney = AllMoney;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getDownReason() {
            return DownReason;
        }

        public void setDownReason(String DownReason) {
            this.DownReason = DownReason;
        }

        public String getGoodsOrderID() {
            return GoodsOrderID;
        }

        public void setGoodsOrderID(String GoodsOrderID) {
            this.GoodsOrderID = GoodsOrderID;
        }

        public String getGoodsOrderMsg() {
            return GoodsOrderMsg;
        }
        public String getStatusTime() {
            return StatusTime;
        }

        public void setgetStatusTime(String StatusTime) {
            this.StatusTime = StatusTime;
        }

        public void setGoodsOrderMsg(String GoodsOrderMsg) {
            this.GoodsOrderMsg = GoodsOrderMsg;
        }

        public List<String> getPic() {
            return Pic;
        }

        public void setPic(List<String> Pic) {
            this.Pic = Pic;
        }
    }
}
