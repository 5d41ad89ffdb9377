/*
 * Holds one home-record reply as plain values. The top level has an envelope of Total, Code and
 * Msg, one DataBean and a RowsBean list, and each home carries a list of account entries. Getters
 * return exactly what setters stored, with no copies, checks or derived values, and unset fields
 * stay 0 or null. DataBean with HomeAccountListBean, and RowsBean with HomeAccountListBeanX, share
 * identical fields but are distinct types, so moving data between them means copying each field.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a fresh instance has Data, Msg and Rows
 * null and Total and Code 0.
 */
public class GetHomeBean {

    /**
     * Data : {"_id":"string","AgentID":"string","MyHomeName":"string","ProvinceName":"string","CityName":"string","Address":"string","HomeType":0,"HomeAccountList":[{"_id":"string","AccountType":0,"AccountNum":"string","AccountCompany":"string","AccountCity":"string","AccountTrueName":"string","AccountAddress":"string","CityCode":"string","ServiceType":"string"}],"InsertDate":"string"}
     * Total : 0
     * Code : 0
     * Msg : string
     * Rows : [{"_id":"string","AgentID":"string","MyHomeName":"string","ProvinceName":"string","CityName":"string","Address":"string","HomeType":0,"HomeAccountList":[{"_id":"string","AccountType":0,"AccountNum":"string","AccountCompany":"string","AccountCity":"string","AccountTrueName":"string","AccountAddress":"string","CityCode":"string","ServiceType":"string"}],"InsertDate":"string"}]
     */

    private DataBean Data;
    /**
     * Total is independent of Rows; a Total of 3 with an empty Rows list is stored without
     * complaint.
     */
    private int Total;
    /**
     * Code is kept as a bare int; this class attaches no meaning to any value of it.
     */
    private int Code;
    private String Msg;
    /**
     * Rows holds the caller's list reference and is null until setRows runs.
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
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<RowsBean> getRows() {
        return Rows;
    }

    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    /**
     * DataBean is one home record; its fields match RowsBean exactly, yet the types are unrelated.
     */
    public static class DataBean {
        /**
         * _id : string
         * AgentID : string
         * MyHomeName : string
         * ProvinceName : string
         * CityName : string
         * Address : string
         * HomeType : 0
         * HomeAccountList : [{"_id":"string","AccountType":0,"AccountNum":"string","AccountCompany":"string","AccountCity":"string","AccountTrueName":"string","AccountAddress":"string","CityCode":"string","ServiceType":"string"}]
         * InsertDate : string
         */

        private String _id;
        private String AgentID;
        private String MyHomeName;
        private String ProvinceName;
        private String CityName;
        private String Address;
        /**
         * HomeType accepts any int, including negative values, because the setter does no range
         * check.
         */
        private int HomeType;
        /**
         * InsertDate is kept as raw text and is never parsed here.
         */
        private String InsertDate;
        /**
         * Stays null until set, and holds HomeAccountListBean items only, which differ in type
         * from RowsBean's HomeAccountListBeanX.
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

        /**
         * The accessor keeps the field's leading underscore, giving get_id and set_id; callers
         * must use those exact names.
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

        /**
         * Returns the stored account list itself, or null if it was never set.
         */
        public List<HomeAccountListBean> getHomeAccountList() {
            return HomeAccountList;
        }

        public void setHomeAccountList(List<HomeAccountListBean> HomeAccountList) {
            this.HomeAccountList = HomeAccountList;
        }

        /**
         * One account entry attached to a home; nine plain fields with no behaviour.
         */
        public static class HomeAccountListBean {
            /**
             * _id : string
             * AccountType : 0
             * AccountNum : string
             * AccountCompany : string
             * AccountCity : string
             * AccountTrueName : string
             * AccountAddress : string
             * CityCode : string
             * ServiceType : string
             */

            private String _id;
            /**
             * AccountType is a bare int with no enum or check, so any value set is returned
             * unchanged.
             */
            private int AccountType;
            /**
             * Because AccountNum is a String, leading zeros survive: "007" stays "007", where an
             * int field would keep only 7.
             */
            private String AccountNum;
            private String AccountCompany;
            private String AccountCity;
            private String AccountTrueName;
            private String AccountAddress;
            /**
             * CityCode and ServiceType are stored as plain strings with no lookup or validation.
             */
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
     * RowsBean repeats DataBean field for field, so a change meant for both home shapes must be
     * made in both classes.
     */
    public static class RowsBean {
        /**
         * _id : string
         * AgentID : string
         * MyHomeName : string
         * ProvinceName : string
         * CityName : string
         * Address : string
         * HomeType : 0
         * HomeAccountList : [{"_id":"string","AccountType":0,"AccountNum":"string","AccountCompany":"string","AccountCity":"string","AccountTrueName":"string","AccountAddress":"string","CityCode":"string","ServiceType":"string"}]
         * InsertDate : string
         */

        private String _id;
        private String AgentID;
        private String MyHomeName;
        private String ProvinceName;
        private String CityName;
        private String Address;
        /**
         * Same as DataBean's HomeType: any int is accepted and stored unchanged.
         */
        private int HomeType;
        private String InsertDate;
        /**
         * The item type is HomeAccountListBeanX, so a list built for DataBean can't be passed to
         * this class's setter.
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

        /**
         * The underscore is kept in the accessor name, matching the field _id.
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

        /**
         * Returns the stored list object, so additions through it show up on this row.
         */
        public List<HomeAccountListBeanX> getHomeAccountList() {
            return HomeAccountList;
        }

        public void setHomeAccountList(List<HomeAccountListBeanX> HomeAccountList) {
            this.HomeAccountList = HomeAccountList;
        }

        /**
         * Duplicates HomeAccountListBean's nine fields as a separate class nested under RowsBean.
         */
        public static class HomeAccountListBeanX {
            /**
             * _id : string
             * AccountType : 0
             * AccountNum : string
             * AccountCompany : string
             * AccountCity : string
             * AccountTrueName : string
             * AccountAddress : string
             * CityCode : string
             * ServiceType : string
             */

            private String _id;
            /**
             * AccountType takes any int with no check.
             */
            private int AccountType;
            /**
             * Kept as a String, so leading zeros and non-digit characters are preserved exactly.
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

            /**
             * Accepts null or any text; no check is made against known service types.
             */
            public void setServiceType(String ServiceType) {
                this.ServiceType = ServiceType;
            }
        }
    }
}
