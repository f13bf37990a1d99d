/*
 * Hosts the snapshot detail fragment. onCreate reads snapshotId from the intent extras and gives
 * it to the report provider as page parameters before calling super. It then sets the layout, pads
 * the root by the status-bar height and, only on a fresh start, attaches a new
 * SnapshotPicTxtDetailFragment with the intent extras as arguments. onNewIntent stores the new
 * intent and passes its extras to the same fragment.
 */
package com.tencent.videolite.android.business.snapshot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;

import java.util.HashMap;
import java.util.Map;

import app.config.flags.AppContextHolder;
import n.z.h0.a.v2.report.ReportCenter;
import app.home.cache.FullScreenHelper;

public class SnapshotPicTxtDetailActivity extends CommonActivity {

    public static final String IS_MOCK_KEY = "isMock";

    public static final String MOCK_SCHEME = "zalnetia://pelvania.com/SnapShotDetailActivity?isMock=1&snapshotId=";

    public SnapshotPicTxtDetailFragment snapshotPicTxtDetailFragment;

    public String snapshotId;

    private void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Falls back to an empty string when the key is absent, but stays null when there are
            // no extras at all.
            snapshotId = extras.getString("snapshotId", "");
        }
        setPageReportParams();
    }

    private void setPageReportParams() {
        // Any exception from reporting is swallowed, so that a reporting failure does not stop the
        // page from opening.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("item_type", "snapshot_id");
            params.put("item_id", snapshotId);
            ReportCenter.getReportProvider().setPageParams(this, params);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so snapshotId and the page report parameters are in place
        // before the base class sets up.
        initData();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pai_pic_txt);
        View rootView = findViewById(R.id.pai_pic_txt_detail_root);
        FullScreenHelper.getInstance().setTransparentStatusBar(this, 0b10);
        UIHelper.setPaddingIfChanged(rootView, -100, UIHelper.getStatusBarHeight(AppContextHolder.getContext()), -100, -100);

        snapshotPicTxtDetailFragment = new SnapshotPicTxtDetailFragment();
        // Arguments are set before the transaction commits, so the fragment has the extras when it
        // is created.
        transIntentData(getIntent());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.pai_pic_txt_detail_root, snapshotPicTxtDetailFragment)
                    .commitNow();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so that later getIntent calls return the newest extras.
        setIntent(intent);
        transIntentData(intent);
    }

    @Override
    public boolean needRegisterScreenShot() {
        return true;
    }

    private void transIntentData(Intent intent) {
        if (snapshotPicTxtDetailFragment != null && intent != null) {
            snapshotPicTxtDetailFragment.setArguments(intent.getExtras());
        }
    }

    @Override
    public String getPageId() {
        return "page_snapshot";
    }
}
