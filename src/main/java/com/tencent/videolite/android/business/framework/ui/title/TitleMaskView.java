/*
 * Builds a title overlay: a FrameLayout that inflates a title layout into itself and keeps a
 * handle to its single title TextView. Every constructor runs init, which inflates the layout and
 * then calls initViews to find the title view. setTitle and setTitleAndNormalColor bind TextInfo
 * through ONAViewHelper, and getTitle reads the text back. Each method first asks
 * PatchRedirectCenter for a redirector, and a non-null one takes over the call in place of the
 * body.
 */
package com.tencent.videolite.android.business.framework.ui.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

public class TitleMaskView extends FrameLayout {
    /**
     * Set by initViews; null until init has run without a redirector taking over.
     */
    public TextView titleText;

    public TitleMaskView(@NonNull Context context) {
        super(context);
        // A returned redirector replaces the constructor body, so init and the title lookup are
        // skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4285, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        init(context);
    }

    public TitleMaskView(@NonNull Context context,
                         @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4285, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        init(context);
    }

    public TitleMaskView(@NonNull Context context,
                         @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4285, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        init(context);
    }

    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4285, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // This sets no background, so the inflated layout alone decides how the overlay looks. The
        // layout is attached straight to this view, which initViews relies on to find the title.
        LayoutInflater.from(context).inflate(R.layout.view_title_mask, this);
        initViews();
    }

    private void initViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4285, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        titleText = findViewById(R.id.title_tv);
    }

    public String getTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4285, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this);
        }
        // Returns the title's current text as a String, so it depends on initViews having found
        // the title view.
        return titleText.getText().toString();
    }

    public TextView getTitleView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4285, (short) 9);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 9, this);
        }
        return titleText;
    }

    public void setTitle(TextInfo textInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4285, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, textInfo);
            return;
        }
        // The TextInfo goes to ONAViewHelper unchanged; this class does no null check and never
        // changes the title's visibility.
        ONAViewHelper.bindTextInfo(titleText, textInfo);
    }

    /**
     * normalColor is passed unchanged to ONAViewHelper.bindTextInfoWithColorRes; this class
     * neither reads it nor converts it.
     */
    public void setTitleAndNormalColor(TextInfo textInfo, int normalColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4285, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, textInfo, normalColor);
            return;
        }
        ONAViewHelper.bindTextInfoWithColorRes(titleText, textInfo, normalColor);
    }
}
