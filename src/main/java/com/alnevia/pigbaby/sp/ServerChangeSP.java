/*
 * App-wide preferences holding the selected server's name and IP as strings. Both read as empty
 * strings until written.
 */
package com.alnevia.pigbaby.sp;

import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

/**
 * ServerChangeSP - UNIQUE
 */
@SharedPref(value = SharedPref.Scope.UNIQUE)
public interface ServerChangeSP {

    @DefaultString("")
    String serverName();//外网，内网，外网测试

    @DefaultString("")
    String serverIP();
}
