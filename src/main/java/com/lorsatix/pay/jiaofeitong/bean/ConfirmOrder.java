/*
 * A plain value object for one order line, with only getters and setters. It is Serializable so a
 * list of these lines can travel in an intent extra. Every field is a String or an int, so the
 * whole object serializes with no further work.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.io.Serializable;

/**
 * One goods line of an order being confirmed, passed to ConfirmAnOrderActivity in the
 * "orderList" extra. goodsPrice is in fen; goodsImageStr is a Base64 image used when
 * goodsImageUrl is empty.
 */
public class ConfirmOrder implements Serializable {

    /**
     * Identifies the goods on the server when the order is placed.
     */
    private String goodsId;
    private String goodsName;
    /**
     * An int count of fen: 1990 stands for 19.90 yuan.
     */
    private int goodsPrice;
    /**
     * Image data carried in the object itself, so it goes inside the intent extra along with the
     * line.
     */
    private String goodsImageStr;
    private String goodsImageUrl;
    /**
     * How many of these goods the line orders.
     */
    private int goodsCount;
    /**
     * Sale type of the goods, carried through to the order.
     */
    private int goodsSaleType;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsImageStr() {
        return goodsImageStr;
    }

    public void setGoodsImageStr(String goodsImageStr) {
        this.goodsImageStr = goodsImageStr;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getGoodsSaleType() {
        return goodsSaleType;
    }

    public void setGoodsSaleType(int goodsSaleType) {
        this.goodsSaleType = goodsSaleType;
    }
}
