package com.tencent.videolite.android.component.player.liveplayer.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.view.JoinLotteryView;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.liveplayer.event.JoinLotteryVisibilityChangedEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.greenrobot.eventbus.EventBus;

public final class PlayerJoinLotteryView
  extends JoinLotteryView
{
  @Nullable
  public PlayerContext playerContext;
  
  // Synthetic constructor for the default arguments; bit 2 selects the default attrs, bit 4 the default style
  public PlayerJoinLotteryView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker)
  {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    IPatchRedirector localIPatchRedirector = PatchRedirectCenter.getRedirector(7731, (short)2);
    if (localIPatchRedirector != null) {
      localIPatchRedirector.redirect((short)2, this, context, attrs, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
    }
  }
  
  @JvmOverloads
  public PlayerJoinLotteryView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    IPatchRedirector localIPatchRedirector = PatchRedirectCenter.getRedirector(7731, (short)1);
    if (localIPatchRedirector != null) {
      localIPatchRedirector.redirect((short)1, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
    }
  }
  
  @JvmOverloads
  public PlayerJoinLotteryView(@NotNull Context context)
  {
    this(context, null, 0, 6, null);
    IPatchRedirector localIPatchRedirector = PatchRedirectCenter.getRedirector(7731, (short)15);
    if (localIPatchRedirector != null) {
      localIPatchRedirector.redirect((short)15, this, context);
    }
  }
  
  @JvmOverloads
  public PlayerJoinLotteryView(@NotNull Context context, @Nullable AttributeSet attrs)
  {
    this(context, attrs, 0, 4, null);
    IPatchRedirector localIPatchRedirector = PatchRedirectCenter.getRedirector(7731, (short)14);
    if (localIPatchRedirector != null) {
      localIPatchRedirector.redirect((short)14, this, context, attrs);
    }
  }
  
  public static final void firstShowWithComposeAnimator$lambda_1(PlayerJoinLotteryView view)
  {
    IPatchRedirector localIPatchRedirector = PatchRedirectCenter.getRedirector(7731, (short)17);
    if (localIPatchRedirector != null)
    {
      localIPatchRedirector.redirect((short)17, view);
      return;
    }
    Intrinsics.checkNotNullParameter(view, "this$0");
    view.callSuperFirstShowWithComposeAnimator();
  }
  
  public static final void onJoinClick$lambda_0(PlayerJoinLotteryView view)
  {
    IPatchRedirector localIPatchRedirector = PatchRedirectCenter.getRedirector(7731, (short)16);
    if (localIPatchRedirector != null)
    {
      localIPatchRedirector.redirect((short)16, view);
      return;
    }
    Intrinsics.checkNotNullParameter(view, "this$0");
    view.callSuperOnJoinClick();
  }
  
  private final void hideDirectly()
  {
    IPatchRedirector localIPatchRedirector = PatchRedirectCenter.getRedirector(7731, (short)8);
    if (localIPatchRedirector != null)
    {
      localIPatchRedirector.redirect((short)8, this);
      return;
    }
    PlayerContext localPlayerContext = playerContext;
    if (localPlayerContext != null)
    {
      EventBus localEventBus = localPlayerContext.getGlobalEventBus();
      if (localEventBus != null) {
        localEventBus.post(new OverlayVisibilityEvent(com.tencent.videolite.android.component.player.hierarchy.meta.LayerType.OVERLAY_JOIN_LOTTERY, false));
      }
    }
  }
  
  public void _$_clearFindViewByIdCache()
  {
    IPatchRedirector localIPatchRedirector = PatchRedirectCenter.getRedirector(7731, (short)13);
    if (localIPatchRedirector != null) {
      localIPatchRedirector.redirect((short)13, this);
    }
  }
  
  @Override
  public void firstShowWithComposeAnimator()
  {
    IPatchRedirector localIPatchRedirector = PatchRedirectCenter.getRedirector(7731, (short)6);
    if (localIPatchRedirector != null)
    {
      localIPatchRedirector.redirect((short)6, this);
      return;
    }
    post(() -> firstShowWithComposeAnimator$lambda_1(this));
  }
  
  @Override
  public int getLayoutRes()
  {
    IPatchRedirector localIPatchRedirector = PatchRedirectCenter.getRedirector(7731, (short)3);
    if (localIPatchRedirector != null) {
      return ((Integer)localIPatchRedirector.redirect((short)3, this)).intValue();
    }
    return R.layout.layout_player_join_lottery;
  }
  
  @Override
  public void notifyLoopEnabled(boolean paramBoolean)
  {
    IPatchRedirector localIPatchRedirector = PatchRedirectCenter.getRedirector(7731, (short)9);
    if (localIPatchRedirector != null) {
      localIPatchRedirector.redirect((short)9, this, paramBoolean);
    }
  }
  
  @Override
  public void onHide()
  {
    IPatchRedirector localIPatchRedirector = PatchRedirectCenter.getRedirector(7731, (short)11);
    if (localIPatchRedirector != null)
    {
      localIPatchRedirector.redirect((short)11, this);
      return;
    }
    super.onHide();
    PlayerContext localPlayerContext = playerContext;
    if (localPlayerContext != null)
    {
      EventBus localEventBus = localPlayerContext.getGlobalEventBus();
      if (localEventBus != null) {
        localEventBus.post(new JoinLotteryVisibilityChangedEvent(false));
      }
    }
  }
  
  @Override
  public void onHideAnimationEnd()
  {
    IPatchRedirector localIPatchRedirector = PatchRedirectCenter.getRedirector(7731, (short)7);
    if (localIPatchRedirector != null)
    {
      localIPatchRedirector.redirect((short)7, this);
      return;
    }
    super.onHideAnimationEnd();
    hideDirectly();
  }
  
  @Override
  public void onJoinClick()
  {
    IPatchRedirector localIPatchRedirector = PatchRedirectCenter.getRedirector(7731, (short)5);
    if (localIPatchRedirector != null)
    {
      localIPatchRedirector.redirect((short)5, this);
      return;
    }
    PlayerContext localPlayerContext = playerContext;
    if (localPlayerContext != null)
    {
      EventBus localEventBus = localPlayerContext.getGlobalEventBus();
      if (localEventBus != null) {
        localEventBus.post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_SW));
      }
    }
    post(() -> onJoinClick$lambda_0(this));
  }
  
  @Override
  public void onShow()
  {
    IPatchRedirector localIPatchRedirector = PatchRedirectCenter.getRedirector(7731, (short)10);
    if (localIPatchRedirector != null)
    {
      localIPatchRedirector.redirect((short)10, this);
      return;
    }
    super.onShow();
    PlayerContext localPlayerContext = playerContext;
    if (localPlayerContext != null)
    {
      EventBus localEventBus = localPlayerContext.getGlobalEventBus();
      if (localEventBus != null) {
        localEventBus.post(new JoinLotteryVisibilityChangedEvent(true));
      }
    }
  }
  
  public final void release()
  {
    IPatchRedirector localIPatchRedirector = PatchRedirectCenter.getRedirector(7731, (short)12);
    if (localIPatchRedirector != null)
    {
      localIPatchRedirector.redirect((short)12, this);
      return;
    }
    playerContext = null;
  }
  
  public final void setPlayerContext(@NotNull PlayerContext paramPlayerContext)
  {
    IPatchRedirector localIPatchRedirector = PatchRedirectCenter.getRedirector(7731, (short)4);
    if (localIPatchRedirector != null)
    {
      localIPatchRedirector.redirect((short)4, this, paramPlayerContext);
      return;
    }
    Intrinsics.checkNotNullParameter(paramPlayerContext, "playerContext");
    playerContext = paramPlayerContext;
    setPlayerReporter(paramPlayerContext.getPlayerReporter());
  }
  
  private void callSuperFirstShowWithComposeAnimator()
  {
    super.firstShowWithComposeAnimator();
  }
  
  private void callSuperOnJoinClick()
  {
    super.onJoinClick();
  }
}
