/*
 * Hosts the snapshot shooting flow. It inflates a layout holding a navigation host, installs the
 * shooting graph with the launching intent's extras as the start destination's arguments, and tags
 * the page for reporting. A static camera choice is shared across instances and reset on destroy.
 */
package com.tencent.videolite.android.component.publish.common.shooting;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;

import java.util.HashMap;
import java.util.Map;

import n.z.h0.a.v2.report.ReportCenter;

public class SnapshotShootingActivity extends CommonActivity {

    public final static String SHOOT_DATA_KEY = "snapshot_shoot_data_key";

    //下一次默认需要切换的camera
    public static int nextCamera = 2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snapshot_shooting);
        NavController navController = Navigation.findNavController(this, R.id.snapshot_nav_host_fragment);
        // Passing the extras here makes them the start fragment's arguments.
        navController.setGraph(R.xml.snapshot_nav_shoot, getIntent().getExtras());

        reportPageIn();
    }

    private void reportPageIn() {
        ReportCenter.getReportProvider().setPageId(this, "page_camera");
        Map<String, String> params = new HashMap<>();
        params.put("item_type", "snapshot_id");
        ReportCenter.getReportProvider().setPageParams(this, params);
    }



    @Override
    public void onDestroy() {
        // Reset before super so the next launch starts from the default value.
        nextCamera = 2;
        super.onDestroy();
    }
}
