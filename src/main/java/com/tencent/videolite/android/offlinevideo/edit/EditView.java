/*
 * The title-bar edit toggle. It is styled as plain text, shows the edit or cancel-edit label for
 * the current mode and returns itself as the tool view. Clicks are not handled by the view
 * directly: provideEventListener returns a listener that runs whatever was given to
 * setClickListener and then reports the click to EventCollector.
 */
package com.tencent.videolite.android.offlinevideo.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.offlinevideo.R;

import ui.header.ToolViewProvider;

/**
 * 编辑 view
 * <p>
 */

public class EditView extends TextView implements ToolViewProvider, Editable {
    private static final int editTextRes = R.string.offline_module_edit_str;
    private static final int cancelEditTextRes = R.string.offline_module_cancel_edit_str;

    private OnClickListener externalClickListener;
    /**
     * Runs the caller's listener first, then reports the click, even when no caller listener has
     * been set.
     */
    private OnClickListener reportingClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if(externalClickListener != null) {
                externalClickListener.onClick(v);
            }
            EventCollector.getInstance().onViewClicked(v);
        }
    };

    public EditView(Context context) {
        this(context, null);
    }

    public EditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setTextColor(getResources().getColor(R.color.c1));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.d16));
        // The view starts non-clickable. Click handling lives in reportingClickListener, which
        // reaches the view only through whoever calls provideEventListener.
        setClickable(false);
    }

    @Override
    public void setEnable(boolean enable) {
        AppUIUtils.setEnabled(this, enable);
    }

    @Override
    public void setEditMode(boolean editMode) {
        if(editMode) {
            setText(getResources().getString(cancelEditTextRes));
        } else {
            setText(getResources().getString(editTextRes));
        }
    }

    @Override
    public void setClickListener(OnClickListener listener) {
        // Stored rather than installed with setOnClickListener, so it runs only when
        // reportingClickListener is invoked.
        externalClickListener = listener;
    }

    @Override
    public OnClickListener provideEventListener() {
        return reportingClickListener;
    }

    @Override
    public View provideToolView() {
        return this;
    }
}
