/*
 * A dialog base with no title bar whose window is set to an opaque or caller-chosen alpha, full
 * height and a chosen gravity, plus an opt-in full-screen mode. Both constructors route into a
 * matching initView, which fills the public mContext and mLayoutParams fields that subclasses can
 * read or further adjust.
 */
package com.tencent.videolite.android.photo;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;

public class BaseDialog extends ReportDialog {
    public Context mContext;
    public WindowManager.LayoutParams mLayoutParams;

    public BaseDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * 需要自定义透明度和位置
     *
     * @param alpha
     */
    public BaseDialog(@NonNull Context context, float alpha, int gravity) {
        // The alpha value goes straight into the window layout params, so the usual range for
        // window alpha applies, from 0 for invisible to 1 for opaque.
        super(context);
        initView(context, alpha, gravity);
    }

    private void initView(Context context) {
        // Runs inside the constructor so the no-title feature is requested before any subclass
        // calls setContentView, which it must precede.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mContext = context;
        Window window = getWindow();
        mLayoutParams = window.getAttributes();
        mLayoutParams.alpha = 1f;
        window.setAttributes(mLayoutParams);
        if (mLayoutParams != null) {
            // -1 is MATCH_PARENT, so the window is asked to fill the screen height.
            mLayoutParams.height = -1;
            mLayoutParams.gravity = Gravity.CENTER;
        }
    }

    private void initView(Context context, float alpha, int gravity) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mContext = context;
        Window window = getWindow();
        mLayoutParams = window.getAttributes();
        mLayoutParams.alpha = alpha;
        window.setAttributes(mLayoutParams);
        if (mLayoutParams != null) {
            mLayoutParams.height = -1;
            mLayoutParams.gravity = gravity;
        }
    }

    /**
     * 设置全屏，隐藏状态栏
     */
    public void skipTools() {
        // Returns without changing flags on devices below KITKAT.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // 低于4.4的版本结束
            return;
        }
        /**
         * FLAG_FULLSCREEN ，表现为全屏，状态栏会被隐藏掉，但 Home 键不会消失;
         */
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
