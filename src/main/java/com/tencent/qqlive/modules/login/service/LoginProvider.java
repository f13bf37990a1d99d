/*
 * Declares an Android content provider whose operations each ask PatchRedirectCenter for a
 * redirector first. When one is returned, the call and its arguments go to it and its result is
 * returned cast to the expected type. With no redirector, each method falls back to a fixed
 * default: zero rows deleted or updated, a null type, a null insert URI, a null cursor, and false
 * from onCreate. No method reads or stores any data of its own.
 */
package com.tencent.qqlive.modules.login.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class LoginProvider extends ContentProvider {
    public LoginProvider() {
        // The constructor also asks for a redirector; the redirected call receives only this
        // instance, and its result is ignored.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11289, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String s, @Nullable String[] strings) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11289, (short) 6);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 6, this, uri, s, strings)).intValue();
        }
        // Default when nothing is redirected: reports that zero rows were removed, whatever the
        // URI or selection.
        return 0;
    }

    @Override
    @Nullable
    public String getType(@NonNull Uri uri) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11289, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this, uri);
        }
        return null;
    }

    @Override
    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11289, (short) 5);
        if (redirector != null) {
            return (Uri) redirector.redirect((short) 5, this, uri, contentValues);
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11289, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, this)).booleanValue();
        }
        // Under the ContentProvider contract, returning false reports that the provider did not
        // load successfully.
        return false;
    }

    @Override
    @Nullable
    public Cursor query(@NonNull Uri uri, @Nullable String[] strings, @Nullable String s, @Nullable String[] strings1, @Nullable String s1) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11289, (short) 3);
        if (redirector != null) {
            // The query arguments are passed on in the platform's order: projection, selection,
            // selection arguments, sort order.
            return (Cursor) redirector.redirect((short) 3, this, uri, strings, s, strings1, s1);
        }
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String s, @Nullable String[] strings) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11289, (short) 7);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 7, this, uri, contentValues, s, strings)).intValue();
        }
        // Default when nothing is redirected: reports that zero rows were changed and ignores the
        // given values.
        return 0;
    }

}
