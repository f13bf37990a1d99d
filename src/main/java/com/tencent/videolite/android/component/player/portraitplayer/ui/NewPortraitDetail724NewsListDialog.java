/*
 * Shows a right-anchored list dialog of portrait news videos and keeps it in step with a shared
 * per-page data store, keyed by the host fragment's hash code. At creation it copies the cached
 * request and paging, seeds the list from cached template items, marks the playing vid and scrolls
 * to it. Scrolling to either end asks the RefreshManager for the earlier or later page. createHttp
 * builds that request from paging, and doParseForNetWork writes the new cursors back and turns the
 * response into NewsModel rows. A video-change event hands the chosen position back to the shared
 * observer and closes the dialog.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.model.NewsModel;
import com.tencent.videolite.android.business.framework.model.item.NewsItem;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.ui.list.NewsGroupDecoration;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.portrait.data.PortraitVideoDataObserver;
import com.tencent.videolite.android.business.videodetail.portrait.data.RequestPageTurnDirection;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NewsData;
import com.tencent.videolite.android.datamodel.cctvjce.NewsDateBarItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONANewsItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAPortraitItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;

import app.config.flags.AppContextHolder;
import com.tencent.videolite.android.business.protocol.jce.JceBodyEncoder;
import app.videodetail.portrait.PortraitVideoDataCenter;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.http.task.ResponseData;
import app.image.request.ImageRequestBuilder2;
import app.eventbus.index.log.api.LogHelper;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.RequestBuilder;
import app.activity.ConsumableBackManager;
import app.listener.BooleanCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc: 724新闻/深度视觉/深度阅读新闻的列表弹窗
 */
public class NewPortraitDetail724NewsListDialog extends DialogFragment {

    /**
     * Used as the log tag for this dialog's messages.
     */
    public static final String TAG = "PortraitDetailVideoListDialog";

    /**
     * Three type values; only TYPE_DEEP_READING is checked here, in the constructor, against the
     * playing news type.
     */
    public static final int TYPE_724 = 0;

    public static final int TYPE_DEEP_SIGHT = 1;

    public static final int TYPE_DEEP_READING = 2;

    /**
     * View references, all filled in initView and read by the refresh and parse callbacks.
     */
    public ImpressionRecyclerView swipeTarget;
    public SwipeToLoadLayout swipeToLoadLayout;
    public LoadingFlashView loadingInclude;
    public CommonEmptyView emptyInclude;

    /**
     * Set when show() has queued an add transaction that may not have run yet, so a second show()
     * before it commits does not add the fragment twice; dismiss() clears it.
     */
    public boolean mAdding;
    public RefreshManager mRefreshManager;

    /**
     * Working copies that the load callbacks change in place: createHttp copies paging cursors
     * into request, and doParseForNetWork updates paging from each response.
     */
    public PortraitVideoListRequest request;
    public Paging paging;
    /**
     * Key for every PortraitVideoDataCenter and PortraitVideoDataObserver call, so the dialog
     * reads and writes the same cached request, paging and items as its host fragment.
     */
    public int portraitDetailFragmentHashCode;

    //并非所有在播新闻的入口都要展示带状态的左侧日期bar，比如：
    // - 从深度阅读浮层入口的
    public boolean needStickyDateBar = true;

    //当前正在播放新闻的数据
    public NewsData newsData;

    //当前正在播放新闻的vid
    public String curVid;

    //仅首次展示时使用进入动画
    public boolean firstEntry = true;

    /**
     * Adapter index of the item whose vid equals curVid, or -1 when no item matched; drives the
     * initial scroll in initRefreshManager.
     */
    public int highlightPos = -1;

    /**
     * The back-consume check reports whether this dialog is currently visible, so the manager only
     * sees a consumer while the dialog is showing.
     */
    public ConsumableBackManager.ConsumeListener interceptGravityControlObserver = this::isVisible;

    //弹窗创建和销毁时通知
    public BooleanCallback listener;

