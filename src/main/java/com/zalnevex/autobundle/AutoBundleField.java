package com.zalnevex.autobundle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that is carried in the launch Intent or the fragment arguments. The generated
 * *AutoBundle helpers read and write these fields; a required one is a builder() argument.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface AutoBundleField {

    boolean required() default true;

    Class<? extends AutoBundleConverter> converter() default AutoBundleConverter.None.class;
}
