/*
 * AndroidAnnotations generates an accessor for these five building-related strings. They sit in
 * one app-wide SharedPreferences file named after the interface, and each reads as an empty string
 * until written.
 */
package com.alnevia.pigbaby.sp;

import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(value = SharedPref.Scope.UNIQUE)
public interface BuildSP {


    @DefaultString("")
    String buildList();

    @DefaultString("")
    String buildID();

    @DefaultString("")
    String buildName();

    @DefaultString("")
    String unitId();

    @DefaultString("")
    String columnId();


}
