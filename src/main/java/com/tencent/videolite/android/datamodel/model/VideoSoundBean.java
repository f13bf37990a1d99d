/*
 * Wraps one sound state value, SOUND_MUTE (1) or SOUND_OPEN (0), behind a constructor that can be
 * redirected through PatchRedirectCenter under class id 11444.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class VideoSoundBean {

    public static final int SOUND_MUTE = 1;
    public static final int SOUND_OPEN = 0;

    public int soundState;

    public VideoSoundBean(int state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11444, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, Integer.valueOf(state));
            return;
        }
        // Stored without a range check, so any int other than 0 or 1 is kept as given.
        soundState = state;
    }
}
