/*
 * Shows a live-stream author's avatar, decoration labels, nickname and a follow button, and keeps
 * that button in step with the shared follow cache. setData checks the FollowActorItem, fills the
 * views, lets any cached state for the item's data key override the item's own state, and then
 * registers a wrapped listener with FollowObserver. After that, followSuccess events for the same
 * key repaint the button, until onDetachedFromWindow unregisters it. A tap on the button notifies
 * the click callback and then either toggles the state at once or opens a login dialog, whose
 * success re-enters changeLikeState. When the author is already followed, a tap dispatches the
 * actor's action instead of unfollowing.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.follow.FollowObserver;
import com.tencent.videolite.android.follow.FollowStateBean;

import java.util.ArrayList;

import app.account.AccountManager;
import app.follow.CacheHolder;
import app.follow2.FollowListenerAdapter;
import app.follow2.WeakFollowListener;
import app.activity.util.ActivityMonitor;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginResultCallback;
import app.net.util.NetworkUtil;
import app.ui.mark.MarkLabel;
import app.route2.ActionUtils;

/**
 * 直播状态下作者名字头像及添加关注等功能区域
 */
public class ActorFollowView extends LinearLayout {

    public SimpleDraweeView writerHeader;
    public TextView writerName;
    public ImageView stateIv;
    public MarkLabelView mMarkLabelView;
    public FollowActorItem followActorItem;
    public String followDataKey;
    /**
     * Only events whose dataKey matches followDataKey repaint the button. Failures are ignored, so
     * the button keeps the optimistic state that changeLikeState already drew.
     */
    public FollowListenerAdapter iFollowListener = new FollowListenerAdapter() {
        @Override
        public void followSuccess(String dataKey, int state, int type) {
            if (followDataKey != null && followDataKey.equals(dataKey)) {
                setFollowState(state);
            }
        }

        @Override
        public void followFail(int errorCode, String errorMsg, String dataKey) {

        }
    };
    /**
     * The observer is handed this wrapper, not iFollowListener, so the same wrapper instance must
     * be passed to unregisterObserver.
     */
    public WeakFollowListener followListenerWrapper = new WeakFollowListener(iFollowListener);
    public OnClickCallback cb;

    public ActorFollowView(Context context) {
        super(context);
        init(context);
    }

    public ActorFollowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActorFollowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        // attachToRoot is true, so the inflated children become direct children of this horizontal
        // layout, and the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.player_module_live_player_actor_follow_view, this, true);
        writerHeader = findViewById(R.id.writer_icon);
        mMarkLabelView = findViewById(R.id.writer_mlv);
        writerName = findViewById(R.id.writer_name);
        stateIv = findViewById(R.id.actor_follow_iv);
        // The button handles its own taps, so they do not also reach the whole-view listener
        // below. cb still fires once, from onAddLikeClick.
        stateIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddLikeClick(view);
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        // Taps elsewhere on the view only notify cb and the event collector; they never change the
        // follow state.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb != null) {
                    cb.onClick(view);
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    public void setOnClickCallback(OnClickCallback cb) {
        this.cb = cb;
    }

    /**
     * Returns false when the item has no actor, has neither nickname text nor avatar URL, or has
     * no follow data key; the views and listener are then left as they were. The item is stored
     * before this check, so later button taps still read it.
     */
    public boolean setData(FollowActorItem followActorItem) {
        this.followActorItem = followActorItem;
        if (followActorItem == null || followActorItem.actorItem == null
                || (TextUtils.isEmpty(followActorItem.actorItem.nickName.text)
                && TextUtils.isEmpty(followActorItem.actorItem.headUrl))
                || followActorItem.followInfo == null
                || TextUtils.isEmpty(followActorItem.followInfo.dataKey)) {
            return false;
        }
        ImageRequestBuilder2.create()
                .loadString(writerHeader, followActorItem.actorItem.headUrl)
                .setCacheEnabled(true)
                .setCircleBorder()
                .execute();
        if (followActorItem.actorItem.decorPoster != null
                && !Utils.isEmpty(followActorItem.actorItem.decorPoster.decorList)) {
            UIHelper.setViewVisibility(mMarkLabelView, VISIBLE);
            ArrayList<MarkLabel> list = ONAViewHelper.buildDecorList(followActorItem.actorItem.decorPoster.decorList);
            mMarkLabelView.setLabelAttr(list, AppUIUtils.dip2px(8));
        } else {
            UIHelper.setViewVisibility(mMarkLabelView, GONE);
        }
        if (followActorItem.actorItem.nickName != null) {
            String nameStr = followActorItem.actorItem.nickName.text;
            writerName.setText(nameStr);
        }
        // A cached value of -1 means no entry, so the item's own state stays. Otherwise the cache
        // wins: for example, item state 0 with cached state 1 shows follow_done.
        int state = CacheHolder.getCache().getFollowState(followActorItem.followInfo.dataKey);
        if (state != -1) {
            followActorItem.followInfo.state = state;
        }
        setFollowState(followActorItem.followInfo.state);
        // followDataKey is replaced on every successful setData, so events for a previously bound
        // key stop repainting this view.
        registerListener(followActorItem.followInfo.dataKey);
        return true;
    }

