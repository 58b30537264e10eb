/*
 * Keeps the pig type in one static, mutable string shared across the app; it stays empty until
 * something assigns it.
 */
package com.alnevia.pigbaby.entity;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class Field {
    /**
     * 猪类型
     */
    public static String PIGTYPE = "";

}
