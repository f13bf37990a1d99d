/*
 * Normalises share text: null or empty becomes a single space, and longer text can be cut to a
 * character limit.
 */
package com.tencent.qqlive.share.util;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ShareContentUtil {

    public ShareContentUtil() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11043, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static String getText(String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11043, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, text);
        }
        // A limit of -1 turns off truncation.
        return getText(text, -1);
    }

    public static String getText(String text, int limit) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11043, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, text, limit);
        }
        if (TextUtils.isEmpty(text)) {
            return " ";
        }
        // The limit counts UTF-16 chars, and a negative limit keeps the whole text; e.g. "hello"
        // with limit 3 gives "hel", and limit 0 gives an empty string.
        if (limit >= 0 && text.length() > limit) {
            return text.substring(0, limit);
        } else {
            return text;
        }
    }
}
