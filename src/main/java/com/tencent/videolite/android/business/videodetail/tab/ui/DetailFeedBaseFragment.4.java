package com.tencent.videolite.android.business.videodetail.tab.ui;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.DetailCoverDialog;
import com.tencent.videolite.android.business.videodetail.DetailFeedFloatFragment;
import com.tencent.videolite.android.business.videodetail.DetailPastCoverDialog;
import com.tencent.videolite.android.business.videodetail.DetailVideoEpisodeListDialog;
import com.tencent.videolite.android.business.videodetail.VideoDetailCastView;
import com.tencent.videolite.android.business.videodetail.cp.CoCreationActorsDialog;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataObserver;
import com.tencent.videolite.android.business.videodetail.play.DetailPlaySchedule;
import com.tencent.videolite.android.business.videodetail.tab.icc.CoCreationIcc;
import com.tencent.videolite.android.comment_on.ui.VideoCommentDialog;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsRequest;
import com.tencent.videolite.android.datamodel.model.VideoDetailBundleBean;
import java.util.List;
import java.util.Map;

import app.player.videoinfo.DetailTopTabFloatView;
import app.player.videoinfo.MixTopPicListDialog;
import app.player.videoinfo.SpotlightDetailDialog;
import app.player.videoinfo.TopPicListDialog;
import app.videodetail.layer.DataCenterRefEvent;
import app.video.lite.core.detail.page.host.DetailPageListener;
import app.videodetail.model.CidVidProvider;
import app.config.flags.AppContextHolder;
import app.pagelist.state.DataParser;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.PrepareListener;
import refresh.ui.api.RequestBuilder;
import app.welsaren.WelsaRenOperatePresenter;
import app.ui.util.UriUtils2;

/**
 * 视频详情feed流页面Fragment
 */
