/*
 * Holds three string key constants, named for a source fragment, a tab data key and a tab name.
 * The serializable class itself has no instance fields, and its constructor only consults
 * redirector 2831.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class BadgeChildParams implements Serializable {
    public static final String KEY_DATA_FROM_FRAGMENT = "data_from_fragment";
    public static final String KEY_TAB_DATA_KEY = "tab_data_key";
    public static final String KEY_TAB_NAME = "tab_name";

    public BadgeChildParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2831, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
