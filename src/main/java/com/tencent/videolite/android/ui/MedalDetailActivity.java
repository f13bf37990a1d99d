/*
 * Hosts the medal-tally "more" page as a single MedalDetailFragment in a shared layout. onCreate
 * reads matchID from the launch extras and sets page report parameters, then sets the layout. It
 * passes the intent extras to the fragment as arguments and adds the fragment only on a fresh
 * start. onNewIntent replaces the stored intent and pushes the new extras to the fragment.
 */
package com.tencent.videolite.android.ui;

import android.content.Intent;
import android.os.Bundle;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.ui.fragment.MedalDetailFragment;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;
import app.route2.ActionUtils;

/**
 * 奖牌榜 更多
 */
public class MedalDetailActivity extends CommonActivity {
    /**
     * Taken from ActionUtils.getLastUrl at creation and returned by getSchemeUrl.
     */
    public String schemeUrl = "";
    public MedalDetailFragment medalDetailFragment;

    public String matchId;

    private void initData() {
        Bundle bundle = this.getIntent().getExtras();
        // With no extras, matchId stays null and no page report parameters are set.
        if (bundle != null) {
            this.matchId = bundle.getString("matchID");
            this.setPageReportParams();
        }
    }

    private void setPageReportParams() {
        try {
            Map<String, Object> params = new HashMap<>();

            params.put("item_type", "match_id");
            params.put("item_id", matchId);
            // Any exception from the report provider is swallowed so page setup continues.
            ReportCenter.getReportProvider().setPageParams(this, params);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the report parameters are already set when the base
        // activity initialises.
        initData();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_medal_tally);

        medalDetailFragment = new MedalDetailFragment();
        transIntentData(getIntent());
        // On recreation the fragment manager restores the earlier fragment, so a new one is added
        // only when there is no saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.medal_tally_detail_root, medalDetailFragment)
                    .commitNow();
        }
        schemeUrl = ActionUtils.getLastUrl();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the launch one.
        setIntent(intent);
        transIntentData(intent);
    }


    private void transIntentData(Intent intent) {
        if (medalDetailFragment != null && intent != null) {
            medalDetailFragment.setArguments(intent.getExtras());
        }
    }

    @Override
    public String getPageId() {
        return "page_medal_detail";
    }

    @Override
    public boolean needRegisterScreenShot() {
        return true;
    }

    @Override
    public String getSchemeUrl() {
        return schemeUrl;
    }
}
