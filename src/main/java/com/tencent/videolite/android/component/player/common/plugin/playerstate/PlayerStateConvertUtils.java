/*
 * Translates a wrapped VMTPlayerState into this app's PlayerState. convertState maps each plain
 * state one to one and delegates PAUSE and ERROR to helpers that read the wrapper's extra data to
 * pick a more specific state. A null wrapper or an unlisted state gives null.
 */
package com.tencent.videolite.android.component.player.common.plugin.playerstate;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerState;
import com.tencent.qqlive.modules.vb.playerplugin.impl.utils.VMTValueWrapper;
import com.tencent.videolite.android.component.player.meta.PlayerState;

public class PlayerStateConvertUtils {
    /**
     * Example: a wrapper holding LOADING_VIDEO returns IDLE_LOADING, and INIT returns IDLE.
     */
    public static PlayerState convertState(VMTValueWrapper<VMTPlayerState> state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7308, (short) 2);
        if (redirector != null) {
            return (PlayerState) redirector.redirect((short) 2, (Object) state);
        }
        if (state == null) {
            return null;
        }
        switch (state.get()) {
            case INIT:
                return PlayerState.IDLE;
            case PLAY:
                return PlayerState.PLAYING;
            case LOADING_VIDEO:
                return PlayerState.IDLE_LOADING;
            case VIDEO_PREPARING:
                return PlayerState.VIDEO_PREPARING;
            case VIDEO_PREPARED:
                return PlayerState.VIDEO_PREPARED;
            case PAUSE:
                return convertPausingState(state);
            case COMPLETION:
                return PlayerState.PLAY_COMPLETION;
            case STOPPED:
                return PlayerState.STOP_PLAY;
            case PERMISSION_TIME_OUT:
                return PlayerState.TRY_PLAY_TIMEOUT;
            case ERROR:
                return convertErrorState(state);
            // Any VMTPlayerState value not listed above yields null.
            default:
                return null;
        }
    }

    /**
     * Picks the pause reason from a String extra whose text must equal a PlayerState constant's
     * name exactly; for example, extra data "PAUSING_BY_HEADSET" gives PAUSING_BY_HEADSET, while
     * empty or unmatched text such as "paused" falls back to PAUSING_BY_USER.
     */
    public static PlayerState convertPausingState(VMTValueWrapper<VMTPlayerState> state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7308, (short) 3);
        if (redirector != null) {
            return (PlayerState) redirector.redirect((short) 3, (Object) state);
        }
        // Guards direct callers: a wrapper that is not PAUSE returns null rather than a pausing
        // state.
        if (state == null || state.get() != VMTPlayerState.PAUSE) {
            return null;
        }
        PlayerState playerState = PlayerState.PAUSING_BY_USER;
        // The extra is requested as a String here, whereas convertErrorState requests a
        // PlayerState, so the pause reason has to be stored as the constant's name text.
        String extraData = (String) state.getExtraData(String.class);
        if (TextUtils.isEmpty(extraData)) {
            return PlayerState.PAUSING_BY_USER;
        }
        if (TextUtils.equals(extraData, PlayerState.PAUSING_AD.name())) {
            playerState = PlayerState.PAUSING_AD;
        } else if (TextUtils.equals(extraData, PlayerState.PAUSING_BY_USER.name())) {
            playerState = PlayerState.PAUSING_BY_USER;
        } else if (TextUtils.equals(extraData, PlayerState.PAUSING_BY_CARRIER.name())) {
            playerState = PlayerState.PAUSING_BY_CARRIER;
        } else if (TextUtils.equals(extraData, PlayerState.PAUSING_BY_HOST.name())) {
            playerState = PlayerState.PAUSING_BY_HOST;
        } else if (TextUtils.equals(extraData, PlayerState.PAUSING_BY_DIALOG.name())) {
            playerState = PlayerState.PAUSING_BY_DIALOG;
        } else if (TextUtils.equals(extraData, PlayerState.PAUSING_BY_HEADSET.name())) {
            playerState = PlayerState.PAUSING_BY_HEADSET;
        } else if (TextUtils.equals(extraData, PlayerState.PAUSING_BY_LOSS_AUDIO_FOCUS.name())) {
            playerState = PlayerState.PAUSING_BY_LOSS_AUDIO_FOCUS;
        }
        return playerState;
    }

    /**
     * Uses a PlayerState stored as extra data when present and returns it unchanged, even if it is
     * not an error constant; without one the result is ERROR_PLAYER_INNER.
     */
    public static PlayerState convertErrorState(VMTValueWrapper<VMTPlayerState> state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7308, (short) 4);
        if (redirector != null) {
            return (PlayerState) redirector.redirect((short) 4, (Object) state);
        }
        if (state == null || state.get() != VMTPlayerState.ERROR) {
            return null;
        }
        PlayerState defaultState = PlayerState.ERROR_PLAYER_INNER;
        PlayerState errorState = (PlayerState) state.getExtraData(PlayerState.class);
        if (errorState == null) {
            return defaultState;
        }
        return errorState;
    }

    /**
     * Only the static methods carry logic; the instance constructor does nothing beyond the
     * redirector check.
     */
    public PlayerStateConvertUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7308, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }
}
