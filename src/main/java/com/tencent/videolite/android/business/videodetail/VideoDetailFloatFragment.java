/*
 * Detail page fragment that creates one DetailZalreZoFloatFragment in its constructor and returns
 * it from createFeedFragment. It passes both ZalreZoApi setters through to that fragment. As the
 * FirstPagePlayerHost it returns itself as the fragment, and needFullScreen returns false.
 */
package com.tencent.videolite.android.business.videodetail;

import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.tab.ui.DetailFeedBaseFragment;

import app.feed.player.detail.ZalreZoApi;
import app.feed.player.detail.FirstPagePlayerHost;

/**
 * Detail page variant that is never full screen. Its feed is always the single
 * DetailZalreZoFloatFragment created in the constructor.
 */
public class VideoDetailFloatFragment extends VideoDetailFragment implements FirstPagePlayerHost {

    /**
     * Created once per instance, so createFeedFragment returns the same object on every call and
     * the ZalreZoApi setters reach the fragment that was handed out.
     */
    public DetailZalreZoFloatFragment detailFragment;

    @Override public Fragment getFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5149, (short) 3);
        if (redirector != null) {
            return (Fragment) redirector.redirect((short) 3, this);
        }
        // FirstPagePlayerHost callers get this fragment itself.
        return this;
    }

    @Override public DetailFeedBaseFragment createFeedFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5149, (short) 2);
        if (redirector != null) {
            return (DetailFeedBaseFragment) redirector.redirect((short) 2, this);
        }
        return detailFragment;
    }

    @Override public void setFirstZalreZoApi(ZalreZoApi zalreZoApi) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5149, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, zalreZoApi);
            return;
        }
        // Passed through to the feed fragment created in the constructor.
        detailFragment.setFirstZalreZoApi(zalreZoApi);
    }

    @Override public void setPrePageZalreZoApi(ZalreZoApi zalreZoApi) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5149, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, zalreZoApi);
            return;
        }
        detailFragment.setPrePageZalreZoApi(zalreZoApi);
    }

    public VideoDetailFloatFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5149, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        detailFragment = new DetailZalreZoFloatFragment();
    }

    @Override public boolean needFullScreen() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5149, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        // Returns a fixed false, so this page never asks to be full screen.
        return false;
    }
}
