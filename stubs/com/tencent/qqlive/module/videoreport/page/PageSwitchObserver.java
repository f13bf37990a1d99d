// Stand-in for the in-house reporting SDK's page switch tracker (not served): a view came into sight, so its page is current.
package com.tencent.qqlive.module.videoreport.page;

import android.view.View;

import com.tencent.qqlive.module.videoreport.inner.VideoReportInner;

public final class PageSwitchObserver {

    private static final PageSwitchObserver INSTANCE = new PageSwitchObserver();

    private PageSwitchObserver() {
    }

    public static PageSwitchObserver getInstance() {
        return INSTANCE;
    }

    public void onPageViewVisible(View view) {
        VideoReportInner inner = VideoReportInner.getInstance();
        Object owner = inner.findPageOwner(view);
        if (owner != null) {
            inner.pageIn(owner);
        }
        inner.traverseExposure(view);
    }
}
