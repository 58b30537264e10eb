/*
 * Single app-wide preference that stores accountList as one string, which reads as empty until
 * first written.
 */
package com.alnevia.pigbaby.sp;

import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(value = SharedPref.Scope.UNIQUE)
public interface SaveTheAccount {

    @DefaultString("")
    String accountList();
}
