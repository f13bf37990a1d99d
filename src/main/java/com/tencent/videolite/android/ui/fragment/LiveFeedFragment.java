/*
 * Shows a live-channel feed list inside a parent tab fragment. It builds one reusable paged
 * request per refresh mode, parses each FeedListResponse page into list items, and configures
 * at-this-moment modules from their data keys. It also reports header color, scroll offset and
 * background changes up to a LiveMoreTabFragment parent. After a successful load it queries
 * live-card booking states by pid and by program id, stores them in HomeLiveCardBookStatusCenter
 * and pushes them into every LiveCardBookApi item; login, logout, book-state events and a periodic
 * tick keep those cards current. The paging fields refreshContext, pageContext and mContextMap are
 * written by the network parser and by the cache proxy, then read by the request builder, so each
 * response decides what the next request sends.
 */
package com.tencent.videolite.android.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookRequestUtil;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookStatusCenter;
import com.tencent.videolite.android.business.framework.model.item.AtThisMomentListModel;
import com.tencent.videolite.android.business.framework.model.item.LiveCardBookApi;
import com.tencent.videolite.android.business.framework.model.item.LoopBoardItem;
import com.tencent.videolite.android.business.framework.model.item.PlaceholderImageItem;
import com.tencent.videolite.android.business.framework.model.item.SpaceItem;
import com.tencent.videolite.android.business.framework.utils.GrayStateEnum;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper;
import com.tencent.videolite.android.feedplayerapi.attachlogic.AttachLayerLiteImpl;
import com.tencent.videolite.android.ui.fragment.commonBg.CommonBgFeedFragment;
import com.tencent.videolite.android.ui.fragment.commonBg.CommonBgTabFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.login.view.LoginExpireDialogs;
import app.refresh.FeedCache;
import app.community.feed.AdPreloadHelper;
import app.home.feed.HomeRefreshHelper;
import app.eventbus.index.log.api.LogHelper;
import login.callback.LoginCallback;
import app.feed.model.SimpleItem;
import app.feed.server.ItemServerInfo;
import app.task.registry.HttpEngine;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.RequestBuilder;
import app.like.core.extra.LikeTextHolder;
import app.home.cache.LiveCardParamBuilder;
import app.config.flags.KvConfig;
import app.player.callback.HeaderChangeHost;
import app.ai.digest.markdown.GrayItemHelper;
import app.ai.digest.markdown.GrayManager;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.PlayerLayoutHelper;
import app.personalcenter.placeholder.PersonalCenterHelper;
import app.net.util.NetworkUtil;
import app.tick.TickTask;
import app.ui.util.TickManager;
import app.ui.util.UriUtils2;

import org.cybergarage.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播流Fragment
 */
public class LiveFeedFragment extends CommonBgFeedFragment {

    public static final String TAG = "LiveChannelFragment";

    /**
     * Business context map from the latest network page or cache entry; createCustomFeedRequest
     * sends it back only for mode 1002 (load_more) and sends null for modes 1001 and 1003.
     */
    public Map<String, String>            mContextMap;
    public OnLoadFinishListener           mOnLoadFinishListener;
    /**
     * Set by the personal-config switch event and consumed on the next onFragmentVisible, which
     * issues a mode-1004 request and then clears it.
     */
    public boolean                        needRefreshByPersonalCofSwitch;
    /**
     * Created once in the constructor so the same instance can be registered in onChildCreateView
     * and unregistered in onDestroyView.
     */
    public LoginCallback                  mLoginCallback;
    /**
     * Registered with TickManager in onResume and removed in onStop, so start times on live cards
     * only advance while the fragment is resumed.
     */
    public TickTask                       tickCallback;
    /**
     * Id of the last pid booking query; a positive value is passed to HttpEngine.cancel before a
     * new query starts, so only the newest query can deliver states.
     */
    public int                            lastBookStatusRequestId;
    /**
     * Same role as lastBookStatusRequestId, but for the program-id booking query.
     */
    public int                            lastBookProgramIdStatusRequestId;
    /**
     * Last usable header bar color; zero and ColorUtils.INVALID are never stored here, so
     * getTopColor keeps the previous valid color.
     */
    public int                            mTitleBarColor;
    /**
     * Reset to R.color.c2 on every refreshSuccess and returned by getDefaultTopColor.
     */
    public int                            mDefaultTopColor;

    public int getDefaultTopColor() {
        return mDefaultTopColor;
    }

