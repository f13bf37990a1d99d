/*
 * A dialog that hands building its content, handling key presses and finding its buttons to a
 * PayDialogController. Each constructor calls init, which creates that controller and keeps a weak
 * reference to the Activity when the context is one. onCreate then has the controller install the
 * content. dismiss uses the stored Activity to decide whether closing the window is still allowed.
 */
package com.tencent.qqlive.paylogic.dialog.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import com.tencent.qqlive.module.videoreport.inject.dialog.ReportAlertDialog;

import java.lang.ref.WeakReference;

public class PayDialog extends ReportAlertDialog implements DialogInterface, PayDialogHost {
    /**
     * Created inside the constructors through initController, so an override of initController
     * runs before any subclass field initializers.
     */
    protected PayDialogController mController;
    /**
     * Null when the dialog was built from a context that is not an Activity, and in that case
     * dismiss never closes the window.
     */
    private WeakReference<Activity> mActivityRef;

    protected PayDialog(Context context) {
        super(context);
        init(context);
    }

    protected PayDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    protected PayDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * 初始化
     */
   private void init(Context context){
        initController(context);
        if (context instanceof Activity){
            mActivityRef = new WeakReference<Activity>((Activity)context);
        }
    }

    protected void initController(Context context) {
        // getWindow() already returns the window here because the superclass constructor ran
        // before init.
        mController = new PayDialogController(context, this, getWindow());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the controller fills a window the base dialog has already
        // set up.
        mController.installContent();
    }

    @Override
    public void dismiss() {
        Activity activity = null;
        if (mActivityRef != null) {
            activity = mActivityRef.get();
        }
        try {
            // Dismisses only while the Activity is still reachable, not finishing, and the dialog
            // is showing, and any exception from the base dismiss is swallowed.
            if (activity != null && !activity.isFinishing() && isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 按键响应
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The controller gets the key first, and a true result consumes it before the default
        // dialog handling runs.
        if (mController.onKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public Button getButton(int whichButton) {
        return mController.getButton(whichButton);
    }
}
