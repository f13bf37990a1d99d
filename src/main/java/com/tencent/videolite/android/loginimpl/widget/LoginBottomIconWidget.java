/*
 * Inflates a login option row with an icon, an optional subtitle and a tips view, and lets XML
 * attributes replace the icon and the subtitle. All three constructors go to init unless a
 * redirector takes the call; in that case nothing is inflated and the view fields stay null. After
 * construction, showTips and setSubTitle change those views.
 */
package com.tencent.videolite.android.loginimpl.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

public class LoginBottomIconWidget extends RelativeLayout {

    /**
     * Kept as fields so showTips and setSubTitle can reach them after init; the icon view is only
     * needed during init.
     */
    public TextView subTitleView;
    public TextView tipsView;

    public LoginBottomIconWidget(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9350, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        init(context, null);
    }

    public LoginBottomIconWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9350, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        init(context, attrs);
    }

    public LoginBottomIconWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9350, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9350, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs);
            return;
        }
        // Inflated with attachToRoot true, so the returned view is this widget and the lookups
        // search its new children.
        View layout = LayoutInflater.from(context).inflate(R.layout.widget_login_bottom_icon, this, true);
        ImageView iv = layout.findViewById(R.id.icon_mobile);
        subTitleView = layout.findViewById(R.id.sub_title);
        tipsView = layout.findViewById(R.id.tips);
        // Without attributes, the layout keeps its own icon, subtitle text and visibility.
        if (attrs == null) {
            return;
        }
        TypedArray a = null;
        try {
            // Any exception while reading attributes is swallowed, leaving the views as set so
            // far. The TypedArray is recycled only if it was obtained.
            a = context.obtainStyledAttributes(attrs, R.styleable.LoginBottomIconWidget);
            Drawable icon = a.getDrawable(R.styleable.LoginBottomIconWidget_icon_src);
            if (icon != null) {
                iv.setImageDrawable(icon);
            }
            String subTitle = a.getString(R.styleable.LoginBottomIconWidget_sub_title);
            if (!TextUtils.isEmpty(subTitle)) {
                subTitleView.setText(subTitle);
            }
            // A missing or empty sub_title hides the subtitle with GONE, so it takes no space;
            // otherwise it is shown.
            UIHelper.setViewVisibility(subTitleView, TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
    }

    public void showTips() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9350, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Nothing in this class hides the tips again once they are shown.
        UIHelper.setViewVisibility(tipsView, View.VISIBLE);
    }

    public void setSubTitle(String subTitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9350, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, subTitle);
            return;
        }
        // Only the text changes; the visibility chosen in init stays, so a subtitle hidden there
        // remains hidden.
        subTitleView.setText(subTitle);
    }
}
