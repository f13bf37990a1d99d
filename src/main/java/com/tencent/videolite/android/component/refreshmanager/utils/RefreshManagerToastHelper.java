/*
 * Shows short or long toasts from any thread by posting the Toast creation onto a shared
 * main-looper Handler, using the application context. The text and resource entry points drop a
 * null context or empty text before anything is posted. Each posted toast passes through
 * guardToast, which on API 24 and 25 uses reflection to swap the toast's internal handler for a
 * SafeToastHandler wrapper.
 */
package com.tencent.videolite.android.component.refreshmanager.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.tencent.videolite.android.component.log.LogTools;

import java.lang.reflect.Field;

public class RefreshManagerToastHelper {

    public static final String TAG = "RefreshManagerToastHelper";

    /**
     * Bound to the main looper when the class loads, so callers on background threads can queue
     * toasts; posted toasts are created in submission order.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showShortText(final Context context, final String text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            // Converts to the application context before posting, so the Runnable captures that
            // instead of the caller's context.
            postToast(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Alias of showShortText.
     */
    public static void showToast(Context context, String text) {
        showShortText(context, text);
    }

    public static void showShortRes(Context context, int stringRes) {
        if (context == null) {
            return;
        }

        // An id with no string resource makes getString throw here, before anything is posted; a
        // resolved empty string is then dropped by showShortText.
        String str = context.getResources().getString(stringRes);
        showShortText(context, str);
    }

    public static void showLongText(final Context context, final String text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            postToast(context.getApplicationContext(), text, Toast.LENGTH_LONG);
        }
    }

    public static void showLongRes(Context context, int stringRes) {
        if (context == null) {
            return;
        }

        String str = context.getResources().getString(stringRes);
        showLongText(context, str);
    }

    public static class SafeToastHandler extends Handler {
        public Handler target;

        public SafeToastHandler(Handler target) {
            this.target = target;
        }


        @Override
        public void handleMessage(Message msg) {
            // Only BadTokenException is caught; any other exception from the wrapped handler still
            // propagates.
            try {
                target.handleMessage(msg);
            } catch (WindowManager.BadTokenException e) {
                // The toast window is already gone; the message is dropped.
            }
        }
    }

    // On API 24/25 the toast's internal handler is wrapped so a BadTokenException does not crash.
    public static void guardToast(Toast toast) {
        if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {
            try {
                // Reads the toast's mTN field, then that object's mHandler, and stores a
                // SafeToastHandler wrapping it back into mHandler. A missing field or an access
                // failure lands in the catch below, and postToast still shows the toast unwrapped.
                Field mTNField = Toast.class.getDeclaredField("mTN");
                mTNField.setAccessible(true);
                Object mTN = mTNField.get(toast);

                Field mHandlerField = mTN.getClass().getDeclaredField("mHandler");
                mHandlerField.setAccessible(true);

                Handler mHandler = (Handler) mHandlerField.get(mTN);
                SafeToastHandler safeToastHandler = new SafeToastHandler(mHandler);
                mHandlerField.set(mTN, safeToastHandler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void postToast(final Context context, final String text, final int length) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Creation, guarding and show all run on the main thread inside the post; any
                    // exception is logged at verbose level and the toast is dropped.
                    Toast toast = Toast.makeText(context, text, length);
                    guardToast(toast);
                    toast.show();
                } catch (Exception e) {
                    LogTools.logVerboseException(TAG, e);
                }
            }
        });
    }


}
