/*
 * Shows brief messages to the user as toasts built on a custom layout with an optional icon, as a
 * popup window whose text can be clicked, or as a toast around a caller-supplied view. The string,
 * resource-id and alias entry points funnel down step by step: ids become text, a missing icon
 * becomes null and a missing duration becomes LENGTH_SHORT, LENGTH_LONG or DEFAULT_DURATION,
 * ending in showDurationToast. Most methods first ask PatchRedirectCenter for a redirector under a
 * fixed id and, when one is returned, pass it their arguments and skip their own body. The
 * Runnable-based methods build the toast inline on the main looper thread and otherwise post
 * through HandlerUtils, calling fixToastHandler before each show.
 */
package com.tencent.videolite.android.basicapi.helper.toast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.R;

import java.lang.reflect.Field;

public class ToastHelper {
    /**
     * Reaches showDurationToast through showToastWithIcon, and from there is passed unchanged to
     * both Toast.makeText and setDuration, so the default, resource-plus-icon and
     * drawable-plus-icon paths all use it.
     */
    public static final int DEFAULT_DURATION = 1500;

    /**
     * Every other member is static, so an instance carries no state and this constructor only
     * performs the redirector lookup.
     */
    public ToastHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11554, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Invoked by ColorClickableSpan.onClick and by the popup's text click; both callers accept a
     * null callback and then do nothing.
     */
    public interface ClickCallback {
        void onAction();
    }

    /**
     * 包装Toast内部的Handler，吞掉BadTokenException
     */
    public static class SafeHandler extends Handler {
        /**
         * Holds the Handler read from Toast's inner TN object by fixToastHandler; messages that
         * reach handleMessage are passed on to it.
         */
        public Handler wrappedHandler;

