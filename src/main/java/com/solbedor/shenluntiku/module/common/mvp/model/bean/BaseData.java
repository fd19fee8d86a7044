package com.solbedor.shenluntiku.module.common.mvp.model.bean;

/**
 * Versioned base data (ExamDataApi): the server's version, and total, which is null when the
 * version the app sent is already current.
 */
public class BaseData<T> {
    private int version;

    private T total;

    public int getVersion() {
        return version;
    }

    public T getTotal() {
        return total;
    }
}
