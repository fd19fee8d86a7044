/*
 * A Gson-mapped holder of a description string and a list of CType entries, whose JSON keys come
 * from the SerializedName annotations rather than the Java field names.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CNewExamType implements Serializable {
    @SerializedName(value = "desc")
    private String hintTitle;
    @SerializedName(value = "list")
    private List<CType> typeList;

    public String getHintTitle() {
        return hintTitle;
    }

    public void setHintTitle(String hintTitle) {
        this.hintTitle = hintTitle;
    }

    public List<CType> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<CType> typeList) {
        this.typeList = typeList;
    }

    /**
     * CType is a non-static inner class, so it is created through an enclosing instance (outer.new
     * CType()) and Java serialization writes that outer object with it. name has no annotation, so
     * its JSON key is the field name.
     */
    public class CType implements Serializable{
        @SerializedName(value = "courseExamTypeId")
        private int typeId;
        private String name;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
