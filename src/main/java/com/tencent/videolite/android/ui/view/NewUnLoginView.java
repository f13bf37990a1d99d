/*
 * Shows a tappable not-logged-in header: a rounded icon and bold prompt text inside a root view
 * that opens a login dialog. On a click, LoginServer.login is called with pageId, which must first
 * be set through setPageId or null is passed. After a successful login, the VIP-binding check runs
 * when the context is a FragmentActivity. Every click, whether it matches rootView or not, is
 * forwarded to EventCollector.
 */
package com.tencent.videolite.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.loginimpl.SelectLoginManager;
import com.tencent.videolite.android.reportapi.EventActivity;

import java.util.HashMap;

import app.gesture.TextViewHelper;
import n.z.h0.a.v2.report.ReportCenter;
import login.callback.LoginResultCallback;

public class NewUnLoginView extends RelativeLayout implements View.OnClickListener {
    public ImageView iconView;

    public View rootView;

    public String pageId;

    public NewUnLoginView(Context context) {
        super(context);
        initView(context);
    }

    public NewUnLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewUnLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates into this view and makes this the root view's click listener. It also bolds the
     * prompt text at weight 600, rounds the icon with a 32dp outline radius and tags the root as
     * "my_info" for reporting.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_unlogin_new, this);

        rootView = findViewById(R.id.unlogin_root_view);
        rootView.setOnClickListener(this);

        iconView = (ImageView) findViewById(R.id.icon_view);
        TextView unLoginTextView = (TextView) findViewById(R.id.un_login_text_view);

        TextViewHelper.setBoldWeight(unLoginTextView, 600);
        UIHelper.setRoundRectOutline(iconView, AppUIUtils.dip2px(32.0F));

        ReportCenter.getReportProvider().setElementId(rootView, "my_info");
        ReportCenter.getReportProvider().setElementParams(rootView, new HashMap<String, Object>());
    }

    @Override
    public void onClick(View v) {
        if (v == rootView) {
            // Login starts only from an EventActivity context; from any other context the tap does
            // nothing beyond the click report below.
            if (getContext() instanceof EventActivity) {
                LoginServer.getInstance().login(getContext(), pageId, 2, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                    @Override
                    public void onSuccess(LoginType type) {
                        super.onSuccess(type);

                        if (NewUnLoginView.this.getContext() instanceof FragmentActivity) {
                            // Runs only after login succeeds and with a FragmentActivity, passing
                            // a fixed prompt string to SelectLoginManager's VIP-bind check.
                            SelectLoginManager.getInstance().checkVipBind((FragmentActivity) NewUnLoginView.this.getContext(), "您登录过的以下账号是VIP会员，是否需要切换登录？");
                        }
                    }
                });
            }
        }
        // Sits outside the rootView check, so a click on any view using this listener is reported.
        EventCollector.getInstance().onViewClicked(v);
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

}
