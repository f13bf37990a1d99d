package com.tencent.videolite.android.business.videodetail.tab.ui;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.QQLiveDebug;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingDialog;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.PlayerContainerView;
import com.tencent.videolite.android.business.videodetail.VideoDetailFragment;
import com.tencent.videolite.android.business.videodetail.ad.DetailAdView;
import com.tencent.videolite.android.business.videodetail.comment.ui.DetailCommentView;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataObserver;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsSpotLightListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsVideoMixTopPicListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsVideoTopPicListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.TVVideoEpisodeListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.TopTabTopPicHorizonListModel;
import com.tencent.videolite.android.business.videodetail.feed.option.BaseVideoListModel;
import com.tencent.videolite.android.business.videodetail.followguide.FloatOutsideView;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CommentIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsVideoTopPicListItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVDetailsVideoSquareListItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsRequest;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsResponse;
import com.tencent.videolite.android.datamodel.model.WatchRecord;
import com.tencent.videolite.android.feedplayerapi.widget.PortraitBoxView;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.AppConfig;
import app.http.task.ResponseData;
import app.player.videoinfo.ActionUrlHelper;
import app.pagelist.state.DataParser;
import app.feed.model.SimpleItem;
import app.videodetail.holder.VideoListEvent;
import app.route2.ActionUtils;
import n.z.h0.a.watchrecord.WatchRecordManager;
import app.watchrecord.WatchRecordFactory;
import app.ui.util.DeviceUtils;
import app.videodetail.model.CidVidProvider;
import app.videodetail.recycler.RecyclerRefreshListener;
import refresh.ui.api.RequestBuilder;

/**
 * Base fragment for the detail feed. It builds VideoDetailsRequest, parses its response into the
 * list, and routes video clicks.
 */
public class DetailFeedBaseFragment extends CommonFragment implements CidVidProvider, RecyclerRefreshListener, VideoDetailDataObserver.DataObserverListener, VideoDetailDataObserver.VideoUpdateListener, CoCreationIcc {
    public RefreshManager mRefreshManager;
    public VideoDetailDataCenter mVideoDetailDataCenter;
    public Fragment host;
    public CommonEmptyView emptyInclude;
    public LoadingFlashView loadingInclude;
    public SwipeToLoadLayout swipeToLoadLayout;
    public ImpressionRecyclerView swipeTarget;
    public DetailAdView detailAdView;
    public ViewGroup followFloatContainer;
    public PortraitBoxView boxView;
    public PlayerContainerView playerContainer;
    public String refreshContext;
    public String pageContext;
    public DetailCommentView commentView;
    public View commentShade;
    public FloatOutsideView followGuideParentView;
    public String dataKey;
    public VideoDetailsRequest mVideoDetailsRequest;
    public List feedList;
    public boolean isFloatFragment;
    public int requestMode;
    public VideoDetailsResponse detailResponse;
    public LikeItem likeItemFromResponse;
    public ShareItem shareItemFromResponse;
    public LoadingDialog loadingDialog;
    public View rootView;
    public View view;
    public Map<String, String> mExpansionMap;
    public Map<String, String> playerReportMap;
    /**
     * lastPos is the list index and lastSubPos the index inside that item's video list; -1 means
     * none is recorded.
     */
    public int lastPos;
    public int lastSubPos;

