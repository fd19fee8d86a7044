/*
 * Plain holder for one purchasable item: a title, two prices, a buy flag, a business type and a
 * pfbId, each read and written through a getter and setter with no checks.
 */
package com.solbedor.shenluntiku.mvp.model.bean;

public class GoodsInfo {
    private int businessType;
    /**
     * canBuy is an int rather than a boolean, and nothing here gives its values a meaning.
     */
    private int canBuy;
    /**
     * Prices are Strings stored exactly as set, so any sum or comparison needs parsing first.
     */
    private String orgPrice;
    private int pfbId;
    private String specialPrice;
    private String title;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getPfbId() {
        return pfbId;
    }

    public void setPfbId(int pfbId) {
        this.pfbId = pfbId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCanBuy() {
        return canBuy;
    }

    public void setCanBuy(int canBuy) {
        this.canBuy = canBuy;
    }

    public String getOrgPrice() {
        return orgPrice;
    }

    public void setOrgPrice(String orgPrice) {
        this.orgPrice = orgPrice;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }
}
