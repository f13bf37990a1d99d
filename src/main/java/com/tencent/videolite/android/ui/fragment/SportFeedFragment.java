/*
 * Sports variant of the home feed fragment. It keeps the inherited feed behavior and overrides a
 * few fixed strings: the log tag, the request scene and the gray config key. getPageId builds its
 * id from the channel in the inherited mFeedFragmentBundleBean, and oneChannelNeedIntercept defers
 * to an enclosing SportTabFragment. Each method first checks PatchRedirectCenter and hands the
 * call to a returned redirector instead of running its own body.
 */
package com.tencent.videolite.android.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.model.FeedFragmentBundleBean;

import app.feed.model2.SpacerModel;

public class SportFeedFragment extends HomeFeedFragment {

    public static final String TAG = "SportFeedFragment";
    /**
     * Prefix joined with the channel id in getPageId.
     */
    private static final String PAGE_ID = "page_sports_";

    public SportFeedFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17832, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public String getLogTag() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17832, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return TAG;
    }

    @Override
    public String getFeedListRqScene() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17832, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, this);
        }
        return "sports_feed";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17832, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getPageId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17832, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        // Read into a local once, so the null checks and the concatenation use the same reference.
        FeedFragmentBundleBean mFeedFragmentBundleBean = this.mFeedFragmentBundleBean;
        if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            // For a channel id of 123 this gives page_sports_123.
            return PAGE_ID + mFeedFragmentBundleBean.channelItem.id;
        }
        // Returns null when no bundle or channel was set, so callers must handle a missing page
        // id.
        return null;
    }

    @NonNull
    @Override
    public String getGrayConfigKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17832, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this);
        }
        return "TAB_SPORT";
    }

    @Override
    public void onGoHomeEvent(SpacerModel event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17832, (short) 4);
        if (redirector != null) {
            // No super call is made, so the inherited handling of this event does not run for
            // sports feeds.
            redirector.redirect((short) 4, this, event);
        }
    }

    @Override
    public boolean oneChannelNeedIntercept() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17832, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this);
        }
        // Only a SportTabFragment parent is asked; any other parent, or none, gives false.
        final Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof SportTabFragment) {
            return ((SportTabFragment) parentFragment).oneChannelNeedIntercept();
        }
        return false;
    }
}
