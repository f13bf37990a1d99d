package com.tencent.videolite.android.business.videodetail.portrait;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.framework.bean.MoreItemBean;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.videodetail.portrait.data.PortraitVideoDataObserver;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitClearModeGuideView;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitGuideView;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitView;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.comment_on.ui.PublishCommentViewFragment;
import com.tencent.videolite.android.comment_on.ui.VideoCommentDialog;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.model.PortraitBundleBean;
import com.tencent.videolite.android.watchrecordimpl.WatchRecordManagerImpl;

import java.util.ArrayList;
import app.feed.model.SimpleItem;
import n.z.h0.a.watchrecord.WatchRecordManager;
import app.ui.util.UriUtils2;
import app.config.flags.KvConfig;
import portrait.player.PortraitPlayerHelper;
import portrait.player.PortraitPlayerUtils;
import app.forward.builder.ForwardBeanFactory;
import app.watchrecord.WatchRecordFactory;
import app.listener.ReservedHolder;

import x.d.a.j_2;

/**
 * Fragment behind the portrait video feed. It keeps paging state, the playing view and vid, the
 * guide overlays and the comment dialogs for that page.
 */
public class PortraitCenterCommonFragment extends CommonFragment implements PortraitVideoDataObserver.VideoDataListener, CoCreationIcc {

    public String currentPlayingVid;

    public PortraitClearModeGuideView portraitClearModeGuideView;  // 全屏左右滑动提示引导页

    public ImpressionRecyclerView recyclerView;

    public byte hasNextPage;// 有下一页

    public byte hasPrePage;// 有上一页

    public String refreshContext;

    public String pageContext;

    public PortraitView currentPortraitView; // 当前播放的竖屏View

    public VideoCommentDialog videoCommentDialog;// 评论dialog

    public PublishCommentViewFragment publishCommentPopupWindow;// 发布评论dialog

    public int lastPosition;// 当前播放的item position

    public boolean isVisible;

    public PortraitGuideView guideView;            //提示轮播引导页

    public String mBundleCid; // cid，取自PortraitBundleBean.pageContext
    public String mBundleLid; // lid，取自PortraitBundleBean.pageContext
    public String mBundleSid; // seriesid，取自PortraitBundleBean.pageContext

    public CommonActivity.BackPressListener mBackPressProxy;

    public RefreshManager mRefreshManager;

    public ViewGroup mActivityContentView; // Activity的content view

    /**
     * 根据开关展示引导
     */
    private void showGuideViewIfNeeded() {
        // When a redirector is registered for this class id and method index, it runs instead of
        // the body and the method returns at once. The same pattern applies to every method here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 79);
        if (redirector != null) {
            redirector.redirect((short) 79, this);
            return;
        }
        // The guards run from cheapest to most external. No guide is added while hidden, while a
        // float view, dialog or player overlay is up, or in picture-in-picture.
        if (!isVisible) {
            return;
        }
        if (isFloatViewOrDialogShowing()) {
            return;
        }
        if (PortraitPlayerUtils.isOverlayShowing(getPlayerContext())) {
            return;
        }
        if (PipControllerUtils.isInPip(getContext())) {
            return;
        }
        Boolean verticalScrollFlag = (Boolean) KvConfig.verticalScrollFlag.getValue();// 视频下滑切换引导开关
        Boolean portraitClearModeFlag = (Boolean) KvConfig.portraitClearModeFlag.getValue();// 全屏左右滑动引导开关

        Boolean portraitLongPressModeFlag = (Boolean) KvConfig.portraitLongPressModeFlag.getValue();
        // The guides take precedence in a fixed order: long press first, then clear mode, then
        // vertical scroll. At most one guide starts per call.
        if (playLongPressGuide(portraitLongPressModeFlag, portraitClearModeFlag, verticalScrollFlag)) {
            return;// 播放长按弹层引导页
        }


        if (playClearModeGuide(portraitClearModeFlag, verticalScrollFlag)) {
            return;// 播放视频左右滑动引导
        }

        // More than 2 items are required, so a feed of 1 or 2 videos never shows the swipe guide.
        if (verticalScrollFlag && getItemCount() > 2 && getActivity() != null) {// 展示引导页
            // A guide that exists but is no longer attached counts as absent and is rebuilt. This
            // stops a second copy being added to the content view.
            if (this.guideView == null || this.guideView.getParent() == null) {
                // This is checked again against the activity just before attaching, because the
                // earlier check used getContext().
                if (PipControllerUtils.isInPip(getActivity())) {
                    return;
                }
                mActivityContentView = getActivity().findViewById(android.R.id.content);// 获取Activity的content view
                this.guideView = new PortraitGuideView(getActivity());
                guideView.setPortraitGuideListener(getPortraitDialogViewListener());
                guideView.setPresentPosition(lastPosition);
                mActivityContentView.addView(guideView);
                reportGuideView();// 上报引导页展现
                // The shown flag is set before showGuide(), so it is already true even if showing
                // fails.
                KvConfig.verticalGuideShown = true;
                guideView.showGuide();// 显示引导页

            }
        }

    }

