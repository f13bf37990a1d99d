/*
 * Shows a millisecond duration as clock text, either "m:ss"-style "%02d:%02d" or "h:mm:ss" once an
 * hour is reached, optionally prefixed with "/" when the layout attribute marks the view as a
 * denominator. setTime records the value, formats it through a Formatter shared by all instances,
 * swaps the text, and then decides whether to lay out again. The public requestLayout override
 * drops layout requests, so realRequestLayout is the only path to a real layout pass. Each method
 * first hands the call to a redirector when one is registered for its id and skips its own body.
 */
package com.tencent.videolite.android.component.player.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.Formatter;
import java.util.Locale;

/**
 * 用来显示时间的TextView
 */
public class TimeTextView extends AppCompatTextView {
    public static final String TIME_FORMAT_WITHOUT_HOUR = "%02d:%02d";
    public static final String TIME_FORMAT_WITH_HOUR = "%d:%02d:%02d";
    public static final String TAG = "TimeTextView";

    /**
     * Raw value from the latest setTime call, kept even when negative; getTimeMs adjusts it on
     * read.
     */
    public long timeMs;
    /**
     * Read once from attributes in initView; it is false when there are no attributes or the
     * attribute is unset.
     */
    public boolean isDenominator;

    public static final StringBuilder FORMAT_BUILDER;
    public static final Formatter FORMATTER;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7351, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11);
        }
        // The builder and formatter are created once per class and shared by every instance, with
        // the locale fixed at class load.
        FORMAT_BUILDER = new StringBuilder();
        FORMATTER = new Formatter(FORMAT_BUILDER, Locale.getDefault());
    }

    private String formatDuration(final long milliseconds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7351, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, this, milliseconds);
        }
        // Example: 3725000 ms gives 3725 s, so 5 s, 2 min and 1 h, which formats as "1:02:05".
        // 65000 ms gives "01:05".
        long totalSeconds = (long) (milliseconds / 1000F);
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        // A negative input yields negative remainders, so each part is clamped and the text
        // becomes "00:00".
        if (seconds < 0) {
            seconds = 0;
        }
        if (minutes < 0) {
            minutes = 0;
        }
        if (hours < 0) {
            hours = 0;
        }

        // Clearing the shared builder is required, because toString returns everything written so
        // far and earlier results would otherwise stay at the front.
        FORMAT_BUILDER.setLength(0);
        String res = "";
        try {
            if (hours > 0) {
                res = FORMATTER.format(TIME_FORMAT_WITH_HOUR, hours, minutes, seconds).toString();
            } else {
                res = FORMATTER.format(TIME_FORMAT_WITHOUT_HOUR, minutes, seconds).toString();
            }
        } catch (Exception e) {
            // On a formatting error the exception is logged and the empty string is returned.
            LogTools.logVerboseException(TAG, e);
        }

        return res;
    }

    private void initView(Context context, AttributeSet attrs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7351, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs);
            return;
        }
        if (attrs == null) {
            isDenominator = false;
        } else {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeTextView);
            isDenominator = typedArray.getBoolean(R.styleable.TimeTextView_denominator, false);
            typedArray.recycle();
        }
        // Shows the zero duration at once ("00:00", or "/00:00" for a denominator).
        setTime(0);
    }


    public TimeTextView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7351, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initView(context, null);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7351, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initView(context, attrs);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7351, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context, attrs);
    }


    public long getTimeMs() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7351, (short) 5);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 5, this);
        }
        // Zero or negative times are reported as 1; positive times are returned unchanged.
        return timeMs <= 0 ? 1 : timeMs;
    }

    private boolean isNeedRequestLayout(CharSequence lastString, CharSequence currentString) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7351, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this, lastString, currentString);
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        // Only a wrap_content width can leave the view's size unaffected by a text change. Missing
        // params or any other width mode always asks for layout.
        if (params != null && params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            if ("Xiaomi".equals(Build.MANUFACTURER)) {
                // 小米机型始终重新布局
                return true;
            }
            // Layout is requested only when the old and new strings measure to different pixel
            // widths with the current paint.
            return getPaint().measureText(lastString, 0, lastString.length())
                    != getPaint().measureText(currentString, 0, currentString.length());
        } else {
            return true;
        }
    }

    /**
     * reset text
     */
    public void setTime(long timeMs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7351, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, timeMs);
            return;
        }
        this.timeMs = timeMs;
        String prefix = "";
        if (isDenominator) {
            prefix = "/";
        }
        // The previous text is captured before setText replaces it so that the two widths can be
        // compared.
        CharSequence lastTimeString = "";
        if (getText() != null) {
            lastTimeString = getText();
        }
        String curTimeString = prefix + formatDuration(timeMs);
        // Any requestLayout raised while the text is set reaches the override below and has no
        // effect, so layout depends only on the check that follows.
        setText(curTimeString);
        if (isNeedRequestLayout(lastTimeString, curTimeString)) {
            realRequestLayout();
        }
    }

    private void realRequestLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7351, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Calls the inherited method directly to get past this class's suppressing override.
        super.requestLayout();
    }

    @Override
    public void requestLayout() {
        /**
         * 封装该方法，主动禁止Layout
         */
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7351, (short) 7);
        // When no redirector is registered nothing happens, so layout requests from the framework
        // or from callers are dropped.
        if (redirector != null) {
            redirector.redirect((short) 7, this);
        }
    }

}
