/*
 * Same layout as GetIdCardBack: one DataBean and a List of RowsBean, each with six String fields
 * (Address, Birthday, Name, IdCardNum, Sex, FamilyName), beside Total, Code and Msg. Values pass
 * in and out through plain getters and setters with no checks, so every format rule is left to the
 * caller.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetIdCardFront {

    private DataBean Data;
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

    /**
     * Returns the stored list reference, or null if setRows was never called, so code that
     * iterates it must handle null first.
     */
    public List<RowsBean> getRows() {
        return Rows;
    }

    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    /**
     * DataBean and RowsBean declare identical fields but are unrelated types, so a DataBean cannot
     * be added to Rows; moving a record between them means copying each of the six fields through
     * the accessors.
     */
    public static class DataBean {

        /**
         * Birthday and every other field here is plain text; nothing parses a date or checks the
         * length or digits of IdCardNum, so callers that need a date or a checked number must
         * convert the String themselves.
         */
        private String Address;
        private String Birthday;
        private String Name;
        private String IdCardNum;
        private String Sex;
        private String FamilyName;

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getBirthday() {
            return Birthday;
        }

        public void setBirthday(String Birthday) {
            this.Birthday = Birthday;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getIdCardNum() {
            return IdCardNum;
        }

        public void setIdCardNum(String IdCardNum) {
            this.IdCardNum = IdCardNum;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public String getFamilyName() {
            return FamilyName;
        }

        public void setFamilyName(String FamilyName) {
            this.FamilyName = FamilyName;
        }
    }

    public static class RowsBean {

        private String Address;
        private String Birthday;
        private String Name;
        private String IdCardNum;
        private String Sex;
        private String FamilyName;

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getBirthday() {
            return Birthday;
        }

        public void setBirthday(String Birthday) {
            this.Birthday = Birthday;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getIdCardNum() {
            return IdCardNum;
        }

        public void setIdCardNum(String IdCardNum) {
            this.IdCardNum = IdCardNum;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public String getFamilyName() {
            return FamilyName;
        }

        public void setFamilyName(String FamilyName) {
            this.FamilyName = FamilyName;
        }
    }
}
