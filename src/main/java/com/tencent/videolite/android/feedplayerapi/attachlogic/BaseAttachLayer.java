/*
 * Floats a player layer over an activity's content view and keeps it lined up with the play view
 * of a feed card, so one player can follow the card as the feed scrolls. bindViewContainers builds
 * or reuses the view tree through attachToActivity and offsets the root by the feed container's
 * position. getContainer then sizes and scrolls that tree onto a card, and bindPlayer and
 * setPlaybackRange keep it aligned, sending onHide/onShow to the page listener as the card leaves
 * or returns. clearPlayer (animated), dismissPlayer, showCover and onVideoSwitched move the same
 * views between portrait full screen, landscape full screen and card-sized layouts, all through
 * shared fields such as landscapeFullscreen, offscreen and released. startPlayerFragment and
 * resumePlayback are a pair: the first registers observers and adds a detail fragment, and the
 * second undoes that state.
 */
package com.tencent.videolite.android.feedplayerapi.attachlogic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.feedplayerapi.ZalreZoApiImpl;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerInfoBean;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PortraitAnimationState;
import com.tencent.videolite.android.feedplayerapi.playerlogic.SmoothPlayerPageType;
import com.tencent.videolite.android.feedplayerapi.widget.FragmentBoxView;
import com.tencent.videolite.android.feedplayerapi.widget.PlayerContainerLayout;
import com.tencent.videolite.android.feedplayerapi.widget.PlayerRootLayout;
import com.tencent.videolite.android.feedplayerapi.widget.PortraitBoxView;
import com.tencent.videolite.android.feedplayerapi.widget.TopAllFrameLayout;
import com.tencent.videolite.android.util.FullScreens;

import app.split.SplitScreenHelper;
import app.activity.util.ActivityMonitor;
import app.touch.PlayerDispatcher;
import app.touch.PlayerListener;
import app.touch.PositionDispatcher;
import app.touch.PositionListener;
import app.ui.util.ActivityTracker;
import app.ui.util.ViewVisibilityUtil;
import app.config.flags.AppContextHolder;
import app.feed.player.detail.ZalreZoApi;
import app.zalrezo.view.ZalreZoView;
import app.zalrezo.view.PlayerStateListener;
import app.player.playable.PlayableCard;
import app.player.core.Player2;
import app.player.core.PlayerStateController;
import app.zalrezo.util.ViewLocationUtils;
import n.z.h0.a.v2.report.ReportCenter;
import app.config.flags.KvConfig;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.PlayerLayoutHelper;

/**
 * Subclasses supply attachDetailFragment, attachFragment and detachFragment. Every other
 * player-view callback is implemented here and works on the shared view fields below.
 */
public abstract class BaseAttachLayer implements ZalreZoView {

  public static final String TAG = "BaseAttachLayer";

  /**
   * Latch for the hide/show hysteresis in updatePlayerScroll: it turns true when onHide is sent
   * and false when onShow is sent, so each callback fires once per crossing. getContainer clears
   * it for a new card.
   */
  public boolean itemScrolledOut;
  /**
   * Set true by startPlayerFragment and setInDetail(true), and set false by resumePlayback.
   */
  public boolean attached;
  public boolean paused;
  /**
   * Set only by release(). After that, most entry points return at once because of this flag or
   * because the view fields are null.
   */
  public boolean released;

  /**
   * Defaults to Feed. Any other page type makes the layout methods pin rootLayout to zero margins
   * and scroll position (0,0) instead of tracking a card.
   */
  public SmoothPlayerPageType pageType;
  /**
   * When true, bindPlayer, pausePlayback and setPlaybackRange do nothing, so the full-size layout
   * set by updateScreenMode is not overwritten.
   */
  public boolean offscreen;
  /**
   * True after clearPlayer or dismissPlayer and false after showCover or onVideoSwitched. While
   * true, computeItemRect returns a zero rect, setPlaybackRange skips, and the portrait animation
   * keeps applying frames.
   */
  public boolean landscapeFullscreen;
  /**
   * Stays -1 until startPlayerFragment reads FullScreens.getMode in immersive mode.
   * applyFullScreenOrientation acts only on 1 and 2.
   */
  public int fullScreenMode;

  // 可见百分比低于该值时视为Item滑出
  public static final int TOP_THRESHOLD = 50;
  // 可见百分比高于该值时视为Item滑回
  public static final int BOTTOM_THRESHOLD = 90;

  /**
   * Every lookup of the layer views goes through these ids. With the fixed resource ids, a second
   * instance in the same activity finds the root built earlier and reuses it in attachToActivity.
   */
  public int rootViewId;
  public int topLayoutId;
  public int portraitBoxId;
  public int containerId;
  public int fragmentBoxId;
  /**
   * Page id saved by startPlayerFragment before it overwrites the report page id. resumePlayback
   * restores it when it is non-empty.
   */
  public String pageId;
  // 底层播放容器
  public PlayerContainerLayout containerLayout;
  // 顶层容器对象
  public TopAllFrameLayout topLayout;
  // 根播放器容器对象
  public PlayerRootLayout rootLayout;
  // Fragment容器
  public FragmentBoxView fragmentBoxView;

  // Feed页根View
  public ViewGroup feedRootView;
  // FeedRootView的容器
  public ViewGroup feedRootContainer;
  // 竖屏播放器层最外层容器
  public PortraitBoxView portraitBoxView;
  /**
   * The activity's android.R.id.content, which is the parent of rootLayout. Most callbacks return
   * early while it is null, and release() clears it.
   */
  public ViewGroup contentView;
  public Activity activity;
  public ZalreZoApi playerApi;
  /**
   * Null-checked in most callbacks. resetPlayerState is the exception and needs it to be set.
   */
  public Player2 controller;
  /**
   * Registered with PlayerDispatcher in startPlayerFragment and unregistered in resumePlayback;
   * the same applies to scrollObserver with PositionDispatcher.
   */
  public PlayerListener playerObserver;
  public PositionListener scrollObserver;
  /**
   * Receives onHide/onShow from updatePlayerScroll. It is set by bindViewContainers and is skipped
   * while null.
   */
  public PlayerStateListener pageListener;

