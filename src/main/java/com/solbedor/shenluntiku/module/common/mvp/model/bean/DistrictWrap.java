/*
 * Holds province, city and area lists and maps ids to list positions. getCityListById filters the
 * cities under one parent into currentCity, and getCityIndexById searches that list, so the
 * filtering must happen before a city index is looked up.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import java.util.ArrayList;
import java.util.List;

public class DistrictWrap {
    private List<Province> province;
    private List<City> city;
    private List<City> currentCity;
    private List<Area> area;

    public List<Province> getProvince() {
        return province;
    }

    public void setProvince(List<Province> province) {
        this.province = province;
    }

    public List<City> getCity() {
        return city;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }

    public List<Area> getArea() {
        return area;
    }

    public void setArea(List<Area> area) {
        this.area = area;
    }

    public List<City> getCurrentCity() {
        return currentCity;
    }

    /**
     * Returns 0 for the first province and also for -1 or an id that is not found, so callers
     * cannot tell these cases apart.
     */
    public int getProvinceIndexById(long id) {
        if(id == -1 || province == null || province.size() == 0) return 0;
        for (int i = 0; i < province.size(); i++) {
            if(province.get(i).getId() == id) {
                return i;
            }
        }
        return 0;
    }

    public List<City> getCityListById(long id) {
        // An id of -1 selects the first province, or parent 0 when the province list is empty.
        // Both province and city must be non-null when this method runs.
        if(id == -1)  {
            if(province.size() != 0) {
                id = province.get(0).getId();
            } else {
                id = 0;
            }
        }
        if(currentCity == null) {
            currentCity = new ArrayList<>();
        }
        // 缓存的城市列表属于同一上级区域时直接复用
        if(currentCity.size() != 0 && currentCity.get(0).getParent() == id) return currentCity;
        // The same list object is cleared and refilled, so a list returned earlier changes too. If
        // nothing matches, the list stays empty and every call rescans.
        currentCity.clear();
        for (int i = 0; i < city.size(); i++) {
            if(city.get(i).getParent() == id) { // 匹配上级区域
                currentCity.add(city.get(i));
            }
        }
        return currentCity;
    }

    public int getCityIndexById(long id) {
        if(id == -1 || currentCity == null || currentCity.size() == 0) return 0;
        for (int i = 0; i < currentCity.size(); i++) {
            if(currentCity.get(i).getId() == id) {
                return i;
            }
        }
        return 0;
    }
}
