/*
 * The fragment owns one Player and one OfflineVideoDataSource for its lifetime. onCreateView
 * creates both and loads the video from the arguments, onResume and onPause forward to the player,
 * and onDestroy releases both and clears the fields. updateVideo may be called again later, and
 * only the answer for the newest request reaches the player or closes the page.
 */
package com.tencent.videolite.android.offlinevideo.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.videodetail.data.OfflineVideoDataSource;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.PlayerBuilder;
import com.tencent.videolite.android.component.player.meta.PlayerLayerType;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfoBuilder;
import com.tencent.videolite.android.datamodel.model.OfflineVideoBundleBean;
import com.tencent.videolite.android.datamodel.model.VideoBean;
import com.tencent.videolite.android.offlinevideo.R;

import app.album.permission.ToastUtils;

/**
 * Plays a downloaded video in full screen: the record's play info is read from the downloader
 * (with the same vip/pay checks the detail page applies to cached videos) and handed to the
 * long-video player as an offline video.
 */
public class OfflineVideoPlayFragment extends CommonFragment {

    private OfflineVideoDataSource mDataSource;
    Player mPlayer;
    VideoBean mVideoBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout playerContainer = new FrameLayout(inflater.getContext());
        // The data source must exist before updateVideo runs, since updateVideo returns early
        // while it is null.
        mDataSource = new OfflineVideoDataSource();
        mPlayer = PlayerBuilder.newBuilder()
                .host(this)
                .container(playerContainer)
                .style(PlayerStyle.LONG_VIDEO)
                .playerScreenStyle(PlayerScreenStyle.LANDSCAPE_LW)
                .playerLayerType(PlayerLayerType.SURFACE_VIEW)
                .cache(false)
                .build();
        mPlayer.setActive(true);
        // With no arguments nothing is loaded, and a caller can still pass a video through
        // updateVideo later.
        if (getArguments() != null) {
            updateVideo((OfflineVideoBundleBean) getArguments().getSerializable(OfflineVideoBundleBean.BUNDLE_KEY));
        }
        return playerContainer;
    }

    public void updateVideo(OfflineVideoBundleBean bundleBean) {
        // A null bundle, or a call made before onCreateView or after onDestroy (data source null),
        // does nothing.
        if (bundleBean == null || mDataSource == null) {
            return;
        }
        final VideoBean videoBean = new VideoBean();
        videoBean.setVid(bundleBean.vid);
        videoBean.setCid(bundleBean.groupId);
        // mVideoBean marks the newest request. Each callback compares it against its own bean, so
        // if A is requested and then B, a late answer for A is ignored.
        mVideoBean = videoBean;
        mDataSource.queryVInfo(videoBean, new OfflineVideoDataSource.PlaybackCallback() {
            @Override
            public void onSuccess() {
                // mPlayer is null after onDestroy, so an answer that arrives later does not load
                // into a released player.
                if (mPlayer != null && mVideoBean == videoBean) {
                    mPlayer.loadVideo(VideoInfoBuilder.makeVideoInfo(videoBean));
                }
            }

            @Override
            public void onFailed() {
                // A failed query for the current video shows a toast and closes the hosting
                // activity; with no activity attached nothing happens.
                if (getActivity() != null && mVideoBean == videoBean) {
                    ToastUtils.showTextToast(getActivity().getApplicationContext(), getString(R.string.offline_module_play_failed));
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPlayer != null) {
            mPlayer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // Unregistering the listener and nulling the field makes later updateVideo calls return
        // early.
        if (mDataSource != null) {
            mDataSource.unregisterListener();
            mDataSource = null;
        }
    }
}
