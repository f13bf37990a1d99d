/*
 * Shows a live stream's description card, optionally followed by a paged feed of recommended
 * items, in one vertically scrolling RecyclerView. onAttach reads the LiveDescTabFragmentBean and
 * its data key from the arguments, onCreateView inflates the layout and binds the child views
 * through initView, and onViewCreated either builds a one-item static list or, when
 * recommendFeedIsShow is set, hands the views to a RefreshManager. The manager's DataParser builds
 * the CPVideoListRequest in createHttp and hands replies to doParseForNetWork, which puts the
 * description card first and saves the server paging for the next page. Each method first passes
 * the call to a registered redirector, if there is one, and then skips its own body.
 */
package com.tencent.videolite.android.business.videolive;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.model.SearchEmptyModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videolive.bean.LiveDescBean;
import com.tencent.videolite.android.business.videolive.bean.LiveDescTabFragmentBean;
import com.tencent.videolite.android.business.videolive.model.LiveDescModel;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.CPVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CPVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;

import app.live.comment.ui.LiveBackgroundStyle;
import app.feed.model.SectionedItemList;
import app.feed.server.ItemServerInfo;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 直播简介和推荐合并为一个可滚动的tab
 */
public class LiveDescriptionTabFragment extends CommonFragment {

    /**
     * Log tag used when a template item fails to decode. The static block sets it to the simple
     * class name, or leaves it null when the static initializer is redirected.
     */
    public static final String eventName;

    public View view;
    public Context context;
    public SwipeToLoadLayout swipeToLoadLayout;
    public CommonEmptyView emptyInclude;
    public LoadingFlashView loadingInclude;
    public ImpressionRecyclerView swipeTarget;
    /**
     * Set only in onAttach. onViewCreated and doParseForNetWork read it directly, so the arguments
     * must carry the bean under the key "LiveDescTabFragmentBean".
     */
    public LiveDescTabFragmentBean dataBean;

    /**
     * Built on the first createHttp call and reused for every later request. Its dataKey and
     * backgroundStyle therefore stay as they were first set, and only its paging contexts change.
     */
    public CPVideoListRequest request;
    public RefreshManager mRefreshManager;
    /**
     * Paging from the last reply that got past the error checks. Its pageContext is sent with the
     * next load-more request. It starts as an empty Paging.
     */
    public Paging paging;

