/*
 * Holds a fee-rate result as plain mutable data: an int Code with a Msg string, an int Total, one
 * DataBean in Data and a list of RowsBean entries in Rows. Every method only reads or writes one
 * field, so nothing checks, computes or links the values. A Code read back does not clear or fill
 * Data or Rows. The setters keep the references they are given.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetFeeRate {

    private DataBean Data;
    /**
     * Total is stored as given and is never compared with Rows.size(). An unset Total reads 0 even
     * when Rows holds entries.
     */
    private int Total;
    /**
     * Code and Msg are set separately, so a Code can sit beside a null Msg. Code reads 0 until
     * setCode runs.
     */
    private int Code;
    private String Msg;
    /**
     * Rows stays null until setRows runs, so code that loops over it has to handle null as well as
     * an empty list. The list passed in is kept by reference and is not copied.
     */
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
     * DataBean and RowsBean declare the same seven fields but are separate types. One cannot be
     * stored where the other is expected without copying each field across.
     */
    public static class DataBean {

        private String AgentID;
        private int FeeType;
        /**
         * Fee is a Number while MaxFee and ServiceFee are int, so only Fee can carry a fraction. A
         * Double 0.6 gives doubleValue() 0.6 but intValue() 0, so pick the conversion before
         * comparing it with MaxFee.
         */
        private Number Fee;
        private int MaxFee;
        private int ServiceFee;
        private String _id;
        private String InsertDate;

        public String getAgentID() {
            return AgentID;
        }

        public void setAgentID(String AgentID) {
            this.AgentID = AgentID;
        }

        public int getFeeType() {
            return FeeType;
        }

        public void setFeeType(int FeeType) {
            this.FeeType = FeeType;
        }

        public Number getFee() {
            return Fee;
        }

        public void setFee(Number Fee) {
            this.Fee = Fee;
        }

        public int getMaxFee() {
            return MaxFee;
        }

        public void setMaxFee(int MaxFee) {
            this.MaxFee = MaxFee;
        }

        public int getServiceFee() {
            return ServiceFee;
        }

        public void setServiceFee(int ServiceFee) {
            this.ServiceFee = ServiceFee;
        }

        /**
         * The accessor pair keeps the field's leading underscore, giving get_id and set_id.
         */
        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getInsertDate() {
            return InsertDate;
        }

        public void setInsertDate(String InsertDate) {
            this.InsertDate = InsertDate;
        }
    }

    /**
     * Same fields and accessors as DataBean, so whatever is done with one element of Rows has to
     * be written again for Data.
     */
    public static class RowsBean {

        private String AgentID;
        private int FeeType;
        /**
         * The same Number type as DataBean.Fee, with the same need to choose a conversion before
         * any arithmetic.
         */
        private Number Fee;
        private int MaxFee;
        private int ServiceFee;
        private String _id;
        private String InsertDate;

        public String getAgentID() {
            return AgentID;
        }

        public void setAgentID(String AgentID) {
            this.AgentID = AgentID;
        }

        public int getFeeType() {
            return FeeType;
        }

        public void setFeeType(int FeeType) {
            this.FeeType = FeeType;
        }

        public Number getFee() {
            return Fee;
        }

        public void setFee(Number Fee) {
            this.Fee = Fee;
        }

        public int getMaxFee() {
            return MaxFee;
        }

        public void setMaxFee(int MaxFee) {
            this.MaxFee = MaxFee;
        }

        public int getServiceFee() {
            return ServiceFee;
        }

        public void setServiceFee(int ServiceFee) {
            this.ServiceFee = ServiceFee;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getInsertDate() {
            return InsertDate;
        }

        public void setInsertDate(String InsertDate) {
            this.InsertDate = InsertDate;
        }
    }


}
