/*
 * A read-only pair of an int id and a con string, with no setters.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

public class IdAndCon {
    private int id;
    private String con;

    public int getId() {
        return id;
    }

    public String getCon() {
        return con;
    }
}