    /**
     * Stores the host key, playing news, vid and callback; views and data are only set up later in
     * onCreateView.
     */
    public NewPortraitDetail724NewsListDialog(int portraitDetailFragmentHashCode, NewsData currentPlayingNewsData,
                                              String vid, BooleanCallback listener) {
        this.portraitDetailFragmentHashCode = portraitDetailFragmentHashCode;
        this.newsData = currentPlayingNewsData;
        this.curVid = vid;
        this.listener = listener;

        // With no news data the sticky date bar stays on; only type TYPE_DEEP_READING turns it
        // off, which also drops the group decoration and the top spacing on each model.
        if (currentPlayingNewsData != null) {
            needStickyDateBar = currentPlayingNewsData.type != TYPE_DEEP_READING;
        }

    }

    /**
     * Registers with EventBus and the back manager here, and onDestroy undoes both in the same
     * lifecycle span.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ConsumableBackManager.getInstance().registerObserver(interceptGravityControlObserver);
        // Must be called before the dialog is created, which is why it sits in onCreate and not
        // later.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog724NewsPop);
    }

    public View mRootView;

    //弹窗顶部标题栏
    public RelativeLayout titleRootView;
    public ImageView closeView;
    public TextView textTitle;
    public LiteImageView imgTitle;

    /**
     * Order matters: loadView must run before initView, which reads mRootView. initRequest and
     * initPaging must run before initRefreshManager, whose scroll and request callbacks read
     * paging and request. The listener gets true here and false in onDestroy.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = loadView(inflater);
        initView();

        initRequest();
        initPaging();
        initRefreshManager();
        if (listener != null) {
            listener.onEnabledChanged(true);
        }
        return mRootView;
    }

    /**
     * Reuses the request object across view recreation and overwrites its context fields from the
     * copy cached for this host; with no cached request it logs and dismisses.
     */
    private void initRequest() {
        if (request == null) {
            request = new PortraitVideoListRequest();
        }

        PortraitVideoListRequest cacheRequest = PortraitVideoDataCenter.getInstance().getRequest(portraitDetailFragmentHashCode);

        if (cacheRequest != null) {
            request.refreshContext = cacheRequest.refreshContext;
            request.cid = cacheRequest.cid;
            request.vid = cacheRequest.vid;
            request.pageContext = cacheRequest.pageContext;
            request.serverFrom = cacheRequest.serverFrom;
            request.expansionMap = cacheRequest.expansionMap;
            request.lid = cacheRequest.lid;
            request.historyVid = cacheRequest.historyVid;

        } else {
            LogTools.logVerbose2(TAG, "cacheRequest is null");
            dismiss();
        }
    }

    /**
     * Copies the paging flags and cursors cached for this host into the local Paging; hasPrePage
     * and hasNextPage are compared with 1 and 0 throughout this class.
     */
    private void initPaging() {
        if (paging == null) {
            paging = new Paging();
        }
        Paging cachePaging = PortraitVideoDataCenter.getInstance().getPaging(portraitDetailFragmentHashCode);
        if (cachePaging != null) {
            paging.hasPrePage = cachePaging.hasPrePage;
            paging.hasNextPage = cachePaging.hasNextPage;
            paging.layoutType = cachePaging.layoutType;
            paging.pageContext = cachePaging.pageContext;
            paging.refreshContext = cachePaging.refreshContext;
            paging.refreshTips = cachePaging.refreshTips;
        } else {
            LogTools.logVerbose2(TAG, "cachePaging is null");
            dismiss();
        }
    }

    /**
     * Runs on every start, not just the first, so the window animation style is reset each time.
     */
    @Override
    public void onStart() {
        super.onStart();

        Window window = requireDialog().getWindow();
        if (window == null) {
            return;
        }
        // The entering animation plays only once; later starts, such as returning to the page,
        // switch to the style without an enter animation so the dialog does not slide in again.
        if (firstEntry) {
            window.setWindowAnimations(R.style.News724DialogAnimation);
            firstEntry = false;
        } else {
            window.setWindowAnimations(R.style.News724DialogAnimation_noEnter);
        }

    }

