/*
 * Shows a horizontal list of portrait video cards for one data key. The list is filled either from
 * a shared per-page cache in PortraitVideoDataCenter, keyed by portraitDetailFragmentHashCode, or
 * from paged network requests. onCreateView builds the views; onActivityCreated then reads the
 * arguments, restores paging and builds the RefreshManager. When dataKey matches the title stored
 * in the cache, the list starts from cached items and each network parse writes paging and
 * responses back into the cache. Scrolling past either end requests mode 1001 (previous page) or
 * 1002 (next page). Tapping a card hands the list to PortraitVideoDataObserver and posts a
 * HidePortraitDialogEvent.
 */
package com.pelvania.yangshipin.app.androidp.framework;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.NoAnimHeader;
import com.tencent.videolite.android.business.framework.model.PortraitFooterModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.portrait.data.PortraitVideoDataObserver;
import com.tencent.videolite.android.business.videodetail.portrait.data.RequestPageTurnDirection;
import com.tencent.videolite.android.business.videodetail.portrait.item.PortraitNavVideoPicItem;
import com.tencent.videolite.android.business.videodetail.portrait.model.PortraitNavVideoPicModel;
import com.tencent.videolite.android.component.player.portraitplayer.event.HidePortraitDialogEvent;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ONAPortraitItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.tencent.videolite.android.business.protocol.jce.JceBodyEncoder;
import app.videodetail.portrait.PortraitVideoDataCenter;
import videodetail.portrait.player.PlayerSpeedCache;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import app.config.flags.AppContextHolder;

/**
 * @Description 竖屏列表页
 */
public class NavPortraitContentFragment extends CommonFragment {
    /**
     * Horizontal recycler view assigned in onCreateView; initRefreshManager registers it as the
     * refresh manager's content view and reads its layout manager for the scroll listener.
     */
    public ImpressionRecyclerView swipeTarget;
    public SwipeToLoadLayout swipeToLoadLayout;
    public CommonEmptyView emptyInclude;
    public LoadingFlashView loadingInclude;
    public String TAG = "NavPortraitContentFragment";

    /**
     * Assigned only near the end of initRefreshManager, after the scroll listener is registered,
     * which is why the listener null-checks it.
     */
    public RefreshManager mRefreshManager;
    public LinearLayoutManager layoutManager;

    /**
     * Built lazily by initRequest on the first createHttp call, then reused for every page load;
     * only the contexts, direction and page source are overwritten per request.
     */
    public PortraitVideoListRequest request;
    /**
     * Paging cursor shared by the scroll listener, createHttp, the load callbacks and the click
     * handler; created in initPage and updated by doParseForNetWork according to the response's
     * updateType.
     */
    public Paging paging;
    /**
     * Read from the arguments; isCurrentSid compares it with the title stored for
     * portraitDetailFragmentHashCode.
     */
    public String dataKey;
    public String pageContext;
    /**
     * Key used for every PortraitVideoDataCenter, PortraitVideoDataObserver and PlayerSpeedCache
     * call in this class.
     */
    public int portraitDetailFragmentHashCode;
    /**
     * Must be set before initRefreshManager runs for the initial highlight to find a match.
     */
    public String currentPlayVid;
    /**
     * Filled by network parses of both modes and never cleared here; the click handler copies
     * these lists into the data center when this fragment is not the current key.
     */
    public List<ONAPortraitItem> videoDataList = new ArrayList<>();
    public List<TemplateItem> templateItemList = new ArrayList<>();
    /**
     * Load mode of the last response whose errCode was 0, even if that response later fails for
     * lack of data.
     */
    public int mode;
    /**
     * Adapter index of the card whose vid matches currentPlayVid; it stays 0 when nothing matches,
     * so the initial scroll then targets the first item.
     */
    public int highlightPos = 0;

