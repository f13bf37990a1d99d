package com.tencent.videolite.android.business.framework.ui.titlebar;

import android.widget.TextView;

/**
 * A title with a subtitle line under it.
 */
public interface IDoubleTitlesView extends ITitleView {

    String getSubtitleText();

    void setSubtitleText(String value);

    TextView getSubtitleView();
}
