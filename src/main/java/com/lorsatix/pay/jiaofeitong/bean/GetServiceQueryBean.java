/*
 * Holds one result in two shapes: a single DataBean in Data and a list of RowsBean entries in
 * Rows, alongside the int values Total, Code and InnerCode and the text Msg. Every method only
 * returns or stores one field, with no checks or conversions, so unset objects read back as null
 * and unset ints as 0.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetServiceQueryBean {

    private DataBean Data;
    /**
     * Total is set on its own, and nothing here keeps it equal to the size of Rows, so callers
     * cannot assume the two match.
     */
    private int Total;
    private int Code;
    private String Msg;
    /**
     * InnerCode is a second int code kept apart from Code; the class never compares or combines
     * the two.
     */
    private int InnerCode;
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

    public int getInnerCode() {
        return InnerCode;
    }

    public void setInnerCode(int InnerCode) {
        this.InnerCode = InnerCode;
    }

    public List<RowsBean> getRows() {
        return Rows;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later edits to that list show
     * through getRows.
     */
    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    /**
     * Static nested, so it can be created without an outer instance; its three strings match
     * RowsBean field for field, but the two types are unrelated and values must be copied across
     * one field at a time.
     */
    public static class DataBean {

        private String DisplayInfo;
        private String CenterSerial;
        private String LoopID;

        public String getDisplayInfo() {
            return DisplayInfo;
        }

        public void setDisplayInfo(String DisplayInfo) {
            this.DisplayInfo = DisplayInfo;
        }

        public String getCenterSerial() {
            return CenterSerial;
        }

        public void setCenterSerial(String CenterSerial) {
            this.CenterSerial = CenterSerial;
        }

        public String getLoopID() {
            return LoopID;
        }

        public void setLoopID(String LoopID) {
            this.LoopID = LoopID;
        }
    }

    public static class RowsBean {

        private String DisplayInfo;
        private String CenterSerial;
        private String LoopID;

        public String getDisplayInfo() {
            return DisplayInfo;
        }

        public void setDisplayInfo(String DisplayInfo) {
            this.DisplayInfo = DisplayInfo;
        }

        public String getCenterSerial() {
            return CenterSerial;
        }

        public void setCenterSerial(String CenterSerial) {
            this.CenterSerial = CenterSerial;
        }

        public String getLoopID() {
            return LoopID;
        }

        public void setLoopID(String LoopID) {
            this.LoopID = LoopID;
        }
    }
}
