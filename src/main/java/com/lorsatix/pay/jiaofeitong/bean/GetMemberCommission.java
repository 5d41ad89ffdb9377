/*
 * Holds one parsed commission-and-member-count response: a status envelope of Code, InnerCode, Msg
 * and Total around the figures, given once as a DataBean in Data and again as a list of RowsBean
 * in Rows. In the sample comment below, Rows has a single element whose values equal Data. No
 * method computes or checks anything. Each getter returns its field and each setter overwrites it,
 * so whatever fills the object decides every value. Field names copy the sample keys exactly,
 * capitals and the NexTlevel spelling included, so renaming one breaks that match.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

/**
 * Nothing in this class checks Code before Data or Rows are read. A caller has to do that, and
 * must allow for Data and Rows being null when they were never set.
 */
public class GetMemberCommission {


    /**
     * Data : {"AllMoney":208,"MonthMemberNum":1,"WeekMoney":0,"MemberNum":3,"MonthMoney":1,"NexTlevelMsg":"万级办理","TodayMoney":139,"NexTlevelOrNumber":100000,"ToDayMemberNum":0,"UserLevel":"小将","WeekMemberNum":68,"Money":68}
     * Total : 1
     * Code : 0
     * Msg : 请求成功
     * InnerCode : 0
     * Rows : [{"AllMoney":208,"MonthMemberNum":1,"WeekMoney":0,"MemberNum":3,"MonthMoney":1,"NexTlevelMsg":"万级办理","TodayMoney":139,"NexTlevelOrNumber":100000,"ToDayMemberNum":0,"UserLevel":"小将","WeekMemberNum":68,"Money":68}]
     */

    private DataBean Data;
    /**
     * The sample pairs Total 1 with one element in Rows, but nothing here keeps Total equal to
     * Rows.size(), so a caller should not assume they agree.
     */
    private int Total;
    /**
     * The sample success value is 0, which is also the int default when Code is never set, so a
     * zero here does not by itself show the key was present.
     */
    private int Code;
    private String Msg;
    /**
     * An extra numeric status that GetMobileInfo also carries but the other response classes here
     * do not; it stays 0 if unset.
     */
    private int InnerCode;
    /**
     * setRows keeps the caller's list reference and getRows returns that same list, so adding or
     * removing elements through either side changes what the other sees.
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
     * Single-record form of the figures. RowsBean has the same fields and accessors one for one,
     * yet the two are separate types, so turning one into the other means copying field by field.
     */
    public static class DataBean {
        /**
         * AllMoney : 208
         * MonthMemberNum : 1
         * WeekMoney : 0
         * MemberNum : 3
         * MonthMoney : 1
         * NexTlevelMsg : 万级办理
         * TodayMoney : 139
         * NexTlevelOrNumber : 100000
         * ToDayMemberNum : 0
         * UserLevel : 小将
         * WeekMemberNum : 68
         * Money : 68
         */

        private int AllMoney;
        private int MonthMemberNum;
        private int WeekMoney;
        private int MemberNum;
        private int MonthMoney;
        /**
         * NexTlevelMsg and UserLevel are the only text fields. They are null when unset, whereas
         * every int figure falls back to 0.
         */
        private String NexTlevelMsg;
        private int TodayMoney;
        /**
         * A plain int like the other counts and amounts, with sample value 100000; it holds whole
         * numbers only, up to Integer.MAX_VALUE.
         */
        private int NexTlevelOrNumber;
        private int ToDayMemberNum;
        private String UserLevel;
        private int WeekMemberNum;
        private int Money;
        /**
         * This field and the four Agent fields after it are not in the sample above. If a response
         * lacks them they read as 0, which cannot be told apart from a real zero.
         */
        private int PayMoney;//已发放金额
        private int AgentAllMoney;//代理总收益
        private int AgentTodayMoney;//代理今日收益
        private int AgentWeekMoney;//代理本周收益
        private int AgentMonthMoney;//代理本月收益

