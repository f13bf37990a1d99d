/*
 * Shows a paged, pull-to-refresh list of highlight videos inside a FrameLayout, wiring a vertical
 * RecyclerView to a RefreshManager whose DataParser calls back into this view. Outgoing requests
 * pass through createHttpRequest and requestPage, which copy the stored paging context for the
 * given mode into shareBean.request. Responses pass through parseResponse and parseNetworkData,
 * which validate the reply, update paging and load-more state, and turn each VideoData into a
 * LiveHighlightsModel. The paging field carries context from one response into the next request,
 * so parsing and requesting alternate on shared state. setShareBean must run before any request,
 * since it builds the RefreshManager and supplies the request object.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videolive.model.LiveHighlightEmptyModel;
import com.tencent.videolite.android.business.videolive.model.LiveHighlightsModel;
import com.tencent.videolite.android.business.videolive.utils.LiveHighlightsUIUtils;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.datamodel.cctvjce.FifaVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.List;

import app.video.model.card.CardTextInfo;
import app.video.model.card.FifaListState;
import app.video.model.card.IconLabelInfo;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import app.config.flags.AppContextHolder;

/**
 * 精彩瞬间分页视图
 */
public class LiveHighlightsPageView extends FrameLayout {

    /**
     * Set by the static block below; it stays 0 when a redirector handles slot 26, and initViews
     * inflates whatever value ends up here.
     */
    @LayoutRes
    public static final int LAYOUT_RES;
    /**
     * Handed to RefreshManager.setPageSize in setupRefreshManager; nothing else in this view reads
     * it.
     */
    public static final int PAGE_SIZE = 5;

