/*
 * Adds its own layout, R.layout.news_724_empty_view, to CommonEmptyView and changes one behaviour
 * in setText: after the parent fills in the texts, a buttonText of exactly 1 hides the tip text.
 * Calls go to a redirector under (10049, n) when one exists.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.R;

public class News724EmptyView extends CommonEmptyView {
    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10049, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return R.layout.news_724_empty_view;
    }

    /**
     * super.setText runs first, so the GONE set here is the last visibility change this call
     * makes. This method never sets tipText back to VISIBLE, so after a call with 1, a later call
     * with another value relies on super.setText to show it again. Example: setText("a", "b", 1)
     * hides tipText, while setText("a", "b", 0) leaves its visibility to the parent.
     */
    @Override
    public void setText(String tipText, String hotText, int buttonText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10049, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, tipText, hotText, Integer.valueOf(buttonText)});
            return;
        }
        super.setText(tipText, hotText, buttonText);
        if (buttonText == 1) {
            this.tipText.setVisibility(View.GONE);
        }
    }

    public News724EmptyView(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10049, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public News724EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10049, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public News724EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10049, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }
}
