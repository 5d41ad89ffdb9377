/*
 * Mutable holder that pairs one DataBean with a List of RowsBean, both carrying the same three
 * text fields DateOfIssue, Office and DateOfInvalid, next to an int Total, an int Code and a
 * String Msg. Every accessor reads or writes one field directly with no validation, conversion or
 * copying, so whatever a caller stores is exactly what later callers read.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetIdCardBack {

    private DataBean Data;
    /**
     * Total and Code are primitive ints that read 0 until set, so an unset value cannot be told
     * apart from an explicit 0; nothing keeps Total equal to the size of Rows.
     */
    private int Total;
    private int Code;
    private String Msg;
    /**
     * Rows is null until setRows is called, and setRows keeps the caller's own list reference, so
     * later changes to that list show through getRows.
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

    public static class DataBean {

        private String DateOfIssue;
        private String Office;
        private String DateOfInvalid;

        public String getDateOfIssue() {
            return DateOfIssue;
        }

        public void setDateOfIssue(String DateOfIssue) {
            this.DateOfIssue = DateOfIssue;
        }

        public String getOffice() {
            return Office;
        }

        public void setOffice(String Office) {
            this.Office = Office;
        }

        public String getDateOfInvalid() {
            return DateOfInvalid;
        }

        public void setDateOfInvalid(String DateOfInvalid) {
            this.DateOfInvalid = DateOfInvalid;
        }
    }

    public static class RowsBean {

        private String DateOfIssue;
        private String Office;
        private String DateOfInvalid;

        public String getDateOfIssue() {
            return DateOfIssue;
        }

        public void setDateOfIssue(String DateOfIssue) {
            this.DateOfIssue = DateOfIssue;
        }

        public String getOffice() {
            return Office;
        }

        public void setOffice(String Office) {
            this.Office = Office;
        }

        public String getDateOfInvalid() {
            return DateOfInvalid;
        }

        public void setDateOfInvalid(String DateOfInvalid) {
            this.DateOfInvalid = DateOfInvalid;
        }
    }
}
