/*
 * A list fragment for a match-moment tab that sends one MatchMomentTabDataRequest and turns the
 * response into up to three list models: a topic list, a match list and a sticky paged channel
 * section. The first network refresh is started once, guarded by hasFirstLoad, either from
 * initRefreshManager when loadDataOnCreate is set or from onFragmentVisible. doParseForNetWork
 * routes responses to doParseMomentTab. That method fills the list, saves the paging contexts,
 * turns off load-more and outer scrolling, and shows the empty view when nothing was added. Scroll
 * and pull gestures post HeaderScrollEvent on EventBus, and channel results are broadcast as
 * ChannelEvent.
 */
package com.tencent.videolite.android.ui;

import app.http.task.ResponseData;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hippy.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.model.peltavio.MatchMomentTopicListModel;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.datamodel.cctvjce.MatchMomentTabDataRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MatchMomentTabDataResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;
import com.tencent.videolite.android.peltavio.model.MatchMomentMatchListModel;
import com.tencent.videolite.android.ui.thematic.StickyThematicPagesModel;
import com.tencent.videolite.android.ui.thematic.ThematicFragment;

import java.util.ArrayList;
import java.util.List;

import app.video.lite.core.business.event.ChannelEvent;
import app.pagelist.state.DataParser.ParseResult;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.RequestBuilder;
import org.greenrobot.eventbus.EventBus;

public class PeltaVioTopicContentListFragment extends PeltaVioParamsFragment {

    public static final String TAG = "PeltaVioTopicContentListFragment";
    /**
     * Set once checkFirstLoad has run with a refresh manager present, even if no request was sent,
     * so later visibility changes do not refetch.
     */
    public boolean hasFirstLoad;
    /**
     * Looked up from mRootView in findView.
     */
    public FrameLayout baseRootView;
    /**
     * These three models come from the last parse that contained the matching section. A parse
     * without that section leaves the old value in place.
     */
    public MatchMomentTopicListModel topicListModel;
    public MatchMomentMatchListModel matchListModel;
    public StickyThematicPagesModel topicPagesModel;
    // noDataTip的颜色
    public String tipColor;

