/*
 * Hosts a user's home page: onCreate parses the launch intent into a UserHomePageBundleBean and,
 * when it carries a non-empty dataKey, adds UserHomePageFragment to the user_page_root container
 * with the bean as its argument, records the key as page report parameters and switches to dark
 * full-screen mode; otherwise it shows a wrong-parameter toast and closes. onPause releases the
 * shared CreditTipPopup.
 */
package com.tencent.videolite.android.userpage;

import android.os.Bundle;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.util.FullScreens;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;
import app.gesture.FragmentHelper;
import app.route.SchemeRouter;
import app.circle.popup.CreditTipPopup;

public class UserHomePageActivity extends CommonActivity {

    public UserHomePageFragment mUserHomePageFragment;

    public UserHomePageActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9764, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9764, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home_page);

        final UserHomePageBundleBean userPageBeanList = SchemeRouter.parseIntent(getIntent(),
                UserHomePageBundleBean.class);

        // Both a null parse result and an empty dataKey fall to the else branch, so the fragment
        // is never created without a key.
        if (userPageBeanList != null && userPageBeanList.isValid()) {
            final Bundle bundle = new Bundle();
            bundle.putSerializable(UserHomePageBundleBean.BUNDLE_KEY, userPageBeanList);
            mUserHomePageFragment = FragmentHelper.addFragmentToActivity(this,
                    R.id.user_page_root,
                    UserHomePageFragment.class,
                    bundle,
                    null);

            // Any exception while setting report parameters is swallowed, so a reporting failure
            // does not stop the page from opening.
            try {
                Map<String, String> params = new HashMap<>();
                params.put("item_type", "vuserid");
                params.put("item_id", userPageBeanList.dataKey);
                ReportCenter.getReportProvider().setPageParams(this, params);
            } catch (Exception e) {
            }
            FullScreens.setDarkFullScreenMode(this);
        } else {
            ToastHelper.showShortToast(getApplicationContext(), getString(R.string.player_wrong_params));
            // finish() follows the toast so an activity without its fragment is not left open.
            finish();
        }
    }

    @Override
    public void onPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9764, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        super.onPause();
        // The popup singleton is released each time the page pauses, not only when the activity is
        // destroyed.
        CreditTipPopup.getInstance().release();
    }
}
