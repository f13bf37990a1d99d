package com.tencent.videolite.android.business.videodetail.portrait;

import android.view.View;

import java.util.List;

import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;

/**
 * Page and list events of the vertical video pager that the portrait centre fragments handle.
 */
public interface PortraitPagerListener {
    void pageRelease(int position, View view);

    void pageSelected(int position, boolean isBottom, View view);

    void samePageSelected(int position, View view);

    void preloadLastPage();

    void preloadVideoList(List data);

    void processFailed(ListRefreshHelper refreshHelper, List<?> data, DataParser.ParseResult parseResult, int retCode);

    void refreshMoreSuccess();

    void requestNextData(View targetView, int nextPos, boolean needVibrate);
}
