/*
 * Holds the delivery address used when placing an order and reports whether it is complete. The
 * setters store values without checks, checkEmpty() is the only validation, and toString() prints
 * every field.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 订单下单地址数据模型
 */
public class OrderAddress implements Serializable {
    /**
     * An addressId of 0, which is the int default, counts as having no address in checkEmpty().
     */
    private int addressId;
    private String name;
    private String phone;
    private String areaPre;
    private String areaDetail;

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAreaPre() {
        return areaPre;
    }

    public void setAreaPre(String areaPre) {
        this.areaPre = areaPre;
    }

    public String getAreaDetail() {
        return areaDetail;
    }

    public void setAreaDetail(String areaDetail) {
        this.areaDetail = areaDetail;
    }

    /**
     * True if any text field is null or blank after trimming (so "  " counts as empty), or if
     * addressId is 0. The check stops at the first empty field.
     */
    public boolean checkEmpty() {
        // Each null test comes before its trim() call, and || stops at the first true operand, so
        // trim() is never called on a null field.
        return name == null || TextUtils.isEmpty(name.trim()) || phone == null || TextUtils.isEmpty(phone.trim())
                || areaPre == null || TextUtils.isEmpty(areaPre.trim()) || areaDetail == null
                || TextUtils.isEmpty(areaDetail.trim()) || addressId == 0;
    }

    /**
     * Prints all five fields, including name and phone as stored, under the label Address. A null
     * text field prints as null.
     */
    @Override
    public String toString() {
        return "Address{" +
                "addressId=" + addressId +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", areaPre='" + areaPre + '\'' +
                ", areaDetail='" + areaDetail + '\'' +
                '}';
    }
}
