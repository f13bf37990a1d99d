/*
 * Portrait detail screen whose detail fragment is a PortraitDetailSeriesFragment.
 */
package com.tencent.videolite.android.business.videodetail.portrait;

/**
 * 视频合集详情页
 *
 */
public class PortraitVideoSeriesActivity extends PortraitDetailCommonActivity {
    @Override
    public PortraitDetailCommonFragment createDetailFragment() {
        return new PortraitDetailSeriesFragment();
    }
}
