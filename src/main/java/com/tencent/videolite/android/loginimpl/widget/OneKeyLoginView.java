/*
 * Builds a one-tap login block: a label for a phone number and a login button, inflated from a
 * layout. Each constructor, unless redirected, calls initView, which inflates the layout, finds
 * both views, widens the button in landscape and at once reports the button's exposure. The number
 * label keeps its layout visibility until setNumber or showNumberView makes it visible. Each
 * method first asks PatchRedirectCenter for a redirector and returns right after handing the call
 * to it.
 */
package com.tencent.videolite.android.loginimpl.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import java.util.HashMap;

import app.login.exposure.ExposureReporter;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * 一键登陆按钮组合控件
 */

public class OneKeyLoginView extends FrameLayout {
    /**
     * Both views are assigned only in initView; if a constructor was redirected they stay null.
     */
    public TextView numberView;
    public Button loginButton;

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9363, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // attachToRoot is true, so the returned view is this FrameLayout and the lookups search
        // its children.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_one_key_login, this, true);
        numberView = contentView.findViewById(R.id.one_key_number);
        loginButton = contentView.findViewById(R.id.one_key_button);
        Resources resources = getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            // Resources and configuration are null-checked; only landscape changes the button
            // size.
            if (configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Width becomes 230dp converted to pixels; the second size argument is passed
                // through as given.
                UIHelper.setLayoutSize(loginButton, AppUIUtils.dip2px(230.0F), -100);
            }
        }
        // Must follow the findViewById calls, since the report is tied to loginButton.
        reportExposure();
    }

    public OneKeyLoginView(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9363, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        initView(context);
    }

    public OneKeyLoginView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9363, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initView(context);
    }

    public OneKeyLoginView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9363, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    /**
     * Builds the exposure parameters with the same orientation test as initView: is_fullscr is 1
     * in landscape and 0 otherwise, including when resources or configuration are null.
     */
    private void reportExposure() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9363, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        Resources resources = getResources();
        int isFullScreen = 0;
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                isFullScreen = 1;
            }
        }
        params.put("is_fullscr", isFullScreen);
        ExposureReporter.getInstance().exposeViewWithParams(loginButton, "login_oneclck_btn", params);
        // Runs after the button is registered, so the traversal includes it.
        ReportCenter.getReportProvider().traverseExposure();
    }

    public void showNumberView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9363, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Only changes visibility; the label keeps whatever text it already has.
        UIHelper.setViewVisibility(numberView, VISIBLE);
    }

    public void setClickListener(OnClickListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9363, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, listener);
            return;
        }
        // The listener goes on the button alone, so taps elsewhere in this view do nothing.
        loginButton.setOnClickListener(listener);
    }

    public void setNumber(String number) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9363, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, number);
            return;
        }
        // Setting the text also shows the label, so no separate showNumberView call is needed.
        numberView.setText(number);
        UIHelper.setViewVisibility(numberView, VISIBLE);
    }
}