        /**
         * The implicit no-argument Handler super constructor binds to the Looper of the creating
         * thread, so this must be built on a thread that has one.
         */
        public SafeHandler(Handler handler) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11552, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, handler);
                return;
            }
            wrappedHandler = handler;
        }

        /**
         * Calls the wrapped handler's handleMessage directly, and only
         * WindowManager.BadTokenException is swallowed; any other exception still propagates.
         * Runnables posted to this handler are run by Handler.dispatchMessage before handleMessage
         * is reached, so they are outside this catch.
         */
        @Override
        public void handleMessage(Message msg) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11552, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, msg);
                return;
            }
            try {
                wrappedHandler.handleMessage(msg);
            } catch (WindowManager.BadTokenException e) {
                //do not need to do anything
            }
        }
    }

    /**
     * Colors the spanned range and forwards a click to the callback; used for the postfix part of
     * the popup and clickable toasts.
     */
    public static class ColorClickableSpan extends ClickableSpan {

        public int color;
        public ClickCallback listener;

        public ColorClickableSpan(@ColorInt int color, ClickCallback listener) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11551, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, color, listener);
                return;
            }
            this.color = color;
            this.listener = listener;
        }

        @Override
        public void onClick(@NonNull View widget) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11551, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, widget);
                return;
            }
            if (listener != null) {
                listener.onAction();
            }
        }

        /**
         * Because super.updateDrawState is not called, the spanned text gets neither
         * ClickableSpan's default underline nor the link color, only the color given here.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11551, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, ds);
                return;
            }
            ds.setColor(color);
        }
    }

    /**
     * An icon id of 0 fails the iconResId > 0 test, so the chain runs showToastResWithIcon,
     * showToastWithIcon, then showToastWithIconAndDuration with DEFAULT_DURATION and no icon.
     */
    public static void showDefaultToastRes(Context context, @StringRes int resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11554, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context, resId);
            return;
        }
        ToastHelper.showToastResWithIcon(context, resId, 0);
    }

    @SuppressLint("ResourceType")
    public static void showToastResWithIcon(Context context, @StringRes int resId, @DrawableRes int iconResId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11554, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{context, Integer.valueOf(resId), Integer.valueOf(iconResId)});
            return;
        }
        // A resId of 0 or below leaves message as the empty string, which showDurationToast then
        // drops, so nothing is shown; an icon id of 0 or below yields a null icon, which hides the
        // ImageView.
        if (context == null) return;
        String message = "";
        if (resId > 0) {
            message = context.getString(resId);
        }
        Drawable icon = null;
        if (iconResId > 0) {
            icon = context.getResources().getDrawable(iconResId);
        }
        ToastHelper.showToastWithIcon(context, message, icon);
    }

    public static void showToastWithIcon(Context context, String message, Drawable icon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11554, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, context, message, icon);
            return;
        }
        ToastHelper.showToastWithIconAndDuration(context, message, icon, DEFAULT_DURATION);
    }

    public static void showShortToastRes(Context context, @StringRes int resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11554, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, context, resId);
            return;
        }
        // Resolves the id with getString before any context check, then shows it with LENGTH_SHORT
        // and no icon.
        ToastHelper.showToastWithDuration(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11554, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, context, message);
            return;
        }
        ToastHelper.showToastWithDuration(context, message, Toast.LENGTH_SHORT);
    }

    // Forms the callers use for the short toasts above.
    public static void showToast(Context context, String message) { showShortToast(context, message); }
    /**
     * show, i and showTip forward a String exactly like showShortToast, so they all end in a short
     * toast with no icon.
     */
    public static void show(Context context, String message) { showShortToast(context, message); }
    public static void i(Context context, String message) { showShortToast(context, message); }
    public static void showTip(Context context, String message) { showShortToast(context, message); }
    /**
     * The int overloads here, h included, route to showShortToastRes, so the id is resolved to
     * text and shown with LENGTH_SHORT.
     */
    public static void showToast(Context context, @StringRes int resId) { showShortToastRes(context, resId); }
    public static void h(Context context, @StringRes int resId) { showShortToastRes(context, resId); }
    public static void showResource(Context context, @StringRes int resId) { showShortToastRes(context, resId); }
    public static void showTextRes(Context context, @StringRes int resId) { showShortToastRes(context, resId); }
    public static void showToastById(Context context, @StringRes int resId) { showShortToastRes(context, resId); }
    public static void showMessage(Context context, @StringRes int resId) { showShortToastRes(context, resId); }

    @SuppressLint("ResourceType")
    public static void showLongToastRes(Context context, @StringRes int resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11554, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, context, resId);
            return;
        }
        // Uses the same id guard as showToastResWithIcon; an id of 0 or below becomes an empty
        // message that is later discarded.
        if (context == null) return;
        String message = "";
        if (resId > 0) {
            message = context.getString(resId);
        }
        ToastHelper.showLongToast(context, message);
    }

    public static void showLongToast(Context context, String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11554, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, context, message);
            return;
        }
        ToastHelper.showToastWithDuration(context, message, Toast.LENGTH_LONG);
    }

    public static void showToastWithDuration(Context context, String message, int duration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11554, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, context, message, duration);
            return;
        }
        // Passes a null icon, which showDurationToast turns into a hidden ImageView.
        ToastHelper.showToastWithIconAndDuration(context, message, null, duration);
    }

    public static void showToastWithIconAndDuration(Context context, String message, Drawable icon, int duration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11554, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, new Object[]{context, message, icon, Integer.valueOf(duration)});
            return;
        }
        // Hands over the application context, so the Runnable built later captures it rather than
        // the caller's context, which may be an Activity.
        if (context == null) return;
        ToastHelper.showDurationToast(context.getApplicationContext(), message, icon, duration);
    }

    public static void showViewToast(Context context, int duration, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11554, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, context, duration, view);
            return;
        }
        if (context == null) return;
        // makeText with null text gives a plain toast whose default view is replaced by the
        // caller's view on the next line; the toast is shown on the calling thread with no looper
        // switch.
        Toast toast = Toast.makeText(context.getApplicationContext(), null, duration);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Installs the SafeHandler wrapper before show so that on Android 7.x the messages for
        // this toast already go through it.
        ToastHelper.fixToastHandler(toast);
        toast.show();
    }

    public static void showPopupToast(Context context, View parent, String text, String postfix, ClickCallback listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11554, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, context, parent, text, postfix, listener);
            return;
        }
        // Inflated with a null root; the PopupWindow's WRAP_CONTENT size then governs the layout.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_toast, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes focus away from the window underneath, and outside touches are
        // not delivered to it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        TextView textView = contentView.findViewById(R.id.text);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (!TextUtils.isEmpty(postfix)) {
            builder.append(postfix);
            // The span covers only the postfix: for text "Saved" (length 5) and postfix " Open"
            // the builder is 10 chars and the span runs from 5 to 10. INCLUSIVE_EXCLUSIVE means
            // text inserted at the span's start would join it, but text appended at its end would
            // not.
            builder.setSpan(new ColorClickableSpan(Color.parseColor("#EDC581"), listener), text.length(), builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
        // A click anywhere on the text view, not just on the postfix, runs the callback and then
        // reports the click to EventCollector.
        textView.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(11546, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, listener);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(11546, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, view);
                    return;
                }
                if (listener != null) listener.onAction();
                EventCollector.getInstance().onViewClicked(view);
            }
        });

        // An Activity context anchors the popup to its decor root view; any other context uses the
        // caller's parent view, which must then already be attached to a window.
        if (context instanceof Activity) {
            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
        } else {
            popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
        // The popup is dismissed 3000 ms after being shown, whether or not the user has interacted
        // with it.
        HandlerUtils.postDelayed(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(11547, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, popupWindow);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(11547, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                popupWindow.dismiss();
            }
        }, 3 * 1000L);
    }

    public static void showClickableToast(final Context context, final String text, final String postfix, final ClickCallback listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11554, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, context, text, postfix, listener);
            return;
        }
        // Empty or null text returns before any Runnable is built.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        Runnable r = new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(11548, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, context, text, postfix, listener);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(11548, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                try {
                    // The text passed to makeText goes to the default view, which setView then
                    // replaces; the visible text comes from the TextView filled below.
                    Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
                    View toastView = View.inflate(context, R.layout.popup_toast, null);
                    toastView.setBackgroundResource(R.drawable.bg_slide_hint);
                    toast.setView(toastView);
                    ImageView iconImageView = (ImageView) toastView.findViewById(R.id.icon);
                    // The icon slot in the shared layout is cleared and collapsed because this
                    // toast shows no icon.
                    iconImageView.setImageDrawable(null);
                    iconImageView.setVisibility(View.GONE);
                    TextView textView = (TextView) toastView.findViewById(R.id.text);
                    SpannableStringBuilder builder = new SpannableStringBuilder(text);
                    // Same postfix span as the popup, from text.length() to the end of the
                    // builder, in the color parsed from the hex string.
                    if (!TextUtils.isEmpty(postfix)) {
                        builder.append(postfix);
                        builder.setSpan(new ColorClickableSpan(Color.parseColor("#EDC581"), listener), text.length(), builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    textView.setText(builder);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    // Duration is fixed at LENGTH_LONG here, whatever the caller passes.
                    toast.setDuration(Toast.LENGTH_LONG);
                    ToastHelper.fixToastHandler(toast);
                    toast.show();
                } catch (Exception e) {
                    //do not need to do anything
                }
            }
        };
        // Off the main looper thread the Runnable goes to HandlerUtils.post; on it the Runnable
        // runs at once, so the toast is shown before this method returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HandlerUtils.post(r);
        } else {
            r.run();
        }
    }

    /**
     * 展示默认的Toast文本
     */
    public static void showTextToast(final Context context, final String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11554, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, context, text);
            return;
        }
        // Same flow as showClickableToast without the postfix span; the context is used as given
        // and not converted to the application context.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable r = new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(11549, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, context, text);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(11549, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                try {
                    Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
                    View toastView = View.inflate(context, R.layout.popup_toast, null);
                    toastView.setBackgroundResource(R.drawable.bg_slide_hint);
                    toast.setView(toastView);
                    ImageView iconImageView = (ImageView) toastView.findViewById(R.id.icon);
                    iconImageView.setImageDrawable(null);
                    iconImageView.setVisibility(View.GONE);
                    TextView textView = (TextView) toastView.findViewById(R.id.text);
                    textView.setText(text);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_LONG);
                    ToastHelper.fixToastHandler(toast);
                    toast.show();
                } catch (Exception e) {
                    //do not need to do anything
                }
            }
        };
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HandlerUtils.post(r);
        } else {
            r.run();
        }
    }

    /**
     * 支持设置时长和图标
     *
     * @param finalContext
     * @param text
     * @param drawable     Drawable
     * @param duration     int
     */
    public static void showDurationToast(final Context finalContext, final String text,
                                         final Drawable drawable,
                                         final int duration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11554, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, new Object[]{finalContext, text, drawable, Integer.valueOf(duration)});
            return;
        }
        // Resolved before the empty check, so finalContext must be non-null; the callers in this
        // class check for null before getting here.
        final Context context = finalContext.getApplicationContext();
        // Empty text ends here, which is how a resource id of 0 or below ends up showing nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable r = new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(11550, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, context, text, Integer.valueOf(duration), drawable);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(11550, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                try {
                    Toast toast = Toast.makeText(context, text, duration);
                    View toastView = View.inflate(context, R.layout.popup_toast, null);
                    toastView.setBackgroundResource(R.drawable.bg_slide_hint);
                    toast.setView(toastView);
                    ImageView iconImageView = (ImageView) toastView.findViewById(R.id.icon);
                    iconImageView.setImageDrawable(drawable);
                    // A null drawable hides the icon, so the text-only paths get the same layout
                    // as the icon path with the icon collapsed.
                    iconImageView.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
                    TextView textView = (TextView) toastView.findViewById(R.id.text);
                    textView.setText(text);

                    // 居中展示
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    // Set again after setView with the caller's value; for showToastWithIcon that
                    // is 1500, and for the short and long paths it is LENGTH_SHORT or LENGTH_LONG.
                    toast.setDuration(duration);
                    ToastHelper.fixToastHandler(toast);
                    toast.show();
                } catch (Exception e) {
                    //do not need to do anything
                }
            }
        };
        // Picks inline or posted execution the same way as showClickableToast.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HandlerUtils.post(r);
        } else {
            r.run();
        }
    }

    // android 7.0 ~ 7.1 修复Toast BadTokenException crash
    public static void fixToastHandler(Toast toast) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11554, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, toast);
            return;
        }
        // Only Android 7.0 and 7.1 (API 24 and 25) are patched; on any other version the toast is
        // left as built.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt != Build.VERSION_CODES.N && sdkInt != Build.VERSION_CODES.N_MR1) {
            return;
        }
        try {
            // Reads Toast's private mTN field by reflection, then that object's mHandler, and
            // swaps in a SafeHandler around it; this must happen before show for the wrapper to
            // see the toast's messages.
            Field sField_TN = Toast.class.getDeclaredField("mTN");
            sField_TN.setAccessible(true);
            Object tn = sField_TN.get(toast);
            Field sField_TN_Handler = tn.getClass().getDeclaredField("mHandler");
            sField_TN_Handler.setAccessible(true);

            Handler preHandler = (Handler) sField_TN_Handler.get(tn);
            sField_TN_Handler.set(tn, new SafeHandler(preHandler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