public class DetailFeedBaseFragment extends CommonFragment
        implements CidVidProvider, DetailPageListener, VideoDetailDataObserver.VideoUpdateListener,
        VideoDetailDataObserver.DataChangeListener, CoCreationIcc {

    public static final String eventName;

    public View view;
    public ImpressionRecyclerView swipeTarget;
    public SwipeToLoadLayout swipeToLoadLayout;
    public LoadingFlashView loadingInclude;
    public CommonEmptyView emptyInclude;
    public LoadingMoreModel loadingMoreModel;
    public RefreshManager mRefreshManager;
    public VideoDetailBundleBean mVideoDetailBundleBean;
    public Context mContext;
    public VideoDetailCastView mVideoDetailCastView;
    public VideoCommentDialog videoCommentNewDialog;
    public CoCreationActorsDialog coCreationActorsDialog;
    public DetailVideoEpisodeListDialog detailVideoEpisodeListDialog;
    public TopPicListDialog detailVideoLeftPicListDialog;
    public MixTopPicListDialog detailVideoLeftPicMixEpisodeListDialog;
    public SpotlightDetailDialog detailSpotLightListDialog;
    public DetailPastCoverDialog detailPastCoverDialog;
    public DetailCoverDialog detailCoverDialog;
    public DetailTopTabFloatView topTabLeftPicListDialog;
    public boolean isCastPage;
    public String objectId;
    public VideoDetailsRequest mVideoDetailsRequest;
    public Map<String, String> mExpansionMap;
    public DetailPlaySchedule mDetailPlaySchedule;
    public VideoDetailDataCenter mVideoDetailDataCenter;
    public WelsaRenOperatePresenter mWelsaRenViewHelper;
    //播放上报参数
    public Map<String, String> playerReportMap;
    public String serverFrom;
    // 是否是浮窗播放
    public boolean isFloatFragment = false;

    /**
     * Each dialog is hidden only if it has been created and is showing; dialogs never opened stay
     * null and are skipped. The comment and co-creation dialogs are handled last.
     */
    private void hideDialog() {
        // When a redirector is registered for this method id, it handles the call and the rest of
        // the body is skipped. Every method and callback below opens with the same check.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 144);
        if (redirector != null) {
            redirector.redirect((short) 144, this);
            return;
        }
        if (detailVideoEpisodeListDialog != null && detailVideoEpisodeListDialog.isShowing()) {
            detailVideoEpisodeListDialog.hide();
        }
        if (detailVideoLeftPicListDialog != null && detailVideoLeftPicListDialog.isShowing()) {
            detailVideoLeftPicListDialog.hide();
        }
        if (detailVideoLeftPicMixEpisodeListDialog != null && detailVideoLeftPicMixEpisodeListDialog.isShowing()) {
            detailVideoLeftPicMixEpisodeListDialog.hide();
        }
        if (detailSpotLightListDialog != null && detailSpotLightListDialog.isShowing()) {
            detailSpotLightListDialog.hide();
        }
        if (detailPastCoverDialog != null && detailPastCoverDialog.isShowing()) {
            detailPastCoverDialog.hide();
        }

        if (detailCoverDialog != null && detailCoverDialog.isShowing()) {
            detailCoverDialog.hide();
        }
        if (topTabLeftPicListDialog != null && topTabLeftPicListDialog.isShowing()) {
            topTabLeftPicListDialog.hide();
        }

        hideVideoCommentAndCoCreationDialog();
    }

    final void hideVideoCommentAndCoCreationDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 129);
        if (redirector != null) {
            redirector.redirect((short) 129, this);
            return;
        }

        // These two are fragment dialogs, so they are checked with isVisible rather than
        // isShowing.
        if (videoCommentNewDialog != null && videoCommentNewDialog.isVisible()) {
            videoCommentNewDialog.hide();
        }

        if (coCreationActorsDialog != null && coCreationActorsDialog.isVisible()) {
            // dismissAllowingStateLoss does not throw when the fragment state has already been
            // saved. The comment dialog is only hidden and stays attached.
            coCreationActorsDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * 数据请求回来后判断是否进入投屏页面，是则重新刷新投屏数据
     */
    private void inCastVideoByRefresh() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 35);
        if (redirector != null) {
            redirector.redirect((short) 35, this);
            return;
        }
        // This runs only when the page is not already a cast page. handleCastVideo(true) may set
        // isCastPage, and only that transition schedules a refresh.
        if (!isCastPage) {
            LogTools.v(eventName, "数据请求回来没有在投屏页面");
            handleCastVideo(true);
            LogTools.v(eventName, "根据请求回来的数据判断是否处于投屏页面 isCastPage = " + isCastPage);
            if (isCastPage) {
                // The mode-1004 request is issued 200 ms later. mRefreshManager is checked again
                // because it may be gone by then.
                HandlerUtils.postDelayed(new Runnable() {
                    {
                        // In an instance initializer, a redirector runs but does not return early,
                        // so the object is still fully constructed.
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5730, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, DetailFeedBaseFragment.this);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5730, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        if (mRefreshManager != null) {
                            mRefreshManager.requestWithMode(1004);
                        }
                        LogTools.v(eventName, "重新刷新投屏Vid数据 isCastPage = " + isCastPage);
                    }
                }, 200L);
            }
        }
    }

    /**
     * 初始化投屏相关
     */
    private void initCastView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        mVideoDetailCastView = new VideoDetailCastView(getContext());

        // The cast view starts hidden and is added to the activity's content root. It sits at the
        // bottom-end corner, 58 dp above the bottom and 16 dp from the right edge. Each call adds
        // a new view.
        mVideoDetailCastView.setVisibility(View.GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.END;
        lp.bottomMargin = AppUIUtils.dip2px(58f);
        lp.rightMargin = AppUIUtils.dip2px(16f);
        ViewGroup contentView = (ViewGroup) getHostActivity().findViewById(android.R.id.content);
        contentView.addView(mVideoDetailCastView, lp);
        // After 500 ms, the cast button is enabled only if a continued cast is in progress, the
        // player controller exists and is not stopped, and DLNA still reports casting. Otherwise
        // it keeps its default state.
        HandlerUtils.postDelayed(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5728, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, DetailFeedBaseFragment.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5728, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                if (DlnaPlayMgr.getInstance().inContinueCastStatus()) {
                    if (mDetailPlaySchedule != null && mDetailPlaySchedule.getPlayerController() != null &&
                            !mDetailPlaySchedule.getPlayerController().isPlayerStopped() && DlnaPlayMgr.getInstance().isCasting()) {
                        mVideoDetailCastView.setCastEnabled(true);
                    }
                }
            }
        }, 500);
    }

    /**
     * 读取页面参数并初始化数据中心
     */
    private void initData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this);
            return;
        }
        mContext = this.getHostActivity();
        Bundle argument = getArguments();
        mVideoDetailDataCenter = new VideoDetailDataCenter(this, mContext);
        // The bean is read twice: once for the null check, then again for the cast.
        if (argument != null && argument.getSerializable("VideoDetailBundleBean") != null) {
            mVideoDetailBundleBean = (VideoDetailBundleBean) argument.getSerializable("VideoDetailBundleBean");
            // Extra values from the nested bundle are kept as a string map.
            mExpansionMap = UriUtils2.bundleToStringMap(argument.getBundle("VideoDetailBundle"));
            if (mVideoDetailBundleBean != null) {
                // serverFrom stays null if the bean is null.
                serverFrom = mVideoDetailBundleBean.serverFrom;
            }
            quickVideo(true);
            //立即设置播放视频的信息
            LogTools.V("PlayerTracer", "PlayerTrace_HostPlaySchedule_DetailFragment", mVideoDetailDataCenter.getCurrentVid(), "call setCurrentVideo onCreate");
            // The bean is stored in the data center's bundle field and also passed as the current
            // video. The log line above reads the current vid before this call, so it logs the vid
            // held before the bundle was applied.
            mVideoDetailDataCenter.setCurrentVideoFromBundle(mVideoDetailDataCenter.bundle = mVideoDetailBundleBean);

            // This must come after setCurrentVideoFromBundle, so that objectId takes the vid from
            // the new bundle.
            objectId = mVideoDetailDataCenter.getCurrentVid();

            // Only the float subclass posts the data center to the player's global event bus. Each
            // link in the chain is null-checked, and nothing is posted if the host is finishing.
            if (isFloatFragment && this instanceof DetailFeedFloatFragment) {
                DetailFeedFloatFragment fragment = ((DetailFeedFloatFragment) this);
                if (fragment.getHostActivity() != null
                        && !fragment.getHostActivity().isFinishing()
                        && fragment.getSmoothPlayer() != null
                        && fragment.getSmoothPlayer().getPlayerContext() != null
                        && fragment.getSmoothPlayer().getPlayerContext().getGlobalEventBus() != null) {
                    fragment.getSmoothPlayer().getPlayerContext().getGlobalEventBus().post(new DataCenterRefEvent(mVideoDetailDataCenter));
                }
            }
        } else {
            LogTools.logVerbose2(eventName, "bundle is illegal");
            if (AppContextHolder.isAvailable()) {
                ToastHelper.showShortToast(AppContextHolder.getAppContext(), "参数错误");
            }
            if (getHostActivity() != null && !getHostActivity().isFinishing()) {
                getHostActivity().finish();
            }
        }

    }

    private void initPlayerReportMap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Timestamps are elapsedRealtime milliseconds stored as decimal strings. Subtracting this
        // from detail_request_start gives the delay before a request; for example, 120000 and
        // 120350 give 350 ms.
        playerReportMap.put("detail_page_create", SystemClock.elapsedRealtime() + "");
        playerReportMap.put("scene", "detail");
        playerReportMap.put("player_page_uuid", getPlayerPageUUID());
    }

    private void initRefreshManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 34);
        if (redirector != null) {
            redirector.redirect((short) 34, this);
            return;
        }
        // mContext is assigned only in initData, so that method must have run before this line.
        loadingMoreModel = new LoadingMoreModel(mContext.getString(R.string.refresh_footer_refreshing),
                mContext.getString(R.string.refresh_footer_empty),
                mContext.getString(R.string.refresh_footer_retry), 2);

        // The listener below checks for null, which is what this cast yields when the list has no
        // layout manager.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) swipeTarget.getLayoutManager();
        // This listener pairs with the one on the list holder: that one hides the player while
        // scrolling toward the end, and this one restores it once scrolling stops with item 0
        // fully visible.
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //滑回顶部时恢复播放器
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null
                        && layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && isHideMode()) {
                    setPlayerHideMode(false);
                }
            }
        });

        PrepareListener prepareListener = new PrepareListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5725, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, DetailFeedBaseFragment.this);
                }
            }

            @Override
            public boolean onPrepare() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5725, (short) 2);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 2, this);
                }
                // The return value reports whether hide mode was active before it was cleared, so
                // it is captured first.
                boolean ret = DetailFeedBaseFragment.this.isHideMode();
                if (DetailFeedBaseFragment.this.isHideMode()) {
                    DetailFeedBaseFragment.this.setPlayerHideMode(false);
                }
                return ret;
            }

            @Override
            public void onProgress(int progress) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5725, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, progress);
                }
            }
        };

        RefreshLinearHeader header = new RefreshLinearHeader(getHostActivity());
        mRefreshManager = new RefreshManager();
        // Pages hold 5 items. Pull refresh, load-more and automatic load-more are all enabled.
        mRefreshManager.setPullListener(prepareListener)
                .setSwipeTarget(swipeTarget)
                .setSwipeToLoadLayout(swipeToLoadLayout)
                .setHeader(header)
                .setLoadingView(loadingInclude)
                .setEmptyView(emptyInclude)
                .setLoadingMoreModel(loadingMoreModel)
                .setPageSize(5)
                .setRefreshEnabled(true)
                .setLoadMoreEnabled(true)
                .setAutoLoadMore(true)
                .setParser(new DataParser() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5727, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, DetailFeedBaseFragment.this);
                        }
                    }

                    @Override
                    public void createHttp(RequestBuilder builder, int mode) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5727, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, builder, mode);
                            return;
                        }
                        // This runs for every request, including load-more, so each request
                        // overwrites the previous start time.
                        playerReportMap.put("detail_request_start", SystemClock.elapsedRealtime() + "");
                        // The request object is rebuilt for this mode before it becomes the
                        // payload. The call is bound to the fragment lifecycle.
                        initVideoDetailRequestDataByMode(mode);
                        builder.setPayload(mVideoDetailsRequest);
                        builder.setLifecycle(DetailFeedBaseFragment.this.getLifecycle());
                    }

                    @Override
                    public boolean doParseForNetWork(int mode, Object obj, List dataList, DataParser.ParseResult result, RequestBuilder builder, int retryCount) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5727, (short) 3);
                        if (redirector != null) {
                            return (Boolean) redirector.redirect((short) 3, this, Integer.valueOf(mode), obj, dataList, result, builder,
                                    Integer.valueOf(retryCount));
                        }
                        return DetailFeedBaseFragment.this.doParseForNetWork(mode, obj, dataList, result, builder, retryCount);
                    }

                })
                .setLoadCallback(new LoadCallbackAdapter() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5726, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, DetailFeedBaseFragment.this);
                        }
                    }

                    @Override
                    public void loadMoreSuccess(List arg0) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5726, (short) 4);
                        if (redirector != null) {
                            redirector.redirect((short) 4, this, arg0);
                            return;
                        }
                        // Load-more success only refills the video list; the success and page
                        // hooks run on refresh only.
                        fillDetailFeedVideoList(DetailFeedBaseFragment.this.mRefreshManager);
                    }

                    @Override
                    public void refreshMoreFail() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5726, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this);
                            return;
                        }
                        // A failed refresh goes to the all-fail handler.
                        DetailFeedBaseFragment.this.onAllFail();
                    }

                    @Override
                    public void refreshMoreSuccess(List arg0) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5726, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, arg0);
                            return;
                        }
                        // Order on refresh: success state, subclass handling of the new items,
                        // list refill, then page reporting.
                        DetailFeedBaseFragment.this.onSuccess();
                        DetailFeedBaseFragment.this.refreshMoreSuccess(arg0);
                        fillDetailFeedVideoList(DetailFeedBaseFragment.this.mRefreshManager);
                        DetailFeedBaseFragment.this.onPage();
                    }
                });
        // Components are initialised before the first request, which uses mode 1003.
        mRefreshManager.initComponents(false);
        mRefreshManager.requestWithMode(1003);

        // This listener is attached to the holder's view, which is the view the refresh manager
        // itself returned.
        RecyclerView list = (RecyclerView) mRefreshManager.getListHolder().getView();
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5729, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, DetailFeedBaseFragment.this);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5729, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)});
                    return;
                }
                //向下滑动时，只在详情定位播放器能播放的情况下进行下移动画
                if (dy > 0 && canScrollUp()) {
                    mDetailPlaySchedule.setPlayerHideMode(true);
                }
            }
        });
    }

    private void initWelsaRenOperateView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5761, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // The presenter is attached to its view first, then told that playback has started.
        mWelsaRenViewHelper = new WelsaRenOperatePresenter(getHostActivity());
        mWelsaRenViewHelper.attachView();
        mWelsaRenViewHelper.onPlayStarted();
    }
}
