/*
 * Shows one circle's home page as a pull-to-refresh list whose header grows with the pull and
 * whose toolbar changes as the header scrolls away. It turns CircleHomePageResponse pages into
 * list models: the circle header first, then server cards, then any unpublished local drafts for
 * this circle, plus an empty placeholder when the page is short. EventBus events keep the list
 * current after it loads: draft progress inserts or updates cards, delete events remove cards and
 * move the player off them, and label updates rewrite the current user's header labels. The
 * request mode passed through mRefreshManager decides which paging context is sent, which context
 * is stored afterwards and whether the header and drafts are rebuilt.
 */
package com.tencent.videolite.android.business.circlepage.ui.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.db.DBManager;
import com.pelvania.yangshipin.app.androidp.db.community.CommunityDraft;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.DoubleManager;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.CommunityEmptyView;
import com.tencent.videolite.android.business.circlepage.ui.item.CirclePageEmptyItem;
import com.tencent.videolite.android.business.circlepage.ui.mode.CirclePageEmptyModel;
import com.tencent.videolite.android.business.circlepage.ui.util.CircleInsertData;
import com.tencent.videolite.android.business.circlepage.ui.widget.CircleHomePageToolBar;
import com.tencent.videolite.android.business.framework.fragment.ZalreZoFragment;
import com.tencent.videolite.android.business.framework.model.item.CircleHomePageTopItemModel;
import com.tencent.videolite.android.business.framework.model.item.CommunityCircleHomeHeaderItem;
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleMockVideoCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleMockVideoCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItem;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItemModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CircleHomeInfoItem;
import com.tencent.videolite.android.datamodel.cctvjce.CircleHomePageRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CircleHomePageResponse;
import com.tencent.videolite.android.datamodel.cctvjce.CommonCommunityCard;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleImageCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleVideoCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentHeaderItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.UserLabelItem;
import com.tencent.videolite.android.util.FullScreens;

