/*
 * Header title contract: text, size in sp and color; setTitleText returns the header for chaining.
 */
package ui.header;

import android.view.View;

public interface TitleHeader {

    /**
     * 标题
     */
    View provideTitleView();

    void setTitleTextSize(int sp);

    TitleHeader setTitleText(String txt);

    void setTitleTextColor(int color);

    String getTitleText();

    View.OnClickListener provideEventListener();
}
