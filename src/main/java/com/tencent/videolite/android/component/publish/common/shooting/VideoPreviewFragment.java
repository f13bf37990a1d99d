/*
 * Shows a recorded video in a player that is asked to play again whenever it finishes, then either
 * returns to the capture screen or hands the video on to publishing. onCreate reads the
 * ShootingDataBean from the arguments and builds a one-clip TAV composition. onViewCreated creates
 * a GPaiPlayer in the container and gives it that composition, so the player depends on onCreate
 * having run first. onResume plays, and onPause and onStop pause. Back press and the retry button
 * both navigate up. The complete button inserts the video into the gallery and opens
 * MediaPreviewLauncher with the publish target taken from a sticky TargetPublishEvent.
 */
package com.tencent.videolite.android.component.publish.common.shooting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.tav.asset.URLAsset;
import com.tencent.tav.core.composition.VideoComposition;
import com.tencent.tav.coremedia.CMTime;
import com.tencent.tav.player.IPlayer;
import com.tencent.tavkit.composition.TAVClip;
import com.tencent.tavkit.composition.TAVComposition;
import com.tencent.tavkit.composition.model.TAVVideoConfiguration;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.liveplayer.event.TargetPublishEvent;
import com.tencent.videolite.android.component.publish.common.shooting.bean.ShootingDataBean;
import com.tencent.videolite.android.component.publish.common.shooting.widget.PreviewBottomBar;

import java.util.ArrayList;

import app.raldania.player.GPaiPlayer;
import app.album.permission.MediaPreviewLauncher;
import app.timer.dialog.MediaScanHelper;
import app.report.ReportHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoPreviewFragment extends CommonFragment implements PreviewBottomBar.InteractListener {


    public TAVComposition mTavComposition;
    public FrameLayout mPlayerContainer;
    public GPaiPlayer mGPaiPlayer;
    public ShootingDataBean mShootingDataBean;
    public CommonActivity mCommonActivity;
    /**
     * Stays null until a sticky TargetPublishEvent is delivered; onCompleteClick then substitutes
     * "PublishActivity".
     */
    public String target = null;//用于区分哪个模块触发拍视频操作，之后再拉起模块的发布流程

    public VideoPreviewFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a CommonActivity or this cast throws. The back-press proxy registered
        // here is removed in onDetach with the same instance.
        mCommonActivity = (CommonActivity) context;
        mCommonActivity.registerBackPressProxy(mBackPressProxy);//注册点击后退事件监听
    }

    @Override
    public void onDetach() {
        mCommonActivity.unregisterBackPressProxy(mBackPressProxy);//反注册点击后退事件监听
        super.onDetach();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    public CommonActivity.BackPressListener mBackPressProxy = new CommonActivity.BackPressListener() {
        @Override
        public boolean onBack() {
            // Passes a null view, so on the back-press path reportRedo receives null instead of
            // the clicked button.
            onRetryClick(null);//点击后退按钮，相当于点击X取消按钮
            return true;//拦截后续后退事件
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogTools.logVerbose2("TAKE_PHOTO_FLOW", "enter  VideoPreviewFragment");
        buildTavComposition();
        // Because the subscriber is sticky, EventBus delivers the last posted TargetPublishEvent
        // during this call, filling target before any click.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_preview, container, false);
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewAndListener(view);
        initPlayer();
    }

    private void buildTavComposition() {
        // 构建合成信息
        if (getArguments() != null) {
            // The key matches the one the capture screen writes. Here only takeVideoPath is read,
            // and the next line dereferences the bean.
            mShootingDataBean = (ShootingDataBean) getArguments().getSerializable("shoot_data_key");
        }

        URLAsset videoAsset = new URLAsset(mShootingDataBean.takeVideoPath);

        TAVClip videoClip = new TAVClip(videoAsset);
        // The clip uses aspectFit for its content while the whole composition renders with
        // aspectFill; each is set separately.
        videoClip.getVideoConfiguration().setContentMode(TAVVideoConfiguration.TAVVideoConfigurationContentMode.aspectFit);

        ArrayList<TAVClip> clips = new ArrayList<>();
        clips.add(videoClip);

        mTavComposition = new TAVComposition(clips);
        mTavComposition.setRenderLayoutMode(VideoComposition.RenderLayoutMode.aspectFill);

    }


    @Override
    public String getPageId() {
        return "page_circle_cameradone";
    }


    /**
     * 绑定底部操作栏监听，获取播放器容器
     */
    private void initViewAndListener(@NonNull View view) {
        PreviewBottomBar previewBottomBar = view.findViewById(R.id.mBottomBar);
        previewBottomBar.setOnInteractListener(this);
        mPlayerContainer = view.findViewById(R.id.mPlayerContainer);
    }

    @Subscribe(sticky = true)
    public void onTargetPublishEvent(TargetPublishEvent event) {
        target = event.getTargetPublish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes each time the fragment resumes; onPause and onStop may both pause, and
        // the isPlaying guard makes the second call a no-op.
        playVideo();
    }

    @Override
    public void onStop() {
        super.onStop();
        pauseVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }


    private void playVideo() {
        // A released player is never touched, and play is skipped when it is already playing.
        if (!mGPaiPlayer.isReleased() && !mGPaiPlayer.isPlaying()) {
            mGPaiPlayer.play();
        }
    }

    private void pauseVideo() {
        if (!mGPaiPlayer.isReleased() && mGPaiPlayer.isPlaying()) {
            mGPaiPlayer.pause();
        }
    }

    private void initPlayer() {
        mGPaiPlayer = new GPaiPlayer(mPlayerContainer);

        mGPaiPlayer.registerListener(new IPlayer.PlayerListener() {
            @Override
            public void onStatusChanged(IPlayer.PlayerStatus status) {
                // When the player reports FINISHED it is asked to play again, which keeps the
                // preview running.
                if (status == IPlayer.PlayerStatus.FINISHED) {
                    playVideo();
                }
            }

            @Override
            public void onPositionChanged(CMTime currentTime) {

            }
        });
        mGPaiPlayer.setComposition(mTavComposition, true);
    }

    @Override
    public void onRetryClick(View view) {
        LogTools.logVerbose2("TAKE_PHOTO_FLOW", "VideoPreviewFragment onRetryClick");
        ReportHelper.reportRedo(view, 2);
        exitPage();
    }

    private void exitPage() {
        LogTools.logVerbose2("TAKE_PHOTO_FLOW", "VideoPreviewFragment exitPage");
        // Pops back to the previous destination in the navigation graph, which both the retry
        // button and the back key reach.
        NavHostFragment.findNavController(VideoPreviewFragment.this).navigateUp();
    }

    @Override
    public void onCompleteClick(View v) {
        LogTools.logVerbose2("TAKE_PHOTO_FLOW", "VideoPreviewFragment goCommPublishPage");
        ReportHelper.reportDone(v, 2);
        // Runs on every complete tap, before the launcher is opened.
        MediaScanHelper.insertVideoToGallery(mShootingDataBean.takeVideoPath);
        // Falls back to "PublishActivity" when no sticky event supplied a target.
        if (target == null) {
            target = "PublishActivity";
        }
        MediaPreviewLauncher.openPreview(mCommonActivity, 1, null, target, mShootingDataBean.takeVideoPath);

    }


}
