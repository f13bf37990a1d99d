/*
 * A post-detail page shown inside a live-room tab. Back actions post a DividerModel on the
 * EventBus instead of leaving the page.
 */
package com.tencent.videolite.android.business.videolive;

import com.tencent.videolite.android.business.circlepage.ui.component.PostDetailFragment;

import app.feed.model2.DividerModel;
import org.greenrobot.eventbus.EventBus;

/**
 * 直播页tab内的详情页
 */
public class LivePostDetailTabFragment extends PostDetailFragment {

    public LivePostDetailTabFragment() {
        super();
    }

    @Override
    public boolean handleOnBack() {
        // Back is consumed only while the tab is visible to the user.
        if (!getUserVisibleHint()) {
            return false;
        }
        EventBus.getDefault().post(new DividerModel());
        return true;
    }

    @Override
    public void findView() {
        super.findView();
        // Making the root clickable lets it take taps itself.
        if (mRootView != null) {
            mRootView.setClickable(true);
        }
    }

    @Override
    public void handleBackClick() {
        EventBus.getDefault().post(new DividerModel());
    }
}
