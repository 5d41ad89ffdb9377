/*
 * Models a home-list reply with the same shape and field names as GetHomeBean: an envelope, one
 * DataBean, a RowsBean list, and account entries inside each home. All of these are separate
 * classes from GetHomeBean's, so parts of one can't be assigned into the other without copying
 * fields. Getters return stored values unchanged, and unset fields stay 0 or null.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

/**
 * With only the implicit constructor, Data, Msg and Rows start null and Total and Code start at 0.
 */
public class GetHomeListBean {

    private DataBean Data;
    /**
     * Total is never reconciled with Rows.size(); both are stored exactly as given.
     */
    private int Total;
    private int Code;
    private String Msg;
    /**
     * Rows holds the caller's list by reference and is null until setRows runs.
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

    /**
     * Returns the stored list itself, so edits through it change this bean.
     */
    public List<RowsBean> getRows() {
        return Rows;
    }

    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    /**
     * DataBean is one home record with the same nine fields as RowsBean, declared as its own type.
     */
    public static class DataBean {

        /**
         * The _id field is reached through get_id and set_id, which keep the underscore.
         */
        private String _id;
        private String AgentID;
        private String MyHomeName;
        private String ProvinceName;
        private String CityName;
        private String Address;
        /**
         * HomeType accepts any int, with no range check.
         */
        private int HomeType;
        /**
         * InsertDate stays raw text and is never parsed.
         */
        private String InsertDate;
        /**
         * Stays null until setHomeAccountList runs, and holds HomeAccountListBean items only.
         */
        private List<HomeAccountListBean> HomeAccountList;

        public String getAgentID() {
            return AgentID;
        }

        public void setAgentID(String AgentID) {
            this.AgentID = AgentID;
        }

        public String getMyHomeName() {
            return MyHomeName;
        }

        public void setMyHomeName(String MyHomeName) {
            this.MyHomeName = MyHomeName;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public int getHomeType() {
            return HomeType;
        }

        public void setHomeType(int HomeType) {
            this.HomeType = HomeType;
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

        public List<HomeAccountListBean> getHomeAccountList() {
            return HomeAccountList;
        }

        public void setHomeAccountList(List<HomeAccountListBean> HomeAccountList) {
            this.HomeAccountList = HomeAccountList;
        }

        /**
         * One account entry of a DataBean home; it holds values only.
         */
        public static class HomeAccountListBean {

            private String _id;
            private int AccountType;
            /**
             * Stored as a String, so a value like "007" keeps its leading zeros.
             */
            private String AccountNum;
            private String AccountCompany;
            private String AccountCity;
            private String AccountTrueName;
            private String AccountAddress;
            private String CityCode;
            private String ServiceType;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public int getAccountType() {
                return AccountType;
            }

            public void setAccountType(int AccountType) {
                this.AccountType = AccountType;
            }

            public String getAccountNum() {
                return AccountNum;
            }

            public void setAccountNum(String AccountNum) {
                this.AccountNum = AccountNum;
            }

            public String getAccountCompany() {
                return AccountCompany;
            }

            public void setAccountCompany(String AccountCompany) {
                this.AccountCompany = AccountCompany;
            }

            public String getAccountCity() {
                return AccountCity;
            }

            public void setAccountCity(String AccountCity) {
                this.AccountCity = AccountCity;
            }

            public String getAccountTrueName() {
                return AccountTrueName;
            }

            public void setAccountTrueName(String AccountTrueName) {
                this.AccountTrueName = AccountTrueName;
            }

            public String getAccountAddress() {
                return AccountAddress;
            }

            public void setAccountAddress(String AccountAddress) {
                this.AccountAddress = AccountAddress;
            }

            public String getCityCode() {
                return CityCode;
            }

            public void setCityCode(String CityCode) {
                this.CityCode = CityCode;
            }

            public String getServiceType() {
                return ServiceType;
            }

            public void setServiceType(String ServiceType) {
                this.ServiceType = ServiceType;
            }
        }
    }

    /**
     * RowsBean repeats DataBean's fields, so a change meant for both must be made in both classes.
     */
    public static class RowsBean {

        private String _id;
        private String AgentID;
        private String MyHomeName;
        private String ProvinceName;
        private String CityName;
        private String Address;
        private int HomeType;
        private String InsertDate;
        /**
         * The item type is HomeAccountListBeanX, distinct from DataBean's HomeAccountListBean, so
         * lists of one can't be passed where the other is expected.
         */
        private List<HomeAccountListBeanX> HomeAccountList;

        public String getAgentID() {
            return AgentID;
        }

        public void setAgentID(String AgentID) {
            this.AgentID = AgentID;
        }

        public String getMyHomeName() {
            return MyHomeName;
        }

        public void setMyHomeName(String MyHomeName) {
            this.MyHomeName = MyHomeName;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public int getHomeType() {
            return HomeType;
        }

        public void setHomeType(int HomeType) {
            this.HomeType = HomeType;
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

        public List<HomeAccountListBeanX> getHomeAccountList() {
            return HomeAccountList;
        }

        public void setHomeAccountList(List<HomeAccountListBeanX> HomeAccountList) {
            this.HomeAccountList = HomeAccountList;
        }

        /**
         * Separate copy of the account-entry fields nested under RowsBean.
         */
        public static class HomeAccountListBeanX {

            /**
             * Reached through get_id and set_id, which keep the underscore.
             */
            private String _id;
            private int AccountType;
            private String AccountNum;
            private String AccountCompany;
            private String AccountCity;
            private String AccountTrueName;
            private String AccountAddress;
            private String CityCode;
            private String ServiceType;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public int getAccountType() {
                return AccountType;
            }

            public void setAccountType(int AccountType) {
                this.AccountType = AccountType;
            }

            public String getAccountNum() {
                return AccountNum;
            }

            public void setAccountNum(String AccountNum) {
                this.AccountNum = AccountNum;
            }

            public String getAccountCompany() {
                return AccountCompany;
            }

            public void setAccountCompany(String AccountCompany) {
                this.AccountCompany = AccountCompany;
            }

            public String getAccountCity() {
                return AccountCity;
            }

            public void setAccountCity(String AccountCity) {
                this.AccountCity = AccountCity;
            }

            public String getAccountTrueName() {
                return AccountTrueName;
            }

            public void setAccountTrueName(String AccountTrueName) {
                this.AccountTrueName = AccountTrueName;
            }

            public String getAccountAddress() {
                return AccountAddress;
            }

            public void setAccountAddress(String AccountAddress) {
                this.AccountAddress = AccountAddress;
            }

            public String getCityCode() {
                return CityCode;
            }

            public void setCityCode(String CityCode) {
                this.CityCode = CityCode;
            }

            public String getServiceType() {
                return ServiceType;
            }

            /**
             * Accepts null or any string; nothing checks the value before it is stored.
             */
            public void setServiceType(String ServiceType) {
                this.ServiceType = ServiceType;
            }
        }
    }
}
