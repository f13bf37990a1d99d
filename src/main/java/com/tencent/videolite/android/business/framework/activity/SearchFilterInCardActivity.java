/*
 * Opens a search-filter list as its own screen from an intent routed through SchemeRouter.
 * onCreate parses the intent into a SearchFilterInCardBean and takes its title for the title bar.
 * It then lets TitleBarActivity build the frame, puts SearchFilterInCardFragment in the container
 * with the intent extras, and reports the page. Every method first asks PatchRedirectCenter for a
 * redirector under class key 2211 and its own method index; when one is returned, its result
 * replaces the method body.
 */
package com.tencent.videolite.android.business.framework.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.fragment.SearchFilterInCardFragment;
import com.tencent.videolite.android.datamodel.model.SearchFilterInCardBean;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;
import app.route.SchemeRouter;
import app.gesture.FragmentHelper;

public class SearchFilterInCardActivity extends TitleBarActivity {

    /**
     * Text returned by getPageName for the title bar; stays null when the bean title is empty.
     */
    public String title;

    public SearchFilterInCardActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2211, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this);
        }
    }

    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2211, (short)7);
        return redirector != null ? (Integer)redirector.redirect((short)7, this) : R.layout.layout_fragment;
    }

    public String getPageName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2211, (short)6);
        return redirector != null ? (String)redirector.redirect((short)6, this) : this.title;
    }

    public boolean isNeedTitleBar() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2211, (short)4);
        return redirector != null ? (Boolean)redirector.redirect((short)4, this) : true;
    }

    public boolean isShowDivide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2211, (short)5);
        return redirector != null ? (Boolean)redirector.redirect((short)5, this) : false;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2211, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, this, savedInstanceState);
        } else {
            SearchFilterInCardBean bean = SchemeRouter.parseIntent(this.getIntent(), SearchFilterInCardBean.class);
            // A missing bean or a null title takes the error branch; an empty title passes this
            // check but leaves title unset.
            if (bean != null && bean.title != null) {
                if (!TextUtils.isEmpty(bean.title)) {
                    this.title = bean.title;
                }

                // title must already be set here, because TitleBarActivity.onCreate builds the
                // title view from getPageName.
                super.onCreate(savedInstanceState);
                // The fragment receives the extras of the same intent the bean was parsed from.
                FragmentHelper.addFragmentToActivity(this, R.id.container, SearchFilterInCardFragment.class, this.getIntent().getExtras(), null);
                this.reportPageIn(bean);
            } else {
                // super.onCreate still runs before finish, since Android requires it on every
                // onCreate path; the base frame is built even though the screen closes at once.
                super.onCreate(savedInstanceState);
                ToastHelper.showShortToast(this.getApplicationContext(), this.getString(R.string.wrong_params));
                this.finish();
            }
        }
    }

    private void reportPageIn(SearchFilterInCardBean bean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2211, (short)3);
        if (redirector != null) {
            redirector.redirect((short)3, this, bean);
        } else {
            // The page id and the bean's page_type and page_id are attached to this activity for
            // reporting; a null field is stored as a null map value.
            ReportCenter.getReportProvider().setPageId(this, "video_page_search");
            Map params = new HashMap();
            params.put("page_type", bean.page_type);
            params.put("page_id", bean.page_id);
            ReportCenter.getReportProvider().setPageParams(this, params);
        }
    }
}