    public int getLastPosition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 58);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 58, this);
        }
        // This is the position saved by the fragment, not one read from the recycler view.
        return lastPosition;
    }

    public long getCurrentVideoPlayPosition() { // 当前播放进度
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 61);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 61, this);
        }
        PlayerContext playerContext = getPlayerContext();
        // Returns 0 when there is no player context or no video info yet.
        if (playerContext != null && playerContext.getVideoInfo() != null) {
            return playerContext.getVideoInfo().getCurrentPosition();
        }
        return 0L;
    }

    public String getCurrentPlayingVid() { // 当前vid
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 63);
        if (redirector != null) {
            return (String) redirector.redirect((short) 63, this);
        }
        return currentPlayingVid;
    }



    public String getCollectionId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 53);
        if (redirector != null) {
            return (String) redirector.redirect((short) 53, this);
        }
        // The series id takes precedence over the cid. With neither, the result is an empty
        // string, never null.
        if (!TextUtils.isEmpty(mBundleSid)) {
            return mBundleSid;
        }
        if (!TextUtils.isEmpty(mBundleCid)) {
            return mBundleCid;
        }
        return "";
    }

    /**
     * 创建请求协议model对象
     */
    public PortraitVideoListRequest createFeedListRequest(String context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 19);
        if (redirector != null) {
            return (PortraitVideoListRequest) redirector.redirect((short) 19, this, context);
        }
        PortraitVideoListRequest videoListRequest = new PortraitVideoListRequest();
        videoListRequest.pageContext = context;
        // The request always carries the literal placeholder instead of a real vid. Only
        // pageContext varies between requests.
        videoListRequest.vid = "vidplaceholder";// vid 使用占位符
        return videoListRequest;
    }

    public int findDlnaPosition(String vid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 13);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 13, this, vid);
        }
        // The index is into the refresh manager's full data list. Entries whose model is not a
        // VideoInfo are skipped, the first match wins, and -1 means not found.
        ArrayList<SimpleItem> listAllDatas = mRefreshManager.getDataHolder().getAllDataList();
        for (int k = 0; k < listAllDatas.size(); k++) {
            if (listAllDatas.get(k).getModel() instanceof VideoInfo &&
                    (((VideoInfo) (listAllDatas.get(k).getModel())).getVid()).equals(vid)) {
                return k;
            }
        }
        return -1;
    }

    private void updateCidIfEmpty(PortraitBundleBean bundleData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, bundleData);
            return;
        }
        // Each id is filled only while still empty, so values set earlier are never overwritten.
        // Each key is read from the pageContext query on its own, so one can be set while another
        // stays empty.
        if (bundleData == null) {
            return;
        }
        if (!TextUtils.isEmpty(bundleData.pageContext)) {
            if (TextUtils.isEmpty(mBundleCid)) {
                mBundleCid = UriUtils2.getQueryValue(bundleData.pageContext, "cid");// 读取cid
            }
            if (TextUtils.isEmpty(mBundleLid)) {
                mBundleLid = UriUtils2.getQueryValue(bundleData.pageContext, "lid");// 读取lid
            }
            if (TextUtils.isEmpty(mBundleSid)) {
                mBundleSid = UriUtils2.getQueryValue(bundleData.pageContext, "seriesid");// 读取seriesid
            }
        }
    }



    private void updatePaging(Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, this, paging);
            return;
        }
        if (paging == null) {
            return;
        }
        // Type 1 touches only refreshContext and hasPrePage. Type 2 touches only pageContext and
        // hasNextPage. Any other value, including 0, replaces all four.
        switch (paging.updateType) {
            case 1:
                refreshContext = paging.refreshContext;
                hasPrePage = paging.hasPrePage;
                return;
            case 2:
                pageContext = paging.pageContext;
                hasNextPage = paging.hasNextPage;
                return;
            default:
                refreshContext = paging.refreshContext;
                hasPrePage = paging.hasPrePage;
                pageContext = paging.pageContext;
                hasNextPage = paging.hasNextPage;
                return;
        }
    }

    private void updateWatchRecord(boolean needLogin, VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 121);
        if (redirector != null) {
            redirector.redirect((short) 121, new Object[]{this, Boolean.valueOf(needLogin), videoInfo});
            return;
        }
        // A null videoInfo is logged and skipped, so no record is built.
        if (videoInfo == null) {
            LogTools.logInfo2("WatchRecordLogic", "don't store history, videoInfo=" + videoInfo);
            return;
        }
        boolean shouldVideoUploadHistory = shouldVideoUploadHistory(videoInfo);
        LogTools.logInfo2("WatchRecordLogic", "store history, ShouldStoreHistory=" + shouldVideoUploadHistory + ", videoInfo= " + videoInfo);
        // The in-memory record is updated before clearRecords runs when needLogin is set.
        if (shouldVideoUploadHistory) {
            WatchRecordManagerImpl.getInstance().updateRecordInMemory(WatchRecordFactory.buildProgressRecord(videoInfo));
            if (needLogin) {
                WatchRecordManager.getManager().clearRecords();
            }
        }
    }

    private void updateCompleteWatchRecord(boolean needLogin, VideoInfo videoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 122);
        if (redirector != null) {
            redirector.redirect((short) 122, new Object[]{this, Boolean.valueOf(needLogin), videoInfo});
            return;
        }
        // Live and time-shift videos never get a start record, and neither does any video that
        // shouldVideoUploadHistory rejects.
        if (videoInfo == null || videoInfo.isLive() || videoInfo.isTimeShift() || !shouldVideoUploadHistory(videoInfo)) {
            return;
        }
        WatchRecordManagerImpl.getInstance().updateRecordInMemory(WatchRecordFactory.buildStartRecordWithPid(videoInfo));
        if (needLogin) {
            WatchRecordManager.getManager().clearRecords();
        }
    }

    @j_2
    public void UpdateDialogNumberChange(ReservedHolder data) { // 弹窗数量变化时更新循环状态
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 70);
        if (redirector != null) {
            redirector.redirect((short) 70, this, data);
            return;
        }
        updateLoopState();
    }

    private void showPortraitMoreDialog(boolean showFull) { // 展示更多或分享的dialog
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 93);
        if (redirector != null) {
            redirector.redirect((short) 93, this, showFull);
            return;
        }
        // Does nothing unless this fragment is the current one and a player context exists.
        if (!isCurrentFragment()) {
            return;
        }
        PlayerContext playerContext = getPlayerContext();
        if (playerContext == null) {
            return;
        }
        // With showFull the whole more panel opens: speed, share, favorite and report items, plus
        // a forward bean built from the current video. Without it only the share panel opens.
        if (showFull) { // 展示更多面板
            MoreItemBean moreItemBean = new MoreItemBean();
            moreItemBean.setShowSpeedPlay(true); // 播放速度
            // Without video info the panel still opens, but with just the speed option and no
            // share, favorite, report or forward data.
            if (playerContext.getVideoInfo() != null) {
                moreItemBean.setShareItem(playerContext.getVideoInfo().getShareItem());// 分享item
                moreItemBean.setFavoriteItem(playerContext.getVideoInfo().getFavoriteItem());// 添加收藏 item
                moreItemBean.setReportItem(playerContext.getVideoInfo().getReportItem());// 举报item

                VideoData model = new VideoData();
                model.vid = playerContext.getVid();
                DecorPoster decorPoster = new DecorPoster();
                PosterInfo posterInfo = new PosterInfo();
                posterInfo = playerContext.getVideoInfo().getPosterInfo();
                decorPoster.poster =new PosterInfo();
                decorPoster.poster =posterInfo;
                model.poster =new  DecorPoster();
                model.poster = decorPoster;// 视频的poster
                model.streamRatio = playerContext.getVideoInfo().getStreamRatio();

                ForwardItem forwardItem = playerContext.getVideoInfo().getForwardItem();
                moreItemBean.setForwardBean(ForwardBeanFactory.buildForwardBeanFromData(model, playerContext.getVideoInfo().getVideoTitle(), forwardItem,playerContext.getVideoInfo().getFollowActorItem()));
            }
            MoreUtils.sharePortraitPanel(playerContext.getActivity(), moreItemBean, new MoreUtils.PortraitMoreListener() {
                {
                    // This initializer runs once when the listener is created and passes the outer
                    // fragment to the redirector.
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5568, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, PortraitCenterCommonFragment.this);
                    }
                }

                @Override
                public void onAudioClick() { // 点击过audio btn
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5568, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this);
                    }
                }

                @Override
                public void onPipClick(View view) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5568, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, this, view);
                    }
                }
            }, playerContext, getPortraitDialogViewListener());
            return;
        }
        // 直接展示分享panel
        VideoData model = new VideoData();
        model.vid = playerContext.getVid();
        DecorPoster decorPoster = new DecorPoster();
        PosterInfo posterInfo = new PosterInfo();
        posterInfo = playerContext.getVideoInfo().getPosterInfo();
        decorPoster.poster =new PosterInfo();
        decorPoster.poster =  posterInfo;
        model.poster =new  DecorPoster();
        model.poster = decorPoster;// 视频的poster
        model.streamRatio = playerContext.getVideoInfo().getStreamRatio();

        ForwardItem forwardItem = playerContext.getVideoInfo().getForwardItem();

        ShareUtils.shareWithForwardListener(playerContext.getActivity(),playerContext.getVideoInfo().getShareItem(), ForwardBeanFactory.buildForwardBeanFromData(model, playerContext.getVideoInfo().getVideoTitle(), forwardItem,playerContext.getVideoInfo().getFollowActorItem()), getPortraitDialogViewListener());
    }



    public void dlnaComplete() { //dlna播放结束
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 48);
        if (redirector != null) {
            redirector.redirect((short) 48, this);
            return;
        }
        // The player type is reset only when the current view has a play context that is still
        // casting. Otherwise this does nothing.
        if (!(this.currentPortraitView == null || this.currentPortraitView.getPlayContext() == null || !this.currentPortraitView.getPlayContext().isCasting())) {
            resetPlayerType(this.currentPortraitView.getPlayContext());
        }
    }



    public void dismissVideoCommentDialog() { // dismiss评论dialog
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 115);
        if (redirector != null) {
            redirector.redirect((short) 115, this);
            return;
        }
        // The publish popup is dismissed, but the comment dialog is not. Its publish listener is
        // cleared and the reference dropped, so it no longer reports back here.
        if (publishCommentPopupWindow != null) {
            publishCommentPopupWindow.dismiss();
            publishCommentPopupWindow = null;
        }
        if (videoCommentDialog != null) {
            videoCommentDialog.setPublishCommentDialogShowListener(null);
            videoCommentDialog = null;
        }
    }



    private void stopGuideAnimation() { // 停止提示动画
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 128);
        if (redirector != null) {
            redirector.redirect((short) 128, this);
            return;
        }
        // Both guides are hidden through postHideGuide, and either one may be absent.
        if (this.portraitClearModeGuideView != null) {
            this.portraitClearModeGuideView.postHideGuide();
        }
        if (this.guideView != null) {
            this.guideView.postHideGuide();
        }
    }

    private void unregisterBackPressProxy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 138);
        if (redirector != null) {
            redirector.redirect((short) 138, this);
            return;
        }
        // getActivity() is null once the fragment is detached. In that case the proxy stays
        // registered.
        CommonActivity activity = (CommonActivity) getActivity();
        if (activity != null) {
            activity.unregisterBackPressProxy(mBackPressProxy);
        }
    }

    public int getItemCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 81);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 81, this);
        }
        // Returns 0 while the recycler view or its adapter is not set up.
        if (this.recyclerView == null || this.recyclerView.getAdapter() == null) {
            return 0;
        }
        return this.recyclerView.getAdapter().getItemCount();
    }




    private void switchMediaPlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5586, (short) 131);
        if (redirector != null) {
            redirector.redirect((short) 131, this);
            return;
        }
        // The player is switched only when the view allows it and has video info, and either
        // nothing is casting or the cast is playing a different non-empty vid. Switching is
        // skipped while this same vid is on the cast device.
        if (this.currentPortraitView.canSwitchMediaPlayer() && this.currentPortraitView.getPlayContext() != null && this.currentPortraitView.getPlayContext().getVideoInfo() != null && (!DlnaPlayMgr.getInstance().isCasting() || (DlnaPlayMgr.getInstance().isCasting() && DlnaPlayMgr.getInstance().getCurVideoInfo() != null && !TextUtils.isEmpty(DlnaPlayMgr.getInstance().getCurVideoInfo().getVid()) && !DlnaPlayMgr.getInstance().getCurVideoInfo().getVid().equals(this.currentPortraitView.getPlayContext().getVid())))) {
            this.currentPortraitView.getPlayContext().getMediaPlayerApi().switchVideoMediaPlayer();
            // A positive lastUpdateTime is written into the video info before startLoadVideo, so
            // loading resumes from it. For example, a saved 12000 becomes the current position and
            // the shared field is set back to 0, so the saved position is used only once.
            if (PortraitPlayerHelper.lastUpdateTime > 0 && this.currentPortraitView != null && this.currentPortraitView.getPlayContext() != null && this.currentPortraitView.getPlayContext().getVideoInfo() != null) {
                this.currentPortraitView.getCurrentVideoInfo().setCurrentPosition(PortraitPlayerHelper.lastUpdateTime);
                PortraitPlayerHelper.lastUpdateTime = 0;
            }
            if (this.currentPortraitView != null) {
                this.currentPortraitView.startLoadVideo();
                this.currentPortraitView.playVideo(false);
            }
        } else if (this.currentPortraitView.getPlayContext().getPlayerInfo().getState() != PlayerState.PAUSING_BY_USER) {
            this.currentPortraitView.onFragmentVisible();
            // The seek is posted 50 later, after onFragmentVisible has run. The runnable checks
            // currentPortraitView again because it may have changed or been cleared in the
            // meantime.
            HandlerUtils.postDelayed(new Runnable() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5578, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, PortraitCenterCommonFragment.this);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5578, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this);
                        return;
                    }
                    // A value of 0 means no saved position, so no seek happens. After a seek it is
                    // set back to 0 so later runs do not repeat it.
                    if (PortraitPlayerHelper.lastUpdateTime > 0 && PortraitCenterCommonFragment.this.currentPortraitView != null && PortraitCenterCommonFragment.this.currentPortraitView.getPlayContext() != null && PortraitCenterCommonFragment.this.currentPortraitView.getPlayContext().getVideoInfo() != null) {
                        PortraitCenterCommonFragment.this.synchronousSeekToPosition(PortraitCenterCommonFragment.this.currentPortraitView, PortraitPlayerHelper.lastUpdateTime);
                        PortraitPlayerHelper.lastUpdateTime = 0;
                    }
                }
            }, 50);
        }
    }
}