    private void createRequest(int mode) {
        // Hot-fix hook: an installed patch may take over this method.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 114);
        if (redirector != null) {
            redirector.redirect((short) 114, this, mode);
            return;
        }
        // Each mode sends at most one paging context: 1001 only refreshContext, 1002 only
        // pageContext, and any other mode sends both empty.
        if (mode == 1001) {
            this.mVideoDetailsRequest.refreshContext = this.refreshContext;
            this.mVideoDetailsRequest.pageContext = "";
        } else if (mode == 1002) {
            this.mVideoDetailsRequest.refreshContext = "";
            this.mVideoDetailsRequest.pageContext = this.pageContext;
        } else {
            this.mVideoDetailsRequest.refreshContext = "";
            this.mVideoDetailsRequest.pageContext = "";
        }
        this.mVideoDetailsRequest.vid = this.mVideoDetailDataCenter.getCurrentVid();
        this.mVideoDetailsRequest.cid = this.mVideoDetailDataCenter.getCurrentCid();
        this.mVideoDetailsRequest.lid = this.mVideoDetailDataCenter.getCurrentLid();
        this.mVideoDetailsRequest.dataKey = this.dataKey;
        // historyVid comes from the watch record keyed by the current lid, cid and vid, and is
        // empty when no record exists.
        WatchRecord watchRecord = (WatchRecord) WatchRecordManager.getManager().getRecord(WatchRecordFactory.buildCidFirstKey(this.mVideoDetailDataCenter.getCurrentLid(), this.mVideoDetailDataCenter.getCurrentCid(), this.mVideoDetailDataCenter.getCurrentVid(), ""));
        if (watchRecord != null) {
            this.mVideoDetailsRequest.historyVid = watchRecord.getWatchRecordV1().vid;
        } else {
            this.mVideoDetailsRequest.historyVid = "";
        }
        // The session id is the current millis, with "_" and the Android id appended when that id
        // is non-empty, e.g. 1000 with id "ab" gives "1000_ab" and with no id gives "1000".
        String str = "" + System.currentTimeMillis();
        if (!TextUtils.isEmpty(DeviceUtils.getAndroidId())) {
            str = str + "_" + DeviceUtils.getAndroidId();
        }
        this.mVideoDetailsRequest.sessionId = str;
        this.mVideoDetailsRequest.serverFrom = this.mVideoDetailDataCenter.getServerFrom();
        // This stores the map reference, so later changes to mExpansionMap show up in the request.
        this.mVideoDetailsRequest.expansionMap = this.mExpansionMap;
    }

    private void dismissLoadingDialogIfNeed(final int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 95);
        if (redirector != null) {
            redirector.redirect((short) 95, this, mode);
            return;
        }
        HandlerUtils.post(new Runnable() {
            {
                // This initializer runs the patch hook without returning, so a patch can observe
                // construction but cannot skip it; run() below has its own hook.
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(5748, (short) 1);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 1, this, DetailFeedBaseFragment.this, mode);
                }
            }

