package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content;

/** extendField of a course item: 解析作业 (type 5). */
public class CouAnalysis extends CouBase {
}
