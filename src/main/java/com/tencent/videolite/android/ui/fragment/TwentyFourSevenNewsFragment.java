/*
 * Shows a paged news feed grouped by date, with a top bar, a header background that scrolls with
 * the list, and a multi-select category filter. Each request carries optionIDList (seeded from the
 * "optionIDs" argument and later rewritten by the filter's confirm button) plus, in mode 1002, the
 * current paging. doParseForNetWork flattens every response's news groups into NewsModel items,
 * stores toolColor and paging, and posts the title, share icon, tints, background and one-time
 * filter options to the main handler. The filter panel keeps its own optionModels list, whose
 * index 0 is a synthetic "全部" entry that stands for no selection; confirming copies the chosen ids
 * back into optionIDList and reloads.
 */
package com.tencent.videolite.android.ui.fragment;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.fragment.CommonFeedFragment;
import com.tencent.videolite.android.business.framework.model.NewsModel;
import com.tencent.videolite.android.business.framework.model.NewsOptionModel;
import com.tencent.videolite.android.business.framework.model.item.NewsItem;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.ui.list.NewsGroupDecoration;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.channel.helper.TagItemDecoration;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.NewsListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.NewsListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.NewsOptionItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONANewsGroup;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.share2.ShareManager;
import app.image.request.ImageRequestBuilder2;
import refresh.ui.api.ListRefreshHelper;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.config.flags.AppContextHolder;
import app.ui.util.DebounceClickListener;
import app.ai.digest.markdown.PageReporter2;
import com.tencent.videolite.android.basicapi.view.TextWidthUtils;
import app.dialog.SafeClickListener;
import app.home.cache.FullScreenHelper;
import app.pagelist.state.DataParser;
import refresh.ui.api.RequestBuilder;
import app.http.task.ResponseData;

import org.cybergarage.R;

public class TwentyFourSevenNewsFragment extends CommonFeedFragment {
    public static final String TAG = "TwentyFourSevenNewsFrag";
    @NonNull
    public ArrayList<String> optionIDList = new ArrayList<>();
    public View contentContainerView;
    public LiteImageView topBigBg;
    public FrameLayout smallBgContainer;
    public LiteImageView topSmallBg;
    public AppCompatTextView filter247;
    public ImageView filter247Triangle;
    public ViewGroup filter247Entry;
    public ViewGroup optionsLayer;
    public ImageView close724FilterBtn;
    public static final String OPTION_KEY = "optionIDs";
    public ImpressionRecyclerView newsOptionRv;
    /**
     * Filter chips in adapter order. After loadFilterOptions, index 0 is always the synthetic "全部"
     * chip. The list stays empty until a response with options arrives, and showFiltersLayer does
     * nothing while it is empty.
     */
    public List<NewsOptionModel> optionModels = new ArrayList<>();

    public SectionedItemList optionDataBuilder;
    public SimpleAdapter optionAdapter;

    /**
     * Set by checkFirstLoad even when no request is sent, so the initial request happens at most
     * once per fragment instance.
     */
    public boolean hasFirstLoad = false;
    public ShareItem mShareItem;
    public ImageView ivShareIcon;
    public ImageView backView;
    public TextView textTitle;
    public LiteImageView imgTitle;
    public TextView filterReset;
    public TextView filterConfirm;
    /**
     * Cleared after the first NewsListResponse with errCode 0 is parsed, so filter options are
     * built from that response only.
     */
    public volatile boolean isFirstResponse = true;
    /**
     * Replaced by each response's page and sent only with mode 1002 requests. A response without a
     * page leaves the old value in place.
     */
    public Paging paging = new Paging();
    /**
     * Summed vertical scroll offset that drives topBigBg. It is reset to 0 whenever the list
     * reaches the top, so accumulated rounding drift cannot leave the background offset.
     */
    public int totalDy = 0;
    /**
     * Kept so onConfigurationChanged can reload the same background after a size change.
     */
    public String bgImageUrl;

    public static final String DEFAULT_TOOL_COLOR = "#1D1B28";
    /**
     * Tint for the share and back icons and for the filter label while no filter is active. It
     * falls back to DEFAULT_TOOL_COLOR when a response leaves it empty.
     */
    public String toolColor = DEFAULT_TOOL_COLOR;

    public TwentyFourSevenNewsFragment() {

    }

    @Override
    public int getLayoutId() {
        return com.pelvania.yangshipin.app.androidp.R.layout.fragment_247;
    }

