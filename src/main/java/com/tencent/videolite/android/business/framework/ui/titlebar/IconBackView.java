/*
 * Image view that acts as its own back button for a HeaderViewProvider: provideBackView returns
 * the view itself, and provideEventListener returns whatever listener setOnBackClickListener
 * stored. setOnBackClickListener and setIcon return the view, so calls can be chained. Each
 * constructor sets TAG to "TitleBar" and calls initView, which has no work of its own apart from
 * the redirector check. Every method first checks PatchRedirectCenter and hands the call to a
 * redirector when one exists.
 */
package com.tencent.videolite.android.business.framework.ui.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import ui.header.HeaderViewProvider;

public class IconBackView
        extends AppCompatImageView
        implements HeaderViewProvider {

    /**
     * Log tag used by provideEventListener; it is assigned in the constructors, not where it is
     * declared.
     */
    public String TAG;
    /**
     * Null until setOnBackClickListener is called; in that case the header receives null.
     */
    public View.OnClickListener onBackClickListener;

    public IconBackView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4324, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        TAG = "TitleBar";
        initView();
    }

    public IconBackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4324, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        TAG = "TitleBar";
        initView();
    }

    public IconBackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4324, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        TAG = "TitleBar";
        initView();
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4324, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
        }
    }

    @Override
    public View provideBackView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4324, (short) 5);
        if (redirector != null) {
            return (View) redirector.redirect((short) 5, this);
        }
        // The back view is this image view itself, so the icon and its tap area are the same view.
        return this;
    }

    @Override
    public View.OnClickListener provideEventListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4324, (short) 6);
        if (redirector != null) {
            return (View.OnClickListener) redirector.redirect((short) 6, this);
        }
        // A missing listener is only logged at verbose level; null is still returned, so the
        // caller must cope with it.
        if (null == onBackClickListener) {
            LogTools.logVerbose2(TAG, "未设置点击事件");
        }
        return onBackClickListener;
    }


    public IconBackView setOnBackClickListener(View.OnClickListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4324, (short) 7);
        if (redirector != null) {
            return (IconBackView) redirector.redirect((short) 7, this, listener);
        }
        // Passing null clears the listener, after which provideEventListener logs and returns
        // null.
        this.onBackClickListener = listener;
        return this;
    }

    public IconBackView setIcon(@DrawableRes int backIcon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4324, (short) 8);
        if (redirector != null) {
            return (IconBackView) redirector.redirect((short) 8, this, backIcon);
        }
        // The drawable becomes the background, not the image source, so it is stretched to the
        // view's bounds and the scale type does not apply to it.
        setBackgroundResource(backIcon);
        return this;
    }
}
