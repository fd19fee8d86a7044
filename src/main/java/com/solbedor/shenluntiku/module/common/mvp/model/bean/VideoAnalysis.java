/*
 * An empty type with no fields or behavior of its own.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

public class VideoAnalysis {
}