    /**
     * Footer mask colours. createLoadingModel picks black when shareBean.loaded is true and
     * white otherwise.
     */
    public static final String COLOR_MASK_WHITE = "#33FFFFFF";
    public static final String COLOR_MASK_BLACK = "#33000000";
    /**
     * Empty-tip text colours. addEmptyModel picks the light one when shareBean.loaded is true
     * and the dark one otherwise.
     */
    public static final String EMPTY_TEXT_COLOR_LIGHT = "#747884";
    public static final String EMPTY_TEXT_COLOR_DARK = "#CCFFFFFF";

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 26);
        int layoutRes = 0;
        if (redirector != null) {
            redirector.redirect((short) 26);
        } else {
            layoutRes = R.layout.page_highlights;
        }
        LAYOUT_RES = layoutRes;
    }

    /**
     * Assigned in setup before initViews, which inflates the layout with this context rather than
     * getContext().
     */
    public Context context;

    // view
    public SwipeToLoadLayout swipeToLoadLayout;
    public ImpressionRecyclerView recyclerView;
    public LoadingFlashView loadingView;
    public CommonEmptyView emptyView;
    /**
     * Null until setShareBean; requestPage, buildVideoModels and createLoadingModel's caller read
     * it without a null check, so no request or parse may run before it is set.
     */
    public FifaListState shareBean;

    // data
    public RefreshManager refreshManager;
    /**
     * Built by createLoadingModel and read once by setupRefreshManager, so it must exist before
     * the RefreshManager is configured.
     */
    public LoadingMoreModel loadingMoreModel;
    /**
     * Holds the page and refresh contexts taken from the last response; updatePaging writes it and
     * requestPage reads it for the next request.
     */
    public Paging paging;
    public LinearLayoutManager layoutManager;
    public LinearOnScrollListener scrollListener;
    public DataParser dataProvider;
    /**
     * Holds only the video list of the most recently parsed response, replaced on every parse, not
     * the whole list shown.
     */
    public List<VideoData> videoDataList;


    public LiveHighlightsPageView(@NonNull Context context) {
        super(context);
        // If a redirector takes the call, the constructor returns before any field below is built,
        // leaving paging, layoutManager, dataProvider and the views null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        paging = new Paging();
        // Created here rather than in setup because the scroll listener on the next line needs the
        // same manager instance.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        scrollListener = new LiveHighlightsPageView$1(this, layoutManager);
        // Only createHttp and doParseForNetWork do work here, through the static bridges; local
        // parsing and the success and failure hooks return false without acting.
        dataProvider = new DataParser() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6114, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, LiveHighlightsPageView.this);
                }
            }

            @Override
            public void createHttp(RequestBuilder builder, int mode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6114, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, builder, mode);
                    return;
                }
                LiveHighlightsPageView.createHttpRequest(LiveHighlightsPageView.this, builder, mode);
            }

            @Override
            public boolean doParseForNetWork(int state, Object result, List listData, DataParser.ParseResult parseResult, RequestBuilder builder, int mode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6114, (short) 6);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 6, this, Integer.valueOf(state), result, listData, parseResult, builder,
                            Integer.valueOf(mode));
                }
                return LiveHighlightsPageView.parseResponse(LiveHighlightsPageView.this, state, result, listData, parseResult, builder, mode);
            }

            @Override
            public boolean doParseForLocal(int state, Object result, List listData, DataParser.ParseResult parseResult, RequestBuilder builder, int mode, ObjectCodec codec) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6114, (short) 5);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 5, this, Integer.valueOf(state), result, listData, parseResult, builder,
                            Integer.valueOf(mode), codec);
                }
                return false;
            }

            @Override
            public boolean processFailed(ListRefreshHelper helper, List<?> listData, DataParser.ParseResult parseResult, int mode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6114, (short) 4);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 4, this, helper, listData, parseResult, Integer.valueOf(mode));
                }
                return false;
            }

            @Override
            public boolean processSuccess(ListRefreshHelper helper, List<?> oldData, List<?> newData, int mode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6114, (short) 3);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 3, this, helper, oldData, newData, Integer.valueOf(mode));
                }
                return false;
            }
        };
        // Runs last because configureRecyclerView attaches the layoutManager and scrollListener
        // created above.
        setup(context);
    }

    public LiveHighlightsPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        // Same build order as the one-argument constructor: paging, layout manager, listener,
        // parser, then setup.
        paging = new Paging();
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        scrollListener = new LiveHighlightsPageView$1(this, layoutManager);
        dataProvider = new DataParser() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6114, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, LiveHighlightsPageView.this);
                }
            }

            @Override
            public void createHttp(RequestBuilder builder, int mode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6114, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, builder, mode);
                    return;
                }
                LiveHighlightsPageView.createHttpRequest(LiveHighlightsPageView.this, builder, mode);
            }

            @Override
            public boolean doParseForNetWork(int state, Object result, List listData, DataParser.ParseResult parseResult, RequestBuilder builder, int mode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6114, (short) 6);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 6, this, Integer.valueOf(state), result, listData, parseResult, builder,
                            Integer.valueOf(mode));
                }
                return LiveHighlightsPageView.parseResponse(LiveHighlightsPageView.this, state, result, listData, parseResult, builder, mode);
            }

            @Override
            public boolean doParseForLocal(int state, Object result, List listData, DataParser.ParseResult parseResult, RequestBuilder builder, int mode, ObjectCodec codec) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6114, (short) 5);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 5, this, Integer.valueOf(state), result, listData, parseResult, builder,
                            Integer.valueOf(mode), codec);
                }
                return false;
            }

            @Override
            public boolean processFailed(ListRefreshHelper helper, List<?> listData, DataParser.ParseResult parseResult, int mode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6114, (short) 4);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 4, this, helper, listData, parseResult, Integer.valueOf(mode));
                }
                return false;
            }

            @Override
            public boolean processSuccess(ListRefreshHelper helper, List<?> oldData, List<?> newData, int mode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6114, (short) 3);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 3, this, helper, oldData, newData, Integer.valueOf(mode));
                }
                return false;
            }
        };
        setup(context);
    }

    public LiveHighlightsPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        // Same build order as the one-argument constructor; setup again comes after the parser is
        // created.
        this.paging = new Paging();
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        scrollListener = new LiveHighlightsPageView$1(this, layoutManager);
        dataProvider = new DataParser() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6114, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, LiveHighlightsPageView.this);
                }
            }

            @Override
            public void createHttp(RequestBuilder builder, int mode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6114, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, builder, mode);
                    return;
                }
                LiveHighlightsPageView.createHttpRequest(LiveHighlightsPageView.this, builder, mode);
            }

            @Override
            public boolean doParseForNetWork(int state, Object result, List listData, DataParser.ParseResult parseResult, RequestBuilder builder, int mode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6114, (short) 6);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 6, this, Integer.valueOf(state), result, listData, parseResult, builder,
                            Integer.valueOf(mode));
                }
                return LiveHighlightsPageView.parseResponse(LiveHighlightsPageView.this, state, result, listData, parseResult, builder, mode);
            }

            @Override
            public boolean doParseForLocal(int state, Object result, List listData, DataParser.ParseResult parseResult, RequestBuilder builder, int mode, ObjectCodec codec) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6114, (short) 5);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 5, this, Integer.valueOf(state), result, listData, parseResult, builder,
                            Integer.valueOf(mode), codec);
                }
                return false;
            }

            @Override
            public boolean processFailed(ListRefreshHelper helper, List<?> listData, DataParser.ParseResult parseResult, int mode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6114, (short) 4);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 4, this, helper, listData, parseResult, Integer.valueOf(mode));
                }
                return false;
            }

            @Override
            public boolean processSuccess(ListRefreshHelper helper, List<?> oldData, List<?> newData, int mode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6114, (short) 3);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 3, this, helper, oldData, newData, Integer.valueOf(mode));
                }
                return false;
            }
        };
        setup(context);
    }

    public LiveHighlightsPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs, Integer.valueOf(defStyleAttr), Integer.valueOf(defStyleRes));
            return;
        }
        // Same build order as the other constructors; only the super call differs.
        this.paging = new Paging();
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        scrollListener = new LiveHighlightsPageView$1(this, layoutManager);
        dataProvider = new DataParser() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6114, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, LiveHighlightsPageView.this);
                }
            }

            @Override
            public void createHttp(RequestBuilder builder, int mode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6114, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, builder, mode);
                    return;
                }
                LiveHighlightsPageView.createHttpRequest(LiveHighlightsPageView.this, builder, mode);
            }

            @Override
            public boolean doParseForNetWork(int state, Object result, List listData, DataParser.ParseResult parseResult, RequestBuilder builder, int mode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6114, (short) 6);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 6, this, Integer.valueOf(state), result, listData, parseResult, builder,
                            Integer.valueOf(mode));
                }
                return LiveHighlightsPageView.parseResponse(LiveHighlightsPageView.this, state, result, listData, parseResult, builder, mode);
            }

            @Override
            public boolean doParseForLocal(int state, Object result, List listData, DataParser.ParseResult parseResult, RequestBuilder builder, int mode, ObjectCodec codec) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6114, (short) 5);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 5, this, Integer.valueOf(state), result, listData, parseResult, builder,
                            Integer.valueOf(mode), codec);
                }
                return false;
            }

            @Override
            public boolean processFailed(ListRefreshHelper helper, List<?> listData, DataParser.ParseResult parseResult, int mode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6114, (short) 4);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 4, this, helper, listData, parseResult, Integer.valueOf(mode));
                }
                return false;
            }

            @Override
            public boolean processSuccess(ListRefreshHelper helper, List<?> oldData, List<?> newData, int mode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6114, (short) 3);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 3, this, helper, oldData, newData, Integer.valueOf(mode));
                }
                return false;
            }
        };
        setup(context);
    }

    /**
     * Static accessor used by LiveHighlightsPageView$1 to reach the field; it returns null until
     * setShareBean has run.
     */
    public static RefreshManager getRefreshManager(LiveHighlightsPageView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 23);
        if (redirector != null) {
            return (RefreshManager) redirector.redirect((short) 23, view);
        }
        return view.refreshManager;
    }

    private void setup(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context);
            return;
        }
        // Stores the context first because initViews inflates with it.
        this.context = context;
        // Views must be found before setupRecyclerView touches recyclerView.
        initViews();
        setupRecyclerView();
    }

    private void initViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Inflated with attachToRoot true, so the layout becomes a child of this FrameLayout and
        // the findViewById calls below search inside it.
        LayoutInflater.from(context).inflate(LAYOUT_RES, this, true);
        swipeToLoadLayout = findViewById(R.id.swipe_to_load_layout);
        // The RecyclerView is looked up by the swipe_target id, so the layout must give it that
        // id.
        recyclerView = findViewById(R.id.swipe_target);
        loadingView = findViewById(R.id.loading_include);
        emptyView = findViewById(R.id.empty_include);
    }

    private void setupRecyclerView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Only delegates, so a redirector can replace either step separately.
        configureRecyclerView();
    }

    private void configureRecyclerView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        recyclerView.setLayoutManager(layoutManager);
        // Removing the item animator turns off RecyclerView change animations when items are added
        // or replaced.
        recyclerView.setItemAnimator(null);
        // This listener is what triggers mode 1002 loads through onLoadMore.
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * 初始化配置
     *
     * @param shareBean 分享数据包
     */
    public void setShareBean(@NonNull FifaListState shareBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, shareBean);
            return;
        }
        // Kept for later requests and parses, which read request, cursor, tag, header, footer and
        // loaded from it.
        this.shareBean = shareBean;
        // The same loaded flag drives the empty-view text colour, the footer mask colour and,
        // later, the empty-model icon.
        updateEmptyViewColor(shareBean.loaded);
        createLoadingModel(shareBean.loaded);
        // Must come after createLoadingModel because the builder reads loadingMoreModel; each call
        // to setShareBean replaces the RefreshManager with a new one.
        setupRefreshManager();
    }

    /**
     * 刷新管理器
     */
    private void setupRefreshManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        // Replaces any earlier manager, so the load-more listener and autoRefreshIfEmpty always
        // reach the newest one.
        refreshManager = new RefreshManager();
        // Hooks the list, swipe layout, loading and empty views, and this view's DataParser into
        // one manager, with header, footer and auto load switched on.
        refreshManager.setRecyclerView(recyclerView)
                .setSwipeToLoadLayout(swipeToLoadLayout)
                .setRefreshHeader(new RefreshLinearHeader(AppContextHolder.getAppContext()))
                .setLoadingView(loadingView)
                .setEmptyView(emptyView)
                .setPageSize(PAGE_SIZE)
                .setHeaderEnabled(true)
                .setFooterEnabled(true)
                .setLoadingMoreModel(loadingMoreModel)
                .setAutoLoadEnabled(true)
                .setDataParser(dataProvider);
        // Called only after all setters above, so it sees the full configuration.
        refreshManager.initComponents(false);
    }

    private void createLoadingModel(boolean isDarkMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, isDarkMode);
            return;
        }
        // Footer texts come from string resources; only the mask colour depends on the flag, for
        // example true gives COLOR_MASK_BLACK.
        loadingMoreModel = new LoadingMoreModel(Utils.getString(R.string.refresh_footer_refreshing),
                Utils.getString(R.string.refresh_footer_empty),
                Utils.getString(R.string.refresh_footer_retry),
                1,
                isDarkMode ? COLOR_MASK_BLACK : COLOR_MASK_WHITE,
                null);
    }

    private void updateEmptyViewColor(boolean isDarkMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, isDarkMode);
            return;
        }
        // Only the false case changes the colour to white; when true the empty view keeps the
        // colour it already has.
        if (!isDarkMode) {
            emptyView.setTextColor(Color.WHITE);
        }
    }

    public void setVideoDataList(List<VideoData> videoDataList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, videoDataList);
            return;
        }
        // Overwritten on every parse by buildVideoModels, so it always reflects the last response.
        this.videoDataList = videoDataList;
    }

    public void autoRefreshIfEmpty() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this);
            return;
        }
        // A non-empty list from the last parse means data is already present; because an empty
        // load-more page also clears it, such a page counts as empty here too.
        if (videoDataList != null && !videoDataList.isEmpty()) {
            return;
        }
        // Dereferences refreshManager without a check, so setShareBean must have run first.
        refreshManager.requestWithMode(1003);
    }

    /**
     * 解析网络数据
     */
    private boolean parseNetworkData(int errorCode, Object result, List listData, DataParser.ParseResult parseResult, RequestBuilder builder, int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, this, Integer.valueOf(errorCode), result, listData, parseResult, builder,
                    Integer.valueOf(mode));
        }
        // A nonzero transport code fails the parse at once and leaves paging untouched.
        if (errorCode != 0) {
            parseResult.success = false;
            return false;
        }

        // The network result is expected to wrap the decoded body in a ResponseData.
        ResponseData responseData = (ResponseData) result;

        // An unexpected body type returns false without setting parseResult, so the caller sees
        // whatever flags parseResult already had.
        if (!(responseData.getResult() instanceof FifaVideoListResponse)) {
            return false;
        }

        FifaVideoListResponse response = (FifaVideoListResponse) responseData.getResult();

        // 检查错误码
        if (!checkResponseError(response, parseResult)) {
            // checkResponseError has already filled parseResult for a nonzero errCode.
            return false;
        }

        // 更新分页信息
        updatePaging(response, mode);

        // 检查 TabList
        if (!checkTabList(response.tabList, parseResult)) {
            // Paging and load-more state were already updated above, so a reply with an empty tab
            // list still moves the stored contexts forward even though this parse fails.
            return false;
        }

        // 构建视频 Model
        buildVideoModels(listData, response.videoList);


        // 空数据处理
        if (isEmptyLoadResult(mode, listData)) {
            // Only a refresh or first load with no videos gets a placeholder; for example mode
            // 1003 with an empty videoList adds one empty model, while mode 1002 with none adds
            // nothing.
            addEmptyModel(listData);
        }

        // Reached only when every check passed and the video models have been appended to
        // listData.
        parseResult.success = true;
        return true;
    }

    /**
     * 检查响应错误
     */
    private boolean checkResponseError(FifaVideoListResponse response, DataParser.ParseResult parseResult) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 13);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 13, this, response, parseResult);
        }
        // A null response fails without touching parseResult.
        if (response == null) {
            return false;
        }

        // A server error fills parseResult; for example errMsg "busy" with errCode 7 gives
        // errorMsg "busy\terror_code=7" and errorType 2.
        if (response.errCode != 0) {
            parseResult.success = false;
            parseResult.errorCode = response.errCode;
            parseResult.errorMsg = response.errMsg + "\terror_code=" + parseResult.errorCode;
            parseResult.errorType = 2;
            return false;
        }

        return true;
    }

    /**
     * 检查 TabList
     */
    private boolean checkTabList(ArrayList<NavTabInfo> tabList, DataParser.ParseResult parseResult) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 16);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 16, this, tabList, parseResult);
        }
        // An empty tab list fails the parse with code -2000 and errorType 1, even when videos are
        // present.
        if (Utils.isEmpty(tabList)) {
            parseResult.success = false;
            parseResult.errorCode = -2000;
            parseResult.errorMsg = "暂无筛选器数据";
            parseResult.errorType = 1;
            return false;
        }
        return true;
    }

    /**
     * 更新分页信息
     */
    public void updatePaging(FifaVideoListResponse response, int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, response, mode);
            return;
        }
        // Nothing changes, load-more state included, unless the response, the stored paging and
        // the response paging all exist.
        if (response != null && this.paging != null && response.paging != null) {
            // Mode 1003 takes all four paging fields, so both directions restart from this
            // response.
            if (mode == 1003) {
                this.paging.hasNextPage = response.paging.hasNextPage;
                this.paging.hasPrePage = response.paging.hasPrePage;
                this.paging.pageContext = response.paging.pageContext;
                this.paging.refreshContext = response.paging.refreshContext;
            } else if (mode == 1002) {
                this.paging.hasNextPage = response.paging.hasNextPage;
                this.paging.pageContext = response.paging.pageContext;
            } else if (mode == 1001) {
                this.paging.hasPrePage = response.paging.hasPrePage;
                this.paging.refreshContext = response.paging.refreshContext;
            }
            // Load-more follows the latest response: hasNextPage 1 enables it, any other value,
            // say 0, disables it, which stops LiveHighlightsPageView$1 from asking for mode 1002.
            refreshManager.setLoadMoreEnabled2(response.paging.hasNextPage == 1);
        }
    }

    // 供数据解析回调调用
    public static boolean parseResponse(LiveHighlightsPageView view, int errorCode, Object result, List listData, DataParser.ParseResult parseResult, RequestBuilder builder, int mode) {
        // Static bridge the anonymous DataParser calls, so it can reach the private parse method
        // with the owning view.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 25);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 25, view, Integer.valueOf(errorCode), result, listData, parseResult, builder,
                    Integer.valueOf(mode));
        }
        // Passes the caller's listData straight through, so parsed models land in the list the
        // RefreshManager supplied.
        return view.parseNetworkData(errorCode, result, listData, parseResult, builder, mode);
    }



    /**
     * 建视频 Model
     */
    private void buildVideoModels(List listData, List<VideoData> videoList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, listData, videoList);
            return;
        }
        // Records this page's videos for autoRefreshIfEmpty before building models.
        setVideoDataList(videoList);
        List<LiveHighlightsModel> videoModels = new ArrayList<>();
        // One CardTextInfo is built per page from shareBean.tag and shared by every model on it.
        CardTextInfo textInfo = LiveHighlightsUIUtils.getCardTextInfo(getContext(), shareBean.tag);

        for (VideoData videoData : videoList) {
            // Each model pairs one VideoData with the shared text info and shareBean.footer, and
            // gets shareBean.header as its player event bus.
            LiveHighlightsModel model = new LiveHighlightsModel(videoData, textInfo, shareBean.footer);
            model.setPlayerEventBus(shareBean.header);
            videoModels.add(model);
        }

        // Appends after any items listData already holds, so the emptiness check that follows sees
        // the combined list.
        listData.addAll(videoModels);
    }

    /**
     * 判断是否为空加载结果
     */
    private boolean isEmptyLoadResult(int mode, List listData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 17);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 17, this, mode, listData);
        }
        // True only for modes 1001 and 1003 with a non-null, empty list; for example mode 1003
        // with three videos appended gives false.
        return (mode == 1001 || mode == 1003)
                && listData != null && listData.isEmpty();
    }

    /**
     * 添加空数据Model
     */
    private void addEmptyModel(List listData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, listData);
            return;
        }
        // Without a shareBean there is no flag to pick the style, so no placeholder is added.
        if (shareBean == null) {
            return;
        }

        IconLabelInfo tipsInfo;
        // The loaded flag picks the light text colour and light icon when true, otherwise the dark
        // pair.
        if (shareBean.loaded) {
            tipsInfo = new IconLabelInfo(EMPTY_TEXT_COLOR_LIGHT, R.drawable.hl_tab_light_empty);
        } else {
            tipsInfo = new IconLabelInfo(EMPTY_TEXT_COLOR_DARK, R.drawable.hl_tab_dark_empty);
        }

        LiveHighlightEmptyModel emptyModel = new LiveHighlightEmptyModel(tipsInfo);
        // Added to the same list the video models go into, so the placeholder shows as a list
        // item.
        listData.add(emptyModel);
    }

    /**
     * 创建请求
     */
    public static void createHttpRequest(LiveHighlightsPageView view, RequestBuilder builder, int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, view, builder, mode);
            return;
        }
        // Static bridge used by the DataParser's createHttp so it can call the private
        // requestPage.
        view.requestPage(builder, mode);
    }

    /**
     * 请求页面
     */
    private void requestPage(RequestBuilder builder, int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6115, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, builder, mode);
            return;
        }
        // Load-more sends the stored pageContext from the last response and blanks refreshContext;
        // for example a stored pageContext "p2" goes out as the request's pageContext.
        if (mode == 1002) {
            shareBean.request.paging.pageContext = paging.pageContext;
            shareBean.request.paging.refreshContext = "";
        } else if (mode == 1001) {
            shareBean.request.paging.refreshContext = paging.refreshContext;
            shareBean.request.paging.pageContext = "";
        } else if (mode == 1003) {
            shareBean.request.paging.refreshContext = "";
            shareBean.request.paging.pageContext = "";
        }

        // The tab key comes from shareBean.cursor on every request, whatever the mode; other modes
        // reach here with the paging fields left as they were.
        shareBean.request.tabKey = shareBean.cursor;
        // The builder gets shareBean.request itself, after the paging and tab fields above were
        // set on it.
        builder.setPayload(shareBean.request);
    }
}
