/*
 * A LinearLayoutManager bound to a VideoLiveFragment that allows horizontal scrolling, unless a
 * redirector under id 5836 supplies the answer.
 */
package com.tencent.videolite.android.business.videolive;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class VideoLiveFragment$24 extends LinearLayoutManager {

    public final VideoLiveFragment fragment;

    public VideoLiveFragment$24(VideoLiveFragment videoLiveFragment, Context context, int i, boolean z) {
        super(context, i, z);
        this.fragment = videoLiveFragment;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5836, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, videoLiveFragment, context, Integer.valueOf(i), Boolean.valueOf(z));
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5836, (short) 2);
        // Without a redirector the answer is always true; with one, its result is cast to Boolean
        // and unboxed.
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 2, (Object) this)).booleanValue() : true;
    }
}