import app.circle.base.CircleDraftCache;
import app.config.flags.KvConfig;
import app.core.base.shared.business.feature.circle.CircleRefreshEvent;
import app.ai.digest.markdown.DeleteEvent;
import app.ai.digest.markdown.PlayerLayoutHelper;
import app.feed.model2.UserLabelHolder;
import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import app.common.ObserverHub;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.feed.server.ItemServerInfo;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ClickListener;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RefreshListener;
import refresh.ui.api.RequestBuilder;
import app.upload.UploadApiProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleHomePageFragment extends ZalreZoFragment {

    /**
     * Toolbar height in dp; in full-screen mode the status bar height is added on top of it.
     */
    public static final int TOP_DEFAULT_HEIGHT      = 44;
    /**
     * Server errCode meaning the circle no longer exists; doParseForNetWork shows a separate empty
     * title for it.
     */
    public static final int  CIRCLE_DELETED          = -100;
    /**
     * This code and CIRCLE_ERROR share one failure branch that reports the circle as unreachable.
     */
    public static final int  CIRCLE_REMOVE           = -13;
    public static final int  CIRCLE_ERROR            = -113;


    /**
     * Toolbar over the list; its background alpha starts at 0 and its look changes as the header
     * scrolls away.
     */
    public CircleHomePageToolBar  mToolbarView;

    /**
     * Cached view at adapter position 0, which is the circle header. It is set in doScale only
     * while null, and scaleHead reads it.
     */
    public View                   firstVisibleView;
    public LinearLayoutManager    mLinearLayoutManager;
    /**
     * Last request built by createCustomFeedRequest; doParseForNetWork stores the response's
     * business context map on it.
     */
    public CircleHomePageRequest  mFeedListRequest;
    public DoubleManager          mHeadDoubleManager;
    /**
     * Header height minus 10 dp; it stays 0 until the header has been measured, and onScrolled
     * does nothing while it is 0.
     */
    public int                    mToolBarStartHeight = 0;
    /**
     * Full measured header height; scaleHead scales the header background against it.
     */
    public int                    mTopViewHeight      = 0;
    /**
     * Height of the collapsed toolbar: TOP_DEFAULT_HEIGHT converted to px, plus the status bar
     * height in full-screen mode.
     */
    public int                    mToolBarEndHeight   = 0;
    /**
     * Circle id from the "circle_id" argument, or "" when there are no arguments; requests and
     * draft matching use it.
     */
    public String                 mCircleId           = "";
    public ValueAnimator          animator;
    /**
     * Header pull offset seen by the previous scaleHead call; doAnimation also starts its animator
     * from this value.
     */
    public int                    lastOffset;
    /**
     * Scroll distance over which the toolbar changes: mToolBarStartHeight - mToolBarEndHeight.
     */
    public int                    mTopScrollAreaHeight;
    /**
     * Lets updateToolBarHeightWithTopView re-measure the header. It is cleared after one
     * measurement and while the bounce-back animation runs. Marked volatile because it is written
     * inside posted runnables.
     */
    public volatile boolean isNeedCompute = true;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the draft, delete, refresh and label events handled below; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        // Reads the circle id now, before any request is built, because every request copies
        // mCircleId.
        initData();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Reports the new view to the videoreport fragment collector so its exposure reporting can
        // follow this fragment.
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    private void initData() {
        // Stores the host activity in mContext, which initView later passes to the layout manager.
        mContext = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key falls back to "", so requests are still built but carry an empty
            // circle id.
            mCircleId = arguments.getString("circle_id", "");
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle_home_page;
    }

    @Override
    public void findView() {
        super.findView();
        // Runs after super.findView, so mRootView is already inflated.
        mToolbarView = mRootView.findViewById(R.id.circle_tool_bar);
    }

    @Override
    public void initView() {
        super.initView();
        // The toolbar starts fully transparent over the header;
        // CircleHomePageHelper.onScrollChanged is given the toolbar as scrolling happens.
        mToolbarView.setBgAlpha(0.0f);
        if (FullScreens.isFullScreen()) {
            // Full screen draws under the status bar, so the collapsed toolbar also covers it.
            // Example: a 72 px status bar plus 44 dp at density 3 (132 px) gives 204 px.
            mToolBarEndHeight = UIHelper.getStatusBarHeight(getActivity()) + AppUIUtils.dip2px(TOP_DEFAULT_HEIGHT);
        } else {
            // Without full screen only the 44 dp bar counts, for example 132 px at density 3.
            mToolBarEndHeight = UIHelper.dpToPx(getActivity(), TOP_DEFAULT_HEIGHT);
        }
        mToolbarView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
                // Reports the click to EventCollector after finishing the activity.
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // The custom layout manager is given this fragment; doScale and the height measuring ask
        // it for the views at positions 0 and 1.
        mLinearLayoutManager = new CircleHomePageLayoutManager(this, mContext, RecyclerView.VERTICAL, false);
        if (swipe_target != null) {
            swipe_target.setLayoutManager(mLinearLayoutManager);
        }
        ((CommunityEmptyView) empty_include).setButtonText("发现更多圈子");
        ((CommunityEmptyView) empty_include).setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(int mode) {
            }
        });
        ((CommunityEmptyView) empty_include).setOnClickListener(new ClickListener() {
            @Override
            public void onClick() {
                //跳转到圈子页
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // Opens the circle list page, passing the current user id from KvConfig.userId
                    // in the url.
                    Action mAction = new Action();
                    mAction.url = "zalnetia://pelvania.com/CircleActivity?vuid=" + (String) KvConfig.userId.get();
                    ActionUtils.dispatchAction(getActivity(), mAction);
                }
            }
        });


        View view = mToolbarView.findViewById(R.id.circle_name);
        if (view != null) {
            // The circle name in the toolbar gets a listener built with this fragment.
            view.setOnClickListener(new com.tencent.videolite.android.business.circlepage.ui.component.ClickListener(this));
        }

    }

    @Override
    public void onRefreshManagerCreate() {
        super.onRefreshManagerCreate();
        // Allows pull-down refresh; a pull produces onHeaderOffset calls, which drive the header
        // scaling.
        mRefreshManager.enableRefresh(true);
        swipe_to_load_layout.setNotCancelSlideIntercept();
        // Sets how long, in ms, the layout takes to scroll from the release position to the
        // refreshing position.
        swipe_to_load_layout.setReleaseToRefreshingScrollingDuration(450);
        if (FullScreens.isFullScreen()) {
            // In full screen the refresh header is hidden and moved below the status bar and
            // toolbar. Turning off child clipping lets content draw outside its bounds while the
            // header is stretched.
            refreshLinearHeader.setVisibility(View.GONE);
            AppUIUtils.setTopMargin(refreshLinearHeader, UIHelper.getStatusBarHeight(getContext()) + AppUIUtils.dip2px(TOP_DEFAULT_HEIGHT));
            swipe_to_load_layout.setClipChildren(false);
        }
        mRefreshManager.setEmptyDrawable(getResources().getDrawable(R.drawable.icon_user_page_empty));

    }

    @Override
    public void onHeaderOffset(int currentOffset) {
        super.onHeaderOffset(currentOffset);
        // Each pull offset is used to stretch the header background and move the header content
        // down.
        doScale(currentOffset);

    }

    private void doScale(int mCurrentOffset) {
        if (firstVisibleView == null) {
            // Looked up only once. If position 0 is not laid out yet, the lookup is tried again on
            // the next offset.
            firstVisibleView = mLinearLayoutManager.findViewByPosition(0);
        }
        scaleHead(mCurrentOffset, mTopViewHeight);
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Measures the header first, so the height check below can see a new value.
        updateToolBarHeightWithTopView(recyclerView);
        // Before the header is measured the toolbar has no scroll range to work with, so the event
        // is ignored.
        if (mToolBarStartHeight == 0) {
            return;
        }
        // On API 23 and lower, events with no vertical movement are dropped before they reach the
        // toolbar update.
        if (android.os.Build.VERSION.SDK_INT <= 23) {
            if (dy == 0) {
                return;
            }
        }
        // Gives the helper the scroll range and both toolbar heights so it can update the toolbar,
        // player and refresh layout for the current scroll.
        CircleHomePageHelper.onScrollChanged(recyclerView, mTopScrollAreaHeight, mToolBarEndHeight, mToolBarStartHeight, mToolbarView, mZalreZoApi, swipe_to_load_layout);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean interceptByCustomRequest() {
        // Returning true makes the base list code use createCustomFeedRequest and
        // doParseForNetWork for this page.
        return true;
    }

    @Override
    public Object createCustomFeedRequest(int requestMode) {
        // A new request carrying only the circle id is built on every call.
        mFeedListRequest = createFeedListRequest(requestMode);
        // Mode 1001 sends only refreshContext, mode 1002 sends only pageContext, and mode 1003
        // clears both. Mode 1004 leaves both as the new request has them.
        if (requestMode == 1001) {
            mFeedListRequest.refreshContext = refreshContext;
            mFeedListRequest.pageContext = "";
        } else if (requestMode == 1002) {
            mFeedListRequest.refreshContext = "";
            mFeedListRequest.pageContext = pageContext;
        } else if (requestMode == 1003) {
            mFeedListRequest.refreshContext = "";
            mFeedListRequest.pageContext = "";
        }
        // The map is created here if absent, so the put below always has a map.
        if (mFeedListRequest.businessContextMap == null) {
            mFeedListRequest.businessContextMap = new HashMap<>();
        }
        // Tags the request with its kind: 1002 is "load_more", 1001 is "pull_down", and every
        // other mode, including 1003 and 1004, is "init_loading".
        if (requestMode == 1002) {
            mFeedListRequest.businessContextMap.put("refresh_type", "load_more");
        } else if (requestMode == 1001) {
            mFeedListRequest.businessContextMap.put("refresh_type", "pull_down");
        } else {
            mFeedListRequest.businessContextMap.put("refresh_type", "init_loading");
        }
        return mFeedListRequest;
    }

    public CircleHomePageRequest createFeedListRequest(int requestMode) {
        CircleHomePageRequest request = new CircleHomePageRequest();
        request.circle_id = mCircleId;
        return request;
    }

    @Override
    public boolean doParseForNetWork(int requestType, Object rsp, List data, DataParser.ParseResult parseResult, RequestBuilder builder, int requestMode) {
        // Results with a nonzero requestType are reported as failures without reading the
        // response.
        if (requestType != 0) {
            parseResult.success = false;
            return false;
        }
        // The raw result is expected to be a ResponseData wrapping a CircleHomePageResponse.
        CircleHomePageResponse response = (CircleHomePageResponse) ((ResponseData) rsp).getResult();

        // With no response on any mode other than load more, the page shows the empty state with
        // error type 1 and code -2000.
        if (response == null && requestMode != 1002) {
            parseResult.success = false;
            parseResult.errorCode = -2000;
            parseResult.errorMsg = "暂无内容";
            parseResult.errorType = 1;
            mRefreshManager.setEmptyMessage("去看看其他圈子吧");
            return false;
        }
        // A removed or failing circle gets the "unreachable" empty title and message. A deleted
        // circle gets its own title. Any other nonzero code is reported with the server message
        // and error type 2.
        if (response.errCode == CIRCLE_REMOVE || response.errCode == CIRCLE_ERROR) {
            parseResult.success = false;
            parseResult.errorCode = -2000;
            parseResult.errorMsg = "无法连接到圈子";
            mRefreshManager.setEmptyTitle("无法连接到圈子");
            mRefreshManager.setEmptyMessage("当前圈子暂时无法访问");
            parseResult.errorType = 1;
            return false;

        } else if (response.errCode == CIRCLE_DELETED) {
            parseResult.success = false;
            parseResult.errorCode = -2000;
            parseResult.errorMsg = "无法连接到圈子";
            mRefreshManager.setEmptyTitle("圈子不存在了");
            mRefreshManager.setEmptyMessage("可以去其他页面看看");
            parseResult.errorType = 1;
            return false;
        } else if (response.errCode != 0) {
            parseResult.success = false;
            parseResult.errorCode = response.errCode;
            parseResult.errorMsg = response.errMsg + " errorcode=" + parseResult.errorCode;
            parseResult.errorType = 2;
            return false;
        }

        // Pull-down refresh and the first load store both contexts from paging and also give the
        // circle's share item to the hosting CommonActivity. Mode 1002 only stores the contexts.
        // Mode 1004 changes neither.
        if (requestMode == 1001) {
            pageContext = response.paging.pageContext;
            refreshContext = response.paging.refreshContext;
            if (getActivity() != null && response != null && response.circleInfo != null) {
                final CommonActivity activity = (CommonActivity) getActivity();
                activity.setShareItem(response.circleInfo.shareItem);
            }
        } else if (requestMode == 1002) {
            refreshContext = response.paging.refreshContext;
            pageContext = response.paging.pageContext;
        } else if (requestMode == 1003) {
            refreshContext = response.paging.refreshContext;
            pageContext = response.paging.pageContext;
            if (getActivity() != null && response != null && response.circleInfo != null) {
                final CommonActivity activity = (CommonActivity) getActivity();
                activity.setShareItem(response.circleInfo.shareItem);
            }
        }
        mFeedListRequest.businessContextMap = response.businessContextMap;
        // Load more stays enabled only while the server reports hasNextPage == 1.
        mRefreshManager.setLoadMoreEnabled2(response.paging.hasNextPage == 1);
        // Reads page_index from the new pageContext so the toolbar can show a tip for the current
        // page.
        updateCurPage(response.paging);

        // An empty data list counts as success only for load more with no next page, where it ends
        // paging. Every other case shows the empty state.
        if (Utils.isEmpty(response.data)) {
            if (response.paging.hasNextPage == 0 && requestMode == 1002) {
                parseResult.success = true;
                return true;

            } else {
                parseResult.success = false;
                parseResult.errorCode = -2000;
                parseResult.errorMsg = "暂无内容";
                parseResult.errorType = 1;
                mRefreshManager.setEmptyMessage("去看看其他圈子吧");
                return false;
            }
        }
        //获取小站信息
        if (requestMode == 1001 || requestMode == 1003 || requestMode == 1004) {
            doCircleInfo(response, data);
        }
        for (int i = 0; i < response.data.size(); i++) {
            TemplateItem templateItem = response.data.get(i);
            // Each template is decoded through the refresh manager's codec. Templates that decode
            // to null are skipped.
            ItemServerInfo itemServerInfo = doParseItem(mRefreshManager.getObjectCodec(), templateItem);
            if (itemServerInfo == null) {
                continue;
            }
            // The template's groupId becomes the server id, and duplicate == 1 lets the same item
            // appear more than once.
            itemServerInfo.setServerId(templateItem.groupId);
            itemServerInfo.setAllowDuplicate(templateItem.duplicate == 1);
            // Video and image cards on this page always show their label.
            if (itemServerInfo instanceof CommunityCircleVideoCardItemModel) {
                ((CommunityCircleVideoCardItemModel) itemServerInfo).setShowLabel(true);
            } else if (itemServerInfo instanceof CommunityCircleImageCardItemModel) {
                ((CommunityCircleImageCardItemModel) itemServerInfo).setShowLabel(true);
            }
            data.add(itemServerInfo);
        }
        // Drafts are merged only when the whole list is rebuilt, never on load more, so they are
        // not repeated on later pages.
        if (requestMode == 1001 || requestMode == 1003 || requestMode == 1004) {
            loadLocalCard(data);//加载本地缓存卡片
        }
        // Data can still be empty here, for example when every template failed to decode and there
        // was no circleInfo. Code -2001 tells this case apart from an empty response.
        if (data.size() == 0) {
            if (response.paging.hasNextPage == 0 && requestMode == 1002) {
                parseResult.success = true;
                return true;

            } else {
                parseResult.success = false;
                parseResult.errorCode = -2001;
                parseResult.errorMsg = "暂无内容";
                parseResult.errorType = 1;
                mRefreshManager.setEmptyMessage("去看看其他圈子吧");
                return false;
            }
        }
        // A rebuilt page with two items or fewer gets an empty placeholder appended. Example:
        // header plus one card gives size 2, so the placeholder becomes the third item.
        if (data.size() <= 2 && requestMode != 1002) {
            CirclePageEmptyModel circlePageEmptyModel = getCirclePageEmptyModel();
            data.add(circlePageEmptyModel);
        }
        parseResult.success = true;
        return true;
    }

    @Override
    public boolean processFailed(ListRefreshHelper listRefreshHelper, List<?> dataList, DataParser.ParseResult parseResult, int requestMode) {
        // Makes the back button visible on failure, so the empty or error page can still be left.
        if (mToolbarView != null) {
            mToolbarView.setBackViewVisible();
        }
        return super.processFailed(listRefreshHelper, dataList, parseResult, requestMode);
    }

    private void loadLocalCard(List data) {
        // Draft models are collected before the size check, so the database query runs even when
        // the list is too short to merge into.
        List<ItemServerInfo> dataList = getCardItemModelsByCircleId(data);
        // Drafts go at index 2, which needs at least two items already. With header and cards,
        // they land after the first server card.
        if (data == null || data.size() < 2) {
            return;
        }
        if (!Utils.isEmpty(dataList)) {
            data.addAll(2, dataList);
        }
    }

    private void refreshCardsIfNeeded() {
        // Skips the refresh when the adapter is not set up yet or the activity is in player screen
        // style.
        if (mRefreshManager == null || mRefreshManager.getListHelper() == null ||
                mRefreshManager.getListHelper().getAdapter() == null || PlayerLayoutHelper.isInPlayerScreenStyle(getActivity())) {
            return;
        }
        // Rebinds every item so the cards lay out again for the new configuration.
        mRefreshManager.getListHelper().getAdapter().notifyDataSetChanged();
    }

    public List<ItemServerInfo> getCardItemModelsByCircleId(List data) {
        // Reads this circle's drafts from the local database on the calling thread.
        List<CommunityDraft> drafts = DBManager.getInstance().loadCommunityDraftByCircleId(mCircleId);
        List<ItemServerInfo> cardModels = new ArrayList<>();
        ItemServerInfo model;
        for (CommunityDraft draft : drafts) {
            // Skips drafts in state 3 and drafts whose card is already in data, so a draft the
            // server already returned is not shown twice.
            if (draft.getState() == 3 || CircleHomePageHelper.containsDraftCard(data, draft)) {
                continue;
            }
            // Builds card data from the draft; drafts that give no card or no model are dropped.
            Object cardItem = CircleInsertData.createCardByType(draft, 0, 0);

            if (cardItem == null) {
                continue;
            }
            model = getModel(cardItem);

            if (model == null) {
                continue;
            }
            // Ties the card to the draft's upload record id so later upload and delete events can
            // find it.
            setUpLoadId(draft, (SimpleModel) model);
            cardModels.add(model);
        }
        return cardModels;
    }


    private void doCircleInfo(CircleHomePageResponse response, List data) {
        // Without circleInfo neither the header nor the toolbar info is set.
        CircleHomeInfoItem item = response.circleInfo;
        if (item == null) {
            return;
        }
        data.add(new CircleHomePageTopItemModel(item));
        // The toolbar is updated on the main thread through HandlerUtils.post, because parsing may
        // run elsewhere.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                mToolbarView.setCircleHomePageInfo(item);
            }
        });
    }


    @Override
    public void onActiveRefresh() {
        // Scrolls to the top and then asks for a pull-down refresh (1001), which sends the stored
        // refreshContext.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (swipe_target != null) {
                    swipe_target.scrollToPosition(0);
                }
                if (mRefreshManager != null) {
                    mRefreshManager.requestWithMode(1001);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mRefreshManager != null) {
            // Mode 1003 is the first load: both contexts are cleared and the header and drafts are
            // built.
            mRefreshManager.requestWithMode(1003);
        }
    }

    @Override
    public boolean isViewPageFragment() {
        return false;
    }

    private void doClick(CommonCommunityCard data) {
        if (data == null) {
            return;
        }
        int state = data.state;
        // Cards whose state is 1 or 3 ignore clicks; other cards follow their action if one is
        // set.
        if (state == 1 || state == 3) {
            return;
        }
        if (data.action != null) {
            ActionUtils.dispatchAction(getActivity(), data.action);
        }
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position, int subPosition) {
        super.onItemClick(holder, position, subPosition);
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The item view's tag holds the card model. Its mOriginData holds the server card
            // whose content is used for the click.
            Object t = holder.itemView.getTag();
            if (t instanceof CommunityCircleVideoCardItemModel) {
                Object data = ((CommunityCircleVideoCardItemModel) t).mOriginData;
                if (data != null) {
                    doClick(((ONACommunityCircleVideoCardItem) data).content);
                }
            } else if (t instanceof CommunityCircleImageCardItemModel) {
                Object data = ((CommunityCircleImageCardItemModel) t).mOriginData;
                if (data != null) {
                    doClick(((ONACommunityCircleImageCardItem) data).content);
                }
            }
        }
    }

    private void updateCurPage(Paging paging) {

        // Page tips come from the page_index entry in the pageContext report params. If it is
        // missing or not a number, page 0 is used.
        Map<String, String> reportParams = ImpressionHelper.parseReportParams(paging.pageContext);
        int curPage = 0;
        try {
            if (reportParams.containsKey("page_index")) {
                curPage = Integer.parseInt(reportParams.get("page_index"));
            }
        } catch (NumberFormatException e) {
            curPage = 0;
        }
        final int finalCurPage = curPage;
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread because parsing may call this elsewhere.
                mToolbarView.showTipsOnPage(finalCurPage);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The autoplay delay is a string config value. If it fails to parse, 500 ms is used.
        String autoPlayDelayMs = (String) KvConfig.autoPlayDelayMs.get();
        long delayMillis;
        try {
            delayMillis = Long.parseLong(autoPlayDelayMs);
        } catch (Exception e) {
            e.printStackTrace();
            delayMillis = 500;
        }
        // Resumes playback after the delay, giving the list time to settle after returning to the
        // page.
        autoPlayFeedCard(delayMillis);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters before the fragment goes away, so events stop reaching it.
        EventBus.getDefault().unregister(this);
        // Clears state kept by CircleHomePageHelper, so the next circle page does not start with
        // this page's values.
        CircleHomePageHelper.resetState();
        // Stops a running bounce-back animation, whose listeners touch this fragment's views.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The fragment handles configuration changes itself, as
        // refreshBySelfOnConfigurationChanged says, and rebinds the visible cards.
        refreshCardsIfNeeded();
    }

    @Override
    public boolean refreshBySelfOnConfigurationChanged() {
        return true;
    }

    private void autoPlayFeedCard(long delayMillis) {
        // A delay of 0 is also changed to 500 ms. Examples: "800" waits 800 ms, while "0" or "abc"
        // waits 500 ms.
        delayMillis = delayMillis == 0 ? 500 : delayMillis;
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Playback is resumed only when mZalreZoApi is not already playing.
                if (!mZalreZoApi.isPlaying()) {
                    mZalreZoApi.resumePlayback();
                }
            }
        }, delayMillis);
    }

    /**
     * Position lookups return -1 when no card matches, and this guard turns that into doing
     * nothing.
     */
    public void deleteCardByPosition(int deletePosition) {
        if (deletePosition < 0) {
            return;
        }
        // A null builder means the list has no content items, so there is nothing to delete.
        SectionedItemList simpleDataBuilder = getSimpleDataBuilder();
        if (simpleDataBuilder == null) {
            return;
        }
        SimpleItem item = (SimpleItem) simpleDataBuilder.getItem(deletePosition);
        String vid = "";
        // Only video and mock video cards give a vid. Other cards leave vid empty, which always
        // takes the seek path below.
        if (item instanceof CommunityCircleVideoCardItem) {
            CommunityCircleVideoCardItemModel model = ((CommunityCircleVideoCardItemModel) item.getModel());
            if (!TextUtils.isEmpty(model.getVid())) {
                vid = model.getVid();
            }
        } else if (item instanceof CommunityCircleMockVideoCardItem) {
            CommunityCircleMockVideoCardItemModel cardModel = (CommunityCircleMockVideoCardItemModel) item.getModel();
            if (!TextUtils.isEmpty(cardModel.getVid())) {
                vid = cardModel.getVid();
            }
        }
        if (mZalreZoApi == null || mRefreshManager == null) {
            return;
        }
        boolean needSeek = false;
        // 是否不在播放当前卡片的视频，如不在播放直接seek
        if (!mZalreZoApi.isPlaying() || TextUtils.isEmpty(vid) || mZalreZoApi.getPlaySession() == null
                || mZalreZoApi.getPlaySession().getPlayerInfo() == null
                || TextUtils.isEmpty(mZalreZoApi.getPlaySession().getPlayerInfo().vid)) {
            needSeek = true;
        } else if (!vid.equals(mZalreZoApi.getPlaySession().getPlayerInfo().vid)) {
            needSeek = true;
        }
        // When the playing video is being deleted, playback stops and the seek waits until
        // ObserverHub reports deactivation.
        if (!needSeek) {
            // 当前删除的视频正在播放中暂停，等返回再切换
            ObserverHub.obtain().addObserver(new ObserverHub.Observer2() {
                @Override
                public void onActivated() {
                }

                @Override
                public void onDeactivated() {
                    // The observer removes itself on its first deactivation, so it runs only once
                    // per deletion.
                    ObserverHub.obtain().removeObserver(this);
                    if (mZalreZoApi != null) {
                        mZalreZoApi.seekTo(deletePosition);
                    }
                    // With two items or fewer left, the empty placeholder is appended and the list
                    // is pushed to the refresh manager.
                    if (getSimpleDataBuilder() != null && getSimpleDataBuilder().getContentItems().size() <= 2) {
                        CirclePageEmptyItem emptyItem = getCirclePageEmptyItem();
                        getSimpleDataBuilder().getContentItems().add(emptyItem);
                        if (mRefreshManager != null) {
                            mRefreshManager.updateData(getSimpleDataBuilder());
                        }
                    }
                }
            });
            mZalreZoApi.stopPlay();
        } else {
            // When the deleted card is not playing, seekTo is called with the deleted position
            // right away. A short list then gets the same placeholder.
            mZalreZoApi.seekTo(deletePosition);
            if (getSimpleDataBuilder() != null && getSimpleDataBuilder().getContentItems().size() <= 2) {
                CirclePageEmptyItem circlePageEmptyItem = getCirclePageEmptyItem();
                getSimpleDataBuilder().getContentItems().add(circlePageEmptyItem);
                mRefreshManager.updateData(getSimpleDataBuilder());
            }
        }
    }

    private CirclePageEmptyItem getCirclePageEmptyItem() {
        CirclePageEmptyModel circlePageEmptyModel = getCirclePageEmptyModel();

        return new CirclePageEmptyItem(circlePageEmptyModel);
    }

    private CirclePageEmptyModel getCirclePageEmptyModel() {
        // Placeholder whose button opens the circle list page with the current user id in the url.
        CirclePageEmptyModel circlePageEmptymodel = new CirclePageEmptyModel("");
        Action action = new Action();
        action.url = "zalnetia://pelvania.com/CircleActivity?vuid=" + (String) KvConfig.userId.get();
        circlePageEmptymodel.action = action;
        circlePageEmptymodel.buttonTitle = "发现更多圈子";
        circlePageEmptymodel.title = "暂无内容";
        circlePageEmptymodel.message = "去看看其他圈子吧";
        // Height is the screen height minus 300 dp, which fills the area below the header.
        circlePageEmptymodel.height = UIHelper.getScreenHeight() - AppUIUtils.dip2px(300);
        circlePageEmptymodel.drawable = getResources().getDrawable(R.drawable.icon_user_page_empty);
        // The model is built with mode 1.
        circlePageEmptymodel.mode = 1;
        return circlePageEmptymodel;
    }

    public void deleteCardByPostId(String postId) {
        SectionedItemList dataBuilder = getSimpleDataBuilder();
        // Does nothing when the list is empty; otherwise the card's index is handed to
        // deleteCardByPosition.
        if (dataBuilder == null || Utils.isEmpty(dataBuilder.getContentItems())) {
            return;
        }
        deleteCardByPosition(getPositionByPostId(dataBuilder, postId));
    }

    /**
     * 根据postId找到对应的view
     */
    private int getPositionByPostId(SectionedItemList dataBuilder, String postId) {
        // Server video and image cards match on content.postId. Mock video cards match on their
        // upload id, so a post id can also find a card that is still uploading.
        for (int i = 0; i < dataBuilder.getContentItems().size(); i++) {
            SimpleItem item = (SimpleItem) dataBuilder.getItem(i);
            if (item instanceof CommunityCircleVideoCardItem) {
                ONACommunityCircleVideoCardItem data = ((ONACommunityCircleVideoCardItem) ((CommunityCircleVideoCardItemModel) item.getModel()).mOriginData);
                if (data.content.postId.equals(postId)) {
                    return i;
                }
            } else if (item instanceof CommunityCircleImageCardItem) {
                ONACommunityCircleImageCardItem data = ((ONACommunityCircleImageCardItem) ((CommunityCircleImageCardItemModel) item.getModel()).mOriginData);
                if (data.content.postId.equals(postId)) {
                    return i;
                }
            } else if (item instanceof CommunityCircleMockVideoCardItem) {
                CommunityCircleMockVideoCardItemModel cardModel = (CommunityCircleMockVideoCardItemModel) item.getModel();
                if (!TextUtils.isEmpty(cardModel.getUploadId()) && cardModel.getUploadId().equals(postId)) {
                    return i;
                }
            }
        }
        // No match returns -1, which deleteCardByPosition ignores.
        return -1;
    }

    public void deleteCardByUploadId(String uploadId) {
        SectionedItemList dataBuilder = getSimpleDataBuilder();
        if (dataBuilder == null || Utils.isEmpty(dataBuilder.getContentItems())) {
            return;
        }
        // The matching card is handed to deleteCardByPosition first, then the drafts with this
        // upload id are deleted through CircleInsertData.
        deleteCardByPosition(getPositionByUploadId(dataBuilder, uploadId));
        CircleInsertData.deleteDraftsByUploadId(uploadId);
    }

    /**
     * 根据uploadId找到对应的view
     */
    private int getPositionByUploadId(SectionedItemList dataBuilder, String uploadId) {
        // Returns the index of the first video, image or mock video card whose upload id equals
        // uploadId. Cards without an upload id never match.
        for (int i = 0; i < dataBuilder.getContentItems().size(); i++) {
            SimpleItem item = (SimpleItem) dataBuilder.getItem(i);
            if (item instanceof CommunityCircleVideoCardItem) {
                CommunityCircleVideoCardItemModel cardModel = (CommunityCircleVideoCardItemModel) item.getModel();
                if (!TextUtils.isEmpty(cardModel.getUploadId()) && cardModel.getUploadId().equals(uploadId)) {
                    return i;
                }
            } else if (item instanceof CommunityCircleImageCardItem) {
                CommunityCircleImageCardItemModel cardModel = (CommunityCircleImageCardItemModel) item.getModel();
                if (!TextUtils.isEmpty(cardModel.getUploadId()) && cardModel.getUploadId().equals(uploadId)) {
                    return i;
                }
            } else if (item instanceof CommunityCircleMockVideoCardItem) {
                CommunityCircleMockVideoCardItemModel cardModel = (CommunityCircleMockVideoCardItemModel) item.getModel();
                if (!TextUtils.isEmpty(cardModel.getUploadId()) && cardModel.getUploadId().equals(uploadId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteEventMethod(DeleteEvent event) {
        // An upload id takes priority. The upload is removed from the upload API before its card
        // and drafts are deleted. Only when there is no upload id is the post id used.
        if (event == null) {
            return;
        }
        if (!TextUtils.isEmpty(event.uploadId)) {
            UploadApiProvider.getUploadApi().remove(event.uploadId);
            deleteCardByUploadId(event.uploadId);
        } else if (!TextUtils.isEmpty(event.postId)) {
            deleteCardByPostId(event.postId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMethod(CircleDraftCache circleDraftCache) {
        // Each draft is handled by its state: state 1 goes through the publishing path, states 2
        // and 3 update an existing card's state, and other states are ignored.
        if (circleDraftCache == null || Utils.isEmpty(circleDraftCache.drafts)) {
            return;
        }
        for (CommunityDraft draft : circleDraftCache.drafts) {
            switch (draft.getState()) {
                case 1:
                    doPublishIng(draft);
                    break;
                case 2:
                case 3:
                    notifyState(draft);
                    break;
                default:
                    break;
            }
        }
    }

    private void doPublishIng(CommunityDraft draft) {
        // Does nothing until the list and refresh manager exist.
        if (swipe_target == null || mRefreshManager == null) {
            return;
        }
        // Drafts of type "transmit" are inserted locally, then item 0 is rebound and the join
        // state refreshed. Any other draft scrolls to the top and reloads through pull-down
        // refresh (1001).
        if ("transmit".equals(draft.getPostTransType())) {
            insertLocalCard(draft);
            mRefreshManager.getListHelper().getAdapter().notifyItemChanged(0);
            mToolbarView.refreshJoinState();
        } else {
            swipe_target.scrollToPosition(0);
            mRefreshManager.requestWithMode(1001);
        }
    }

    private void insertLocalCard(CommunityDraft draft) {
        // 检查该草稿是否属于当前页面
        if (TextUtils.isEmpty(draft.getCircleId()) || !draft.getCircleId().equals(mCircleId)) {
            // Drafts from another circle, or without a circle id, are ignored.
            return;
        }
        SectionedItemList simpleDataBuilder = getSimpleDataBuilder();
        if (simpleDataBuilder == null) {
            return;
        }

        // If the list already has a card for this draft, only its state and post id are updated,
        // so the same draft is not inserted twice.
        List<SimpleModel> list = CircleHomePageHelper.getSimpleModels(simpleDataBuilder);
        boolean flag = CircleHomePageHelper.containsDraftCard(list, draft);
        if (flag) {
            notifyState(draft);
            return;
        }

        Object cardItem = CircleInsertData.createCardByType(draft, 0, 0);

        if (cardItem == null) {
            return;
        }
        SimpleModel cardModel = (SimpleModel) getModel(cardItem);
        // Gives the card its upload id before it is placed, so later state and delete events can
        // find it.
        setUpLoadId(draft, cardModel);
        insertModel(simpleDataBuilder, cardModel);
        // Once a real card is in the list, the empty placeholder is removed.
        deleteEmptyCard(simpleDataBuilder);

    }

    private void insertModel(SectionedItemList simpleDataBuilder, SimpleModel cardModel) {
        // The card goes right after the circle header, or before the first card when the header
        // comes later. If neither is found, nothing is inserted.
        for (int i = 0; i < simpleDataBuilder.getContentItems().size(); i++) {
            SimpleItem item = (SimpleItem) simpleDataBuilder.getContentItems().get(i);
            if (item instanceof CommunityCircleHomeHeaderItem) {
                simpleDataBuilder.insertContentModel(i + 1, cardModel);
                mRefreshManager.updateData(simpleDataBuilder);
                break;
            } else if (item instanceof CommunityCircleVideoCardItem || item instanceof CommunityCircleImageCardItem || item instanceof CommunityCircleMockVideoCardItem) {
                simpleDataBuilder.insertContentModel(i, cardModel);
                mRefreshManager.updateData(simpleDataBuilder);
                break;
            }
        }

    }


    private void deleteEmptyCard(SectionedItemList simpleDataBuilder) {
        // Removes only the first placeholder found. The iterator is used so the removal happens
        // safely during the walk.
        Iterator<SimpleItem> iterator = simpleDataBuilder.getContentItems().iterator();
        while (iterator.hasNext()) {
            SimpleItem nextItem = iterator.next();
            if (nextItem instanceof CirclePageEmptyItem) {
                iterator.remove();
                mRefreshManager.updateData(simpleDataBuilder);
                break;
            }
        }

    }

    private SimpleModel getModel(Object itemServerInfo) {
        ItemServerInfo itemServerInfo1 = null;
        // Models are returned as they are. Template items are decoded with the refresh manager's
        // codec and given a server id and duplicate flag, the same way as in doParseForNetWork.
        if (itemServerInfo instanceof SimpleModel) {
            itemServerInfo1 = (SimpleModel) itemServerInfo;
        } else if (itemServerInfo instanceof TemplateItem) {
            ObjectCodec objectCodec = mRefreshManager.getObjectCodec();
            itemServerInfo1 = (ItemServerInfo) doParseItem(objectCodec, ((TemplateItem) itemServerInfo));
            itemServerInfo1.setServerId(((TemplateItem) itemServerInfo).groupId);
            itemServerInfo1.setAllowDuplicate(((TemplateItem) itemServerInfo).duplicate == 1);
        }
        return (SimpleModel) itemServerInfo1;
    }


    private SectionedItemList getSimpleDataBuilder() {
        // Returns null when the list has no content items, so one null check also covers the empty
        // case for callers.
        SectionedItemList dataBuilder = ((SimpleAdapter) mRefreshManager.getListHelper().getAdapter()).getDataBuilder();
        return Utils.isEmpty(dataBuilder.getContentItems()) ? null : dataBuilder;
    }

    public void setNeedCompute(boolean flag) {
        isNeedCompute = flag;
    }

    private void updateToolBarHeightWithTopView(RecyclerView recyclerView) {
        // Runs once per cycle: it stops when isNeedCompute is false, which it becomes after a
        // successful measurement and during the bounce-back animation.
        if (!isNeedCompute || recyclerView == null) {
            return;
        }

        final View firstVisibleView = mLinearLayoutManager.findViewByPosition(0);
        if (firstVisibleView == null) {
            return;
        }
        // Posts to the header view so the reads happen after layout, when the measured height is
        // set.
        firstVisibleView.post(new Runnable() {

            @Override
            public void run() {
                // Example: a 300 px header at density 3 gives start height 300 - 30 = 270 px. With
                // a 132 px end height, the scroll area is 138 px.
                mToolBarStartHeight = firstVisibleView.getMeasuredHeight() - UIHelper.dpToPx(getContext(), 10);
                mTopViewHeight = firstVisibleView.getMeasuredHeight();

                mTopScrollAreaHeight = mToolBarStartHeight - mToolBarEndHeight;

                // Applies the new heights at once instead of waiting for the next scroll event.
                CircleHomePageHelper.onScrollChanged(recyclerView, mTopScrollAreaHeight, mToolBarEndHeight, mToolBarStartHeight, mToolbarView, mZalreZoApi, swipe_to_load_layout);
                setNeedCompute(false);
            }
        });
    }


    private void scaleHead(int lastOffset, int topViewHeight) {
        // The parameter shadows the field; this.lastOffset is the offset from the previous call.
        if (firstVisibleView == null) return;

        final View bgView = firstVisibleView.findViewById(R.id.circle_home_bg_trans);
        final View contentView = firstVisibleView.findViewById(R.id.container);
        if (bgView == null || contentView == null) {
            return;
        }
        // Repeated zero offsets are ignored, so the bounce-back animation starts only once, on the
        // first zero after a nonzero offset.
        if (this.lastOffset == lastOffset && this.lastOffset == 0) {
            return;
        }
        // Scaling from the top edge keeps the background's top in place while it stretches down.
        bgView.setPivotY(0.0f);

        // An offset of 0 means the pull has ended, so the header animates back. Any other offset
        // moves the content down and scales the background to match.
        if (lastOffset == 0) {
            doAnimation(topViewHeight, bgView, contentView);
        } else {
            contentView.setTranslationY(lastOffset);
            CircleHomePageHelper.scaleView(lastOffset, bgView, topViewHeight);

            // On API 23 and lower, the second item's top is set by hand to the background's
            // measured height.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M && mLinearLayoutManager.findViewByPosition(1) != null) {
                mLinearLayoutManager.findViewByPosition(1).setTop(bgView.getMeasuredHeight());
            }
        }
        this.lastOffset = lastOffset;
    }

    private void doAnimation(int topViewHeight, final View bgView, final View contentView) {
        if (swipe_to_load_layout != null) {
            // Pull-to-refresh is turned off and header re-measuring paused while the header
            // animates back. Both return in onAnimationEnd.
            swipe_to_load_layout.setRefreshEnabled(false);
        }
        setNeedCompute(false);

        // The helper builds the animator from 0 and the previous pull offset, with the update and
        // end listeners below.
        animator = CircleHomePageHelper.createHeightAnimator(0, lastOffset, new ValueAnimator.AnimatorUpdateListener() {
            int lastValue = lastOffset;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                CircleHomePageHelper.scaleView(currentValue, bgView, topViewHeight);
                if (contentView != null) {
                    contentView.setTranslationY(currentValue * 1F);
                }
                // Each frame scrolls a playing player view by the change since the last frame, so
                // an attached player follows the header.
                int dy = lastValue - ((int) animation.getAnimatedValue());
                if (mZalreZoApi != null && mZalreZoApi.isPlaying() && mZalreZoApi.getAttachLayer() != null && mZalreZoApi.getAttachLayer().getPlayerView() != null) {
                    mZalreZoApi.getAttachLayer().getPlayerView().scrollBy(0, dy);
                }
                lastValue = (int) animation.getAnimatedValue();
            }
        }, new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After the animation, refresh comes back, the content translation goes to 0,
                // heights are measured again and the background scale is reset.
                if (swipe_to_load_layout != null) {
                    swipe_to_load_layout.setRefreshEnabled(true);
                }
                if (contentView != null) {
                    contentView.setTranslationY(0);
                }
                setNeedCompute(true);
                updateToolBarHeightWithTopView(swipe_target);
                CircleHomePageHelper.resetScale(bgView);
            }
        });
        animator.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCircleRefreshEvent(CircleRefreshEvent event) {
        if (event != null && mRefreshManager != null) {
            // Mode 1004 rebuilds the header and merges drafts again without changing the stored
            // paging contexts.
            mRefreshManager.requestWithMode(1004);
        }
    }

    /**
     * This subscriber has no thread mode, so the work is posted to the main thread before the list
     * is touched.
     */
    @Subscribe
    public void onUpdateUserLabelItemEvent(final UserLabelHolder updateUserLabelItemEvent) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (updateUserLabelItemEvent != null && updateUserLabelItemEvent.label != null) {
                    updateUserLabelData(updateUserLabelItemEvent.label);
                }
            }
        });
    }

    private void updateUserLabelData(UserLabelItem userLabelItem) {
        // Only lists that have content are scanned; every card can be updated.
        SectionedItemList builder = getSimpleDataBuilder();
        if (builder == null || Utils.isEmpty(builder.getContentItems())) {
            return;
        }
        for (int i = 0; i < builder.getContentItems().size(); i++) {
            SimpleItem item = (SimpleItem) builder.getItem(i);
            if (item instanceof CommunityCircleVideoCardItem) {
                CommunityCircleVideoCardItemModel model = ((CommunityCircleVideoCardItemModel) item.getModel());

                // Only the first header component met in each card's component map is checked; the
                // break ends the loop after it.
                for (String key : model.getComponentListJavaObj().keySet()) {
                    Object component = model.getComponentListJavaObj().get(key);
                    if (component instanceof ONACommunityComponentHeaderItem) {
                        // With no logged-in user id, no header can match, so the card is skipped.
                        if (((String) KvConfig.userId.get()).isEmpty()) {
                            break;
                        }
                        // On the current user's own header, the label list is replaced by the
                        // single new label and that card is rebound.
                        if (((String) KvConfig.userId.get()).equals(((ONACommunityComponentHeaderItem) component).personId)) {
                            ArrayList<UserLabelItem> userLabelItems = ((ONACommunityComponentHeaderItem) component).userLabelItems;
                            if (userLabelItems == null) {
                                userLabelItems = new ArrayList<>();
                                ((ONACommunityComponentHeaderItem) component).userLabelItems = userLabelItems;

                            } else {
                                userLabelItems.clear();
                            }
                            ((ONACommunityComponentHeaderItem) component).userLabelItems.add(userLabelItem);

                            mRefreshManager.getListHelper().getAdapter().notifyItemChanged(i);
                        }
                        // only the first header component is checked
                        break;
                    }
                }
            } else if (item instanceof CommunityCircleImageCardItem) {
                // Image cards are handled the same way as video cards.
                CommunityCircleImageCardItemModel model = ((CommunityCircleImageCardItemModel) item.getModel());
                for (String key : model.getComponentListJavaObj().keySet()) {
                    Object component = model.getComponentListJavaObj().get(key);

                    if (component instanceof ONACommunityComponentHeaderItem) {
                        if (((String) KvConfig.userId.get()).isEmpty()) {
                            break;
                        }
                        if (((String) KvConfig.userId.get()).equals(((ONACommunityComponentHeaderItem) component).personId)) {
                            ArrayList<UserLabelItem> userLabelItems = ((ONACommunityComponentHeaderItem) component).userLabelItems;
                            if (userLabelItems == null) {
                                userLabelItems = new ArrayList<>();
                                ((ONACommunityComponentHeaderItem) component).userLabelItems = userLabelItems;

                            } else {
                                userLabelItems.clear();
                            }
                            ((ONACommunityComponentHeaderItem) component).userLabelItems.add(userLabelItem);

                            mRefreshManager.getListHelper().getAdapter().notifyItemChanged(i);
                        }
                        break;
                    }
                }
            } else if (item instanceof CommunityCircleMockVideoCardItem) {
                // Mock video cards, which stand for uploads still in progress, are also updated,
                // so a new label shows on the user's pending posts.
                CommunityCircleMockVideoCardItemModel model = ((CommunityCircleMockVideoCardItemModel) item.getModel());
                for (String key : model.getComponentListJavaObj().keySet()) {
                    Object component = model.getComponentListJavaObj().get(key);
                    if (component instanceof ONACommunityComponentHeaderItem) {
                        if (((String) KvConfig.userId.get()).isEmpty()) {
                            break;
                        }
                        if (((String) KvConfig.userId.get()).equals(((ONACommunityComponentHeaderItem) component).personId)) {
                            ArrayList<UserLabelItem> userLabelItems = ((ONACommunityComponentHeaderItem) component).userLabelItems;
                            if (userLabelItems == null) {
                                userLabelItems = new ArrayList<>();
                                ((ONACommunityComponentHeaderItem) component).userLabelItems = userLabelItems;

                            } else {
                                userLabelItems.clear();
                            }
                            ((ONACommunityComponentHeaderItem) component).userLabelItems.add(userLabelItem);

                            mRefreshManager.getListHelper().getAdapter().notifyItemChanged(i);
                        }
                        break;
                    }
                }
            }
        }
    }


    private void setUpLoadId(CommunityDraft draft, SimpleModel cardModel) {
        // Puts the draft's upload record id on the card and turns its label on. Models of any
        // other type are left unchanged.
        if (cardModel instanceof CommunityCircleImageCardItemModel) {
            CommunityCircleImageCardItemModel imageCardItemModel = (CommunityCircleImageCardItemModel) cardModel;
            imageCardItemModel.setUploadId(draft.getUploadRecordId());
            imageCardItemModel.setShowLabel(true);
        } else if (cardModel instanceof CommunityCircleVideoCardItemModel) {
            CommunityCircleVideoCardItemModel videoCardItemModel = (CommunityCircleVideoCardItemModel) cardModel;
            videoCardItemModel.setUploadId(draft.getUploadRecordId());
            videoCardItemModel.setShowLabel(true);

        } else if (cardModel instanceof CommunityCircleMockVideoCardItemModel) {
            CommunityCircleMockVideoCardItemModel videoCardItemModel = (CommunityCircleMockVideoCardItemModel) cardModel;
            videoCardItemModel.setUploadId(draft.getUploadRecordId());
            videoCardItemModel.setShowLabel(true);

        }
    }

    public void notifyState(CommunityDraft draft) {
        // Does nothing when the list has no content items.
        SectionedItemList simpleDataBuilder = getSimpleDataBuilder();
        if (simpleDataBuilder == null) {
            return;
        }
        updateCardState(draft, simpleDataBuilder);
    }

    private void updateCardState(CommunityDraft draft, SectionedItemList simpleDataBuilder) {
        int i = 0;
        // Only the first card whose upload id matches the draft is updated.
        while (i < simpleDataBuilder.getContentItems().size()) {
            SimpleItem item = (SimpleItem) simpleDataBuilder.getContentItems().get(i);
            SimpleModel model = (SimpleModel) item.getModel();
            if (model instanceof CommunityCircleImageCardItemModel) {
                CommunityCircleImageCardItemModel imageCardModel = (CommunityCircleImageCardItemModel) model;
                String uploadRecordId = imageCardModel.getUploadId();

                if (!TextUtils.isEmpty(uploadRecordId) && uploadRecordId.equals(draft.getUploadRecordId())) {
                    CommonCommunityCard content = ((ONACommunityCircleImageCardItem) imageCardModel.mOriginData).content;
                    updateCardContent(draft, content, i);
                    break;
                }
            } else if (model instanceof CommunityCircleVideoCardItemModel) {
                CommunityCircleVideoCardItemModel videoCardModel = (CommunityCircleVideoCardItemModel) model;
                String uploadId = videoCardModel.getUploadId();
                if (!TextUtils.isEmpty(uploadId) && uploadId.equals(draft.getUploadRecordId())) {
                    CommonCommunityCard content = ((ONACommunityCircleVideoCardItem) videoCardModel.mOriginData).content;
                    updateCardContent(draft, content, i);
                    break;
                }

            } else if (model instanceof CommunityCircleMockVideoCardItemModel) {
                CommunityCircleMockVideoCardItemModel videoCardModel = (CommunityCircleMockVideoCardItemModel) model;
                String uploadId = videoCardModel.getUploadId();
                if (!TextUtils.isEmpty(uploadId) && uploadId.equals(draft.getUploadRecordId())) {
                    // Mock video cards keep their server data as an
                    // ONACommunityCircleVideoCardItem, the same type video cards use.
                    CommonCommunityCard content = ((ONACommunityCircleVideoCardItem) videoCardModel.mOriginData).content;
                    updateCardContent(draft, content, i);
                    break;
                }
            }

            i++;
        }

    }

    private void updateCardContent(CommunityDraft draft, CommonCommunityCard content, int i) {
        // Copies the draft's state and post id into the card. A card state of 1 or 3 then makes
        // doClick ignore clicks, and the post id lets post-id deletes find the card.
        content.state = draft.getState();
        content.postId = draft.getPostId();
        mRefreshManager.getListHelper().getAdapter().notifyItemChanged(i);
    }
}
