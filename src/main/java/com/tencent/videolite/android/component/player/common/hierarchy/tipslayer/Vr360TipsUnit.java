/*
 * Shows a one-time hint over the player the first time playback reaches PLAYING in VR mode. A
 * static flag, loaded from KV when the class loads and written back when the hint appears, stops
 * it from showing again for any instance or later launch. The hint hides when tapped or after four
 * seconds.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tipslayer;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.kv.KV;

import org.greenrobot.eventbus.Subscribe;

/**
 * 360 显示提示
 */
public class Vr360TipsUnit extends BaseUnit {

  public View view;

  /**
   * Shared by all instances; the static initializer seeds it from stored KV data.
   */
  public static boolean hasShow;
  public static final String HAS_SHOW_KEY = "has_show_vr_360_tips";

  static {
    hasShow = KV.getBoolean(HAS_SHOW_KEY, false);
  }

  public Vr360TipsUnit(@NonNull PlayerContext context, int... layoutIds) {
    super(context, layoutIds);
    this.mPlayerContext.getGlobalEventBus().register(this);
  }

  @Override
  public void hide() {
    super.hide();
    view.setVisibility(View.GONE);
  }

  @Override
  public void reset() {
    hide();
  }

  @Override
  public void initView(Panel panel, int... unitViewIds) {
    view = panel.getUnitView(unitViewIds[0]);
  }

  @Subscribe
  public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
    // The VR check is made on each PLAYING event, so entering VR mode later still shows the hint
    // at the next PLAYING.
    if (event.getPlayerState() != PlayerState.PLAYING) {
      return;
    }
    if (mPlayerContext.isVrMode()) {
      showView();
    }
  }

  private void hideView() {
    hide();
  }

  private void showView() {
    // The flag is set and persisted before showing, so repeated PLAYING events never show the hint
    // twice.
    if (hasShow) {
      return;
    }
    hasShow = true;
    KV.putBoolean(HAS_SHOW_KEY, true);
    show();
    view.setVisibility(View.VISIBLE);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        hideView();
        // Reports the tap to the click collector after hiding.
        EventCollector.getInstance().onViewClicked(v);
      }
    });
    HandlerUtils.postDelayed(new Runnable() {
      @Override
      public void run() {
        hideView();
      }
    }, 4000);

    // Also posts a MainControllerVisibilityEvent on the global bus each time the hint appears.
    mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(2));
  }

  @Override
  public void release() {
    super.release();
    this.mPlayerContext.getGlobalEventBus().unregister(this);
  }
}
