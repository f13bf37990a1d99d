package com.tencent.videolite.android.business.framework.ui.titlebar;

import android.view.View;

/**
 * A title bar's title: its text and look, the view that shows it and the click listener it gives.
 */
public interface ITitleView {

    String getTitleText();

    ITitleView setTitleText(String titleText);

    void setTitleTextSize(int textSize);

    void setTitleTextColor(int color);

    View provideTitleView();

    View.OnClickListener provideEventListener();
}
