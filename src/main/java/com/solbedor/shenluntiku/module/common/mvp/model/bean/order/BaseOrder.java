/*
 * A generic order payload that pairs a business type and a list of ids with an arbitrary data
 * value, and turns it into JSON through GsonUtils. An order is always serialized inside a list, so
 * even a single order produces a JSON array.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean.order;

import com.solbedor.shenluntiku.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础订单
 */
public class BaseOrder<T> {
    public final static int INTERVIEW_TYPE = 5;
    private int businessType;
    private List<Integer> pfbIds;//面试课购买id
    private T data;

    public BaseOrder() {

    }


    public BaseOrder(int businessType, List<Integer> pfbIds, T data) {
        this.businessType = businessType;
        this.pfbIds = pfbIds;
        this.data = data;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public List<Integer> getPfbIds() {
        return pfbIds;
    }

    public void setPfbIds(List<Integer> pfbIds) {
        this.pfbIds = pfbIds;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Leaves the list holding exactly this one id, whatever it held before, and creates the list
     * only if none was set yet. A list passed in through the constructor or setter is stored by
     * reference, so the caller's own list is cleared and refilled too.
     */
    public void addOnePfbId(int id) {
        if (pfbIds == null) {
            pfbIds = new ArrayList<>();
        }
        pfbIds.clear();
        pfbIds.add(id);
    }

    /**
     * Wraps the single order in a new list, so the output is a one-element array such as [{...}]
     * rather than a bare object.
     */
    public static String makeBaseOrderListToJson(BaseOrder baseOrder) {
        List<BaseOrder> baseOrders = new ArrayList<>();
        baseOrders.add(baseOrder);
        return toJsonString(baseOrders);
    }

    public static String toJsonString(List<BaseOrder> baseOrderList) {

        return GsonUtils.toJson(baseOrderList);
    }


}
