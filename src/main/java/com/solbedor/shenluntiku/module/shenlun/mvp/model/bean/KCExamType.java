package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean;

import java.util.List;

/** The exam cards a course offers (older form): a hint and the cards, each with its ids. */
public class KCExamType {
    private String desc;
    private List<KCType> list;

    public String getDesc() {
        return desc;
    }

    public List<KCType> getList() {
        return list;
    }

    public static class KCType {
        private String ids;
        private String name;

        public String getIds() {
            return ids;
        }

        public String getName() {
            return name;
        }
    }
}
