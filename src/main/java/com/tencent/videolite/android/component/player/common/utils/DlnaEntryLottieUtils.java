/*
 * Limits how often the casting-entry lottie guide is shown, counting showings separately for TV
 * live playback and for playback inside VideoLiveActivity. canShowEntryLottie compares the
 * relevant counter with the limit from the "lottie_guide" definition config, and
 * updateEntryLottieShowTime raises that same counter. The limit is therefore reached only as
 * updates are recorded. The counters are static and kept in memory, so they start at zero in each
 * process and are shared by all players.
 */
package com.tencent.videolite.android.component.player.common.utils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.VideoLiveActivity;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import app.player.util.DefinitionConfigMgr;

public class DlnaEntryLottieUtils {

    public static final String KEY = "lottie_guide";

    /**
     * Showings counted while the context is TV live.
     */
    public static int tvShowTime = 0;

    /**
     * Showings counted for non-TV-live contexts whose activity is a VideoLiveActivity.
     */
    public static int liveShowTime = 0;

    public static boolean canShowEntryLottie(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7448, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, (Object) playerContext)).booleanValue();
        } else if (playerContext == null) {
            return false;
        } else {
            // TV live is checked first, so a TV live context inside VideoLiveActivity uses only
            // tvShowTime. For example, with a limit of 3, counts 0 to 2 allow showing and a count
            // of 3 stops it.
            if (playerContext.isTvLive()) {
                return tvShowTime < getBubbleMaxTime() ? true : false;
            }
            // Contexts that are neither TV live nor in VideoLiveActivity never show the guide.
            return playerContext.getActivity() instanceof VideoLiveActivity && liveShowTime < getBubbleMaxTime() ? true : false;
        }
    }

    public static void updateEntryLottieShowTime(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7448, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) playerContext);
        } else if (playerContext != null) {
            // Contexts that are neither TV live nor in VideoLiveActivity change neither counter.
            if (playerContext.isTvLive()) {
                tvShowTime++;
            } else if (playerContext.getActivity() instanceof VideoLiveActivity) {
                liveShowTime++;
            }
        }
    }

    public static String getBubbleText() {
        String bubbleWord;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7448, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4);
        }
        // Without a "lottie_guide" config entry a fixed built-in text is used; otherwise the
        // entry's bubble word is used.
        if (DefinitionConfigMgr.getInstance().getDefinitionConfig("lottie_guide") == null) {
            bubbleWord = "投电视观看";
        } else {
            bubbleWord = DefinitionConfigMgr.getInstance().getDefinitionConfig("lottie_guide").getBubble_word();
        }
        return bubbleWord;
    }

    public static int getBubbleMaxTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7448, (short) 5);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 5)).intValue();
        }
        if (DefinitionConfigMgr.getInstance().getDefinitionConfig("lottie_guide") == null) {
            // Defaults to 3 showings when the config entry is absent.
            return 3;
        }
        return DefinitionConfigMgr.getInstance().getDefinitionConfig("lottie_guide").getBubble_num();
    }

    public DlnaEntryLottieUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7448, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }
}
