/*
 * Holds the choices a user makes across the info-collecting steps: exam, position, province, city,
 * area, identity, subject and subject type. Plain setters fill it one step at a time, and getters
 * read it back. Because it is Serializable, it can travel in an Intent or Bundle between screens.
 */
package com.solbedor.shenluntiku.module.login.mvp.model.bean;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.Area;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.City;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PositionInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Province;

import java.io.Serializable;

public class CollectInfo implements Serializable {
    /**
     * The primitive ids default to 0 until their setter runs, so an unfilled step reads as 0.
     */
    private int examId;

    /**
     * Whole objects are kept for the position and the three location levels, but toString reads
     * only their ids.
     */
    private PositionInfo positionInfo;
    private Province province;
    private City city;
    private Area area;

    /**
     * The capitalised name is used as it stands, and its setter assigns it without this. because
     * the parameter name differs only in case.
     */
    private int IdentityInfoId;
    private int subjectId;
    private int subjectTypeId;


    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public PositionInfo getPositionInfo() {
        return positionInfo;
    }

    public void setPositionInfo(PositionInfo positionInfo) {
        this.positionInfo = positionInfo;
    }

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

    public int getIdentityInfoId() {
        return IdentityInfoId;
    }

    public void setIdentityInfoId(int identityInfoId) {
        IdentityInfoId = identityInfoId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getSubjectTypeId() {
        return subjectTypeId;
    }

    public void setSubjectTypeId(int subjectTypeId) {
        this.subjectTypeId = subjectTypeId;
    }


    /**
     * Prints ids only, calling getId() on positionInfo, province, city and area, so all four must
     * be set before this is called or it throws NullPointerException.
     */
    @Override
    public String toString() {
        return "CollectInfo{" +
                "examId=" + examId +
                ", positionInfo=" + positionInfo.getId() +
                ", province=" + province.getId() +
                ", city=" + city.getId() +
                ", area=" + area.getId() +
                ", IdentityInfoId=" + IdentityInfoId +
                ", subjectId=" + subjectId +
                ", subjectTypeId=" + subjectTypeId +
                '}';
    }
}
