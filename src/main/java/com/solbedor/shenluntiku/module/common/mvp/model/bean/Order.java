/*
 * Carries one product line from an order's details: the title, the price text, the quantity, the
 * shipping price and its description, the coupon text and the order-product id. All access goes
 * through plain getters and setters, with no checks.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

/**
 * 订单详情中订单商品数据模型
 */
public class Order {

    private String title;
    /**
     * Prices are stored as String, so they are kept exactly as given and no arithmetic happens in
     * this class.
     */
    private String specialPrice;
    private int num;
    private String expressPrice;
    private String expressDesc;
    /**
     * 优惠券描述
     */
    private String couponDesc;
    /**
     * orderProId stays 0, the int default, until setOrderProId is called.
     */
    private int orderProId;

    public int getOrderProId() {
        return orderProId;
    }

    public void setOrderProId(int orderProId) {
        this.orderProId = orderProId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getExpressPrice() {
        return expressPrice;
    }

    public void setExpressPrice(String expressPrice) {
        this.expressPrice = expressPrice;
    }

    public String getExpressDesc() {
        return expressDesc;
    }

    public void setExpressDesc(String expressDesc) {
        this.expressDesc = expressDesc;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }
}
