/*
 * Serializable value holder that pairs an image string with a list of strings; both are set
 * through the two-argument constructor, and the image can be read and replaced afterwards.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class AATAnswer implements Serializable {
    private String img;
    private List<String> arr;

    public AATAnswer() {
    }

    public AATAnswer(String img, List<String> arr) {
        this.img = img;
        this.arr = arr;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
