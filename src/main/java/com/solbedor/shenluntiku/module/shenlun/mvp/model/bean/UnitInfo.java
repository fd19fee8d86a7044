/*
 * A plain holder of a name and a ruId with getters and setters; unlike the other beans here, it
 * does not implement Serializable.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean;

public class UnitInfo {
    private String name;
    private int ruId;

    public int getRuId() {
        return ruId;
    }

    public void setRuId(int ruId) {
        this.ruId = ruId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
