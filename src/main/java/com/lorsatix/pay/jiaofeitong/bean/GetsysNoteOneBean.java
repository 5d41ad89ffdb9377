/*
 * Holds a note as one DataBean plus a list of RowsBean notes, next to Total, Code and Msg. Each
 * note has an id, an int level, title and content text, an int target value, a show flag, an int
 * timeout and an insertion date string. Every method only reads or writes one field, and nothing
 * here acts on the show flag or the timeout, so any filtering or expiry is left to callers.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetsysNoteOneBean {

    private DataBean Data;
    /**
     * Total is stored on its own and is not checked against the size of Rows.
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

    public List<RowsBean> getRows() {
        return Rows;
    }

    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    public static class DataBean {

        private String _id;
        /**
         * NoteLevel is a bare int with no range check, so any value, including negatives, is kept.
         */
        private int NoteLevel;
        private String NoteTitle;
        private String NoteContent;
        /**
         * NoteToAgent is an int whose values the class does not interpret; 0 is both the default
         * and a storable value.
         */
        private int NoteToAgent;
        /**
         * Show defaults to false, so a note built without calling setShow(true) reads as not
         * shown.
         */
        private boolean Show;
        /**
         * NoteTimeOut has no unit attached in this class and is not compared with InsertDate or
         * any clock here.
         */
        private int NoteTimeOut;
        /**
         * InsertDate is kept as text with no parsing or time zone handling.
         */
        private String InsertDate;

        public int getNoteLevel() {
            return NoteLevel;
        }

        public void setNoteLevel(int NoteLevel) {
            this.NoteLevel = NoteLevel;
        }

        public String getNoteTitle() {
            return NoteTitle;
        }

        public void setNoteTitle(String NoteTitle) {
            this.NoteTitle = NoteTitle;
        }

        public String getNoteContent() {
            return NoteContent;
        }

        public void setNoteContent(String NoteContent) {
            this.NoteContent = NoteContent;
        }

        public int getNoteToAgent() {
            return NoteToAgent;
        }

        public void setNoteToAgent(int NoteToAgent) {
            this.NoteToAgent = NoteToAgent;
        }

        public boolean isShow() {
            return Show;
        }

        public void setShow(boolean Show) {
            this.Show = Show;
        }

        public int getNoteTimeOut() {
            return NoteTimeOut;
        }

        public void setNoteTimeOut(int NoteTimeOut) {
            this.NoteTimeOut = NoteTimeOut;
        }

        /**
         * The underscore is kept in get_id and set_id, so callers must use those exact names.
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
    }

    /**
     * Type of each Rows element; each instance keeps its own fields, so changing one note leaves
     * Data and other rows unchanged.
     */
    public static class RowsBean {

        private String _id;
        private int NoteLevel;
        private String NoteTitle;
        private String NoteContent;
        private int NoteToAgent;
        /**
         * Same false default as DataBean.Show for every new row.
         */
        private boolean Show;
        private int NoteTimeOut;
        private String InsertDate;

        public int getNoteLevel() {
            return NoteLevel;
        }

        public void setNoteLevel(int NoteLevel) {
            this.NoteLevel = NoteLevel;
        }

        public String getNoteTitle() {
            return NoteTitle;
        }

        public void setNoteTitle(String NoteTitle) {
            this.NoteTitle = NoteTitle;
        }

        public String getNoteContent() {
            return NoteContent;
        }

        public void setNoteContent(String NoteContent) {
            this.NoteContent = NoteContent;
        }

        public int getNoteToAgent() {
            return NoteToAgent;
        }

        public void setNoteToAgent(int NoteToAgent) {
            this.NoteToAgent = NoteToAgent;
        }

        public boolean isShow() {
            return Show;
        }

        /**
         * Changes the flag on this row only.
         */
        public void setShow(boolean Show) {
            this.Show = Show;
        }

        public int getNoteTimeOut() {
            return NoteTimeOut;
        }

        /**
         * Stores any int with no bound check, including 0 and negatives.
         */
        public void setNoteTimeOut(int NoteTimeOut) {
            this.NoteTimeOut = NoteTimeOut;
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
            // Stores the text as given; no format is enforced.
            this.InsertDate = InsertDate;
        }
    }
}
