/*
 * Wraps a result of Code, Msg, Total, one DataBean and a list of RowsBean. Each record holds
 * Address, AgentId, Name, Tel, Mailbox, _id and InsertDate strings plus the IsDefault and
 * isSelected flags. The outer class and both nested classes implement Serializable, so instances
 * can go through Java serialization as long as the Rows list implementation is serializable.
 * Accessors only assign and return fields.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the runtime computes one from the class structure, so
 * changing any field makes previously serialized forms unreadable.
 */
public class GetReceivingInfo implements Serializable {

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

    public List<RowsBean> getRows() {
        return Rows;
    }

    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    /**
     * RowsBean and DataBean hold identical fields but are unrelated types, and changing one
     * without the other makes them differ.
     */
    public static class RowsBean implements Serializable {

        private String Address;
        private String AgentId;
        private String Name;
        private String Tel;
        private String Mailbox;
        /**
         * IsDefault and isSelected both start false. IsDefault is read through isIsDefault and set
         * through setIsDefault; isSelected uses isSelected and setSelected.
         */
        private boolean IsDefault;
        private String _id;
        private String InsertDate;
        /**
         * isSelected is the one field here with a lower-case name. Nothing in this class ties it
         * to IsDefault or to other rows, so several rows in a list can be selected or marked
         * default at once.
         */
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getAgentId() {
            return AgentId;
        }

        /**
         * The parameter differs from the field only in case, so the assignment needs no this
         * qualifier. Renaming the parameter to AgentId would make the line assign the parameter to
         * itself and leave the field unchanged.
         */
        public void setAgentId(String agentId) {
            AgentId = agentId;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getMailbox() {
            return Mailbox;
        }

        public void setMailbox(String Mailbox) {
            this.Mailbox = Mailbox;
        }

        public boolean isIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(boolean IsDefault) {
            this.IsDefault = IsDefault;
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
    }

    /**
     * DataBean is the single-record form of RowsBean, with the same fields and accessors.
     */
    public static class DataBean implements Serializable {

        private String Address;
        private String AgentId;
        private String Name;
        private String Tel;
        private String Mailbox;
        private boolean IsDefault;
        private String _id;
        private String InsertDate;
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getAgentId() {
            return AgentId;
        }

        public void setAgentId(String agentId) {
            AgentId = agentId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getMailbox() {
            return Mailbox;
        }

        public void setMailbox(String Mailbox) {
            this.Mailbox = Mailbox;
        }

        public boolean isIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(boolean IsDefault) {
            this.IsDefault = IsDefault;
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
    }
}
