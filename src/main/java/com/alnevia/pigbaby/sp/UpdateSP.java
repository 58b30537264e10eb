/*
 * Update-check preferences. isUpdate reads false until set, while checkUpdateDate has a fixed
 * non-empty default and so never reads as empty.
 */
package com.alnevia.pigbaby.sp;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(value = SharedPref.Scope.UNIQUE)
public interface UpdateSP {

    @DefaultBoolean(false)
    boolean isUpdate();

    // 上次检查更新的时间
    @DefaultString("2015-12-01")
    String checkUpdateDate();
}