        public int getNexTlevelOrNumber() {
            return NexTlevelOrNumber;
        }

        /**
         * The parameter name differs from the field only in case, so the bare assignment reaches
         * the field without this.
         */
        public void setNexTlevelOrNumber(int nexTlevelOrNumber) {
            NexTlevelOrNumber = nexTlevelOrNumber;
        }

        public int getMemberNum() {
            return MemberNum;
        }

        public void setMemberNum(int memberNum) {
            MemberNum = memberNum;
        }

        public String getUserLevel() {
            return UserLevel;
        }

        public void setUserLevel(String userLevel) {
            UserLevel = userLevel;
        }

        public int getToDayMemberNum() {
            return ToDayMemberNum;
        }

        public void setToDayMemberNum(int toDayMemberNum) {
            ToDayMemberNum = toDayMemberNum;
        }

        public int getWeekMemberNum() {
            return WeekMemberNum;
        }

        public void setWeekMemberNum(int weekMemberNum) {
            WeekMemberNum = weekMemberNum;
        }

        public int getMonthMemberNum() {
            return MonthMemberNum;
        }

        public void setMonthMemberNum(int monthMemberNum) {
            MonthMemberNum = monthMemberNum;
        }

        public int getMoney() {
            return Money;
        }

        public void setMoney(int money) {
            Money = money;
        }

        public int getAllMoney() {
            return AllMoney;
        }

        /**
         * Here the parameter shadows the field, so this. is required. Without it the assignment
         * would set the parameter to itself and the field would keep its old value.
         */
        public void setAllMoney(int AllMoney) {
            this.AllMoney = AllMoney;
        }

        public int getTodayMoney() {
            return TodayMoney;
        }

        public void setTodayMoney(int TodayMoney) {
            this.TodayMoney = TodayMoney;
        }

        public int getWeekMoney() {
            return WeekMoney;
        }

        public void setWeekMoney(int WeekMoney) {
            this.WeekMoney = WeekMoney;
        }

        public int getMonthMoney() {
            return MonthMoney;
        }

        public void setMonthMoney(int MonthMoney) {
            this.MonthMoney = MonthMoney;
        }

        public String getNexTlevelMsg() {
            return NexTlevelMsg;
        }

        public void setNexTlevelMsg(String NexTlevelMsg) {
            this.NexTlevelMsg = NexTlevelMsg;
        }

        public int getPayMoney() {
            return PayMoney;
        }

        public void setPayMoney(int payMoney) {
            PayMoney = payMoney;
        }

        public int getAgentAllMoney() {
            return AgentAllMoney;
        }

        public void setAgentAllMoney(int agentAllMoney) {
            AgentAllMoney = agentAllMoney;
        }

        public int getAgentTodayMoney() {
            return AgentTodayMoney;
        }

        public void setAgentTodayMoney(int agentTodayMoney) {
            AgentTodayMoney = agentTodayMoney;
        }

        public int getAgentWeekMoney() {
            return AgentWeekMoney;
        }

        public void setAgentWeekMoney(int agentWeekMoney) {
            AgentWeekMoney = agentWeekMoney;
        }

        public int getAgentMonthMoney() {
            return AgentMonthMoney;
        }

        public void setAgentMonthMoney(int agentMonthMoney) {
            AgentMonthMoney = agentMonthMoney;
        }
    }

    /**
     * List-element form, field for field the same as DataBean including the five extra fields. A
     * field added to one shape has to be added to the other too, or the two forms of the record
     * stop matching.
     */
    public static class RowsBean {
        /**
         * AllMoney : 208
         * MonthMemberNum : 1
         * WeekMoney : 0
         * MemberNum : 3
         * MonthMoney : 1
         * NexTlevelMsg : 万级办理
         * TodayMoney : 139
         * NexTlevelOrNumber : 100000
         * ToDayMemberNum : 0
         * UserLevel : 小将
         * WeekMemberNum : 68
         * Money : 68
         */