    private void registerListener(String dataKey) {
        followDataKey = dataKey;
        FollowObserver.getInstance().registerObserver(followListenerWrapper);
    }

    private void unRegister() {
        FollowObserver.getInstance().unregisterObserver(followListenerWrapper);
    }


    /**
     * 点击添加关注按钮的事件响应，此方法是第一个事件响应,仅点击时触发
     */
    private void onAddLikeClick(View view) {
        // cb runs before the login check, so it fires even when login is then cancelled or no
        // activity is available.
        if (cb != null) {
            cb.onClick(view);
        }
        // 如果未登录，则调起登录弹窗
        if (!LoginServer.getInstance().isLoggedIn()) {
            doLogin();
        } else {
            // 如果已经登录则直接切换关注状态
            changeLikeState();
        }
    }


    /***
     * 点击添加关注按钮的事件响应，此方法是第二个事件响应，如果事件响应没有经过登录则直接跳过此方法
     */
    private void changeLikeState() {
        // Without a network the tap is dropped, and the button keeps its current look.
        if (!NetworkUtil.isNetworkReady()) {
            return;
        }
        if (followActorItem == null || followActorItem.followInfo == null || TextUtils.isEmpty(followActorItem.followInfo.dataKey)) {
            return;
        }
        // The cache is read again because the state may have changed since setData, for example
        // through another view following the same key.
        int state = CacheHolder.getCache().getFollowState(followActorItem.followInfo.dataKey);
        if (state != -1) {
            followActorItem.followInfo.state = state;
        }
        state = followActorItem.followInfo.state;
        // A followed author is never unfollowed from here. The tap opens the actor's action when
        // it has a URL, and otherwise does nothing.
        if (followActorItem.followInfo.state == 1) {
            if (followActorItem != null && followActorItem.actorItem != null
                    && followActorItem.actorItem.action != null && !TextUtils.isEmpty(followActorItem.actorItem.action.url)) {
                ActionUtils.dispatchAction(getContext(), followActorItem.actorItem.action);
            }
            return;
        }
        // State 1 has already returned above, so only 0 becomes 1 here. Any other value is left
        // unchanged and sent on as it is.
        if (followActorItem.followInfo.state == 0) {
            state = 1;
        } else if (followActorItem.followInfo.state == 1) {
            state = 0;
        }
        // userType 为 0 时直接以新状态更新关注
        if (followActorItem.followInfo.userType == 0) {
            // For userType 0 the toggled state is written straight into the cache.
            CacheHolder.getCache().updateState(new FollowStateBean(followActorItem.followInfo.dataKey, state, false));
        } else {
            // For other user types, requestFollow receives the state from before the toggle,
            // together with the userType.
            CacheHolder.getCache().requestFollow(new FollowStateBean(followActorItem.followInfo.dataKey, followActorItem.followInfo.state, false), followActorItem.followInfo.userType);
        }
        // The button is repainted at once; a later followSuccess for the same key overwrites this
        // state.
        setFollowState(state);

    }

    /**
     * 是否是自己
     */
    private boolean isOwner() {
        if (followActorItem == null || followActorItem.followInfo == null || TextUtils.isEmpty(followActorItem.followInfo.dataKey)) {
            return false;
        }
        // The item counts as the viewer's own when its follow data key equals the logged-in
        // account's user id.
        if (followActorItem.followInfo.dataKey.equals(AccountManager.getInstance().getUserId())) {
            return true;
        }
        return false;
    }

    /**
     * 设置关注按钮的状态
     */
    private void setFollowState(int state) {
        // On the viewer's own item the button is hidden whatever the state. Otherwise 0 shows
        // follow_plus, 1 shows follow_done, and any other value hides the button.
        if (isOwner()) {
            UIHelper.setViewVisibility(stateIv, GONE);
            return;
        }
        if (state == 0) {
            stateIv.setVisibility(VISIBLE);
            stateIv.setBackgroundResource(R.drawable.follow_plus);
            return;
        }
        if (state == 1) {
            stateIv.setVisibility(VISIBLE);
            stateIv.setBackgroundResource(R.drawable.follow_done);
            return;
        }
        stateIv.setVisibility(GONE);
    }

    /**
     * 拉起登录，此函数是第一个事件响应，在此发起拉起登录的操作
     */
    private void doLogin() {
        // The login dialog needs a foreground activity; without one the tap ends silently after cb
        // has run.
        Activity activity = ActivityMonitor.getTopActivity();
        if (activity == null) {
            return;
        }
        // Only success is handled. A successful login goes straight into changeLikeState, so the
        // pending follow (0 to 1), or the action dispatch, happens without a second tap.
        LoginServer.getInstance().login(activity, "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
            @Override
            public void onSuccess(LoginType type) {
                // 在登录态下执行加入关注的操作
                changeLikeState();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Registration happens only in setData, so a reattached view gets follow events again only
        // after setData is called again.
        unRegister();
    }

    /**
     * Receives taps on the whole view and on the follow button.
     */
    public interface OnClickCallback {
        void onClick(View view);
    }
}
