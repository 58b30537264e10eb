/*
 * Reads and writes the user preference keys declared in UserSP, in the preferences file named
 * "UserSP". Each reader method on the outer class returns a field object bound to one key and its
 * default. edit() hands out a UserSPEditor_ whose methods return editor fields for the same keys,
 * so a caller chains puts and then commits them through that editor.
 */
package com.alnevia.pigbaby.sp;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class UserSP_
    extends SharedPreferencesHelper
{

    public UserSP_(Context context_) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file, and any Context of
        // the app opens the same "UserSP" file.
        super(context_.getSharedPreferences("UserSP", 0));
    }

    /**
     * Each call builds a new editor; every field setter returns that editor, which allows chaining
     * such as edit().token().put(t).userid().put(id) before committing.
     */
    public UserSPEditor_ edit() {
        return new UserSPEditor_(getSharedPreferences());
    }

    /**
     * Calling get() on the returned field yields the stored string, or this default when the key
     * is absent. The key text must match the editor's key for the same value.
     */
    public StringPrefField card() {
        return stringField("card", ("").trim());
    }

    public StringPrefField farmid() {
        return stringField("farmid", ("").trim());
    }

    public StringPrefField farmname() {
        return stringField("farmname", ("").trim());
    }

    public StringPrefField isadmin() {
        return stringField("isadmin", ("").trim());
    }

    public StringPrefField realname() {
        return stringField("realname", ("").trim());
    }

    public StringPrefField token() {
        return stringField("token", ("").trim());
    }

    public StringPrefField userid() {
        return stringField("userid", ("").trim());
    }

    public StringPrefField farmType() {
        return stringField("farmType", ("0").trim());
    }

    public StringPrefField hasFarmSet() {
        return stringField("hasFarmSet", ("0").trim());
    }

    /**
     * The only boolean key; it reads false until something is stored.
     */
    public BooleanPrefField farmManager() {
        return booleanField("farmManager", (false));
    }

    public StringPrefField isDemoUser() {
        return stringField("isDemoUser", ("").trim());
    }

    /**
     * The self-referencing generic type makes each editor field's put return UserSPEditor_, so
     * calls can be chained.
     */
    public static final class UserSPEditor_
        extends EditorHelper<UserSPEditor_>
    {

        UserSPEditor_(SharedPreferences sharedPreferences_) {
            super(sharedPreferences_);
        }

        public StringPrefEditorField<UserSPEditor_> card() {
            return stringField("card");
        }

        public StringPrefEditorField<UserSPEditor_> farmid() {
            return stringField("farmid");
        }

        public StringPrefEditorField<UserSPEditor_> farmname() {
            return stringField("farmname");
        }

        public StringPrefEditorField<UserSPEditor_> isadmin() {
            return stringField("isadmin");
        }

        public StringPrefEditorField<UserSPEditor_> realname() {
            return stringField("realname");
        }

        public StringPrefEditorField<UserSPEditor_> token() {
            return stringField("token");
        }

        public StringPrefEditorField<UserSPEditor_> userid() {
            return stringField("userid");
        }

        public StringPrefEditorField<UserSPEditor_> farmType() {
            return stringField("farmType");
        }

        public StringPrefEditorField<UserSPEditor_> hasFarmSet() {
            return stringField("hasFarmSet");
        }

        public BooleanPrefEditorField<UserSPEditor_> farmManager() {
            return booleanField("farmManager");
        }

        public StringPrefEditorField<UserSPEditor_> isDemoUser() {
            return stringField("isDemoUser");
        }
    }

}