        private int AllMoney;
        private int MonthMemberNum;
        private int WeekMoney;
        private int MemberNum;
        private int MonthMoney;
        private String NexTlevelMsg;
        private int TodayMoney;
        private int NexTlevelOrNumber;
        private int ToDayMemberNum;
        private String UserLevel;
        private int WeekMemberNum;
        private int Money;
        private int PayMoney;//已发放金额
        private int AgentAllMoney;//代理总收益
        private int AgentTodayMoney;//代理今日收益
        private int AgentWeekMoney;//代理本周收益
        private int AgentMonthMoney;//代理本月收益
        public int getNexTlevelOrNumber() {
            return NexTlevelOrNumber;
        }

        public void setNexTlevelOrNumber(int nexTlevelOrNumber) {
            NexTlevelOrNumber = nexTlevelOrNumber;
        }

        public int getMemberNum() {
            return MemberNum;
        }

        public void setMemberNum(int memberNum) {
            MemberNum = memberNum;
        }

        public String getUserLevel() {
            return UserLevel;
        }

        public void setUserLevel(String userLevel) {
            UserLevel = userLevel;
        }

        public int getToDayMemberNum() {
            return ToDayMemberNum;
        }

        public void setToDayMemberNum(int toDayMemberNum) {
            ToDayMemberNum = toDayMemberNum;
        }

        public int getWeekMemberNum() {
            return WeekMemberNum;
        }

        public void setWeekMemberNum(int weekMemberNum) {
            WeekMemberNum = weekMemberNum;
        }

        public int getMonthMemberNum() {
            return MonthMemberNum;
        }

        public void setMonthMemberNum(int monthMemberNum) {
            MonthMemberNum = monthMemberNum;
        }

        public int getMoney() {
            return Money;
        }

        public void setMoney(int money) {
            Money = money;
        }

        public int getAllMoney() {
            return AllMoney;
        }

        /**
         * The same shadowing rule as in DataBean applies: this. is what makes the assignment reach
         * the field.
         */
        public void setAllMoney(int AllMoney) {
            this.AllMoney = AllMoney;
        }

        public int getTodayMoney() {
            return TodayMoney;
        }

        public void setTodayMoney(int TodayMoney) {
            this.TodayMoney = TodayMoney;
        }

        public int getWeekMoney() {
            return WeekMoney;
        }

        public void setWeekMoney(int WeekMoney) {
            this.WeekMoney = WeekMoney;
        }

        public int getMonthMoney() {
            return MonthMoney;
        }

        public void setMonthMoney(int MonthMoney) {
            this.MonthMoney = MonthMoney;
        }

        public String getNexTlevelMsg() {
            return NexTlevelMsg;
        }

        public void setNexTlevelMsg(String NexTlevelMsg) {
            this.NexTlevelMsg = NexTlevelMsg;
        }

        public int getPayMoney() {
            return PayMoney;
        }

        public void setPayMoney(int payMoney) {
            PayMoney = payMoney;
        }

        public int getAgentAllMoney() {
            return AgentAllMoney;
        }

        public void setAgentAllMoney(int agentAllMoney) {
            AgentAllMoney = agentAllMoney;
        }

        public int getAgentTodayMoney() {
            return AgentTodayMoney;
        }

        public void setAgentTodayMoney(int agentTodayMoney) {
            AgentTodayMoney = agentTodayMoney;
        }

        public int getAgentWeekMoney() {
            return AgentWeekMoney;
        }

        public void setAgentWeekMoney(int agentWeekMoney) {
            AgentWeekMoney = agentWeekMoney;
        }

        public int getAgentMonthMoney() {
            return AgentMonthMoney;
        }

        /**
         * Last of the five fields without a sample value. Like the others it only stores what is
         * passed, with no range check, so negative amounts are kept as given.
         */
        public void setAgentMonthMoney(int agentMonthMoney) {
            AgentMonthMoney = agentMonthMoney;
        }
    }
}
