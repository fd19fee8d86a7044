package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content;

/** extendField of a course item: 选择题作业 (type 10). */
public class CouMCQ extends CouBase {
}
