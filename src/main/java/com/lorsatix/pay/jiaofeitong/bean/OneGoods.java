/*
 * Holds one goods result in an envelope: an int Code, a Msg string, a Total count, one DataBean in
 * Data and a list of RowsBean in Rows. DataBean and RowsBean carry the same seventeen fields. Each
 * also nests its own comment type, CommentListBean or CommentListBeanX, and those two have the
 * same six fields. Nothing here computes or validates anything, since every accessor reads or
 * writes exactly one field. What matters is Java's defaults and reference sharing: ints start at 0
 * and objects at null until a setter runs.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

/**
 * Neither this class nor any nested type overrides equals, hashCode or toString. Two instances
 * holding the same values therefore compare unequal, and they print as identity strings.
 */
public class OneGoods {

    /**
     * Data and Rows are independent, so setting one never fills or clears the other. A reader has
     * to check which of the two was actually populated.
     */
    private DataBean Data;
    /**
     * Total is a plain int that nothing ties to Rows.size(), so it can differ from the number of
     * elements Rows really holds.
     */
    private int Total;
    /**
     * An unset Code reads as 0, which cannot be told apart from a stored 0.
     */
    private int Code;
    private String Msg;
    /**
     * Rows stays null until setRows runs, so iterating it needs a null check first.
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

    /**
     * The caller's list reference is stored as given, not copied. Later adds or removes on that
     * list show through getRows, and changes made through getRows reach the caller's list.
     */
    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    /**
     * DataBean has the same fields as RowsBean but is a separate type, so a DataBean cannot go
     * into Rows. Moving values between the two means copying each field.
     */
    public static class DataBean {

        /**
         * The accessors are get_id and set_id, spelled with the underscore exactly as in the field
         * name.
         */
        private String _id;
        private String Name;
        /**
         * Price, Sales and CommentCount are unchecked ints, so negative values are kept as given.
         */
        private int Price;
        private String Contents;
        private int Sales;
        private int GoodsType;
        /**
         * CommentCount is stored on its own and is never recomputed from CommentList, so the two
         * can disagree.
         */
        private int CommentCount;
        private String ZDBusChannelId;
        private String BusChannel;
        private String BusChannelName;
        private int GoodsSaleType;
        private String FeeMsg;
        private int MasterShow;
        private int Status;
        /**
         * Pic and PicContent are separate string lists. Each starts null and then holds whatever
         * list reference its setter receives.
         */
        private List<String> Pic;
        /**
         * This list holds CommentListBean. A list of RowsBean.CommentListBeanX cannot be assigned
         * here, even though the fields match.
         */
        private List<CommentListBean> CommentList;
        private List<String> PicContent;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }

        public int getSales() {
            return Sales;
        }

        public void setSales(int Sales) {
            this.Sales = Sales;
        }

        public int getGoodsType() {
            return GoodsType;
        }

        public void setGoodsType(int GoodsType) {
            this.GoodsType = GoodsType;
        }

        public int getCommentCount() {
            return CommentCount;
        }

        public void setCommentCount(int CommentCount) {
            this.CommentCount = CommentCount;
        }

        public String getZDBusChannelId() {
            return ZDBusChannelId;
        }

        public void setZDBusChannelId(String ZDBusChannelId) {
            this.ZDBusChannelId = ZDBusChannelId;
        }

        public String getBusChannel() {
            return BusChannel;
        }

        public void setBusChannel(String BusChannel) {
            this.BusChannel = BusChannel;
        }

        public String getBusChannelName() {
            return BusChannelName;
        }

        public void setBusChannelName(String BusChannelName) {
            this.BusChannelName = BusChannelName;
        }

        public int getGoodsSaleType() {
            return GoodsSaleType;
        }

        public void setGoodsSaleType(int GoodsSaleType) {
            this.GoodsSaleType = GoodsSaleType;
        }

        public String getFeeMsg() {
            return FeeMsg;
        }

        public void setFeeMsg(String FeeMsg) {
            this.FeeMsg = FeeMsg;
        }

        public int getMasterShow() {
            return MasterShow;
        }

