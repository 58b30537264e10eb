/*
 * AndroidAnnotations-backed preferences for guide display state. The four string keys read as
 * empty and the boolean tipShow reads false until written. All five share one file named after the
 * interface.
 */
package com.alnevia.pigbaby.sp;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(value = SharedPref.Scope.UNIQUE)
public interface GuidSp {

    @DefaultString("")
    String isShowGuid();
    //判断断奶和分娩列表的显示和隐藏
    @DefaultBoolean(false)
    boolean tipShow();

    //详情正常率和异常率的引导
    @DefaultString("")
    String isShowDetails();

    //断奶和分娩栏目的说明
    @DefaultString("")
    String isShowColumn();

    //详情生产状况统计的引导
    @DefaultString("")
    String isShowProduce();
}
