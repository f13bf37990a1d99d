package com.tencent.videolite.android.business.videolive;

import com.tencent.videolite.android.business.circlepage.ui.component.PostDetailFragment;

import app.feed.model2.DividerModel;
import x.d.a.a_2;

/**
 * 直播页tab内的详情页
 */
public class LivePostDetailTabFragment extends PostDetailFragment {

    public LivePostDetailTabFragment() {
        super();
    }

    @Override
    public boolean handleOnBack() {
        if (!getUserVisibleHint()) {
            return false;
        }
        a_2.f().q(new DividerModel());
        return true;
    }

    @Override
    public void findView() {
        super.findView();
        if (mRootView != null) {
            mRootView.setClickable(true);
        }
    }

    @Override
    public void handleBackClick() {
        a_2.f().q(new DividerModel());
    }
}