  public abstract void attachDetailFragment(Fragment detailFragment, PlayerStateController controller, PlayableCard item, boolean isPortraitDetail);

  @Override
  public abstract void attachFragment(Fragment fragment, PlayerStateController stateController, PlayableCard cardItem);

  @Override
  public abstract void detachFragment(Fragment fragment, PlayerStateController stateController,
      PlayableCard cardItem);

  /**
   * The Activity comes from a cast of feedRootView's context, so the view must belong to an
   * Activity. autoId chooses between ids generated for each instance and the shared fixed ids. The
   * observers are only built here; they are registered later in startPlayerFragment.
   */
  public BaseAttachLayer(ViewGroup feedRootView, ViewGroup feedRootContainer, boolean autoId) {
    this.fullScreenMode = -1;
    this.pageType = SmoothPlayerPageType.Feed;
    this.feedRootView = feedRootView;
    this.feedRootContainer = feedRootContainer;
    this.activity = (Activity) feedRootView.getContext();

    if (autoId) {
      this.rootViewId = View.generateViewId();
      this.topLayoutId = View.generateViewId();
      this.portraitBoxId = View.generateViewId();
      this.containerId = View.generateViewId();
      this.fragmentBoxId = View.generateViewId();
    } else {
      // 给根容器设置固定的ID
      this.rootViewId = R.id.feed_player_root_view_id;
      this.topLayoutId = R.id.feed_top_all_id;
      this.portraitBoxId = R.id.portrait_box_id;
      this.containerId = R.id.feed_player_container_id;
      this.fragmentBoxId = R.id.feed_player_detail_fragment_box_id;
    }
    // The container is looked up again on each event because getContainer can replace it. An event
    // is applied only when its hashcode equals the current container's hashCode, so scroll
    // positions published for other containers are ignored.
    scrollObserver = new PositionListener() {
      @Override
      public void onPositionChanged(int hashcode, final float scrollX, final float scrollY, final boolean isVertical) {
        if (contentView == null) {
          return;
        }
        containerLayout = contentView.findViewById(containerId);
        if (containerLayout == null) {
          return;
        }
        if (hashcode != containerLayout.hashCode()) {
          return;
        }
        // Only one axis moves and the other is reset to 0. The float is cast to int, which drops
        // the fraction toward zero: 12.9 becomes 12 and -12.9 becomes -12.
        if (isVertical) {
          containerLayout.scrollTo(0, (int) scrollY);
        } else {
          containerLayout.scrollTo((int) scrollX, 0);
        }
      }
    };
    playerObserver = new PlayerListener() {

      @Override
      public void onData(Object extra) {
        if (BaseAttachLayer.this.controller != null) {
          BaseAttachLayer.this.controller.setPlayerData(extra);
        }
      }

      @Override
      public void onPrepared() {
        if (BaseAttachLayer.this.controller != null) {
          BaseAttachLayer.this.controller.setPlaySpeedRatio(1.0f);
        }
      }

      @Override
      public void onPaused() {
        resetPlayerState();
      }

      @Override
      public Object getPlayer() {
        if (BaseAttachLayer.this.controller != null) {
          return BaseAttachLayer.this.controller.getPlayer();
        }
        return null;
      }

      @Override
      public void onPlaying() {
        if (BaseAttachLayer.this.controller != null) {
          if (contentView == null) {
            return;
          }
          containerLayout = contentView.findViewById(containerId);
          if (containerLayout != null && containerLayout.getVisibility() == View.VISIBLE) {
            controller.initPlayer();
            controller.setActive(true);
          }
        }
      }

      @Override
      public void onFullscreenChanged(final boolean value, boolean type) {
        if (contentView == null) {
          return;
        }
        if (BaseAttachLayer.this.controller != null) {
          BaseAttachLayer.this.controller.setPlayerIndex(10);
          if (!type) {
            BaseAttachLayer.this.controller.setActive(false);
          }
        }
        containerLayout = contentView.findViewById(containerId);
        if (containerLayout == null) {
          return;
        }
        if (value && type) {
          containerLayout.setVisibility(View.VISIBLE);
        } else if (!value && !type) {
          containerLayout.setVisibility(View.INVISIBLE);
        }
      }
    };
  }

  /**
   * Clears the long-press fast-backward flag together with the player reset, so a paused player
   * does not resume in that mode.
   */
  public void resetPlayerState() {
    this.controller.resetPlayer();
    this.controller.getPlayerContext().getPlayerInfo().setLongPressFastBackward(false);
  }

  /**
   * Restores the full-screen mode captured in startPlayerFragment. Mode 1 re-applies immersive,
   * mode 2 clears it, and any other value, including the initial -1, does nothing.
   */
  private void applyFullScreenOrientation() {
    if (!FullScreens.isImmersive()) {
      return;
    }
    if (fullScreenMode == 1) {
      FullScreens.setImmersive(activity);
    } else if (fullScreenMode == 2) {
      FullScreens.clearImmersive(activity);
    }
  }

  /**
   * Called on a freshly built root after its orientation is set, but before its id is assigned and
   * before any children are added.
   */
  public void onRootLayoutCreated(PlayerRootLayout rootLayout) {
    // to be override when needed
  }

  /**
   * Returns true only when neither first-fragment tag is in the support FragmentManager. It
   * returns false when rootLayout is null or its context is not a FragmentActivity.
   * startPlayerFragment uses the result to give the first detail fragment the FIRST tag and every
   * later one the plain tag.
   */
  private boolean isOnlyFirstDetailFragment() {
    if (rootLayout == null || !(rootLayout.getContext() instanceof FragmentActivity)
        || ((FragmentActivity) rootLayout.getContext()).getSupportFragmentManager() == null) {
      return false;
    }
    FragmentManager fm = ((FragmentActivity) rootLayout.getContext()).getSupportFragmentManager();
    Fragment portraitDetailFragment = fm
        .findFragmentByTag("PORTRAIT_DETAIL_FIRST_FRAGMENT");
    Fragment floatDetailFragment = fm
        .findFragmentByTag("FLOAT_DETAIL_FIRST_FRAGMENT");
    return portraitDetailFragment == null && floatDetailFragment == null;
  }

