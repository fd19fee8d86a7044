package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course;

import com.google.gson.JsonElement;

/** One tab of a course page: type 1 the lessons (a JSON array), type 2 the introduction. */
public class Curriculum {
    private int type;
    private String typeName;
    private JsonElement content;

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public JsonElement getContent() {
        return content;
    }
}
