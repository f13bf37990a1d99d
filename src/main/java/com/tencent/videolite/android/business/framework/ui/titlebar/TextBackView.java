/*
 * Provides a text-only back button for a header, as an AppCompatTextView styled as 17sp black
 * text. It hands itself over as the back view and returns whatever listener setOnBackClickListener
 * last stored. The three constructors share initView for styling. Each member defers to a patch
 * redirector when one is registered for its index, skipping the local code. provideEventListener
 * reads the listener at the moment it is called, and a missing one is logged but not treated as an
 * error.
 */
package com.tencent.videolite.android.business.framework.ui.titlebar;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import ui.header.HeaderViewProvider;

public class TextBackView extends androidx.appcompat.widget.AppCompatTextView implements HeaderViewProvider {

    /**
     * Log tag, assigned in each constructor; stays null when a constructor is redirected.
     */
    public java.lang.String TAG;
    /**
     * Null until setOnBackClickListener runs; provideEventListener returns it unchanged.
     */
    public android.view.View.OnClickListener onBackClickListener;

    public TextBackView(android.content.Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4330, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        TAG = "TitleBar";
        initView(context);
    }

    public TextBackView(android.content.Context context, @androidx.annotation.Nullable()
    android.util.AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4330, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        TAG = "TitleBar";
        initView(context);
    }

    public TextBackView(android.content.Context context, @androidx.annotation.Nullable()
    android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4330, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        TAG = "TitleBar";
        initView(context);
    }

    /**
     * Runs after the superclass constructor has applied any XML attributes, so this size and color
     * replace ones given in layout attrs.
     */
    private void initView(android.content.Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4330, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // 17sp, opaque black
        setTextSize(2, 17.0F);
        setTextColor(-16777216);
    }

    @java.lang.Override()
    public android.view.View.OnClickListener provideEventListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4330, (short) 6);
        if (redirector != null) {
            return (View.OnClickListener) redirector.redirect((short) 6, this);
        }
        // A missing listener is only logged at info level; null is still returned, so the back
        // view then gets no click handler from here.
        if (onBackClickListener == null) {
            LogTools.logInfo2(TAG, "\u672a\u8bbe\u7f6e\u70b9\u51fb\u4e8b\u4ef6");
        }
        return onBackClickListener;
    }

    @java.lang.Override()
    public android.view.View provideBackView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4330, (short) 5);
        if (redirector != null) {
            return (View) redirector.redirect((short) 5, this);
        }
        // The text view itself is the view placed in the header's back slot.
        return this;
    }

    public void setOnBackClickListener(android.view.View.OnClickListener onBackClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4330, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, onBackClickListener);
            return;
        }
        // Replaces any earlier listener; passing null clears it.
        this.onBackClickListener = onBackClickListener;
    }
}
