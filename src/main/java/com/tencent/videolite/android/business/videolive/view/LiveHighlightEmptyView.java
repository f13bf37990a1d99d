/*
 * Empty-state view for live highlights that keeps the base empty view's layout and restyles it.
 * bindViews lets the base class bind its icon and tip text first, then resizes and re-spaces them.
 * setImage and setTextColor change the icon and the tip colour afterwards. Each method first asks
 * PatchRedirectCenter for a redirector under this class's id and a per-method slot. In the
 * non-constructor methods, a returned redirector takes the call and the method's own body is
 * skipped.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;

import app.gesture.TextViewHelper;
import refresh.ui.api.EmptyStateView;

public class LiveHighlightEmptyView
        extends CommonEmptyView
        implements EmptyStateView {

    public LiveHighlightEmptyView(@NonNull Context context) {
        super(context);
        // Constructors run the base constructor first and only then offer the call to a
        // redirector; there is no further body to skip.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6112, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public LiveHighlightEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6112, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public LiveHighlightEmptyView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6112, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    @Override
    public void bindViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6112, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Must run first: iconView and tipText are resized below, so the base binding has to have
        // happened already.
        super.bindViews();
        // The icon becomes an 80dp square, converted to pixels for the current screen density.
        UIHelper.setLayoutSize(iconView, AppUIUtils.dip2px(80.0f), AppUIUtils.dip2px(80.0f));
        UIHelper.setMargins(tipText, -100, AppUIUtils.dip2px(12.0f), -100, -100);
        // TextView.setTextSize with a plain number uses scaled pixels, so the tip shows at 13sp.
        tipText.setTextSize(13);
    }

    public void setImage(@DrawableRes int resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6112, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, resId);
            return;
        }
        iconView.setImageResource(resId);
    }

    @Override
    public void setTextColor(int color) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6112, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, color);
            return;
        }
        TextViewHelper.setTextColorSafe(tipText, color);
    }
}
