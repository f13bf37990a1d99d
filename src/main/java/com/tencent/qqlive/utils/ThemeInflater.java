/*
 * Inflates layouts from the app context or a given context, and keeps the current theme in the
 * static mCurrentTheme. setTheme refreshes that theme and getCurrentTheme fills it lazily from the
 * app context.
 */
package com.tencent.qqlive.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ThemeInflater {
    public static Resources.Theme mCurrentTheme = null;

    public static View inflate(int resid) {
        return LayoutInflater.from(UtilsConfig.getAppContext()).inflate(resid, null);
    }

    /**
     * A non-null root makes the inflater attach the view to it and return root rather than the new
     * view.
     */
    public static View inflate(int resource, ViewGroup root) {
        return LayoutInflater.from(UtilsConfig.getAppContext()).inflate(resource, root);
    }

    public static View inflate(Context context, int resource, ViewGroup root) {
        return LayoutInflater.from(context).inflate(resource, root);
    }

    public static void setTheme(Application app, int resid) {
        try {
            app.setTheme(resid);
            mCurrentTheme = app.getTheme();
        } catch (Throwable e) {
            new StringBuilder().append(e.toString());
        }
    }

    /**
     * Falls back to the app context's theme until setTheme has stored one.
     */
    public static Resources.Theme getCurrentTheme() {
        if (mCurrentTheme == null) {
            mCurrentTheme = UtilsConfig.getAppContext().getTheme();
        }
        return mCurrentTheme;
    }
}
