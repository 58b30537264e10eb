/*
 * Singleton bean of twelve public string fields, each set to a literal close to its own name: ids
 * and names for building, unit and column, then a hadChoose set for a selection already made.
 */
package com.alnevia.pigbaby.entity;

import org.androidannotations.annotations.EBean;

/**
 * 栋舍选择
 */
@EBean(scope = EBean.Scope.Singleton)
public class BuildEntity {
    public String buildId = "buildId";
    public String buildName = "buildName";
    public String unitId = "unitId";
    public String unitName = "unitName";
    public String columnId = "columnId";
    public String columnName = "columnName";

    public String hadChooseBuildName = "hadchoosebuildName";
    public String hadChooseBuildId = "hadchoosebuildId";
    public String hadChooseunitName = "hadchooseUnitName";
    public String hadChooseUnitId = "hadchooseUnitId";
    public String hadChooseColumnName = "hadchoosecolumnName";
    public String hadChooseColumnId = "hadchoosecolumnId";

}
