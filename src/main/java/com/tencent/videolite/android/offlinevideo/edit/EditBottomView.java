/*
 * The bottom bar used in edit mode. It inflates a layout holding a select-all view and a delete
 * action view, and hands them out through the SelectAllable and Actionable interfaces, so callers
 * can drive them without knowing their concrete types. setVisible shows or removes the whole bar
 * at once.
 */
package com.tencent.videolite.android.offlinevideo.edit;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.videolite.android.basicapi.view.ViewUtils;
import com.tencent.videolite.android.offlinevideo.R;

public class EditBottomView extends ConstraintLayout implements EditBottom {
    SelectAllView selectAllView;
    ActionView actionView;

    public EditBottomView(Context context) {
        this(context, null);
    }

    public EditBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.offline_module_layout_edit_bottom, this);
        selectAllView = findViewById(R.id.select_all_view);
        actionView = findViewById(R.id.delete_view);
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            ViewUtils.setVisibility(this, View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden bar takes no layout space and the content
            // above it can use the full height.
            ViewUtils.setVisibility(this, View.GONE);
        }
    }

    @Override
    public SelectAllable getSelectAllView() {
        return selectAllView;
    }

    @Override
    public Actionable getActionView() {
        return actionView;
    }
}
