/*
 * Hosts a SubFeedFragment in a full-screen layout, hands it the launching intent's extras as
 * arguments and reports the intent's mod_id as page parameters. onCreate and onNewIntent both
 * route the intent through transIntent, which also refreshes the report parameters, so a reused
 * activity reports the latest mod_id. Each method first defers to a PatchRedirectCenter redirector
 * when one is returned.
 */
package com.tencent.videolite.android.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.ui.fragment.SubFeedFragment;
import com.tencent.videolite.android.util.FullScreens;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;

public class SubFeedActivity extends CommonActivity {
    public static final String TAG = "SubFeedActivity";
    /**
     * Created in onCreate before transIntent runs; transIntent skips setting arguments while it is
     * null.
     */
    public SubFeedFragment subFeedFragment;

    /**
     * Read from the mod_id extra and sent as item_id in the page report parameters; it is null
     * when the extra is absent.
     */
    public String modId;

    @Override
    public String getPageId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15367, (short) 6);
        if (redirector != null) {
            Object result = redirector.redirect((short) 6, this);
            return result != null ? (String) result : null;
        }
        return "page_subfeed";
    }

    @Override
    public boolean needRegisterScreenShot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15367, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15367, (short) 2);

        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_feed);
        subFeedFragment = new SubFeedFragment();
        // Arguments are set before commitNow attaches the fragment, so the fragment sees the
        // extras from its first lifecycle call. commitNow performs the replace synchronously
        // inside onCreate.
        transIntent(getIntent());
        getSupportFragmentManager()
                .beginTransaction()
                .replace(com.tencent.est.R.id.container, subFeedFragment)
                .commitNow();
        FullScreens.setLightFullScreenModeWithContentPadding(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15367, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, intent);
            return;
        }

        super.onNewIntent(intent);
        // A new intent to an existing instance replaces the fragment's arguments and updates
        // modId; the fragment itself is not recreated.
        transIntent(intent);
    }

    private void transIntent(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15367, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, intent);
            return;
        }

        // A null intent or fragment leaves the arguments and modId unchanged, but the report
        // parameters are still set from the current modId.
        if (intent != null && subFeedFragment != null) {
            subFeedFragment.setArguments(intent.getExtras());
            modId = intent.getStringExtra("mod_id");
        }
        setPageReportParams();
    }

    private void setPageReportParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15367, (short) 5);

        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }

        // Any exception while building or sending the parameters is logged at verbose level and
        // swallowed, so the caller continues.
        try {
            Map<String, Object> pageParams = new HashMap<>();
            pageParams.put("item_type", "mod_id");
            pageParams.put("item_id", modId);
            ReportCenter.getReportProvider().setPageParams(this, pageParams);
        } catch (Exception e) {
            LogTools.
                    logVerbose2(TAG, e.getMessage());
        }
    }
}
