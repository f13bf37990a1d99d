package com.tencent.videolite.android.business.videolive;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.videolive.model.LivePollModel;
import com.tencent.videolite.android.business.videolive.view.H5VoteDetailDialog;
import com.tencent.videolite.android.business.videolive.view.LiveBottomView;
import com.tencent.videolite.android.business.videolive.view.LiveNoticeView;
import com.tencent.videolite.android.business.videolive.view.LiveOverLookJsApi;
import com.tencent.videolite.android.business.videolive.view.LiveStreamOverLookDialog;
import com.tencent.videolite.android.business.videolive.view.LiveVisitTipsViewGroup;
import com.tencent.videolite.android.business.videolive.view.MultiCameraSelectView;
import com.tencent.videolite.android.business.videolive.view.MultiVideoDialog;
import com.tencent.videolite.android.business.videolive.view.ScreenMode;
import com.tencent.videolite.android.business.videolive.view.SubscribeShareApi;
import com.tencent.videolite.android.business.videolive.view.SubscribeShareView;
import com.tencent.videolite.android.business.videolive.view.lottery.LiveInteractiveLoopLayout;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo;
import com.tencent.videolite.android.datamodel.cctvjce.HostInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ScreenLiveListItem;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;
import com.tencent.videolite.android.livemsgtips.NewLiveMessageServer;
import event.bus.core.EventBus;
import java.util.HashMap;
import java.util.Map;
import app.split.SplitScreenHelper;
import lib.video.live.core.ObjectUtils;
import app.account.AccountManager;
import lib.video.live.core.business.message.ws.WsKeepAliveManager;
import app.quatavan.player.QuataVanPlayerMgr;
import app.operation.SubscribeConfigManager;
import app.live.comment.portrait.ReportParamsFactory;
import app.live.detail.ad.LiveDetailAd;
import app.live.fold.LiveAdaptiveFoldProxy;
import app.videolive.mutex.MutexListener;
import app.live.comment.ui.LiveBackgroundStyle;
import app.live.comment.ui.LiveRoomStyler;
import app.live.comment.ui.LiveViewStyler;
import lib.video.live.core.business.videolive.vote.card.event.VoteDialogEvent;
import lib.video.live.core.theme.ThemeModeManager;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * Live room page: builds the bottom bar, notice, vote, poll, multi-camera and background styling
 * around the live player. Every method first asks PatchRedirectCenter for a redirector under its
 * own id; when one is returned the call is handed to it and the local body does not run.
 */
public class VideoLiveFragment extends CommonFragment implements LiveBottomView.LiveBottomListener, SubscribeConfigManager.Observer2, ReportParamsFactory {
    public LiveBottomView bottomView;
    public VideoLiveBundleBean bundleBean;
    public View h5MultiCameraEnterView;
    public ImageView h5MultiCameraEnterViewIcon;
    public TextView h5MultiCameraEnterViewTv;
    public H5VoteDetailDialog h5VoteDetailDialog;
    public LiveDetailAd liveAdMgr;
    public LiveAdaptiveFoldProxy liveAdaptiveFoldProxy;
    public LiveCommentTabFragment liveCommentTabFragment;
    public LiveDetailResponse liveDetailResponse;
    public LiveInteractiveLoopLayout liveInteractiveLoopLayout;
    public NewLiveMessageServer liveMessageServer;
    public LiveDetailResponse liveOnDetailResponse;
    public LiveOverLookJsApi.Callback liveOverLookJsCb;
    public LivePollModel livePollModel;
    public LiveStreamOverLookDialog liveStreamOverLookDialog;
    public LinearLayout llMultiVideo;
    public HostInfo mHostInfo;
    public MultiCameraSelectView multiCameraSelectView;
    public View multiCameraSelectViewDivider;
    public QuataVanPlayerMgr quataVanPlayerMgr;
    public MultiVideoDialog multiVideoDialog;
    public LiveNoticeView noticeView;
    public int playerHeight;
    public View rootView;
    public SubscribeShareView subscribeShareView;
    public LiveVisitTipsViewGroup visitTipsViewGroup;
    public int liveStatus;
    public int commentTabIndex;
    public int descriptionTabIndex;
    public boolean isShowMultiVideoBtn;
    public LivePollModel.PollListener onPollListener;
    public boolean needDoMultiVideoAnim;

