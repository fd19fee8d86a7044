package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content;

/** extendField of a course item: 资料 (type 1). */
public class CouArticle extends CouBase {
}
