/*
 * Wraps a reply that carries an AgentLogo string both as a single DataBean and as a list of
 * RowsBean; getters return what setters stored, with null or 0 where nothing was set.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetHeadortrait {

    /**
     * Data : {"AgentLogo":"string"}
     * Total : 0
     * Code : 0
     * Msg : string
     * Rows : [{"AgentLogo":"string"}]
     */

    private DataBean Data;
    private int Total;
    private int Code;
    private String Msg;
    /**
     * Stays null until setRows runs, and Total is never checked against its size.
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
        /**
         * AgentLogo : string
         */

        private String AgentLogo;

        public String getAgentLogo() {
            return AgentLogo;
        }

        public void setAgentLogo(String AgentLogo) {
            this.AgentLogo = AgentLogo;
        }
    }

    /**
     * RowsBean has the same single field as DataBean but is a separate type, so the two can't be
     * used in place of each other.
     */
    public static class RowsBean {
        /**
         * AgentLogo : string
         */

        private String AgentLogo;

        public String getAgentLogo() {
            return AgentLogo;
        }

        public void setAgentLogo(String AgentLogo) {
            this.AgentLogo = AgentLogo;
        }
    }
}
