/*
 * Hosts one ActivityHomePageFragment and feeds it the launching intent's extras, both when the
 * activity is created and when a new intent reaches the running activity. The extras of each
 * intent are copied into the fragment's arguments with a "pageId" of "page_activity" added. The
 * "activityId" extra is kept and sent as page report parameters through ReportCenter. Every method
 * first asks PatchRedirectCenter for a redirector under class id 5044 and its own method id; when
 * one is returned, the call is handed to it and the body is skipped.
 */
package com.tencent.videolite.android.business.snapshot.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;

public class ActivityHomePageActivity extends CommonActivity {

    /**
     * Created anew in every onCreate; transIntentData writes arguments and activityId only while
     * this is non-null.
     */
    public ActivityHomePageFragment activityHomePageFragment;

    public String activityId;

    public ActivityHomePageActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5044, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5044, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_home_page);
        activityHomePageFragment = new ActivityHomePageFragment();
        transIntentData(getIntent());
        // After a restore, the fragment manager re-adds the saved fragment into R.id.container, so
        // this instance is committed only on a fresh start; commitNow attaches it before onCreate
        // returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, activityHomePageFragment).commitNow();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5044, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, intent);
            return;
        }
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that first
        // started the activity.
        setIntent(intent);
        transIntentData(intent);
    }

    @Override
    public String getPageId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5044, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        // Same value that transIntentData writes under "pageId" into the fragment arguments.
        return "page_activity";
    }

    @Override
    public boolean needRegisterScreenShot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5044, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        return true;
    }

    private void transIntentData(Intent intent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5044, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, intent);
            return;
        }
        if (activityHomePageFragment != null && intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                bundle.putString("pageId", "page_activity");
            }
            // With no extras the bundle is null, so the fragment gets null arguments and no
            // pageId, and activityId is read as null.
            activityHomePageFragment.setArguments(bundle);
            activityId = intent.getStringExtra("activityId");
        }
        setPageReportParams();
    }

    private void setPageReportParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5044, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // A null activityId goes into the HashMap as a null item_id; any exception from the report
        // provider is swallowed here.
        try {
            Map<String, String> pageParams = new HashMap<>();
            pageParams.put("item_type", "activity_id");
            pageParams.put("item_id", activityId);
            ReportCenter.getReportProvider().setPageParams(this, pageParams);
        } catch (Exception e) {
        }
    }
}
