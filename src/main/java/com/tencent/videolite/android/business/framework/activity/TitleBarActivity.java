/*
 * Base frame for screens with an optional title bar above a content area. onCreate sets a shared
 * layout and looks up the root, title bar and container. It then inflates the subclass layout from
 * getLayoutId into the container, builds the title bar and applies optional tweaks chosen by
 * overridable flags. Subclasses supply the layout, title text and title-bar visibility; the other
 * hooks have defaults. Each method, the back-click listener included, first asks
 * PatchRedirectCenter for a redirector keyed by a class number and method index, and lets a
 * returned one replace the body.
 */
package com.tencent.videolite.android.business.framework.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.ui.titlebar.BaseTitleBar;
import com.tencent.videolite.android.business.framework.ui.titlebar.IconBackView;
import com.tencent.videolite.android.business.framework.ui.titlebar.TitleView;
import com.tencent.videolite.android.util.FullScreens;

import app.gesture.ScreenUtils;

public abstract class TitleBarActivity extends CommonActivity {

    /**
     * Assigned in findView during onCreate; null before that.
     */
    public BaseTitleBar titleBar;
    public ViewGroup container;
    public ViewGroup rootView;

    public TitleBarActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2214, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this);
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2214, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, this, savedInstanceState);
        } else {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.layout_base_activity);
            // Order matters: findView fills titleBar and container, which initView and
            // initTitleBar then use, and the flag checks below act on views that exist by then.
            this.findView();
            this.initView();
            this.initTitleBar();
            // Every hook below defaults to false except needDefaultFullScreen, which defaults to
            // true, so a subclass that overrides none gets only light full-screen mode.
            if (this.isShowDivide()) {
                this.titleBar.setTitleDivideVisible(true);
            }

            if (this.isContentMarginBottom()) {
                // Gives the content a bottom gap taken from a dimension resource; the other sides
                // are passed -100.
                UIHelper.setMargins(this.container, -100, -100, -100, ScreenUtils.getDimenPixelOffset(R.dimen.wg));
            }

            if (this.needResetTitleBarMargin()) {
                this.resetTitleBarMargin();
            }

            if (this.needDefaultFullScreen()) {
                FullScreens.setLightFullScreenMode(this, this.rootView);
            }

        }
    }

    private void findView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2214, (short)4);
        if (redirector != null) {
            redirector.redirect((short)4, this);
        } else {
            this.rootView = this.findViewById(R.id.root_view);
            this.titleBar = this.findViewById(R.id.title_bar);
            // The title bar is always looked up; isNeedTitleBar only picks VISIBLE or GONE, so a
            // hidden bar takes no layout space but initTitleBar still fills it.
            if (this.isNeedTitleBar()) {
                this.titleBar.setVisibility(View.VISIBLE);
            } else {
                this.titleBar.setVisibility(View.GONE);
            }

            this.container = this.findViewById(R.id.container);
        }
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2214, (short)5);
        if (redirector != null) {
            redirector.redirect((short)5, this);
        } else {
            // With a null parent the inflated layout root is returned unattached, and is then
            // added as a child of container.
            this.container.addView(LayoutInflater.from(this).inflate(this.getLayoutId(), (ViewGroup)null, true));
        }
    }

    public void initTitleBar() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2214, (short)6);
        if (redirector != null) {
            redirector.redirect((short)6, this);
        } else {
            // Title and back views are created only when the bar has none yet, so views already
            // set on the bar are kept.
            if (this.titleBar.getTitleView() == null) {
                // The title text is read from getPageName at this moment, so a subclass must have
                // its title ready before calling super.onCreate.
                TitleView titleView = (new TitleView(this)).setTitleText(this.getPageName());
                this.titleBar.setTitleView(titleView);
            }

            if (this.titleBar.getBackView() == null) {
                this.titleBar.setBackView((new IconBackView(this)).setIcon(R.drawable.ic_new_common_back_black)
                        .setOnBackClickListener(new View.OnClickListener() {
                    {
                        // The listener's own initializer also consults a redirector, under class
                        // key 2213.
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(2213, (short)1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short)1, this, TitleBarActivity.this);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(2213, (short)2);
                        if (clickRedirector != null) {
                            clickRedirector.redirect((short)2, this, v);
                        } else {
                            // onBack runs first, then the clicked view is passed to
                            // EventCollector.
                            TitleBarActivity.this.onBack();
                            EventCollector.getInstance().onViewClicked(v);
                        }
                    }
                }));
            }

        }
    }

    public abstract int getLayoutId();

    public abstract String getPageName();

    public abstract boolean isNeedTitleBar();

    private void resetTitleBarMargin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2214, (short)10);
        if (redirector != null) {
            redirector.redirect((short)10, this);
        } else {
            // Sets the title bar's bottom margin to 0 and every margin of its divider to 0.
            UIHelper.setMargins(this.titleBar, -100, -100, -100, 0);
            UIHelper.setMargins(this.titleBar.getTitleDivide(), 0, 0, 0, 0);
        }
    }

    /**
     * The default back action closes the activity; subclasses can override it to change what the
     * title-bar back icon does.
     */
    public void onBack() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2214, (short)7);
        if (redirector != null) {
            redirector.redirect((short)7, this);
        } else {
            this.finish();
        }
    }

    public boolean isShowDivide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2214, (short)8);
        return redirector != null ? (Boolean)redirector.redirect((short)8, this) : false;
    }

    public boolean isContentMarginBottom() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2214, (short)9);
        return redirector != null ? (Boolean)redirector.redirect((short)9, this) : false;
    }

    /**
     * Defaults to true, so a subclass must override it to skip FullScreens.setLightFullScreenMode
     * on rootView.
     */
    public boolean needDefaultFullScreen() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2214, (short)3);
        return redirector != null ? (Boolean)redirector.redirect((short)3, this) : true;
    }

    public boolean needResetTitleBarMargin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2214, (short)11);
        return redirector != null ? (Boolean)redirector.redirect((short)11, this) : false;
    }

}
