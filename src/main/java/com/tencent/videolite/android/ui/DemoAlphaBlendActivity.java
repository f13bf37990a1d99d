/*
 * Plays the same clip in two player instances shown in two containers, with a separate-alpha blend
 * effect attached to the second one, and loops both. onCreate builds both players and their views,
 * places the views, then opens the URL on each. onDestroy stops and releases both. The call order
 * matters because initView and startPlay read fields that createAndInitPlayer fills. Each method
 * first checks PatchRedirectCenter and, when a redirector is returned, delegates to it and skips
 * its own body.
 */
package com.tencent.videolite.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKVideoFxProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.ITVKBlendSeparateAlphaFx;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.TVKVideoFxType;
import com.tencent.qqlive.tvkplayer.bridge.ITVKProxyFactory;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;

public class DemoAlphaBlendActivity extends CommonActivity {
    public static final String DEMO_URL = "https://media.example/mp4/alpha_test_balloon.mp4";
    /**
     * The source player renders the clip unchanged. The alpha player is the one that gets the
     * blend effect connected in startPlay.
     */
    public ITVKMediaPlayer mSourceMediaPlayer;
    public ITVKMediaPlayer mAlphaMediaPlayer;
    public ITVKVideoViewBase mSourceVideoView;
    public ITVKVideoViewBase mAlphaVideoView;

    // alpha融合特效
    public ITVKBlendSeparateAlphaFx mBlendSeparateAlphaFx;

    public DemoAlphaBlendActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15366, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15366, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_demo_alpha_blend);
        // Players must exist before initView adds their views and before startPlay opens them.
        // Reordering these calls would dereference null fields.
        createAndInitPlayer();
        initView();
        startPlay();
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15366, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // super.onDestroy runs first, and then both players are stopped and released through
        // stopPlayByPlayer.
        super.onDestroy();

        stopPlay();
    }

    private void createAndInitPlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15366, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        ITVKProxyFactory proxyFactory = TVKSDKMgr.getProxyFactory();
        // Each player gets its own view from the same factory, and the view passed in is the one
        // that player renders into.
        mSourceVideoView = proxyFactory.createVideoView(this);
        mSourceMediaPlayer = proxyFactory.createMediaPlayer(this, mSourceVideoView);

        mAlphaVideoView = proxyFactory.createVideoView(this);
        mAlphaMediaPlayer = proxyFactory.createMediaPlayer(this, mAlphaVideoView);

        // Both players get identical error and prepared listeners, so either player failing or
        // becoming ready is handled the same way.
        registerPlayerListener(mSourceMediaPlayer);
        registerPlayerListener(mAlphaMediaPlayer);
    }

    private void registerPlayerListener(final ITVKMediaPlayer player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15366, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, player);
            return;
        }
        // The toast shows only errorType and drops errorCode and detailInfo. The handler returns
        // false.
        player.setOnErrorListener(new ITVKMediaPlayer.OnErrorListener() { @Override public boolean onError(ITVKMediaPlayer iTVKMediaPlayer, int flowId, int errorType, int errorCode, String detailInfo, Object extraInfo) {
            IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(15366, (short) 11);
            if (redirector2 != null) {
                return (Boolean) redirector2.redirect((short) 11, DemoAlphaBlendActivity.this, iTVKMediaPlayer, Integer.valueOf(flowId), Integer.valueOf(errorType), Integer.valueOf(errorCode), detailInfo, extraInfo);
            }
            Toast.makeText(getApplicationContext(), "视频播放错误：" + errorType, Toast.LENGTH_SHORT).show();
            return false;
        }});
        // Playback actually begins here once a player is prepared, not in startPlay. Each player
        // then loops on its own.
        player.setOnVideoPreparedListener(video -> {
            IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(15366, (short) 10);
            if (redirector2 != null) {
                redirector2.redirect((short) 10, video);
                return;
            }
            // 设置循环播放
            video.setLoopback(true);
            video.start();
        });
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15366, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        FrameLayout sourceContainer = findViewById(R.id.frameLayout_source_video_container);
        // The video view objects are cast and added directly as Android views into their
        // containers.
        sourceContainer.addView((View) mSourceVideoView);

        FrameLayout alphaContainer = findViewById(R.id.frameLayout_alpha_video_container);
        // Only the alpha view is marked non-opaque, so content behind it in the layout can show
        // through its transparent pixels.
        mAlphaVideoView.setOpaque(false);
        alphaContainer.addView((View) mAlphaVideoView);
    }

    private void startPlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15366, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Both players open DEMO_URL with identical arguments, so they play the same source.
        mSourceMediaPlayer.openMediaPlayerByUrl(
                getApplicationContext(),
                DEMO_URL,
                DEMO_URL,
                0L,
                0L);
        mAlphaMediaPlayer.openMediaPlayerByUrl(
                getApplicationContext(),
                DEMO_URL,
                DEMO_URL,
                0L,
                0L);
        ITVKVideoFxProcessor videoFxProcessor = mAlphaMediaPlayer.getVideoFxProcessor();
        // If the alpha player has no fx processor, the method returns here. That player still
        // opens and loops, but without the blend effect.
        if (videoFxProcessor == null) {
            return;
        }

        // The effect is created once and kept in the field, so later calls reuse the same
        // instance.
        if (mBlendSeparateAlphaFx == null) {
            mBlendSeparateAlphaFx = (ITVKBlendSeparateAlphaFx) TVKSDKMgr.getProxyFactory().createVideoFx(TVKVideoFxType.EFFECT_BLEND_SEPARATE_ALPHA);
        }
        videoFxProcessor.addFxModel(mBlendSeparateAlphaFx);
        // The effect is added to the processor before the processor is connected to the alpha
        // player.
        mAlphaMediaPlayer.connectPostProcessor(videoFxProcessor);
    }

    private void stopPlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15366, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        stopPlayByPlayer(mSourceMediaPlayer);
        stopPlayByPlayer(mAlphaMediaPlayer);
    }

    private void stopPlayByPlayer(ITVKMediaPlayer player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15366, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, player);
            return;
        }
        // Stop comes before release. After release this player object is not reused by the
        // activity.
        player.stop();
        player.release();
    }

}
