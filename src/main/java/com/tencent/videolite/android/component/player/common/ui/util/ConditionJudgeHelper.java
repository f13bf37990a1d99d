/*
 * Answers yes/no questions about a PlayerContext: whether its video's playable card type is 3,
 * whether the player is full screen, which portrait screen style is set, and a combined
 * small-screen check for card type 3. Each check returns false for a null context instead of
 * throwing, and a redirector from PatchRedirectCenter can replace any of them wholesale. The
 * methods hold no state and do not depend on each other.
 */
package com.tencent.videolite.android.component.player.common.ui.util;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

public class ConditionJudgeHelper {

    public static boolean isUgc(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7441, (short) 3);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 3, (Object) playerContext)).booleanValue();
        } else if (playerContext == null || playerContext.getVideoInfo() == null) {
            return false;
        } else {
            // Only card type 3 yields true; a missing context or missing video info has already
            // returned false above.
            return playerContext.getVideoInfo().getPlayableCardType() == 3;
        }
    }

    public static boolean isFullScreen(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7441, (short) 4);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 4, (Object) playerContext)).booleanValue();
        } else if (playerContext == null || playerContext.getVideoInfo() == null) {
            return false;
        } else {
            // The result comes from the player info's full-screen flag; the video-info guard above
            // only decides the early false case.
            return playerContext.getPlayerInfo().isFullScreen();
        }
    }

    public static boolean isPortraitLw(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7441, (short) 5);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 5, (Object) playerContext)).booleanValue();
        } else if (playerContext == null || playerContext.getPlayerInfo().getPlayerScreenStyle() == null || playerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.PORTRAIT_LW) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isPortraitSw(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7441, (short) 6);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 6, (Object) playerContext)).booleanValue();
        } else if (playerContext == null || playerContext.getPlayerInfo().getPlayerScreenStyle() == null || playerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.PORTRAIT_SW) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isPortraitUgcSw(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7441, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, (Object) playerContext)).booleanValue();
        } else if (playerContext == null || playerContext.getVideoInfo() == null) {
            return false;
        } else {
            VideoInfo videoInfo = playerContext.getVideoInfo();
            // All three must hold for true: card type 3, small screen, and a stream that is not
            // landscape ratio. For example, card type 3 in small screen with a landscape stream
            // gives false, and card type 3 in small screen with a non-landscape stream gives true.
            if (videoInfo.getPlayableCardType() != 3 || !playerContext.getPlayerInfo().isSmallScreen() || videoInfo.isLandscapeStreamRatio()) {
                return false;
            }
            return true;
        }
    }

    public ConditionJudgeHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7441, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }
}