    /**
     * When redirected, the constructor returns before the assignment, and hasFirstLoad stays at
     * the Java default of false.
     */
    public PeltaVioTopicContentListFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18035, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        hasFirstLoad = false;
    }

    @Override
    public boolean isViewPageFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18035, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this);
        }
        return true;
    }

    @Override
    public boolean interceptByCustomRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18035, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        return true;
    }

    @Override
    public void findView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18035, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        super.findView();
        // The empty view starts hidden. doParseMomentTab makes it visible only when a parse adds
        // no items.
        UIHelper.setViewVisibility(empty_include, View.GONE);
        baseRootView = mRootView.findViewById(R.id.base_root_view);
        // The list and the loading view get the same 10 dp spacing, converted to pixels with
        // dip2px.
        UIHelper.setSpacing(swipe_target, AppUtils.dip2px(10.0F));
        UIHelper.setSpacing(loading_include, AppUtils.dip2px(10.0F));

        // Every scroll of the list, in any direction, posts a new HeaderScrollEvent. dx and dy are
        // not passed on.
        swipe_target.addOnScrollListener(new RecyclerView.OnScrollListener() {
            {
                // The anonymous listener's instance initializer also checks a redirector (id
                // 17151) and passes the enclosing fragment to it.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(17151, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, PeltaVioTopicContentListFragment.this);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17151, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2,
                            new Object[]{this, recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)});
                    return;
                }
                EventBus.getDefault().post(new ThematicFragment.HeaderScrollEvent());
            }
        });

        // Drags of the swipe layout post the same event, so both list scrolls and pulls produce
        // HeaderScrollEvent.
        swipe_to_load_layout.setOnPullListener(new SwipeToLoadLayout.OnPullListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(17485, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, PeltaVioTopicContentListFragment.this);
                }
            }

            @Override
            public void onPull(float yDiff) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17485, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, Float.valueOf(yDiff)});
                    return;
                }
                EventBus.getDefault().post(new ThematicFragment.HeaderScrollEvent());
            }
        });
    }

    /**
     * 解析颜色tipColor
     */
    private void parseTipColor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18035, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        // Only single-mode fragments pick a tip color, and the second tab's value wins over the
        // first. If neither value is non-empty, tipColor keeps its previous value, which starts as
        // null.
        if (isSingle) {
            if (mSecondTabItem != null && !TextUtils.isEmpty(mSecondTabItem.tipColor)) {
                tipColor = mSecondTabItem.tipColor;
            } else if (mFirstTabItem != null && !TextUtils.isEmpty(mFirstTabItem.tipColor)) {
                tipColor = mFirstTabItem.tipColor;
            }
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18035, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return com.pelvania.yangshipin.app.androidp.R.layout.fragment_match_topic_list;
    }

    @Override
    public void getArgs() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18035, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        super.getArgs();
        // parseTipColor runs after super.getArgs() so that it sees whatever isSingle and tab items
        // that call sets.
        parseTipColor();
    }

    @Override
    public void initRefreshManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18035, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        super.initRefreshManager();
        // With loadDataOnCreate the first load starts as soon as the refresh manager exists.
        // Otherwise it waits for onFragmentVisible.
        if(loadDataOnCreate){
            checkFirstLoad();
        }
    }

    @Override
    public void onDestroyView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18035, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        super.onDestroyView();
    }

    @Override
    public Object createCustomFeedRequest(int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18035, (short) 8);
        if (redirector != null) {
            return redirector.redirect((short) 8, this, type);
        }
        // The request is built from the inherited match-id and sport-id getters, and the type
        // argument is not used.
        return new MatchMomentTabDataRequest(getMatchIds(), getGameNumRequestSportIds());
    }

    /**
     * 解析响应包
     */
    @Override
    public boolean doParseForNetWork(int type, final Object response, List list, ParseResult result, RequestBuilder request, int requestType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18035, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this, Integer.valueOf(type), response, list, result, request,
                    Integer.valueOf(requestType));
        }
        // Only type 0 is handled. Any other type is reported as a failure without the response
        // being looked at.
        if (type != 0) {
            result.success = false;
            return false;
        }
        // The cast is unconditional, so for type 0 the response object must be a ResponseData.
        final ResponseData httpResponse = (ResponseData) response;
        if (httpResponse.getResponse() == null) {
            result.success = false;
            return false;
        }
        // A response payload of any other class falls through and counts as success with nothing
        // added to list.
        if (httpResponse.getResponse() instanceof MatchMomentTabDataResponse) {
            return doParseMomentTab(list, result, httpResponse);
        }
        return true;
    }

    private boolean doParseMomentTab(List list, ParseResult result, final ResponseData httpResponse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18035, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, this, list, result, httpResponse);
        }
        MatchMomentTabDataResponse oData = (MatchMomentTabDataResponse) httpResponse.getResponse();
        if (oData == null) {
            result.success = false;
            return false;
        }
        // A non-zero errCode becomes a type-2 error whose message has the code appended. For
        // example, errCode 5 gives "<errMsg> errorcode=5".
        int errcode = oData.errCode;
        if (errcode != 0) {
            result.success = false;
            result.errorCode = errcode;
            result.errorMsg = oData.errMsg + " errorcode=" + result.errorCode;
            result.errorType = 2;
            return false;
        }
        // The refresh and page contexts from paging are stored in the inherited fields for later
        // requests.
        Paging pageContext = oData.paging;
        refreshContext = pageContext.refreshContext;
        this.pageContext = pageContext.pageContext;
        // Load-more follows hasNextPage here, but setLoadMoreEnabled(false) further down runs
        // before this method returns on every path that gets past the error checks.
        mRefreshManager.setLoadMoreEnabled(oData.paging.hasNextPage == 1);
        if (oData.topicList != null) {
            // The topic section is added only when there are at least three topics. With 0 to 2
            // topics it is skipped, and topicListModel keeps its previous value.
            if (oData.topicList.topicItems.size() >= 3) {
                topicListModel = new MatchMomentTopicListModel(oData.topicList);
                list.add(topicListModel);
            }
        }
        if (oData.matchList != null) {
            // matchListModel is rebuilt whenever matchList is present. It gets the first tab's
            // type and the second tab's tab IDs, and is added to list, only with at least three
            // match items.
            matchListModel = new MatchMomentMatchListModel(oData.matchList);
            if (oData.matchList.matchItems.size() >= 3) {
                matchListModel.type = mFirstTabItem.type;
                matchListModel.tabIDs = mSecondTabItem.tabIDs;
                list.add(matchListModel);
            }
        }
        if (oData.momentModule != null) {
            ArrayList<SubChannelItem> oChannelItems = oData.momentModule.filerItems;
            // The sticky paged section is built only when momentModule has at least one filter
            // item. It receives this fragment, the paging, the layout manager and the whole
            // response.
            if (oChannelItems != null && !oChannelItems.isEmpty()) {
                topicPagesModel = new StickyThematicPagesModel(new StickyThematicPagesModel.Config());
                topicPagesModel.parentFragment = this;
                topicPagesModel.channelItems = oData.momentModule.filerItems;
                topicPagesModel.topicPagePaging = oData.paging;
                topicPagesModel.recyclerLinearLayoutManager = mRecyclerLinearLayoutManager;
                topicPagesModel.isMatch = true;
                topicPagesModel.response = oData;
                list.add(topicPagesModel);
                // The first channel's id and name text are broadcast in a ChannelEvent with a true
                // flag. This inner check tests the same list as the outer one.
                if (topicPagesModel.channelItems != null && !topicPagesModel.channelItems.isEmpty()) {
                    EventBus.getDefault().post(new ChannelEvent(true,
                            topicPagesModel.channelItems.get(0).channelId
                            , topicPagesModel.channelItems.get(0).channelName.text));
                }
            }
        }

        // After any parse that gets this far, load-more is off and the outer layout manager is
        // told it cannot scroll.
        mRefreshManager.setLoadMoreEnabled(false);
        if (mRecyclerLinearLayoutManager != null) {
            mRecyclerLinearLayoutManager.setCanScroll(false);
        }

        // An empty list still counts as success, with code -2001, type 1 and the message 暂无数据 ("no
        // data yet"). The empty view is updated through HandlerUtils.post rather than inline.
        if (list.isEmpty()) {
            result.success = true;
            result.errorCode = -2001;
            result.errorMsg = "暂无数据";
            result.errorType = 1;
            HandlerUtils.post(() -> {
                IPatchRedirector postRedirector = PatchRedirectCenter.getRedirector(18035, (short) 20);
                if (postRedirector != null) {
                    postRedirector.redirect((short) 20, this);
                    return;
                }
                // result is captured by the lambda, so the text shown is whatever errorMsg holds
                // when the posted task runs.
                empty_include.setText(result.errorMsg, null, result.errorType);
                UIHelper.setViewVisibility(empty_include, View.VISIBLE);
            });
            return true;

        } else {
            result.success = true;
            return true;
        }
    }

    private boolean isInValidFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18035, (short) 14);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 14, this);
        }
        Activity activity = getActivity();
        // True when there is no activity, the activity is finishing or destroyed, or the fragment
        // is not added, is detached or is being removed.
        return activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded() || isDetached()
                || isRemoving();
    }

    @Override
    public LoadingMoreModel getLoadingMoreModel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18035, (short) 18);
        if (redirector != null) {
            return (LoadingMoreModel) redirector.redirect((short) 18, this);
        }
        // A custom footer is built only in single mode with a tip color. It uses the standard
        // refreshing and retry strings plus getLoadMoreEmptyTips(), and any exception while
        // building it falls back to the base footer.
        if (isSingle && !TextUtils.isEmpty(tipColor)) {
            try {
                return new LoadingMoreModel(
                        mContext.getString(R.string.refresh_footer_refreshing),
                        getLoadMoreEmptyTips(),
                        mContext.getString(R.string.refresh_footer_retry),
                        1,
                        tipColor,
                        null);
            } catch (Exception e) {
                return super.getLoadingMoreModel();
            }
        } else {
            return super.getLoadingMoreModel();
        }
    }

    @Override
    public RefreshLinearHeader getRefreshLinearHeader() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18035, (short) 17);
        if (redirector != null) {
            return (RefreshLinearHeader) redirector.redirect((short) 17, this);
        }
        // A new header bound to the current activity is created on every call.
        return new RefreshLinearHeader(getActivity());
    }

    @Override
    public String getLoadMoreEmptyTips() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18035, (short) 19);
        if (redirector != null) {
            return (String) redirector.redirect((short) 19, this);
        }
        // Fixed footer text meaning "reached the bottom".
        return "已经到底部";
    }

    @Override
    public boolean processFailed(ListRefreshHelper mRecyclerProxy, List<?> curItems, ParseResult result, int requestType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18035, (short) 13);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 13, this, mRecyclerProxy, curItems, result,
                    Integer.valueOf(requestType));
        }
        // On failure a ChannelEvent with an empty id and name is posted before the base class
        // handles the failure, in place of the first-channel event that a successful parse sends.
        EventBus.getDefault().post(new ChannelEvent(true, "", ""));
        return super.processFailed(mRecyclerProxy, curItems, result, requestType);
    }

    @Override
    public void onFragmentVisible(boolean triggeredByViewPagerSelect) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18035, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, triggeredByViewPagerSelect);
            return;
        }
        super.onFragmentVisible(triggeredByViewPagerSelect);
        // The first-load check runs each time the fragment becomes visible. Once hasFirstLoad is
        // set, later calls do nothing.
        checkFirstLoad();
    }

    public void checkFirstLoad() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18035, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // If mRefreshManager is still null, nothing happens and hasFirstLoad stays false, so a
        // later call can still load. When needReqFeedDataFromNet is false the flag is still set,
        // so no later call sends a network refresh either.
        if (!hasFirstLoad && mRefreshManager != null) {
            if(needReqFeedDataFromNet) {
                mRefreshManager.refresh(1003);
            }
            hasFirstLoad = true;
        }
    }

}
