/*
 * Static checks on live-player state: one restarts a paused live stream, and two decide whether
 * playback is in the portrait screen style. Each method first asks PatchRedirectCenter for a
 * redirector and, if one exists, returns its result instead of running the local logic.
 * isPortraitLive walks from the manager to its player's context and then defers to
 * isPortraitScreen, so both share the same portrait rule.
 */
package app.live.player;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.VideoLiveActivity;
import com.tencent.videolite.android.business.videolive.play.LivePlayerMgr;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;

public final class LivePlayerUtils {
    public LivePlayerUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5804, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Returns true only when it actually calls restartPlay. For example, a live stream shown in a
     * VideoLiveActivity whose state counts as pausing is restarted; a paused non-live video, or a
     * live stream in another activity, is left alone and gives false.
     */
    public static boolean restartPausedLive(PlayerContext context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5804, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, context);
        }
        // The null context check comes first so the later calls on context are not reached when it
        // is null.
        if (context != null
                && context.getPlayerInfo().getState() != null
                && context.getActivity() instanceof VideoLiveActivity
                && context.isLiveStream()
                && PlayerState.isPausingState(context.getPlayerInfo().getState())) {
            context.getMediaPlayerApi().restartPlay();
            return true;
        } else {
            return false;
        }
    }

    public static boolean isPortraitLive(LivePlayerMgr livePlayerMgr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5804, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, livePlayerMgr);
        }
        // Each link of the manager, player and context chain is null-checked in order, so a
        // missing link yields false rather than an exception.
        return livePlayerMgr != null && livePlayerMgr.getPlayer() != null && livePlayerMgr.getPlayer().getPlayerContext() != null && isPortraitScreen(livePlayerMgr.getPlayer().getPlayerContext());
    }

    public static boolean isPortraitScreen(PlayerContext context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5804, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, context);
        }
        // True only for exactly PORTRAIT_SW; any other screen style, a null context or null player
        // info gives false.
        return context != null && context.getPlayerInfo() != null && context.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_SW;
    }
}
