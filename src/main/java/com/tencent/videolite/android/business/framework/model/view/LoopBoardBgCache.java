/*
 * Shared map from a position id to a background color string, filled by putBgColor and read by
 * getBgColor. The map is a static field created in the static initializer, so every caller sees
 * the same entries, and the shown code never removes any of them.
 */
package com.tencent.videolite.android.business.framework.model.view;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

public class LoopBoardBgCache {

    /**
     * Created in the static block only when no redirector is returned; the get and put methods use
     * it directly.
     */
    public static HashMap<String, String> bgColorBySDKCache;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3568, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
        } else {
            bgColorBySDKCache = new HashMap<>();
        }
    }

    public LoopBoardBgCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3568, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static String getBgColor(String posId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3568, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, posId);
        }
        // A missing id, or one stored with a null color, yields an empty string instead of null.
        String bgColor = bgColorBySDKCache.get(posId);
        if (bgColor == null) {
            bgColor = "";
        }
        return bgColor;
    }

    public static void putBgColor(String posId, String bgColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3568, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, posId, bgColor);
            return;
        }
        // A second put for the same id replaces the earlier color.
        bgColorBySDKCache.put(posId, bgColor);
    }
}
