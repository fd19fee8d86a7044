/*
 * Holds the user's chosen province, city and area as three levels that are set one by one. Nothing
 * here checks that the city belongs to the province.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

/**
 * The user's region: province, city and area.
 */
public class District {
    private Province province;

    private City city;

    private Area area;

    public Province getProvince() {
        return province;
    }

    public void setProvince(Province province) {
        this.province = province;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    /**
     * True when all three levels are chosen.
     */
    public boolean isNotNull() {
        // Any missing level gives false; for example, province and city set with area null returns
        // false.
        return province != null && city != null && area != null;
    }
}
