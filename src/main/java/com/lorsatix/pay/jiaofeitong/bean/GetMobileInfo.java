/*
 * Holds one parsed response describing an account record, wrapped in Code, InnerCode, Msg and
 * Total. The record holds location, company, fee flag, fee rule, service type and a fee rule code,
 * all as strings. It is given once as a DataBean in Data and, per the sample, again as the single
 * element of Rows. Every method only stores or returns a field. Nothing here parses the fee rule
 * or converts the flag strings, so that work falls to the caller.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

/**
 * Data and Rows are null until set and nothing here checks Code, so a caller has to test Code and
 * guard against null first.
 */
public class GetMobileInfo {


    /**
     * Data : {"AccountAddress":"广西充值中心","AccountCity":"广西","AccountCompany":"UNICOM","IsNeedFee":"0","FeeRule":"2%1-2.99|3%3-3.99|4%4及以上","ServiceType":"1","FeeRuleCode":"0210000210000030000"}
     * Total : 1
     * Code : 0
     * Msg : 请求成功
     * InnerCode : 0
     * Rows : [{"AccountAddress":"广西充值中心","AccountCity":"广西","AccountCompany":"UNICOM","IsNeedFee":"0","FeeRule":"2%1-2.99|3%3-3.99|4%4及以上","ServiceType":"1","FeeRuleCode":"0210000210000030000"}]
     */

    private DataBean Data;
    private int Total;
    private int Code;
    private String Msg;
    /**
     * The same extra status field as in GetMemberCommission; it is 0 in the sample and also 0 when
     * unset.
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

    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    /**
     * Single-record form. All seven fields are Strings, so each one is null rather than 0 when the
     * response leaves it out.
     */
    public static class DataBean {
        /**
         * AccountAddress : 广西充值中心
         * AccountCity : 广西
         * AccountCompany : UNICOM
         * IsNeedFee : 0
         * FeeRule : 2%1-2.99|3%3-3.99|4%4及以上
         * ServiceType : 1
         * FeeRuleCode : 0210000210000030000
         */

        private String AccountAddress;
        private String AccountCity;
        private String AccountCompany;
        /**
         * Flag kept as text, sample "0". Compare it with equals on the string: comparing it to the
         * int 0 would not compile, and == on strings tests identity.
         */
        private String IsNeedFee;
        /**
         * Raw rule text, stored exactly as received; no method here splits or evaluates it.
         */
        private String FeeRule;
        /**
         * Also text, sample "1", so the same string comparison applies as for IsNeedFee.
         */
        private String ServiceType;
        /**
         * Opaque digit string kept as a String, so any leading zeros survive; reading it as a
         * number would drop them.
         */
        private String FeeRuleCode;

        public String getAccountAddress() {
            return AccountAddress;
        }

        public void setAccountAddress(String AccountAddress) {
            this.AccountAddress = AccountAddress;
        }

        public String getAccountCity() {
            return AccountCity;
        }

        public void setAccountCity(String AccountCity) {
            this.AccountCity = AccountCity;
        }

        public String getServiceType() {
            return ServiceType;
        }

        /**
         * The parameter differs from the field only in case, so the bare assignment reaches the
         * field.
         */
        public void setServiceType(String serviceType) {
            ServiceType = serviceType;
        }

        public String getAccountCompany() {
            return AccountCompany;
        }

        public void setAccountCompany(String AccountCompany) {
            this.AccountCompany = AccountCompany;
        }

        public String getIsNeedFee() {
            return IsNeedFee;
        }

        public void setIsNeedFee(String IsNeedFee) {
            this.IsNeedFee = IsNeedFee;
        }

        public String getFeeRule() {
            return FeeRule;
        }

        public void setFeeRule(String FeeRule) {
            this.FeeRule = FeeRule;
        }

        public String getFeeRuleCode() {
            return FeeRuleCode;
        }

        public void setFeeRuleCode(String FeeRuleCode) {
            this.FeeRuleCode = FeeRuleCode;
        }
    }

    /**
     * List-element form with the same seven String fields as DataBean; a change to one shape must
     * be made in the other too.
     */
    public static class RowsBean {
        /**
         * AccountAddress : 广西充值中心
         * AccountCity : 广西
         * AccountCompany : UNICOM
         * IsNeedFee : 0
         * FeeRule : 2%1-2.99|3%3-3.99|4%4及以上
         * ServiceType : 1
         * FeeRuleCode : 0210000210000030000
         */

        private String AccountAddress;
        private String AccountCity;
        private String AccountCompany;
        private String IsNeedFee;
        private String FeeRule;
        private String ServiceType;
        private String FeeRuleCode;

        public String getAccountAddress() {
            return AccountAddress;
        }

        public void setAccountAddress(String AccountAddress) {
            this.AccountAddress = AccountAddress;
        }

        public String getAccountCity() {
            return AccountCity;
        }

        public void setAccountCity(String AccountCity) {
            this.AccountCity = AccountCity;
        }

        public String getServiceType() {
            return ServiceType;
        }

        public void setServiceType(String serviceType) {
            ServiceType = serviceType;
        }

        public String getAccountCompany() {
            return AccountCompany;
        }

        public void setAccountCompany(String AccountCompany) {
            this.AccountCompany = AccountCompany;
        }

        public String getIsNeedFee() {
            return IsNeedFee;
        }

        public void setIsNeedFee(String IsNeedFee) {
            this.IsNeedFee = IsNeedFee;
        }

        public String getFeeRule() {
            return FeeRule;
        }

        public void setFeeRule(String FeeRule) {
            this.FeeRule = FeeRule;
        }

        public String getFeeRuleCode() {
            return FeeRuleCode;
        }

        /**
         * Stores the code string as given, null included, with no format check.
         */
        public void setFeeRuleCode(String FeeRuleCode) {
            this.FeeRuleCode = FeeRuleCode;
        }
    }
}
