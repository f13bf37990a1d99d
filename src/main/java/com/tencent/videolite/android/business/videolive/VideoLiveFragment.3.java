package com.tencent.videolite.android.business.videolive;

import android.text.TextUtils;
import androidx.fragment.app.Fragment;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.videolive.mutex.MutexType;
import com.tencent.videolite.android.business.videolive.play.LivePlayerMgr;
import com.tencent.videolite.android.business.videolive.view.H5VoteDetailDialog;
import com.tencent.videolite.android.business.videolive.view.HostTopView;
import com.tencent.videolite.android.business.videolive.view.JoinLotteryView;
import com.tencent.videolite.android.business.videolive.view.LiveBottomView;
import com.tencent.videolite.android.business.videolive.view.LiveStreamOverLookDialog;
import com.tencent.videolite.android.business.videolive.view.MultiVideoDialog;
import com.tencent.videolite.android.business.videolive.view.ProductView;
import com.tencent.videolite.android.business.videolive.view.RedPacketRainView;
import com.tencent.videolite.android.business.videolive.view.SubscribeShareView;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveShiftPointInfo;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;
import app.ui.util.NumberParser;
import app.ui.util.KeyboardUtil;
import app.operation.SubscribeConfigManager;
import app.live.comment.portrait.ReportParamsFactory;
import app.videolive.mutex.MutexManager;
import app.videolive.mutex.MutexStrategy;
import app.videolive.option.LiveCommentOption;
import app.live.comment.ui2.LiveCommentFloatView;

/**
 * Live room page. It holds the player manager, the response data and the overlays, and serves as
 * bottom-bar listener, subscription observer and report-parameter factory. Every method first asks
 * PatchRedirectCenter for a redirector. When one is returned, its result replaces the whole body
 * below it.
 */
