/*
 * Builds a new map from exam-type id to display label on each call; because it is a LinkedHashMap,
 * iteration yields key 1 before key 2.
 */
package com.solbedor.shenluntiku.module.main.mvp.examtype;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ExamTypeProvider {
    public static HashMap<Integer, String> getExamTypes() {
        HashMap<Integer, String> tagMap = new LinkedHashMap<>();
        tagMap.put(1, "笔试");
        tagMap.put(2, "面试");
        return tagMap;
    }
}