    /**
     * Inflates against the dialog's content view only to get layout params, without attaching,
     * then sizes the window to 315dp wide and the activity's available height, pinned to the
     * bottom-right.
     */
    private View loadView(LayoutInflater inflater) {
        Window window = (Window) getDialog().getWindow();
        ViewGroup decorView = window.findViewById(android.R.id.content);
        View dialogView = inflater.inflate(R.layout.dialog_detail_724news_expend,
                decorView, false);
        int screenRealHeight = UIHelper.getAvailableHeight(((Activity) getContext()));

        window.setBackgroundDrawableResource(R.drawable.bg_corner12_1d1b28_circle_left2);
        window.setLayout(AppUIUtils.dip2px(315.0f), (int) screenRealHeight);

        // 设置window属性
        window.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        return dialogView;
    }

    /**
     * Binds the views and adds a touch interceptor for the top strip of the list.
     */
    private void initView() {
        swipeTarget = mRootView.findViewById(R.id.swipe_target);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        });
        // The date group decoration is added only when the sticky date bar is wanted, using the
        // two theme colours for its background and text.
        if (needStickyDateBar) {
            swipeTarget.addItemDecoration(new NewsGroupDecoration(getContext().getResources().getColor(R.color.color_252430),
                    getContext().getResources().getColor(R.color.white)));
        }
        swipeToLoadLayout = (SwipeToLoadLayout) mRootView.findViewById(R.id.swipe_to_load_layout);
        loadingInclude = (LoadingFlashView) mRootView.findViewById(R.id.loading_include);
        emptyInclude = (CommonEmptyView) mRootView.findViewById(R.id.empty_include);

        titleRootView = mRootView.findViewById(R.id.title_container);
        closeView = mRootView.findViewById(R.id.title_close_iv);
        textTitle = mRootView.findViewById(R.id.text_title);
        imgTitle = mRootView.findViewById(R.id.img_title);

        // Touches in the top 40dp band are handled specially; 40dp is also the offset used when
        // restoring position after an earlier page is inserted.
        swipeTarget.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Inside the band: over a news row that is not in the top group the RecyclerView
                // intercepts, so the row never gets the touch. Over any other row it falls through
                // to the default. Over empty space it declines to intercept.
                if (e.getY() < AppUIUtils.dip2px(40)) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        int pos = rv.getChildAdapterPosition(child);
                        // 顶部区域内的非首组新闻条目拦截触摸
                        SimpleItem simpleItem = mRefreshManager.getDataBuilder().getItem(pos);
                        if (simpleItem != null && simpleItem.getModel() instanceof NewsModel
                                && !((NewsModel) simpleItem.getModel()).isTopGroup) {
                            return true;
                        }
                        LogHelper.logDebug("PortraitDetailVideoListDialogRV", pos + "");
                    } else {
                        return false;
                    }
                }
                return super.onInterceptTouchEvent(rv, e);
            }
        });
    }

    /**
     * Wires paging scroll triggers, builds the RefreshManager with its parser and callbacks, then
     * seeds it with cached data, the title and the highlighted item.
     */
    private void initRefreshManager() {

        // Mode 1001 loads the earlier page at the top and 1002 the later page at the bottom. Each
        // fires only while the matching paging flag is 1, so nothing is requested once the server
        // reports that side has ended.
        swipeTarget.addOnScrollListener(new LinearOnScrollListener((LinearLayoutManager) swipeTarget.getLayoutManager()) {
            @Override
            public void onLoadLastPage() {
                if (mRefreshManager != null && paging.hasPrePage == 1) {
                    mRefreshManager.requestWithMode(1001);
                }
            }

            @Override
            public void onLoadMore() {
                if (mRefreshManager != null && paging.hasNextPage == 1) {
                    mRefreshManager.requestWithMode(1002);
                }
            }
        });
        // Without an item animator, the range notifications below redraw in place with no change
        // animations.
        swipeTarget.setItemAnimator(null);
        Context context = AppContextHolder.getAppContext();
        LoadingMoreModel loadingMoreModel =
                new LoadingMoreModel(
                        context.getString(R.string.refresh_footer_refreshing),
                        context.getString(R.string.refresh_footer_empty),
                        context.getString(R.string.refresh_footer_retry),
                        2,
                        "#4DFFFFFF",
                        context.getResources().getColor(R.color.transparent),
                        "#F1253D"
                );

        // Pull-to-refresh is disabled and auto load-more enabled, so new data comes from the
        // scroll listener's 1001 and 1002 requests and the footer model.
        mRefreshManager =
                new RefreshManager();

        mRefreshManager.setRecyclerView(swipeTarget)
                .setSwipeToLoadLayout(swipeToLoadLayout)
                .setRefreshHeader(new RefreshLinearHeader(context))
                .setLoadingView(loadingInclude)
                .setEmptyView(emptyInclude)
                .setLoadCallback(new LoadCallbackAdapter() {

                    // Posted so the full adapter refresh runs after the current pass; the null
                    // checks cover the view or adapter being gone by then.
                    @Override
                    public void loadMoreSuccess(List pageModelList) {
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                if (swipeTarget == null) return;
                                SimpleAdapter simpleAdapter = (SimpleAdapter) swipeTarget.getAdapter();
                                if (simpleAdapter == null) return;
                                simpleAdapter.notifyChanged(simpleAdapter.getDataBuilder());
                            }
                        });
                    }

                    @Override
                    public void refreshMoreFail() {

                    }
                })
                .setEmptyType(1)
                .setAutoLoadMore(true)
                .setRefreshEnabled(false)
                .setLoadingMoreModel(loadingMoreModel)
                .setDataParser(new DataParser() {
                    // Delegates to the outer method so parsing shares the dialog's paging, request
                    // and mRefreshManager state.
                    @Override
                    public boolean doParseForNetWork(int eventType, Object object, List items, ParseResult parseResult, RequestBuilder requestBuilder, int refreshMode) {
                        return NewPortraitDetail724NewsListDialog.this.doParseForNetWork(eventType, object, items, parseResult, requestBuilder, refreshMode);
                    }

                    //处理成功
                    @Override
                    public boolean processSuccess(ListRefreshHelper helper, List adapters, List items, int refreshMode) {
                        if (mRefreshManager != null && mRefreshManager.getDataBuilder() != null) {
                            if (refreshMode == 1001) {
                                mRefreshManager.getRefreshHelper().insertItems(0, items);
                                // The seam sits at items.size(): the last inserted row is at
                                // items.size()-1 and the first old row follows it.
                                connectSameDayItem(items.size());
                                // If the RecyclerView is mid-layout, notifying then is not
                                // allowed, so the scroll fix-up is retried 100ms later, once the
                                // views still exist.
                                if (!swipeTarget.isComputingLayout()) {
                                    handleModePull(adapters, items);
                                } else {
                                    HandlerUtils.postDelayed(() -> {
                                        if (mRefreshManager != null && swipeTarget != null) {
                                            handleModePull(adapters, items);
                                        }
                                    }, 100);
                                }
                                if (paging.hasNextPage == 0) {
                                    helper.setLoadState(2);
                                }
                                return true;
                            } else if (refreshMode == 1002) {
                                if (items == null || items.isEmpty()) {
                                    mRefreshManager.getRefreshHelper().setLoadState(2);
                                } else {
                                    // Appends at the old size. For 10 old rows and 5 new: insert
                                    // at 10, join rows 9 and 10, and refresh from 9 for 15-10+1=6
                                    // rows, which covers the last old row whose date flags may
                                    // have changed.
                                    int posStart = adapters.size();
                                    mRefreshManager.getRefreshHelper().insertItems(posStart, items);
                                    connectSameDayItem(posStart);
                                    mRefreshManager.getRefreshHelper().getAdapter().notifyItemRangeChanged(posStart - 1, mRefreshManager.getDataBuilder().getItemCount() - posStart + 1);
                                }
                                if (paging.hasNextPage == 0) {
                                    helper.setLoadState(2);
                                }
                                return true;
                            }
                        }
                        return false;
                    }

                    //文字连接相关
                    private void connectSameDayItem(int pos) {
                        //连接相同说明在同一天的item
                        List<SimpleItem> list = mRefreshManager.getDataBuilder().getItems();
                        if (list.get(pos - 1) instanceof NewsItem && mRefreshManager.getDataBuilder().getItems().get(pos) instanceof NewsItem) {
                            NewsItem preIt = (NewsItem) mRefreshManager.getDataBuilder().getItems().get(pos - 1);
                            NewsItem curIt = (NewsItem) mRefreshManager.getDataBuilder().getItems().get(pos);
                            if (preIt.getModel().dateBar != null && curIt.getModel().dateBar != null
                                    && TextUtils.equals(preIt.getModel().dateBar.date.text, curIt.getModel().dateBar.date.text)
                                    && TextUtils.equals(preIt.getModel().dateBar.id, curIt.getModel().dateBar.id)) {
                                preIt.getModel().isLastNews = false;
                                curIt.getModel().isFirstNews = false;
                                mRefreshManager.getRefreshHelper().getAdapter().notifyItemRangeChanged(pos - 1, 2);
                            }
                        }
                    }

                    //滚动相关
                    private void handleModePull(List preList, List curList) {
                        mRefreshManager.getRefreshHelper().getAdapter().notifyItemRangeChanged(curList.size() - 2, preList.size() - curList.size() + 1);
                        if (swipeTarget.getLayoutManager() != null) {
                            ((LinearLayoutManager) swipeTarget.getLayoutManager()).scrollToPositionWithOffset(curList.size(), AppUIUtils.dip2px(40));
                        }
                        HandlerUtils.postDelayed(() -> {
                            if (swipeTarget != null) {
                                swipeTarget.smoothScrollBy(0, -300, new DecelerateInterpolator(), 800);
                            }
                        }, 500);
                    }

                    @Override
                    public boolean processFailed(ListRefreshHelper helper, List pageModelList, ParseResult parseResult, int refreshMode) {
                        if (pageModelList == null || pageModelList.isEmpty()) {
                            return false;
                        }
                        return refreshMode != 1002;
                    }

                    @Override
                    public void createHttp(RequestBuilder requestBuilder, int mode) {
                        if (mode == 1001) {
                            if (paging.hasPrePage == 0) {
                                requestBuilder.setPayload(null);
                                return;
                            }
                            // Earlier pages use refreshContext and later pages pageContext,
                            // matching the fields doParseForNetWork writes back for each mode, so
                            // each direction moves its own cursor.
                            request.refreshContext = paging.refreshContext;
                            request.pageContext = paging.pageContext;
                            request.turnDirection = RequestPageTurnDirection.forward.getValue();

                        } else if (mode == 1002) {
                            request.refreshContext = paging.refreshContext;
                            request.pageContext = paging.pageContext;
                            request.expansionMap = null;
                            request.turnDirection = RequestPageTurnDirection.backward.getValue();
                        }
                        if (getActivity() != null) {
                            request.pageSource = getActivity().getClass().getSimpleName();
                        }
                        requestBuilder.setPayload(request);
                    }
                })

        ;

        // Once the components are built, the list is filled from the cached template items before
        // any network load, so the dialog opens with what the host already shows.
        mRefreshManager.initComponents(false);
        mRefreshManager.getDataBuilder().addModels(getInitialData());
        loadTitle(PortraitVideoDataCenter.getInstance().getVideoListResponse(portraitDetailFragmentHashCode));
        highlightSelectedPos((SimpleAdapter) swipeTarget.getAdapter());
        mRefreshManager.notifyDataChanged(mRefreshManager.getDataBuilder());

        // Scrolls only when a playing row was found. Past index 0 the row is offset by half of the
        // screen height minus 280dp, e.g. 2340px screen and 280dp=840px gives (2340-840)/2=750px
        // from the top.
        if (highlightPos != -1) {
            swipeTarget.scrollToPosition(highlightPos);
            if (highlightPos != 0 && swipeTarget.getLayoutManager() != null) {
                ((LinearLayoutManager) swipeTarget.getLayoutManager())
                        .scrollToPositionWithOffset(highlightPos, (AppUIUtils.getScreenRealHeight() - AppUIUtils.dip2px(280)) / 2);
            }
        }

    }

    /**
     * Keeps only cached template items with itemType 64, decodes each into an ONAPortraitItem, and
     * converts them with the same builder the network path uses.
     */
    private List<SimpleModel> getInitialData() {
        List<TemplateItem> templateItems = PortraitVideoDataCenter.getInstance().getTemplateItems(portraitDetailFragmentHashCode);
        List<ONAPortraitItem> onaPortraitItems = new ArrayList<>();
        for (int i = 0; i < templateItems.size(); i++) {
            TemplateItem item = templateItems.get(i);
            if (item.itemType == 64) {
                onaPortraitItems.add(JceBodyEncoder.parse(item.itemInfo, ONAPortraitItem.class));
            }
        }
        return buildNewsGroupModels(onaPortraitItems);
    }

    /**
     * Returns true with parseResult.success set when the response yields rows or correctly signals
     * the end, and false otherwise. A null result returns false without touching parseResult.
     */
    public boolean doParseForNetWork(int eventType, Object object, List items, DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int refreshMode) {
        if (eventType != 0) {
            parseResult.success = false;
            return false;
        }
        PortraitVideoListResponse pageResponse = (PortraitVideoListResponse) ((ResponseData) object).getResult();
        if (pageResponse == null) {
            return false;
        }
        LogHelper.logDebug(TAG, "doParseForNetWork pageContext=" + pageResponse.paging.pageContext);

        // The title is posted rather than set inline so the title views change from the handler's
        // thread.
        if (pageResponse.errCode == 0) {

            HandlerUtils.post(() -> {
                loadTitle(pageResponse);
            });

            // Updates only the paging side the mode moved: 1002 the later side, 1001 the earlier
            // side, and 1003 all four fields. The result is stored back in the data center so the
            // host sees the same cursors.
            if (refreshMode == 1002) {
                paging.pageContext = pageResponse.paging.pageContext;
                paging.hasNextPage = pageResponse.paging.hasNextPage;
            } else if (refreshMode == 1001) {
                paging.refreshContext = pageResponse.paging.refreshContext;
                paging.hasPrePage = pageResponse.paging.hasPrePage;
            } else if (refreshMode == 1003) {
                paging.refreshContext = pageResponse.paging.refreshContext;
                paging.pageContext = pageResponse.paging.pageContext;
                paging.hasNextPage = pageResponse.paging.hasNextPage;
                paging.hasPrePage = pageResponse.paging.hasPrePage;
            }
            PortraitVideoDataCenter.getInstance().setPaging(portraitDetailFragmentHashCode, paging);

            // The data center merges the page into its cached list and the returned data replaces
            // the response's own, so what is parsed below is whatever applyResponseForPage gives
            // back.
            pageResponse.data = PortraitVideoDataCenter.getInstance().applyResponseForPage(portraitDetailFragmentHashCode,
                    refreshMode, pageResponse);
            // An empty page on 1002 with hasNextPage 0 counts as a successful end of list; every
            // other empty page fails with -2000 and errorType 1.
            if (Utils.isEmpty(pageResponse.data)) {
                if (pageResponse.paging.hasNextPage == 0 && refreshMode == 1002) {
                    parseResult.success = true;
                    return true;
                }
                parseResult.success = false;
                parseResult.errorCode = -2000;
                parseResult.errorMsg = "暂无数据";
                parseResult.errorType = 1;
                return false;
            }
            // Load-more stays on only while the server says another later page exists.
            mRefreshManager.setLoadMoreEnabled2(pageResponse.paging.hasNextPage == 1);
            List<ONAPortraitItem> portraitItems = new ArrayList<>();
            for (int i = 0; i < pageResponse.data.size(); i++) {
                TemplateItem item = pageResponse.data.get(i);
                if (item.itemType == 64) {
                    portraitItems.add(JceBodyEncoder.parse(item.itemInfo, ONAPortraitItem.class));
                }
            }
            List<SimpleModel> models = buildNewsGroupModels(portraitItems);
            items.addAll(models);
            // The data can be non-empty yet give no rows when no item has itemType 64; this
            // reports -2001, except at the end of a 1002 load.
            if (items.isEmpty()) {
                if (pageResponse.paging.hasNextPage == 0 && refreshMode == 1002) {
                    parseResult.success = true;
                    return true;
                }
                parseResult.success = false;
                parseResult.errorCode = -2001;
                parseResult.errorMsg = "暂无数据";
                parseResult.errorType = 1;
                return false;
            }
            parseResult.success = true;
            return true;
        } else {
            // Server errors carry errorType 2, and the message gets the code appended.
            parseResult.success = false;
            parseResult.errorCode = pageResponse.errCode;
            parseResult.errorMsg = pageResponse.errMsg
                    + " errorcode=" + parseResult.errorCode;
            parseResult.errorType = 2;
            return false;
        }
    }

    /**
     * Wraps each portrait item as a NewsModel with its poster, vid and a date bar made from
     * belongsToDate with an empty id. The first and last flags mark where the date text changes,
     * e.g. dates A, A, B give first flags true, false, true and last flags false, true, true.
     */
    private List<SimpleModel> buildNewsGroupModels(List<ONAPortraitItem> onaPortraitItems) {
        List<SimpleModel> newsGroupModels = new ArrayList<>();
        for (int i = 0; i < onaPortraitItems.size(); i++) {
            ONANewsItem onaNewsItem = new ONANewsItem();
            onaNewsItem.decors = new ArrayList<>();
            onaNewsItem.poster = onaPortraitItems.get(i).newsData.poster;
            onaNewsItem.isTop = false;
            NewsModel newsModel = new NewsModel(onaNewsItem);
            newsModel.vid = onaPortraitItems.get(i).videoData.vid;
            //统一设置假的日期bar
            newsModel.dateBar = new NewsDateBarItem("", onaPortraitItems.get(i).newsData.belongsToDate);
            newsModel.isFromVideoDetail = true;
            newsModel.needTopSpace = needStickyDateBar;


            if (i == 0) {
                newsModel.isFirstNews = true;
            } else {
                newsModel.isFirstNews = !TextUtils.equals(onaPortraitItems.get(i).newsData.belongsToDate.text,
                        onaPortraitItems.get(i - 1).newsData.belongsToDate.text);
            }

            if (i == onaPortraitItems.size() - 1) {
                newsModel.isLastNews = true;
            } else {
                newsModel.isLastNews = !TextUtils.equals(onaPortraitItems.get(i).newsData.belongsToDate.text,
                        onaPortraitItems.get(i + 1).newsData.belongsToDate.text);
            }

            newsGroupModels.add(newsModel);
        }

        return newsGroupModels;
    }

    /**
     * Walks every adapter item and counts all of them, news or not, so highlightPos is a true
     * adapter index. Every news row's isPlaying is reset, and if several rows match curVid the
     * last one wins.
     */
    private void highlightSelectedPos(SimpleAdapter adapter) {
        if (adapter == null || adapter.getDataBuilder() == null) return;
        int i = 0;
        List<SimpleItem> list = adapter.getDataBuilder().getItems();
        for (SimpleItem item : list) {
            if (item.getViewType() == ItemViewTypes.NEWS_VIEW_TYPE) {
                NewsModel newsModel = ((NewsItem) item).getModel();
                if (TextUtils.equals(newsModel.vid, curVid)) {
                    newsModel.isPlaying = true;
                    highlightPos = i;
                } else {
                    newsModel.isPlaying = false;
                }
            }
            i++;
        }
    }

    /**
     * Returns silently once state is saved; otherwise adds the fragment at most once, using
     * commitAllowingStateLoss.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (manager.isStateSaved()) {
            return;
        }
        if (!isAdded() && !mAdding) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            mAdding = true;
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Clears mAdding first so a later show() can add the dialog again, even when there is no
     * fragment manager and nothing is dismissed.
     */
    @Override
    public void dismiss() {
        mAdding = false;
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Only forwards to the base class; the window size set in loadView is not recomputed here.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Prefers the title image and falls back to text. The title bar is shown and the close button
     * wired on every call, from the initial load and after each parsed page.
     */
    private void loadTitle(@NonNull PortraitVideoListResponse pageResponse) {

        if (!TextUtils.isEmpty(pageResponse.newsTitleImageImmersive)) {
            ImageRequestBuilder2.create()
                    .loadString(imgTitle, pageResponse.newsTitleImageImmersive)
                    .setError(R.color.transparent, ImageView.ScaleType.CENTER)
                    .setListener(new ImageRequestBuilder2.ImageLoadListener() {
                        @Override
                        public void onStart(String url, ImageRequestBuilder2.ImageLoadRequest request) {

                        }

                        @Override
                        public void onSuccess(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result, Bitmap bitmap) {
                            HandlerUtils.post(() -> {
                                if (result != null) {
                                    // Fits the image to 36dp height and keeps its aspect ratio.
                                    // For a 600x120 sample with 36dp=108px, the divisor is
                                    // 120/108≈1.11 and the width ≈540px.
                                    int screenRealHeight = AppUIUtils.dip2px(36);
                                    float scaleValue = (float) result.getSampleWidth() / ((float) result.getSampleHeight() / screenRealHeight);
                                    UIHelper.setLayoutSize(imgTitle, (int) scaleValue, screenRealHeight);
                                    UIHelper.setViewVisibility(imgTitle, View.VISIBLE);
                                    UIHelper.setViewVisibility(textTitle, View.GONE);
                                }
                            });
                        }

                        @Override
                        public void onFailure(String url, ImageRequestBuilder2.ImageLoadRequest request, ImageRequestBuilder2.LoadResult result) {
                            // On failure only the image is hidden; the text view keeps whatever
                            // visibility it had.
                            HandlerUtils.post(() -> UIHelper.setViewVisibility(imgTitle, View.GONE));
                        }
                    }).execute();

        } else {

            if (pageResponse.newsTitleImmersive != null && !TextUtils.isEmpty(pageResponse.newsTitleImmersive.text)) {

                ONAViewHelper.bindTextInfo(textTitle, pageResponse.newsTitleImmersive);
                UIHelper.setViewVisibility(textTitle, View.VISIBLE);
                UIHelper.setViewVisibility(imgTitle, View.GONE);
            } else {
                UIHelper.setViewVisibility(textTitle, View.GONE);
                UIHelper.setViewVisibility(imgTitle, View.GONE);
            }
        }

        UIHelper.setViewVisibility(titleRootView, View.VISIBLE);
        closeView.setOnClickListener(v -> {
            dismiss();

        });
    }

    /**
     * Undoes the registrations from onCreate and tells the listener the dialog is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener.onEnabledChanged(false);
        }
        ConsumableBackManager.getInstance().unregisterObserver(interceptGravityControlObserver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. It finds the first cached item whose vid and decor poster match the
     * event, or keeps position 0 if none match. It then passes the position, the full list and
     * current paging to the host and closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNews724VideoChangeEvent(News724VideoChangeEvent event) {
        List<TemplateItem> items = PortraitVideoDataCenter.getInstance().getTemplateItems(portraitDetailFragmentHashCode);

        List<ONAPortraitItem> portraitItems = PortraitVideoDataCenter.getInstance().convertToPortraitItems(items);
        LogHelper.logDebug(TAG, "News724VideoChangeEvent 切换节目 列表长度" + portraitItems.size());
        int position = 0;

        for (int i = 0; i < portraitItems.size(); i++) {
            ONAPortraitItem item = portraitItems.get(i);
            if (item.newsData != null &&
                    TextUtils.equals(item.videoData.vid, event.vid)
                    && DecorPosterUtil.isSameDecorPoster(item.newsData.poster, event.poster)) {
                position = i;
                break;
            }
        }
        LogHelper.logDebug(TAG, "News724VideoChangeEvent 切换节目 position" + position);
        PortraitVideoDataObserver.getInstance().notifyVideoData(
                portraitDetailFragmentHashCode,
                position,
                portraitItems, paging);
        dismiss();

    }

    /**
     * Forwards to the external dismiss listener after the base class handling, if one was set.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public DialogInterface.OnDismissListener onDismissListener;

    /**
     * Replaces any listener set earlier; onDismiss calls only the latest.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
