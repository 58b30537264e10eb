/*
 * Single app-wide preference that stores the search history list as one string, which reads as
 * empty until first written.
 */
package com.alnevia.pigbaby.sp;

import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(value = SharedPref.Scope.UNIQUE)
public interface SearchHistorySp {

    @DefaultString("")
    String chooseCitySearchList();//查询历史记录
}
