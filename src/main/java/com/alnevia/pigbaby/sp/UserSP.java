/*
 * Declares the user and farm values kept in one shared-preferences store: each method names one
 * key and the value read back when that key has never been written, and UserSP_ serves the same
 * keys and defaults.
 */
package com.alnevia.pigbaby.sp;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(SharedPref.Scope.UNIQUE)
public interface UserSP {
    @DefaultString("")
    String realname();

    @DefaultString("")
    String farmname();

    @DefaultString("")
    String token();

    @DefaultString("")
    String isadmin();

    @DefaultString("")
    String userid();

    /**
     * farmType and hasFarmSet fall back to "0", unlike the other string keys.
     */
    @DefaultString("0")
    String farmType();

    @DefaultString("")
    String farmid();

    @DefaultString("")
    String card();

    @DefaultString("0")
    String hasFarmSet();

    @DefaultBoolean(false)
    boolean farmManager();

    @DefaultString("")
    String isDemoUser();

}
