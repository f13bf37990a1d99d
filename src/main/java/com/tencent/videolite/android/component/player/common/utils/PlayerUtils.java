/*
 * Decides whether the join-lottery popup is disabled over the player. isJoinLotteryPopupDisable
 * returns true if any one of several checks holds: an overlay other than join-lottery is up,
 * casting, hide mode, lock, audio playback or AUDIO definition, a state outside playing, buffering
 * or user pause, or the multi-live-video style. The two-argument form also returns true for a
 * visible quataVanView. isOverLayerShowingExcludeJoinLottery and isSafePlayState are the checks it
 * builds on, and a null context counts as not disabled.
 */
package com.tencent.videolite.android.component.player.common.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

public class PlayerUtils {

    public static boolean isOverLayerShowingExcludeJoinLottery(@Nullable PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7450, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, (Object) playerContext)).booleanValue();
        } else if (playerContext == null) {
            return false;
        } else {
            LayerType overlayLayerType = playerContext.getPlayerInfo().getCurrentOverLayerType();
            // A null overlay type or the join-lottery overlay gives false; any other overlay type
            // gives true.
            if (overlayLayerType == null || overlayLayerType == LayerType.OVERLAY_JOIN_LOTTERY) {
                return false;
            }
            return true;
        }
    }

    public static boolean isJoinLotteryOverLayerShowing(@Nullable PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7450, (short) 7);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 7, (Object) playerContext)).booleanValue();
        } else {
            return playerContext != null && playerContext.getPlayerInfo().getCurrentOverLayerType() == LayerType.OVERLAY_JOIN_LOTTERY;
        }
    }

    public static boolean isQuataVanPlaying(@Nullable View quataVanView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7450, (short) 5);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 5, (Object) quataVanView)).booleanValue();
        } else {
            // A visibility of 0 is View.VISIBLE. INVISIBLE, GONE or a null view count as not
            // playing.
            return quataVanView != null && quataVanView.getVisibility() == 0;
        }
    }

    public static boolean isJoinLotteryPopupDisable(@Nullable PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7450, (short) 3);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 3, (Object) playerContext)).booleanValue();
        } else if (playerContext == null) {
            return false;
        } else {
            // Any one condition disables the popup. For example, a paused-by-user state in normal
            // style, with no overlay, casting, hide, lock or audio, leaves the popup enabled,
            // while the same state with casting disables it. Because ?: binds looser than ||, the
            // ternary applies to the whole OR chain.
            return isOverLayerShowingExcludeJoinLottery(playerContext) || playerContext.isCasting() || playerContext.getPlayerInfo().isHideMode() || playerContext.getPlayerInfo().isLockState() || playerContext.getPlayerInfo().isAudioPlaying() || DefinitionBean.AUDIO.equals(playerContext.getCurrentDefinition()) || !isSafePlayState(playerContext) || playerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.MULTI_LIVE_VIDEO ? true : false;
        }
    }

    public static boolean isJoinLotteryPopupDisable(@Nullable PlayerContext playerContext, @Nullable View quataVanView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7450, (short) 4);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 4, (Object) playerContext, (Object) quataVanView)).booleanValue();
        } else if (playerContext == null) {
            return false;
        } else {
            return isJoinLotteryPopupDisable(playerContext) || isQuataVanPlaying(quataVanView) ? true : false;
        }
    }

    /**
     * Requires a non-null context; isJoinLotteryPopupDisable calls it only after its own null
     * check. Buffering while playing, playing and user pause count as safe, and every other state
     * does not.
     */
    public static boolean isSafePlayState(@NonNull PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7450, (short) 6);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 6, (Object) playerContext)).booleanValue();
        }
        PlayerState state = playerContext.getPlayerInfo().getState();
        if (state == PlayerState.PLAYING_BUFFERING || state == PlayerState.PLAYING || state == PlayerState.PAUSING_BY_USER) {
            return true;
        }
        return false;
    }

    public PlayerUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7450, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }
}
