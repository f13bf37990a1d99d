/*
 * Compares two DecorPoster objects by the text of their three poster lines. isSameDecorPoster
 * returns true only when both posters and all six line objects are non-null and each pair of texts
 * matches under TextUtils.equals, which also counts two null texts as equal.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;

public class DecorPosterUtil {

    public static boolean isSameDecorPoster(DecorPoster decorPoster1, DecorPoster decorPoster2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7941, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, decorPoster1, decorPoster2);
        }
        // A missing poster or line on either side gives false, so two null arguments count as
        // different rather than the same.
        if (decorPoster1 == null || decorPoster1.poster == null) {
            return false;
        }
        if (decorPoster1.poster.firstLine == null || decorPoster1.poster.secondLine == null
                || decorPoster1.poster.thirdLine == null) {
            return false;
        }
        if (decorPoster2 == null || decorPoster2.poster == null) {
            return false;
        }
        if (decorPoster2.poster.firstLine == null || decorPoster2.poster.secondLine == null
                || decorPoster2.poster.thirdLine == null) {
            return false;
        }
        // Texts are compared in order: first, second, then third. For example, matching first and
        // second lines with third lines "A" and "B" return false at the third check.
        if (!TextUtils.equals(decorPoster1.poster.firstLine.text, decorPoster2.poster.firstLine.text)) {
            return false;
        }
        if (!TextUtils.equals(decorPoster1.poster.secondLine.text, decorPoster2.poster.secondLine.text)) {
            return false;
        }
        if (!TextUtils.equals(decorPoster1.poster.thirdLine.text, decorPoster2.poster.thirdLine.text)) {
            return false;
        }
        return true;
    }

    public DecorPosterUtil() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7941, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
