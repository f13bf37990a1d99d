/*
 * Turns an ONATVBigVideoItem into a feed list item drawn by a TVBigVideoView. The view is created
 * once, then re-taken on every bind, where its shape, position, background and booking state are
 * set. The booking state covers both the live card and the TV guide entry, looked up by program id
 * in HomeLiveCardBookStatusCenter. When the holder is attached, a downward grow-in animation runs
 * if the wrapper model asks for it, and the model's flag is cleared once it ends. Player events
 * are passed to the view and then switched on their type code. The item also supplies the
 * impression, report element ids and the VideoInfoWrapper the player starts from.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookStatusCenter;
import com.tencent.videolite.android.business.framework.model.TVBigVideoItemModel;
import com.tencent.videolite.android.business.framework.model.view.TVBigVideoView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVBigVideoItem;
import com.tencent.videolite.android.datamodel.model.ZalreZoProgressBean;
import com.tencent.videolite.android.datamodel.model.VideoInfoWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.player.core.PlayerEvent;
import n.z.h0.a.t0.report.FeedReportProvider;
import n.z.h0.a.t0.report.ReportInfo;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PlayerFlags;
import app.player.callback.DataReceiver;

public class TVBigVideoItem extends SimpleViewItem<ONATVBigVideoItem> implements FeedReportProvider, LiveCardBookApi {
    /**
     * Wrapper model given to the constructor; its needShowPushInDownAnimation flag is read and
     * cleared by runnable, so the flag lives on the model rather than the view.
     */
    public TVBigVideoItemModel tVBigVideoItemModel;
    /**
     * Set when the view is created and replaced on each bind, because the list may hand a recycled
     * view to this item; the methods that use it return or skip while it is null.
     */
    public TVBigVideoView tvBigVideoView;
    /**
     * Cached by getImpression and read by getFeedReportInfo, so it stays null until getImpression
     * has found a poster impression.
     */
    public Impression        impression;
    public static final String TAG = "TVBigVideoItem";

    public TVBigVideoItem(ONATVBigVideoItem item, TVBigVideoItemModel tVBigVideoItemModel) {
        super(item);
        setExtra("tag_wrapper", tVBigVideoItemModel);
        this.tVBigVideoItemModel = tVBigVideoItemModel;
    }

    @Override
    public DataReceiver onCreateView(ViewGroup parent) {
        tvBigVideoView = new TVBigVideoView(parent.getContext());
        return tvBigVideoView;
    }

    @Override
    public void onViewBind(View view, int position, List payloads) {
        super.onViewBind(view, position, payloads);
        TVBigVideoView boxCardView = (TVBigVideoView) view;
        // Reassigned here, not only in onCreateView, so later player events and status refreshes
        // reach the view currently showing this item.
        tvBigVideoView = boxCardView;
        boxCardView.setShapeType(getShapeType(), false);
        tvBigVideoView.setCurrentPosition(position);
        ONAViewHelper.setCommentBackground(boxCardView.getContainerBg(), getBgImage(), getBgColor(), -1);

        // The live card status is applied with true on bind, while updateLiveCardBookStatus
        // applies it with false.
        if (mModel != null
                && mModel.liveItem != null && mModel.liveItem.reservationInfo != null && mModel.liveItem.reservationInfo.liveReservationInfo != null) {
            String programId = mModel.liveItem.reservationInfo.liveReservationInfo.pid;
            Integer status = HomeLiveCardBookStatusCenter.getStatusById(programId);
            boxCardView.updateLiveCardBookStatus(status, true);
        }
        // Independent of the live card block above, so a model carrying both items updates both
        // parts of the view.
        if (mModel != null
                && mModel.tvGuideItem != null && mModel.tvGuideItem.reservationInfo != null && mModel.tvGuideItem.reservationInfo.liveReservationInfo != null) {
            String programId = mModel.tvGuideItem.reservationInfo.liveReservationInfo.pid;
            Integer status = HomeLiveCardBookStatusCenter.getStatusById(programId);
            boxCardView.updateTvGuideViewBookStatus(status, true);
        }
    }

    /**
     * ViewHolder 挂载时执行推屏动画
     */
    @Override
    public void attached(RecyclerView.ViewHolder holder) {
        super.attached(holder);
        // Runs the animation at once on attach, before the first frame of the attached holder is
        // drawn.
        runnable.run();
    }

    /**
     * ScaleAnimation(1, 1, 0, 1) keeps width and grows height from 0 to full around the default
     * top-left pivot, so the card pushes in downward over 300 ms at a steady rate. Clearing the
     * flag on end or repeat stops a later attach, for example after scrolling back, from replaying
     * it. When the flag is off, clearAnimation drops any animation a recycled view still carries.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            LinearLayout v = TVBigVideoItem.this.tvBigVideoView;
            if (v == null) {
                return;
            }
            if (tVBigVideoItemModel.needShowPushInDownAnimation) {
                ScaleAnimation animation = new ScaleAnimation(1, 1, 0, 1);
                animation.setInterpolator(new LinearInterpolator());
                TVBigVideoItem.this.tvBigVideoView.setAnimation(animation);
                animation.setDuration(300);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        tVBigVideoItemModel.needShowPushInDownAnimation = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        tVBigVideoItemModel.needShowPushInDownAnimation = false;
                    }
                });
                animation.start();
            } else {
                v.clearAnimation();
            }
        }
    };

    /**
     * Returns an animator that is not started; the caller must start it. Each frame writes the
     * animated int as the layout height and keeps the measured width, e.g. ofHeight(v, 200, 0,
     * 300) takes the height from 0 to 300 px in 200 ms.
     */
    public static Animator ofHeight(View view, long duration, int startHeight, int endHeight) {
        ValueAnimator va = ValueAnimator.ofInt(startHeight, endHeight);
        va.setDuration(duration);
        va.addUpdateListener(new LayoutHeightUpdateListener(view));
        return va;
    }

    public static class LayoutHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        public View mView;

        public LayoutHeightUpdateListener(View v) {
            mView = v;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            // A null view makes every frame a no-op instead of failing.
            if (mView != null) {
                int n = (int) animator.getAnimatedValue();
                UIHelper.setLayoutSize(mView, mView.getMeasuredWidth(), n);
            }
        }

    }

    @Override
    public void onPlayEvent(PlayerEvent event) {
        if (tvBigVideoView == null) {
            return;
        }
        tvBigVideoView.handlePlayEvent(event);
        if (event.getType() == 13) {
            tvBigVideoView.handleExpandDetailFragment(null);
        }
        if (event.getType() == 4) {
            tvBigVideoView.showPlayFinishView();
        } else if (event.getType() == 2) {
            // 播放进度
            ZalreZoProgressBean progressBean = (ZalreZoProgressBean) event.getData();
            if (progressBean != null) {
                long duration = progressBean.totalTime;
                // duration > 0 skips unknown totals; the half mark uses integer division, so with
                // totalTime 121 the tips show from currentTime 60 on, and again on every later
                // progress event.
                if (duration > 0 && progressBean.currentTime >= duration / 2) {
                    // 现在是播放中超过一半时长
                    tvBigVideoView.showShareTips();
                }
            }
        } else if (event.getType() == 8) {
            tvBigVideoView.launchPlay(2, false);
        } else if (event.getType() == 1 || event.getType() == 3) {
            // Types 1 and 3 both show the actor follow view, but only type 1 also rounds the
            // player corners.
            if (event.getType() == 1) {
                // 置为圆角
                tvBigVideoView.setPlayerVideoRound();
            }
            tvBigVideoView.showFollowActor();
        } else if (event.getType() == 106) {
            tvBigVideoView.launchPlay(1, false);
        } else if (event.getType() == 105) {
        } else if (event.getType() == 104) {
            tvBigVideoView.showPortraitDetailFragment();
        }
    }

    @Override
    public List<String> findLiveCardPidList() {
        // 查找直播卡
        if (mModel != null
                && mModel.liveItem != null && mModel.liveItem.reservationInfo != null && mModel.liveItem.reservationInfo.liveReservationInfo != null) {
            String programId = mModel.liveItem.reservationInfo.liveReservationInfo.pid;
            if (!TextUtils.isEmpty(programId)) {
                List<String> pidList = new ArrayList<>();
                pidList.add(programId);
                return pidList;
            }
        }
        return null;
    }

    @Override
    public List<String> findLiveCardProgramList() {
        return null;
    }

    @Override
    public void updateLiveCardBookStatus() {
        if (mModel != null
                && mModel.liveItem != null && mModel.liveItem.reservationInfo != null && mModel.liveItem.reservationInfo.liveReservationInfo != null
                && tvBigVideoView != null) {
            String programId = mModel.liveItem.reservationInfo.liveReservationInfo.pid;
            if (!TextUtils.isEmpty(programId)) {
                Integer status = HomeLiveCardBookStatusCenter.getStatusById(programId);
                tvBigVideoView.updateLiveCardBookStatus(status, false);
            }
        }
    }

    @Override
    public void updateStartTime(long startTime) {

    }

    @Override
    public ReportInfo getFeedReportInfo() {
        // Builds the report from the cached impression, so getImpression must have run first for
        // it to carry data.
        return ImpressionHelper.createReportEvent(impression);
    }

    @Override
    public Object getImpression() {
        if (getModel().bigVideoItem.poster == null ||
                getModel().bigVideoItem.poster.poster == null) {
            return null;
        }
        impression = getModel().bigVideoItem.poster.poster.impression;
        if (tvBigVideoView != null) {
            tvBigVideoView.setImpression(impression);
        }
        return impression;
    }

    @Override
    public View getPlayView(ViewGroup root) {
        return getPlayFollowView(root);
    }

    @Override
    public Object getVideoInfo(HashMap<String, Object> map) {
        VideoInfoWrapper videoInfoWrapper = new VideoInfoWrapper(getModel());
        boolean playFromUserClick = PlayerFlags.isPlayFromUser(map);
        if (null != map && null != map.get("play_act_source")) {
            videoInfoWrapper.playActSource = (int) map.get("play_act_source");
        }
        videoInfoWrapper.playFromUserClick = playFromUserClick;
        if (playFromUserClick) {
            videoInfoWrapper.mutePlay = false;
        } else {
            videoInfoWrapper.mutePlay = PlayerFlags.isAutoPlayEnabled();
        }
        // Read directly from bigVideoItem.info, so info must be set here, unlike toString, which
        // checks it.
        videoInfoWrapper.videoStreamInfo.streamRatio = getModel().bigVideoItem.info.streamRatio;
        // Kept in step with getPlayableCardType, which also returns 0.
        videoInfoWrapper.playableCardType = 0;
        return videoInfoWrapper;
    }

    @Override
    public int getPlayableCardType() {
        return 0;
    }

    /**
     * 为各控件绑定上报元素id
     */
    @Override
    public void bindElement(View itemView, HashMap<View, String> map) {
        View bottomOperationView = itemView.findViewById(R.id.bottom_operation);

        View shareBottomTipsView = itemView.findViewById(R.id.share_bottom_tips);

        View completeView = bottomOperationView.findViewById(R.id.full_version);
        View likeView = bottomOperationView.findViewById(R.id.bottom_like_ll);
        View commentView = bottomOperationView.findViewById(R.id.comment);
        View rightTopMoreView = bottomOperationView.findViewById(R.id.bottom_more_iv);


        View accountInfoView = bottomOperationView.findViewById(R.id.writer_icon);
        View actMarkView = bottomOperationView.findViewById(R.id.topic_entry);
        View playerRoleWrapperView = bottomOperationView.findViewById(R.id.actor_layout);

        map.put(completeView, "complete");
        map.put(likeView, "like");
        map.put(commentView, "comment");
        map.put(rightTopMoreView, "more");
        map.put(shareBottomTipsView, "strongshare_wechat");
        map.put(accountInfoView, "account_bar");
        map.put(actMarkView, "act_mark");
        map.put(playerRoleWrapperView, "blank_bar");
    }

    @Override
    public String toString() {
        String title = "";
        float streamRatio = -1;
        String vid = "";
        if (mModel != null && getModel().bigVideoItem.info != null) {
            streamRatio = getModel().bigVideoItem.info.streamRatio;
            vid = getModel().bigVideoItem.info.vid;
        }
        if (mModel != null && getModel().bigVideoItem.poster != null
                && getModel().bigVideoItem.poster.poster != null
                && getModel().bigVideoItem.poster.poster.firstLine != null
                && getModel().bigVideoItem.poster.poster.firstLine.text != null) {
            title = getModel().bigVideoItem.poster.poster.firstLine.text;
        }
        return "TVBigVideoItem{" +
                "vid=" + vid +
                ", title=" + title +
                ", streamRatio=" + streamRatio +
                ", position=" + getPos() +
                '}';
    }

    @Override
    public int getViewType() {
        return 24;
    }

}
