/*
 * One selectable option with an id, text, type and an int chosen flag. Only isChosen has a setter;
 * the other fields have getters alone.
 */
package com.solbedor.shenluntiku.mvp.model.bean;

public class IdAndChosen {
    private int id;
    private String text;
    private int isChosen;
    private String type;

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
