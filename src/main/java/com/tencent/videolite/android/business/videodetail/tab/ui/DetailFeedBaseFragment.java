package com.tencent.videolite.android.business.videodetail.tab.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.tencent.videolite.android.basicapi.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingDialog;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.DetailCoverDialog;
import com.tencent.videolite.android.business.videodetail.DetailPastCoverDialog;
import com.tencent.videolite.android.business.videodetail.DetailVideoEpisodeListDialog;
import com.tencent.videolite.android.business.videodetail.PlayerContainerView;
import com.tencent.videolite.android.business.videodetail.VideoDetailCastView;
import com.tencent.videolite.android.business.videodetail.ad.DetailAdView;
import com.tencent.videolite.android.business.videodetail.comment.ui.DetailCommentView;
import com.tencent.videolite.android.business.videodetail.cp.CoCreationActorsDialog;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataObserver;
import com.tencent.videolite.android.business.videodetail.followguide.FloatOutsideView;
import com.tencent.videolite.android.business.videodetail.play.DetailPlaySchedule;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailFragment;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.comment_on.ui.PublishCommentViewFragment;
import com.tencent.videolite.android.comment_on.ui.VideoCommentDialog;
import com.tencent.videolite.android.component.player.common.ui.EditDlnaDeviceNameDialog;
import com.tencent.videolite.android.component.player.converter.VideoInfoWrapperConverter;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsRequest;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsResponse;
import com.tencent.videolite.android.datamodel.model.VideoDetailBundleBean;
import com.tencent.videolite.android.feedplayerapi.widget.PortraitBoxView;
import java.util.List;
import java.util.Map;

import app.welsaren.WelsaRenOperatePresenter;
import app.touch.PlayerListener;
import app.touch.PlaybackListener;
import app.touch.PositionListener;
import app.player.videoinfo.SpotlightDetailDialog;
import app.player.videoinfo.DetailTopTabFloatView;
import app.player.videoinfo.TopPicListDialog;
import app.player.videoinfo.MixTopPicListDialog;
import app.videodetail.model.CidVidProvider;
import app.videodetail.recycler.RecyclerRefreshListener;
import app.model.comment.CommentDetail;
import login.callback.LoginCallback;

/**
 * This class declares only public fields, so every reference starts as null, every int as 0 and
 * every boolean as false until some other code assigns it.
 */
