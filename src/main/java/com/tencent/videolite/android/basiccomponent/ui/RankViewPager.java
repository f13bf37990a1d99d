/*
 * A pager that keeps the SimplePagerAdapter given to storeAdapter and sets it again each time the
 * view is attached to a window.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;

/**
 * 重新附加到窗口时重新设置已保存的adapter
 */

public class RankViewPager extends SSViewPager {

    public SimplePagerAdapter mPagerAdapter;

    public RankViewPager(Context context) {
        super(context);
    }

    public RankViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void storeAdapter(SimplePagerAdapter pagerAdapter) {
        mPagerAdapter = pagerAdapter;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // storeAdapter does not set the adapter itself, so it takes effect on the next attach; an
        // exception from setAdapter is logged at verbose level with only its message, and
        // attaching continues.
        if (mPagerAdapter != null) {
            try {
                super.setAdapter(mPagerAdapter);
            } catch (Exception e) {

                LogTools.logVerbose2("RankViewPager", "onAttachedToWindow: " + e.getMessage());
            }
        }
    }
}
