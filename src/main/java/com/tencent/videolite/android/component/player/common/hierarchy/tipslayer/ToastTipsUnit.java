/*
 * Shows a short text tip, with an optional icon, over the player and hides it again after three
 * seconds. Tips come from ItemSpec events on the global event bus or, for offline play, from a
 * runnable posted one second after the player reports VIDEO_PREPARED. showTips sets the text and
 * needShow, then showToast posts through HandlerUtils, where the tip is shown only if hasPrepared
 * and needShow are true and tipView exists. Showing queues a HIDE_VIEW message carrying the
 * animation style, so the handler hides the view the same way it was shown.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tipslayer;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import app.image.request.ImageRequestBuilder2;
import app.feed.model2.ItemSpec;

import org.greenrobot.eventbus.Subscribe;

/**
 * 提示分层
 */
public class ToastTipsUnit extends BaseUnit {

  public static final int HIDE_VIEW = 1;
  public static final int DELAY = 3000;
  public View tipView;
  public LinearLayout tipsBg;
  public TextView tips;
  public LiteImageView tipsIcon;
  public Handler handler;
  public Runnable runnable;

  public boolean needShow;
  public boolean hasPrepared;

  public int height;

  public ToastTipsUnit(@NonNull PlayerContext context, int... layoutIds) {
    super(context, layoutIds);
    // Only HIDE_VIEW is handled; msg.obj holds the animation style boxed as an Integer, set in
    // showToast.
    handler = new Handler(new Handler.Callback() {
      @Override
      public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == HIDE_VIEW) {
          hideView((Integer) msg.obj);
        }
        return false;
      }
    });

    runnable = new Runnable() {
      @Override
      public void run() {
        // 播放缓存提示文案
        showOfflineTips();
      }
    };
    this.mPlayerContext.getGlobalEventBus().register(this);
  }

  /**
   * Style 1 places the tip 16dp from the edges with no animation; style 2 starts it at -height and
   * slides it down 32dp over 300ms. Any other style leaves visibility unchanged but still updates
   * the background and icon. Position 10 equals RelativeLayout.ALIGN_PARENT_TOP and picks the
   * radius-14 background.
   */
  private void handleToastUIStyle(int position, int animationStyle, String tipsIconResource) {
    switch (animationStyle) {
      case 1: {
        UIHelper.setRelativeAlignment(tipView, position, AppUIUtils.dip2px(16.0F), AppUtils.dip2px(16.0F));
        tipView.setVisibility(View.VISIBLE);
        break;
      }
      case 2: {
        UIHelper.setRelativeAlignment(tipView, position, -height, AppUtils.dip2px(16.0F));
        tipView.setVisibility(View.VISIBLE);
        ViewCompat.animate(tipView).translationY(AppUIUtils.dip2px(32.0F)).setDuration(300).start();
        break;
      }
    }
    if (tipsBg != null) {
      if (position == RelativeLayout.ALIGN_PARENT_TOP) {
        tipsBg.setBackgroundResource(R.drawable.bg_1d1b28_90_radius14);
      } else {
        tipsBg.setBackgroundResource(R.drawable.bg_1d1b28_90_radius6);
      }
    }
    // An empty icon string hides the icon; any other value is loaded as an image with a
    // transparent placeholder and error fallback.
    if ("".equals(tipsIconResource)) {
      UIHelper.setViewVisibility(tipsIcon, View.GONE);
    } else {
      UIHelper.setViewVisibility(tipsIcon, View.VISIBLE);
      ImageRequestBuilder2.create()
          .loadString(tipsIcon, tipsIconResource).setError(R.color.transparent, ImageView.ScaleType.FIT_XY)
          .setPlaceholder(R.color.transparent, ImageView.ScaleType.FIT_XY)
          .execute();
    }
  }

  /**
   * Mirrors handleToastUIStyle: style 1 hides at once, style 2 slides back up by height before
   * going GONE, and other styles leave the view as it is.
   */
  private void hideView(int animationStyle) {
    if (tipView == null) {
      return;
    }
    switch (animationStyle) {
      case 1: {
        tipView.setVisibility(View.GONE);
        break;
      }
      case 2: {
        ViewCompat.animate(tipView)
            .translationY(-height)
            .setDuration(300)
            .withEndAction(new Runnable() {
              @Override
              public void run() {
                tipView.setVisibility(View.GONE);
              }
            })
            .start();
        break;
      }
    }
  }

  private void showOfflineTips() {
    if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
      if (mPlayerContext.getVideoInfo().getPlayType() == PlayType.OFFLINE) {
        // Position 10 (top alignment) with slide-in style 2 and no icon.
        showTips("正在播放缓存视频", 10, 2, "");
      }
    }
  }

  private void showTips(String text, int position, int animationStyle,
      String tipsIconResource) {
    tips.setText(text);
    needShow = true;
    showToast(position, animationStyle, tipsIconResource);
  }

  private void showToast(final int position, final int animationStyle, final String tipsIconResource) {
    HandlerUtils.post(new Runnable() {
      @Override
      public void run() {
        // These flags are read when the post runs, not when it was queued, so a tip requested
        // before VIDEO_PREPARED is not shown.
        if (!hasPrepared || !needShow || tipView == null) {
          return;
        }
        // Cancels any earlier pending hide so a new tip gets its full three seconds instead of
        // vanishing on the previous tip's timer.
        handler.removeMessages(HIDE_VIEW);
        handleToastUIStyle(position, animationStyle, tipsIconResource);
        Message msg = Message.obtain();
        msg.what = HIDE_VIEW;
        msg.obj = animationStyle;
        handler.sendMessageDelayed(msg, DELAY);
        // Cleared so the tip is not shown again unless showTips is called anew.
        needShow = false;
      }
    });
  }

  @Override
  public void hide() {
    super.hide();
    tipView.setVisibility(View.GONE);
    tipsIcon.setVisibility(View.GONE);
  }

  @Override
  public void initView(Panel panel, int... unitViewIds) {
    tipView = panel.getUnitView(unitViewIds[0]);

    tipsBg = tipView.findViewById(R.id.tips_bg);
    tips = tipView.findViewById(R.id.tips);
    tipsIcon = tipView.findViewById(R.id.tips_icon);

    // Used as the off-screen offset where the style 2 slide starts and ends.
    height = AppUIUtils.dip2px(14.0F);
  }

  @Subscribe
  public void onToastTipsEvent(ItemSpec event) {
    if (event.valid) {
      showTips(event.name, event.width, event.height, event.url);
    } else {
      reset();
    }
  }

  @Subscribe
  public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
    if (PlayerState.VIDEO_PREPARED == event.getPlayerState()) {
      hasPrepared = true;
      // The offline notice runs one second after preparation; release removes it if it is still
      // pending.
      HandlerUtils.postDelayed(runnable, 1000);
      return;
    }
    // Any state before preparation blocks later tips until VIDEO_PREPARED arrives again.
    if (PlayerState.isBeforePreparedState(event.getPlayerState())) {
      hasPrepared = false;
      return;
    }
  }

  @Override
  public void release() {
    super.release();
    HandlerUtils.removeCallbacks(runnable);
    // A null token drops every pending HIDE_VIEW message, so no hide animation runs after release.
    handler.removeCallbacksAndMessages(null);
    needShow = false;
    this.mPlayerContext.getGlobalEventBus().unregister(this);
  }

  @Override
  public void reset() {
    hide();
  }
}
