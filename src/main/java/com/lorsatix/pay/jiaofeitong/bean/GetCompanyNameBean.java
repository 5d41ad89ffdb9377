/*
 * Stores a status block (Total, Code, Msg) with one DataBean and a Rows list. Each record pairs an
 * AccountCity string with a nested list of company-name entries. There is no lookup or grouping
 * logic: to collect the names for a city, a caller walks Rows (or reads Data) and then the inner
 * CompanyNameList. Every member is a plain getter or setter, and list references are stored and
 * returned without copying.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetCompanyNameBean {
    private DataBean Data;
    private int Total;
    private int Code;
    private String Msg;
    /**
     * Unlike GetCommissionList, this class has no InnerCode field, so an InnerCode value has
     * nowhere to be stored here.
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
        private String AccountCity;
        /**
         * This list and the one in RowsBean are both null until set. Callers must handle a null
         * list separately from an empty one.
         */
        private List<CompanyNameListBean> CompanyNameList;

        public String getAccountCity() {
            return AccountCity;
        }

        public void setAccountCity(String AccountCity) {
            this.AccountCity = AccountCity;
        }

        public List<CompanyNameListBean> getCompanyNameList() {
            return CompanyNameList;
        }

        public void setCompanyNameList(List<CompanyNameListBean> CompanyNameList) {
            this.CompanyNameList = CompanyNameList;
        }

        /**
         * Each list element wraps a single CompanyName string rather than the list being a
         * List<String>, so each element must be unwrapped through getCompanyName.
         */
        public static class CompanyNameListBean {
            private String CompanyName;

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }
        }
    }

    public static class RowsBean {
        private String AccountCity;
        private List<CompanyNameListBeanX> CompanyNameList;

        public String getAccountCity() {
            return AccountCity;
        }

        public void setAccountCity(String AccountCity) {
            this.AccountCity = AccountCity;
        }

        public List<CompanyNameListBeanX> getCompanyNameList() {
            return CompanyNameList;
        }

        public void setCompanyNameList(List<CompanyNameListBeanX> CompanyNameList) {
            this.CompanyNameList = CompanyNameList;
        }

        /**
         * Has the same shape as DataBean.CompanyNameListBean but is a distinct type. Elements
         * cannot be moved between the two lists without copying the name across.
         */
        public static class CompanyNameListBeanX {
            private String CompanyName;

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }
        }
    }
}
