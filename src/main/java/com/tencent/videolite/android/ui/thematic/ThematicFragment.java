/*
 * Shows a topic page as a refreshable feed: onCreate reads a TopicBundleBean,
 * createCustomFeedRequest builds a TopicRequest, and doParseForNetWork turns each TopicResponse
 * into list items, switching a first page to a multi-tab StickyThematicPagesModel when it holds a
 * sub-channel list. Title, share item and background from the response are applied through
 * HandlerUtils, and header or list scrolling drives title visibility, the blur and alpha masks and
 * header scaling. Live-card book status is requested when logged in, kept in
 * HomeLiveCardBookStatusCenter and reapplied to LiveCardBookApi items on resume, logout and
 * book-change events.
 */
package com.tencent.videolite.android.ui.thematic;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.utils.BitmapBlurUtil;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookRequestUtil;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookStatusCenter;
import com.tencent.videolite.android.business.framework.fragment.ZalreZoFragment;
import com.tencent.videolite.android.business.framework.model.SubChannelListModel;
import com.tencent.videolite.android.business.framework.model.item.AtThisMomentListModel;
import com.tencent.videolite.android.business.framework.model.item.HorizontalCubeIconListItem;
import com.tencent.videolite.android.business.framework.model.item.LiveCardBookApi;
import com.tencent.videolite.android.business.framework.model.item.LoopBoardItem;
import com.tencent.videolite.android.business.framework.model.item.TVBigVideoListItem;
import com.tencent.videolite.android.business.framework.model.item.VipCardItem;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.common.event.playeruievents.TvGuideViewClosedEvent;
import com.tencent.videolite.android.datamodel.cctvjce.HuaTiInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.TopicRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TopicResponse;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;
import com.tencent.videolite.android.datamodel.model.TopicBundleBean;
import com.tencent.videolite.android.feedplayerapi.playerlogic.SmoothPlayerPageType;
import com.tencent.videolite.android.ui.topic.view.TopicPagePublishEntryView;
import com.tencent.videolite.android.ui.view.HomeTabBottomBGView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.LoginStateManager;
import app.tick.TickTask;
import app.ui.util.DebounceClickListener;
import app.ui.util.TickManager;
import app.ui.util.UriUtils2;
import app.feed.model.SimpleItem;
import app.feed.server.ItemServerInfo;
import login.callback.LoginCallback;
import app.task.registry.HttpEngine;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.RequestBuilder;
import app.config.flags.AppContextHolder;
import app.home.cache.FullScreenHelper;
import app.home.cache.LiveCardParamBuilder;
import app.login.view.LoginExpireDialogs;
import app.config.flags.KvConfig;
import app.dialog.SafeClickListener;
import app.share2.ShareManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 排版容器页
 */
public class ThematicFragment extends ZalreZoFragment {
    /**
     * Root frame looked up on mRootView; createPublishBtn adds the publish entry view to it, so
     * findViews sets it before calling createPublishBtn.
     */
    public FrameLayout contentRoot;
    public View bgColorView;
    public ImageView blurBgImgView;
    public View blurBgAlphaView;
    public HomeTabBottomBGView bgImgView;
    public ImageView ivShareIcon;

    // >>>>>> 多tab模式布局
    public View contentContainerView;
    public ImageView backView;
    public TextView titleView;

    /**
     * Title style from the last first-page response; 2 is the only value for which the title waits
     * for DEFAULT_SCROLL_OFFSET of scroll and for which updateTitleViewStyle acts at all.
     */
    public int titleType;
    /**
     * Share payload from the last first-page response; the share icon shows only when sharing is
     * enabled and this item has canShare, and a click shares it only if it is non-null.
     */
    public ShareItem mShareItem;
    /**
     * Set in onCreate from the arguments; createCustomFeedRequest and createStickyTopicPagesModel
     * read its topicId and tId without a null check.
     */
    public TopicBundleBean topicBundleBean;
    /**
     * Sticky tab model from the previous first-page parse; the next first-page parse copies its
     * currentPageIndex so the same tab stays open after a pull-down refresh.
     */
    public StickyThematicPagesModel lastTopicPagesModel;
    /**
     * True from onDetailFragmentExpandStart until onDetailFragmentCollapseEnd; while set,
     * refreshMoreSuccess does nothing, and logout pauses playback instead of stopping it and skips
     * the feed reload.
     */
    public boolean inSmoothPage;

    /**
     * 当前置为顶部的数据小喇叭item
     */
    public LoopBoardItem loopBoardItem;

    /**
     * Header offset seen by the previous doScaleHeaderImg call, used to skip work while the header
     * stays at 0.
     */
    public int lastOffset;
    /**
     * Guards checkFirstLoad so the initial request is attempted at most once per fragment
     * instance.
     */
    public boolean hasFirstLoad = false;
    /**
     * Becomes true once a first page switches to the sticky multi-tab layout;
     * onConfigurationChanged then skips its delayed adapter rebind.
     */
    public boolean isMultiTabStyle = false;
    /**
     * Ids returned by the two book-status requests; a positive id is passed to HttpEngine.cancel
     * before the next request of the same kind is sent.
     */
    public int lastBookStatusRequestId;
    public int lastBookProgramIdStatusRequestId;
    /**
     * Header image height in px, 280dp until the HeightCallback in findViews replaces it with the
     * loaded image height; updateFirstVIew scales relative to it.
     */
    public int topBgImgHeight = UIHelper.dpToPx(AppContextHolder.getAppContext(), 280);
    /**
     * Height given to the alpha mask in updateTitleViewStyle; starts equal to topBgImgHeight and
     * is updated together with it.
     */
    public int topAlphaViewMaxHeight = topBgImgHeight;
    /**
     * Scroll thresholds in px: the alpha mask appears from 20dp, the title from 50dp, the blur
     * image from 65dp, and the alpha reaches its cap at 200dp.
     */
    public int SCROLL_MAX_OFFSET = UIHelper.dpToPx(AppContextHolder.getAppContext(), 200);
    public int MASK_SCROLL_OFFSET = UIHelper.dpToPx(AppContextHolder.getAppContext(), 65);
    public int ALPHA_MIN_OFFSET = UIHelper.dpToPx(AppContextHolder.getAppContext(), 20);
    public int DEFAULT_SCROLL_OFFSET = UIHelper.dpToPx(AppContextHolder.getAppContext(), 50);
    /**
     * Topic info from the last successful response, keyed by id; updateTopicHomeInfoItemEvent
     * looks up the publish entry's topic here.
     */
    public Map<String, HuaTiInfo> huatiInfoMap;
    public TopicPagePublishEntryView publishEntryView;

