/*
 * Serializable data holder with a list of video strings, a start time, a duration, and a target
 * output width and height.
 */
package com.tencent.videolite.android.component.publish.common.edit.widget;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;
import java.util.List;

public class VideoCutBean implements Serializable {
    public List<String> videoList;
    public long startTime;
    public long duration;
    public int videoTargetWidth;
    public int videoTargetHeight;

    public VideoCutBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8281, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Target size starts at 0 unless a redirector takes over construction.
        this.videoTargetWidth = 0;
        this.videoTargetHeight = 0;
    }
}
