/*
 * Defines string keys, plus a constructor that only consults a redirector under id 7784; the class
 * holds no state.
 */
package com.tencent.videolite.android.component.player.meta;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class VideoInfoConstants {
    public static final String NEED_AUDIO_PLAY = "need_audio_play";
    public static final String NEED_DLNA_CAST = "need_dlna_cast";
    public static final String NEED_MUTE_PLAY = "need_mute_play";
    public static final String NOT_AUTO_PLAY = "not_auto_play";
    public static final String NOT_SHOW_SMALL_TITLE = "not_show_small_title";
    /**
     * These three values are mixed case while the five above are snake case, so the spelling of a
     * new key cannot be inferred from its neighbours.
     */
    public static final String PLAYABLE_CARD_TYPE = "PlayableCardType";
    public static final String PLAY_ACT_SOURCE = "playActSource";
    public static final String PLAY_FROM_USER_CLICK = "playFromUserClick";

    public VideoInfoConstants() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7784, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
