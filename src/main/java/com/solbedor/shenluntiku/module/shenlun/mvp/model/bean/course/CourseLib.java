/*
 * Describes one section of a course catalogue: its type id and name, a display mode, a URL for the
 * full course list, and the raw JSON stored under the key list. The list stays a JsonElement and
 * is parsed on demand, either into Course objects or into CourseBase objects. toString writes the
 * whole object as JSON, and the nested converter uses that string to carry a CourseLib through
 * AutoBundle arguments and rebuild it with Gson.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.solbedor.shenluntiku.util.GsonUtils;
import com.zalnevex.autobundle.AutoBundleConverter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//课程库
public class CourseLib implements Serializable {


    private int showType;

    private int courseTypeId;
    private String courseTypeName;
    private String moreUrl;//全部课程url

    //课程信息
    @SerializedName("list")
    private JsonElement jsonElement;

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getCourseTypeId() {
        return courseTypeId;
    }

    public void setCourseTypeId(int courseTypeId) {
        this.courseTypeId = courseTypeId;
    }

    public String getCourseTypeName() {
        return courseTypeName;
    }

    public void setCourseTypeName(String courseTypeName) {
        this.courseTypeName = courseTypeName;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public JsonElement getJsonElement() {
        return jsonElement;
    }

    public void setJsonElement(JsonElement jsonElement) {
        this.jsonElement = jsonElement;
    }

    /**
     * Parses a fresh list on every call; a non-array value gives an empty list, and jsonElement
     * must not be null.
     */
    public List<Course> getCourseList() {
        List<Course> newsBeens = new ArrayList<>();
        if (jsonElement.isJsonArray()) {
            newsBeens = GsonUtils.fromJsonArrayList(jsonElement.getAsJsonArray(), Course.class);
        }
        return newsBeens;
    }

    /**
     * Reads the same JSON as getCourseList but into the base type, so any Course-only fields are
     * not kept.
     */
    public List<CourseBase> getCourseBaseList() {
        List<CourseBase> newsBeens = new ArrayList<>();
        if (jsonElement.isJsonArray()) {
            newsBeens = GsonUtils.fromJsonArrayList(jsonElement.getAsJsonArray(), CourseBase.class);
        }
        return newsBeens;
    }

    @Override
    public String toString() {
        // The converter depends on this returning the full JSON form, not a readable summary.
        return GsonUtils.toJson(this);
    }

    /**
     * Round-trips through JSON text: convert writes the object out and original parses it back,
     * with the list still held as an unparsed JsonElement.
     */
    public static class CourseLibArgConverter implements AutoBundleConverter<CourseLib, String> {
        @Override
        public String convert(CourseLib object) {
            return object.toString();
        }

        @Override
        public CourseLib original(String string) {
            return GsonUtils.fromJson(string, CourseLib.class);
        }
    }
}
