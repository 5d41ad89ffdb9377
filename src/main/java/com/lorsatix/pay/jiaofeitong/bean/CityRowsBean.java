/*
 * Holds Code, Msg and a list of rows, each a Title with its cities. Unlike CityBean, it has no
 * Data or Total. Its nested classes are distinct types from CityBean's, so converting between the
 * two means copying each Title and CityName.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class CityRowsBean {

    private int Code;
    private String Msg;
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

    public static class RowsBean {
        private String Title;
        private List<CitiesBean> Cities;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        /**
         * Returns the stored list, or null when unset. Changes made to it affect this row
         * directly.
         */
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
}
