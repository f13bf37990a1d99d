/*
 * Shows centred toasts with a custom layout and keeps the current one in a static field. Every
 * show helper funnels into showToastWithIcon, which cancels the previous toast and then calls
 * showToastOnMainThread. That method builds and shows the new toast on the main thread, posting
 * through HandlerUtils when called from another thread. A null context or empty text produces no
 * toast.
 */
package com.tencent.videolite.android.offline;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.R;

import app.config.flags.AppContextHolder;

public class ToastManager {

    /**
     * Holds the most recently shown toast so that the next show call can cancel it first.
     */
    public static Toast toast;

    public static Toast getToast() {
        return toast;
    }

    public static Toast setToast(Toast toast) {
        ToastManager.toast = toast;
        return toast;
    }

    public static void showLongToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_LONG);
    }

    /**
     * The text comes from the current application's resources, but the toast is shown with
     * AppContextHolder's context.
     */
    public static void showShortToastRes(int resId) {
        showToast(AppContextHolder.getAppContext(), AndroidUtils.getCurrentApplication().getResources().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showAppShortToast(String text) {
        showToast(AppContextHolder.getAppContext(), text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text, int duration) {
        showToastWithIcon(context, text, null, duration);
    }

    public static void showToastOnMainThread(final Context context, final String text,
            final Drawable icon, final int duration) {
        // Unlike showToastWithIcon, this public method does not check context for null, and it
        // reads the application context before the empty-text check.
        final Context finalContext = context.getApplicationContext();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable toastRunnable = new Runnable() {
            @Override
            public void run() {
                // Any exception during inflation or display is swallowed, so a failure simply
                // results in no toast.
                try {
                    setToast(Toast.makeText(finalContext, text, duration));
                    View layout = View.inflate(finalContext, R.layout.popup_toast, null);
                    layout.setBackgroundResource(R.drawable.bg_slide_hint);
                    // The default makeText view is replaced by the popup_toast layout, and the
                    // icon view is hidden when icon is null.
                    getToast().setView(layout);
                    ImageView iconImage = layout.findViewById(R.id.icon);
                    iconImage.setImageDrawable(icon);
                    iconImage.setVisibility(icon == null ? View.GONE : View.VISIBLE);

                    TextView textView = layout.findViewById(R.id.text);
                    textView.setText(text);
                    getToast().setGravity(Gravity.CENTER, 0, 0);
                    getToast().setDuration(duration);
                    getToast().show();
                } catch (Exception e) {
                }
            }
        };
        // Off the main thread the runnable is posted; on the main thread it runs synchronously
        // before this method returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HandlerUtils.post(toastRunnable);
        } else {
            toastRunnable.run();
        }

    }

    public static void showToastWithIcon(Context context, String text,
            final Drawable icon, int duration) {
        if (context == null) {
            return;
        }
        context = context.getApplicationContext();

        // The cancel runs on the caller's thread before the text is checked, so an empty-text call
        // still dismisses the current toast without replacing it.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        showToastOnMainThread(context, text, icon, duration);
    }
}
