/*
 * Holds a configuration response: a status block (Total, Code, Msg, InnerCode), one DataBean and a
 * Rows list of RowsBean. DataBean groups plain text settings with four nested setting objects:
 * iOS, Android, a system note and a ZSData pair. RowsBean repeats that tree with its own
 * X-suffixed nested types. Callers reach a setting by chaining getters, for example
 * getData().getAndroidSetting().getAndroidVer(), and each link in that chain can be null when its
 * part was never set. The class computes nothing; it only stores and returns what the setters
 * receive.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

public class GetConfigBean {

    /**
     * Data and Rows hold the same tree of settings in different types, so code that reads one does
     * not see values put into the other.
     */
    private DataBean Data;
    private int Total;
    private int Code;
    private String Msg;
    /**
     * InnerCode sits beside Code as a second int status value. Both read 0 when never set, so a 0
     * alone does not show that the value was present.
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
     * Top-level settings record. Its six string fields are independent: none is derived from
     * another, and all are null until set.
     */
    public static class DataBean {
        private String ServiceTel;
        private String OpenHost;
        private String CopyRight;
        /**
         * PCVer is a String, while the iOS and Android version numbers below are int. Comparing
         * versions across them needs a conversion by the caller.
         */
        private String PCVer;
        private String Desc;
        /**
         * JFContent and Desc are free text that this class does not trim or check, so an empty
         * string and null remain different values.
         */
        private String JFContent;
        private IOSSettingBean IOSSetting;
        /**
         * AndroidSetting and IOSSetting are independent objects. Nothing ties the int Ver of one
         * to the AndroidVer of the other.
         */
        private AndroidSettingBean AndroidSetting;
        private SysNoteSettingBean SysNoteSetting;
        /**
         * Each nested setting object is a separate reference. A non-null getData() says nothing
         * about whether getIOSSetting(), getZSData() or the others are non-null.
         */
        private ZSDataBean ZSData;

        public String getServiceTel() {
            return ServiceTel;
        }

        public void setServiceTel(String ServiceTel) {
            this.ServiceTel = ServiceTel;
        }

        public String getOpenHost() {
            return OpenHost;
        }

        public void setOpenHost(String OpenHost) {
            this.OpenHost = OpenHost;
        }

        public String getCopyRight() {
            return CopyRight;
        }

        public void setCopyRight(String CopyRight) {
            this.CopyRight = CopyRight;
        }

        public String getPCVer() {
            return PCVer;
        }

        public void setPCVer(String PCVer) {
            this.PCVer = PCVer;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public String getJFContent() {
            return JFContent;
        }

        public void setJFContent(String JFContent) {
            this.JFContent = JFContent;
        }

        public IOSSettingBean getIOSSetting() {
            return IOSSetting;
        }

        public void setIOSSetting(IOSSettingBean IOSSetting) {
            this.IOSSetting = IOSSetting;
        }

        public AndroidSettingBean getAndroidSetting() {
            return AndroidSetting;
        }

        public void setAndroidSetting(AndroidSettingBean AndroidSetting) {
            this.AndroidSetting = AndroidSetting;
        }

        public SysNoteSettingBean getSysNoteSetting() {
            return SysNoteSetting;
        }

        public void setSysNoteSetting(SysNoteSettingBean SysNoteSetting) {
            this.SysNoteSetting = SysNoteSetting;
        }

        public ZSDataBean getZSData() {
            return ZSData;
        }

        public void setZSData(ZSDataBean ZSData) {
            this.ZSData = ZSData;
        }

        /**
         * Pairs an int Ver with a store link string. Ver reads 0 if never set, which compares
         * below any positive version number.
         */
        public static class IOSSettingBean {
            private int Ver;
            private String AppStoreURL;

            public int getVer() {
                return Ver;
            }

            public void setVer(int Ver) {
                this.Ver = Ver;
            }

            public String getAppStoreURL() {
                return AppStoreURL;
            }

            public void setAppStoreURL(String AppStoreURL) {
                this.AppStoreURL = AppStoreURL;
            }
        }

        /**
         * Keeps the numeric AndroidVer separate from the string AndroidVersionName. Nothing here
         * checks that the two agree, and only the int supports numeric ordering.
         */
        public static class AndroidSettingBean {
            private int AndroidVer;
            private String AndroidUpdateUrl;
            /**
             * AndroidImportantUpdate is an int, not a boolean. This class attaches no meaning to
             * its values, so any flag test belongs to the reader, and an unset value reads 0.
             */
            private int AndroidImportantUpdate;
            private String AndroidUpdateContent;
            private String AndroidVersionName;

            public int getAndroidVer() {
                return AndroidVer;
            }

            public void setAndroidVer(int AndroidVer) {
                this.AndroidVer = AndroidVer;
            }

            public String getAndroidUpdateUrl() {
                return AndroidUpdateUrl;
            }

            public void setAndroidUpdateUrl(String AndroidUpdateUrl) {
                this.AndroidUpdateUrl = AndroidUpdateUrl;
            }

            public int getAndroidImportantUpdate() {
                return AndroidImportantUpdate;
            }

            public void setAndroidImportantUpdate(int AndroidImportantUpdate) {
                this.AndroidImportantUpdate = AndroidImportantUpdate;
            }

            public String getAndroidUpdateContent() {
                return AndroidUpdateContent;
            }

            public void setAndroidUpdateContent(String AndroidUpdateContent) {
                this.AndroidUpdateContent = AndroidUpdateContent;
            }

            public String getAndroidVersionName() {
                return AndroidVersionName;
            }

            public void setAndroidVersionName(String AndroidVersionName) {
                this.AndroidVersionName = AndroidVersionName;
            }
        }

        /**
         * Mixes int, String and boolean fields. The boolean Show uses the isShow getter form,
         * which matters to any tool that finds properties by accessor name.
         */
        public static class SysNoteSettingBean {
            private int NoteLevel;
            private String NoteTitle;
            private String NoteContent;
            /**
             * NoteTimeOut is a plain int with no unit attached here, and an unset value reads 0.
             */
            private int NoteTimeOut;
            private int NoteToAgent;
            /**
             * The field name starts with an underscore, and the accessors follow it as get_id and
             * set_id. A property named from those accessors is therefore "_id".
             */
            private String _id;
            /**
             * A never-set Show is false, so a note missing this value looks the same as one
             * explicitly set not to show.
             */
            private boolean Show;
            /**
             * InsertDate is kept as a raw String with no parsing or format check.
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

            public int getNoteTimeOut() {
                return NoteTimeOut;
            }

            public void setNoteTimeOut(int NoteTimeOut) {
                this.NoteTimeOut = NoteTimeOut;
            }

            public int getNoteToAgent() {
                return NoteToAgent;
            }

            public void setNoteToAgent(int NoteToAgent) {
                this.NoteToAgent = NoteToAgent;
            }

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public boolean isShow() {
                return Show;
            }

            public void setShow(boolean Show) {
                this.Show = Show;
            }

            public String getInsertDate() {
                return InsertDate;
            }

            public void setInsertDate(String InsertDate) {
                this.InsertDate = InsertDate;
            }
        }

        /**
         * Holds a UserName and Pwd pair as plain Strings, stored and returned exactly as given
         * with no transformation.
         */
        public static class ZSDataBean {
            private String UserName;
            private String Pwd;

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getPwd() {
                return Pwd;
            }

            public void setPwd(String Pwd) {
                this.Pwd = Pwd;
            }
        }
    }

    /**
     * One entry of Rows, with the same fields as DataBean. Its X-suffixed nested types are
     * distinct classes from DataBean's, so, for example, a DataBean.IOSSettingBean cannot be
     * passed to setIOSSetting here.
     */
    public static class RowsBean {
        private String ServiceTel;
        private String OpenHost;
        private String CopyRight;
        private String PCVer;
        private String Desc;
        private String JFContent;
        /**
         * The same null rule applies as in DataBean: each nested setting object is its own
         * reference and may be null while the entry itself is not.
         */
        private IOSSettingBeanX IOSSetting;
        private AndroidSettingBeanX AndroidSetting;
        private SysNoteSettingBeanX SysNoteSetting;
        private ZSDataBeanX ZSData;

        public String getServiceTel() {
            return ServiceTel;
        }

        public void setServiceTel(String ServiceTel) {
            this.ServiceTel = ServiceTel;
        }

        public String getOpenHost() {
            return OpenHost;
        }

        public void setOpenHost(String OpenHost) {
            this.OpenHost = OpenHost;
        }

        public String getCopyRight() {
            return CopyRight;
        }

        public void setCopyRight(String CopyRight) {
            this.CopyRight = CopyRight;
        }

        public String getPCVer() {
            return PCVer;
        }

        public void setPCVer(String PCVer) {
            this.PCVer = PCVer;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public String getJFContent() {
            return JFContent;
        }

        public void setJFContent(String JFContent) {
            this.JFContent = JFContent;
        }

        public IOSSettingBeanX getIOSSetting() {
            return IOSSetting;
        }

        public void setIOSSetting(IOSSettingBeanX IOSSetting) {
            this.IOSSetting = IOSSetting;
        }

        public AndroidSettingBeanX getAndroidSetting() {
            return AndroidSetting;
        }

        public void setAndroidSetting(AndroidSettingBeanX AndroidSetting) {
            this.AndroidSetting = AndroidSetting;
        }

        public SysNoteSettingBeanX getSysNoteSetting() {
            return SysNoteSetting;
        }

        public void setSysNoteSetting(SysNoteSettingBeanX SysNoteSetting) {
            this.SysNoteSetting = SysNoteSetting;
        }

        public ZSDataBeanX getZSData() {
            return ZSData;
        }

        public void setZSData(ZSDataBeanX ZSData) {
            this.ZSData = ZSData;
        }

        /**
         * Same two fields as DataBean.IOSSettingBean, and an unset Ver reads 0 here too.
         */
        public static class IOSSettingBeanX {
            private int Ver;
            private String AppStoreURL;

            public int getVer() {
                return Ver;
            }

            public void setVer(int Ver) {
                this.Ver = Ver;
            }

            public String getAppStoreURL() {
                return AppStoreURL;
            }

            public void setAppStoreURL(String AppStoreURL) {
                this.AppStoreURL = AppStoreURL;
            }
        }

        /**
         * Mirrors DataBean.AndroidSettingBean field for field. A change to one class is not
         * reflected in the other.
         */
        public static class AndroidSettingBeanX {
            private int AndroidVer;
            private String AndroidUpdateUrl;
            private int AndroidImportantUpdate;
            private String AndroidUpdateContent;
            private String AndroidVersionName;

            public int getAndroidVer() {
                return AndroidVer;
            }

            public void setAndroidVer(int AndroidVer) {
                this.AndroidVer = AndroidVer;
            }

            public String getAndroidUpdateUrl() {
                return AndroidUpdateUrl;
            }

            public void setAndroidUpdateUrl(String AndroidUpdateUrl) {
                this.AndroidUpdateUrl = AndroidUpdateUrl;
            }

            public int getAndroidImportantUpdate() {
                return AndroidImportantUpdate;
            }

            public void setAndroidImportantUpdate(int AndroidImportantUpdate) {
                this.AndroidImportantUpdate = AndroidImportantUpdate;
            }

            public String getAndroidUpdateContent() {
                return AndroidUpdateContent;
            }

            public void setAndroidUpdateContent(String AndroidUpdateContent) {
                this.AndroidUpdateContent = AndroidUpdateContent;
            }

            public String getAndroidVersionName() {
                return AndroidVersionName;
            }

            public void setAndroidVersionName(String AndroidVersionName) {
                this.AndroidVersionName = AndroidVersionName;
            }
        }

        /**
         * Mirrors DataBean.SysNoteSettingBean, including the get_id and set_id accessor names and
         * the isShow getter form.
         */
        public static class SysNoteSettingBeanX {
            private int NoteLevel;
            private String NoteTitle;
            private String NoteContent;
            private int NoteTimeOut;
            private int NoteToAgent;
            private String _id;
            /**
             * False until set, matching the DataBean version.
             */
            private boolean Show;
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

            public int getNoteTimeOut() {
                return NoteTimeOut;
            }

            public void setNoteTimeOut(int NoteTimeOut) {
                this.NoteTimeOut = NoteTimeOut;
            }

            public int getNoteToAgent() {
                return NoteToAgent;
            }

            public void setNoteToAgent(int NoteToAgent) {
                this.NoteToAgent = NoteToAgent;
            }

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public boolean isShow() {
                return Show;
            }

            public void setShow(boolean Show) {
                this.Show = Show;
            }

            public String getInsertDate() {
                return InsertDate;
            }

            public void setInsertDate(String InsertDate) {
                this.InsertDate = InsertDate;
            }
        }

        /**
         * Same UserName and Pwd string pair as DataBean.ZSDataBean, stored and returned unchanged.
         */
        public static class ZSDataBeanX {
            private String UserName;
            private String Pwd;

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getPwd() {
                return Pwd;
            }

            public void setPwd(String Pwd) {
                this.Pwd = Pwd;
            }
        }
    }
}