    @Override
    public void findView() {
        super.findView();
        swipe_target.addItemDecoration(new NewsGroupDecoration(getContext().getResources().getColor(R.color.color_eff2f6), getContext().getResources().getColor(R.color.color_1d1b28)));
        // initView uses these references without null checks, so every id looked up here must
        // exist in the inflated layout.
        ivShareIcon = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.share_icon_247);
        backView = mRootView.findViewById(com.example.evvivo.R.id.back_icon_white);
        textTitle = mRootView.findViewById(com.example.evvivo.R.id.text_title);
        imgTitle = mRootView.findViewById(com.example.evvivo.R.id.img_title);
        contentContainerView = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.layout_content_container);
        topBigBg = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.big_bg);
        smallBgContainer = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.small_bg_container);
        topSmallBg = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.small_bg);
        filter247 = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.filter_247);
        filter247Triangle = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.filter_247_triangle);
        filter247Entry = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.filter_247_entry);
        optionsLayer = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.filter_247_select_layer);
        close724FilterBtn = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.close_724_filter_btn);
        newsOptionRv = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.news_option_rv);
        filterReset = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.filter_247_reset);
        filterConfirm = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.filter_247_confirm);


    }

    @Override
    public void initView() {
        super.initView();
        swipe_target.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
                // 顶部 40dp 内点到非置顶分组的新闻时拦截触摸
                if (e.getY() < AppUIUtils.dip2px(40)) {
                    View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (view == null) {
                        return false;
                    }
                    int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                    // The adapter position indexes the refresh manager's data builder. A null item
                    // (for example, a position outside the data) falls back to the default
                    // interception. For instance, at density 3 the band is 120 px, so a touch at y
                    // 100 px on a row that is not in the top group is swallowed.
                    SimpleItem item = mRefreshManager.getDataBuilder().getItem(childAdapterPosition);
                    if (item == null) {
                        return super.onInterceptTouchEvent(recyclerView, e);
                    }
                    if (item.getModel() instanceof NewsModel && !((NewsModel) item.getModel()).isTopGroup) {
                        return true;
                    }
                }
                return super.onInterceptTouchEvent(recyclerView, e);
            }
        });

        // Opens the panel, which stays hidden until loadFilterOptions has built the chips.
        filter247Entry.setOnClickListener(v -> {
            showFiltersLayer();
            PageReporter2.reportClick("category_filter", "page_7x24");
        });

        backView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finishActivity();
            }
        });

        // 消费触摸事件, 不传给下层列表
        optionsLayer.setOnTouchListener((v, event) -> true);
        close724FilterBtn.setOnClickListener(v -> hideOptionsLayer());
        // mShareItem comes from the last parsed response via updateTopBar, so taps before any
        // response do nothing.
        ivShareIcon.setOnClickListener(new DebounceClickListener(v -> {
            PageReporter2.reportClick("share", "page_7x24");
            if (mShareItem != null) {
                ShareUtils.share(getActivity(), mShareItem);
            }
        }));

        // 筛选
        newsOptionRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        optionDataBuilder = new SectionedItemList();
        optionAdapter = new SimpleAdapter(newsOptionRv, optionDataBuilder);
        newsOptionRv.setAdapter(optionAdapter);
        newsOptionRv.addItemDecoration(new TagItemDecoration(UIHelper.dpToPx(getContext(), 8f)));
                            // The position indexes optionModels directly, which relies on
                            // loadFilterOptions adding the models to the adapter in the same
                            // order. Tapping a non-zero chip toggles it, then reselects "全部" only
                            // if nothing else is selected. For example, picking two chips
                            // deselects "全部" and shows the reset label formatted with 2;
                            // deselecting both reselects "全部" and restores the plain label.
                            optionAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                                @Override
                                public void onClick(RecyclerView.ViewHolder holder, int position, int type) {
                                    super.onClick(holder, position, type);
                                    Map<String, Object> params = new HashMap<>();
                                    NewsOptionModel optionModel;
                                    if (position != 0) {
                                            optionModel = optionModels.get(position);
                                            optionModel.isSelected = !optionModel.isSelected;
                                            optionAdapter.notifyItemChanged(position);
                                            // 某一个取消选择后, 要还原全部按钮的状态
                                            NewsOptionModel allOptionModel = optionModels.get(0);
                                            if (getSelectOptionNum() == 0) {
                                                allOptionModel.isSelected = true;
                                                filterReset.setText(getString(com.pelvania.yangshipin.app.androidp.R.string.filter_247_reset));
                                            } else {
                                                allOptionModel.isSelected = false;
                                                filterReset.setText(getString(com.pelvania.yangshipin.app.androidp.R.string.filter_247_reset_format, getSelectOptionNum()));
                                            }
                                            optionAdapter.notifyItemChanged(0);
                                            params.put("filter_name", optionModel.mOriginData.name);

                                    } else {
                                        // Tapping "全部" forces it selected even if it already was,
                                        // and clears every other chip. Only chips whose state
                                        // changes are redrawn.
                                        NewsOptionModel allOptionModel = optionModels.get(0);
                                        allOptionModel.isSelected = true;
                                        optionAdapter.notifyItemChanged(0);
                                        for (int i = 1; i < optionModels.size(); i++) {
                                            NewsOptionModel tOptionModel = optionModels.get(i);
                                            if (tOptionModel.isSelected) {
                                                tOptionModel.isSelected = false;
                                                optionAdapter.notifyItemChanged(i);
                                            }
                                        }
                                        filterReset.setText(getString(com.pelvania.yangshipin.app.androidp.R.string.filter_247_reset));
                                        params.put("filter_name", "全部");
                                    }
                                    PageReporter2.reportClickWithParams("category_selection", "page_7x24", params);
                                }
                            });
        // Clears the panel's selection by name, leaving only "全部" selected. optionIDList is not
        // touched and no request is sent until confirm is pressed.
        filterReset.setOnClickListener(v -> {
            for (NewsOptionModel optionModel : optionModels) {
                optionModel.isSelected = TextUtils.equals(optionModel.mOriginData.name, "全部");
            }
            optionAdapter.notifyChanged(optionDataBuilder);
            filterReset.setText("重置");
            PageReporter2.reportClick("reset_selection", "page_7x24");
        });
        // Hides the panel, rebuilds optionIDList from the selected chips except "全部", relabels the
        // entry (a red label with the count, or "筛选" in toolColor when empty), and reloads the
        // list with mode 1003 so the new ids are sent.
        filterConfirm.setOnClickListener(v -> {
            hideOptionsLayer();
            optionIDList.clear();
            for (NewsOptionModel optionModel : optionModels) {
                if (optionModel.isSelected && !TextUtils.equals(optionModel.mOriginData.name, "全部")) {
                    optionIDList.add(optionModel.mOriginData.id);
                }
            }

            if (optionIDList.isEmpty()) {
                filter247.setText("筛选");
                filter247.setTextColor(ColorUtils.parseColor(toolColor, DEFAULT_TOOL_COLOR));
                UIHelper.setTintColorHex(filter247Triangle, toolColor);
            } else {
                filter247.setText(getString(com.pelvania.yangshipin.app.androidp.R.string.filter_247_text, optionIDList.size()));
                filter247.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.color_d7000f));
                UIHelper.setTintColorHex(filter247Triangle, "#D7000F");
            }
            optionAdapter.notifyChanged(optionDataBuilder);
            mRefreshManager.requestWithMode(1003);
            PageReporter2.reportClick("confirm_selection", "page_7x24");
        });
    }

    @Override
    public void initRefreshManager() {
        super.initRefreshManager();
        mRefreshManager.setEmptyDrawable(getResources().getDrawable(com.example.evvivo.R.drawable.empty_724_news)).setEmptyTitle("").setEmptyMessage("暂无相关内容");
        mRefreshManager.setEmptyView(empty_include);
        mRefreshManager.applyEmptyConfig();
        if (loadDataOnCreate) {
            checkFirstLoad();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FullScreenHelper.getInstance().setTransparentStatusBar(getActivity(), 2);
        UIHelper.setPaddingIfChanged(contentContainerView, -100, UIHelper.getStatusBarHeight(AppContextHolder.getAppContext()), -100, -100);
        UIHelper.setLayoutSize(smallBgContainer, -100, AppUIUtils.dip2px(44) + UIHelper.getStatusBarHeight(getActivity()));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mRefreshManager != null) {
            mRefreshManager.setCacheAllowed(true);
        }
    }

    @Override
    public void onFragmentVisible(boolean isVisibleToUser) {
        super.onFragmentVisible(isVisibleToUser);
        checkFirstLoad();
    }

    /**
     * Called from both initRefreshManager and onFragmentVisible. hasFirstLoad makes the second
     * caller a no-op.
     */
    public void checkFirstLoad() {
        // 用来避免重复加载
        if (!hasFirstLoad && mRefreshManager != null) {
            if (needReqFeedDataFromNet) {
                mRefreshManager.requestWithMode(1003);
            }
            hasFirstLoad = true;
        }
    }

    @Override
    public void onActiveRefresh() {
        // Posted so that the scroll to the top and the mode 1001 reload run on the main handler
        // after the current work.
        HandlerUtils.post(() -> {
            if (swipe_target != null) {
                swipe_target.scrollToPosition(0);
            }
            if (mRefreshManager != null) {
                mRefreshManager.requestWithMode(1001);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the host activity is finished. With them, "optionIDs" is stripped of
        // quotes, split on commas and trimmed, so the input "a", "b" (with its quotes) yields the
        // ids a and b.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String key = (String) bundle.get(OPTION_KEY);
            if (key != null) {
                String[] ids = key.replace("\"", "").trim().split(",");
                for (String id : ids) {
                    optionIDList.add(id.trim());
                }
            }
        } else {
            finishActivity();
        }
    }

    @Override
    public boolean interceptByCustomRequest() {
        return true;
    }

    @Override
    public Object createCustomFeedRequest(int rqMode) {
        NewsListRequest request = new NewsListRequest();
        request.optionIDs = new ArrayList<>();
        request.optionIDs.addAll(optionIDList);
        if (rqMode == 1002) {
            request.page = paging;
        }
        return request;
    }

    @Override
    public boolean doParseForNetWork(int errCode, Object result, List tarList, DataParser.ParseResult retInfo,
                                     RequestBuilder requestBuilder, int rqMode) {
        if (errCode == 0) {
            ResponseData data = (ResponseData) result;
            Object object = data.getResult();
            if (object instanceof NewsListResponse) {
                NewsListResponse response = (NewsListResponse) object;
                if (response.errCode != 0) {
                    retInfo.success = false;
                    retInfo.errorCode = response.errCode;
                    retInfo.errorMsg = response.errMsg + " errorcode=" + retInfo.errorCode;
                    retInfo.errorType = 2;
                    return false;
                }
                // Stored before the posted UI updates so that updateTopBar and loadFilterOptions
                // read this response's color.
                if (TextUtils.isEmpty(response.toolColor)) {
                    toolColor = DEFAULT_TOOL_COLOR;
                } else {
                    toolColor = response.toolColor;
                }
                // The flag is cleared here, not in the posted task, so a second response parsed
                // before that task runs does not queue a second build.
                if (isFirstResponse) {
                    HandlerUtils.post(() -> loadFilterOptions(response));
                    isFirstResponse = false;
                }
                HandlerUtils.post(() -> updateTopBar(response));
                // Runs directly rather than posted, so paging is updated before any later request
                // for the next page is built.
                updatePaging(response);
                HandlerUtils.post(()->{
                    bgImageUrl = response.bgImage;
                    showBg(bgImageUrl);
                });

                // Flattens groups in order. Inside each group, the first item gets isFirstNews and
                // the last gets isLastNews, so a group of 3 flags indices 0 and 2, and a
                // single-item group gets both flags. Every item carries its group's dateBar, which
                // processSuccess compares across pages.
                for (int index = 0; index < response.newsGroup.size(); index++) {
                    ONANewsGroup group = response.newsGroup.get(index);
                    for (int i = 0; i < group.news.size(); i++) {
                        NewsModel newsModel = new NewsModel(group.news.get(i));
                        if (group.isTopGroup) {
                            newsModel.isTopGroup = true;
                        }
                        if (i == 0) {
                            newsModel.isFirstNews = true;
                        }
                        if (i == group.news.size() - 1) {
                            newsModel.isLastNews = true;
                        }
                        newsModel.dateBar = group.dateBar;
                        tarList.add(newsModel);
                    }
                }
                // An empty result counts as success only for a mode 1002 request whose page
                // reports hasNextPage 0. Any other empty result is reported as error -2001 "暂无数据"
                // with errorType 1, which shows the empty view configured in initRefreshManager.
                if (tarList != null && !tarList.isEmpty()) {
                    retInfo.success = true;
                    return true;
                } else {
                    if (response.page.hasNextPage == 0 && rqMode == 1002) {
                        retInfo.success = true;
                        return true;
                    }
                    retInfo.success = false;
                    retInfo.errorCode = -2001;
                    retInfo.errorMsg = "暂无数据";
                    retInfo.errorType = 1;
                    return false;
                }
            }
        } else {
            retInfo.success = false;
        }

        return false;
    }

    private void finishActivity() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public boolean processSuccess(ListRefreshHelper pager, List<?> datas, List<?> attachDatas, int requestMode) {
        if (requestMode == 1002 &&
                !datas.isEmpty() &&
                attachDatas != null &&
                !attachDatas.isEmpty() &&
                datas.get(datas.size() - 1) instanceof NewsItem &&
                attachDatas.get(0) instanceof NewsModel) {
            NewsModel lastNews = ((NewsItem) datas.get(datas.size() - 1)).getModel();
            NewsModel firstNews = (NewsModel) attachDatas.get(0);
            if (TextUtils.equals(lastNews.dateBar.date.text, firstNews.dateBar.date.text)) {
                lastNews.isLastNews = false;
                firstNews.isFirstNews = false;
                mRefreshManager.getListController().getAdapter().notifyItemRangeChanged(datas.size() - 1, 2);
            }
        }
        return false;
    }

    private void hideOptionsLayer() {
        UIHelper.setViewVisibility(optionsLayer, View.GONE);
    }

    /**
     * Resyncs every chip from optionIDList before showing, so toggles left in a panel that was
     * closed without confirming are discarded.
     */
    private void showFiltersLayer() {
        if (optionModels.isEmpty()) {
            return;
        }
        for (NewsOptionModel optionModel : optionModels) {
            optionModel.isSelected = optionIDList.contains(optionModel.mOriginData.id);
        }
        // Index 0 is the "全部" chip. It is selected only when no real option matches optionIDList.
        if (getSelectOptionNum() == 0) {
            optionModels.get(0).isSelected = true;
            filterReset.setText(getString(com.pelvania.yangshipin.app.androidp.R.string.filter_247_reset));
        } else {
            filterReset.setText(getString(com.pelvania.yangshipin.app.androidp.R.string.filter_247_reset_format, getSelectOptionNum()));
        }
        optionAdapter.notifyChanged(optionDataBuilder);
        UIHelper.setViewVisibility(optionsLayer, View.VISIBLE);
    }

    /**
     * Counts selected chips other than "全部". The chip is identified by its name, not its position.
     */
    private int getSelectOptionNum() {
        int num = 0;
        for (NewsOptionModel optionModel : optionModels) {
            if (optionModel.isSelected && !TextUtils.equals(optionModel.mOriginData.name, "全部")) {
                num++;
            }
        }
        return num;
    }

    private void loadFilterOptions(NewsListResponse response) {
        // Builds the chips only once, and only from a response that has options. A later response
        // cannot replace them because optionModels is then non-empty.
        if (response.options != null && !response.options.isEmpty() && optionModels.isEmpty()) {
            UIHelper.setViewVisibility(filter247Entry, View.VISIBLE);
            if (!optionIDList.isEmpty()) {
                // The entry label takes the name of the first option, in response order, whose id
                // is in optionIDList. The label's count is not shown here, unlike after confirm.
                String tagName = "";
                for (NewsOptionItem option : response.options) {
                    if (optionIDList.contains(option.id)) {
                        tagName = option.name;
                        break;
                    }
                }

                if (!TextUtils.isEmpty(tagName)) {
                    filter247.setText(tagName);
                    filter247.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.color_d7000f));
                    UIHelper.setTintColorHex(filter247Triangle, "#D7000F");
                } else {
                    // 可能有的时候没有返回对应的标签, 就令 filter 显示筛选, 并清空过滤标签
                    optionIDList.clear();
                    filter247.setText("筛选");
                    filter247.setTextColor(ColorUtils.parseColor(toolColor, DEFAULT_TOOL_COLOR));
                    UIHelper.setTintColorHex(filter247Triangle, toolColor);
                }
            } else {
                filter247.setText("筛选");
                filter247.setTextColor(ColorUtils.parseColor(toolColor, DEFAULT_TOOL_COLOR));
                UIHelper.setTintColorHex(filter247Triangle, toolColor);
            }
            int maxLine = calMaxLine(response.options);
            optionModels.clear();
            // Synthetic chip with an empty id, selected only when no id was preselected. Every
            // chip gets the same line count so the grid rows stay even.
            NewsOptionModel allOptionModel = new NewsOptionModel(new NewsOptionItem("", "全部", null));
            allOptionModel.lines = maxLine;
            if (optionIDList.isEmpty()) {
                allOptionModel.isSelected = true;
            }
            optionModels.add(allOptionModel);
            for (NewsOptionItem option : response.options) {
                NewsOptionModel optionModel = new NewsOptionModel(option);
                optionModel.lines = maxLine;
                if (optionIDList.contains(option.id)) {
                    optionModel.isSelected = true;
                }
                optionModels.add(optionModel);
            }
            // The models are added in optionModels order, which keeps adapter positions equal to
            // list indexes for the click handler.
            optionAdapter
                    .getDataBuilder()
                    .reset()
                    .addModels(optionModels);
            if (getSelectOptionNum() == 0) {
                filterReset.setText(getString(com.pelvania.yangshipin.app.androidp.R.string.filter_247_reset));
            } else {
                filterReset.setText(getString(com.pelvania.yangshipin.app.androidp.R.string.filter_247_reset_format, getSelectOptionNum()));
            }
            optionAdapter.notifyChanged(optionAdapter.getDataBuilder());
        }
    }

    private void updatePaging(@NonNull NewsListResponse response) {
        // Load more is enabled only when hasNextPage is exactly 1. A missing page disables it and
        // keeps the previous paging.
        if (response.page != null) {
            paging = response.page;
            mRefreshManager.setLoadMoreEnabled2(response.page.hasNextPage == 1);
        } else {
            mRefreshManager.setLoadMoreEnabled2(false);
        }
    }

    private int calMaxLine(ArrayList<NewsOptionItem> options) {
        // Starts at 1 and keeps the widest option name measured at size 14. For example, on a 1080
        // px screen at density 3, the limit is (1080 − 144) / 3 − 72 = 240 px, so any name wider
        // than 240 px makes every chip use two lines.
        float maxWidth = 1;
        for (NewsOptionItem option : options) {
            maxWidth = Math.max(maxWidth, TextWidthUtils.getStringWidth(option.name, 14));
        }

        // 最长选项宽度 > (屏宽 - 48dp) / 3 - 24dp 时显示两行
        if (maxWidth > (AppUIUtils.getScreenWidth() - AppUIUtils.dip2px(48f)) / 3f - AppUIUtils.dip2px(24f)) {
            return 2;
        } else {
            return 1;
        }
    }

    private void updateTopBar(@NonNull NewsListResponse response) {
        // Stored before the guard, so the share click handler sees the latest item even when the
        // views are not updated.
        mShareItem = response.share;
        if (isDetached() || swipe_target == null || ivShareIcon == null || textTitle == null) {
            return;
        }

        loadTitle(response);

        // The share icon shows only when sharing is enabled app-wide and the response's share item
        // allows it.
        if (ShareManager.getShareApi().isShareEnabled() && mShareItem != null && mShareItem.canShare) {
            UIHelper.setViewVisibility(ivShareIcon, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(ivShareIcon, View.GONE);
        }

        if (!TextUtils.isEmpty(toolColor)) {
            UIHelper.setTintColorHex(ivShareIcon, toolColor);
            UIHelper.setTintColorHex(backView, toolColor);
        }

        // An active filter keeps the red label. Otherwise the label follows this response's
        // toolColor.
        if (optionIDList.isEmpty()) {
            filter247.setTextColor(ColorUtils.parseColor(toolColor, DEFAULT_TOOL_COLOR));
            UIHelper.setTintColorHex(filter247Triangle, toolColor);
        } else {
            filter247.setTextColor(AppContextHolder.getAppContext().getResources().getColor(R.color.color_d7000f));
            UIHelper.setTintColorHex(filter247Triangle, "#D7000F");
        }
    }

    private void loadTitle(@NonNull NewsListResponse response) {
        // A title image takes precedence over title text, and both views are hidden when neither
        // is provided.
        if (!TextUtils.isEmpty(response.titleImage)) {
            // 加载逻辑
            ImageRequestBuilder2.create()
                    .loadString(imgTitle, response.titleImage)
                    .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .execute();
            UIHelper.setViewVisibility(imgTitle, View.VISIBLE);
            UIHelper.setViewVisibility(textTitle, View.GONE);
        } else {
            if (response.title != null && !TextUtils.isEmpty(response.title.text)) {
                ONAViewHelper.bindTextInfo(textTitle, response.title);
                textTitle.setTextColor(ColorUtils.parseColor(response.title.textColor, DEFAULT_TOOL_COLOR));
                // 显示逻辑
                UIHelper.setViewVisibility(textTitle, View.VISIBLE);
                UIHelper.setViewVisibility(imgTitle, View.GONE);
            } else {
                // 隐藏逻辑
                UIHelper.setViewVisibility(textTitle, View.GONE);
                UIHelper.setViewVisibility(imgTitle, View.GONE);
            }

        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // For example, scrolls of 30 and then 50 move the big background to offset 80, so it moves
        // up with the list.
        totalDy += dy;
        if (!recyclerView.canScrollVertically(-1)) {//如果到顶
            totalDy = 0;
        }
        if (topBigBg != null) {
            topBigBg.scrollTo(0, totalDy);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reloading the background re-derives its height from the new view width. The list is rebound
        // after 100 ms.
        HandlerUtils.post(()->{
            showBg(bgImageUrl);
        });
        HandlerUtils.postDelayed(() -> {
            if (mRefreshManager != null) {
                mRefreshManager.getAdapter().notifyDataSetChanged();
            }
        }, 100L);
    }

    private void showBg(String string) {
        // The same URL is loaded into both background views. On success, each view's height is set
        // to its width times the sampled aspect ratio, so a 750×300 sample in a 1080 px-wide view
        // becomes 432 px tall. Start and failure are ignored, so a failed load keeps the previous
        // height.
        ImageRequestBuilder2.create().loadString(topSmallBg, string).setListener(new ImageRequestBuilder2.ImageLoadListener() {
            @Override
            public void onSuccess(String loadPath, ImageRequestBuilder2.ImageLoadRequest loadRequest, ImageRequestBuilder2.LoadResult loadResult, Bitmap bitmap) {
                HandlerUtils.post(() -> {
                    if (topSmallBg != null) {
                        if (loadResult != null) {
                            int sampleWidth = loadResult.getSampleWidth();
                            int sampleHeight = loadResult.getSampleHeight();
                            float ratio = (float) sampleHeight / sampleWidth;

                            // Posted to the view so the width is read after layout. Reading it
                            // earlier could give 0 and collapse the height.
                            topSmallBg.post(() -> {
                                int w = topSmallBg.getWidth();
                                topSmallBg.getLayoutParams().height = (int) (w * ratio);
                                topSmallBg.requestLayout();
                            });
                        }
                    }
                });
            }

            @Override
            public void onStart(String loadPath, ImageRequestBuilder2.ImageLoadRequest loadRequest) {

            }

            @Override
            public void onFailure(String loadPath, ImageRequestBuilder2.ImageLoadRequest loadRequest, ImageRequestBuilder2.LoadResult loadResult) {

            }
        }).execute();

        ImageRequestBuilder2.create().loadString(topBigBg, string).setListener(new ImageRequestBuilder2.ImageLoadListener() {
            @Override
            public void onSuccess(String loadPath, ImageRequestBuilder2.ImageLoadRequest loadRequest, ImageRequestBuilder2.LoadResult loadResult, Bitmap bitmap) {
                HandlerUtils.post(() -> {
                    if (topBigBg != null) {
                        if (loadResult != null) {
                            int sampleWidth = loadResult.getSampleWidth();
                            int sampleHeight = loadResult.getSampleHeight();
                            float ratio = (float) sampleHeight / sampleWidth;
                            topBigBg.post(() -> {
                                int w = topBigBg.getWidth();
                                topBigBg.getLayoutParams().height = (int) (w * ratio);
                                topBigBg.requestLayout();
                            });
                        }
                    }
                });

            }

            @Override
            public void onStart(String loadPath, ImageRequestBuilder2.ImageLoadRequest loadRequest) {

            }

            @Override
            public void onFailure(String loadPath, ImageRequestBuilder2.ImageLoadRequest loadRequest, ImageRequestBuilder2.LoadResult loadResult) {

            }
        }).execute();
    }

    @Override
    public void refreshMoreSuccess() {
        // After the base handling, all list data is redrawn through the refresh manager's data
        // builder.
        super.refreshMoreSuccess();
        if (null != mRefreshManager) {
            mRefreshManager.notifyDataChanged(mRefreshManager.getDataBuilder());
        }
    }
}
