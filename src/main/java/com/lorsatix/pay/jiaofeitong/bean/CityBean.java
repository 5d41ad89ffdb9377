/*
 * Holds a result envelope of Total, Code and Msg around one Data entry and a Rows list, where each
 * entry pairs a Title with a list of city names. DataBean and RowsBean have the same shape but
 * separate nested city classes, so their lists cannot be swapped. None of these classes implements
 * Serializable, so Java serialization of an instance throws NotSerializableException.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

/**
 * 城市
 */

public class CityBean {

    private DataBean Data;
    /**
     * No check links Total to the size of Rows, and an unset Total reads 0.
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

    /**
     * Returns the stored list itself, not a copy, and null when setRows was never called.
     */
    public List<RowsBean> getRows() {
        return Rows;
    }

    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    public static class DataBean {

        private String Title;
        private List<CitiesBean> Cities;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public List<CitiesBean> getCities() {
            return Cities;
        }

        public void setCities(List<CitiesBean> Cities) {
            this.Cities = Cities;
        }

        public static class CitiesBean {

            private String CityName;

            public String getCityName() {
                return CityName;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }
        }
    }

    /**
     * Matches DataBean in shape, but its Cities list takes CitiesBeanX, so a List<CitiesBean>
     * taken from Data does not compile as its argument.
     */
    public static class RowsBean {

        private String Title;
        private List<CitiesBeanX> Cities;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public List<CitiesBeanX> getCities() {
            return Cities;
        }

        public void setCities(List<CitiesBeanX> Cities) {
            this.Cities = Cities;
        }

        public static class CitiesBeanX {

            private String CityName;

            public String getCityName() {
                return CityName;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }
        }
    }
}
