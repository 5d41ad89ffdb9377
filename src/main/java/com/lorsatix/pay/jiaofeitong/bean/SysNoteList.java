/*
 * Maps the system-message reply. SystemMessageFragment parses it with Gson and counts the rows
 * whose IsRead is 0 for the host's badge. A tapped RowsBean goes to MessageDetailsActivity as a
 * Serializable extra. The same class also parses the mark-read reply, where only Code and Msg are
 * filled.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * System messages (UserInfo/SysNoteList).
 */
public class SysNoteList implements Serializable {

    private int Code;
    private String Msg;
    /**
     * Null when the reply has no Rows key; the fragment checks it before addAll.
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
     * One system message. NoteLevel 1 to 3 is normal, notification, emergency; IsRead 0 is unread.
     * Passed to MessageDetailsActivity as a Serializable extra.
     */
    public static class RowsBean implements Serializable {

        /**
         * Every field of a row is a String or an int, so Java serialization of the row for the
         * Intent extra works as is; a field of a non-serializable type would make writing the
         * extra fail. _id is sent back as the "_id" parameter when a notice is marked read.
         */
        private String _id;
        private int NoteLevel;
        private String NoteTitle;
        private String NoteContent;
        /**
         * The fragment counts only 0 as unread and sends a mark-read request only for 0; any other
         * value is treated as read.
         */
        private int IsRead;
        private String InsertDate;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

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

        public int getIsRead() {
            return IsRead;
        }

        public void setIsRead(int IsRead) {
            this.IsRead = IsRead;
        }

        public String getInsertDate() {
            return InsertDate;
        }

        public void setInsertDate(String InsertDate) {
            this.InsertDate = InsertDate;
        }
    }
}
