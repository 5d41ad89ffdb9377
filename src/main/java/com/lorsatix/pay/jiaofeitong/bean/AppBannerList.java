/*
 * Holds the banner-list reply: Code, Msg and Data, which carries two separate lists, SysBanner and
 * ShopBanner. The two item classes have the same two fields, PicUrl and Type, but stay separate so
 * that each list maps to its own key. The field names, capitals included, are the keys in the
 * reply.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.List;

/**
 * Banner lists (UserInfo/GetAppBannerList): the home page banners and the mall banners.
 */
public class AppBannerList {

    /**
     * Holds both banner lists; Code and Msg report the call's outcome.
     */
    private DataBean Data;
    private int Code;
    private String Msg;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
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

    public static class DataBean {

        /**
         * The home page banners, in the order the reply gives them.
         */
        private List<SysBannerBean> SysBanner;
        /**
         * The mall banners, kept apart from the home page list.
         */
        private List<ShopBannerBean> ShopBanner;

        public List<SysBannerBean> getSysBanner() {
            return SysBanner;
        }

        public void setSysBanner(List<SysBannerBean> SysBanner) {
            this.SysBanner = SysBanner;
        }

        public List<ShopBannerBean> getShopBanner() {
            return ShopBanner;
        }

        public void setShopBanner(List<ShopBannerBean> ShopBanner) {
            this.ShopBanner = ShopBanner;
        }

        /**
         * A home page banner. Type 1 opens the role upgrade.
         */
        public static class SysBannerBean {

            /**
             * Address of the banner image.
             */
            private String PicUrl;
            /**
             * Decides what a tap on the banner does.
             */
            private int Type;

            public String getPicUrl() {
                return PicUrl;
            }

            public void setPicUrl(String PicUrl) {
                this.PicUrl = PicUrl;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }
        }

        /**
         * A mall banner. Type 1 opens the role upgrade.
         */
        public static class ShopBannerBean {

            /**
             * Address of the mall banner image.
             */
            private String PicUrl;
            /**
             * Decides what a tap on the mall banner does.
             */
            private int Type;

            public String getPicUrl() {
                return PicUrl;
            }

            public void setPicUrl(String PicUrl) {
                this.PicUrl = PicUrl;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }
        }
    }
}
