package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/** A question of the course rating form: its choices and the ids the user picked. */
public class EvaluateSelect implements Serializable {
    private String title;
    private List<SelectItem> content;
    private List<String> selectIds;

    public String getTitle() {
        return title;
    }

    public List<SelectItem> getContent() {
        return content;
    }

    public List<String> getSelectIds() {
        return selectIds;
    }

    public static class SelectItem implements Serializable {
        private int id;
        private String value;

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }
}