        public void setMasterShow(int MasterShow) {
            this.MasterShow = MasterShow;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public List<String> getPic() {
            return Pic;
        }

        /**
         * Stores the list reference without copying it, so edits the caller makes to that list
         * afterwards are visible here.
         */
        public void setPic(List<String> Pic) {
            this.Pic = Pic;
        }

        public List<CommentListBean> getCommentList() {
            return CommentList;
        }

        public void setCommentList(List<CommentListBean> CommentList) {
            this.CommentList = CommentList;
        }

        public List<String> getPicContent() {
            return PicContent;
        }

        public void setPicContent(List<String> PicContent) {
            this.PicContent = PicContent;
        }


        /**
         * A six-field comment entry, laid out like CommentListBeanX but not interchangeable with
         * it.
         */
        public static class CommentListBean {

            /**
             * InsertDate is kept as text. Nothing parses or orders it, so any date format passes
             * through unchanged.
             */
            private String InsertDate;
            private String AgentLogo;
            private String AgentName;
            private int AgentLevel;
            private String Contents;
            /**
             * Star is an int with no bounds, so nothing restricts it to a rating range.
             */
            private int Star;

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

            public int getStar() {
                return Star;
            }

            public void setStar(int Star) {
                this.Star = Star;
            }
        }
    }

    /**
     * RowsBean is the element type of Rows. It matches DataBean field for field and carries its
     * own nested CommentListBeanX.
     */
    public static class RowsBean {

        private String _id;
        private String Name;
        private int Price;
        private String Contents;
        private int Sales;
        private int GoodsType;
        private int CommentCount;
        private String ZDBusChannelId;
        private String BusChannel;
        private String BusChannelName;
        private int GoodsSaleType;
        private String FeeMsg;
        private int MasterShow;
        private int Status;
        private List<String> Pic;
        /**
         * This list takes CommentListBeanX, not DataBean's CommentListBean, so comment lists
         * cannot be shared between a row and Data.
         */
        private List<CommentListBeanX> CommentList;
        private List<String> PicContent;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }

        public int getSales() {
            return Sales;
        }

        public void setSales(int Sales) {
            this.Sales = Sales;
        }

        public int getGoodsType() {
            return GoodsType;
        }

        public void setGoodsType(int GoodsType) {
            this.GoodsType = GoodsType;
        }

        public int getCommentCount() {
            return CommentCount;
        }

        public void setCommentCount(int CommentCount) {
            this.CommentCount = CommentCount;
        }

        public String getZDBusChannelId() {
            return ZDBusChannelId;
        }

        public void setZDBusChannelId(String ZDBusChannelId) {
            this.ZDBusChannelId = ZDBusChannelId;
        }

        public String getBusChannel() {
            return BusChannel;
        }

        public void setBusChannel(String BusChannel) {
            this.BusChannel = BusChannel;
        }

        public String getBusChannelName() {
            return BusChannelName;
        }

        public void setBusChannelName(String BusChannelName) {
            this.BusChannelName = BusChannelName;
        }

        public int getGoodsSaleType() {
            return GoodsSaleType;
        }

        public void setGoodsSaleType(int GoodsSaleType) {
            this.GoodsSaleType = GoodsSaleType;
        }

        public String getFeeMsg() {
            return FeeMsg;
        }

        public void setFeeMsg(String FeeMsg) {
            this.FeeMsg = FeeMsg;
        }

        public int getMasterShow() {
            return MasterShow;
        }

        public void setMasterShow(int MasterShow) {
            this.MasterShow = MasterShow;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public List<String> getPic() {
            return Pic;
        }

        public void setPic(List<String> Pic) {
            this.Pic = Pic;
        }

        public List<CommentListBeanX> getCommentList() {
            return CommentList;
        }

        /**
         * Keeps the caller's list reference, so entries added to that list later appear in
         * getCommentList.
         */
        public void setCommentList(List<CommentListBeanX> CommentList) {
            this.CommentList = CommentList;
        }

        public List<String> getPicContent() {
            return PicContent;
        }

        public void setPicContent(List<String> PicContent) {
            this.PicContent = PicContent;
        }


        /**
         * A duplicate of CommentListBean under a distinct name. Code that handles comments from
         * both Data and Rows needs either two branches or a field-by-field copy.
         */
        public static class CommentListBeanX {

            private String InsertDate;
            private String AgentLogo;
            private String AgentName;
            private int AgentLevel;
            private String Contents;
            private int Star;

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

            public int getStar() {
                return Star;
            }

            /**
             * Any int is stored as given, including 0 and negative values.
             */
            public void setStar(int Star) {
                this.Star = Star;
            }
        }
    }
}