    /**
     * Turns one network response into list models and fills result; returns true on success. A
     * transport error only clears result.success, while a server errCode sets errorType 2 with the
     * server message. Paging is merged by updateType: 1 updates only the backward cursor, 2 only
     * the forward cursor, and any other value updates both. Example: updateType 2 with hasNextPage
     * 0 replaces pageContext, keeps hasPrePage and disables load more.
     */
    private boolean doParseForNetWork(int errCode, Object data, List<SimpleModel> models, DataParser.ParseResult result, int mode) {
        if (errCode == 0) {
            ResponseData resultData = (ResponseData) data;
            PortraitVideoListResponse response = (PortraitVideoListResponse) resultData.getResult();
            if (response.errCode == 0) {
                this.mode = mode;
                if (response.paging.updateType == 1) {
                    this.paging.refreshContext = response.paging.refreshContext;
                    this.paging.hasPrePage = response.paging.hasPrePage;
                } else if(response.paging.updateType == 2){
                    this.paging.pageContext = response.paging.pageContext;
                    this.paging.hasNextPage = response.paging.hasNextPage;
                }else {
                    this.paging.refreshContext = response.paging.refreshContext;
                    this.paging.hasPrePage = response.paging.hasPrePage;
                    this.paging.pageContext = response.paging.pageContext;
                    this.paging.hasNextPage = response.paging.hasNextPage;
                }
                // The shared cache is written only when this fragment owns the current key, so
                // other tabs do not overwrite the playing page's data.
                if (isCurrentSid()) {
                    PortraitVideoDataCenter.getInstance().setPaging(portraitDetailFragmentHashCode, paging);
                    PortraitVideoDataCenter.getInstance().applyResponseForPage(portraitDetailFragmentHashCode, mode, response);
                }
                // Load more is enabled only when data is non-empty and the server reports
                // hasNextPage == 1.
                if (!Utils.isEmpty(response.data)) {
                    mRefreshManager.setLoadMoreEnabled2(response.paging.hasNextPage == 1);
                } else {
                    // An empty next-page response with no further pages counts as success, meaning
                    // the end of the list was reached. Any other empty response fails with -2000.
                    if (response.paging.hasNextPage == 0 && mode == 1002){
                        result.success = true;
                        return true;
                    }
                    result.success = false;
                    result.errorCode = -2000;
                    result.errorMsg = "暂无数据";
                    result.errorType = 1;
                    return false;
                }

                // Only itemType 64 entries are decoded; other types are skipped and do not reach
                // the two field lists.
                for (int i = 0; i < response.data.size(); i++) {
                    TemplateItem templateItem = response.data.get(i);
                    if (templateItem.itemType == 64) {
                        templateItemList.add(templateItem);
                        ONAPortraitItem onaVideoItem = JceBodyEncoder.decode(templateItem.itemInfo, ONAPortraitItem.class);
                        VideoData videoData = onaVideoItem.videoData;
                        videoDataList.add(onaVideoItem);
                        // The poster comes from videoData, but dialogData's poster overrides it
                        // when both are present; the poster stays null if neither exists.
                        DecorPoster decorPoster = null;
                        if (videoData != null) {
                            decorPoster = videoData.poster;
                        }
                        if (onaVideoItem.dialogData != null) {
                            decorPoster = onaVideoItem.dialogData.poster;
                        }
                        SimpleModel<VideoData> simpleModel = new PortraitNavVideoPicModel(videoData, decorPoster);
                        // groupId becomes the model's server id, and duplicate == 1 lets the
                        // adapter keep repeated entries.
                        simpleModel.setServerId(templateItem.groupId);
                        simpleModel.setAllowDuplicate(templateItem.duplicate == 1);
                        models.add(simpleModel);
                    }
                }
                // The data held only non-64 items, so nothing displayable was built. The same
                // end-of-list exception applies; otherwise this fails with -2001.
                if (models.size() == 0) {
                    if (response.paging.hasNextPage == 0 && mode == 1002){
                        result.success = true;
                        return true;
                    }
                    result.success = false;
                    result.errorCode = -2001;
                    result.errorMsg = "暂无数据";
                    result.errorType = 1;
                    return false;
                }

            } else {
                // errorType 2 marks a server-side failure, as opposed to the errorType 1 used for
                // empty results above.
                result.errorCode = response.errCode;
                result.success = false;
                result.errorMsg = response.errMsg + " errorcode=" + result.errorCode;
                result.errorType = 2;
                return false;
            }

            result.success = true;
        } else {
            // Transport failure: errorCode, errorMsg and errorType are left untouched.
            result.success = false;
            return false;
        }
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            portraitDetailFragmentHashCode = bundle.getInt("portraitDetailFragmentHashCode");
            pageContext = bundle.getString("pageContext");
            dataKey = bundle.getString("dataKey");
        }
        initPage();
        initRefreshManager();
    }

    /**
     * Rebuilds models from the cached template items with the same type filter and poster rules as
     * doParseForNetWork. It does not add to videoDataList or templateItemList, because the
     * current-key click path reads items from the data center instead.
     */
    private List<SimpleModel> getInitialData() {
        List<SimpleModel> simpleModels = new ArrayList<>();
        List<TemplateItem> templateItems = PortraitVideoDataCenter.getInstance().getTemplateItems(portraitDetailFragmentHashCode);
        for (int i = 0; i < templateItems.size(); i++) {
            TemplateItem templateItem = templateItems.get(i);
            if (templateItem.itemType == 64) {
                ONAPortraitItem onaVideoItem = JceBodyEncoder.decode(templateItem.itemInfo, ONAPortraitItem.class);
                VideoData videoData = onaVideoItem.videoData;
                DecorPoster decorPoster = null;
                if (videoData != null) {
                    decorPoster = videoData.poster;
                }
                if (onaVideoItem.dialogData != null) {
                    decorPoster = onaVideoItem.dialogData.poster;
                }
                SimpleModel<VideoData> simpleModel = new PortraitNavVideoPicModel(videoData, decorPoster);
                simpleModel.setServerId(templateItem.groupId);
                simpleModel.setAllowDuplicate(templateItem.duplicate == 1);
                simpleModels.add(simpleModel);
            }
        }
        return simpleModels;
    }

    /**
     * Copies the six cached paging fields into this fragment's own Paging rather than keeping the
     * cached object, so later cursor updates reach the cache only through setPaging.
     */
    private void initPage() {
        if (paging == null) {
            paging = new Paging();
        }
        if (isCurrentSid()) {
            Paging cachePaging = PortraitVideoDataCenter.getInstance().getPaging(portraitDetailFragmentHashCode);
            if (cachePaging != null) {
                paging.hasPrePage = cachePaging.hasPrePage;
                paging.hasNextPage = cachePaging.hasNextPage;
                paging.layoutType = cachePaging.layoutType;
                paging.pageContext = cachePaging.pageContext;
                paging.refreshContext = cachePaging.refreshContext;
                paging.refreshTips = cachePaging.refreshTips;
            }
        }
    }

    public void setCurrentPlayId(String vid) {
        this.currentPlayVid = vid;
    }

    /**
     * Marks the card whose vid equals currentPlayVid as selected and clears all other cards; an
     * empty currentPlayVid clears them all. i indexes the adapter's content items, so if several
     * cards match, the last one wins. Example: cards A, B, C with currentPlayVid equal to B's vid
     * give highlightPos 1, with only B selected.
     */
    private void highlightSelectedPos(SimpleAdapter adapter) {
        if (adapter == null || adapter.getDataBuilder() == null || adapter.getDataBuilder().getContentItems() == null) return;
        ArrayList<SimpleItem> itemList = adapter.getDataBuilder().getContentItems();
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).getViewType() == ItemViewTypes.PORTRAIT_NAV_VIDEO) {
                PortraitNavVideoPicModel model = (PortraitNavVideoPicModel) ((PortraitNavVideoPicItem) itemList.get(i)).getModel();
                VideoData videoData = model.mOriginData;
                if (!TextUtils.isEmpty(currentPlayVid) && currentPlayVid.equals(videoData.vid)) {
                    highlightPos = i;
                    itemList.get(i).setSelected(true);
                } else {
                    itemList.get(i).setSelected(false);
                }
            }
        }
    }

    private void initRefreshManager() {
        RecyclerView recyclerView = swipeTarget;
        // Reads back the horizontal LinearLayoutManager installed in onCreateView; the cast
        // depends on that setup.
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new LinearOnScrollListener(lm) {
            @Override
            public void onLoadLastPage() {
                super.onLoadLastPage();
                // A previous page is requested only while the server reports hasPrePage == 1.
                if (mRefreshManager != null && paging.hasPrePage == 1) {
                    mRefreshManager.requestWithMode(1001);
                }
            }

            @Override
            public void onLoadMore() {
                // A next page is requested only while hasNextPage == 1; the parser also clears
                // expansionMap for this mode.
                if (mRefreshManager != null && paging.hasNextPage == 1) {
                    mRefreshManager.requestWithMode(1002);
                }
            }
        });
        // Removing the item animator makes the full notifyChanged rebuilds below redraw without
        // animated transitions.
        swipeTarget.setItemAnimator(null);

        LoadCallbackAdapter resultCallback = new LoadCallbackAdapter() {
            @Override
            public void loadMoreSuccess(List models) {
                super.loadMoreSuccess(models);
                // The footer and adapter update runs as a posted Runnable, so swipeTarget and its
                // adapter are null-checked again when it executes.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeTarget == null) {
                            return;
                        }
                        SimpleAdapter simpleAdapter = (SimpleAdapter) swipeTarget.getAdapter();
                        if (simpleAdapter == null) {
                            return;
                        }
                        if (mRefreshManager != null && mRefreshManager.getPageModel() instanceof PortraitFooterModel) {
                            PortraitFooterModel pageModel = (PortraitFooterModel) mRefreshManager.getPageModel();
                            // Footer status 1 means more pages remain; 2 marks the end of the
                            // list.
                            if (paging.hasNextPage == 1) {
                                pageModel.refreshStatus = 1;
                            } else {
                                pageModel.refreshStatus = 2;
                            }
                        }
                        simpleAdapter.notifyChanged(simpleAdapter.getDataBuilder());
                    }
                });
            }

            @Override
            public void refreshMoreSuccess(List models) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (paging != null && mRefreshManager != null && mRefreshManager.getContentProxy() != null) {
                            // Pull-to-refresh stays enabled only while a previous page exists.
                            mRefreshManager.getListProxy().setRefreshEnabled(paging.hasPrePage == 1);
                        }
                        if (swipeTarget == null) {
                            return;
                        }
                        if (mRefreshManager != null && mRefreshManager.getPageModel() instanceof PortraitFooterModel) {
                            PortraitFooterModel pageModel = (PortraitFooterModel) mRefreshManager.getPageModel();
                            if (paging.hasNextPage == 1) {
                                pageModel.refreshStatus = 1;
                            } else {
                                pageModel.refreshStatus = 2;
                            }
                        }
                        SimpleAdapter simpleAdapter = (SimpleAdapter) swipeTarget.getAdapter();
                        if (simpleAdapter == null) {
                            return;
                        }
                        simpleAdapter.notifyChanged(simpleAdapter.getDataBuilder());
                    }
                });
            }
        };
        mRefreshManager = new RefreshManager();
        // The empty view is restyled before being handed to the refresh manager.
        if (emptyInclude != null) {
            emptyInclude.setIconSize(64);
            emptyInclude.setFirstTipTextSize(13);
            emptyInclude.setTextColor(getResources().getColor(R.color.c5_80));
            emptyInclude.setNeedShowSecondTip(false);
        }
        // Header is disabled and footer enabled, so backward loads come only from the scroll
        // listener. The footer model starts in status 1, and preload count 5 governs how early
        // load more fires.
        mRefreshManager.setContentView(swipeTarget)
                .setListView(swipeToLoadLayout)
                .setLoadingView(loadingInclude)
                .setErrorView(new NoAnimHeader(AppContextHolder.getContext()))
                .setEmptyView(emptyInclude)
                .setErrorIcon(getResources().getDrawable(R.drawable.icon_video_portrait_refresh))
                .setErrorTitle("加载失败，点击重试")
                .setNoNetIcon(getResources().getDrawable(R.drawable.icon_video_portrait_refresh))
                .setNoNetTips("加载失败，点击重试")
                .setEmptyIcon(getResources().getDrawable(R.drawable.icon_video_portrait_blank_80))
                .setEmptyTitle("暂无内容")
                .setEmptyTips("暂无内容")
                .setPageCallback(resultCallback)
                .setPreloadCount(5)
                .setFooterEnabled(true)
                .setHeaderEnabled(false)
                .setFooterModel(new PortraitFooterModel(getString(R.string.refresh_footer_refreshing),
                        getActivity().getString(R.string.portrait_refresh_footer_empty),
                        getActivity().getString(R.string.refresh_footer_retry), 1))
                .setParser(new DataParser() {
                    @Override
                    public void createHttp(RequestBuilder builder, int refreshMode) {
                        // Lazily builds the request on first use; later loads reuse it with fresh
                        // cursors.
                        if (request == null) {
                            initRequest();
                        }
                        // 1001 加载上一页，1002 加载下一页
                        if (refreshMode == 1001) {
                            // With no previous page, a null payload is set and the method returns
                            // before the request is filled.
                            if (paging.hasPrePage == 0) {
                                builder.setPayload(null);
                                return;
                            }
                            request.refreshContext = paging.refreshContext;
                            request.pageContext = paging.pageContext;
                            // Previous pages use the forward turn direction and next pages the
                            // backward one; both send the current refreshContext and pageContext.
                            request.turnDirection = RequestPageTurnDirection.forward.getValue();
                        } else if (refreshMode == 1002) {
                            request.refreshContext = paging.refreshContext;
                            request.pageContext = paging.pageContext;
                            request.expansionMap = null;
                            request.turnDirection = RequestPageTurnDirection.backward.getValue();
                        }
                        if (getActivity() != null) {
                            // The hosting activity's simple class name is sent as the page source;
                            // it is skipped once the fragment is detached.
                            request.pageSource = getActivity().getClass().getSimpleName();
                        }
                        builder.setPayload(request);
                    }

                    @Override
                    public boolean doParseForNetWork(int errorCode, Object rspData, List modelList, DataParser.ParseResult result, RequestBuilder builder, int loadMode) {
                        return NavPortraitContentFragment.this.doParseForNetWork(errorCode, rspData, modelList, result, loadMode);
                    }

                    @Override
                    public boolean doParseForLocal(int errorCode, Object rspData, List modelList, DataParser.ParseResult result, RequestBuilder builder, int loadMode, ObjectCodec exheadDecoder) {
                        // Returning false means no local or cached response is parsed; content
                        // comes only from the network parser.
                        return false;
                    }

                    @Override
                    public boolean processFailed(ListRefreshHelper listRefreshHelper, List<?> models, DataParser.ParseResult result, int loadMode) {
                        boolean consume = super.processFailed(listRefreshHelper, models, result, loadMode);
                        return consume;
                    }
                })
                .setItemClickListener(new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder viewHolder, int i, int type) {
                        // Only portrait video cards react; i is the adapter position, passed on as
                        // the index of the tapped video.
                        if (viewHolder.getItemViewType() == ItemViewTypes.PORTRAIT_NAV_VIDEO) {
                            // When this fragment already owns the key, the observer gets the data
                            // center's full item list for this page.
                            if (isCurrentSid()) {
                                List<TemplateItem> items = PortraitVideoDataCenter.getInstance().getTemplateItems(portraitDetailFragmentHashCode);
                                List<ONAPortraitItem> videoItems = PortraitVideoDataCenter.getInstance().convertToPortraitItems(items);
                                PortraitVideoDataObserver.getInstance().notifyVideoData(portraitDetailFragmentHashCode, i, videoItems, paging);
                            } else {
                                // Otherwise the data center's page is replaced with this
                                // fragment's state: cleared, then request, title, paging and items
                                // are set. Setting the title to dataKey makes isCurrentSid true
                                // from then on. Observers are then notified of paging and video
                                // data, and the stored playback speed for the page is dropped.
                                PortraitVideoDataCenter.getInstance().clearPage(portraitDetailFragmentHashCode);
                                PortraitVideoDataCenter.getInstance().setRequest(portraitDetailFragmentHashCode, request);
                                PortraitVideoDataCenter.getInstance().setTitle(portraitDetailFragmentHashCode, dataKey);
                                PortraitVideoDataCenter.getInstance().setPaging(portraitDetailFragmentHashCode, paging);
                                PortraitVideoDataCenter.getInstance().appendItems(portraitDetailFragmentHashCode, templateItemList);
                                PortraitVideoDataObserver.getInstance().notifyPaging(portraitDetailFragmentHashCode, mode, paging);
                                PlayerSpeedCache.getInstance().removeSpeed(portraitDetailFragmentHashCode);
                                PortraitVideoDataObserver.getInstance().notifyVideoData(portraitDetailFragmentHashCode, i, videoDataList, paging);
                            }
                            // The hide event is posted after either branch, once the new list has
                            // been published.
                            HidePortraitDialogEvent hidePortraitDialogEvent = new HidePortraitDialogEvent();
                            EventBus.getDefault().post(hidePortraitDialogEvent);
                        }
                    }
                });
        // The current key seeds the list from the cache, highlights the playing card and scrolls
        // to it. Any other key passes true to initComponents and seeds nothing here.
        if (isCurrentSid()) {
            mRefreshManager.initComponents(false);
            List<SimpleModel> initialData = getInitialData();
            mRefreshManager.getDataSource().clearContent().appendContentModels(initialData);
            highlightSelectedPos((SimpleAdapter) swipeTarget.getAdapter());
            // The footer is shown in end-of-list state right away when the cached paging reports
            // no next page.
            if (paging != null && paging.hasNextPage == 0) {
                ((PortraitFooterModel)mRefreshManager.getPageModel()).refreshStatus = 2;
            }
            mRefreshManager.loadData(mRefreshManager.getDataSource());
            if (highlightPos != -1 && layoutManager != null) {
                // Scrolls so the highlighted card sits 20dp from the start edge.
                layoutManager.scrollToPositionWithOffset(highlightPos, AppUIUtils.dip2px(20));
            }
        } else {
            mRefreshManager.initComponents(true);
        }
    }

    /**
     * When this fragment owns the key and a cached request exists, the request's identity and
     * cursor fields are copied from it so paging continues the shared list. Otherwise the fixed
     * vid literal and the argument pageContext are used.
     */
    private void initRequest() {
        if (request == null) {
            request = new PortraitVideoListRequest();
        }
        PortraitVideoListRequest sRequest = PortraitVideoDataCenter.getInstance().getRequest(portraitDetailFragmentHashCode);
        if(isCurrentSid() && sRequest != null) {
            request.refreshContext = sRequest.refreshContext;
            request.cid = sRequest.cid;
            request.vid = sRequest.vid;
            request.pageContext = sRequest.pageContext;
            request.serverFrom = sRequest.serverFrom;
            request.expansionMap = sRequest.expansionMap;
            request.lid = sRequest.lid;
            request.historyVid = sRequest.historyVid;
        } else {
            request.vid = "vidplaceholder";
            request.pageContext = pageContext;
        }
    }

    private boolean isCurrentSid() {
        // True only when dataKey is non-empty and equals the title stored for this hash code; a
        // null or empty dataKey always yields false.
        return !TextUtils.isEmpty(dataKey) && dataKey.equals(PortraitVideoDataCenter.getInstance().getTitle(portraitDetailFragmentHashCode));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nav_portrait_content, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipe_to_load_layout);
        swipeTarget = (ImpressionRecyclerView) view.findViewById(R.id.swipe_target);
        loadingInclude = (LoadingFlashView) view.findViewById(R.id.loading_include);
        emptyInclude = (CommonEmptyView) view.findViewById(R.id.empty_include);
        // Horizontal orientation makes onLoadLastPage and onLoadMore fire at the left and right
        // ends. initRefreshManager reuses this layoutManager for the initial scroll.
        layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        swipeTarget.setLayoutManager(layoutManager);
        return view;
    }
}
