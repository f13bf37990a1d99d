/*
 * Plays one test clip in a single looping player and shows an info label with the player's
 * reported support for the tested audio format plus the clip URL. onCreate creates the player and
 * view, attaches the view, fills the label, then opens the URL. onDestroy stops and releases the
 * player. Each method hands off to a PatchRedirectCenter redirector when one is returned and skips
 * its own body.
 */
package com.tencent.videolite.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.qqlive.tvkplayer.bridge.ITVKProxyFactory;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;

public class DemoDolbyAudioActivity extends CommonActivity {

    public ITVKMediaPlayer mMediaPlayer;
    public ITVKVideoViewBase mVideoView;

    public static final String DOLBY_URL = "https://download.example/video/Dolby_Atmos_Soundcheck_712.mp4";

    public DemoDolbyAudioActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15603, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15603, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_dolby_audio);

        // The player and view must exist before initView attaches the view and before startPlay
        // opens the URL.
        createAndInitPlayer();
        initView();
        startPlay();
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15603, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // mMediaPlayer is assigned only in createAndInitPlayer, so this stop and release assume
        // onCreate ran its local body.
        super.onDestroy();

        mMediaPlayer.stop();
        mMediaPlayer.release();
    }

    private void createAndInitPlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15603, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        ITVKProxyFactory proxyFactory = TVKSDKMgr.getProxyFactory();
        mVideoView = proxyFactory.createVideoView(this);
        // The view is created first because the player is built around it.
        mMediaPlayer = proxyFactory.createMediaPlayer(this, mVideoView);

        mMediaPlayer.setOnErrorListener(new ITVKMediaPlayer.OnErrorListener() { @Override public boolean onError(ITVKMediaPlayer iTVKMediaPlayer, int flowId, int errorType, int errorCode, String detailInfo, Object extraInfo) {
            IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(15603, (short) 8);
            if (redirector2 != null) {
                return (Boolean) redirector2.redirect((short) 8, DemoDolbyAudioActivity.this, iTVKMediaPlayer, Integer.valueOf(flowId), Integer.valueOf(errorType), Integer.valueOf(errorCode), detailInfo, extraInfo);
            }
            // Only errorType appears in the toast. The handler returns false.
            Toast.makeText(getApplicationContext(), "视频播放错误：" + errorType, Toast.LENGTH_SHORT).show();
            return false;
        }});
        // Playback starts only once the clip is prepared, and looping restarts it at the end.
        mMediaPlayer.setOnVideoPreparedListener(video -> {
            IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(15603, (short) 7);
            if (redirector2 != null) {
                redirector2.redirect((short) 7, video);
                return;
            }
            // 设置循环播放
            video.setLoopback(true);
            video.start();
        });
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15603, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        FrameLayout sourceContainer = findViewById(R.id.frameLayout_source_video_container);
        sourceContainer.addView((View) mVideoView);

        TextView tvInfo = findViewById(R.id.tv_debug_info);
        // The capability comes from the factory, not from mMediaPlayer, so it does not depend on
        // the clip being played.
        boolean ddPlusCapability = TVKSDKMgr.getProxyFactory().getPlayerCapability().isSupportDolbyDDPlus();
        // The label has two lines: a support label ending in 是 (yes) or 否 (no), then a URL label
        // followed by DOLBY_URL.
        tvInfo.setText(new StringBuilder().append("支持杜比音频：")
                .append(ddPlusCapability ? "是" : "否")
                .append("\n测试url：")
                .append(DOLBY_URL).toString());

    }

    private void startPlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15603, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // stop() runs before each open, so calling startPlay again ends any current playback
        // before the URL is reopened.
        mMediaPlayer.stop();
        mMediaPlayer.openMediaPlayerByUrl(
                getApplicationContext(),
                DOLBY_URL,
                DOLBY_URL,
                0L,
                0L);
    }
}
