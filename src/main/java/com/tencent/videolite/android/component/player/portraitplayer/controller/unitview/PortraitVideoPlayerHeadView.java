/*
 * Shows the avatar of the actor linked to the current video, next to a follow button.
 * setPlayerContext rebinds the header each time a context is set, and it hides the whole view if
 * follow data is missing or incomplete. Taps on the avatar are split into single and double taps
 * with a 300 ms window. A single tap posts a FollowActorEntry on the default EventBus. A double
 * tap clicks the follow button and posts HeadDoubleClickEvent on the player's global bus.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.unitview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.portraitplayer.event.HeadDoubleClickEvent;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.followimpl.ui.FollowButton2;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import com.tencent.videolite.android.basicapi.net.NetworkUtils;
import app.zalrezo.model.FollowActorEntry;
import com.tencent.videolite.android.reportapi.PageReportHelper;

public class PortraitVideoPlayerHeadView extends PortraitVideoPlayerBaseUnitView {

    public ViewGroup viewGroupHead;

    public LiteImageView ivHead;

    public LottieAnimationView headLiveAnimation;
    public FollowButton2 followButton;

    public static final long DOUBLE_CLICK_TIME_DELTA = 300;//双击时间间隔

    /**
     * A value of 0 means no first tap is pending, so the next tap always starts a new wait.
     */
    public long lastClickTime = 0;
    /**
     * Posted with a delay on each first tap. It is cancelled by a second tap inside the window, or
     * by release.
     */
    public Runnable singleClickRunnable = new Runnable() {
        @Override
        public void run() {
            ivHeadSingleClick();
        }
    };

    public PortraitVideoPlayerHeadView(Context context) {
        super(context);
    }

    public PortraitVideoPlayerHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitVideoPlayerHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutInflate() {
        return R.layout.portrait_video_player_normal_head_view;
    }

    @Override
    public void findView() {
        viewGroupHead = findViewById(R.id.rl_head);
        ivHead = findViewById(R.id.iv_head);
        headLiveAnimation = findViewById(R.id.living_anim);
        followButton = (FollowButton2) findViewById(R.id.follow_button);
        // Rounds the avatar corners to 20dp.
        UIHelper.setCornerRadius(ivHead, AppUtils.dip2px(20));
    }

    @Override
    public void initClick() {
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a tap at t=1000 stores 1000 and schedules the single tap for 1300. A
                // second tap at 1200 gives 200 < 300, so the pending tap is cancelled, the double
                // tap runs, and the time resets to 0. A third tap right after that gives a large
                // difference and starts a fresh wait instead of chaining into another double tap.
                long now = System.currentTimeMillis();
                if (now - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {//双击事件
                    HandlerUtils.removeCallbacks(singleClickRunnable);
                    ivHeadDoubleClick();
                    lastClickTime = 0L;
                } else {//延时等待双击事件
                    lastClickTime = now;
                    HandlerUtils.postDelayed(singleClickRunnable, DOUBLE_CLICK_TIME_DELTA);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Override
    public void release() {
        super.release();
        // Removes a pending single tap so that it cannot fire after the view is released.
        HandlerUtils.removeCallbacks(singleClickRunnable);
    }

    @Override
    public void setPlayerContext(PlayerContext playerContext) {
        super.setPlayerContext(playerContext);
        // Runs after super.setPlayerContext, so every new context rebinds the header and its
        // report data.
        initHeadInfo();
        // 上报元素信息
        reportCommentView(ivHead, "account_bar");
    }

    /**
     * Hides the view in any of these cases: no video info, the follow item is flagged hidden, the
     * item or its actor or follow info is null, the dataKey is empty, or the follow state is -1.
     * Otherwise it shows the view and binds the avatar and the follow button.
     */
    public void initHeadInfo() {

        if (getVideoInfo() == null){
            UIHelper.setViewVisibility(this, GONE);
            return;
        }

        //不显示关注信息
        if (getVideoInfo().isDetailFollowItemHide()){
            UIHelper.setViewVisibility(this, GONE);
            return;
        }

        FollowActorItem followActorItem = getVideoInfo().getFollowActorItem();
        if (followActorItem == null
                || followActorItem.actorItem == null
                || followActorItem.followInfo == null
                || TextUtils.isEmpty(followActorItem.followInfo.dataKey)
                || followActorItem.followInfo.state == -1) {
            UIHelper.setViewVisibility(this, GONE);
            return;
        }

        UIHelper.setViewVisibility(this, VISIBLE);
        // Loads the actor's avatar with a 0.5dp circular border in #F9F9F9.
        ImageRequestBuilder2.create().load(ivHead, followActorItem.actorItem.headUrl)
                .setCircleSize(Color.parseColor("#F9F9F9"), AppUtils.dip2px(0.5f)).start();
        followButton.setFollowInfo(followActorItem.followInfo);
        // Sets the follow button width to 38dp. The second argument is passed exactly as written.
        UIHelper.setSize(followButton, AppUtils.dip2px(38), -100);

        // The report runs only on the visible path, after the follow button has been bound.
        report();
    }

    private void report() {
        // Tags the follow button with element id "follow" and attaches the common report params
        // plus state=1.
        Map<String, Object> mapCommon = getCommonReportParams();
        mapCommon.put("state", 1);
        PageReportHelper.getInstance().setElementId(followButton, "follow");
        PageReportHelper.getInstance().setElementParams(followButton, mapCommon);
    }

    private void ivHeadSingleClick() {
        if (getVideoInfo() == null) {
            return;
        }
        // If there is no vid, an empty string is sent.
        String vid = "";
        if (getVideoInfo() != null) {
            vid = getVideoInfo().getVid();
        }
        EventBus.getDefault().post(new FollowActorEntry(2, getVideoInfo().getFollowActorItem(), vid));
    }

    private void ivHeadDoubleClick() {
        // Without a network, only a toast is shown. No follow click happens and no event is
        // posted.
        if (!NetworkUtils.isNetworkAvailable()) {
            //网络不满足要求
            ToastHelper.showShortToast(context, "当前网络不可用");
            return;
        }

        // Clicks the follow button only while it is visible, so the button's own click handling
        // does the follow.
        if (followButton != null && followButton.getVisibility() == VISIBLE) {
            followButton.performClick();
        }
        // The double-tap event is posted even if the follow button is hidden, as long as a player
        // context exists.
        if (getPlayerContext() != null) {
            getPlayerContext().getGlobalEventBus().post(new HeadDoubleClickEvent());
        }

    }


}
