/*
 * Hosts a screen for picking a video from the album, shown only after read-storage permission is
 * granted. On create it registers with the default EventBus, sets the report page id and params,
 * then asks for the permission. A grant builds the list fragment from the launch extras, while the
 * refusal paths log permission-popup events and leave the screen. A MaterialHolder event posted on
 * the bus finishes the screen, and onDestroy unregisters it.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.album;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvania.yangshipin.app.androidp.msnapshot.R;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;

import java.util.HashMap;
import java.util.Map;

import app.material.MaterialHolder;
import app.album.permission.EventReporter;
import app.comment2.PermissionHelper;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.UriUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 相册选择视频页面
 */
public class SnapshotAlbumActivity extends CommonActivity {

    public static final String TAG = "SnapshotAlbumActivity";
    /**
     * Null until the first grant; after that a repeated grant refreshes this fragment instead of
     * adding a second one.
     */
    public SnapshotAlbumListFragment snapshotAlbumListFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snapshot_album);
        // Paired with the unregister in onDestroy; onFinishCurrentActivityEvent only receives
        // events while registered.
        EventBus.getDefault().register(this);
        reportPageIn();
        PermissionHelper.requestPermissions(this, R.string.read_photo_storage_permission_deny_tips,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PermissionHelper.policyAlways,
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void granted(String permission) {

                        initData();
                    }

                    @Override
                    public void unGranted(String permission) {

                        // Only an impression is reported, with empty params, and the screen stays
                        // open.
                        EventReporter.reportEvent("permission_popup_storage", "imp", new HashMap<>(), "page_selectvideo");
                    }

                    @Override
                    public void notGoSystemPermissionPage(String permission) {
                        HashMap<String, Object> expand = new HashMap<>();
                        // State "0" records that the user declined to open system settings, and
                        // state "1" below records that they agreed; both paths then leave the
                        // screen.
                        expand.put("state", "0");
                        EventReporter.reportEvent("permission_popup_storage", "clck", expand, "page_selectvideo");
                        finish();
                    }

                    @Override
                    public void goSystemPermissionPage() {
                        HashMap<String, Object> expand = new HashMap<>();
                        expand.put("state", "1");
                        EventReporter.reportEvent("permission_popup_storage", "clck", expand, "page_selectvideo");
                        onBackPressed();
                    }
                });
    }

    private void initData() {
        if (snapshotAlbumListFragment == null) {
            // Must run before instantiate, because the fragment gets a fresh copy of the extras,
            // which then includes any topicName added here.
            ensureTopicName();
            snapshotAlbumListFragment = (SnapshotAlbumListFragment) Fragment.instantiate(this, SnapshotAlbumListFragment.class.getName(), getIntent().getExtras());
            replaceCurrentContent(snapshotAlbumListFragment, 0, 0, false);
        } else {
            snapshotAlbumListFragment.refreshData();
        }
    }

    private void ensureTopicName() {
        // Fills topicName only when an originalUrl extra exists and topicName is absent, so an
        // existing value is never overwritten; for example, originalUrl "x?topicName=abc" with no
        // topicName extra yields the extra topicName "abc".
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().get("originalUrl") != null && getIntent().getExtras().get("topicName") == null) {

            String topicName = UriUtils2.getQueryValue((String) getIntent().getExtras().get("originalUrl"), "topicName");
            // A URL without a topicName query leaves the intent unchanged.
            if (topicName == null) {
                return;
            }
            getIntent().putExtra("topicName", topicName);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onFinishCurrentActivityEvent(MaterialHolder event) {
        finish();
    }

    /**
     * The fragment is tagged with its class name, and the animations apply only when animation is
     * true; the call here passes false with zero ids.
     */
    public void replaceCurrentContent(Fragment fragment, int enterAnim, int exitAnim, boolean animation) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (animation) {
            fragmentTransaction.setCustomAnimations(enterAnim, exitAnim);
        }
        fragmentTransaction.replace(R.id.fragmentContainer, fragment, fragment.getClass().getName());
        boolean empty = fragmentTransaction.isEmpty();
        if (empty) {
            return;
        }
        // commitAllowingStateLoss lets the commit proceed even after state is saved, and
        // executePendingTransactions applies it at once, so the fragment is attached before this
        // returns.
        fragmentTransaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    private void reportPageIn() {
        // This is the same page id that the permission events use.
        ReportCenter.getReportProvider().setPageId(this,"page_selectvideo");
        Map<String,String> props = new HashMap<>();
        props.put("item_type","snapshot_id");
        ReportCenter.getReportProvider().setPageParams(this,props);
    }

    /**
     * Returns an id that differs from the one set on the report provider in reportPageIn.
     */
    @Override
    public String getPageId() {
        return "page_pai_select_video";
    }
}
