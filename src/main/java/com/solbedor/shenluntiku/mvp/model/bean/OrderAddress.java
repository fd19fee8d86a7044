/*
 * Serializable delivery address holding an addressId plus name, phone and two area text fields.
 * checkEmpty decides whether the address is complete, and toString gives a readable dump.
 */
package com.solbedor.shenluntiku.mvp.model.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class OrderAddress implements Serializable {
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
     * True when any text field is blank after trimming or addressId is 0, e.g. name "  " trims to
     * "" and counts as empty. A null field also counts as empty.
     */
    public boolean checkEmpty() {
        // Each field's null test comes before its trim(), and || stops at the first true, so
        // trim() never runs on null. For example, with all four strings filled, addressId 0 still
        // returns true, while addressId 5 returns false.
        return name == null || TextUtils.isEmpty(name.trim()) ||
                phone == null || TextUtils.isEmpty(phone.trim()) ||
                areaPre == null || TextUtils.isEmpty(areaPre.trim()) ||
                areaDetail == null || TextUtils.isEmpty(areaDetail.trim()) ||
                addressId == 0;
    }

    @Override
    public String toString() {
        // A null text field prints as 'null' inside its quotes, e.g. Address{addressId=0,
        // name='null', ...}.
        return "Address{" +
                "addressId=" + addressId +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", areaPre='" + areaPre + '\'' +
                ", areaDetail='" + areaDetail + '\'' +
                '}';
    }
}
