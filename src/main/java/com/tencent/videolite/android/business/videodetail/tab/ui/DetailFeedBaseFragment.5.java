package com.tencent.videolite.android.business.videodetail.tab.ui;
import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.text.TextUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingDialog;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.videodetail.ad.DetailAdView;
import com.tencent.videolite.android.business.videodetail.comment.ui.DetailCommentView;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataObserver;
import com.tencent.videolite.android.business.videodetail.feed.item.TVDetailsCoverListItemModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsIntroductionModel;
import com.tencent.videolite.android.business.videodetail.feed.option.BaseVideoListModel;
import com.tencent.videolite.android.business.videodetail.play.DetailPlaySchedule;
import com.tencent.videolite.android.business.videodetail.play.PlayMgr;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.common.dlna.CastPageObserver;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsResponse;
import com.tencent.videolite.android.datamodel.model.VideoDetailBundleBean;

import java.util.ArrayList;
import java.util.Map;

import app.account.AccountManager;
import app.config.flags.KvConfig;
import app.videodetail.item.ItemCallback;
import app.videodetail.model.CidVidProvider;
import app.videodetail.model.PagedVideoList;
import app.videodetail.recycler.RecyclerRefreshListener;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import app.feed.model.ItemFilter;
import app.feed.model.SimpleItem;
import login.callback.LoginResultCallback;
import app.model.comment.CommentDetail;
import app.net.util.NetworkUtil;

/**
 * Feed fragment for the video detail page. Every method first asks PatchRedirectCenter for a
 * redirector keyed by class id and method index. When one is returned, it runs in place of the
 * method body, and the body below it is skipped.
 */