    /**
     * Called at the end of each refreshMoreSuccess(), after the loop board has been made visible
     * and before auto-play starts.
     */
    public interface OnLoadFinishListener {
        void onLoadFinish();
    }

    public LiveFeedFragment() {
        mLoginCallback = new LoginCallback() {
            @Override
            public void onLogin(LoginType type, int rc, String reason) {
                // A login re-queries booking states after the same 200 ms delay that
                // doAfterProcessSuccess uses.
                doAfterProcessSuccess();
            }

            @Override
            public void onLogout(LoginType type, int rc) {
                // Logout reloads the feed with mode 1003, which createCustomFeedRequest sends with
                // empty refresh and page contexts. It then clears the shared status center and
                // makes every live card re-read it.
                if (mRefreshManager != null) {
                    mRefreshManager.requestWithMode(1003);
                }
                HomeLiveCardBookStatusCenter.clearAndStoreBookStatusMap();
                updateBookStatus2LiveCard();
            }
        };
        tickCallback = new TickTask() {
            @Override
            public void onTick() {
                // Each tick passes the current Unix time in seconds to every live card.
                updateStartTime2LiveCard();
            }
        };
    }

    /**
     * After a first-page refresh, resets the default top color and, under a LiveMoreTabFragment
     * parent, pushes it up only when there is no loop item, the hint is user-visible and the
     * parent's current channel is this one.
     */
    @Override
    public void refreshSuccess() {
        super.refreshSuccess();
        mDefaultTopColor = getResources().getColor(R.color.c2);
        Fragment fragment = getParentFragment();
        if (fragment instanceof LiveMoreTabFragment) {
            LiveMoreTabFragment moreFragment = (LiveMoreTabFragment) fragment;
            if (noLoopItem()) {
                mDefaultTopColor = getResources().getColor(R.color.c2);
                if (getUserVisibleHint() && isCurrentVisible(moreFragment)) {
                    moreFragment.updateDefaultTopColor(mDefaultTopColor);
                }
            }
            // The refresh time is recorded per channel id, so each channel tab keeps its own
            // timestamp.
            if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
                HomeRefreshHelper.getInstance().recordRefreshTime(mFeedFragmentBundleBean.channelItem.id);
            }
            // Without a network, the parent's home background is reset for this channel with empty
            // values.
            if (!NetworkUtil.isNetworkReady()) {
                CommonBgTabFragment commonBgTabFragment = (CommonBgTabFragment) fragment;
                commonBgTabFragment.updateHomeBg(mFeedFragmentBundleBean.channelItem, "", "");
            }
        }
        // Progress returns to zero; the margin is only re-laid out, without animation, when the
        // list has not been scrolled (totalDy 0).
        mCurrentProgress = 0.0F;
        if (totalDy == 0) {
            updateMargin(false);
        }

    }

    /**
     * Zero and ColorUtils.INVALID are ignored outright, so an invalid color neither overwrites
     * mTitleBarColor nor reaches the loop listener.
     */
    @Override
    public void onHeaderColorChange(int headerBarColor, boolean visible) {
        super.onHeaderColorChange(headerBarColor, visible);
        if (headerBarColor == 0 || headerBarColor == ColorUtils.INVALID) {
            return;
        }
        mTitleBarColor = headerBarColor;
        setHeadSpaceViewColor(0);
        // The change is forwarded only when this fragment is visible and about to be selected, so
        // hidden sibling tabs do not recolor the shared header.
        if (fragmentVisible && mWillSelect) {
            if (mOnLoopColorChangeListener != null) {
                mOnLoopColorChangeListener.onHeaderVisibilityChanged(headerBarColor,
                        visible);
            }
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first margin layout runs with animation once the activity exists; refreshSuccess
        // later repeats it without animation if the list is unscrolled.
        updateMargin(true);
    }

    /**
     * True only when the parent's current channel id equals this fragment's channel id; any null
     * along the chain gives false.
     */
    private boolean isCurrentVisible(LiveMoreTabFragment moreFragment) {
        return moreFragment != null && moreFragment.mCurrentChannelItem != null && mFeedFragmentBundleBean != null
                && mFeedFragmentBundleBean.channelItem != null && moreFragment.mCurrentChannelItem.id.equals(
                mFeedFragmentBundleBean.channelItem.id);
    }

    @Override
    public void refreshFail(int httpCode, DataParser.ParseResult result) {
        // On failure only the parent's hot words are refreshed with null; the top color and
        // margins keep their previous state.
        if (getParentFragment() instanceof BaseTabFragment) {
            BaseTabFragment baseTabFragment = (BaseTabFragment) getParentFragment();
            baseTabFragment.refreshHotWords(null);
        }
    }

    @Override
    public boolean isNeedCache() {
        return true;
    }

    @Override
    public void initRefreshManagerCacheSetting() {
        super.initRefreshManagerCacheSetting();
        // Without a channel id no cache proxy is installed, because the cache is keyed by that id.
        if (mFeedFragmentBundleBean == null || mFeedFragmentBundleBean.channelItem == null
                || TextUtils.isEmpty(mFeedFragmentBundleBean.channelItem.id)) {
            return;
        }
        // The proxy restores paging contexts and the business map from the cache into the same
        // fields the network parser writes, so a load-more after a cached display continues from
        // the cached page.
        mRefreshManager.setCacheProxy(
                new FeedCache(mRefreshManager, mFeedFragmentBundleBean.channelItem.id) {

                    @Override
                    public void setPaging(Paging paging) {
                        // A null paging leaves the current contexts untouched instead of clearing
                        // them.
                        if (paging == null) {
                            return;
                        }
                        refreshContext = paging.refreshContext;
                        pageContext = paging.pageContext;
                    }

                    @Override
                    public void setBusinessContextMap(Map<String, String> map) {
                        mContextMap = map;
                    }
                });
    }

    @Override
    public void initRefreshManager() {
        super.initRefreshManager();
        if (empty_include != null) {
            empty_include.setBackgroundResource(R.color.white);
        }
    }

    @Override
    public boolean oneChannelNeedIntercept() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof LiveMoreTabFragment) {
            LiveMoreTabFragment liveMoreTabFragment = (LiveMoreTabFragment) parentFragment;
            return liveMoreTabFragment.oneChannelNeedIntercept();
        }
        return false;
    }

    @Override
    public void onActiveRefresh() {
        // Posted to the main handler, and skipped entirely while AttachLayerLiteImpl is animating,
        // so an active refresh cannot interrupt that animation.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (AttachLayerLiteImpl.isAnimating) {
                    return;
                }
                if (swipe_target != null) {
                    swipe_target.scrollToPosition(0);
                }
                updateLoopBgProgress(0);
                // totalDy is zeroed before the parent background is updated, so the parent sees an
                // unscrolled list; nothing is sent when it was already zero.
                if (totalDy != 0) {
                    totalDy = 0;
                    updateHomeTabBg();
                }
                if (mRefreshManager != null) {
                    // Mode 1001 makes createCustomFeedRequest send only refreshContext with
                    // refresh_type pull_down.
                    mRefreshManager.requestWithMode(1001);
                }
            }
        });
    }

    @Override
    public boolean interceptByCustomRequest() {
        return true;
    }

    @Override
    public Object createCustomFeedRequest(int mode) {
        if (mFeedListRequest == null) {
            mFeedListRequest = createFeedListRequest();
        }
        if (mode == 1001) {
            mFeedListRequest.refreshContext = refreshContext;
            mFeedListRequest.pageContext = "";
            mFeedListRequest.businessContextMap = null;
        } else if (mode == 1002) {
            mFeedListRequest.refreshContext = "";
            mFeedListRequest.businessContextMap = mContextMap;
            mFeedListRequest.pageContext = pageContext;
        } else if (mode == 1003) {
            mFeedListRequest.refreshContext = "";
            mFeedListRequest.pageContext = "";
            mFeedListRequest.businessContextMap = null;
        }

        // The client map is created once and its refresh_type key is overwritten on every call, so
        // no earlier tag survives.
        if (mFeedListRequest.clientContextMap == null) {
            mFeedListRequest.clientContextMap = new HashMap<>();
        }
        if (mode == 1002) {
            mFeedListRequest.clientContextMap.put("refresh_type", "load_more");
        } else if (mode == 1001) {
            mFeedListRequest.clientContextMap.put("refresh_type", "pull_down");
        } else {
            mFeedListRequest.clientContextMap.put("refresh_type", "init_loading");
        }
        return mFeedListRequest;
    }

    @Override
    public boolean doParseForNetWork(int errorCode, Object result, List allItems, DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int mode) {
        if (errorCode == 0) {
            ResponseData responseData = (ResponseData) result;
            FeedListResponse item = (FeedListResponse) responseData.getResult();

            // For example, errCode 5 gives the message errMsg followed by " errorcode=5"; no
            // paging or items are read in that case.
            if (item != null && item.errCode != 0) {
                parseResult.success = false;
                parseResult.errorCode = item.errCode;
                parseResult.errorMsg = item.errMsg + " errorcode=" + parseResult.errorCode;
                parseResult.errorType = 2;
                return false;
            }

            // Paging contexts are stored before items are parsed, so the next request uses them
            // even if this page turns out empty. A null response or paging falls through to return
            // false without touching parseResult.
            if (item != null && item.paging != null) {
                refreshContext = item.paging.refreshContext;
                pageContext = item.paging.pageContext;
                mContextMap = item.businessContextMap;

                // Load-more is enabled only when hasNextPage is exactly 1.
                mRefreshManager.setLoadMoreEnabled2(item.paging.hasNextPage == 1);

                if (Utils.isEmpty(item.data)) {
                    // An empty final load-more page (hasNextPage 0, mode 1002) counts as success,
                    // ending the list instead of showing an error.
                    if (item.paging.hasNextPage == 0 && mode == 1002) {
                        parseResult.success = true;
                        return true;
                    }
                    parseResult.success = false;
                    parseResult.errorCode = -2000;
                    parseResult.errorMsg = "暂无数据";
                    parseResult.errorType = 1;
                    return false;
                } else {
                    for (int i = 0; i < item.data.size(); i++) {
                        TemplateItem rawItem = item.data.get(i);
                        // Items that doParseItem cannot map come back null and are dropped, so
                        // allItems can be shorter than the response data.
                        ItemServerInfo templateItem = doParseItem(mRefreshManager.getPageConfig(), rawItem);
                        if (templateItem != null) {
                            // Each at-this-moment module starts with polling off and records its
                            // index, which is its position in this response's data, dropped items
                            // included.
                            if (templateItem instanceof AtThisMomentListModel) {
                                AtThisMomentListModel rtcListItem = (AtThisMomentListModel) templateItem;
                                rtcListItem.scene = "fresh_module";
                                rtcListItem.index = i;
                                rtcListItem.refreshManager = mRefreshManager;
                                rtcListItem.isPolling = false;

                                // 从 dataKeyMap 读取频道、模块和轮询配置
                                Map<String, String> dataKeyMap = rawItem.dataKeyMap;
                                // Without a dataKeyMap the module keeps its default channel,
                                // colors, render pattern and polling time.
                                if (dataKeyMap != null) {
                                    rtcListItem.channelId = dataKeyMap.get("channel_id");
                                    rtcListItem.modId = rawItem.dataKeyMap.get("modId");
                                    rtcListItem.bgColor = rawItem.dataKeyMap.get("bgColor");
                                    rtcListItem.tintColor = rawItem.dataKeyMap.get("tintColor");
                                    rtcListItem.renderPattern = rawItem.dataKeyMap.get("render_pattern");
                                    String pollingTime = rawItem.dataKeyMap.get("autoFreshSec");
                                    try {
                                        // A null, empty or non-numeric value gives 0. For example,
                                        // "30" gives 30 and "abc" gives 0 through the catch below.
                                        rtcListItem.pollingTime = (pollingTime == null || TextUtils.isEmpty(pollingTime)) ? 0L : Integer.parseInt(pollingTime);
                                    } catch (NumberFormatException e) {
                                        rtcListItem.pollingTime = 0;
                                    }
                                }
                            }

                            LogHelper.logInfo(TAG, "doParseForNetWork" + "  index: " + i + "  itemType = " + rawItem.itemType + "   ServerId = " + rawItem.groupId + "    AllowDuplicate = " + (int) rawItem.duplicate);
                            // groupId becomes the server id, and duplicates are allowed only when
                            // the raw flag equals 1.
                            templateItem.setServerId(rawItem.groupId);
                            templateItem.setAllowDuplicate(rawItem.duplicate == 1);
                            allItems.add(templateItem);
                            // Ads are prefetched for each kept item as it is added.
                            AdPreloadHelper.prefetchModelAds(templateItem);
                        }
                    }

                    // Reached when data was present but every item was dropped; the code -2001
                    // tells this apart from the -2000 empty-data case.
                    if (allItems.size() == 0) {
                        if (item.paging.hasNextPage == 0 && mode == 1002) {
                            parseResult.success = true;
                            return true;
                        }
                        parseResult.success = false;
                        parseResult.errorCode = -2001;
                        parseResult.errorMsg = "暂无数据";
                        parseResult.errorType = 1;
                        return false;
                    } else {
                        parseResult.success = true;
                        // Modes 1001, 1003 and 1004 are first pages: they replace firstPageItems
                        // and apply the data keys and gray theme; load-more pages skip this.
                        if (mode == 1001 || mode == 1004 || mode == 1003) {
                            try {
                                // If allItems is not an ArrayList, the cast throws, the error is
                                // logged and firstPageItems keeps its previous value.
                                firstPageItems = (ArrayList) allItems;
                            } catch (Exception e) {
                                LogTools.logVerbose2(TAG, "firstPageItems: " + e.getMessage());
                            }
                            handleItemDataKey(responseData);
                            // Gray theme is resolved under the "TAB_LIVE" key, and the resulting
                            // state is then applied to this page's items.
                            handleGrayThemeForNetWork("TAB_LIVE", responseData);
                            GrayItemHelper.applyGrayState(allItems, grayStateEnum);
                        }
                        return true;
                    }
                }
            }
        } else {
            parseResult.success = false;
        }
        return false;
    }

    @Override
    public boolean doProcessFromCacheSuccess(ListRefreshHelper pullHelper, List<?> needClearItems, List<?> allItems, int mode, Map<String, String> entryMap) {
        // The gray state is taken from the cache entry's "is_gray" value only while grayStateEnum
        // is still null, so a state that is already set is not replaced.
        if (grayStateEnum == null) {
            grayStateEnum = GrayStateEnum.getState(entryMap.get("is_gray"));
            GrayManager.getInstance().setGrayState(mChannelId, grayStateEnum);
            // The "TAB_LIVE" key is updated only while this fragment is visible, so a hidden
            // channel cannot recolor the whole tab.
            if (mIsFragmentVisibility) {
                GrayManager.getInstance().setGrayState("TAB_LIVE", grayStateEnum);
            }
            GrayItemHelper.applyGrayState(allItems, grayStateEnum);
            doSwitchGray();
        }
        return super.doProcessFromCacheSuccess(pullHelper, needClearItems, allItems, mode, entryMap);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Adapter layout is refreshed for the new configuration unless the activity is in
        // player-screen style.
        if (mRefreshManager != null && !PlayerLayoutHelper.isInPlayerScreenStyle(getActivity())) {
            PlayerLayoutHelper.refreshAdapter(getActivity(), mRefreshManager.getAdapter());
        }

        // A login-expired dialog still showing is dismissed on rotation or other configuration
        // changes.
        if (LoginExpireDialogs.isLoginDialogActive()) {
            LoginExpireDialogs.dismissDialog();
        }

    }

    @Override
    public void doAfterProcessSuccess() {
        // Booking states are queried 200 ms later on the handler, after the processed items are in
        // the feed data.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestAndUpdateLiveCardBookStatus();
            }
        }, 200L);
    }

    @Override
    public boolean refreshBySelfOnConfigurationChanged() {
        return true;
    }

    /**
     * 更新直播卡片订阅状态
     */
    private void requestAndUpdateLiveCardBookStatus() {
        // When logged in, card ids are collected into lists keyed "pid" and "programId", and each
        // list is queried on its own. When logged out, the status center is cleared and cards
        // re-read it.
        if (LoginServer.getInstance().isLoggedIn()) {
            HashMap<String, ArrayList<String>> params = LiveCardParamBuilder.collectLiveCardIds(getFeedData());
            if (params != null && params.size() > 0) {
                ArrayList<String> vidIds = params.get("pid");
                if (vidIds != null) {
                    requestBookStatus(vidIds);
                }
                ArrayList<String> programIds = params.get("programId");
                if (programIds != null) {
                    requestProgramIdBookStatus(programIds);
                }
            }
        } else {
            HomeLiveCardBookStatusCenter.clearAndStoreBookStatusMap();
            updateBookStatus2LiveCard();
        }
    }

    /**
     * 按 pid 查询直播预约状态
     */
    private void requestBookStatus(ArrayList<String> aids) {
        // A null or empty list sends nothing. An earlier query still tracked by a positive id is
        // cancelled first.
        if (aids != null && aids.size() != 0) {
            if (this.lastBookStatusRequestId > 0) {
                HttpEngine.cancel(this.lastBookStatusRequestId);
            }

            this.lastBookStatusRequestId = HomeLiveCardBookRequestUtil.requestBookStatus(aids, new HomeLiveCardBookRequestUtil.BookStatusCallback() {
                public void onResult(final Map<String, Integer> statusMap) {
                    // Results are dropped if the fragment is detached, being removed or its
                    // activity is gone or finishing; otherwise they are posted to the main thread
                    // before touching items.
                    if (!LiveFeedFragment.this.isDetached() && !LiveFeedFragment.this.isRemoving() && LiveFeedFragment.this.getActivity() != null && !LiveFeedFragment.this.getActivity().isFinishing()) {
                        HandlerUtils.post(new Runnable() {
                            public void run() {
                                dispatchBookStatus2LiveCard(statusMap);
                            }
                        });
                    }

                }

                // A failed query changes nothing, so cards keep their previous booking states.
                public void onFail() {
                }
            });
        }

    }

    /**
     * 按节目ID查询直播预约状态
     */
    private void requestProgramIdBookStatus(ArrayList<String> programIds) {
        // Mirrors requestBookStatus, but uses the program-id query and tracks
        // lastBookProgramIdStatusRequestId.
        if (programIds != null && programIds.size() != 0) {
            if (this.lastBookProgramIdStatusRequestId > 0) {
                HttpEngine.cancel(this.lastBookProgramIdStatusRequestId);
            }

            this.lastBookProgramIdStatusRequestId = HomeLiveCardBookRequestUtil.requestProgramBookStatus(programIds, new HomeLiveCardBookRequestUtil.BookStatusCallback() {
                public void onResult(final Map<String, Integer> statusMap) {
                    if (!LiveFeedFragment.this.isDetached() && !LiveFeedFragment.this.isRemoving() && LiveFeedFragment.this.getActivity() != null && !LiveFeedFragment.this.getActivity().isFinishing()) {
                        HandlerUtils.post(new Runnable() {
                            public void run() {
                                dispatchBookStatus2LiveCard(statusMap);
                            }
                        });
                    }

                }

                public void onFail() {
                }
            });
        }

    }

    final void dispatchBookStatus2LiveCard(Map<String, Integer> statusMap) {
        // A null or empty map is ignored, so an empty answer neither overwrites stored states nor
        // re-renders cards.
        if (statusMap != null && statusMap.size() != 0) {
            HomeLiveCardBookStatusCenter.updateFromNet(statusMap);
            this.updateBookStatus2LiveCard();
        }

    }

    /**
     * Every item implementing LiveCardBookApi re-reads its state from the status center; other
     * items are left alone.
     */
    private void updateBookStatus2LiveCard() {
        ArrayList<SimpleItem> feedDataList = this.getFeedData();
        if (feedDataList != null && feedDataList.size() != 0) {
            for (int i = 0; i < feedDataList.size(); ++i) {
                SimpleItem feedBaseData = feedDataList.get(i);
                if (feedBaseData instanceof LiveCardBookApi) {
                    ((LiveCardBookApi) feedBaseData).updateLiveCardBookStatus();
                }
            }
        }

    }

    private void updateStartTime2LiveCard() {
        ArrayList<SimpleItem> feedDataList = this.getFeedData();
        if (feedDataList != null && feedDataList.size() != 0) {
            // Milliseconds become whole seconds by integer division, for example 12_345_678 ms
            // gives 12_345.
            long curtUnixTime = System.currentTimeMillis() / 1000L;

            for (int i = 0; i < feedDataList.size(); ++i) {
                SimpleItem feedBaseData = feedDataList.get(i);
                if (feedBaseData instanceof LiveCardBookApi) {
                    ((LiveCardBookApi) feedBaseData).updateStartTime(curtUnixTime);
                }
            }
        }

    }

    @Override
    public SimpleItem getFirstNotSpaceItem() {
        ArrayList<SimpleItem> list = getFeedData();
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (SimpleItem data : list) {
            if (!(data instanceof SpaceItem) && !(data instanceof PlaceholderImageItem)) {
                return data;
            }
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//手动注册，在 onDestroyView 中解注册
    public void eventMethod(LikeTextHolder likeTextHolder) {
        // Only the user-visible fragment redraws its whole list for a like-text event; hidden tabs
        // ignore it.
        if (getUserVisibleHint()) {
            //获取列表和adapter，执行 notifyDataSetChanged
            mRefreshManager.getAdapterHolder().getAdapter().notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onPersonalCofSwitchEvent(PersonalCenterHelper event) {
        // Only raises the flag; the refresh waits until the fragment becomes visible.
        needRefreshByPersonalCofSwitch = true;
    }

    @Override
    public void onFragmentVisible(boolean isLazy) {
        super.onFragmentVisible(isLazy);

        if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            PageIdProvider.setPageId("page_liveshow_" + mFeedFragmentBundleBean.channelItem.id);
        }
        if (totalDy != 0) {
            updateHomeTabBg();
        }
        // 设置loop的可见性
        onLoopItemViewVisible();
        refreshByPersonalCofSwitch();
        KvConfig.defaultLoop = true;
        autoPlayFeedCardWithDelay();
    }

    @Override
    public void onFragmentInvisible(boolean isLazy) {
        super.onFragmentInvisible(isLazy);

        if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            PageIdProvider.setPageId("page_liveshow_" + mFeedFragmentBundleBean.channelItem.id);
        }
        // Turns the global default loop flag off while this feed is hidden; onFragmentVisible
        // turns it back on.
        KvConfig.defaultLoop = false;
    }

    @Override
    public void updateHomeTabBg() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof LiveMoreTabFragment) {
            LiveMoreTabFragment liveMoreTabFragment = (LiveMoreTabFragment) fragment;
            if (mFeedFragmentBundleBean != null) {
                liveMoreTabFragment.onScrolled(totalDy, mFeedFragmentBundleBean.channelItem);
            }
        }
    }

    private void refreshByPersonalCofSwitch() {
        if (needRefreshByPersonalCofSwitch) {
            if (mRefreshManager != null) {
                mRefreshManager.requestWithMode(1004);
            }
            // The flag flips back to false even when no refresh manager existed, so a pending
            // refresh is then dropped.
            needRefreshByPersonalCofSwitch = !needRefreshByPersonalCofSwitch;
        }
    }

    @Override
    public void onRefreshManagerCreate() {
        super.onRefreshManagerCreate();
        // The initial load uses mode 1003, which clears all paging contexts and is tagged
        // init_loading.
        mRefreshManager.requestWithMode(1003);

        SimpleAdapter adapter = (SimpleAdapter) mRefreshManager.getAdapterHolder().getAdapter();
        //为支持头部变化的条目设置头部监听
        adapter.addOnViewHolderListener(new SimpleAdapter.ViewHolderListener() {
            @Override
            public void onViewCreated(RecyclerView.ViewHolder holder, int viewType) {
                View view = holder.itemView;
                if (view instanceof HeaderChangeHost) {
                    ((HeaderChangeHost) view).setOnChangeHeaderListener(onChangeHeaderListener);
                }
            }

            @Override
            public void onViewBound(RecyclerView.ViewHolder holder, int position) {

            }
        });
    }

    @Subscribe
    public void onBookStateChangedEvent(SearchBookStateChangedEvent event) {
        // Book-state events are ignored once the fragment is detached, being removed or its
        // activity is finishing.
        if (!this.isDetached() && !this.isRemoving() && this.getActivity() != null && !this.getActivity().isFinishing()) {
            if (event != null && !TextUtils.isEmpty(event.dataKey)) {
                // The data key is lowercased, so both query keys are looked up in lowercase;
                // program_id wins over pid, and a key with neither is ignored.
                String dataKey = event.dataKey.toLowerCase();
                String programId = UriUtils2.getQueryValue(dataKey, "program_id");
                if (TextUtils.isEmpty(programId)) {
                    String pid = UriUtils2.getQueryValue(dataKey, "pid");
                    if (TextUtils.isEmpty(pid)) {
                        return;
                    }

                    // An isBookedOrCanceled of 0 is stored as 2, any other value as 1.
                    HomeLiveCardBookStatusCenter.updateFromUserClick(pid, event.isBookedOrCanceled == 0 ? 2 : 1);
                    this.updateBookStatus2LiveCard();
                } else {
                    HomeLiveCardBookStatusCenter.updateFromUserClick(programId, event.isBookedOrCanceled == 0 ? 2 : 1);
                    this.updateBookStatus2LiveCard();
                }
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cards re-read the status center on every resume, picking up changes made while paused.
        updateBookStatus2LiveCard();
        TickManager.register(tickCallback);
    }

    @Override
    public void onStop() {
        super.onStop();
        TickManager.remove(tickCallback, false);
    }

    @Override
    public void onChildCreateView() {
        // Happening and follow or snapshot channels get a white list background; all others are
        // transparent.
        if (swipe_target != null && mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            if (ChannelItemListWrapper.isHappeningChannel(mFeedFragmentBundleBean.channelItem.id)
                    || ChannelItemListWrapper.isFollowOrSnapShotChannel(mFeedFragmentBundleBean.channelItem.id)) {
                LogTools.logDebug2(TAG, "onCreateView: is Happening or isFollow  white");
                swipe_target.setBackgroundColor(-1);
            } else {
                LogTools.logDebug2(TAG, "onCreateView: not is Happening or isFollow  TRANSPARENT");
                swipe_target.setBackgroundColor(0);
            }
        }
        // Registrations here are paired with the unregister calls in onDestroyView.
        EventBus.getDefault().register(this);
        LoginServer.getInstance().registerObserver2(mLoginCallback);
    }

    @Override
    public String getFeedListRqScene() {
        return "live_feed";
    }

    @Override
    public void onDestroyView() {
        // Destroys the loop board, unregisters from EventBus and login, and drops the loop color
        // listener so the parent is no longer called.
        super.onDestroyView();
        if (loopBoardItem != null) {
            loopBoardItem.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        mOnLoopColorChangeListener = null;
        super.onDestroyView();
    }

    public void setOnLoadFinishListener(OnLoadFinishListener mOnLoadFinishListener) {
        this.mOnLoadFinishListener = mOnLoadFinishListener;
    }

    @Override
    public void refreshMoreSuccess() {
        super.refreshMoreSuccess();
        if (mRefreshManager != null && mRefreshManager.getDataModel() != null
                && mRefreshManager.getDataModel().getItems() != null) {
            ArrayList<SimpleItem> feedItems = mRefreshManager.getDataModel().getItems();
            if (feedItems != null && feedItems.size() > 0) {
                SimpleItem firstItem = feedItems.get(0);
                if (firstItem != null && firstItem instanceof LoopBoardItem) {
                    loopBoardItem = (LoopBoardItem) firstItem;
                    loopBoardItem.onVisible();
                }
            }
        }
        if (mOnLoadFinishListener != null) {
            mOnLoadFinishListener.onLoadFinish();
        }
        if (getParentFragment() instanceof LiveMoreTabFragment) {
            LiveMoreTabFragment liveMoreTabFragment = (LiveMoreTabFragment) getParentFragment();
            liveMoreTabFragment.refreshHotWords(null);
        }
        autoPlayFeedCardWithDelay();
    }

    public int getTopColor() {
        return mTitleBarColor;
    }

    @Override
    public int minCountToShowFooter() {
        return 2;
    }

    /**
     * Unlike refreshMoreSuccess, this finds the first LoopBoardItem anywhere in the list and makes
     * it visible; with none, loopBoardItem keeps its previous value.
     */
    public void onLoopItemViewVisible() {
        ArrayList<SimpleItem> data = getFeedData();
        if (data != null && data.size() > 0) {
            for (SimpleItem item : data) {
                if (item instanceof LoopBoardItem) {
                    loopBoardItem = (LoopBoardItem) item;
                    loopBoardItem.onVisible();
                    break;
                }
            }
        }
    }

    @Override
    public void onHeaderOffset(int totalDy) {
        super.onHeaderOffset(totalDy);
        Fragment fragment = getParentFragment();
        if (fragment instanceof LiveMoreTabFragment) {
            LiveMoreTabFragment liveMoreTabFragment = (LiveMoreTabFragment) fragment;
            if (mFeedFragmentBundleBean != null) {
                liveMoreTabFragment.onHeaderOffset(totalDy, mFeedFragmentBundleBean.channelItem);
            }
        }
    }

    @Override
    public String getPageId() {
        if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            return "page_liveshow_" + mFeedFragmentBundleBean.channelItem.id;
        }
        return null;
    }


    public void updateProgress() {
        // An unchanged progress returns early, so the animated margin update runs only when the
        // value actually moves.
        mCurrentProgress = getModifyProgress();
        if (mLastProgress == mCurrentProgress) {
            return;
        }
        updateMargin(true);
        mLastProgress = mCurrentProgress;
    }

    public void updateMargin(boolean withAnimi) {
        // Fixed margins are used unless the first real view is a loop board with no background and
        // no perspective loop. In that case the attach margin is applied, animated when withAnimi
        // is true.
        if (oneChannelNeedIntercept()) {
            return;
        }
        final boolean realLoop = realFirstViewIsLoop();
        final boolean hasBackground = hasBackGround();
        final boolean hasPerspectiveLoop = hasPerspectiveLoop();
        if (!realLoop || hasBackground || hasPerspectiveLoop) {
            UIHelper.setMargins(swipe_to_load_layout,
                    -100,
                    swipeLayoutTopMargin,
                    -100,
                    -100);
        } else {
            updateAttachMargin(withAnimi);
        }
        LogTools.logDebug2(TAG, " isLoopBoardView : " + realLoop + " hasBackGround: " + hasBackground + " hasPerspectiveLoop: " + hasPerspectiveLoop);
    }

    @Override
    public void refreshMoreSuccess(int mode, List newItems) {
        super.refreshMoreSuccess(mode, newItems);
        onLoopItemViewVisible();
    }
}
