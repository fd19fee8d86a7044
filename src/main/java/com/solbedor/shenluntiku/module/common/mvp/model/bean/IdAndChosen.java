/*
 * Holds an id, type, text and an int isChosen. Only isChosen has a setter, so it is the one field
 * this class lets callers change.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

public class IdAndChosen {
    private int id;
    private String type;
    private String text;
    private int isChosen;

    public void setIsChosen(int isChosen) {
        this.isChosen = isChosen;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getIsChosen() {
        return isChosen;
    }

    public String getType() {
        return type;
    }
}
