/*
 * Specializes LiveTabAdapter for the portrait live page, built from either a FragmentActivity or a
 * parent Fragment together with the fragment classes to show. Its only change is the answer given
 * by needCacheFragment. Each constructor defers to the base class first and then offers the same
 * arguments to a redirector if one is returned.
 */
package com.tencent.videolite.android.business.portraitlive.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.LiveCircleTabFragment;
import com.tencent.videolite.android.business.videolive.LiveHighlightsTabFragment;
import com.tencent.videolite.android.business.videolive.LiveTabAdapter;
import com.tencent.videolite.android.business.videolive.LiveTopicTabFragment;

import java.util.List;

public class PortraitLiveTabAdapter extends LiveTabAdapter {

    public PortraitLiveTabAdapter(FragmentActivity fa, List<Class<? extends Fragment>> fragmentClasses) {
        super(fa, fragmentClasses);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4871, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, fa, fragmentClasses);
        }
    }

    public PortraitLiveTabAdapter(Fragment parent, List<Class<? extends Fragment>> fragmentClasses) {
        super(parent, fragmentClasses);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4871, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, parent, fragmentClasses);
        }
    }

    /**
     * True only for circle, highlights and topic tab fragments; any other fragment, including
     * null, gets false, because instanceof is false for null.
     */
    @Override
    public boolean needCacheFragment(Fragment currentFragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4871, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this, currentFragment);
        }
        return currentFragment instanceof LiveCircleTabFragment || currentFragment instanceof LiveHighlightsTabFragment || currentFragment instanceof LiveTopicTabFragment;
    }
}
