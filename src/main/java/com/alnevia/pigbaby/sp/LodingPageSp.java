/*
 * Preferences holding a url string that defaults to empty, and serverUrlDate, which defaults to
 * the string "0" rather than to empty.
 */
package com.alnevia.pigbaby.sp;

import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(value = SharedPref.Scope.UNIQUE)
public interface LodingPageSp {
    @DefaultString("")
    String url();

    @DefaultString("0")
    String serverUrlDate();
}
