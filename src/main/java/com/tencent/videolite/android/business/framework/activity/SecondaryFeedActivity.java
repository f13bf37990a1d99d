/*
 * Opens a secondary feed screen from an intent routed through SchemeRouter. The parsed
 * SecondaryFeedBean supplies the title, and SecondaryFeedFragment fills the container with the
 * intent extras. Like the other activities here, each method defers to a redirector from
 * PatchRedirectCenter, keyed 2212 plus a method index, when one exists.
 */
package com.tencent.videolite.android.business.framework.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.fragment.SecondaryFeedFragment;
import com.tencent.videolite.android.datamodel.model.SecondaryFeedBean;

import app.route.SchemeRouter;
import app.gesture.FragmentHelper;

public class SecondaryFeedActivity extends TitleBarActivity {

    /**
     * Read by getPageName; stays null when the bean title is null or empty.
     */
    public String title;

    public SecondaryFeedActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2212, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this);
        }
    }

    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2212, (short)6);
        return redirector != null ? (Integer)redirector.redirect((short)6, this) : R.layout.layout_fragment;
    }

    public String getPageName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2212, (short)5);
        return redirector != null ? (String)redirector.redirect((short)5, this) : this.title;
    }

    public void initTitleBar() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2212, (short)3);
        if (redirector != null) {
            redirector.redirect((short)3, this);
        } else {
            // The divider is switched on here after the base setup, not through isShowDivide,
            // which this class leaves at its false default.
            super.initTitleBar();
            this.titleBar.setTitleDivideVisible(true);
        }
    }

    public boolean isNeedTitleBar() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2212, (short)4);
        return redirector != null ? (Boolean)redirector.redirect((short)4, this) : true;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2212, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, this, savedInstanceState);
        } else {
            SecondaryFeedBean bean = SchemeRouter.parseIntent(this.getIntent(), SecondaryFeedBean.class);
            // Only a null bean is rejected; unlike the search filter screen, a null title is
            // accepted and just leaves title unset.
            if (bean == null) {
                ToastHelper.showShortToast(this.getApplicationContext(), this.getString(R.string.wrong_params));
                this.finish();
            } else {
                if (!TextUtils.isEmpty(bean.title)) {
                    this.title = bean.title;
                }

                // Runs after title is set, so the title bar built inside it shows that text.
                super.onCreate(savedInstanceState);
                FragmentHelper.addFragmentToActivity(this, R.id.container, SecondaryFeedFragment.class, this.getIntent().getExtras(), null);
            }
        }
    }
}
