package com.prisalor.maestrosmusic.redesign.data;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates the number of times a call should be retried before a failure
 * is broadcast.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Retry {
    /**
     * This counts retries after the first attempt, so the default of 3 allows four requests, and 0
     * turns retrying off.
     */
    int max() default 3;
}
