/*
 * Holds a goods record's title, business type, pfbId, original and special prices and canBuy
 * value, with a getter and setter for each.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

public class GoodsInfo {
    private int businessType;
    private int pfbId;
    private String title;
    /**
     * Both prices are kept as strings, so any arithmetic or numeric comparison needs parsing
     * first.
     */
    private String orgPrice;
    private String specialPrice;
    /**
     * This is an int rather than a boolean, and this class gives its values no meaning.
     */
    private int canBuy;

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