public class VideoLiveFragment extends CommonFragment implements
        LiveBottomView.LiveBottomListener, SubscribeConfigManager.Observer2, ReportParamsFactory
{

    // region 属性

    // 上个界面页面传递过来的参数
    public VideoLiveBundleBean bundleBean;
    // 直播数据请求持有
    public LiveDetailResponse liveDetailResponse;
    // 直播播放管理器承载类
    public LivePlayerMgr livePlayerMgr;
    // 当前直播视频的数据
    public VideoInfo curLiveVideoInfo;
    // 公告栏文案
    public String noticeText;
    // 预约推荐浮层
    public SubscribeShareView subscribeShareView;
    // 直播底部浮层导航
    public LiveBottomView bottomView;
    // 直播主播信息
    public HostTopView hostTopView;
    // 评论对话框
    public LiveCommentFloatView publishLiveCommentDialog;
    // 商品浮层
    public ProductView productView;
    public LiveTabAdapter pagerAdapter;
    public LiveCommentTabFragment liveCommentTabFragment;
    // 投票的 Dialog 浮层
    public H5VoteDetailDialog h5VoteDetailDialog;
    // 多视频浮层
    public MultiVideoDialog multiVideoDialog;
    public LiveStreamOverLookDialog liveStreamOverLookDialog;
    // 是否正在显示评论的option选项
    public boolean isOptionCommentShow;
    // 自动收起评论option选项
    public Runnable autoHideOptionCommentRunnable;

    /**
     * This is the key used with MutexManager to fetch overlay mutex strategies for this page.
     */
    public int mutexId;
    public JoinLotteryView joinLotteryView;
    public RedPacketRainView redPacketRainView;

    // endregion

    private LiveH5TabFragment getH5TabFragment(int index) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 135);
        if (iPatchRedirector != null) {
            return (LiveH5TabFragment) iPatchRedirector.redirect((short) 135, this, index);
        }
        LiveH5TabFragment liveH5TabFragment = null;
        if (this.pagerAdapter == null) {
            return null;
        }
        // An index outside 0 to count minus 1 gives null, and so does a tab at that index that is
        // not an H5 tab.
        if (this.pagerAdapter.getCount() > index && index >= 0) {
            Fragment item = this.pagerAdapter.getItem(index);
            if (item instanceof LiveH5TabFragment) {
                liveH5TabFragment = (LiveH5TabFragment) item;
            }
            return liveH5TabFragment;
        }
        return null;
    }

    private LiveHighlightsTabFragment getHLTabFragment(int index) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 137);
        if (iPatchRedirector != null) {
            return (LiveHighlightsTabFragment) iPatchRedirector.redirect((short) 137, this, index);
        }
        // This uses the same bounds and type rule as getH5TabFragment, for highlight tabs.
        if (this.pagerAdapter != null && this.pagerAdapter.getCount() > index && index >= 0) {
            Fragment item = this.pagerAdapter.getItem(index);
            if (item instanceof LiveHighlightsTabFragment) {
                return (LiveHighlightsTabFragment) item;
            }
            return null;
        }
        return null;
    }

    /**
     * The view is created on first use, so callers need not call the initializer first.
     */
    private JoinLotteryView getJoinLotteryViewSafely() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 76);
        if (iPatchRedirector != null) {
            return (JoinLotteryView) iPatchRedirector.redirect((short) 76, this);
        }
        if (this.joinLotteryView == null) {
            initJoinLotteryView();
        }
        return this.joinLotteryView;
    }

    private PlayerContext getPlayerContext() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 172);
        if (iPatchRedirector != null) {
            return (PlayerContext) iPatchRedirector.redirect((short) 172, this);
        }
        // Returns null before the player manager exists.
        if (this.livePlayerMgr == null) {
            return null;
        }
        return this.livePlayerMgr.getPlayerContext();
    }

    private MutexStrategy getProductMutexStrategy() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 46);
        if (iPatchRedirector != null) {
            return (MutexStrategy) iPatchRedirector.redirect((short) 46, this);
        }
        // The strategy is looked up by this fragment's mutexId together with the PRODUCT type.
        return MutexManager.getStrategy(this.mutexId, MutexType.PRODUCT);
    }

    private ProductView getProductView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 77);
        if (iPatchRedirector != null) {
            return (ProductView) iPatchRedirector.redirect((short) 77, this);
        }
        // The view is created lazily on first request.
        if (this.productView == null) {
            initProductView();
        }
        return this.productView;
    }

    private RedPacketRainView getRedPacketRainView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 78);
        if (iPatchRedirector != null) {
            return (RedPacketRainView) iPatchRedirector.redirect((short) 78, this);
        }
        // The view is created lazily on first request.
        if (this.redPacketRainView == null) {
            initRedPacketRainView();
        }
        return this.redPacketRainView;
    }

    private String getTopBgImgUrl() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 27);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 27, this);
        }
        if (this.liveDetailResponse == null) {
            return "";
        }
        // When liveStatus is 1, the result is an empty string, as it is before any response has
        // arrived.
        if (this.liveDetailResponse.liveStatus != 1) {
            return this.liveDetailResponse.topBgImgUrl;
        }
        return "";
    }

    // 每个 pid 只自动展示一次评论option面板，5 秒后自动收起
    private void handleAutoShowOptionComment() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 62);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 62, this);
        } else {
            // The pid is recorded only after the panel has really been shown. A pid that is
            // already recorded, or a panel that is already open, stops any second automatic show.
            if (this.liveCommentTabFragment == null || this.isOptionCommentShow || LiveCommentOption.getInstance().getOption(this.bundleBean.pid)) {
                return;
            }
            this.isOptionCommentShow = this.liveCommentTabFragment.showOptionCommentPanel(true);
            if (this.isOptionCommentShow && this.bottomView != null) {
                this.bottomView.setCommentWordAlpha(true);
                // The panel is hidden by autoHideOptionCommentRunnable after 5000 ms. This and the
                // pid record happen only when bottomView exists.
                HandlerUtils.postDelayed(this.autoHideOptionCommentRunnable, 5000L);
                LiveCommentOption.getInstance().setOption(this.bundleBean.pid, true);
            }
        }
    }

    private void handleSeekPos(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 116);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 116, this, str);
        } else if (this.curLiveVideoInfo != null && this.livePlayerMgr.getPlayerContext() != null && (!TextUtils.isEmpty(this.bundleBean.seeback_timestamp) || !TextUtils.isEmpty(this.bundleBean.sid_seeback_timestamp))) {
            String str2 = null;
            // seeback_timestamp always wins. sid_seeback_timestamp is used only when the given sid
            // matches bundleBean.sid.
            if (!TextUtils.isEmpty(this.bundleBean.seeback_timestamp)) {
                str2 = this.bundleBean.seeback_timestamp;
            } else if (TextUtils.equals(this.bundleBean.sid, str)) {
                str2 = this.bundleBean.sid_seeback_timestamp;
            }
            // The timestamp is in seconds and is scaled to milliseconds, so "15" becomes 15000.
            // Empty or unparsable text gives 0, which leaves the progress bar and seek positions
            // untouched.
            long parseLongOrDefault = NumberParser.parseLongOrDefault(str2, 0L) * 1000;
            if (parseLongOrDefault > 0) {
                this.livePlayerMgr.getPlayerContext().setLiveProgressBarStatus(true);
                this.curLiveVideoInfo.setLiveProgressBarStatus(true);
                this.curLiveVideoInfo.setRelSeekBackPos(parseLongOrDefault);
                this.curLiveVideoInfo.setSeekBackPos(parseLongOrDefault);
            }
        }
    }

    private boolean hasLiveNotice() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 36);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 36, this)).booleanValue();
        }
        // A null or empty notice counts as no notice.
        return !TextUtils.isEmpty(this.noticeText);
    }

    private boolean hasShiftInfo(String str, long j) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 159);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 159, new Object[]{this, str, Long.valueOf(j)})).booleanValue();
        }
        if (this.livePlayerMgr != null && this.livePlayerMgr.getPlayerContext() != null && this.livePlayerMgr.getPlayerContext().getVideoInfo() != null && this.livePlayerMgr.getPlayerContext().getVideoInfo().getShiftPointInfo() != null) {
            LiveShiftPointInfo liveShiftPointInfo = (LiveShiftPointInfo) this.livePlayerMgr.getPlayerContext().getVideoInfo().getShiftPointInfo().get(str);
            // Both bounds are inclusive. With startTime 100 and endTime 200, a time of 100 or 200
            // is inside the range and 201 is not. An entry with shiftFlag false never counts.
            if (liveShiftPointInfo != null && liveShiftPointInfo.shiftFlag && j >= liveShiftPointInfo.startTime && j <= liveShiftPointInfo.endTime) {
                return true;
            }
            return false;
        }
        return false;
    }

    private void hideCommentDialog() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 177);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 177, this);
            return;
        }
        // Nothing is done while the activity is missing or finishing, or while the dialog is not
        // showing.
        if (getActivity_2() != null && !getActivity_2().isFinishing() && this.publishLiveCommentDialog != null && this.publishLiveCommentDialog.isShowing()) {
            this.publishLiveCommentDialog.dismiss();
        }
    }

    private void hideCommentDialogImmediately() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 179);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 179, this);
            return;
        }
        // This also closes the soft keyboard, unlike hideCommentDialog, and does not check
        // isShowing first.
        if (getActivity_2() != null && !getActivity_2().isFinishing() && this.publishLiveCommentDialog != null) {
            this.publishLiveCommentDialog.dismissImmediately();
            KeyboardUtil.hideSoftInput(getActivity_2());
        }
    }

    private void hideLiveStreamOverLookDialogImmediately() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 87);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 87, this);
            return;
        }
        // Exceptions from the dismiss are discarded, so callers see no failure.
        try {
            if (this.liveStreamOverLookDialog != null && this.liveStreamOverLookDialog.isShowing()) {
                this.liveStreamOverLookDialog.dismissImmediately();
            }
        } catch (Exception unused) {
        }
    }

    private void hideMoreVideoDialog() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 180);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 180, this);
        } else if (isMoreLiveDialogShowing()) {
            this.multiVideoDialog.dismiss();
        }
    }

    private void hideProductView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 64);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 64, this);
        } else if (this.productView != null && this.productView.isShowing()) {
            this.productView.hide();
        }
    }

    private void hideRedPacketRainView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 65);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 65, this);
        } else if (this.redPacketRainView != null && this.redPacketRainView.isShowing()) {
            this.redPacketRainView.hide();
        }
    }

    private void hideSharePosterView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 60);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 60, this);
        } else if (this.subscribeShareView == null) {
        } else {
            this.subscribeShareView.hide();
        }
    }

    final void hideVoteDialog() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 178);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 178, this);
        } else if (this.h5VoteDetailDialog != null && !this.h5VoteDetailDialog.isHidden() && getFragmentManager() != null) {
            try {
                // This dismisses even after state has been saved, where a plain dismiss would
                // throw. Any remaining exception is only printed.
                this.h5VoteDetailDialog.dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    final void hostViewVisibility(boolean z) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5862, (short) 45);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 45, this, z);
        } else if (z) {
            this.hostTopView.setVisibility(0);
        } else {
            this.hostTopView.setVisibility(8);
        }
    }
}