public class DetailFeedBaseFragment extends CommonFragment
        implements CidVidProvider, RecyclerRefreshListener, VideoDetailDataObserver.DataObserverListener, VideoDetailDataObserver.VideoUpdateListener, CoCreationIcc {

    /**
     * Computed once in the static block below and shared by every subclass, because getSimpleName
     * is called on this class literal rather than on getClass(). Subclasses therefore all see
     * "DetailFeedBaseFragment".
     */
    public static final String eventName;

    static {
        eventName = DetailFeedBaseFragment.class.getSimpleName();
    }

    /**
     * The volatile flag makes a write visible to reads on other threads. A check-then-set across
     * threads is still not atomic.
     */
    public volatile boolean isFirstVisible;
    /**
     * Same visibility rule as isFirstVisible.
     */
    public volatile boolean mIsFragmentVisibility;
    public PlayerContainerView playerContainer;
    public SwipeToLoadLayout swipeToLoadLayout;
    public ImpressionRecyclerView swipeTarget;
    public LoadingFlashView loadingInclude;
    public CommonEmptyView emptyInclude;

    /**
     * Starts at 0, so any height arithmetic done before assignment works with a zero-height
     * player.
     */
    public int playerHeight;

    public boolean isFloatFragment;
    public ViewGroup followFloatContainer;
    public FloatOutsideView followGuideParentView;
    public ViewGroup mFloatViewContainer;

    public LoadingMoreModel loadingMoreModel;

    public DetailTopTabFloatView topTabLeftPicListDialog;
    public DetailCoverDialog detailCoverDialog;
    public TopPicListDialog detailVideoLeftPicListDialog;
    public MixTopPicListDialog detailVideoLeftPicMixEpisodeListDialog;
    public DetailPastCoverDialog detailPastCoverDialog;
    public DetailVideoEpisodeListDialog detailVideoEpisodeListDialog;
    public SpotlightDetailDialog detailSpotLightListDialog;

    // 是否重新加载数据
    public boolean needUpdateVideo;

    // 获取详情数据后 是否已经加载过大屏广告了
    public boolean hasWatchFullAd;

    public String objectId;
    public String dataKey;
    public VideoInfoWrapperConverter mVideoInfoWrapperConverter;
    /**
     * Starts as null, not as an empty list, so check it for null before iterating.
     */
    public List<VideoInfo> mDetailFeedVideoList;
    public int mType;

    public DetailAdView detailAdView;
    // 详情评论
    public DetailCommentView commentView;
    public View commentShade;

    public String serverFrom;

    //回传的参数
    public Map<String, String> mExpansionMap;

    public String refreshContext;

    public DetailPlaySchedule mDetailPlaySchedule;
    public VideoDetailDataCenter mVideoDetailDataCenter;

    // 播放器移入移除屏幕状态监听
    public PlayerScreenStyleObserver.PlayerScreenStyleListener playerScreenStyleListener;

    public VideoDetailsRequest mVideoDetailsRequest;
    public VideoDetailsResponse detailResponse;
    public WelsaRenOperatePresenter mWelsaRenViewHelper;
    public boolean isNeedShowToast;

    public boolean isPause;
    public String toastContent;
    public String vidToast;
    public String definitionToast;

    public LoadingDialog loadingDialog;
    public boolean hasSyncToCast;

    /**
     * The constants IS_LONG_VIDEO_TYPE, NO_LONG_VIDEO_TYPE and NO_RESPONSE are distinct int codes
     * (1, 2 and -1). Comparisons should go through these names so that the values stay in one
     * place.
     */
    public static final int IS_LONG_VIDEO_TYPE = 1;
    public static final int NO_LONG_VIDEO_TYPE = 2;
    public static final int NO_RESPONSE = -1;
    /**
     * This is a boxed Boolean, so it can be null, which is its initial value. Unboxing it into a
     * primitive boolean while it is null throws a NullPointerException, so check it for null
     * first.
     */
    public Boolean isLongVideoTypePage;

    public int coverListType;
    //是否是定向投屏页面
    public boolean isCastPage;
    public boolean needLoadAd;
    public VideoDetailBundleBean mVideoDetailBundleBean;

    public int myFavritePostion;
    public PositionListener iScrollListener;
    public PlaybackListener iPortraitScreenListener;
    public PlayerListener iPlayerStatusNotifyListener;

    public Fragment host;
    public Context mContext;

    public CommentDetail publishVideoReplyCommentBean;
    public View view;
    public View rootView;
    public DetailCommentView.DetailCommentListener detailCommentListener;

    public RefreshManager mRefreshManager;
    public VideoCommentDialog videoCommentNewDialog;
    public PublishCommentViewFragment publishCommentPopupWindow;
    public DetailAdView.DetailAdListener detailAdListener;
    public PortraitBoxView boxView;

    public PortraitDetailFragment portraitFragment;
    public VideoDetailCastView mVideoDetailCastView;
    public CoCreationActorsDialog coCreationActorsDialog;


    //投屏设备
    public EditDlnaDeviceNameDialog editDlnaDeviceNameDialog;
    public boolean isLikeChange;

    // 登录后，再拉取赞藏信息，参数保存
    public LoginCallback loginCallback;
    public LikeItem likeItemFromResponse;
    public ShareItem shareItemFromResponse;
    public FavoriteItem favoriteItemAfterLoginAndFetchFavIds;
    public boolean needCallFavoriteAfterLoginAndFetchFavIds;
    public LinearLayoutManager linearLayoutManager;
    /**
     * This is a raw List, so the compiler does not check element types. Reads need casts, and a
     * wrong element type surfaces only as a ClassCastException at the point of the cast.
     */
    public List feedList;
    public int requestMode;
    /**
     * Both position fields start at 0, which is also a valid first index, so the initial value
     * cannot be told apart from a saved position.
     */
    public int lastPos;
    public int lastSubPos;

    public boolean isLandscape4UserRequest;
    public boolean isRefreshMoreSuccess;
    /**
     * Null until assigned, like mExpansionMap.
     */
    public Map<String, String> playerReportMap;

    public String pageContext;


}
