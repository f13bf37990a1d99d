/*
 * Shows a panel over a muted feed video and gives the sound back when the viewer asks for it. The
 * constructor binds the base panel view, subscribes to the player event bus and registers a key
 * observer with the shared KeyEventDispatcher; release undoes all three. showPanel mutes output,
 * blocks the main controller and makes the view visible, while hidePanel reverses the mute and the
 * controller flag. A key press and the open-sound click both lead to hidePanel followed by a
 * VideoSoundEvent(0) on the global bus.
 */
package com.tencent.videolite.android.component.player.feedplayer.hierarchy.controller;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoSoundEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.feedplayer.ui.FeedMutePanelView;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import app.activity.KeyEventDispatcher;

import org.greenrobot.eventbus.Subscribe;

/**
 * 视频静音播放面板
 */
public class FeedMutePanel extends BasePanel {

  public FeedMutePanelView mView;

  public KeyEventDispatcher.KeyObserver onListener;

  public FeedMutePanel(PlayerContext playerContext, int panelId,
      Layer layer) {
    super(playerContext, panelId, layer);
    onListener = new KeyEventDispatcher.KeyObserver() {

      @Override
      public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
        // Keys are acted on only while the player is in a playing state and the panel is visible;
        // in every other case the key passes through untouched.
        if (PlayerState.isPlayingState(getPlayerInfo().getState())) {
          if (mView.getVisibility() == View.VISIBLE) {
            //按键时关闭静音播放面板并恢复声音
            hidePanel();
            mPlayerContext.getGlobalEventBus().post(new VideoSoundEvent(0));
          }
        }
        // Reports the key as not consumed even after the panel has been hidden.
        return false;
      }

      @Override
      public boolean onDispatchKeyEvent(
          @NonNull Activity activity, @NonNull KeyEvent event) {
        return false;
      }
    };
    // The cast assumes the base constructor built a FeedMutePanelView, so it must run after super.
    mView = (FeedMutePanelView) mPanelView;
    // Registering here starts delivery of player state events to onUpdatePlayerStateEvent; release
    // unregisters it.
    getEventBus().register(this);
    KeyEventDispatcher.getInstance().registerObserver(onListener);
  }

  @Subscribe
  public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
    if (event.getPlayerState() == PlayerState.LOADING_VIDEO) {
      checkShowPanel();
    }
  }

  private void checkShowPanel() {
    VideoInfo info = mPlayerContext.getVideoInfo();
    if (info != null) {
      //读取静音播放配置，当前不展示静音播放面板
      info.getConfig().getBoolean("need_mute_play");
    }
  }

  private void hidePanel() {
    mView.setVisibility(View.GONE);
    // Lets the controller show again before sound is restored, the reverse of showPanel's order.
    mPlayerContext.getPlayerInfo().setCanShowController(true);
    mPlayerContext.getMediaPlayerApi().setOutputMute(false);
  }

  private void showPanel(VideoInfo result) {
    mPlayerContext.getGlobalEventBus()
        .post(new MainControllerVisibilityEvent(2));
    // Blocks the controller while the panel covers the player, so the two are not shown together.
    mPlayerContext.getPlayerInfo().setCanShowController(false);
    mPlayerContext.getMediaPlayerApi().setOutputMute(true);

    // With the not_show_small_title flag set, the title is cleared to null rather than left with
    // an older value.
    if (result.getConfig().getBoolean("not_show_small_title")) {
      mView.setTitle(null);
    } else {
      mView.setTitle(result.getTitle());
    }
    mView.setVisibility(View.VISIBLE);
    // Each call installs a fresh listener, replacing any earlier one; release clears it.
    mView.setOnListener(new FeedMutePanelView.OnListener() {
      @Override
      public void onOpenSoundClick() {
        hidePanel();
        mPlayerContext.getGlobalEventBus().post(new VideoSoundEvent(0));
      }
    });
  }

  @Override
  public void release() {
    super.release();
    mView.setOnListener(null);
    getEventBus().unregister(this);
    KeyEventDispatcher.getInstance().unregisterObserver(onListener);
  }
}
