/*
 * An image view that serves as its own title-bar tool view and switches between two drawables.
 * showBlackIcon restores the drawable set at construction, and showRedIcon swaps in the "_on"
 * variant. setClickListener stores the listener and provideEventListener hands it back, logging a
 * verbose line when it is null.
 */
package com.tencent.videolite.android.business.framework.ui.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.component.log.LogTools;

import ui.header.ToolViewProvider;

public class ReadIconToolView extends AppCompatImageView implements ToolViewProvider {

    public final String TAG = "ReadIconView";

    public OnClickListener clickListener;

    public ReadIconToolView(Context context) {
        super(context);
        initView();
    }

    public ReadIconToolView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public ReadIconToolView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        setImageResource(R.drawable.read_paper_tool_icon);
    }

    /**
     * Sets the same drawable as initView, so it undoes showRedIcon.
     */
    public void showBlackIcon() {
        setImageResource(R.drawable.read_paper_tool_icon);
    }

    public void showRedIcon() {
        setImageResource(R.drawable.read_paper_tool_icon_on);
    }

    @Override
    public View provideToolView() {
        return this;
    }

    @Override
    public OnClickListener provideEventListener() {
        // After the log line, the null listener is still returned to the caller.
        if (clickListener == null) {
            LogTools.logVerbose2(TAG, "未设置点击事件");
        }
        return clickListener;
    }

    /**
     * Returns this so the setter can be chained right after construction.
     */
    public ReadIconToolView setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
