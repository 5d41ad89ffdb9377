/*
 * Maps the reply of the goods comment list. GoodsEvaluationFragment parses it with Gson and checks
 * Code: 0 is success, and 9001, 9002 and 9004 send the user to login. On success it copies Rows
 * into its own list for the adapter.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

/**
 * Comments on one goods (Goods/GetGoodsCommentList).
 */
public class GoodsCommentList {

    /**
     * Gson fills these by reflection from keys of the same name, capitals included, so a renamed
     * field silently keeps its default of 0 or null.
     */
    private int Code;
    private String Msg;
    /**
     * Null when the reply has no Rows key, which is why the fragment checks it before addAll.
     */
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

    /**
     * One comment, with the same fields as OneGoods.DataBean.CommentListBean.
     */
    public static class RowsBean {

        /**
         * Kept as the server's string; nothing here parses it into a date.
         */
        private String InsertDate;
        private String AgentLogo;
        private String AgentName;
        private int AgentLevel;
        private String Contents;

        public String getInsertDate() {
            return InsertDate;
        }

        public void setInsertDate(String InsertDate) {
            this.InsertDate = InsertDate;
        }

        public String getAgentLogo() {
            return AgentLogo;
        }

        public void setAgentLogo(String AgentLogo) {
            this.AgentLogo = AgentLogo;
        }

        public String getAgentName() {
            return AgentName;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public int getAgentLevel() {
            return AgentLevel;
        }

        public void setAgentLevel(int AgentLevel) {
            this.AgentLevel = AgentLevel;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }
    }
}