    /**
     * Reports a "more_live" event. The pid entry is left out when bundleBean is null. The common
     * report params are added after udf_kv, so a common param with the same key would replace it.
     */
    final void reportMoreLive(int isFullScreen, String eventKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 101);
        if (redirector != null) {
            redirector.redirect((short) 101, this, isFullScreen, eventKey);
            return;
        }
        Map map = new HashMap<>();
        map.put("eid", "more_live");
        VideoLiveBundleBean bundleBean = this.bundleBean;
        if (bundleBean != null) {
            map.put("pid", bundleBean.pid);
        }
        map.put("owner_id", AccountManager.getInstance().getInnerId());
        map.put("is_fullscr", isFullScreen);
        Map currentPage = new HashMap<>();
        Map refPage = new HashMap<>();
        // Page id and page step are forced to strings; ref_pg is a nested map inside cur_pg.
        currentPage.put("pgid", "" + ReportCenter.getPageId());
        refPage.put("pgid", ReportCenter.getRefPageId());
        currentPage.put("ref_pg", refPage);
        currentPage.put("pg_stp", "" + ReportCenter.getPageStep());
        map.put("cur_pg", currentPage);
        Map<String, Object> params = new HashMap<>();
        params.put("udf_kv", map);
        params.putAll(ReportCenter.getInstance().getCommonParams());
        MTAReport.reportEvent(eventKey, params, "");
    }

    private void resetVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this);
            return;
        }
        updateWatchNumVisible();
    }

    private void resumeAd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        if (liveAdMgr != null && canResumeAd()) {
            liveAdMgr.resume();
        }
    }

    /**
     * Slides the multi-video button to translationX = 16dp over 300 ms, starting from its current
     * offset. It runs only while needDoMultiVideoAnim is set. Clearing the flag makes repeated
     * delayed calls a no-op until something sets it again.
     */
    final void retractAnimatorHalf() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 102);
        if (redirector != null) {
            redirector.redirect((short) 102, this);
            return;
        }
        LinearLayout llMultiVideo = this.llMultiVideo;
        if (llMultiVideo != null && needDoMultiVideoAnim) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(llMultiVideo, "translationX",
                    new float[]{AppUtils.dip2px(16.0F)});
            animator.setInterpolator(new FastOutSlowInInterpolator());
            AnimatorSet set = new AnimatorSet();
            set.play(animator);
            set.setDuration(300L);
            set.start();
            needDoMultiVideoAnim = false;
        }
    }

    private void saveLiveOnDetailResponse(LiveDetailResponse liveOnDetailResponse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 33);
        if (redirector != null) {
            redirector.redirect((short) 33, this, liveOnDetailResponse);
            return;
        }
        this.liveOnDetailResponse = liveOnDetailResponse;
    }

    /**
     * Needs bundleBean to be non-null, because pid is read without a check.
     */
    private void setBackgroundStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 106);
        if (redirector != null) {
            redirector.redirect((short) 106, this);
            return;
        }
        // The top and page background URLs are stored under this pid before initBackgroundStyle
        // and the light-style check run.
        LiveBackgroundStyle.setTopBgUrl(bundleBean.pid, getTopBgImgUrl());
        LiveBackgroundStyle.setBackgroundUrl(bundleBean.pid, getBackgroundUrl());
        initBackgroundStyle();
        // Light style always restyles the whole room. Otherwise restyling happens only for image
        // backgrounds, but the theme mode is applied either way.
        if (LiveBackgroundStyle.isLightStyle(bundleBean.pid)) {
            new LiveRoomStyler(rootView, bundleBean.pid).apply();
            ThemeModeManager.getInstance().applyMode(getAttachedActivity(), 2);
        } else {
            if (isImageStyleBackground()) {
                new LiveViewStyler(rootView, bundleBean.pid).apply();
            }
            ThemeModeManager.getInstance().applyMode(getAttachedActivity(), 1);
        }
        LiveAdaptiveFoldProxy liveAdaptiveFoldProxy = this.liveAdaptiveFoldProxy;
        if (liveAdaptiveFoldProxy != null) {
            liveAdaptiveFoldProxy.refreshStyle();
        }
    }

    /**
     * Does nothing until a detail response exists. If the comment and description tabs share an
     * index, the comment branch wins.
     */
    private void setBottomViewVisibility(int tabIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 138);
        if (redirector != null) {
            redirector.redirect((short) 138, this, tabIndex);
            return;
        }
        if (liveDetailResponse == null) {
            return;
        }
        int commentTabIndex = this.commentTabIndex;
        boolean showHost = false;
        if (tabIndex == commentTabIndex) {
            // 0 and 8 are View.VISIBLE and View.GONE.
            bottomView.setVisibility(0);
            bottomView.setCommentIconVisibility();
            if (isShowMultiVideoBtn) {
                UIHelper.setVisibility(llMultiVideo, 0);
                // Half-retract the multi-video button after it has been shown for a while
                HandlerUtils.postDelayed(new Runnable() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5850, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, VideoLiveFragment.this);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5850, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        retractAnimatorHalf();
                    }
                }, 5000L);
            } else {
                UIHelper.setVisibility(llMultiVideo, 8);
            }
        } else if (tabIndex == descriptionTabIndex) {
            UIHelper.setVisibility(llMultiVideo, 8);
            bottomView.setVisibility(8);
        } else {
            UIHelper.setVisibility(llMultiVideo, 8);
            bottomView.setVisibility(8);
        }
        // The notice shows only on tabs other than comment and description. The interactive loop
        // layout shows only on the comment tab.
        noticeVisibility(tabIndex != this.commentTabIndex && tabIndex != descriptionTabIndex);
        interactiveLoopLayoutVisibility(tabIndex == this.commentTabIndex);
        // The host view shows only on the comment tab, and only when the host content is
        // non-empty.
        if (tabIndex == this.commentTabIndex) {
            HostInfo mHostInfo = this.mHostInfo;
            if (mHostInfo != null && !TextUtils.isEmpty(mHostInfo.content)) {
                showHost = true;
            }
        }
        hostViewVisibility(showHost);
        updateVisitTipsViewVis(tabIndex);
    }

    /**
     * Light style gets the normal background, a black icon and dark text; every other style gets
     * the black background, the default icon and white text. Needs bundleBean to be non-null.
     */
    private void setH5MultiCameraEnterStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 107);
        if (redirector != null) {
            redirector.redirect((short) 107, this);
            return;
        }
        if (LiveBackgroundStyle.isLightStyle(bundleBean.pid)) {
            h5MultiCameraEnterView.setBackground(getResources().getDrawable(R.drawable.bg_enter_live_over_look_normal));
            h5MultiCameraEnterViewIcon.setImageResource(R.drawable.icon_enter_live_over_look_black);
            h5MultiCameraEnterViewTv.setTextColor(Color.parseColor("#1D1B28"));
        } else {
            h5MultiCameraEnterView.setBackground(getResources().getDrawable(R.drawable.bg_enter_live_over_look_black));
            h5MultiCameraEnterViewIcon.setImageResource(R.drawable.icon_enter_live_over_look);
            h5MultiCameraEnterViewTv.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * getProductMutexStrategy() is called twice, so it must return the same strategy both times
     * for the listener to land on the checked one.
     */
    private void setMutexViewListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        if (getProductMutexStrategy() != null) {
            getProductMutexStrategy().setMutexListener(new MutexListener() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5842, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, VideoLiveFragment.this);
                    }
                }

                @Override
                public void onMutexChanged(boolean mutex) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5842, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, mutex);
                        return;
                    }
                    resetVisible();
                }

                @Override
                public boolean isVisibilityChanged(boolean showing) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5842, (short) 3);
                    if (redirector != null) {
                        return (Boolean) redirector.redirect((short) 3, this, showing);
                    }
                    // True when the product view's shown state differs from the given one
                    return (productLayout != null
                            && productLayout.getVisibility() == 0
                            && productView != null
                            && productView.isShowing()) != showing;
                }
            });
        }
    }

    /**
     * The pid and follow key are set before setNoticeData so the notice view already has them when
     * the text arrives. Any missing link in the response, actor and follow-info chain just skips
     * the follow key.
     */
    private void setNoticeText(String noticeText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 43);
        if (redirector != null) {
            redirector.redirect((short) 43, this, noticeText);
            return;
        }
        VideoLiveBundleBean bundleBean = this.bundleBean;
        if (bundleBean != null) {
            noticeView.setPid(bundleBean.pid);
        }
        LiveDetailResponse liveDetailResponse = this.liveDetailResponse;
        if (liveDetailResponse != null) {
            FollowActorItem actorItem = liveDetailResponse.actorItem;
            if (actorItem != null) {
                FollowInfo followInfo = actorItem.followInfo;
                if (followInfo != null) {
                    noticeView.setFollowDataKey(followInfo.dataKey);
                }
            }
        }
        noticeView.setNoticeData(noticeText);
    }

    private void setVoteData(LiveDetailResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 38);
        if (redirector != null) {
            redirector.redirect((short) 38, this, response);
            return;
        }
        liveInteractiveLoopLayout.onLiveDetailResponse(response);
    }

    /**
     * Nothing is shown when the page URL is empty, the root view is gone, or the activity is
     * finishing or destroyed.
     */
    private void showLiveOverLookDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 183);
        if (redirector != null) {
            redirector.redirect((short) 183, this);
            return;
        }
        String pageUrl = createOverLookPageUrl();
        if (TextUtils.isEmpty(pageUrl)) {
            return;
        }
        if (rootView != null && getAttachedActivity() != null && !getAttachedActivity().isFinishing()
                && !getAttachedActivity().isDestroyed()) {
            View view = rootView.findViewById(R.id.operation_view_container);
            if (view != null) {
                (liveStreamOverLookDialog = LiveStreamOverLookDialog.createPortraitDialog(getAttachedActivity(), false,
                        view.getMeasuredHeight(), pageUrl, liveOverLookJsCb)).show();
            }
        }
    }

    /**
     * Does nothing before the detail response arrives. A dialog that is still showing is dismissed
     * first, so only one multi-video dialog is on screen and the field always holds the newest
     * one.
     */
    private void showMultiVideoDialog(ScreenMode mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 94);
        if (redirector != null) {
            redirector.redirect((short) 94, this, mode);
            return;
        }
        if (liveDetailResponse != null) {
            Dialog multiVideoDialog = this.multiVideoDialog;
            if (multiVideoDialog != null && multiVideoDialog.isShowing()) {
                this.multiVideoDialog.dismiss();
            }
            (this.multiVideoDialog = new MultiVideoDialog(this, bundleBean.pid, liveDetailResponse, quataVanPlayerMgr,
                    mode)).setOnAddCameraListener(new MultiVideoDialog.OnAddCameraListener() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5843, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, VideoLiveFragment.this);
                    }
                }

                @Override
                public void onJumpPage() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5843, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, this);
                        return;
                    }
                    // In split screen the split players leave full screen before another page
                    // opens.
                    if (SplitScreenHelper.isSplitScreen(VideoLiveFragment.this.getAttachedActivity())) {
                        AESplitPlayers.exitFullScreenWhenJumpPage(playerContext);
                    }
                }

                @Override
                public void onAddCamera(ScreenLiveListItem item) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5843, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, item);
                        return;
                    }
                    addMultiCamera(item);
                }
            });
            this.multiVideoDialog.show();
        }
    }

    private void showSharePoster(SubscribeShareApi.Source source) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 170);
        if (redirector != null) {
            redirector.redirect((short) 170, this, source);
            return;
        }
        SubscribeShareView subscribeShareView = this.subscribeShareView;
        if (subscribeShareView != null) {
            subscribeShareView.showSharePoster(source);
        }
    }

    /**
     * The dialog and its listeners are built whenever a fragment manager exists. It is shown only
     * if the activity is not finishing and the manager has not saved state, because showing after
     * state save throws IllegalStateException.
     */
    private void showVoteDetail(String jumpUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 39);
        if (redirector != null) {
            redirector.redirect((short) 39, this, jumpUrl);
            return;
        }
        if (getFragmentManager() != null) {
            (h5VoteDetailDialog = new H5VoteDetailDialog()).setVoteDetailListener(new H5VoteDetailDialog.VoteDetailListener() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5858, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, VideoLiveFragment.this);
                    }
                }

                @Override
                public void destroy() {
                    // Closing the dialog posts VoteDialogEvent(true) and drops the reference, so a
                    // later call builds a fresh dialog.
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5858, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this);
                        return;
                    }
                    EventBus.getDefault().post(new VoteDialogEvent(true));
                    h5VoteDetailDialog = null;
                }
            });
            // Height left below the player
            int viewHeight = UIHelper.getScreenHeight(getContext()) - playerHeight + UIHelper.getStatusBarHeight(getContext());
            Bundle bundle = new Bundle();
            bundle.putString("jump_url", jumpUrl);
            bundle.putInt("view_height", viewHeight);
            h5VoteDetailDialog.setArguments(bundle);
            h5VoteDetailDialog.setCloseVoteH5Listener(new CloseVoteH5Callback(this));
            if (getAttachedActivity() != null && !getAttachedActivity().isFinishing() && getFragmentManager() != null
                    && !getFragmentManager().isStateSaved()) {
                h5VoteDetailDialog.show(getFragmentManager(), "H5VoteDetail");
            }
        }
    }

    private void startCommentLoop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 133);
        if (redirector != null) {
            redirector.redirect((short) 133, this);
            return;
        }
        LiveDetailResponse liveDetailResponse = this.liveDetailResponse;
        // The comment loop starts only when publishLiveCommentInfo is non-empty. Enter-room tips
        // also need the response flag and a liveStatus of 2.
        if (liveDetailResponse != null && liveCommentTabFragment != null
                && !ObjectUtils.isEmpty(liveDetailResponse.publishLiveCommentInfo)) {
            liveCommentTabFragment.showEnterRoomTips(this.liveDetailResponse.showEnterRoomTips && liveStatus == 2);
            liveCommentTabFragment.startCommentLoop();
        }
    }

    /**
     * An empty key logs and returns, leaving any current poll untouched.
     */
    private void startLivePoll(String pollDataKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 56);
        if (redirector != null) {
            redirector.redirect((short) 56, this, pollDataKey);
            return;
        }
        if (TextUtils.isEmpty(pollDataKey)) {
            LogTools.info("VideoLiveFragment", "startLivePoll pollDataKey is empty");
            return;
        }
        LivePollModel livePollModel = this.livePollModel;
        // The model is kept when the data key matches and is replaced when the key changes.
        // start() is called in both cases.
        if (livePollModel == null || !pollDataKey.equals(livePollModel.getDataKey())) {
            (this.livePollModel = new LivePollModel(pollDataKey)).setPollListener(onPollListener);
        }
        this.livePollModel.start();
    }

    /**
     * Does nothing without the tips view group and bundleBean. Tips run only for status 2 with the
     * user setting on; otherwise the group is hidden.
     */
    private void startVisitTipsServe(int status) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 79);
        if (redirector != null) {
            redirector.redirect((short) 79, this, status);
            return;
        }
        if (visitTipsViewGroup != null && bundleBean != null) {
            if (status == 2 && isUserVisitTipsTurnOn()) {
                // Data is set and the group reset before either source starts.
                visitTipsViewGroup.setData(liveDetailResponse, liveMessageServer);
                visitTipsViewGroup.reset();
                // With the keep-alive socket connected, tips come from the live message server.
                // Without it, the group loops its default tips locally.
                if (WsKeepAliveManager.getInstance().isConnected()) {
                    observeLiveMsg();
                    liveMessageServer.start();
                } else {
                    visitTipsViewGroup.showDefaultTips();
                    visitTipsViewGroup.startLoop();
                }
            } else {
                UIHelper.setVisibility(visitTipsViewGroup, 8);
            }
        }
    }

    /**
     * The multi-camera selector, its divider and the H5 entry are hidden even when no poll model
     * exists. These views must be non-null here.
     */
    private void stopLivePoll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 57);
        if (redirector != null) {
            redirector.redirect((short) 57, this);
            return;
        }
        LivePollModel livePollModel = this.livePollModel;
        if (livePollModel != null) {
            livePollModel.stop();
        }
        multiCameraSelectView.setVisibility(8);
        multiCameraSelectViewDivider.setVisibility(8);
        h5MultiCameraEnterView.setVisibility(8);
    }
}
