/*
 * Chooses the audio-mode strings shown by the player, namely the bubble title, player word, open
 * and close toasts and three icons, from AudioConfigStrings. Every getter makes the same single
 * decision: if DefinitionHelper reports an Audio Vivid definition for the given context, it
 * returns the vivid variant, otherwise the plain one. The three icon getters have no vivid variant
 * and return an empty string in that case instead. No state is kept, each call re-checks the
 * context, and a PatchRedirectCenter redirector can take over any getter.
 */
package com.tencent.videolite.android.component.player.common.utils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.DefinitionHelper;

import base.shared.core.app.config.kv.keys.AudioConfigStrings;

public class AudioConfigHelper {

    /**
     * Log tag used by the two toast getters.
     */
    public static final String TAG = "AudioConfigHelper";

    public static String getAudioBubbleTitle(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7447, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, (Object) playerContext);
        } else {
            // The context is passed straight to DefinitionHelper, so how a null context is treated
            // is decided by that helper, not by this method.
            return DefinitionHelper.hasAudioVividAudioDefinition(playerContext) ? AudioConfigStrings.vividAudioBubbleTitle : AudioConfigStrings.audioBubbleTitle;
        }
    }

    public static String getAudioPlayerWord(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7447, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, (Object) playerContext);
        } else {
            return DefinitionHelper.hasAudioVividAudioDefinition(playerContext) ? AudioConfigStrings.vividAudioPlayerWord : AudioConfigStrings.audioPlayerWord;
        }
    }

    public static String getOpenAudioToast(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7447, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, (Object) playerContext);
        } else {
            // Each toast lookup is logged before the variant is chosen, so the log shows the call
            // whichever variant is returned.
            LogTools.logInfo2(TAG, "getOpenAudioToast");
            return DefinitionHelper.hasAudioVividAudioDefinition(playerContext) ? AudioConfigStrings.vividOpenAudioToast : AudioConfigStrings.openAudioToast;
        }
    }

    public static String getCloseAudioToast(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7447, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, (Object) playerContext);
        } else {
            LogTools.logInfo2(TAG, "getCloseAudioToast");
            return DefinitionHelper.hasAudioVividAudioDefinition(playerContext) ? AudioConfigStrings.vividCloseAudioToast : AudioConfigStrings.closeAudioToast;
        }
    }

    public static String getOpenAudioToastIcon(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7447, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, (Object) playerContext);
        } else {
            // For a vivid definition the result is the empty string rather than null; the
            // configured icon string is used only for non-vivid playback.
            return DefinitionHelper.hasAudioVividAudioDefinition(playerContext) ? "" : AudioConfigStrings.openAudioToastIcon;
        }
    }

    public static String getCloseAudioToastIcon(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7447, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, (Object) playerContext);
        } else {
            // Same empty-string rule as the open-toast icon.
            return DefinitionHelper.hasAudioVividAudioDefinition(playerContext) ? "" : AudioConfigStrings.closeAudioToastIcon;
        }
    }

    public static String getPlayerIcon(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7447, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, (Object) playerContext);
        } else {
            // Same empty-string rule as the toast icons.
            return DefinitionHelper.hasAudioVividAudioDefinition(playerContext) ? "" : AudioConfigStrings.playerIcon;
        }
    }

    public AudioConfigHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7447, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }
}
