/*
 * Holds an interview order's uepId and its list of uesId values as a mutable bean with public
 * fields and accessors, where addOneUesId resets the list to one id.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean.order;

import java.util.ArrayList;
import java.util.List;

public class InterviewType {
    public int uepId;
    public List<Integer> uesId;

    public InterviewType() {

    }

    public InterviewType(int uepId, List<Integer> uesId) {
        this.uepId = uepId;
        this.uesId = uesId;
    }

    public int getUepId() {
        return uepId;
    }

    public void setUepId(int uepId) {
        this.uepId = uepId;
    }

    public List<Integer> getUesId() {
        return uesId;
    }

    public void setUesId(List<Integer> uesId) {
        this.uesId = uesId;
    }


    /**
     * Replaces existing ids, leaving only this one. The list must be mutable for clear() to work.
     */
    public void addOneUesId(int id) {
        // Creating the list here lets an instance built with the no-argument constructor take an
        // id without calling setUesId first.
        if (uesId == null) {
            uesId = new ArrayList<>();
        }
        uesId.clear();
        uesId.add(id);
    }
}