    /**
     * Refreshes VipCardItem views whenever login state changes; registered in onCreate, removed in
     * onDestroy.
     */
    public LoginStateManager.LoginStateObserver vipCardStatusChangeCb = new LoginStateManager.LoginStateObserver() {
        @Override
        public void onLoginStateChanged() {
            updateVipCard();
        }
    };

    /**
     * A successful login (errCode 0) reruns the book-status request; logout resets playback and
     * clears book state.
     */
    public LoginCallback mLoginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType type, int errCode, String errMsg) {
            if (errCode != 0) {
                return;
            }
            doAfterProcessSuccess();
        }

        @Override
        public void onLogout(LoginType type, int errCode) {
            // Outside the expanded detail page the feed is reloaded with mode 1003 after logout.
            if (!inSmoothPage && mRefreshManager != null) {
                mRefreshManager.requestWithMode(1003);
            }
            if (mZalreZoApi != null && mZalreZoApi.isPlaying()) {
                // The expanded detail page keeps its player paused instead of stopped.
                if (inSmoothPage) {
                    mZalreZoApi.pausePlay();
                } else {
                    mZalreZoApi.stopPlay();
                }
            }

            // Clears the shared book-status map, then reapplies it so every live card reflects the
            // cleared state.
            HomeLiveCardBookStatusCenter.clearAndStoreBookStatusMap();
            updateBookStatus2LiveCard();
        }

        @Override
        public void onRefresh(LoginType type, int authFailCode) {

        }
    };

    /**
     * Registered with TickManager in onResume and removed in onStop and onDestroy; each tick
     * pushes the current time into live cards.
     */
    public TickTask tickCallback = new TickTask() {
        @Override
        public void onTick() {
            updateStartTime2LiveCard();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, or with a payload that is not a TopicBundleBean, the activity is
        // finished and topicBundleBean stays null.
        if (arguments == null) {
            finishActivity();
            return;
        }
        Serializable serializable = arguments.getSerializable("key_topic_bundle_bean");
        if (serializable instanceof TopicBundleBean) {
            topicBundleBean = (TopicBundleBean) serializable;
            // Observers are registered only on the valid path; onDestroy unregisters them either
            // way.
            LoginServer.getInstance().registerObserver2(mLoginCallback);
            LoginStateManager.getInstance().registerObserver(vipCardStatusChangeCb);
        } else {
            finishActivity();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so the @Subscribe handlers receive events
        // only while the view exists.
        EventBus.getDefault().register(this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // findViews reads mRootView and swipe_target, so it runs after super.onCreateView.
        findViews(view);
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    /**
     * Only mode 1002, the load-more mode per isFirstPageRequestMode, sends the refresh and page
     * contexts saved by updatePaging; any other mode sends just the topic id and so fetches the
     * first page.
     */
    @Override
    public Object createCustomFeedRequest(int refreshMode) {
        TopicRequest request = new TopicRequest();
        request.topicId = topicBundleBean.topicId;

        if (refreshMode == 1002) {
            request.refreshContext = refreshContext;
            request.pageContext = pageContext;
        }
        return request;
    }

    @Override
    public boolean interceptByCustomRequest() {
        return true;
    }

    /**
     * Parses only seq 0; on success it updates load-more, replaces huatiInfoMap, queues title and
     * background updates for first pages and fills dataList, returning parse.success.
     */
    @Override
    public boolean doParseForNetWork(int seq, Object params, List dataList, DataParser.ParseResult parse, RequestBuilder builder, int refreshMode) {
        if (seq != 0) {
            parse.success = false;
            return false;
        }

        ResponseData responseData = (ResponseData) params;
        Object jceStruct = responseData.getResult();
        if (!(jceStruct instanceof TopicResponse)) {
            // A result of another type returns false without setting any parse field.
            return false;
        }

        TopicResponse resp = (TopicResponse) jceStruct;
        // 后台出错
        if (resp.errCode != 0) {
            // Server error: the message gets the code appended, e.g. errMsg "busy" with errCode 5
            // gives "busy errorcode=5".
            parse.success = false;
            parse.errorCode = resp.errCode;
            parse.errorMsg = resp.errMsg + " errorcode=" + parse.errorCode;
            parse.errorType = 2;

            return false;
        }

        // Replaced on each successful response, load-more pages included.
        huatiInfoMap = resp.huatiInfo;
        // 设置翻页上下文
        updatePaging(resp);

        // A first page may switch to the multi-tab layout; a load-more page only appends items,
        // and a sub-channel list among them ends its parse without being added.
        if (isFirstPageRequestMode(refreshMode)) {
            // 首页刷新
            updatePageTitleAndBg(resp);
            controlFeedViewStyle(dataList, resp);
        } else {
            // 去掉粘性横滑tab
            parseRespData2ModelList(dataList, resp);
        }


        if (Utils.isEmpty(dataList)) {
            // 上拉翻完页了，就不作为无翻页结束完结判定
            if (resp.paging != null && resp.paging.hasNextPage == 0 && refreshMode == 1002) {
                // An empty load-more on the last page (hasNextPage 0) succeeds with nothing added;
                // every other empty result, such as an empty pull-down refresh, fails with -2001
                // and the no-data message.
                parse.success = true;
                return true;
            }
            parse.success = false;
            parse.errorCode = -2001;
            parse.errorMsg = "暂无数据";
            parse.errorType = 1;
            return false;
        }

        return parse.success = true;
    }

    /**
     * @return 是否为分页第一页<br>
     * true - 第一页（下拉刷新）
     */
    private boolean isFirstPageRequestMode(int refreshMode) {
        // Every mode except 1002 counts as a first-page request.
        return refreshMode != 1002;
    }

    /**
     * Stores the paging contexts for the next 1002 request; load-more stays on only while
     * hasNextPage is 1, and a missing paging turns it off while leaving the old contexts in place.
     */
    private void updatePaging(@NonNull TopicResponse resp) {
        Paging paging = resp.paging;
        if (paging != null) {
            // 更新翻页上下文
            refreshContext = paging.refreshContext;
            pageContext = paging.pageContext;
            // 设置是否有下一页
            mRefreshManager.setLoadMoreEnabled2(paging.hasNextPage == 1);
        } else {
            mRefreshManager.setLoadMoreEnabled2(false);
        }
    }

    private void updatePageTitleAndBg(@NonNull TopicResponse resp) {
        // Title and background are applied later through HandlerUtils rather than inside the parse
        // call; the response object is captured for that run.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                updateTitle(resp);
                setPageBackGround(resp);
            }
        });
    }

    /**
     * Each background layer shows only when its field is non-empty; the refresh header uses the
     * white animation over an image and the default one otherwise.
     */
    private void setPageBackGround(@NonNull TopicResponse resp) {
        if (bgColorView == null || bgImgView == null) {
            return;
        }

        if (!TextUtils.isEmpty(resp.bgColor)) {
            UIHelper.setViewVisibility(bgColorView, View.VISIBLE);
            ONAViewHelper.setBackgroundColorSafe(bgColorView, resp.bgColor);
        } else {
            UIHelper.setViewVisibility(bgColorView, View.GONE);
        }
        if (!TextUtils.isEmpty(resp.bgImgUrl)) {
            UIHelper.setViewVisibility(bgImgView, View.VISIBLE);
            bgImgView.loadImage(resp.bgImgUrl);
        } else {
            // 隐藏頂部圖
            UIHelper.setViewVisibility(bgImgView, View.GONE);
        }
        if (refreshLinearHeader != null) {
            if (TextUtils.isEmpty(resp.bgImgUrl)) {
                refreshLinearHeader.setDefaultAnimationFile();
            } else {
                refreshLinearHeader.setWhiteAnimationFile();
            }
        }
    }

    private void updateTitle(@NonNull TopicResponse resp) {
        // Style and share item are stored before the view checks, so updateTitleViewStyle and the
        // share click still see them when the views are gone.
        titleType = resp.titleType;
        mShareItem = resp.share;
        if (isDetached() || swipe_target == null || ivShareIcon == null || titleView == null || backView == null) {
            return;
        }
        // 更新分享布局
        if (ShareManager.getShareApi().isShareEnabled() && mShareItem != null && mShareItem.canShare) {
            UIHelper.setViewVisibility(ivShareIcon, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(ivShareIcon, View.GONE);
        }

        // 更新标题布局
        if (resp.title != null && !TextUtils.isEmpty(resp.title.text)) {
            ONAViewHelper.bindTextInfo(titleView, resp.title);
            // Style 2 mirrors updateTitleViewStyle: the title shows only once the list has
            // scrolled at least DEFAULT_SCROLL_OFFSET.
            if (titleType == 2) {
                if (swipe_target.computeVerticalScrollOffset() >= DEFAULT_SCROLL_OFFSET) {
                    UIHelper.setViewVisibility(titleView, View.VISIBLE);
                } else {
                    UIHelper.setViewVisibility(titleView, View.GONE);
                }
            } else {
                UIHelper.setViewVisibility(titleView, View.VISIBLE);
            }
        } else {
            UIHelper.setViewVisibility(titleView, View.GONE);

        }

        // 分享返回icon染色
        if (hasTitleColorAndNotWhite(resp)) {
            // A non-white title colour switches to the shadowless icons tinted with that colour;
            // otherwise the default white back icon and share icon are restored.
            backView.setImageResource(com.example.evvivo.R.drawable.back_icon_no_shadow);
            ivShareIcon.setImageResource(com.example.evvivo.R.drawable.share_icon_no_shadow);
            UIHelper.setTintColorHex(backView, resp.title.textColor);
            UIHelper.setTintColorHex(ivShareIcon, resp.title.textColor);
        } else {
            backView.setImageResource(com.example.evvivo.R.drawable.ic_new_common_back_white);
            ivShareIcon.setImageResource(R.drawable.medal_share_icon);
        }
    }

    private boolean hasTitleColorAndNotWhite(@NonNull TopicResponse resp) {
        // The white check is a case-insensitive suffix test: "#ffffff" and "#80FFFFFF" count as
        // white, "#333333" does not.
        return resp.title != null
                && !TextUtils.isEmpty(resp.title.textColor)
                && !resp.title.textColor.toUpperCase().endsWith("FFFFFF");
    }

    @Override
    public void onDetailFragmentExpandStart() {
        // Set at expand start so refreshMoreSuccess and logout handling change behaviour for the
        // whole animation.
        inSmoothPage = true;
    }

    @Override
    public void onDetailFragmentExpandEnd() {
        // Black status bar while the detail page is fully expanded; collapse start restores the
        // transparent bar also set in onViewCreated.
        FullScreenHelper.getInstance().setBlackStatusBar(getActivity());
    }

    @Override
    public void onDetailFragmentCollapseStart() {
        FullScreenHelper.getInstance().setTransparentStatusBar(getActivity(), 1);
    }

    @Override
    public void onDetailFragmentCollapseEnd() {
        // Cleared only once the collapse has ended.
        inSmoothPage = false;
    }

    private void controlFeedViewStyle(final List dataList, TopicResponse resp) {
        // 1. 解析出请求到的第一个ModelItem
        final SubChannelListModel parsedResultModel = parseRespData2ModelList(dataList, resp);
        // Leaves the feed flat unless parsing found a SubChannelListModel with at least one
        // sub-channel item; items that came before it are already in dataList.
        if (parsedResultModel == null || parsedResultModel.mOriginData == null
                || parsedResultModel.mOriginData.subChannelItemList == null
                || parsedResultModel.mOriginData.subChannelItemList.size() <= 0) {
            return;
        }

        // 2. 构造页面数据model【ONASubChannelListItem】
        final StickyThematicPagesModel model = createStickyTopicPagesModel(parsedResultModel, resp);

        // 3. 添加多tab样式数据
        dataList.add(model);
        // Kept so the next first-page parse can restore the selected tab.
        lastTopicPagesModel = model;

        // 4. 更新是否多tab模式标志
        isMultiTabStyle = true;

        // 5. 去除上拉加载更多
        setDataHasNoMore();
        // With the sticky tabs appended, load-more is turned off and the outer list's layout
        // manager stops scrolling.
        if (mRecyclerLinearLayoutManager != null) {
            mRecyclerLinearLayoutManager.setCanScroll(false);
        }
    }

    /**
     * The first build opens the tab matching topicBundleBean.tId; later builds copy the previous
     * model's currentPageIndex instead and leave initPageChannelId unset.
     */
    @NonNull
    private StickyThematicPagesModel createStickyTopicPagesModel(SubChannelListModel parsedResultModel, TopicResponse resp) {
        StickyThematicPagesModel model = new StickyThematicPagesModel(new StickyThematicPagesModel.Config());
        model.parentTopicId = topicBundleBean.topicId;
        model.parentFragment = this;
        model.channelItems = parsedResultModel.mOriginData.subChannelItemList;
        model.topicPageBgColor = resp.bgColor;
        model.topicPagePaging = resp.paging;
        model.recyclerLinearLayoutManager = mRecyclerLinearLayoutManager;
        if (lastTopicPagesModel == null) {
            model.initPageChannelId = topicBundleBean.tId;
        } else {
            // 下拉刷新，进入当初点击进入的那个tab
            model.currentPageIndex = lastTopicPagesModel.currentPageIndex;
        }
        return model;
    }

    private void setDataHasNoMore() {
        mRefreshManager.setLoadMoreEnabled2(false);
    }

    @Override
    public void doAfterProcessSuccess() {
        requestAndUpdateLiveCardBookStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateBookStatus2LiveCard();
        // 更新直播卡片开始时间
        TickManager.register(tickCallback);
        updateVipCard();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 直播卡片时间更新
        TickManager.remove(tickCallback, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TickManager.remove(tickCallback, false);
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        LoginStateManager.getInstance().unregisterObserver(vipCardStatusChangeCb);
    }

    @Override
    public void refreshMoreSuccess() {
        if (inSmoothPage) {
            return;
        }
        super.refreshMoreSuccess();
        if (mRefreshManager != null) {
            mRefreshManager.applyDataHolder(mRefreshManager.getDataHolder());
        }
        EventBus.getDefault().post(new MoreRefreshEvent());
        autoPlayFeedCard(getAutoPlayDelayTime());
        onLoopItemViewVisible();
        onCubeIconItemViewVisible();
    }

    /**
     * 请求数据，同步更新直播预约按钮状态（异步请求）
     */
    private void requestAndUpdateLiveCardBookStatus() {
        // Logged in: ids collected from the feed are grouped under the keys "pid" and "programId"
        // and sent as two independent requests. Logged out: the stored map is cleared and the
        // cards are reapplied.
        if (LoginServer.getInstance().isLoggedIn()) {
            // 到这一步，说明已经登陆了
            HashMap<String, ArrayList<String>> requestMap = LiveCardParamBuilder.collectLiveCardIds(
                    getFeedData()
            );
            if (requestMap != null && requestMap.size() > 0) {
                ArrayList<String> pidList = requestMap.get("pid");
                if (pidList != null) {
                    requestBookStatus(pidList);
                }

                ArrayList<String> programIdList = requestMap.get("programId");
                if (programIdList != null) {
                    requestProgramIdBookStatus(programIdList);
                }
            }
        } else {
            HomeLiveCardBookStatusCenter.clearAndStoreBookStatusMap();
            updateBookStatus2LiveCard();
        }
    }

    /**
     * An empty list sends nothing and keeps the previous request id; the ThematicFragment$4
     * callback receives the result.
     */
    private void requestBookStatus(ArrayList<String> pidList) {
        if (pidList == null || pidList.size() == 0) {
            return;
        }
        if (lastBookStatusRequestId > 0) {
            HttpEngine.cancel(lastBookStatusRequestId);
        }
        lastBookStatusRequestId = HomeLiveCardBookRequestUtil.requestBookStatus(pidList, new ThematicFragment$4(this));
    }

    /**
     * Same flow as requestBookStatus for program ids, with its own request id and the
     * ThematicFragment$5 callback.
     */
    private void requestProgramIdBookStatus(ArrayList<String> programIdList) {
        if (programIdList == null || programIdList.size() == 0) {
            return;
        }
        if (lastBookProgramIdStatusRequestId > 0) {
            HttpEngine.cancel(lastBookProgramIdStatusRequestId);
        }
        lastBookProgramIdStatusRequestId = HomeLiveCardBookRequestUtil.requestProgramBookStatus(programIdList, new ThematicFragment$5(this));
    }

    /**
     * 更新直播卡片开播时间
     */
    private void updateStartTime2LiveCard() {
        // Passes the current time in whole seconds, e.g. 12,345 ms becomes 12, to every
        // LiveCardBookApi item.
        ArrayList<SimpleItem> feedData = getFeedData();
        if (feedData == null || feedData.size() == 0) {
            return;
        }

        long curSeconds = System.currentTimeMillis() / 1000;
        for (int i = 0; i < feedData.size(); i++) {
            SimpleItem item = feedData.get(i);
            if (item instanceof LiveCardBookApi) {
                ((LiveCardBookApi) item).updateStartTime(curSeconds);
            }
        }
    }

    /**
     * 将预约状态分配到每个直播卡片中
     */
    final void dispatchBookStatus2LiveCard(Map<String, Integer> result) {
        // Called from the callbacks' posted runnables; a null or empty result changes nothing, so
        // earlier statuses remain, otherwise the network result is merged into
        // HomeLiveCardBookStatusCenter before the cards refresh.
        if (result == null || result.size() == 0) {
            return;
        }
        HomeLiveCardBookStatusCenter.updateFromNet(result);
        updateBookStatus2LiveCard();
    }

    private void updateBookStatus2LiveCard() {
        // Only asks each LiveCardBookApi item to refresh itself; callers update
        // HomeLiveCardBookStatusCenter first.
        ArrayList<SimpleItem> feedData = getFeedData();
        if (feedData == null || feedData.size() == 0) {
            return;
        }

        for (int i = 0; i < feedData.size(); i++) {
            SimpleItem item = feedData.get(i);
            if (item instanceof LiveCardBookApi) {
                ((LiveCardBookApi) item).updateLiveCardBookStatus();
            }
        }
    }

    @Override
    public void onHeaderOffset(int verticalOffset) {
        // Header pull offsets also rescale the top background image.
        super.onHeaderOffset(verticalOffset);
        doScaleHeaderImg(verticalOffset);
    }

    private void doScaleHeaderImg(int verticalOffset) {
        if (bgImgView == null) {
            return;
        }
        // 未拉动或已经完全拉回
        if (lastOffset == verticalOffset && lastOffset == 0) {
            // Skips only when the header rests at 0 twice in a row; the first return to 0 still
            // runs, so the image is reset to full height and scale 1.
            return;
        }
        // A pivot at the top makes the scaled image grow downward from the header edge.
        bgImgView.setPivotY(0.0f);
        updateFirstVIew(verticalOffset, bgImgView, topBgImgHeight);
        EventBus.getDefault().post(new HeaderScrollEvent());

        lastOffset = verticalOffset;
    }

    /**
     * Scale is headScroll / headHeight + 1 and the layout height is headHeight + headScroll: a 280
     * px header pulled 70 px gets scale 1.25 and height 350 px. The layout params must be
     * MarginLayoutParams; a failure while scaling is ignored but the height is still set.
     */
    public static void updateFirstVIew(float headScroll, View headImageView, float headHeight) {
        if (headImageView != null) {
            try {
                final float scale = Math.min(headScroll / headHeight + 1, Integer.MAX_VALUE);
                headImageView.setScaleX(scale);
                headImageView.setScaleY(scale);
            } catch (Exception e) {
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) headImageView.getLayoutParams();
            lp.height = (int) (headHeight + headScroll);
            headImageView.setLayoutParams(lp);
        }
    }

    public void checkFirstLoad() {
        // Runs once: hasFirstLoad is set even when needReqFeedDataFromNet is false, so a skipped
        // first load is not retried here.
        if (!hasFirstLoad && mRefreshManager != null) {
            if (needReqFeedDataFromNet) {
                mRefreshManager.requestWithMode(1003);
            }
            hasFirstLoad = true;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mRefreshManager != null) {
            // Lets the refresh manager use cached feed data.
            mRefreshManager.setCacheAllowed(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Transparent status bar, with the content container padded at the top by the status bar
        // height.
        FullScreenHelper.getInstance().setTransparentStatusBar(getActivity(), 1);
        UIHelper.setPaddingIfChanged(contentContainerView,
                -100, UIHelper.getStatusBarHeight(AppContextHolder.getAppContext()), -100, -100);
    }

    /**
     * Parses template items in order and skips null results. The first SubChannelListModel stops
     * the loop and is returned without being added; every other item gets its groupId as server id
     * and a duplicate flag (duplicate == 1) and is appended. Returns null when data is empty or
     * holds no sub-channel list.
     */
    private SubChannelListModel parseRespData2ModelList(List dataList, TopicResponse resp) {
        if (resp == null || Utils.isEmpty(resp.data)) {
            return null;
        }
        SubChannelListModel resultModel = null;
        for (int i = 0; i < resp.data.size(); i++) {
            TemplateItem templateItem = resp.data.get(i);
            ItemServerInfo serverInfo = doParseItem(mRefreshManager.getParseConfig(), templateItem);
            if (serverInfo == null) {
                continue;
            }

            if (serverInfo instanceof SubChannelListModel) {
                resultModel = (SubChannelListModel) serverInfo;
                break;
            }
            // Live-module items are configured from dataKeyMap and marked non-polling; index is
            // the item's position in resp.data.
            if (serverInfo instanceof AtThisMomentListModel) {
                AtThisMomentListModel model = (AtThisMomentListModel) serverInfo;
                model.scene = "fresh_module";
                model.index = i;
                model.refreshManager = mRefreshManager;
                model.isPolling = false;
                if (templateItem.dataKeyMap != null) {
                    model.channelId = templateItem.dataKeyMap.get("channel_id");

                    model.modId = templateItem.dataKeyMap.get("modId");
                    model.bgColor = templateItem.dataKeyMap.get("bgColor");
                    model.tintColor = templateItem.dataKeyMap.get("tintColor");

                    model.renderPattern = templateItem.dataKeyMap.get("render_pattern");
                    // autoFreshSec becomes pollingTime: "30" gives 30, and a missing, empty or
                    // non-numeric value gives 0.
                    String autoFreshSec = templateItem.dataKeyMap.get("autoFreshSec");
                    long pollingTime = 0;
                    if (autoFreshSec != null) {
                        try {
                            if (!TextUtils.isEmpty(autoFreshSec)) {
                                pollingTime = Integer.parseInt(autoFreshSec);
                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                    model.pollingTime = pollingTime;
                }
            }

            // 标识
            serverInfo.setServerId(templateItem.groupId);
            // 是否允许重复
            serverInfo.setAllowDuplicate(templateItem.duplicate == 1);
            dataList.add(serverInfo);
        }

        return resultModel;
    }

    @Override
    public void initRefreshManager() {
        super.initRefreshManager();
        // When loading on create, the first request goes through checkFirstLoad so it happens at
        // most once.
        if (loadDataOnCreate) {
            checkFirstLoad();
        }
    }

    @Override
    public void onActiveRefresh() {
        // Posted: scrolls the list to the top, then requests mode 1001; each step is skipped if
        // its object is null.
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

    /**
     * Posted after a load-more page has been applied.
     */
    public static class MoreRefreshEvent {
    }

    /**
     * Posted on header offset changes and on every list scroll.
     */
    public static class HeaderScrollEvent {
    }

    /**
     * Handled by onPublishEntryVisibilityEvent to expand or collapse the publish entry.
     */
    public static class PublishEntryVisibilityEvent {
        public boolean expanded;

        public PublishEntryVisibilityEvent(boolean expanded) {
            this.expanded = expanded;
        }
    }

    /**
     * Handled by onUpdateTopicHuaTiInfoEvent; huatiId selects an entry in huatiInfoMap.
     */
    public static class TopicHuaTiInfoUpdateEvent {
        public boolean visible;
        public String huatiId;

        public TopicHuaTiInfoUpdateEvent(boolean visible, String huatiId) {
            this.visible = visible;
            this.huatiId = huatiId;
        }
    }

    @Override
    public void pulldownRefreshHttpComeback(int errorCode) {
        // Clearing the cache lets onScrollStateChanged post TvGuideViewClosedEvent again for items
        // it has already recorded.
        super.pulldownRefreshHttpComeback(errorCode);
        // 清空已收起引导的记录
        HashMap<String, Boolean> boolCache = KvConfig.boolCache;
        if (boolCache != null) {
            boolCache.clear();
        }
    }

    @Override
    public void onScrollStateChanged(int scrollState) {
        super.onScrollStateChanged(scrollState);
        // At idle, finds the first TVBigVideoListItem showing its bottom operation view, posts
        // TvGuideViewClosedEvent once per instance flag recorded in KvConfig.boolCache, and stops
        // at that item whether or not it posted.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            // 列表停止滚动时判断是否收起引导箭头
            ArrayList<SimpleItem> feedData = getFeedData();
            if (feedData == null || feedData.size() <= 0) {
                return;
            }

            for (SimpleItem item : feedData) {
                if (item instanceof TVBigVideoListItem) {
                    TVBigVideoListItem tvBigVideoListItem = (TVBigVideoListItem) item;
                    if (tvBigVideoListItem.getCurBottomOperationViewVisible()) {
                        HashMap<String, Boolean> boolCache = KvConfig.boolCache;
                        if (boolCache == null) {
                            boolCache = new HashMap<>();
                        }
                        if (!boolCache.containsKey(tvBigVideoListItem.getInstanceFlag())) {
                            boolCache.put(tvBigVideoListItem.getInstanceFlag(), true);
                            EventBus.getDefault().post(new TvGuideViewClosedEvent(tvBigVideoListItem.getPlayerDataKey()));
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * Works only for title style 2; the offset is taken as an absolute value.
     */
    private void updateTitleViewStyle(int scrollOffset) {
        if (titleView == null || blurBgImgView == null || blurBgAlphaView == null) {
            return;
        }

        // 仅模糊style有效
        if (titleType != 2) {
            return;
        }

        // 1. 更改标题显示
        scrollOffset = Math.abs(scrollOffset);
        // Title shows from 50dp of scroll, and from 65dp the blur image replaces the header image.
        if (scrollOffset >= DEFAULT_SCROLL_OFFSET) {
            UIHelper.setViewVisibility(titleView, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(titleView, View.GONE);
        }
        // 2. 更改模糊遮罩显示
        if (scrollOffset >= MASK_SCROLL_OFFSET) {
            UIHelper.setViewVisibility(blurBgImgView, View.VISIBLE);
            UIHelper.setViewVisibility(bgImgView, View.GONE);

        } else {
            UIHelper.setViewVisibility(blurBgImgView, View.GONE);
            UIHelper.setViewVisibility(bgImgView, View.VISIBLE);
        }
        // 3. 更改alpha遮罩显示
        if (scrollOffset >= ALPHA_MIN_OFFSET) {
            // Alpha grows linearly to 0.15 at SCROLL_MAX_OFFSET: 100dp of scroll gives 100 / 200 ×
            // 0.15 = 0.075, while 300dp is capped at 0.15; below 20dp the mask is hidden.
            float wantAlpha = scrollOffset * 1.0f / SCROLL_MAX_OFFSET * 0.15f;
            if (wantAlpha > 0.15f) {
                wantAlpha = 0.15f;
            }
            blurBgAlphaView.setBackgroundColor(ColorUtils.getColorWithAlpha(wantAlpha, Color.BLACK));
            // Mask height follows the measured header height.
            UIHelper.setLayoutSize(blurBgAlphaView, -100, topAlphaViewMaxHeight);
            UIHelper.setViewVisibility(blurBgAlphaView, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(blurBgAlphaView, View.GONE);
        }
    }

    @Override
    public boolean refreshBySelfOnConfigurationChanged() {
        return true;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!isMultiTabStyle) {
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshManager != null) {
                        mRefreshManager.getAdapter().notifyDataSetChanged();
                    }
                }
            }, 100L);
        }
        if (LoginExpireDialogs.isLoginDialogActive()) {
            LoginExpireDialogs.dismissDialog();
        }
    }

    @Override
    public void onFragmentVisible(boolean first) {
        super.onFragmentVisible(first);
        onLoopItemViewVisible();
        onCubeIconItemViewVisible();
        checkFirstLoad();
        autoPlayFeedCard(getAutoPlayDelayTime());
    }

    private long getAutoPlayDelayTime() {
        // Default 500 ms; the KvConfig string overrides it, and a null or unparseable value keeps
        // 500.
        long delayMs = 500;
        String delayText = (String) KvConfig.autoPlayDelayMs.getValue();
        try {
            delayMs = Long.parseLong(delayText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return delayMs;
    }

    @Override
    public void onFragmentInvisible(boolean isPause) {
        super.onFragmentInvisible(isPause);
        // Tells the loop board item found by onLoopItemViewVisible that the page is hidden.
        if (loopBoardItem != null) {
            loopBoardItem.invisible();
        }
    }

    /**
     * 当前列表中若存在数据小喇叭优先展示当前item
     */
    public void onLoopItemViewVisible() {
        // Remembers the first LoopBoardItem in the feed so onFragmentInvisible and onDestroyView
        // can reach it; the field keeps an older item when none is found.
        ArrayList<SimpleItem> feedData = getFeedData();
        if (feedData == null || feedData.size() <= 0) {
            return;
        }

        for (SimpleItem simpleItem : feedData) {
            if (simpleItem instanceof LoopBoardItem) {
                loopBoardItem = (LoopBoardItem) simpleItem;
                loopBoardItem.onVisible();
                break;
            }
        }
    }

    /**
     * 当前列表中若存在横滑图标item则刷新该item
     */
    public void onCubeIconItemViewVisible() {
        // Rebinds only the first HorizontalCubeIconListItem, using its index in the data holder's
        // items as the adapter position.
        HorizontalCubeIconListItem iconListItem = null;
        int index = -1;
        if (mRefreshManager != null && mRefreshManager.getDataHolder() != null && mRefreshManager.getDataHolder().getItems() != null) {
            ArrayList<SimpleItem> datas = mRefreshManager.getDataHolder().getItems();
            if (datas != null && datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    SimpleItem s = datas.get(i);
                    if (s instanceof HorizontalCubeIconListItem) {
                        iconListItem = (HorizontalCubeIconListItem) s;
                        index = i;
                        break;
                    }
                }
            }
        }

        if (iconListItem != null && mRefreshManager != null) {
            mRefreshManager.getListController().getAdapter().notifyItemChanged(index);
        }
    }

    @Override
    public void onDestroyView() {
        // Loop board cleanup runs before super.onDestroyView; the EventBus unregister pairs with
        // the register in onCreateView.
        if(loopBoardItem != null) {
            loopBoardItem.onDestroy();
        }
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onLeaveStop runs one second after pause.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                onLeaveStop();
            }
        }, 1_000);
    }

    public void onLeaveStop() {
        // Pauses with PAUSING_BY_HOST only when a play session exists, the page type is not
        // Detail, the player is not full screen and hasNext is true.
        if (mZalreZoApi != null && mZalreZoApi.getPlaySession() != null && mZalreZoApi.getPageType() != SmoothPlayerPageType.Detail
                && !PlayerScreenStyleObserver.isFullScreen() && mZalreZoApi.hasNext()) {
            mZalreZoApi.pausePlay(com.tencent.videolite.android.component.player.meta.PlayerState.PAUSING_BY_HOST);
        }
    }

    @Override
    public boolean processFailed(ListRefreshHelper helper, List<?> list, DataParser.ParseResult parseResult, int refreshMode) {
        // On failure the back icon is switched to the black variant, posted through HandlerUtils,
        // before the normal failure handling runs.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (backView != null) {
                    backView.setImageResource(org.cybergarage.R.drawable.icon_black_back);
                }
            }
        });
        return super.processFailed(helper, list, parseResult, refreshMode);
    }

    private boolean isInValidFragment() {
        // True when any check fails: no activity, a finishing or destroyed activity, not added,
        // detached or removing.
        final Activity activity = getActivity();
        return activity == null
                || activity.isFinishing()
                || activity.isDestroyed()
                || !isAdded()
                || isDetached()
                || isRemoving();
    }

    private void updateVipCard() {
        // Refreshes each VipCardItem in the feed; called on resume and on login state changes.
        ArrayList<SimpleItem> feedData = getFeedData();
        if (feedData == null || feedData.size() == 0) {
            return;
        }

        for (int i = 0; i < feedData.size(); i++) {
            SimpleItem item = feedData.get(i);
            if (item instanceof VipCardItem) {
                ((VipCardItem) item).refreshCardView();
            }
        }
    }

    @Subscribe
    public void onBookStateChangedEvent(SearchBookStateChangedEvent event) {
        // Ignored while the fragment is invalid or the event has no dataKey.
        if (isInValidFragment()) {
            return;
        }
        if (event == null || TextUtils.isEmpty(event.dataKey)) {
            return;
        }

        // The key is lowercased before lookup, so parameter names match in any case and the id is
        // lowercased too: "x?PID=Ab1" yields "ab1". program_id is preferred over pid.
        String dataKey = event.dataKey.toLowerCase();
        String programId = UriUtils2.getQueryValue(dataKey, "program_id");
        if (TextUtils.isEmpty(programId)) {
            programId = UriUtils2.getQueryValue(dataKey, "pid");
        }
        if (!TextUtils.isEmpty(programId)) {
            // isBookedOrCanceled 0 is stored as 2 and any other value as 1, then all cards are
            // refreshed.
            HomeLiveCardBookStatusCenter.updateFromUserClick(programId, event.isBookedOrCanceled == 0 ? 2 : 1);
            updateBookStatus2LiveCard();
        }
    }

    private void createPublishBtn() {
        // Publish entry at the bottom right of contentRoot, 16dp from the right, 24dp from the
        // bottom, with 4dp elevation, hidden until a TopicHuaTiInfoUpdateEvent shows it.
        publishEntryView = new TopicPagePublishEntryView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        contentRoot.addView(publishEntryView, params);
        UIHelper.setMargins(publishEntryView, -100, -100, UIHelper.dpToPx(getContext(), 16), UIHelper.dpToPx(getContext(), 24));
        publishEntryView.setElevation(UIHelper.dpToPx(getContext(), 4));

        publishEntryView.setVisible(false);
    }

    private void findViews(View view) {
        // contentRoot comes from mRootView, the other views from the view passed in.
        contentRoot = mRootView.findViewById(R.id.fragment_root_view);
        bgColorView = view.findViewById(R.id.bg_color_view);
        blurBgImgView = view.findViewById(R.id.blur_bg_img_view);
        blurBgAlphaView = view.findViewById(R.id.blur_bg_alpha_view);
        bgImgView = view.findViewById(R.id.bg_img_view);
        bgImgView.setBgHeightCb(new HomeTabBottomBGView.HeightCallback() {
            @Override
            public void onHeightChanged(int h, Bitmap bitmap) {
                // Ignores missing or recycled bitmaps so the blur never reads freed pixels.
                if (bitmap == null || bitmap.isRecycled()) {
                    return;
                }

                // 更新bgImg补充图以及模糊图固定高度
                topAlphaViewMaxHeight = topBgImgHeight = h;
                // Header, alpha mask and blur image all take the loaded image height.
                UIHelper.setLayoutSize(blurBgImgView, -100, topBgImgHeight);
                // 更新模糊背景图
                blurBgImgView.setImageBitmap(BitmapBlurUtil.blurWithRenderScript(bitmap, 10));// 强度
            }
        });

        ivShareIcon = view.findViewById(com.example.evvivo.R.id.share_icon_white);
        ivShareIcon.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares only once a share item has arrived; the click is reported to
                // EventCollector either way.
                if (mShareItem != null) {
                    ShareUtils.share(getActivity(), mShareItem);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        }));

        backView = view.findViewById(com.example.evvivo.R.id.back_icon_white);
        titleView = view.findViewById(com.example.evvivo.R.id.text_title);
        contentContainerView = view.findViewById(R.id.layout_content_container);

        backView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finishActivity();
            }
        });
        // Each scroll restyles the title from the list's total vertical offset and posts
        // HeaderScrollEvent.
        swipe_target.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView != null) {
                    final int scrollOffset = recyclerView.computeVerticalScrollOffset();
                    updateTitleViewStyle(scrollOffset);
                }
                // 发送列表滚动事件
                EventBus.getDefault().post(new HeaderScrollEvent());
            }
        });

        createPublishBtn();
    }

    private void finishActivity() {
        // Finishes only an activity that exists and is not already finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    private void autoPlayFeedCard(long delayMs) {
        // Resumes playback after the delay unless it is already playing.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mZalreZoApi.isPlaying()) {
                    mZalreZoApi.resumePlayback();
                }
            }
        }, delayMs);
    }

    /**
     * 发布入口展开/收起状态更新回调
     *
     * @param event
     */
    @Subscribe
    public void onPublishEntryVisibilityEvent(PublishEntryVisibilityEvent event) {
        // Ignored when the fragment is invalid, not visible or has no publish entry view.
        if (isInValidFragment()) {
            return;
        }
        if (!isVisible()) {
            return;
        }
        if (publishEntryView == null) {
            return;
        }
        if (event.expanded) {
            publishEntryView.expand();
        } else {
            publishEntryView.collapse();
        }
    }

    @Subscribe
    public void onUpdateTopicHuaTiInfoEvent(TopicHuaTiInfoUpdateEvent event) {
        if (isInValidFragment()) {
            return;
        }
        if (!isVisible()) {
            return;
        }
        if (publishEntryView == null) {
            return;
        }

        if (event.visible) {
            publishEntryView.setVisible(true);
            // An empty id passes "", which hides the entry.
            if (TextUtils.isEmpty(event.huatiId)) {
                updateTopicHomeInfoItemEvent("");
            } else {
                updateTopicHomeInfoItemEvent(event.huatiId);
            }
        } else {
            publishEntryView.setVisible(false);
        }
    }

    /**
     * Shows the entry only when huatiInfoMap has an item for the id, filling in its topic id,
     * title, forbidden type and toast and clearing the original URL; otherwise the entry is
     * hidden.
     */
    private void updateTopicHomeInfoItemEvent(String huatiId) {
        if (publishEntryView == null) {
            return;
        }
        if (huatiInfoMap == null) {
            publishEntryView.setVisible(false);
            return;
        }
        HuaTiInfo huaTiInfo = null;
        if (!TextUtils.isEmpty(huatiId)) {
            huaTiInfo = huatiInfoMap.get(huatiId);
        }
        if (huaTiInfo != null) {
            publishEntryView.setTopicId(huaTiInfo.huatiID);
            publishEntryView.setTitle(huaTiInfo.title);
            publishEntryView.setOriginalUrl("");
            publishEntryView.setForbiddenTypeAndToast(huaTiInfo.isForbidden, huaTiInfo.toast);
            publishEntryView.setVisible(true);
        } else {
            publishEntryView.setVisible(false);
        }
    }

    public static class StringDataEvent {
        public String text;

        public StringDataEvent(String text) {
            this.text = text;
        }
    }
}
