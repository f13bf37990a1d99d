/*
 * Shows a fixed refresh drawable and serves as its own tool view for a ToolViewProvider consumer.
 * provideEventListener returns the listener given to setClickListener unchanged. If none was set,
 * it logs a verbose message under TAG and returns null.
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

public class RefreshIconView extends AppCompatImageView implements ToolViewProvider {
    /**
     * Initialized at declaration, so it is already set before any constructor calls initView.
     */
    public String TAG = "TitleBar";

    public OnClickListener clickListener;

    public RefreshIconView(Context context) {
        super(context);
        initView();
    }

    public RefreshIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RefreshIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        setImageResource(R.drawable.icon_black_refresh);
    }

    @Override
    public View provideToolView() {
        return this;
    }

    @Override
    public OnClickListener provideEventListener() {
        if (clickListener == null) {
            LogTools.logVerbose2(TAG, "未设置点击事件");
        }
        return clickListener;
    }

    /**
     * Returns this for chaining. Passing null clears the listener and brings the log line in
     * provideEventListener back.
     */
    public RefreshIconView setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
