/*
 * Base activity for screens that place a subclass's layout under a shared title bar showing a back
 * icon, the page name and an edit text button. onCreate sets the common shell layout, then
 * findView looks up the title bar, content container and background image. initView inflates the
 * subclass layout into the container, and initTitleBar fills in any title, back or tool view the
 * bar does not already hold. Subclasses supply the layout id, page name, title bar visibility and
 * edit action through abstract methods read during onCreate. Each method first asks
 * PatchRedirectCenter for a redirector and, if one is returned, hands it the call and skips its
 * own body.
 */
package com.tencent.videolite.android.business.framework.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.ui.titlebar.BaseTitleBar;
import com.tencent.videolite.android.business.framework.ui.titlebar.IconBackView;
import com.tencent.videolite.android.business.framework.ui.titlebar.TextToolView;
import com.tencent.videolite.android.business.framework.ui.titlebar.TitleView;

import n.z.h0.a.u.f.d.e;
import n.z.h0.a.u.f.o.b0;

public abstract class DLNATitleBarActivity extends CommonActivity {


    /**
     * Holds the subclass content; it is null until findView runs in onCreate, and initView adds
     * the inflated layout to it.
     */
    public ViewGroup container;
    /**
     * Background image view from the shell layout; this class only looks it up and leaves any
     * image to subclasses.
     */
    public ImageView bgIv;
    public BaseTitleBar titleBar;

    public DLNATitleBarActivity() {
        // Unlike the other redirect checks, this one does not return, so construction goes on
        // whether or not a redirector exists.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2164, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 返回页面主体UI
     */
    public abstract int getLayoutId();

    /**
     * 返回页面名称
     */
    public abstract String getPageName();

    /**
     * 是否支持titlebar
     */
    public abstract boolean isNeedTitleBar();
    /**
     * 点击编辑后进入设备编辑
     */
    public abstract void goEditDeviceOption();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2164, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        // Order matters: findView must set titleBar and container before initView adds to the
        // container and initTitleBar reads titleBar, or both would hit null fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dlna_tiltebar_activity);
        findView();
        initView();
        initTitleBar();
        // titleBar.d is called with true only when isShowDivide returns true; the default below
        // returns false, so a subclass overrides it to opt in.
        if (isShowDivide()){
            titleBar.d(true);
        }
    }

    public boolean isShowDivide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2164, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this);
        }
        return false;
    }

    private void findView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2164, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        titleBar = findViewById(R.id.title_bar);
        // isNeedTitleBar only sets visibility; initTitleBar still populates the bar even when it
        // is GONE.
        if (isNeedTitleBar()) {
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
        container = findViewById(R.id.container);
        bgIv = findViewById(R.id.bg_iv);
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2164, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // With a null root, inflate ignores the attach flag and returns the inflated view, which
        // is added to the container with default layout params because no parent supplied any.
        container.addView(LayoutInflater.from(this).inflate(getLayoutId(), null, true));
    }

    public void initTitleBar() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2164, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Each part is set only if the bar has none yet, so a view already placed on the bar, for
        // example by a subclass override that sets one before calling super, is kept.
        if (titleBar.getTitleView() == null) {
            titleBar.setTitleView(new TitleView(this).setTitleText_2(getPageName()));
        }
        if (titleBar.getBackView() == null) {
            titleBar.setBackView(new IconBackView(this)
                    .setIcon(R.drawable.icon_black_back)
                    .setOnBackClickListener(new View.OnClickListener() {
                        {
                            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2162, (short) 1);
                            if (redirector1 != null) {
                                redirector1.redirect((short) 1, this, DLNATitleBarActivity.this);
                            }
                        }

                        @Override
                        public void onClick(View view) {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2162, (short) 2);
                            if (redirector != null) {
                                redirector.redirect((short) 2, this, view);
                                return;
                            }
                            // Back closes the activity, and the click is still reported to
                            // EventCollector after finish.
                            finish();
                            EventCollector.getInstance().onViewClicked(view);
                        }
                    }));
        }
        if (titleBar.getToolView() == null) {
            // The tool view is a text label in color #1D1B28 at size 14, wired to a listener of
            // type e whose onNoDoubleClick is overridden below.
            TextToolView view = new TextToolView(this).setTextInfo(Color.parseColor("#1D1B28"),14,"编辑").setClickListener(new e() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2163, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, DLNATitleBarActivity.this);
                    }
                }

                @Override
                public void onNoDoubleClick(View v) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2163, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, v);
                        return;
                    }
                    // Reports the key device_edit_entrance_new with this page's id before handing
                    // off to the subclass's goEditDeviceOption.
                    b0.l("device_edit_entrance_new", DLNATitleBarActivity.this.getPageId());
                    goEditDeviceOption();
                }
            });
            titleBar.setToolView(view);
        }
    }
}
