package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content;

/** extendField of a course item: 音频资料 (type 58). */
public class CouAudio extends CouBase {
}
