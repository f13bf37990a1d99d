/*
 * Hosts offline video playback. onCreate reads an OfflineVideoBundleBean from the launching
 * intent. Missing or invalid data gets a toast and closes the activity. Valid data forces
 * landscape and adds OfflineVideoPlayFragment to the player container, with the bean stored under
 * "VideoDetailBundleBean". Later intents that reach the running activity arrive in onNewIntent,
 * which passes valid beans to the existing fragment through updateVideo rather than building a new
 * one.
 */
package com.tencent.videolite.android.offlinevideo.player;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.component.literoute.LiteRouteHelper;
import com.tencent.videolite.android.datamodel.model.OfflineVideoBundleBean;
import com.tencent.videolite.android.component.player.log.PlayerLogger;
import com.tencent.videolite.android.offlinevideo.R;

import app.album.permission.ToastUtils;
import app.gesture.FragmentHelper;

public class PlayOfflineVideoActivity extends CommonActivity {

    /**
     * Set only when onCreate passes validation. It stays null if onCreate returned early, and
     * onNewIntent checks for that before using it.
     */
    OfflineVideoPlayFragment offlineVideoFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offline_module_activity_play_offline_video);
        OfflineVideoBundleBean data = LiteRouteHelper.getBundleBean(getIntent(), OfflineVideoBundleBean.class);
        if (data == null || !data.isValid()) {
            ToastUtils.showTextToast(getApplicationContext(), getString(R.string.wrong_params));
            finish();
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Bundle bundle = new Bundle();
        bundle.putSerializable("VideoDetailBundleBean", data);
        offlineVideoFragment =
                FragmentHelper.addFragmentToActivity(this, R.id.player_container, OfflineVideoPlayFragment.class, bundle,
                        null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent so that getIntent() below reads the new bean rather
        // than the one from launch.
        setIntent(intent);

        OfflineVideoBundleBean detailData =
                LiteRouteHelper.getBundleBean(getIntent(), OfflineVideoBundleBean.class);

        if (offlineVideoFragment == null) {
            PlayerLogger.error("PlayOfflineVideoActivity", "onNewIntent", "onNewIntent error : fragment null");
            return;
        }
        // Unlike onCreate, an invalid bean here does not finish the activity; it only logs and
        // shows a toast, and the fragment keeps its current video.
        if (detailData == null || !detailData.isValid()) {
            PlayerLogger.error("PlayOfflineVideoActivity", "onNewIntent", "onNewIntent error : "
                    + detailData);
            ToastUtils.showTextToast(getApplicationContext(), getString(R.string.wrong_params));
            return;
        }
        offlineVideoFragment.updateVideo(detailData);
    }
}
