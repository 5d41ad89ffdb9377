/*
 * Holds an envelope with a Total count, an int Code, a String Msg, one record in Data and a list
 * of records in Rows, each record holding six Strings: _id, SbNo, BankName, Content, Url and
 * InsertDate. The top class and both nested classes implement Serializable, and values pass
 * through the setters and getters unchanged.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.io.Serializable;
import java.util.List;

public class GetApplyCardBean implements Serializable {

    private DataBean Data;
    private int Total;
    private int Code;
    private String Msg;
    /**
     * Rows is null until set and is stored by reference, so later changes to the caller's list
     * show through getRows.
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
     * Same six fields as RowsBean but a separate type, so Data cannot be placed in Rows without
     * copying.
     */
    public static class DataBean implements Serializable{

        private String _id;
        private String SbNo;
        private String BankName;
        private String Content;
        private String Url;
        private String InsertDate;

        public String getBankName() {
            return BankName;
        }

        /**
         * Assigns without this. because the parameter is the lower-case bankName; renaming the
         * parameter to BankName would turn the line into a self-assignment and leave the field
         * unchanged. The same holds for the other setters here.
         */
        public void setBankName(String bankName) {
            BankName = bankName;
        }

        public String getSbNo() {
            return SbNo;
        }

        public void setSbNo(String sbNo) {
            SbNo = sbNo;
        }

        public String getUrl() {
            return Url;
        }

        /**
         * The URL is stored as a plain String with no check that it is well formed.
         */
        public void setUrl(String url) {
            Url = url;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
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

        public void setInsertDate(String insertDate) {
            InsertDate = insertDate;
        }
    }

    /**
     * Element type of Rows, repeating DataBean field for field; a change to one must be made in
     * both.
     */
    public static class RowsBean implements Serializable{

        private String _id;
        private String SbNo;
        private String BankName;
        private String Content;
        private String Url;
        private String InsertDate;

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String bankName) {
            BankName = bankName;
        }

        public String getSbNo() {
            return SbNo;
        }

        public void setSbNo(String sbNo) {
            SbNo = sbNo;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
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

        public void setInsertDate(String insertDate) {
            InsertDate = insertDate;
        }
    }
}