public class DetailFeedBaseFragment extends CommonFragment implements CidVidProvider,
        RecyclerRefreshListener, VideoDetailDataObserver.DataObserverListener,
        VideoDetailDataObserver.VideoUpdateListener, CoCreationIcc {

    public Context mContext;

    public VideoDetailBundleBean mVideoDetailBundleBean;

    public LinearLayoutManager linearLayoutManager;

    public LoadingDialog loadingDialog;

    public ImpressionRecyclerView swipeTarget;

    public RefreshManager mRefreshManager;
    public VideoDetailDataCenter mVideoDetailDataCenter;
    public DetailPlaySchedule mDetailPlaySchedule;

    public int requestMode;

    public VideoDetailsResponse detailResponse;

    public boolean isLandscape4UserRequest;

    public boolean hasWatchFullAd;

    public DetailAdView detailAdView;

    public int playerHeight;

    public Map<String, String> playerReportMap;

    public boolean isFloatFragment;

    public boolean isRefreshMoreSuccess;

    public DetailCommentView commentView;

    public DetailCommentView.DetailCommentListener detailCommentListener;

    public int coverListType;

    public CommentDetail publishVideoReplyCommentBean;

    private void initWelsaRenView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 8);
        if(redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        initWelsaRenOperateView();
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 28);
        if(redirector != null) {
            redirector.redirect((short) 28, this);
            return;
        }
        linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {

            // Any Throwable raised while scrolling is swallowed. Returning 0 reports that no
            // distance was scrolled, so the list stays where it is instead of crashing.
            @Override
            public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler,
                    RecyclerView.State state) {
                // Ignore errors thrown while scrolling
                try {
                    return super.scrollVerticallyBy(dy, recycler, state);
                } catch (Throwable ignored) {
                    return 0;
                }
            }
        };

        swipeTarget.setLayoutManager(linearLayoutManager);
        // Setting any click listener, even null, makes the view clickable. Taps on the comment
        // area are then consumed there rather than reaching views below it.
        commentView.setOnClickListener(null);
        commentView.setDetailCommentListener(detailCommentListener);
        loadingDialog = new LoadingDialog(getContext());
        // The loading dialog can be dismissed by touching outside it.
        loadingDialog.setCanceledOnTouchOutside(true);
    }

    private void installDetailPlayListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 18);
        if(redirector != null) {
            redirector.redirect((short) 18, this);
            return;
        }
        // Hide-mode changes from the player controller are forwarded to onPlayerHideModeChange.
        mDetailPlaySchedule.getPlayerController().setHideModeListener(new PlayMgr.HideModeListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5756, (short) 1);
                if(redirector != null) {
                    redirector.redirect((short) 1, this, DetailFeedBaseFragment.this);
                }
            }

            @Override
            public void onHideModeChange(boolean hideMode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5756, (short) 2);
                if(redirector != null) {
                    redirector.redirect((short) 2, this, hideMode);
                    return;
                }
                onPlayerHideModeChange(hideMode);
            }
        });
        // These schedule callbacks do nothing on start, end, error or next video.
        mDetailPlaySchedule.setScheduleCallback(new DetailPlaySchedule.ScheduleCallback() {
            @Override
            public void onStartPlay() {
            }

            @Override
            public void onPlayEnd(String vid) {
            }

            @Override
            public void onPlayError(String msg) {
            }

            @Override
            public void onNextVideo(String vid, String cid) {
            }
        });
    }

    private boolean isActiveActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 59);
        if(redirector != null) {
            return (Boolean) redirector.redirect((short) 59, this);
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return false;
        }
        // The activity counts as active only while it exists, is not finishing and the refresh
        // manager already has an adapter. mRefreshManager must be non-null here.
        return mRefreshManager.getContentProxy().getAdapter() != null;
    }

    private boolean isActiveFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 60);
        if(redirector != null) {
            return (Boolean) redirector.redirect((short) 60, this);
        }
        // Added, attached and not being removed. A fragment in the middle of removal is treated as
        // inactive.
        return isAdded() && !isDetached() && !isRemoving();
    }

    private boolean isAdOn() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 47);
        if(redirector != null) {
            return (Boolean) redirector.redirect((short) 47, this);
        }
        // False when the data center or the current video data is missing, so callers need no null
        // checks of their own.
        return mVideoDetailDataCenter != null && mVideoDetailDataCenter.getCurrentVideoDataByVid() != null && mVideoDetailDataCenter.getCurrentVideoDataByVid().isAdOn;
    }

    private boolean isCanForward(ForwardItem forwardItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 104);
        if(redirector != null) {
            return (Boolean) redirector.redirect((short) 104, this, forwardItem);
        }
        // A null forward item cannot be forwarded. A non-null one can be forwarded only when its
        // isShow flag is set.
        return forwardItem != null && forwardItem.isShow;
    }

    private boolean isInCastPage(boolean userClick) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 14);
        if(redirector != null) {
            return (Boolean) redirector.redirect((short) 14, this, userClick);
        }
        // When offline on a page restored from cache, the DLNA check is skipped and the page is
        // never treated as a cast page.
        if (!NetworkUtil.isNetworkReady() && mVideoDetailBundleBean.fromCache) {
            return false;
        }
        boolean isInPage = false;
        if (getActivity() != null) {
            DlnaController.PageJumpInfo pageJumpInfo =
                    new DlnaController.PageJumpInfo(
                            (isFloatFragment ? 3 : 1),
                            getActivity().getClass(), mVideoDetailBundleBean);
            DlnaController dlnaController = ServiceRegistry.getInstance(DlnaController.class);
            // When the controller allows the jump, cast mode resumes and the cast page refreshes
            // with the current player context. The return value reflects only whether the jump was
            // allowed, not whether that resume happened.
            isInPage = dlnaController.isJumpAllowed(pageJumpInfo);
            if (isInPage) {
                if (mDetailPlaySchedule != null) {
                    mDetailPlaySchedule.resumeCastMode(userClick);
                    if (mDetailPlaySchedule.getPlayerController() != null) {
                        CastPageObserver.getInstance().refreshCastPage(mDetailPlaySchedule.getPlayerController().getPlayerContext());
                    }

                }
            }
        }
        return isInPage;
    }

    final boolean isLandscape4UserRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 17);
        if(redirector != null) {
            return (Boolean) redirector.redirect((short) 17, this);
        }
        // True only when the user asked for landscape, the activity is alive and the current
        // configuration is actually landscape. The flag alone is not enough.
        return isLandscape4UserRequest
                && getActivity() != null
                && !getActivity().isFinishing()
                && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private boolean isRelatedItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 94);
        if(redirector != null) {
            return (Boolean) redirector.redirect((short) 94, this);
        }
        // Both the old and the new related cover list types count as related.
        return coverListType == TVDetailsCoverListItemModel.TYPE_RELATED || coverListType == TVDetailsCoverListItemModel.TYPE_NEW_RELATED;
    }

    private boolean isShowAdRequestMode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 45);
        if(redirector != null) {
            return (Boolean) redirector.redirect((short) 45, this);
        }
        return requestMode == 1003
                || requestMode == 1004;
    }

    final void loadAd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 51);
        if(redirector != null) {
            redirector.redirect((short) 51, this);
            return;
        }
        // The work is posted to the handler, so it runs later. detailAdView may already be null by
        // then, so it is checked first.
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5735, (short) 1);
                if(redirector != null) {
                    redirector.redirect((short) 1, this, DetailFeedBaseFragment.this);
                }
            }

            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5735, (short) 2);
                if(redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                if (detailAdView == null) {
                    return;
                }

                // An ad is requested only when isNeedLoadAd is false. The start time is recorded
                // in playerReportMap as a string of elapsedRealtime, a monotonic clock that sleep
                // and wall-clock changes do not affect. The ad view is sized to the player height.
                if (isNeedLoadAd(DetailFeedBaseFragment.this)) {
                    setNeedLoadAd(DetailFeedBaseFragment.this, true);
                } else {
                    setNeedLoadAd(DetailFeedBaseFragment.this, false);
                    playerReportMap.put("detail_ad_start", SystemClock.elapsedRealtime() + "");
                    UIHelper.setLayoutSize(detailAdView, -1, playerHeight);
                    detailAdView.setDetailAdListener(getDetailAdListener(DetailFeedBaseFragment.this));

                    // Without a data center the listener and size are still set, but no ad load is
                    // started.
                    if (mVideoDetailDataCenter != null) {
                        detailAdView.loadAd(mVideoDetailDataCenter.getCurrentVideoDataByVid());
                    }
                }
            }
        });
    }

    private boolean needPrecessFavoriteEvent(ArrayList<String> removeIds, DetailsIntroductionModel detailsIntroductionModel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 142);
        if(redirector != null) {
            return (Boolean) redirector.redirect((short) 142, this, removeIds, detailsIntroductionModel);
        }
        // True only when the introduction model's favorite item has a non-empty recordId that
        // appears in removeIds. An empty removeIds list gives false.
        if (detailsIntroductionModel != null && detailsIntroductionModel.favoriteItem != null && !TextUtils.isEmpty(detailsIntroductionModel.favoriteItem.recordId)) {
            if (!Utils.isEmpty(removeIds)) {
                for (String recordId : removeIds) {
                    if (TextUtils.equals(recordId, detailsIntroductionModel.favoriteItem.recordId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean needPrecessShareEvent(ShareUtils.ShareResultEvent sRE, DetailsIntroductionModel detailsIntroductionModel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 42);
        if(redirector != null) {
            return (Boolean) redirector.redirect((short) 42, this, sRE, detailsIntroductionModel);
        }
        // Matching the share result against the model's share item is left to
        // ShareUtils.isSameShareEvent. A missing model or share item gives false.
        if (detailsIntroductionModel != null && detailsIntroductionModel.shareItem != null && ShareUtils.isSameShareEvent(sRE, detailsIntroductionModel.shareItem)) {
            return true;
        }
        return false;
    }

    final boolean needShowAdView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 44);
        if(redirector != null) {
            return (Boolean) redirector.redirect((short) 44, this);
        }
        // Every condition must hold. The last one means that once a refresh-more has succeeded,
        // the ad shows only when requestMode is 1003 or 1004 and KvConfig.scratchFlag is off.
        // Before any refresh-more succeeds, that clause does not block the ad.
        return isAdOn()
                && hasAd()
                && isLongVideoDetailPage()
                && !hasWatchFullAd
                && AccountManager.getInstance() != null
                && !AccountManager.getInstance().isVip()
                && PlayerScreenStyleObserver.isNormalStyle()
                && !(isRefreshMoreSuccess && !(isShowAdRequestMode() && !KvConfig.scratchFlag));
    }

    private boolean needShowFollowGuideDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 105);
        if(redirector != null) {
            return (Boolean) redirector.redirect((short) 105, this);
        }
        // The follow guide needs the response, its video data, a follow item with follow info and
        // a non-empty dataKey. The hide flag must also be off. Any gap yields false.
        if (detailResponse == null || detailResponse.videoData == null || detailResponse.videoData.detailFollowItemHide || detailResponse.videoData.detailFollowItem == null || detailResponse.videoData.detailFollowItem.followInfo == null
                || TextUtils.isEmpty(detailResponse.videoData.detailFollowItem.followInfo.dataKey)) {
            return false;
        }
        return true;
    }

    private void notifyModelVideoDataListChange(PagedVideoList pagedVideoList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 132);
        if(redirector != null) {
            redirector.redirect((short) 132, this, pagedVideoList);
            return;
        }
        mRefreshManager.getDataSource().addFilter(new ItemFilter() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5751, (short) 1);
                if(redirector != null) {
                    redirector.redirect((short) 1, this, DetailFeedBaseFragment.this, pagedVideoList);
                }
            }

            @Override
            public boolean accept(SimpleItem item) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5751, (short) 2);
                if(redirector != null) {
                    return (Boolean) redirector.redirect((short) 2, this, item);
                }
                // An item qualifies if it implements ItemCallback or its position is not -1. It
                // also needs a BaseVideoListModel whose data keys include the list's name. A
                // matching item receives the selected list, and the filter accepts it.
                if (item instanceof ItemCallback || item.getPos() != -1) {
                    Object model = item.getModel();
                    if (model instanceof BaseVideoListModel && ((BaseVideoListModel) model).isContainDataKey(pagedVideoList.name)) {
                        ((ItemCallback) item).onItemSelected(pagedVideoList);
                        return true;
                    }
                }

                return false;
            }
        });
    }

    private void notifySwipeTargetItemChanged(final int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 40);
        if(redirector != null) {
            redirector.redirect((short) 40, this, position);
            return;
        }
        if (swipeTarget != null) {
            // RecyclerView throws if an adapter is notified during a layout pass. In that case the
            // notification is posted to run after the current pass. Otherwise it is sent at once.
            if (swipeTarget.isComputingLayout()) {
                swipeTarget.post(new Runnable() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5733, (short) 1);
                        if(redirector != null) {
                            redirector.redirect((short) 1, this, DetailFeedBaseFragment.this, position);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5733, (short) 2);
                        if(redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        if (mRefreshManager != null) {
                            mRefreshManager.getContentProxy().getAdapter().notifyItemChanged(position);
                        }
                    }
                });
            } else if (mRefreshManager != null) {
                mRefreshManager.getContentProxy().getAdapter().notifyItemChanged(position);
            }
        }

    }

    private void onClickPublishReplyCommentExpand(CommentDetail commentDetail) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 87);
        if(redirector != null) {
            redirector.redirect((short) 87, this, commentDetail);
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A null comment, or a missing or finishing activity, is ignored without prompting for
        // login.
        if (commentDetail == null) {
            return;
        }
        // The comment is kept in a field because the login callback runs later and reads it from
        // there. A second call before login completes replaces the pending comment. Only a
        // successful login leads to the publish popup.
        publishVideoReplyCommentBean = commentDetail;
        if (!LoginServer.getInstance().isLoggedIn()) {
            LoginServer.getInstance().login(mContext, "",
                    2, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                        {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5742, (short) 1);
                            if(redirector != null) {
                                redirector.redirect((short) 1, this, DetailFeedBaseFragment.this);
                            }
                        }

                        @Override
                        public void onSuccess(LoginType loginType) {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5742, (short) 2);
                            if(redirector != null) {
                                redirector.redirect((short) 2, this, loginType);
                                return;
                            }
                            if (publishVideoReplyCommentBean != null) {
                                publishCommentPopup(publishVideoReplyCommentBean);
                            }
                        }
                    });
        } else {
            publishCommentPopup(commentDetail);
        }
    }
}
