/*
 * A check mark whose checked state lives in the selected flag of one inflated ImageView;
 * setChecked writes that flag and isSelected reads it back.
 */
package com.tencent.videolite.android.loginimpl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;

public class LoginCheckWidget extends LinearLayout {
    public ImageView checkView;


    public LoginCheckWidget(Context context) {
        // Both shorter constructors chain to the three-argument one with defStyleAttr 0, so
        // initView runs exactly once.
        this(context, null);
    }

    public LoginCheckWidget(Context context
            , @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public LoginCheckWidget(Context context, @Nullable AttributeSet attrs
            , int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With a non-null root and no attach flag, this inflates straight into this layout.
        LayoutInflater.from(context).inflate(R.layout.widget_login_check,this);
        checkView = findViewById(R.id.check_view);
    }

    public void setChecked(boolean state) {
        checkView.setSelected(state);
    }

    @Override
    public boolean isSelected() {
        // Overrides View.isSelected to report the image's flag instead of this layout's.
        return checkView.isSelected();
    }
}
