/*
 * A like button for the portrait player that shows a video's like icon and count and sends taps to
 * the like service. When the player context is set it reads the video's LikeItem, copies it into a
 * LikeStateBean, caches that with the like service and draws it, or hides the whole view when
 * there is no video info, liking is disabled or the item has no id. Taps pass the bean to the like
 * service, and results come back by id through likeListener, which is registered inside a
 * WeakLikeCallback. Login and logout events redraw the state, and a head double-click event likes
 * the video only if it is not already liked. release() removes the like callback and login
 * observer that setPlayerContext registered.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.unitview;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.common.utils.PlayerContexts;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.portraitplayer.event.HeadDoubleClickEvent;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;
import com.tencent.videolite.android.like.LikeStateBean;

import org.greenrobot.eventbus.Subscribe;

import app.image.request.ImageRequestBuilder2;
import login.callback.LoginCallback;
import app.like.core.LikeRequestBean;
import app.like.core.LikeCacheBean;
import app.like.core.LikeCallback;
import app.like.core.WeakLikeCallback;
import app.like.core.LikeServiceFactory;
import app.ui.util.FormatUtils;

public class PortraitVideoPlayerLikeView extends PortraitVideoPlayerBaseUnitView {
    public LinearLayout llLike;
    public LiteImageView ivLike;
    public TextView tvLikeCount;
    public LottieAnimationView lvLike;
    /**
     * This is the wrapper object that is registered with the like service, and release() removes
     * it through this same field.
     */
    public WeakLikeCallback likeListenerWrapper;

    /**
     * Stays null until initLikeActionData finds a LikeItem with a non-empty id. Every handler
     * below checks it for null, so a hidden view ignores taps, double-clicks, login events and
     * like results.
     */
    public LikeStateBean mLikeStateBean;
    /**
     * Copied from likeItem.isShow. When it is false the label always reads "喜欢" instead of a
     * number, whatever the state.
     */
    public boolean isLikeNumShow;

    public PortraitVideoPlayerLikeView(Context context) {
        super(context);
    }

    public PortraitVideoPlayerLikeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitVideoPlayerLikeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutInflate() {
        return R.layout.portrait_video_player_normal_like_view;
    }

    @Override
    public boolean needRegister() {
        return true;
    }

    @Override
    public void findView() {
        llLike = findViewById(R.id.ll_like);
        ivLike = findViewById(R.id.iv_like);
        tvLikeCount = findViewById(R.id.tv_like_count);
        lvLike = findViewById(R.id.lv_like);
    }

    @Override
    public void initClick() {
        llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is handed to the service only when there is an activity to pass and a
                // bean to act on. The click is reported to EventCollector in every case, including
                // taps that do nothing.
                if (getPlayerContext() != null && mLikeStateBean != null) {
                    LikeServiceFactory.getService().like(getPlayerContext().getActivity(), mLikeStateBean);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Override
    public void setPlayerContext(PlayerContext context) {
        super.setPlayerContext(context);
        // The first draw happens before the like callback and login observer are added below. Each
        // call to this method registers one more wrapper and one more observer.
        initLikeActionData();
        reportCommentView(llLike, "like");
        likeListenerWrapper = new WeakLikeCallback(likeListener);
        LikeServiceFactory.getService().addCallback(likeListenerWrapper);
        LoginServer.getInstance().registerObserver2(mLoginCallback);
    }

    /**
     * 点赞状态获取
     */
    public void initLikeActionData() {
        // Each of the three early exits hides the view and returns before the bean is built or
        // cached.
        if (getVideoInfo() == null) {
            UIHelper.setViewVisibility(this, View.GONE);
            return;
        }
        if (!LikeServiceFactory.getService().isLikeEnabled()) {
            UIHelper.setViewVisibility(this, View.GONE);
            return;
        }
        LikeItem likeItem = getVideoInfo().getLikeItem();
        if (likeItem == null || TextUtils.isEmpty(likeItem.id)) {
            UIHelper.setViewVisibility(this, View.GONE);
            return;
        }
        mLikeStateBean = new LikeStateBean();
        isLikeNumShow = likeItem.isShow;
        mLikeStateBean.likeNum = likeItem.likeNum;
        mLikeStateBean.state = likeItem.state;
        mLikeStateBean.from = likeItem.from;
        mLikeStateBean.type = likeItem.type;
        mLikeStateBean.id = likeItem.id;
        mLikeStateBean.firstValue = likeItem.firstValue;
        // The state is cached with the like service before it is drawn, so later loadCacheBean
        // lookups and broadcasts can find this id.
        LikeServiceFactory.getService().cacheLikeState(mLikeStateBean);
        // A non-empty firstValue from the server takes priority over likeNum when the label is
        // drawn.
        setLikeState(mLikeStateBean.state, mLikeStateBean.likeNum, likeItem.firstValue);
        UIHelper.setViewVisibility(this, View.VISIBLE);
    }

    /**
     * 点赞状态显示控制
     */
    private void setLikeState(byte state, long likeNum, String firstValue) {
        // The icon comes from the server-configured icon key when there is one. Otherwise a
        // bundled drawable for the state is used.
        String likeIconUrl = getLikeIconUrl(state);
        if (state == LikeStateBean.STATE_LIKE) {
            if (TextUtils.isEmpty(likeIconUrl)) {
                likeIconUrl = "res:///" + R.drawable.detail_like_act;
            }
            // The placeholder and error images are transparent, so a slow or failed icon load
            // shows an empty slot rather than a stale image.
            ImageRequestBuilder2.create().placeholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .error(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .load(ivLike, likeIconUrl)
                    .start();
            // In the liked state a count is shown even when it is zero. For example, isShow true,
            // firstValue empty and likeNum 0 gives FormatUtils.formatCount(0).
            if (isLikeNumShow) {
                if (!TextUtils.isEmpty(firstValue)) {
                    tvLikeCount.setText(firstValue);
                } else {
                    tvLikeCount.setText(FormatUtils.formatCount(likeNum));
                }
            } else {
                tvLikeCount.setText("喜欢");
            }
            tvLikeCount.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            if (TextUtils.isEmpty(likeIconUrl)) {
                likeIconUrl = "res:///" + R.drawable.detail_like_def;
            }
            ImageRequestBuilder2.create().placeholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .error(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .load(ivLike, likeIconUrl)
                    .start();
            if (isLikeNumShow) {
                if (!TextUtils.isEmpty(firstValue)) {
                    tvLikeCount.setText(firstValue);
                } else {
                    // In the unliked state a zero count becomes the word "喜欢". For example,
                    // likeNum 0 shows "喜欢", while likeNum 1200 shows
                    // FormatUtils.formatCount(1200).
                    if (likeNum > 0) {
                        tvLikeCount.setText(FormatUtils.formatCount(likeNum));
                    } else {
                        tvLikeCount.setText("喜欢");
                    }
                }
            } else {
                tvLikeCount.setText("喜欢");
            }
            tvLikeCount.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Returns null when the item has no likeIconInfo. Otherwise it returns a cache key built from
     * iconId, the state and a zero byte.
     */
    private String getLikeIconUrl(byte state) {
        String selectUrl = null;
        if (getVideoInfo() != null
                && getVideoInfo().getLikeItem() != null
                && getVideoInfo().getLikeItem().likeIconInfo != null) {
            String scene = null;
            // Any non-empty scene value is replaced by the fixed string "vertical". An empty scene
            // gives a null scene.
            if (!TextUtils.isEmpty(getVideoInfo().getLikeItem().likeIconInfo.scene)) {
                scene = "vertical";
            }
            LikeRequestBean likeIconRequest = new LikeRequestBean(getVideoInfo().getLikeItem().likeIconInfo.iconId, scene, state, (byte) 0);
            selectUrl = LikeServiceFactory.getService().buildCacheKey(likeIconRequest);
        }
        return selectUrl;
    }

    private boolean isCurLikeListener(String id) {
        // A null or empty id never matches, so like results for other ids, or results that arrive
        // while the view is hidden, are ignored.
        if (mLikeStateBean == null) return false;
        return !TextUtils.isEmpty(mLikeStateBean.id) && mLikeStateBean.id.equals(id);
    }

    /**
     * 点击点赞
     */
    public void likeClick() {
        if (mLikeStateBean == null) return;
        // Reads the state cached in the like service rather than mLikeStateBean.state, which is
        // never updated after initLikeActionData.
        LikeCacheBean likeInfo = LikeServiceFactory.getService().loadCacheBean(mLikeStateBean.id);
        if (likeInfo == null || likeInfo.state != LikeStateBean.STATE_LIKE) {
            // The click is made only when no cached entry exists or the entry is not liked, so a
            // double-click never unlikes. performClick runs the tap listener above, including its
            // event report.
            llLike.performClick();
        }
    }

    @Override
    public void release() {
        super.release();
        // Removes the callbacks registered in setPlayerContext.
        LikeServiceFactory.getService().removeCallback(likeListenerWrapper);
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
    }

    private void onLikeClick() {
        // The long-press haptic fires only while the view is attached and the player is not a
        // smooth player. The animation itself runs in every case.
        if (isAttachedToWindow() && !PlayerContexts.isSmoothPlayer(getPlayerContext())) {
            lvLike.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        }
        lvLike.setVisibility(VISIBLE);
        // The still icon is hidden by alpha rather than visibility, so the layout does not shift
        // while the Lottie animation plays over it.
        ivLike.setImageAlpha(0);
        lvLike.setAnimation("like_btn.json");
        lvLike.playAnimation();
        lvLike.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the animation ends, a posted task hides the Lottie view and brings the icon
                // back to full alpha 255.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        lvLike.setVisibility(GONE);
                        ivLike.setImageAlpha(255);
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public LikeCallback likeListener = new LikeCallback() {
        @Override
        public void likeSuccess(int likeType, String id, long likeNum, byte state) {
            // A success only passes the id check here. The redraw for a change comes through
            // syncUpdateUI.
            if (!isCurLikeListener(id)) return;
        }

        @Override
        public void likeFail(int likeType, String id, long likeNum, byte originState) {
            if (!isCurLikeListener(id)) return;
            // Redraws with the state from before the failed request. The empty firstValue makes
            // the label show likeNum instead of the server text.
            setLikeState(originState, likeNum, "");
        }

        @Override
        public void syncUpdateUI(int likeType, String id, long likeNum, byte state) {
            if (isCurLikeListener(id)) {
                String likeIconUrl = getLikeIconUrl(state);
                // The Lottie animation plays only for a change to liked when no custom icon key
                // exists. Custom icons are swapped without the animation.
                if (state == LikeStateBean.STATE_LIKE && TextUtils.isEmpty(likeIconUrl)) {
                    onLikeClick();
                }
                // The empty firstValue means the count from the service replaces the preformatted
                // server text from here on.
                setLikeState(state, likeNum, "");
            }
        }
    };
    public LoginCallback mLoginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType loginType, int errCode, String errMsg) {
            // A failed login (non-zero errCode) leaves the display unchanged. On success, the
            // state comes from the like service but the count stays the locally stored one.
            if (errCode != 0) {
                return;
            } else if (mLikeStateBean != null) {
                // A successful login takes the liked state from the service cache, but the count
                // and firstValue still come from the local bean.
                LikeCacheBean likeInfo = LikeServiceFactory.getService().loadCacheBean(mLikeStateBean.id);
                if (likeInfo == null) return;
                setLikeState(likeInfo.state, mLikeStateBean.likeNum, mLikeStateBean.firstValue);
            }
        }

        @Override
        public void onLogout(LoginType loginType, int errCode) {
            if (mLikeStateBean != null) {
                // Logout draws the unliked state with the stored count and does not change the
                // service cache.
                setLikeState(LikeStateBean.STATE_UNLIKE, mLikeStateBean.likeNum, mLikeStateBean.firstValue);
            }
        }

        @Override
        public void onRefresh(LoginType loginType, int errCode) {

        }
    };

    @Subscribe
    public void onHeadDoubleClickEvent(HeadDoubleClickEvent event) {
        // Double-clicks that arrive before a player context is set are ignored.
        if (getPlayerContext() == null) return;

        likeClick();
    }
}
