/*
 * Holds the detail response for one course: the Course info, a CourseFunction with payment flags,
 * and the content kept as raw JSON. That content is parsed into SubCourse items only when
 * getSubCourseListData is called.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course;

import com.google.gson.JsonElement;
import com.solbedor.shenluntiku.util.GsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseDetail implements Serializable {
    private Course info;
    private CourseFunction function;
    private JsonElement content;
    public Course getInfo() {
        return info;
    }

    public void setInfo(Course info) {
        this.info = info;
    }

    public CourseFunction getFunction() {
        return function;
    }

    public void setFunction(CourseFunction function) {
        this.function = function;
    }

    public JsonElement getContent() {
        return content;
    }

    public void setContent(JsonElement content) {
        this.content = content;
    }

    /**
     * Builds a new list on each call by letting GsonUtils read content as SubCourse elements. Any
     * non-array content, such as an object or JsonNull, gives an empty list. The content field
     * must be set first, because isJsonArray is called on it directly.
     */
    public List<SubCourse> getSubCourseListData() {
        List<SubCourse> newsBeens = new ArrayList<>();
        if (content.isJsonArray()) {
            newsBeens = GsonUtils.fromJsonArrayList(content.getAsJsonArray(), SubCourse.class);
        }
        return newsBeens;
    }
}
