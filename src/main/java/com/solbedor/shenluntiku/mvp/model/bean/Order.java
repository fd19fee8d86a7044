/*
 * Plain holder for one order line: title, quantity, delivery and coupon descriptions, delivery and
 * special prices, and an orderProId. Each field has a getter and setter that do no checking.
 */
package com.solbedor.shenluntiku.mvp.model.bean;

public class Order {
    private String title;
    /**
     * This class derives no total from num and the prices; any such sum is left to callers.
     */
    private int num;
    private String expressDesc;
    private String couponDesc;
    /**
     * Both prices are Strings kept exactly as set, so arithmetic on them needs parsing first.
     */
    private String expressPrice;
    private String specialPrice;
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
