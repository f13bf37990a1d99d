/*
 * Provides a text button for a header's tool slot, as an AppCompatTextView. It hands itself over
 * as the tool view and returns the listener stored by setClickListener as its click handler.
 * setClickListener and setTextInfo both return the view, so a caller can build and configure it in
 * one expression. The constructors call initView, which sets no local styling. Text size and color
 * therefore come from XML attributes, the theme or setTextInfo. Each member defers to a patch
 * redirector when one is registered for its index.
 */
package com.tencent.videolite.android.business.framework.ui.titlebar;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import ui.header.ToolViewProvider;

public class TextToolView extends androidx.appcompat.widget.AppCompatTextView implements ToolViewProvider {
    /**
     * Log tag set by each constructor; null if the constructor is redirected.
     */
    public java.lang.String TAG;
    /**
     * Null until setClickListener runs; read fresh on every provideEventListener call.
     */
    public android.view.View.OnClickListener clickListener;

    public TextToolView(android.content.Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4331, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        TAG = "TitleBar";
        initView();
    }

    public TextToolView(android.content.Context context, @androidx.annotation.Nullable()
    android.util.AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4331, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        TAG = "TitleBar";
        initView();
    }

    public TextToolView(android.content.Context context, @androidx.annotation.Nullable()
    android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4331, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        TAG = "TitleBar";
        initView();
    }

    /**
     * Without a redirector at index 4 this does nothing; unlike TextBackView and TitleView, no
     * default size or color is set here.
     */
    public void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4331, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
        }
    }

    @java.lang.Override()
    public android.view.View.OnClickListener provideEventListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4331, (short) 6);
        if (redirector != null) {
            return (View.OnClickListener) redirector.redirect((short) 6, this);
        }
        // A missing listener is logged and null is still returned, leaving the tool view with no
        // click handler from this path.
        if (clickListener == null) {
            LogTools.logInfo2(TAG, "\u672a\u8bbe\u7f6e\u70b9\u51fb\u4e8b\u4ef6");
        }
        return clickListener;
    }

    @java.lang.Override()
    public android.view.View provideToolView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4331, (short) 5);
        if (redirector != null) {
            return (View) redirector.redirect((short) 5, this);
        }
        // The text view itself fills the tool slot.
        return this;
    }

    public com.tencent.videolite.android.business.framework.ui.titlebar.TextToolView setClickListener(android.view.View.OnClickListener clickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4331, (short) 7);
        if (redirector != null) {
            return (TextToolView) redirector.redirect((short) 7, this, clickListener);
        }
        // Overwrites any previous listener; null clears it.
        this.clickListener = clickListener;
        return this;
    }

    /**
     * color is an ARGB int such as Color.WHITE, not a resource id, and textSize goes to
     * TextView.setTextSize(float), so it is in sp: setTextInfo(Color.WHITE, 14, "Edit") gives
     * white 14sp text.
     */
    public com.tencent.videolite.android.business.framework.ui.titlebar.TextToolView setTextInfo(int color, int textSize, java.lang.String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4331, (short) 8);
        if (redirector != null) {
            return (TextToolView) redirector.redirect((short) 8,
                    new Object[]{this, Integer.valueOf(color), Integer.valueOf(textSize), text});
        }
        setTextColor(color);
        setTextSize(textSize);
        setText(text);
        return this;
    }
}