  /**
   * The assignment inside the condition stores the root found by id. When a root is reused, the
   * child fields are not refreshed here; bindViewContainers reads them again afterwards. The tree
   * it builds is a vertical root holding topLayout, whose FrameLayout stacks the portrait box and
   * the player container, followed by the fragment box.
   */
  public void attachToActivity(Context context, ViewGroup feedRootContainer) {
    // 如果存在根View，就直接用吧
    if ((rootLayout = (PlayerRootLayout) ((Activity) context).findViewById(rootViewId)) == null) {
      LogTools.dispatchMetric("PlayerTracer", "ZalreZo_AttachLayer_AttachRoot_FullRootView",
          "", "创建当前播全屏根布局");
      contentView = (ViewGroup) (((Activity) context)
          .findViewById(android.R.id.content));
      rootLayout = new PlayerRootLayout(context);
      // 这里设置的布局和实际操作的是Match_Parent
      rootLayout
          .setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      rootLayout.setOrientation(LinearLayout.VERTICAL);
      onRootLayoutCreated(rootLayout);
      rootLayout.setId(rootViewId);

      // 1、先创建TopLayout,顶层容器
      topLayout = new TopAllFrameLayout(context);
      topLayout.setId(topLayoutId);

      // 1.1、创建PortraitBoxView, 竖屏/横屏容器
      portraitBoxView = new PortraitBoxView(context);
      portraitBoxView.setId(portraitBoxId);
      topLayout.addView(portraitBoxView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

      // 1.2、播放器容器
      containerLayout = new PlayerContainerLayout(context);
      containerLayout.setId(containerId);
      // Both children of the FrameLayout start at its top-left corner. The container is added
      // after the portrait box, so it is drawn over it.
      topLayout.addView(containerLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

      // 1.3、topLayout加入到RootView
      rootLayout.addView(topLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

      // 2、Fragment容器
      FragmentBoxView fragmentBoxView = new FragmentBoxView(context);
      fragmentBoxView.setId(fragmentBoxId);
      this.fragmentBoxView = fragmentBoxView;
      rootLayout.addView(fragmentBoxView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      // 将根播放器View加入到当前页面的根View
      contentView.addView(rootLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      LogTools.dispatchEventWithId("SimpleTracer",
          "ZalreZo_AttachLayer_AttachRoot_FullRootView", "", "创建当前播全屏根布局");
    }
    // Covers the reuse path, where the block above did not run and contentView may still be null.
    if (contentView == null) {
      contentView = (ViewGroup) (((Activity) context).findViewById(android.R.id.content));
    }

  }

  /**
   * Passing false only records the flag and leaves the sizes as they were. updateScreenMode is the
   * method that restores a layout when leaving offscreen.
   */
  public void setOffscreen(final boolean offscreen) {
    this.offscreen = offscreen;
    if (offscreen) {
      UIHelper.setLayoutSize(rootLayout, ViewGroup.LayoutParams.MATCH_PARENT, -100);
      UIHelper.setLayoutSize(topLayout, ViewGroup.LayoutParams.MATCH_PARENT, -100);
      UIHelper.setLayoutSize(containerLayout, ViewGroup.LayoutParams.MATCH_PARENT, -100);
    }
  }

  /**
   * ContainerLayout的上边距重置为0
   */
  public void resetContainerLayout() {
    UIHelper.setMargins(containerLayout, -100, 0, -100, -100);
  }

  public void setPlayerApi(ZalreZoApiImpl zalreZoApi) {
    this.playerApi = zalreZoApi;
  }

  public void setController(Player2 controller) {
    this.controller = controller;
  }

  /**
   * 设置顶层容器是否不分发TouchEvent
   */
  public void setTopLayerTouchBlocked(boolean noDispatch) {
    if (rootLayout == null) {
      return;
    }
    // The view is looked up by id instead of using the topLayout field, so this works even if the
    // field is stale. Before a root exists the call does nothing.
    TopAllFrameLayout frameLayout = rootLayout.findViewById(topLayoutId);
    if (frameLayout != null) {
      frameLayout.setNoDispatchTouchEvent(noDispatch);
    }
  }

  /**
   * 设置Fragment容器是否消费TouchEvent
   */
  public void setFragmentBoxTouchable(boolean enableFragmentBoxTouch) {
    if (rootLayout == null) {
      return;
    }
    // Like setTopLayerTouchBlocked, it looks the view up by id under rootLayout and does nothing
    // before the root exists.
    FragmentBoxView fragmentBoxView = rootLayout.findViewById(fragmentBoxId);
    if (fragmentBoxView != null) {
      fragmentBoxView.setConsumeTouchEvent(enableFragmentBoxTouch);
    }
  }

  public void setPageType(SmoothPlayerPageType pageType) {
    this.pageType = pageType;
  }

  public void setInDetail(boolean inDetail) {
    // Only writes the attached flag; no views change.
    this.attached = inDetail;
  }

  @Override
  public void bindPlayer(PlayableCard item, boolean itemScroll) {
    if (item == null) {
      return;
    }
    if (rootLayout == null
        || rootLayout.getVisibility() != View.VISIBLE
        || offscreen) {
      return;
    }

    if (pageType == SmoothPlayerPageType.Feed) {
      Rect rect = computeItemRect(landscapeFullscreen, contentView, feedRootContainer);

      UIHelper.setMargins(rootLayout, rect.left, rect.top, rect.right, rect.bottom);
      updatePlayerScroll(item, itemScroll, pageType);

      View itemView = item.getPlayView(this.feedRootView);
      if (itemView != null) {
        if (SplitScreenHelper.isSplitWindow(rootLayout.getContext())) {
          PlayerLayoutHelper.setViewSize(containerLayout, itemView.getHeight(), itemView.getWidth());
        } else {
          UIHelper.setLayoutSize(containerLayout, itemView.getWidth(), itemView.getHeight());
        }
        UIHelper.setLayoutSize(portraitBoxView, itemView.getWidth(), itemView.getHeight());
        UIHelper.setLayoutSize(topLayout, itemView.getWidth(), itemView.getHeight());
      }
    } else {
      // Non-Feed pages, Detail included, cover the whole content view with no offset.
      UIHelper.setMargins(rootLayout, 0, 0, 0, 0);
      rootLayout.scrollTo(0, 0);
    }
  }

  /**
   * Fullscreen gives an all-zero rect. Otherwise top is the Y offset of feedRootContainer inside
   * contentView, and bottom is the negated Y that getOffsetFromRoot writes into the same array.
   * For example, an offset of 200 and a second Y of 150 give margins (0, 200, 0, -150).
   */
  public Rect computeItemRect(boolean isFullscreen, ViewGroup contentView, ViewGroup feedRootContainer) {
    if (isFullscreen) {
      return new Rect(0, 0, 0, 0);
    } else {
      Rect rect = new Rect();
      int[] position = new int[2];
      // 获取当前RootContainer坐标
      ViewLocationUtils.getOffsetBetween(position, contentView, feedRootContainer);
      // A Y offset of -1 is replaced by 100dp in pixels; on a density-3 screen that is 300px.
      if (position[1] == -1) {
        position[1] = UIHelper.dpToPx(AppContextHolder.get(), 100f);
      }
      rect.left = 0;
      rect.top = position[1];
      // 获取当前RootContainer到底部的距离
      ViewLocationUtils.getOffsetFromRoot(position, contentView, feedRootContainer);
      rect.right = 0;
      rect.bottom = -position[1];
      return rect;
    }
  }

  /**
   * For non-Detail pages it first runs the visibility hysteresis, then scrolls the root so the
   * layer sits over the card. A null play view sends onHide only during a card scroll (itemScroll
   * true), and it returns before any scrolling.
   */
  private void updatePlayerScroll(PlayableCard item, boolean itemScroll, SmoothPlayerPageType type) {
    final View moveView = item.getPlayView(this.feedRootView);

    // 详情页的时候需要一直更新
    if (type != SmoothPlayerPageType.Detail) {
      if (moveView == null) {
        if (itemScroll && pageListener != null && !itemScrolledOut) {
          itemScrolledOut = true;
          pageListener.onHide();
        }
        return;
      }
      Rect rect = new Rect();
      moveView.getGlobalVisibleRect(rect);
      // 可见百分比
      int percent = ViewVisibilityUtil.visiblePercent(rect, moveView);
      // A card hides below 50% visible and shows again only above 90%, so a card that has been
      // hidden at 40% stays hidden at 70%. Without a pageListener the latch is not set, so the
      // check runs again on the next call.
      if (percent < TOP_THRESHOLD && !itemScrolledOut) {
        if (pageListener != null) {
          itemScrolledOut = true;
          pageListener.onHide();
        }
      }
      if (percent > BOTTOM_THRESHOLD && itemScrolledOut) {
        if (pageListener != null) {
          itemScrolledOut = false;
          pageListener.onShow();
        }
      }
    }

    // 计算ItemView相对RootContainer的坐标
    int[] itemViewPosition = new int[2];
    ViewLocationUtils.getOffsetBetween(itemViewPosition, feedRootContainer, moveView);

    // 计算RootContainer相对内容根布局的坐标
    int[] containPosition = new int[2];
    ViewLocationUtils.getOffsetBetween(containPosition, contentView, feedRootContainer);

    // scrollTo with negative values shifts the drawn children right and down. A card at (0, 340)
    // inside the container gives scrollTo(0, -340), which draws topLayout 340px lower. Only X
    // subtracts the container's offset, because the root's top margin from computeItemRect already
    // holds the container's Y and its left margin is 0.
    if (type == SmoothPlayerPageType.Feed) {
      this.rootLayout.scrollTo(
          -itemViewPosition[0] - containPosition[0],
          -itemViewPosition[1]
      );
    } else {
      this.rootLayout.scrollTo(0, 0);
    }

  }

  @Override
  public void startPlayerFragment(Fragment fragment, String fromPage, PlayerInfoBean playerInfoBean) {
    if (released) {
      return;
    }
    if (playerInfoBean == null || contentView == null ||
        portraitBoxView == null || containerLayout == null) {
      return;
    }
    attached = true;
    if (FullScreens.isImmersive()) {
      fullScreenMode = FullScreens.getMode(activity);
    }
    pageId = ReportCenter.getReportProvider().getCurPageId();
    UIHelper.setViewVisibility(portraitBoxView, View.VISIBLE);
    if (containerLayout != null) {
      containerLayout.setPortraitScrollObserver(true);
      // The container starts following PositionDispatcher scroll events only while a detail
      // fragment is shown; resumePlayback turns this off again.
      containerLayout.registerScrollObserver();
    }
    PositionDispatcher.getInstance().registerObserver(scrollObserver);
    PlayerDispatcher.getInstance().registerObserver(playerObserver);
    ActivityTracker.ActivityInfo activityInfo = new ActivityTracker.ActivityInfo();
    activityInfo.type = playerInfoBean.vid;
    activityInfo.path = fromPage;
    if (playerInfoBean.action != null) {
      activityInfo.primaryName = playerInfoBean.action.url;
    }
    activityInfo.secondaryName = playerInfoBean.playableCardType;
    // The top activity's class name is matched by substring, and the first match wins. Only the
    // portrait detail case also clears portraitItemFirstPlay.
    if (ActivityMonitor.getTopActivity() != null && ActivityMonitor.getTopActivity().getClass().getName() != null) {
      String activity = ActivityMonitor.getTopActivity().getClass().getName();
      if (activity.contains("VideoDetailActivity")) {
        activityInfo.type = ActivityTracker.OLD_VIDEO_ACTIVITY;
      } else if (activity.contains("HomeActivity")) {
        activityInfo.type = ActivityTracker.HOME_ACTIVITY;
      } else if (activity.contains("FollowActorActivity")) {
        activityInfo.type = ActivityTracker.ACTOR_ACTIVITY;
      } else if (activity.contains("PortraitDetailActivity")) {
        activityInfo.type = ActivityTracker.PORTRAIT_ACTIVITY;
        KvConfig.portraitItemFirstPlay.set(false);
      }
    }
    ActivityTracker.setCurrentActivity(activityInfo);
    ReportCenter.getReportProvider().setPageId(this, "page_player_vertical");
    if (!isOnlyFirstDetailFragment()) {
      ((FragmentActivity) rootLayout.getContext()).getSupportFragmentManager()
          .beginTransaction()
          .add(portraitBoxId, fragment, "PORTRAIT_DETAIL_FRAGMENT")
          .addToBackStack("PORTRAIT_DETAIL_FRAGMENT")
          .commitAllowingStateLoss();
    } else {
      ((FragmentActivity) rootLayout.getContext()).getSupportFragmentManager()
          .beginTransaction()
          .add(portraitBoxId, fragment, "PORTRAIT_DETAIL_FIRST_FRAGMENT")
          .addToBackStack("PORTRAIT_DETAIL_FIRST_FRAGMENT")
          .commitAllowingStateLoss();
    }
  }

  @Override
  public View getPlayerView() {
    return containerLayout;
  }

  @Override
  public void pausePlayback() {
    // Despite its name, this only re-syncs the root margins, and only in Feed mode or for the zero
    // layout. It needs rootLayout's params to be MarginLayoutParams, which holds for the
    // FrameLayout params set in attachToActivity. Margins already within 1px of the target are
    // left alone.
    if (rootLayout == null || rootLayout.getLayoutParams() == null) {
      return;
    }
    if (offscreen) {
      return;
    }
    ViewGroup.MarginLayoutParams source = (ViewGroup.MarginLayoutParams) rootLayout.getLayoutParams();
    if (pageType == SmoothPlayerPageType.Feed) {
      Rect rect = computeItemRect(landscapeFullscreen, contentView, feedRootContainer);

      if (!isRectMatchingMargins(rect, source)) {
        UIHelper.setMargins(rootLayout, rect.left, rect.top, rect.right, rect.bottom);
      }
    } else {
      if (!isRectMatchingMargins(new Rect(0, 0, 0, 0), source)) {
        // 详情页占全屏
        UIHelper.setMargins(rootLayout, 0, 0, 0, 0);
      }
    }
  }

  @Override
  public void resumePlayback() {
    if (contentView == null) {
      return;
    }
    attached = false;
    applyFullScreenOrientation();
    updateTouchConsumeState(false);
    UIHelper.setViewVisibility(portraitBoxView, View.INVISIBLE);
    if (containerLayout != null) {
      containerLayout.setPortraitScrollObserver(false);
      containerLayout.unregisterScrollObserver();
      containerLayout.scrollTo(0, 0);
    }
    ActivityTracker.ActivityInfo lastActivityInfo = ActivityTracker.getCurrentActivity();
    if (lastActivityInfo != null && lastActivityInfo.path
        .equals(ActivityTracker.PORTRAIT_ACTIVITY)) {
      KvConfig.portraitItemFirstPlay.set(true);
    }
    PositionDispatcher.getInstance().unregisterObserver(scrollObserver);
    PlayerDispatcher.getInstance().unregisterObserver(playerObserver);
    // The page id is restored through HandlerUtils.post rather than inline. Inside the Runnable,
    // this refers to the Runnable, so setPageId gets a different owner object than the layer
    // passed in startPlayerFragment.
    HandlerUtils.post(new Runnable() {
      @Override
      public void run() {
        if (!TextUtils.isEmpty(pageId)) {
          ReportCenter.getReportProvider().setPageId(this, pageId);
          PageIdProvider.setPageId(pageId);
        }
      }
    });
  }

  @Override
  public void updateScreenMode(boolean offScreen, PlayableCard item) {
    if (rootLayout == null) {
      return;
    }
    this.offscreen = offScreen;
    if (offScreen) {
      UIHelper.setMargins(rootLayout, 0, 0, 0, 0);
      if (topLayout != null) {
        UIHelper.setMargins(topLayout, 0, 0, 0, 0);
      }
      rootLayout.scrollTo(0, 0);
      UIHelper.setLayoutSize(rootLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      UIHelper.setLayoutSize(containerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      UIHelper.setLayoutSize(topLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    } else if (item != null){
      if (landscapeFullscreen) {
        dismissPlayer();
      } else {
        bindPlayer(item, false);
        pausePlayback();
        setPlaybackRange(item, 0, 0, true);
      }
    }
  }

  // 更新根布局的滚动位置
  @Override
  public void setPlaybackRange(PlayableCard item, int progress, int totalProgress,
      boolean itemScroll) {
    if (item == null || containerLayout == null || topLayout == null) {
      return;
    }
    if (landscapeFullscreen) {
      return;
    }
    if (containerLayout.getVisibility() != View.VISIBLE || topLayout.getVisibility() != View.VISIBLE) {
      return;
    }
    if (released) {
      return;
    }

    if (offscreen) {
      return;
    }

    updatePlayerScroll(item, itemScroll, pageType);
  }

  @Override
  public ViewGroup getContainer(PlayableCard cardItem, int decorMode) {
    // Cleared so the new card starts out counted as visible, so the next drop below 50% sends
    // onHide.
    itemScrolledOut = false;
    LogTools.dispatchMetric("PlayerTracer", "ZalreZo_AttachLayer_AttachPlayer", "", "将播放器布局贴到Item上 : " + cardItem);
    final View itemSimpleView = cardItem.getPlayView(feedRootView);
    if (itemSimpleView == null || rootLayout == null || topLayout == null) {
      LogTools.dispatchEventWithId("SimpleTracer", "ZalreZo_AttachLayer_AttachPlayer", "", "Item返回的PlayerView是null");
      return null;
    }

    // 查找竖屏容器，没有就创建
    portraitBoxView = rootLayout.findViewById(portraitBoxId);
    if (portraitBoxView == null) {
      portraitBoxView = new PortraitBoxView(itemSimpleView.getContext());
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemSimpleView.getWidth(), itemSimpleView.getHeight());
      portraitBoxView.setLayoutParams(layoutParams);
      portraitBoxView.setId(portraitBoxId);
      // addView with explicit FrameLayout params replaces the card-sized params set just above.
      topLayout.addView(portraitBoxView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    // 查找播放器容器，没有就创建
    containerLayout = rootLayout.findViewById(containerId);
    if (containerLayout == null) {
      containerLayout = new PlayerContainerLayout(itemSimpleView.getContext());
      ViewGroup.LayoutParams containerParam = new ViewGroup.LayoutParams(itemSimpleView.getWidth(), itemSimpleView.getHeight());
      containerLayout.setLayoutParams(containerParam);
      containerLayout.setId(containerId);
      LogTools.dispatchAction("SimpleTracer", "ZalreZo_AttachLayer_AttachPlayer", "", "播放器容器没有创建，创建容器");
      topLayout.addView(containerLayout);
      LogTools.dispatchAction("SimpleTracer", "ZalreZo_AttachLayer_AttachPlayer", "", "没找到小屏的播放器容器，将容器Add到小屏播放器根布局");
    }
    if (rootLayout.findViewById(topLayoutId) == null
        && topLayout.getParent() == null) {
      // Index 0 puts topLayout back above the fragment box in the root's vertical order.
      rootLayout.addView(topLayout, 0);
    }
    if (landscapeFullscreen) {
      // 如果是全屏的
      UIHelper.setMargins(containerLayout,0, 0, 0, 0);
      UIHelper.setMargins(portraitBoxView,0, 0, 0, 0);
      UIHelper.setMargins(topLayout, 0, 0, 0, 0);
      LogTools.dispatchAction("SimpleTracer", "ZalreZo_AttachLayer_AttachPlayer", "", "当前为全屏");
      topLayout.setAlpha(1f);

    } else {
      // 非全屏
      LogTools.dispatchAction("SimpleTracer", "ZalreZo_AttachLayer_AttachPlayer", "", "当前为小屏");
      UIHelper.setLayoutSize(containerLayout, itemSimpleView.getWidth(), itemSimpleView.getHeight());
      UIHelper.setLayoutSize(portraitBoxView, itemSimpleView.getWidth(), itemSimpleView.getHeight());
      UIHelper.setLayoutSize(topLayout, itemSimpleView.getWidth(), itemSimpleView.getHeight());
      LogTools.dispatchAction("SimpleTracer", "ZalreZo_AttachLayer", "", "更新播放器容器宽高: width=" + itemSimpleView.getWidth() + ", height=" + itemSimpleView.getHeight());
      UIHelper.setViewVisibility(containerLayout, View.VISIBLE);
      UIHelper.setViewVisibility(portraitBoxView, View.VISIBLE);
      UIHelper.setViewVisibility(topLayout, View.VISIBLE);

      // Decor modes 0–2 start the top layer fully transparent. If the configured duration is
      // empty, it stays at alpha 0 here.
      if (decorMode == 0 || decorMode == 1
          || decorMode == 2) {
        topLayout.setAlpha(0f);

        String sDelay = (String) KvConfig.feedsTitleFadeOutDuration.get();
        if (!TextUtils.isEmpty(sDelay)) {
          // The config string is read as milliseconds, so "300" fades the layer in over 300ms.
          long delay = Long.parseLong(sDelay);
          ViewCompat.animate(topLayout).alpha(1f).setDuration(delay).start();
        }
      } else {
        topLayout.setAlpha(1f);
      }

      // 根据ItemView的坐标滚动根布局
      int[] itemViewPosition = new int[2];
      // 获取ItemView的坐标
      ViewLocationUtils.getOffsetBetween(itemViewPosition, feedRootContainer, itemSimpleView);
      // Unlike updatePlayerScroll, this offset has no container X term, so it matches only while
      // feedRootContainer's X inside contentView is 0.
      this.rootLayout.scrollTo(-itemViewPosition[0], -itemViewPosition[1]);
      LogTools.dispatchAction("SimpleTracer", "ZalreZo_AttachLayer_AttachPlayer", "", "scroll to " + -itemViewPosition[1]);
    }

    LogTools.dispatchEventWithId("SimpleTracer", "ZalreZo_AttachLayer_AttachPlayer", "", "将播放器布局贴到Item上 item : " + cardItem);
    // 卡片类型为9时隐藏顶层容器并阻止其分发触摸事件
    if (cardItem.getPlayableCardType() == 9) {
      topLayout.setAlpha(0f);
      setTopLayerTouchBlocked(true);
    } else {
      setTopLayerTouchBlocked(false);
    }
    return containerLayout;
  }

  @Override
  public View getCoverView() {
    return topLayout;
  }

  /**
   * Leaves landscape mode for a layout anchored at the screen origin. The container and top layer
   * fill the width with wrap-content height, and the portrait box is GONE, so it takes no space.
   * The fragment box fills the root below them.
   */
  @Override
  public void showCover() {
    if (released) {
      return;
    }

    landscapeFullscreen = false;
    UIHelper.setViewVisibility(containerLayout, View.VISIBLE);
    UIHelper.setViewVisibility(portraitBoxView, View.GONE);
    UIHelper.setViewVisibility(topLayout, View.VISIBLE);
    UIHelper.setViewVisibility(fragmentBoxView, View.VISIBLE);

    UIHelper.setMargins(rootLayout, 0, 0, 0, 0);
    rootLayout.scrollTo(0, 0);

    UIHelper.setLayoutSize(containerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    UIHelper.setLayoutSize(portraitBoxView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    UIHelper.setLayoutSize(topLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    UIHelper.setLayoutSize(fragmentBoxView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    UIHelper.setLayoutSize(rootLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    LogTools.dispatchAction("SimpleTracer", "ZalreZo_AttachLayer", "", "播放器切换到PortraitSmallScreen");
  }

  /**
   * 播放器切换到小屏容器中
   *
   * @param item 当前选中的PlayableCard
   */
  @Override
  public void onVideoSwitched(PlayableCard item) {
    // landscapeFullscreen is cleared before the null check, so a null card still leaves landscape
    // mode. The Feed path passes false to computeItemRect, which matches the flag it has just
    // cleared.
    if (released) {
      return;
    }

    landscapeFullscreen = false;
    if (item == null) {
      return;
    }

    if (pageType == SmoothPlayerPageType.Feed) {
      Rect rect = computeItemRect(false, contentView, feedRootContainer);

      UIHelper.setMargins(rootLayout, rect.left, rect.top, rect.right, rect.bottom);
      UIHelper.setViewVisibility(containerLayout, View.VISIBLE);
      UIHelper.setViewVisibility(portraitBoxView, View.VISIBLE);
      UIHelper.setViewVisibility(topLayout, View.VISIBLE);

      updatePlayerScroll(item, false, pageType);

      View simpleView = item.getPlayView(this.feedRootView);
      if (simpleView != null) {
        UIHelper.setLayoutSize(containerLayout, simpleView.getWidth(), simpleView.getHeight());
        UIHelper.setLayoutSize(portraitBoxView, simpleView.getWidth(), simpleView.getHeight());
        UIHelper.setLayoutSize(topLayout, simpleView.getWidth(), simpleView.getHeight());
        LogTools.dispatchAction("SimpleTracer", "ZalreZo_AttachLayer", "", "播放器切换到小屏容器中, 更新播放器容器宽高: width=" + simpleView.getWidth() + ", height=" + simpleView.getHeight() + ", item : " + item);
      }

      // In immersive mode the container margins are reset and the mode captured in
      // startPlayerFragment is applied again.
      if (FullScreens.isImmersive()) {
        resetContainerLayout();
        applyFullScreenOrientation();
      }
    } else {
      UIHelper.setMargins(rootLayout, 0, 0, 0, 0);
      UIHelper.setViewVisibility(containerLayout, View.VISIBLE);
      UIHelper.setViewVisibility(portraitBoxView, View.VISIBLE);
      UIHelper.setViewVisibility(topLayout, View.VISIBLE);
    }
  }

  /**
   * 隐藏播放器容器
   */
  @Override
  public void stopPlayback() {
    // INVISIBLE keeps each view's size and place in layout. isPlaying returns false afterwards
    // because topLayout is no longer VISIBLE.
    if (released) {
      return;
    }

    UIHelper.setViewVisibility(containerLayout, View.INVISIBLE);
    UIHelper.setViewVisibility(portraitBoxView, View.INVISIBLE);
    UIHelper.setViewVisibility(topLayout, View.INVISIBLE);
    LogTools.dispatchAction("SimpleTracer", "ZalreZo_AttachLayer", "", "将播放器容器隐藏");
  }

  @Override
  public void clearPlayer() {
    if (released) {
      return;
    }
    updateTouchConsumeState(true);

    landscapeFullscreen = true;
    UIHelper.setViewVisibility(containerLayout, View.VISIBLE);
    UIHelper.setViewVisibility(portraitBoxView, View.VISIBLE);
    UIHelper.setViewVisibility(topLayout, View.VISIBLE);

    UIHelper.setMargins(rootLayout, 0, 0, 0, 0);
    UIHelper.setLayoutSize(rootLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    UIHelper.setLayoutSize(topLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    if (controller != null) {
      controller.setPortraitAnimationState(PortraitAnimationState.INIT);
    }
    startPortraitAnimation();
    LogTools.dispatchAction("SimpleTracer", "ZalreZo_AttachLayer", "", "播放器切换到竖屏全屏容器中");
  }

  /**
   * 将播放器根布局贴到FeedRootView上
   *
   * @param feedLayout Feed页根View
   * @param innerFeedScrollView FeedRootView的容器，必须是FrameLayout或RelativeLayout
   * @param listener Item滑出/滑回的监听
   */
  @Override
  public void bindViewContainers(ViewGroup feedLayout, ViewGroup innerFeedScrollView, PlayerStateListener listener) {
    if (released) {
      return;
    }

    LogTools.dispatchMetric("PlayerTracer", "ZalreZo_AttachLayer_AttachRoot", "", "将当前播贴到FeedRootView上");
    Context context = feedLayout.getContext();
    feedRootView = feedLayout;
    feedRootContainer = innerFeedScrollView;
    pageListener = listener;

    // The container type and the Activity context are checked before anything is attached; if
    // either check fails, a RuntimeException is thrown and attachToActivity never runs.
    if (!(feedRootContainer instanceof FrameLayout) && !(feedRootContainer instanceof RelativeLayout)) {
      throw new RuntimeException("feedRootView must be FrameLayout or RelativeLayout");
    }
    if (!(context instanceof Activity)) {
      throw new RuntimeException("feedView must attach to activity");
    }
    // 将RootView添加到当前页
    attachToActivity(context, innerFeedScrollView);

    if (pageType == SmoothPlayerPageType.Feed) {
      Rect rect = computeItemRect(landscapeFullscreen, contentView, feedRootContainer);

      LinearLayout contentRootLayout = contentView.findViewById(rootViewId);

      UIHelper.setMargins(contentRootLayout, rect.left, rect.top, rect.right, rect.bottom);
    } else {
      LinearLayout contentRootLayout = contentView.findViewById(rootViewId);
      UIHelper.setMargins(contentRootLayout, 0, 0, 0, 0);
    }
    // Every view field is read again by id, so a root reused from another instance through the
    // fixed ids replaces whatever the fields held.
    this.rootLayout = contentView.findViewById(rootViewId);
    this.topLayout = rootLayout.findViewById(topLayoutId);
    this.portraitBoxView = rootLayout.findViewById(portraitBoxId);
    this.containerLayout = rootLayout.findViewById(containerId);
    this.fragmentBoxView = rootLayout.findViewById(fragmentBoxId);

    LogTools.dispatchEventWithId("SimpleTracer", "ZalreZo_AttachLayer_AttachRoot", "",
        "将当前播贴到FeedRootView上");
  }

  @Override
  public void setMuted(boolean muted) {
    landscapeFullscreen = muted;
  }

  @Override
  public void dismissPlayer() {
    if (released) {
      return;
    }

    landscapeFullscreen = true;

    UIHelper.setViewVisibility(containerLayout, View.VISIBLE);
    UIHelper.setViewVisibility(portraitBoxView, View.VISIBLE);
    UIHelper.setViewVisibility(topLayout, View.VISIBLE);

    UIHelper.setMargins(rootLayout, 0, 0, 0, 0);
    rootLayout.scrollTo(0, 0);
    UIHelper.setLayoutSize(rootLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    UIHelper.setLayoutSize(containerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    UIHelper.setLayoutSize(portraitBoxView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    UIHelper.setLayoutSize(topLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    LogTools.dispatchAction("SimpleTracer", "ZalreZo_AttachLayer", "", "播放器切换到横屏全屏容器中");
  }

  @Override
  public void release() {
    rootLayout = null;
    topLayout = null;
    containerLayout = null;
    portraitBoxView = null;
    fragmentBoxView = null;
    contentView = null;
    feedRootContainer = null;
    released = true;
  }

  @Override
  public boolean isPlaying() {
    return containerLayout != null && topLayout != null && !released && topLayout.getVisibility() == View.VISIBLE;
  }

  public Context getContext() {
    // Returns the current top activity from ActivityMonitor, which may not be the activity held in
    // the activity field.
    return ActivityMonitor.getTopActivity();
  }

  public ViewGroup getRootLayout() {
    return rootLayout;
  }

  /**
   * Allows 1px on each side: a leftMargin of 201 against rect.left 200 matches, but 202 does not.
   * Null params never match.
   */
  private boolean isRectMatchingMargins(Rect rect, ViewGroup.MarginLayoutParams layoutParams) {
    if (layoutParams == null) {
      return false;
    }
    return Math.abs(layoutParams.leftMargin - rect.left) <= 1 &&
        Math.abs(layoutParams.rightMargin - rect.right) <= 1 &&
        Math.abs(layoutParams.topMargin - rect.top) <= 1 &&
        Math.abs(layoutParams.bottomMargin - rect.bottom) <= 1;
  }

  public void setActive(boolean active) {
    if (controller != null) {
      controller.setActive(active);
    }
  }

  /**
   * Changes only the player container; the portrait box and top layer keep their visibility.
   */
  public void setVisible(boolean visible) {
    if (containerLayout != null) {
      containerLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
  }

  public void updateTouchConsumeState(boolean isTouchConsumed) {
    if (rootLayout == null) {
      return;
    }

    LogTools.logInfo(TAG, "updatePlayerContainerViewNeedConsumeTouchEvent needConsumeTouchEvent = " + isTouchConsumed);

    // The local shadows the topLayout field; looking it up by id finds the view that is currently
    // attached under the root.
    TopAllFrameLayout topLayout = rootLayout.findViewById(topLayoutId);
    if (topLayout != null) {
      topLayout.setConsumeTouchEvent(isTouchConsumed);
    }
    PlayerContainerLayout container = rootLayout.findViewById(containerId);
    if (container != null) {
      container.setConsumeTouchEvent(isTouchConsumed);
    }
  }

  /**
   * Starting scroll for the portrait animation: scrollY minus the root's Y, plus the status bar
   * height outside immersive mode. With scrollY -340, Y 200 and a 72px status bar, that is -340 -
   * 200 + 72 = -468.
   */
  private int getScrollOffsetY() {
    // 沉浸式布局，清空statusBar高度
    if (FullScreens.isImmersive()) {
      return (int) (rootLayout.getScrollY() - rootLayout.getY());
    }
    return (int) (rootLayout.getScrollY() - rootLayout.getY() +
        + UIHelper.getStatusBarHeight(AppContextHolder.get()));
  }

  /**
   * A 200ms animation of the container height from its current height to the root's height. Scroll
   * X/Y and width change linearly with the height change, so they reach 0 and the screen width as
   * the height reaches its target. With heights 600→1800, k is 1200; a start scroll Y of -468
   * gives a slope of 0.39, so at height 1200 scrollY is -234. Width 720→1080 is 900 at the same
   * point.
   */
  private void startPortraitAnimation() {
    if (containerLayout == null || rootLayout == null) {
      return;
    }
    int heightFrom = containerLayout.getHeight();
    int heightTo = rootLayout.getHeight();
    ValueAnimator valueAnimator = ValueAnimator.ofInt(heightFrom, heightTo);
    valueAnimator.setDuration(200);

    int startScrollY = getScrollOffsetY();
    int startScrollX = rootLayout.getScrollX();
    int startWidth = containerLayout.getMeasuredWidth();
    int widthTo = UIHelper.getContextScreenWidth(rootLayout.getContext());

    float k = (heightTo - heightFrom);

    float degreeScrollY = startScrollY * -1.0f / k;
    float degreeScrollX = startScrollX * -1.0f / k;
    float degreeWidth = (widthTo - startWidth) * 1.0f / k;
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        if (containerLayout == null || rootLayout == null) {
          return;
        }
        // Frames stop applying once the mode has been left, for example by showCover during the
        // animation, so they do not overwrite the new layout.
        if (!landscapeFullscreen) {
          return;
        }
        int height = (Integer) animation.getAnimatedValue();
        int offsetHeight = height - heightFrom;
        int currentScrollY = (int) (degreeScrollY * offsetHeight + startScrollY);
        int currentScrollX = (int) (degreeScrollX * offsetHeight + startScrollX);
        int width = (int) (degreeWidth * offsetHeight + startWidth);

        rootLayout.scrollTo(currentScrollX, currentScrollY);

        UIHelper.setLayoutSize(containerLayout, width, height);
      }
    });
    valueAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (rootLayout == null) {
          return;
        }
        if (!landscapeFullscreen) {
          return;
        }
        // The end state replaces the last pixel sizes with MATCH_PARENT and snaps the scroll to
        // (0,0). Touches then pass through the top layer and container again.
        rootLayout.scrollTo(0, 0);

        UIHelper.setLayoutSize(containerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        UIHelper.setLayoutSize(portraitBoxView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (controller != null) {
          controller.setPortraitAnimationState(PortraitAnimationState.END);
        }
        updateTouchConsumeState(false);
      }
    });
    valueAnimator.start();
  }

}
