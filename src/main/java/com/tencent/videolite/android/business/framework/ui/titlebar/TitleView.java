/*
 * Shows a single-line, bold, centered title for a header as an AppCompatTextView. initView styles
 * it, and it hands itself over as the title view. It returns the listener stored by
 * setOnTitleClickListener as its click handler. The text, size and color setters change its own
 * TextView state, with setTitleText returning the view for chaining. Each member defers to a patch
 * redirector when one is registered for its index, skipping the local code, so a redirected
 * constructor leaves TAG unset and the styling unapplied.
 */
package com.tencent.videolite.android.business.framework.ui.titlebar;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

public class TitleView extends androidx.appcompat.widget.AppCompatTextView implements ITitleView {
    /**
     * Log tag assigned by each constructor.
     */
    public java.lang.String TAG;
    /**
     * Null until setOnTitleClickListener runs; provideEventListener returns it unchanged.
     */
    public android.view.View.OnClickListener onClickListener;

    public TitleView(android.content.Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4332, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        TAG = "TitleBar";
        initView();
    }

    public TitleView(android.content.Context context, @androidx.annotation.Nullable()
    android.util.AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4332, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        TAG = "TitleBar";
        initView();
    }

    public TitleView(android.content.Context context, @androidx.annotation.Nullable()
    android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4332, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        TAG = "TitleBar";
        initView();
    }

    /**
     * Runs after the superclass constructor, so these values replace any size, color, typeface or
     * line settings given in XML attributes.
     */
    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4332, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // wrap_content, centered in the parent
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        params.gravity = 17;
        setLayoutParams(params);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP and style 1 passed to defaultFromStyle is
        // Typeface.BOLD; the default color comes from the c1 color resource.
        setTextSize(2, 16.0F);
        setTextColor(getResources().getColor(R.color.c1));
        setTypeface(Typeface.defaultFromStyle(1));
        setGravity(4);
        // Together with single-line mode, a long title is cut with a trailing ellipsis instead of
        // wrapping.
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(1);
        setSingleLine();
    }

    @java.lang.Override()
    public java.lang.String getTitleText() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4332, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, this);
        }
        // Returns the view's current text, including text set directly through setText or XML, not
        // only via setTitleText.
        return getText().toString();
    }

    @java.lang.Override()
    public android.view.View.OnClickListener provideEventListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4332, (short) 6);
        if (redirector != null) {
            return (View.OnClickListener) redirector.redirect((short) 6, this);
        }
        // A missing listener is only logged; null is returned and the title then has no click
        // handler from here.
        if (onClickListener == null) {
            LogTools.logInfo2(TAG, "\u672a\u8bbe\u7f6e\u70b9\u51fb\u4e8b\u4ef6");
        }
        return onClickListener;
    }

    public com.tencent.videolite.android.business.framework.ui.titlebar.TitleView setOnTitleClickListener(android.view.View.OnClickListener onClickListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4332, (short) 9);
        if (redirector != null) {
            return (TitleView) redirector.redirect((short) 9, this, onClickListener);
        }
        // Stored for provideEventListener to hand out; it is not attached to the view with
        // setOnClickListener here.
        this.onClickListener = onClickListener;
        return this;
    }

    @java.lang.Override()
    public android.view.View provideTitleView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4332, (short) 5);
        if (redirector != null) {
            return (View) redirector.redirect((short) 5, this);
        }
        // The text view itself is the title view.
        return this;
    }

    @java.lang.Override()
    public void setTitleTextSize(int textSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4332, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, textSize);
            return;
        }
        // Unit 1 is dp, so setTitleTextSize(18) gives 18dp text that, unlike the 16sp default from
        // initView, does not follow the user's font scale.
        setTextSize(1, textSize);
    }

    // color is a color resource id here
    @java.lang.Override()
    public void setTitleTextColor(int color) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4332, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, color);
            return;
        }
        // The id is resolved through getResources().getColor, which throws
        // Resources.NotFoundException for a value that is not a color resource id, such as a raw
        // ARGB color.
        setTextColor(getResources().getColor(color));
    }

    @java.lang.Override()
    public com.tencent.videolite.android.business.framework.ui.titlebar.TitleView setTitleText(java.lang.String titleText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4332, (short) 10);
        if (redirector != null) {
            return (TitleView) redirector.redirect((short) 10, this, titleText);
        }
        // Returns this so calls chain, for example
        // setTitleText("Home").setOnTitleClickListener(listener).
        setText(titleText);
        return this;
    }
}
