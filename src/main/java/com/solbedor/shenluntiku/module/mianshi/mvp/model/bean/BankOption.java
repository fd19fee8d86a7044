/*
 * Carries the filter choices of the interview question bank: years as plain strings and question
 * types, each an integer id paired with its display name, all read through getters only.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.bean;

import java.util.List;

/**
 * 面试题库筛选项：年份与题型
 */
public class BankOption {

    private List<String> year;
    private List<SubType> types;

    public List<String> getYear() {
        return year;
    }

    public List<SubType> getTypes() {
        return types;
    }

    /**
     * 题型
     */
    public static class SubType {
        private int stId;
        private String stName;

        public int getStId() {
            return stId;
        }

        public String getStName() {
            return stName;
        }
    }
}
