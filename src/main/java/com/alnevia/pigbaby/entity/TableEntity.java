package com.alnevia.pigbaby.entity;

import org.androidannotations.annotations.EBean;

/**
 * @ClassName: 表明实体
 */
@EBean(scope = EBean.Scope.Singleton)
public class TableEntity {

    /**
     * 数据库名字
     */
    public static final String DB_NAME = "pigbaby-db";

    /**
     * DB
     */
    public static final String MASSAGETABLE = "MassageTable";

}
