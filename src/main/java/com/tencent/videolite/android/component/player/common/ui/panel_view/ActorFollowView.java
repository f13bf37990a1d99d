/*
 * Shows an actor's avatar, nickname and a follow button, and keeps the button in step with a
 * shared follow state. bind validates a FollowActorItem, prefers FollowStateManager's stored state
 * over the item's own, draws the button and registers followListener with FollowSubscriber under
 * the item's dataKey. Button taps pass a login check before reaching toggleFollow, which flips the
 * state, pushes it to the manager and redraws. Updates for the same key that arrive through
 * followListener redraw the button too. The registration lasts until the key changes or the view
 * is detached.
 */
package com.tencent.videolite.android.component.player.common.ui.panel_view;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.net.NetworkUtils;
import app.route2.ActionUtils;
import com.tencent.videolite.android.business.framework.FrameworkResources;
import app.activity.util.ActivityMonitor;
import app.image.request.ImageRequestBuilder2;
import com.tencent.videolite.android.component.login.LoginManager;
import login.callback.LoginCallback;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.PlayerResources;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.follow.FollowStateBean;
import com.tencent.videolite.android.follow.FollowStateManager;
import com.tencent.videolite.android.follow.FollowSubscriber;
import com.tencent.videolite.android.follow.listener.FollowListener;
import com.tencent.videolite.android.reportapi.ReportApi;

public class ActorFollowView extends LinearLayout {

  private SimpleDraweeView icon;
  private TextView        nameView;
  private ImageView       followButton;

  private FollowActorItem followItem;
  /**
   * subscribed and subscribedKey together track the single registration with FollowSubscriber;
   * subscribedKey is kept after unsubscribing and still filters incoming updates.
   */
  private boolean         subscribed = false;
  private String subscribedKey;

  public ActorFollowView(Context context) {
    super(context);
    init(context);
  }

  public ActorFollowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public ActorFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    setOrientation(LinearLayout.HORIZONTAL);
    LayoutInflater.from(context).inflate(PlayerResources.LayoutRes.player_module_live_player_actor_follow_view, this, true);
    icon = (SimpleDraweeView) findViewById(PlayerResources.IdRes.writer_icon);
    nameView = (TextView) findViewById(PlayerResources.IdRes.writer_name);
    followButton = (ImageView) findViewById(PlayerResources.IdRes.actor_follow_iv);

    followButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        onFollowClick(v);
        EventCollector.getInstance().onViewClicked(v);
      }
    });

    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // A tap anywhere outside the follow button dispatches the actor's action, but only when
        // that action has a non-empty url; the click is reported either way.
        if (followItem != null && followItem.actorItem != null) {
          // 执行演员的跳转动作
          if (followItem.actorItem.action != null && !TextUtils.isEmpty(followItem.actorItem.action.url)) {
            ActionUtils.dispatchAction(getContext(), followItem.actorItem.action);
          }
        }

        EventCollector.getInstance().onViewClicked(v);
      }
    });
  }

  public boolean bind(FollowActorItem followItem) {
    // The item is stored before validation, so the root click handler can still use it even when
    // bind returns false.
    this.followItem = followItem;
    // Rejected when the item, its actorItem or its followInfo is missing, when the dataKey is
    // empty, or when both the nickname text and the head url are empty; either one of those two is
    // enough.
    if (followItem == null || followItem.actorItem == null || ((followItem.actorItem.nickName == null || TextUtils
        .isEmpty(followItem.actorItem.nickName.text)) && TextUtils.isEmpty(
        followItem.actorItem.headUrl)) || followItem.followInfo == null || TextUtils
        .isEmpty(followItem.followInfo.dataKey)) {
      return false;
    }

    ImageRequestBuilder2.create().load(icon, followItem.actorItem.headUrl).configure().start();

    if (followItem.actorItem.nickName != null) {
      String name = followItem.actorItem.nickName.text;
      nameView.setText(name);
    }

    // 关注状态
    int latestState = FollowStateManager.getInstance().queryState(followItem.followInfo.dataKey);
    // -1 is treated as the manager having no value, in which case the item's own state is kept.
    if (latestState != -1) {
      // 以管理器中获取的状态为准
      followItem.followInfo.state = latestState;
    }
    setFollowState(followItem.followInfo.state);

    // 订阅关注变化
    subscribe(followItem.followInfo.dataKey);

    return true;
  }

  private void subscribe(String key) {
    // A different key drops the old registration first. With the same key, subscribed stays true,
    // so the early return below prevents a duplicate registration.
    if (key != null && !key.equals(subscribedKey)) {
      unsubscribe();
    }

    if (subscribed) {
      return;
    }

    // Registers under followItem's dataKey, which equals key for the only caller, bind.
    FollowSubscriber.getInstance().register(followItem.followInfo.dataKey, followListener);
    subscribedKey = key;
    subscribed = true;
  }

  private void unsubscribe() {
    if (subscribed) {
      FollowSubscriber.getInstance().unregister(subscribedKey, followListener);
    }
    subscribed = false;
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // After detachment no updates arrive; only a later bind registers again.
    unsubscribe();
  }

  private FollowListener followListener = new FollowListener() {
    @Override
    public void followSuccess(String followId, int followState) {
      // Updates for other keys, or updates arriving before any registration, are ignored, so only
      // the bound actor's changes redraw the button.
      if (subscribedKey != null && subscribedKey.equals(followId)) {
        setFollowState(followState);
      }
    }

    @Override
    public void followFail(int followState, String followId, String msg) {

    }
  };

  private void onFollowClick(View v) {
    //已登录
    if (LoginManager.getInstance().isLoggedIn()) {
      toggleFollow();
    } else {
      showLoginDialog();
    }
    // The tap is reported whether it toggled directly or opened the login dialog.
    ReportApi.reportClick(v);
  }

  private void showLoginDialog() {
    Activity activity = ActivityMonitor.getTopActivity();
    // With no top activity nothing happens: no dialog and no toggle.
    if (activity == null) {
      return;
    }

    LoginManager.getInstance().login((FragmentActivity) activity, "", 0, LoginPageType.LOGIN_DIALOG, new LoginCallback() {
      @Override
      public void onSuccess(LoginType loginType) {
        // The toggle runs once login succeeds, so a single tap both logs in and changes the follow
        // state.
        toggleFollow();
      }
    });
  }

  private void toggleFollow() {
    // Without a network the tap has no effect and the button is not redrawn.
    if(!NetworkUtils.isNetworkAvailable()){
      return;
    }

    if (followItem != null && followItem.followInfo != null && !TextUtils.isEmpty(followItem.followInfo.dataKey)) {
      // 关注状态需要以管理器中的为准
      int latestState = FollowStateManager.getInstance().queryState(followItem.followInfo.dataKey);
      if (latestState != -1) {
        // 以管理器中获取的状态为准
        followItem.followInfo.state = latestState;
      }
      int state = followItem.followInfo.state;

      // Only 0 and 1 are flipped; for example 0 becomes 1 and the button shows follow_done. Any
      // other state is written back unchanged.
      if (followItem.followInfo.state == 0) {
        state = 1;
      } else if (followItem.followInfo.state == 1) {
        state = 0;
      }

      FollowStateManager.getInstance().updateState(new FollowStateBean(followItem.followInfo.dataKey, state, false));

      // 关注状态
      setFollowState(state);
    }
  }

  private void setFollowState(int state) {
    // Any value other than 0 or 1 hides the button.
    if (state == 0) {
      followButton.setVisibility(VISIBLE);
      followButton.setBackgroundResource(FrameworkResources.DrawableRes.follow_plus);
    } else if (state == 1) {
      followButton.setVisibility(VISIBLE);
      followButton.setBackgroundResource(FrameworkResources.DrawableRes.follow_done);
    } else {
      followButton.setVisibility(GONE);
    }
  }

}
