package com.tencent.videolite.android.ui.topic.icc;

import androidx.fragment.app.Fragment;

import com.elvomex.icc.event.EventIccService;

/**
 * What the topic home page fragment offers the views inside it: tab changes, switching its
 * vertical scrolling, and the fragment itself.
 */
public interface TopicHomePageFragmentIcc extends EventIccService {
    void onTabPageChanged(int tabItem, String tabId);

    void setVerticalScrollEnabled(boolean enabled);

    Fragment getFragment();
}
