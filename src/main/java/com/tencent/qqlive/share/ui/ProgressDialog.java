/*
 * Shows a progress dialog with an optional tip line, using the module's ShareProgressDialog theme.
 * show and dismiss act only when the context, unwrapped one level, is an Activity that is not
 * finishing, and they swallow any exception, so calls from a closing screen do nothing. Back key
 * handling depends on mIsDismissWhenBackPressed, which defaults to false.
 */
package com.tencent.qqlive.share.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.tencent.qqlive.module.videoreport.inject.dialog.ReportAlertDialog;
import com.tencent.qqlive.share.R;

import java.lang.ref.WeakReference;

/**
 * 自定义进度框
 *
 */
public class ProgressDialog extends ReportAlertDialog {

    public String mTip;
    public WeakReference<Activity> mActivityRef;
    public boolean mIsDismissWhenBackPressed = false;
    
    public ProgressDialog(Context context, String tip) {
        super(context, R.style.ShareProgressDialog);
        mTip = tip;
        if (context instanceof Activity) {
            mActivityRef = new WeakReference<>((Activity) context);
        }
    }

    public ProgressDialog(Context context, String tip, boolean isDismissWhenBackPressed) {
        this(context, tip);
        mIsDismissWhenBackPressed = isDismissWhenBackPressed;
    }

    @Override
    public void dismiss() {
        try {
            Context context = getContext();
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // dismiss also requires isShowing, so dismissing a dialog that was never shown or is
            // already gone does nothing.
            if (context instanceof Activity && !((Activity) context).isFinishing()
                    && isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Outside touches do not close the dialog, whatever the back-key flag says.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // With the flag false, back key-up is consumed here and never reaches Dialog's default
        // back handling, so the dialog stays open; other keys pass through.
        if (!mIsDismissWhenBackPressed && keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public void setIsDismissWhenBackPressed(boolean isDismissWhenBackPressed) {
        mIsDismissWhenBackPressed = isDismissWhenBackPressed;
    }

    @Override
    public void show() {
        try {
            Context context = getContext();
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                super.show();
            }
        } catch (Exception e) {
        }
    }
    
    private void initView() {
        setContentView(R.layout.layout_share_progressdialog);
        // A null or empty tip leaves the layout's own text in tipText.
        if (!TextUtils.isEmpty(mTip)) {
            TextView textTip = ((TextView) findViewById(R.id.tipText));
            textTip.setText(mTip);
        }
    }
}