            @Override
            public void run() {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(5748, (short) 2);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 2, this);
                    return;
                }
                // Only mode 1004 closes the dialog. The activity checks matter because dismissing
                // a dialog whose window belongs to a finishing or destroyed activity can throw.
                if (mode == 1004 && DetailFeedBaseFragment.this.loadingDialog != null && DetailFeedBaseFragment.this.loadingDialog.isShowing() && DetailFeedBaseFragment.this.getActivity() != null && !DetailFeedBaseFragment.this.getActivity().isFinishing() && !DetailFeedBaseFragment.this.getActivity().isDestroyed()) {
                    DetailFeedBaseFragment.this.loadingDialog.dismiss();
                }
            }
        });
    }

    private boolean doParseForNetWork(int code, Object responseData, List list, DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int requestMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 90);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 90, this, Integer.valueOf(code), responseData, list, parseResult, requestBuilder, Integer.valueOf(requestMode));
        }
        // The end time is stamped before any check, so it is recorded even when the response is
        // rejected or empty.
        this.playerReportMap.put("detail_request_end", "" + SystemClock.elapsedRealtime());
        dismissLoadingDialogIfNeed(requestMode);
        // A non-null result means the response was handled here and its value is returned as is;
        // null means continue parsing.
        Boolean response = getResponse(code, (ResponseData) responseData, parseResult);
        if (response != null) {
            return response.booleanValue();
        }
        // This reads this.detailResponse, including paging, so it must be set and carry paging
        // once getResponse returns null.
        getDataFromResponse(requestMode);
        this.requestMode = requestMode;
        // Load-more is enabled only when hasNextPage is exactly 1; any other value turns it off.
        this.mRefreshManager.setLoadMoreEnabled2(this.detailResponse.paging.hasNextPage == 1);
        Boolean handleEmptyData = handleEmptyDataIfNeed(parseResult, requestMode);
        if (handleEmptyData != null) {
            return handleEmptyData.booleanValue();
        }
        handleResponseData(list);
        // Checked after handleResponseData, so it sees the list as that call leaves it.
        Boolean handleEmptyDataIfList = handleDataIfEmptyList(list, parseResult, requestMode);
        if (handleEmptyDataIfList != null) {
            return handleEmptyDataIfList.booleanValue();
        }
        setDataToDataCenter();
        updateLoadingMoreModel();
        updateVideoBundle();
        // feedList and success are set only when every earlier check has passed; any early return
        // leaves the previous feedList in place.
        this.feedList = list;
        parseResult.success = true;
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(5746, (short) 1);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 1, this, DetailFeedBaseFragment.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(5746, (short) 2);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 2, this);
                    return;
                }
                // This work is deferred through HandlerUtils.post, so the fields are null-checked
                // again when it runs rather than trusted from the parse.
                DetailFeedBaseFragment.this.scrollTopIfNeedInPost();
                if (DetailFeedBaseFragment.this.commentView != null && DetailFeedBaseFragment.this.detailResponse != null && DetailFeedBaseFragment.this.mVideoDetailDataCenter != null) {
                    DetailFeedBaseFragment.this.commentView.reportCommentBarExposure(DetailFeedBaseFragment.this.detailResponse.videoData, DetailFeedBaseFragment.this.mVideoDetailDataCenter.getCurrentVid());
                }
            }
        });
        scrollTopIfNeed(requestMode);
        return true;
    }

    private boolean executeVideoDataClickAction(VideoListEvent videoListEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 71);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 71, this, videoListEvent);
        }
        // Clicking the item already recorded at this index and position does nothing and reports
        // false.
        if (videoListEvent.index == this.lastPos && videoListEvent.position == this.lastSubPos) {
            return false;
        }
        VideoData videoData = videoListEvent.video;
        if (videoData == null) {
            return false;
        }
        DecorPoster decorPoster = videoData.poster;
        if (decorPoster == null) {
            return false;
        }
        PosterInfo posterInfo = decorPoster.poster;
        if (posterInfo == null) {
            return false;
        }
        Action action = posterInfo.action;
        if (action == null) {
            return false;
        }
        Action appendPlayKey = ActionUrlHelper.appendPlayKey(action, videoListEvent.listModel.getDataKey());
        if (appendPlayKey != null && !Utils.isEmpty(appendPlayKey.url)) {
            // A float fragment swaps the video in place, does not record the position, and still
            // returns false.
            if (this.isFloatFragment) {
                refreshCurrentVideo(parseVideoDetailBundleBean(appendPlayKey.url));
                return false;
            }
            // The position is recorded before dispatch so a repeat click on the same item is
            // caught by the check above.
            updateLastPos(videoListEvent.index, videoListEvent.position);
            ActionUtils.dispatchAction(getActivity(), appendPlayKey);
            return true;
        } else if (!QQLiveDebug.isDebug()) {
            return false;
        } else {
            updateLastPos(videoListEvent.index, videoListEvent.position);
            ActionUtils.dispatchAction(getActivity(), appendPlayKey);
            return true;
        }
    }

    private void expandVideoModelListDialog(BaseVideoListModel baseVideoListModel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 58);
        if (redirector != null) {
            redirector.redirect((short) 58, this, baseVideoListModel);
            return;
        }
        // Models of any other type are ignored, so the expand click has no effect.
        if (baseVideoListModel instanceof DetailsVideoTopPicListModel) {
            onClickVideoLeftPicListExpend((DetailsVideoTopPicListModel) baseVideoListModel);
        } else if (baseVideoListModel instanceof DetailsSpotLightListModel) {
            onClickSpotLightListExpend((DetailsSpotLightListModel) baseVideoListModel);
        } else if (baseVideoListModel instanceof TVVideoEpisodeListModel) {
            onClickVideoEpisodeExpend((TVVideoEpisodeListModel) baseVideoListModel);
        } else if (baseVideoListModel instanceof DetailsVideoMixTopPicListModel) {
            onClickVideoLeftPicMixEpisodeListExpend((DetailsVideoMixTopPicListModel) baseVideoListModel);
        } else if (baseVideoListModel instanceof TopTabTopPicHorizonListModel) {
            onClickTopTabHorizonListExpend((TopTabTopPicHorizonListModel) baseVideoListModel);
        }
    }

    private void findCurrentHighlightPos(int pos, SimpleItem simpleItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 69);
        if (redirector != null) {
            redirector.redirect((short) 69, this, pos, simpleItem);
            return;
        }
        int topPicIndex;
        // The search runs only while no position is recorded; -1 in either field marks it unset.
        if (this.lastPos == -1 || this.lastSubPos == -1) {
            // View type 36 is read as a TVVideoEpisodeListModel and view type 37 as a
            // DetailsVideoTopPicListModel, so a mismatched model throws ClassCastException.
            if (simpleItem.getViewType() == 36) {
                Iterator<VideoData> it = ((ONATVDetailsVideoSquareListItem) ((TVVideoEpisodeListModel) simpleItem.getModel()).mOriginData).videoList.iterator();
                int episodeIndex = 0;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next().vid.equals(this.mVideoDetailDataCenter.getCurrentVid())) {
                        this.lastPos = pos;
                        this.lastSubPos = episodeIndex;
                        break;
                    } else {
                        episodeIndex++;
                    }
                }
            }
            if (simpleItem.getViewType() == 37) {
                Iterator<VideoData> it2 = ((ONADetailsVideoTopPicListItem) ((DetailsVideoTopPicListModel) simpleItem.getModel()).mOriginData).videoList.iterator();
                for (topPicIndex = 0; it2.hasNext(); topPicIndex++) {
                    if (it2.next().vid.equals(this.mVideoDetailDataCenter.getCurrentVid())) {
                        this.lastPos = pos;
                        this.lastSubPos = topPicIndex;
                        return;
                    }
                }
            }
        }
    }

    private void findViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 27);
        if (redirector != null) {
            redirector.redirect((short) 27, this);
            return;
        }
        // this.view must be inflated before this runs; every lookup below depends on it.
        this.swipeToLoadLayout = (SwipeToLoadLayout) this.view.findViewById(R.id.swipe_to_load_layout);
        this.swipeTarget = (ImpressionRecyclerView) this.view.findViewById(R.id.swipe_target);
        this.emptyInclude = (CommonEmptyView) this.view.findViewById(R.id.empty_include);
        this.loadingInclude = (LoadingFlashView) this.view.findViewById(R.id.loading_include);
        this.followFloatContainer = (ViewGroup) this.view.findViewById(R.id.follow_float_container);
        this.commentView = (DetailCommentView) this.view.findViewById(R.id.comment);
        this.commentShade = this.view.findViewById(R.id.comment_shade);
        this.followGuideParentView = (FloatOutsideView) this.view.findViewById(R.id.follow_guide_parent);
        // rootView is replaced only when the host is a VideoDetailFragment; otherwise it must
        // already be set, or line 333 throws.
        if (this.host instanceof VideoDetailFragment) {
            this.rootView = ((VideoDetailFragment) this.host).getRootView();
        }
        this.playerContainer = (PlayerContainerView) this.rootView.findViewById(R.id.player_container_view);
        this.boxView = (PortraitBoxView) this.rootView.findViewById(R.id.portrait_view);
    }

    private String getAdId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 49);
        if (redirector != null) {
            return (String) redirector.redirect((short) 49, this);
        }
        DetailAdView detailAdView2 = this.detailAdView;
        // Returns an empty string when either the ad view or the data center is missing.
        return (detailAdView2 == null || this.mVideoDetailDataCenter == null) ? "" : detailAdView2.getAdUrl(this.mVideoDetailDataCenter.getCurrentVideoDataByVid());
    }

    private void getCommentInfoFromCurrentVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 130);
        if (redirector != null) {
            redirector.redirect((short) 130, this);
            return;
        }
        if (this.mVideoDetailDataCenter != null) {
            // Any open comment or co-creation dialog is closed before the comment bar is rebuilt
            // for the current video.
            hideVideoCommentAndCoCreationDialog();
            VideoData currentVideoDataByVid = this.mVideoDetailDataCenter.getCurrentVideoDataByVid();
            if (currentVideoDataByVid != null) {
                setCommentView(currentVideoDataByVid.commentIconInfo, false);
            }
        }
    }

    private boolean getCommentSwitch(CommentIconInfo commentIconInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 89);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 89, this, commentIconInfo);
        }
        // Comments show only when the feature is on and the icon info names a non-empty targetId.
        return AppConfig.getFeatureConfig().isCommentEnabled() && commentIconInfo != null && !TextUtils.isEmpty(commentIconInfo.targetId);
    }

    private void getDataFromResponse(int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 98);
        if (redirector != null) {
            redirector.redirect((short) 98, this, mode);
            return;
        }
        VideoDetailsResponse videoDetailsResponse = this.detailResponse;
        // dataKey is refreshed for every mode; the paging contexts are copied only for modes 1001
        // to 1004.
        this.dataKey = videoDetailsResponse.dataKey;
        if (mode == 1001) {
            Paging paging = videoDetailsResponse.paging;
            this.refreshContext = paging.refreshContext;
            this.pageContext = paging.pageContext;
            // Only mode 1001 updates the comment view here, passing true;
            // getCommentInfoFromCurrentVideo passes false.
            setCommentView(videoDetailsResponse.videoData.commentIconInfo, true);
        } else if (mode == 1002) {
            Paging paging2 = videoDetailsResponse.paging;
            this.refreshContext = paging2.refreshContext;
            this.pageContext = paging2.pageContext;
        } else if (mode == 1003 || mode == 1004) {
            VideoDetailsResponse videoDetailsResponse2 = this.detailResponse;
            Paging paging3 = videoDetailsResponse2.paging;
            this.refreshContext = paging3.refreshContext;
            this.pageContext = paging3.pageContext;
            VideoData videoData = videoDetailsResponse2.videoData;
            this.shareItemFromResponse = videoData.shareItem;
            this.likeItemFromResponse = videoData.likeItem;
            // Modes 1003 and 1004 also take share, like and switch data, so videoData must be
            // present for them.
            getSwitchFromDetailResponse(videoDetailsResponse2);
            setLongVideoPage(isLongVideoDetailPage());
        }
        // Runs for every mode, including ones that matched no branch above.
        onTabListChanged(mode);
    }

    private FavoriteItem getFavoriteItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 39);
        if (redirector != null) {
            return (FavoriteItem) redirector.redirect((short) 39, this);
        }
        VideoDetailDataCenter videoDetailDataCenter = this.mVideoDetailDataCenter;
        if (videoDetailDataCenter != null) {
            VideoData currentVideoDataByVid = videoDetailDataCenter.getCurrentVideoDataByVid();
            // The favorite from the vid lookup wins. Otherwise the current video data is used, and
            // its favoriteItem may itself be null.
            if (currentVideoDataByVid != null && currentVideoDataByVid.favoriteItem != null) {
                return currentVideoDataByVid.favoriteItem;
            }
            if (this.mVideoDetailDataCenter.getCurrentVideoData() != null) {
                return this.mVideoDetailDataCenter.getCurrentVideoData().favoriteItem;
            }
        }
        // Also reached when there is no data center.
        return null;
    }
}