    /**
     * Sent as request.dataKey. It stays the empty string when the bean is missing or has no
     * liveDetailResponse.
     */
    public String mDataKey;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5798, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16);
            eventName = null;
        } else {
            eventName = LiveDescriptionTabFragment.class.getSimpleName();
        }
    }

    public LiveDescriptionTabFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5798, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        paging = new Paging();
        mDataKey = "";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5798, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context);
            return;
        }
        super.onAttach(context);
        // Stores the host activity rather than the context argument. initRefreshManager gives up
        // when this is null.
        this.context = getActivity();

        Bundle arguments = getArguments();
        if (arguments != null) {
            // A value of any other type under this key is ignored, and dataBean stays null.
            Serializable bean = arguments.getSerializable("LiveDescTabFragmentBean");
            if (bean instanceof LiveDescTabFragmentBean) {
                dataBean = ((LiveDescTabFragmentBean) bean);
                if (dataBean.liveDetailResponse != null) {
                    mDataKey = dataBean.liveDetailResponse.videoDataKey;
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5798, (short) 3);
        if (redirector != null) {
            return (View) redirector.redirect((short) 3, this, inflater, container, savedInstanceState);
        }

        view = inflater.inflate(R.layout.videolive_description_tab_fragment, container, false);
        // Must follow inflation, because initView looks up children of view.
        initView();

        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5798, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // With the feed off, the list holds only the description card. The loading and empty views
        // are hidden here by hand, because no RefreshManager manages them.
        if (this.dataBean.recommendFeedIsShow) {
            initRefreshManager();
        } else {
            List<LiveDescModel> modelList = new ArrayList<>();
            LiveDescBean liveDescBean = new LiveDescBean(this.dataBean.liveDetailResponse, dataBean.videoLiveBundleBean);
            modelList.add(new LiveDescModel(liveDescBean));

            SectionedItemList itemList = new SectionedItemList();
            itemList.appendContentModels(modelList);

            SimpleAdapter recyclerAdapter = new SimpleAdapter(swipeTarget, itemList);
            swipeTarget.setAdapter(recyclerAdapter);

            UIHelper.setViewVisibility(loadingInclude, View.GONE);
            UIHelper.setViewVisibility(emptyInclude, View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5798, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, newConfig);
            return;
        }

        super.onConfigurationChanged(newConfig);
        // Only the feed path creates mRefreshManager. After a configuration change, its adapter is
        // told to rebind every row.
        if (mRefreshManager != null && mRefreshManager.getContentProxy() != null && mRefreshManager.getContentProxy().getAdapter() != null) {
            mRefreshManager.getContentProxy().getAdapter().notifyDataSetChanged();
        }
    }

    private void initRefreshManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5798, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }

        // The footer strings below are read through context, so without it no feed is set up.
        if (context == null) {
            return;
        }

        mRefreshManager = new RefreshManager();

        // The listener is created after mRefreshManager is assigned, and it reads that field
        // through this fragment each time it fires.
        swipeTarget.addOnScrollListener(new LoadMoreScrollListener(this, (LinearLayoutManager) swipeTarget.getLayoutManager()));
        // Refresh is disabled, so the only requests are the initial 1003 request and the 1002
        // load-more requests from the scroll listener.
        mRefreshManager.setRecyclerView(swipeTarget)
                .setSwipeToLoadLayout(swipeToLoadLayout)
                .setLoadingView(loadingInclude)
                .setEmptyView(emptyInclude)
                .setLoadMoreEnabled(true)
                .setLoadingMoreModel(new LoadingMoreModel(context.getString(R.string.refresh_footer_refreshing), context.getString(R.string.refresh_footer_empty), context.getString(R.string.refresh_footer_retry), 1))
                .setPreloadCount(5)
                .setRefreshEnabled(false)
                .setDataParser(new DataParser() {
                    {
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(5797, (short) 1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short) 1, this, LiveDescriptionTabFragment.this);
                        }
                    }

                    @Override
                    public void createHttp(RequestBuilder httpRequestBuilder, int requestMode) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5797, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, httpRequestBuilder, requestMode);
                            return;
                        }

                        // Created lazily, so it happens after the views exist; createRequest also
                        // paints the root view's background.
                        if (request == null) {
                            request = createRequest();
                        }

                        // Mode 1002 continues from the pageContext of the last reply. Mode 1003
                        // clears both contexts, so the first page is fetched. Any other mode sends
                        // the paging unchanged.
                        if (requestMode == 1002) {
                            request.paging.refreshContext = "";
                            request.paging.pageContext = paging != null ? paging.pageContext : "";
                        } else if (requestMode == 1003) {
                            request.paging.refreshContext = "";
                            request.paging.pageContext = "";
                        }
                        httpRequestBuilder.setPayload(request);
                        // Binds the HTTP request to this fragment's lifecycle.
                        httpRequestBuilder.setLifecycle(getLifecycle());
                    }

                    @Override
                    public boolean doParseForNetWork(int errorCode, Object data, List modelList, ParseResult parseResult, RequestBuilder httpRequestBuilder, int requestMode) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5797, (short) 3);
                        if (redirector != null) {
                            return (Boolean) redirector.redirect((short) 3, this, errorCode, data, modelList, parseResult, httpRequestBuilder, requestMode);
                        }

                        // Passes every argument to the fragment's own parser, which has access to
                        // the fragment's fields.
                        return LiveDescriptionTabFragment.this.doParseForNetWork(errorCode, data, modelList, parseResult, httpRequestBuilder, requestMode);
                    }

                });

        mRefreshManager.initComponents(false);
        // Fetches the first page straight after setup.
        mRefreshManager.requestWithMode(1003);
    }


    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5798, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }

        swipeTarget = view.findViewById(R.id.swipe_target);
        swipeToLoadLayout = view.findViewById(R.id.swipe_to_load_layout);
        loadingInclude = view.findViewById(R.id.loading_include);
        emptyInclude = view.findViewById(R.id.empty_include);

        // Portrait gets white empty-view text; any other orientation gets black.
        if (LiveBackgroundStyle.contextIsPortrait(getContext())) {
            emptyInclude.setTextWhiteStyle();
        } else {
            emptyInclude.setTextBlackStyle();
        }

        // The fragment argument is passed through unchanged; this layout manager never allows
        // horizontal scrolling.
        LinearLayoutManager layoutManager = new VerticalOnlyLayoutManager(this, getContext(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        // Item animations are off, so rows added by new pages appear without animating.
        swipeTarget.setItemAnimator(null);
    }

    private CPVideoListRequest createRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5798, (short) 7);
        if (redirector != null) {
            return (CPVideoListRequest) redirector.redirect((short) 7, this);
        }

        CPVideoListRequest request = new CPVideoListRequest();
        request.dataKey = mDataKey;
        request.paging = new Paging();

        // Portrait gives a white root background and backgroundStyle 1; otherwise the background
        // is black and the style is 0. Because the request is cached, the first call decides both
        // for the life of the fragment.
        if (LiveBackgroundStyle.contextIsPortrait(this.getActivity())) {
            view.setBackgroundColor(Color.WHITE);
            request.backgroundStyle = 1;
        } else {
            view.setBackgroundColor(Color.BLACK);
            request.backgroundStyle = 0;
        }

        return request;
    }

    /**
     * Fills modeList from a CPVideoListResponse and returns the same outcome it writes to
     * parseResult.success. It fails on a transport error, on a nonzero errCode (errorType 2), or
     * when nothing can be added (-2000 or -2001, errorType 1). The exception is the last page of a
     * load-more, which succeeds.
     */
    private boolean doParseForNetWork(int errorCode, Object data, List<Object> modeList, DataParser.ParseResult parseResult, RequestBuilder httpRequestBuilder, int requestMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5798, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this, errorCode, data, modeList, parseResult, httpRequestBuilder, requestMode);
        }

        // 直播简介样式添加
        if (mRefreshManager.getDataHolder().getModelList().size() == 0) {
            // The card is added while the manager holds no models yet, and this happens before any
            // error check below runs.
            LiveDescBean liveDescBean = new LiveDescBean(this.dataBean.liveDetailResponse, dataBean.videoLiveBundleBean);
            modeList.add(new LiveDescModel(liveDescBean));
        }

        // A transport error fails the parse without filling in any error details.
        if (errorCode != 0) {
            parseResult.success = false;
            return false;
        }

        // data is cast to ResponseData, and its result is cast to CPVideoListResponse.
        CPVideoListResponse response = (CPVideoListResponse) ((ResponseData) data).getResult();
        if (response.errCode != 0) {
            parseResult.success = false;
            parseResult.errorCode = response.errCode;
            parseResult.errorType = 2;
            return false;
        }

        // Saved before the item list is checked, so the next 1002 request continues from this
        // reply even if this page turns out empty.
        this.paging = response.paging;

        // Only a hasNextPage of exactly 1 counts as more pages.
        mRefreshManager.setHasNextPage(response.paging.hasNextPage == 1);

        if (Utils.isEmpty(response.data)) {
            // An empty final page during load-more (hasNextPage 0, mode 1002) is a normal end of
            // the list. An empty page on the first request, or while more pages remain, is error
            // -2000.
            if (response.paging.hasNextPage == 0 && requestMode == 1002) {
                parseResult.success = true;
                return true;
            }
            parseResult.success = false;
            parseResult.errorCode = -2000;
            parseResult.errorMsg = "暂无数据";
            parseResult.errorType = 1;
            return false;
        }

        // Each item is decoded by the manager's ObjectCodec, keyed by its itemType as a string. An
        // item that throws is logged, and an item that decodes to null is skipped, so one bad item
        // does not fail the page.
        for (int i = 0; i < response.data.size(); i++) {
            TemplateItem templateItem = response.data.get(i);
            ObjectCodec objectCodec = mRefreshManager.getObjectCodec();
            ItemServerInfo serverInfo = null;

            try {
                serverInfo = (ItemServerInfo) objectCodec.decode(templateItem, "" + templateItem.itemType);
            } catch (Throwable throwable) {
                LogTools.logError(eventName, "parse error  itemType = " + templateItem.itemType);
            }

            if (serverInfo == null) {
                continue;
            }

            // Type 8 is treated as a SearchEmptyModel. It gets a 52dp square image and takes the
            // RecyclerView's current size, with a floor of 100dp on the height; for example, a
            // list 80dp tall gives a customHeight of 100dp in pixels.
            if (templateItem.itemType == 8) {
                int size = AppUIUtils.dip2px(52);
                ((SearchEmptyModel) serverInfo).imgWidth = size;
                ((SearchEmptyModel) serverInfo).imgHeight = size;
                ((SearchEmptyModel) serverInfo).customWidth = swipeTarget.getWidth();
                ((SearchEmptyModel) serverInfo).customHeight = swipeTarget.getHeight();

                int minHeight = AppUIUtils.dip2px(100);
                if (((SearchEmptyModel) serverInfo).customHeight < minHeight) {
                    ((SearchEmptyModel) serverInfo).customHeight = minHeight;
                }
            }
            modeList.add(serverInfo);
        }

        // modeList may already hold the description card from the top of this method. So on the
        // first page this error only fires if the card was not added and every item was skipped.
        if (modeList.size() == 0) {
            if (response.paging.hasNextPage == 0 && requestMode == 1002) {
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
    }
}
