/*
 * Opens named SharedPreferences files in private mode through a replaceable static helper. The
 * outer class's static getters install a default SharePreferenceHelper when none is set, then pass
 * the key to it. The helper gets the application context from ShareConfig and returns the
 * preferences file or an editor for it. Each method first asks PatchRedirectCenter for a
 * redirector under its own id; if one is returned, the call goes to it and the local body is
 * skipped.
 */
package com.tencent.qqlive.share.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.share.ShareConfig;

public class SharePreferenceUtil {
    /**
     * Shared by both static getters. It stays null until setSharePreferenceHelper receives a
     * non-null value or a getter runs for the first time.
     */
    public static SharePreferenceHelper mSharePreferenceHelper;

    public static void setSharePreferenceHelper(SharePreferenceHelper sharePreferenceHelper) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11056, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, sharePreferenceHelper);
            return;
        }
        // A null argument is ignored, so this setter cannot clear a helper that is already
        // installed.
        if (sharePreferenceHelper != null) {
            mSharePreferenceHelper = sharePreferenceHelper;
        }
    }

    public static SharedPreferences getSharedPreference(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11056, (short) 2);
        if (redirector != null) {
            return (SharedPreferences) redirector.redirect((short) 2, key);
        }
        // The default helper is created here on first use, so callers need no setup step before
        // reading preferences.
        if (mSharePreferenceHelper == null) {
            mSharePreferenceHelper = new SharePreferenceHelper();
        }
        return mSharePreferenceHelper.getSharedPreference(key);
    }

    public static SharedPreferences.Editor getSPEditor(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11056, (short) 3);
        if (redirector != null) {
            return (SharedPreferences.Editor) redirector.redirect((short) 3, key);
        }
        if (mSharePreferenceHelper == null) {
            mSharePreferenceHelper = new SharePreferenceHelper();
        }
        return mSharePreferenceHelper.getSPEditor(key);
    }

    public SharePreferenceUtil() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11056, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }


    public static class SharePreferenceHelper {
        public SharePreferenceHelper() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11055, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public SharedPreferences getSharedPreference(String key) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11055, (short) 2);
            if (redirector != null) {
                return (SharedPreferences) redirector.redirect((short) 2, this, key);
            }
            // Without an application context there is no file to open, so callers must handle a
            // null result.
            if (ShareConfig.getAppContext() == null) return null;

            // The key is the preferences file name, and MODE_PRIVATE limits access to this app.
            return ShareConfig.getAppContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        }

        public SharedPreferences.Editor getSPEditor(String key) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11055, (short) 3);
            if (redirector != null) {
                return (SharedPreferences.Editor) redirector.redirect((short) 3, this, key);
            }
            if (ShareConfig.getAppContext() == null) return null;

            SharedPreferences sharedPreferences = ShareConfig.getAppContext().getSharedPreferences(key, Context.MODE_PRIVATE);
            if (sharedPreferences == null) {
                return null;
            }
            // Changes made through the returned editor are saved only after the caller calls apply
            // or commit.
            return sharedPreferences.edit();
        }
    }
}
