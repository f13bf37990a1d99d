/*
 * Hosts the medal-tally home page as a single MedalStatisticsFragment in the shared medal-tally
 * layout. matchID from the launch extras feeds page report parameters. Those parameters are set
 * before super.onCreate, again after the fragment is added, and on every resume. The intent extras
 * become the fragment's arguments at creation and again whenever onNewIntent delivers a new
 * intent.
 */
package com.tencent.videolite.android.ui;

import android.content.Intent;
import android.os.Bundle;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.ui.fragment.MedalStatisticsFragment;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;

/**
 * 奖牌榜首页
 */
public class MedalStatisticsActivity extends CommonActivity {
    public MedalStatisticsFragment medalStatisticsFragment;

    public String matchId;

    /**
     * Built fresh on each call, so every report update reflects the current matchId, null if the
     * extras had none.
     */
    private Map<String, Object> getPageParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("item_type", "match_id");
        params.put("item_id", matchId);
        return params;
    }


    private void initData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.matchId = bundle.getString("matchID");
        }
        // Unlike the detail page, parameters are set even without extras, with a null item_id.
        this.setPageReportParams();
    }

    private void setPageReportParams() {
        try {
            // Exceptions from the report provider are ignored so reporting never blocks the page.
            ReportCenter.getReportProvider().setPageParams(this, getPageParams());
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initData();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_medal_tally);

        medalStatisticsFragment = new MedalStatisticsFragment();
        transIntentData(getIntent());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.medal_tally_detail_root, medalStatisticsFragment)
                    .commitNow();
        }
        // Reapplied after the layout and fragment are in place.
        this.setPageReportParams();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on each resume so the page parameters are back in place whenever the activity
        // returns to the foreground.
        this.setPageReportParams();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        transIntentData(intent);
    }

    private void transIntentData(Intent intent) {
        if (medalStatisticsFragment != null && intent != null) {
            medalStatisticsFragment.setArguments(intent.getExtras());
        }
    }

    @Override
    public String getPageId() {
        return "page_medal_list";
    }

    @Override
    public boolean needRegisterScreenShot() {
        return true;
    }
}
