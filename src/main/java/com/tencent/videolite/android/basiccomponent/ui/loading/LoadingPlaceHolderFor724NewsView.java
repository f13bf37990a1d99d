/*
 * Placeholder image variant that shows a different drawable from its parent while keeping all of
 * the parent's refresh, layout-offset and drawing behaviour. The parent's constructors call
 * getImageResource during setup, so the override below decides the image as the view is built.
 */
package com.tencent.videolite.android.basiccomponent.ui.loading;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.R;

public class LoadingPlaceHolderFor724NewsView extends LoadingPlaceHolderView {

    public LoadingPlaceHolderFor724NewsView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10117, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public LoadingPlaceHolderFor724NewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10117, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public LoadingPlaceHolderFor724NewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10117, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    @Override
    public int getImageResource() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10117, (short) 4);
        if (redirector != null) {
            return (int) redirector.redirect((short) 4, (Object) this);
        }
        // Runs from the parent constructor before this class's constructor body, so it must not
        // depend on fields of this class; returning a constant keeps that safe to change only if
        // it stays field-free.
        return R.drawable.loading_724;
    }
}
