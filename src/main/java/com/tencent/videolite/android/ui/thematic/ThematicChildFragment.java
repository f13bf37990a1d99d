/*
 * Shows the feed of one topic channel as a child page. onCreate reads channel_id, page context and
 * background color from the arguments, createCustomFeedRequest builds a TopicRequest from them,
 * and doParseForNetWork turns the TopicResponse into list items and paging state for the base
 * fragment's refresh manager. Login, VIP-state, EventBus and tick callbacks keep live-card booking
 * status, card start times and VIP cards in step with the feed data the base fragment holds. Each
 * method body first asks PatchRedirectCenter for a redirector, and when one is returned it passes
 * the call on and skips its own body. Registrations come in pairs: login observers run from
 * onCreate to onDestroy, EventBus runs from onCreateView to onDestroyView, and the tick task runs
 * from onResume to onStop.
 */
package com.tencent.videolite.android.ui.thematic;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hippy.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookRequestUtil;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookStatusCenter;
import com.tencent.videolite.android.business.framework.fragment.ZalreZoFragment;
import com.tencent.videolite.android.business.framework.model.item.AtThisMomentListModel;
import com.tencent.videolite.android.business.framework.model.item.HorizontalCubeIconListItem;
import com.tencent.videolite.android.business.framework.model.item.LiveCardBookApi;
import com.tencent.videolite.android.business.framework.model.item.LoopBoardItem;
import com.tencent.videolite.android.business.framework.model.item.TwoActorItemModel;
import com.tencent.videolite.android.business.framework.model.item.VipCardItem;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATwoActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.TopicRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TopicResponse;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;
import com.tencent.videolite.android.feedplayerapi.playerlogic.SmoothPlayerPageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.account.LoginStateManager;
import app.feed.model.SimpleItem;
import app.feed.server.ItemServerInfo;
import login.callback.LoginCallback;
import app.task.registry.HttpEngine;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.RequestBuilder;
import app.home.cache.FullScreenHelper;
import app.home.cache.LiveCardParamBuilder;
import app.login.view.LoginExpireDialogs;
import n.z.h0.a.v2.report.ReportCenter;
import app.config.flags.KvConfig;
import app.route2.ActionUtils;
import app.ai.digest.markdown.PlayerLayoutHelper;
import app.ui.util.TickManager;
import app.ui.util.UriUtils2;
import app.tick.TickTask;

/**
 * 专题频道子页面
 */
public class ThematicChildFragment extends ZalreZoFragment {
    /**
     * Only checkFirstLoad sets this flag, and only when mRefreshManager exists. Nothing shown ever
     * resets it, so the first-load request fires at most once for each fragment instance.
     */
    public boolean hasFirstLoad = false;

    /**
     * Becomes TopicRequest.topicId on every request. It is "" when the argument is missing, and it
     * stays null when the fragment has no arguments at all.
     */
    public String channelId; //父页面传递过来的channelId
    /**
     * Sent as pageContext on every request except mode 1002, which sends the pageContext stored
     * from the last response's paging instead.
     */
    public String pageContextFromParent; //父页面传递过来的分页控制信息
    /**
     * A color string passed to ONAViewHelper.setBackgroundColorSafe.
     * onRefreshTopicChildFeedDataEvent can replace it later with a non-empty event text.
     */
    public String pageBgColor; //页面背景色
    /**
     * Set to true at onDetailFragmentExpandStart and back to false at onDetailFragmentCollapseEnd,
     * so it stays true through the expand, the expanded state and the collapse. While it is true,
     * a logout pauses playback instead of stopping it and skips the page refresh, and
     * refreshMoreSuccess returns at once.
     */
    public boolean inSmoothPage;

    /**
     * Builds the three callbacks this fragment registers later: the VIP login-state observer, the
     * login callback and the tick task. If a redirector takes over here, the method returns before
     * they are assigned, so the fields stay null.
     */
    public ThematicChildFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Registered with LoginStateManager in onCreate and removed in onDestroy. On any
        // login-state change it redraws the VIP cards through updateVipCard.
        vipCardStatusChangeCb = new LoginStateManager.LoginStateObserver() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16117, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, ThematicChildFragment.this);
                }
            }

            @Override
            public void onLoginStateChanged() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16117, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                updateVipCard();
            }
        };
        // Registered with LoginServer in onCreate and removed in onDestroy. A successful login
        // fetches fresh booking status, and a logout resets playback and booking marks.
        mLoginCallback = new LoginCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16088, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, ThematicChildFragment.this);
                }
            }

            @Override
            public void onLogin(LoginType loginType, int errCode, String extData) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16088, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, loginType, Integer.valueOf(errCode), extData});
                    return;
                }
                // Any non-zero errCode counts as a failed login and is ignored, so only a login
                // with errCode 0 triggers a booking-status request.
                if (errCode != 0) {
                    return;
                }
                // Reaches requestAndUpdateLiveCardBookStatus, which fetches booking status now
                // that the user is logged in.
                doAfterProcessSuccess();
            }

            @Override
            public void onLogout(LoginType loginType, int errCode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16088, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, loginType, errCode);
                    return;
                }
                //退出登录刷新页面
                if (!inSmoothPage && mRefreshManager != null) {
                    // Reloads the feed in mode 1003 after logout. This is skipped while
                    // inSmoothPage is true, and also while no refresh manager exists yet.
                    mRefreshManager.requestWithMode(1003);
                }
                //清除播放
                if (mZalreZoApi != null && mZalreZoApi.isPlaying()) {
                    // Playback is only touched when something is actually playing. In the expanded
                    // detail state it is paused, otherwise it is stopped.
                    if (inSmoothPage) {
                        mZalreZoApi.pausePlay();
                    } else {
                        mZalreZoApi.stopPlay();
                    }
                }
                // Clears the stored booking map first, then has every live card re-read it, so no
                // card keeps a status from the logged-out account.
                HomeLiveCardBookStatusCenter.clearAndStoreBookStatusMap();
                updateBookStatus2LiveCard();
            }

            @Override
            public void onRefresh(LoginType loginType, int errCode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16088, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, loginType, errCode);
                }
            }
        };
        // Registered with TickManager in onResume and removed in onStop and onDestroy. On each
        // tick it pushes the current time into the live cards.
        tickCallback = new TickTask() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16108, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, ThematicChildFragment.this);
                }
            }

            @Override
            public void onTick() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16108, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                updateStartTime2LiveCard();
            }
        };
    }

    /**
     * Calls updatePlayerRootViewTopMargin at once, then resumes playback after delay milliseconds.
     * Both callers pass getAutoPlayDelayTime(), which is never below 500.
     */
    private void autoPlayFeedCard(long delay) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, delay);
            return;
        }
        updatePlayerRootViewTopMargin();
        HandlerUtils.postDelayed(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16066, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, ThematicChildFragment.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16066, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // The state is checked again when the Runnable runs, because playback may have
                // started or the player may be gone by the end of the delay. resumePlayback is
                // called only when mZalreZoApi exists and is not already playing.
                if (mZalreZoApi != null && !mZalreZoApi.isPlaying()) {
                    mZalreZoApi.resumePlayback();
                }
            }
        }, delay);
    }

    /**
     * Sends the first feed request at most once. It does nothing until mRefreshManager exists, so
     * a call made before the manager is ready leaves hasFirstLoad false, and a later call from
     * initRefreshManager or onFragmentVisible tries again.
     */
    public void checkFirstLoad() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 27);
        if (redirector != null) {
            redirector.redirect((short) 27, this);
            return;
        }
        if (!hasFirstLoad && mRefreshManager != null) {
            //判断是否需要重新获取数据
            if (needReqFeedDataFromNet) {
                // needReqFeedDataFromNet is read here but set outside this class. When it is
                // false, no request is sent, yet the first load still counts as done.
                mRefreshManager.requestWithMode(1003);
            }
            hasFirstLoad = true;
        }
    }

    /**
     * Once the base class has built the refresh manager, a first load can run right away, but only
     * when loadDataOnCreate is set. Otherwise the load waits for onFragmentVisible.
     */
    @Override
    public void initRefreshManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, this);
            return;
        }
        super.initRefreshManager();
        if (loadDataOnCreate) {
            checkFirstLoad();
        }
    }

    /**
     * Reads the arguments before the login observers are registered. With no arguments, channelId,
     * pageContextFromParent and pageBgColor all stay null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The "" defaults mean a missing key gives an empty string, not null.
            channelId = arguments.getString("channel_id", "");
            pageContextFromParent = arguments.getString("page_context_4_child", "");
            pageBgColor = arguments.getString("page_bg_color", "");
        }
        // Both observers must be removed in onDestroy. They are removed there, using the same
        // objects.
        LoginServer.getInstance().registerObserver2(mLoginCallback);
        LoginStateManager.getInstance().registerObserver(vipCardStatusChangeCb);
    }

    /**
     * Registers for EventBus before the view is built, and onDestroyView unregisters, so event
     * handlers only run while a view exists. Even so, each handler checks isInValidFragment first.
     */
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 15);
        if (redirector != null) {
            return (View) redirector.redirect((short) 15, this, inflater, container, savedInstanceState);
        }
        EventBus.getDefault().register(this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Reports the new view to FragmentCollector and returns the base view unchanged.
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    /**
     * The loop board is destroyed before super tears down the views, and EventBus is unregistered
     * after it. loopBoardItem keeps pointing at the old item after this call.
     */
    @Override
    public void onDestroyView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this);
            return;
        }
        if (loopBoardItem != null) {
            loopBoardItem.onDestroy();
        }
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The background color is applied after super, once the base view setup has run.
     * updatePageBgColor does nothing if swipe_target is still null.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        updatePageBgColor();
    }

    /**
     * After the base class creates the manager, pull-to-refresh is turned off and the empty view
     * is hidden for this child list. It also calls setNotCancelSlideIntercept on the swipe layout.
     */
    @Override
    public void onRefreshManagerCreate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this);
            return;
        }
        super.onRefreshManagerCreate();
        swipe_to_load_layout.setNotCancelSlideIntercept();
        swipe_to_load_layout.setRefreshEnabled(false);
        mRefreshManager.setShowEmpty(false);
    }

    /**
     * Does nothing when pageBgColor is null or empty, or when swipe_target has not been built yet.
     */
    private void updatePageBgColor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
            return;
        }
        if (!TextUtils.isEmpty(pageBgColor) && swipe_target != null) {
            ONAViewHelper.setBackgroundColorSafe(swipe_target, pageBgColor);
        }
    }

    /**
     * Runs on every tick. It gives each LiveCardBookApi item in the feed the same current time in
     * whole seconds, and skips everything else when the feed is null or empty.
     */
    private void updateStartTime2LiveCard() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        ArrayList<SimpleItem> feedData = getFeedData();
        if (feedData == null || feedData.size() == 0) {
            return;
        }
        // Integer division truncates, so 12,999 ms becomes 12 s.
        long currentTimeSeconds = System.currentTimeMillis() / 1000;
        for (int i = 0; i < feedData.size(); i++) {
            SimpleItem itemModel = feedData.get(i);
            if (itemModel instanceof LiveCardBookApi) {
                ((LiveCardBookApi) itemModel).updateStartTime(currentTimeSeconds);
            }
        }

    }

    /**
     * Every LiveCardBookApi item in the feed re-reads its booking status. Callers change
     * HomeLiveCardBookStatusCenter first and then call this so the cards pick up the new state.
     */
    private void updateBookStatus2LiveCard() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        ArrayList<SimpleItem> feedData = getFeedData();
        if (feedData == null || feedData.size() == 0) {
            return;
        }

        for (int i = 0; i < feedData.size(); i++) {
            SimpleItem itemModel = feedData.get(i);
            if (itemModel instanceof LiveCardBookApi) {
                ((LiveCardBookApi) itemModel).updateLiveCardBookStatus();
            }
        }
    }

    /**
     * Gathers the pid lists from every LiveCardBookApi item into one list. It returns null when
     * the feed is null or empty, and an empty list when the items report no pids. Duplicates
     * across items are kept.
     */
    private List<String> getPid4RequestBookStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 13);
        if (redirector != null) {
            return (List<String>) redirector.redirect((short) 13, this);
        }
        ArrayList<SimpleItem> feedData = getFeedData();
        if (feedData == null || feedData.size() == 0) {
            return null;
        }
        List<String> pids = new ArrayList<>();
        for (int i = 0; i < feedData.size(); i++) {
            SimpleItem itemModel = feedData.get(i);
            if (itemModel instanceof LiveCardBookApi) {
                List<String> itemPids = ((LiveCardBookApi) itemModel).findLiveCardPidList();
                if (itemPids != null && itemPids.size() > 0) {
                    pids.addAll(itemPids);
                }
            }
        }
        return pids;
    }

    /**
     * When logged in, it collects live-card ids from the feed and sends separate booking requests
     * for the "pid" and "programId" groups. When logged out, it clears the stored map and
     * refreshes the cards instead.
     */
    private void requestAndUpdateLiveCardBookStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        if (LoginServer.getInstance().isLoggedIn()) {
            // 已登录才进行请求预约状态
            HashMap<String, ArrayList<String>> liveCardIdMap = LiveCardParamBuilder.collectLiveCardIds(getFeedData());
            // A null or empty id map sends no request, and the cards keep their current status.
            if (liveCardIdMap == null || liveCardIdMap.size() <= 0) {
                return;
            }

            // Each key is optional. A map that has only "programId" sends only the program-id
            // request.
            ArrayList<String> pids = liveCardIdMap.get("pid");
            if (pids != null) {
                requestBookStatus(pids);
            }

            ArrayList<String> programIds = liveCardIdMap.get("programId");
            if (programIds != null) {
                requestProgramIdBookStatus(programIds);
            }
        } else {
            //清空数据
            HomeLiveCardBookStatusCenter.clearAndStoreBookStatusMap();
            // The cleared map is pushed into the cards right away, so logged-out users see no
            // stale booking state.
            updateBookStatus2LiveCard();
        }
    }

    /**
     * Request id of the latest pid booking request. It starts at 0, and only positive ids are
     * cancelled.
     */
    public int lastBookStatusRequestId;
    /**
     * Same role as lastBookStatusRequestId, but for program-id requests, so the two kinds of
     * request never cancel each other.
     */
    public int lastBookProgramIdStatusRequestId;

    /**
     * Sends one pid booking request at a time. A null or empty list sends nothing. Any earlier pid
     * request with a positive id is cancelled through HttpEngine first, and the new id replaces
     * the old one.
     */
    private void requestBookStatus(ArrayList<String> pids) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, pids);
            return;
        }
        if (pids == null || pids.size() == 0) {
            return;
        }
        if (lastBookStatusRequestId > 0) {
            HttpEngine.cancel(lastBookStatusRequestId);
        }
        // The callback checks that the fragment is still usable, then moves the work to the main
        // thread with HandlerUtils.post, where dispatchBookStatus2LiveCard updates the shared map
        // and the cards.
        lastBookStatusRequestId = HomeLiveCardBookRequestUtil.requestBookStatus(pids, new HomeLiveCardBookRequestUtil.BookStatusCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16069, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, ThematicChildFragment.this);
                }
            }

            @Override
            public void onResult(final Map<String, Integer> map) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16069, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, map);
                    return;
                }
                // 页面销毁或即将销毁时，不能触发操作数据代码
                if (isDetached() || isRemoving() || getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // The callback is captured in a final local only so the Runnable's initializer can
                // pass it to the redirector along with map.
                final HomeLiveCardBookRequestUtil.BookStatusCallback callback = this;
                // 在主线程更新数据
                HandlerUtils.post(new Runnable() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16079, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, callback, map);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16079, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        // Runs on the main thread. The detach and finishing checks were made
                        // earlier on the calling thread, not again here.
                        dispatchBookStatus2LiveCard(map);
                    }
                });
            }

            // A failed request changes nothing, so the cards keep whatever status the map already
            // held.
            @Override
            public void onFail() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16069, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this);
                }
                // NOOP
            }
        });

    }

    /**
     * 分发预约信息到 LiveCardItem 里，这里的 bookStatusMap 为 pid 的预约信息
     */
    final void dispatchBookStatus2LiveCard(Map<String, Integer> bookStatusMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, bookStatusMap);
            return;
        }
        // A null or empty result returns before anything changes. Otherwise the shared map in
        // HomeLiveCardBookStatusCenter is updated first, and then the cards re-read it. Reversing
        // the two steps would show the old status.
        if (bookStatusMap == null || bookStatusMap.size() == 0) {
            return;
        }
        // 1. 用预约状态更新 map
        HomeLiveCardBookStatusCenter.updateFromNet(bookStatusMap);
        // 2. 用新的 map 数据更新直播卡
        updateBookStatus2LiveCard();
    }

    /**
     * Mirrors requestBookStatus for program ids: it skips empty input, cancels only the earlier
     * program-id request, and goes through the same post to the main thread into
     * dispatchBookStatus2LiveCard.
     */
    private void requestProgramIdBookStatus(ArrayList<String> programIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, programIds);
            return;
        }
        if (programIds == null || programIds.size() == 0) {
            return;
        }
        if (lastBookProgramIdStatusRequestId > 0) {
            HttpEngine.cancel(lastBookProgramIdStatusRequestId);
        }
        lastBookProgramIdStatusRequestId = HomeLiveCardBookRequestUtil.requestProgramBookStatus(programIds, new HomeLiveCardBookRequestUtil.BookStatusCallback() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16098, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, ThematicChildFragment.this);
                }
            }

            @Override
            public void onResult(final Map<String, Integer> map) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16098, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, map);
                    return;
                }
                // 页面销毁或即将销毁时，不能触发操作数据代码
                if (isDetached() || isRemoving() || getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                final HomeLiveCardBookRequestUtil.BookStatusCallback callback = this;
                // 在主线程更新数据
                HandlerUtils.post(new Runnable() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16091, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, callback, map);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16091, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        dispatchBookStatus2LiveCard(map);
                    }
                });
            }

            @Override
            public void onFail() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16098, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this);
                }
                // NOOP
            }
        });
    }

    /**
     * Builds the TopicRequest for each load. In every mode except 1002 it sends channelId with the
     * page context from the parent. In mode 1002 it sends the refreshContext and pageContext
     * stored by updatePaging. For example, a first load with channelId "c1" sends topicId "c1" and
     * pageContextFromParent, and a mode 1002 load sends "c1" with the stored contexts.
     */
    @Override
    public Object createCustomFeedRequest(int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 41);
        if (redirector != null) {
            return redirector.redirect((short) 41, this, mode);
        }
        TopicRequest topicRequest = new TopicRequest();
        topicRequest.topicId = channelId;
        topicRequest.pageContext = pageContextFromParent;
        if (mode == 1002) {
            topicRequest.refreshContext = refreshContext;
            topicRequest.pageContext = pageContext;
        }
        return topicRequest;
    }

    /**
     * Always returns true, unless a redirector answers, and this is read by the base class.
     */
    @Override
    public boolean interceptByCustomRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 40);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 40, this);
        }
        return true;
    }


    /**
     * Turns a network reply into list models. A transport error or a non-zero errCode in the
     * response fails the parse. On success, the paging update is posted to the main thread while
     * the items are parsed right away, so the new paging contexts take effect only after this
     * method returns.
     */
    @Override
    public boolean doParseForNetWork(int errCode, Object data, List models, DataParser.ParseResult parseResult, RequestBuilder builder, int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 42);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 42, this, Integer.valueOf(errCode), data, models, parseResult, builder,
                    Integer.valueOf(mode));
        }
        // 1、解析网络数据返回的data
        if (errCode != 0) {
            // A non-zero transport errCode fails the parse without filling errorCode or errorMsg.
            parseResult.success = false;
            return false;
        }
        // The data is cast to ResponseData without a check. Only a TopicResponse result is parsed.
        ResponseData responseData = (ResponseData) data;
        Object result = responseData.getResult();
        if (result instanceof TopicResponse) {
            final TopicResponse response = (TopicResponse) result;
            // 出错则直接返回
            if (response.errCode != 0) {
                // For example, errCode 5 with errMsg "busy" produces errorMsg "busy errorcode=5"
                // and errorType 2.
                parseResult.success = false;
                parseResult.errorCode = response.errCode;
                parseResult.errorMsg = response.errMsg + " errorcode=" + parseResult.errorCode;
                parseResult.errorType = 2;
                return false;
            }
            // 2、更新分页上下文
            HandlerUtils.post(new Runnable() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16105, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, ThematicChildFragment.this, response);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16105, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this);
                        return;
                    }
                    // If the list view is gone by the time this runs, the paging contexts and the
                    // load-more state are left as they were.
                    if (swipe_target == null) {
                        return;
                    }
                    updatePaging(response);
                }
            });
            // 3、更新数据列表(这里调用了doParseItem)
            return updateDataList(mode, models, parseResult, response);
        }
        // A result that is not a TopicResponse returns false without setting any parseResult
        // fields.
        return false;
    }

    /**
     * Stores the contexts the next mode 1002 request will send. Load-more is enabled only when
     * hasNextPage equals exactly 1, so a value of 0 or 2 disables it. A missing paging object also
     * disables it, so a stale enabled state cannot linger.
     */
    private void updatePaging(@NonNull TopicResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 44);
        if (redirector != null) {
            redirector.redirect((short) 44, this, response);
            return;
        }
        if (response.paging != null) {
            Paging paging = response.paging;
            refreshContext = paging.refreshContext;
            pageContext = paging.pageContext;
            mRefreshManager.setLoadMoreEnabled2(paging.hasNextPage == 1);
        } else {
            // 无更多数据也设置为false，不能少
            mRefreshManager.setLoadMoreEnabled2(false);
        }
    }

    /**
     * Parses each TemplateItem through doParseItem and appends the non-null results to listData,
     * with server id and duplicate flag set. Items that parse to null are dropped quietly.
     * AtThisMomentListModel items also get their settings from dataKeyMap.
     */
    private boolean updateDataList(int mode, List listData, DataParser.ParseResult parseResult, @NonNull TopicResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 43);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 43, this, Integer.valueOf(mode), listData, parseResult, response);
        }
        if (!Utils.isEmpty(response.data)) {
            for (int i = 0; i < response.data.size(); i++) {
                TemplateItem o = response.data.get(i);
                ItemServerInfo itemModel = doParseItem(mRefreshManager.getParseContext(), o);

                if (itemModel != null) {
                    if (itemModel instanceof AtThisMomentListModel) {
                        AtThisMomentListModel model = ((AtThisMomentListModel) itemModel);
                        // Each AtThisMomentListModel remembers its position in this response, i,
                        // not its position in the full list, along with the refresh manager.
                        // Polling starts switched off.
                        model.scene = "fresh_module";
                        model.index = i;
                        model.refreshManager = mRefreshManager;
                        model.isPolling = false;
                        // Without a dataKeyMap, the channel, module, color, render-pattern and
                        // pollingTime fields keep their defaults.
                        if (null != o.dataKeyMap) {
                            model.channelId = o.dataKeyMap.get("channel_id");
                            model.modId = o.dataKeyMap.get("modId");
                            model.bgColor = o.dataKeyMap.get("bgColor");
                            model.tintColor = o.dataKeyMap.get("tintColor");
                            model.renderPattern = o.dataKeyMap.get("render_pattern");

                            // The value goes through Integer.parseInt, then into a long. "30"
                            // gives 30, while "", "abc" or a value beyond int range such as
                            // "3000000000" give 0, because the NumberFormatException is swallowed.
                            String autoFreshSec = o.dataKeyMap.get("autoFreshSec");
                            long autoFreshSecLong = 0;
                            if (autoFreshSec != null) {
                                try {
                                    if (!TextUtils.isEmpty(autoFreshSec)) {
                                        autoFreshSecLong = Integer.parseInt(autoFreshSec);
                                    }
                                } catch (NumberFormatException nfe) {
                                }
                            }
                            model.pollingTime = autoFreshSecLong;
                        }
                    }
                    // groupId becomes the item's server id, and only duplicate == 1 allows the
                    // item to appear more than once.
                    itemModel.setServerId(o.groupId);
                    itemModel.setAllowDuplicate(o.duplicate == 1);
                    listData.add(itemModel);
                }
            }
        }
        // An empty list is accepted only when mode is 1002 and hasNextPage is 0. In every other
        // case it fails with -2001 and errorType 1. For example, mode 1002 with hasNextPage 1 and
        // no items fails, while the same call with hasNextPage 0 succeeds.
        if (listData == null || listData.size() == 0) {
            if (response.paging.hasNextPage != 0 || mode != 1002) {
                parseResult.success = false;
                parseResult.errorCode = -2001;
                parseResult.errorMsg = "暂无数据";
                parseResult.errorType = 1;
                return false;
            }
        }
        // Reached with items, or with an empty mode 1002 reply that has no next page.
        parseResult.success = true;
        return true;
    }

    /**
     * After a rotation the feed is requested again 100 ms later, but not while PlayerLayoutHelper
     * reports the player screen style. Any open login-expiry dialog is closed at once.
     * refreshBySelfOnConfigurationChanged returns true to match this.
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 34);
        if (redirector != null) {
            redirector.redirect((short) 34, this, newConfig);
            return;
        }
        super.onConfigurationChanged(newConfig);
        // 横竖屏切换后重新请求数据
        HandlerUtils.postDelayed(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16060, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, ThematicChildFragment.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16060, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // mRefreshManager and the screen style are read when the Runnable runs, after the
                // 100 ms delay, not when the configuration changed.
                if (mRefreshManager != null && !PlayerLayoutHelper.isInPlayerScreenStyle(getActivity())) {
                    mRefreshManager.requestData();
                }
            }
        }, 100);
        // 横竖屏切换关闭已经存在的dialog
        if (LoginExpireDialogs.isLoginDialogActive()) {
            LoginExpireDialogs.dismissDialog();
        }
    }

    /**
     * The first LoopBoardItem found by onLoopItemViewVisible. It is used to hide the board in
     * onFragmentInvisible and to destroy it in onDestroyView. It keeps the old item if a later
     * scan finds none.
     */
    public LoopBoardItem loopBoardItem;

    /**
     * Scans the feed for the first LoopBoardItem, stores it and calls onVisible on it. Later
     * LoopBoardItem entries are ignored.
     */
    public void onLoopItemViewVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 30);
        if (redirector != null) {
            redirector.redirect((short) 30, this);
            return;
        }
        ArrayList<SimpleItem> feedData = getFeedData();
        if (feedData != null && feedData.size() > 0) {
            for (SimpleItem o : feedData) {
                if (o instanceof LoopBoardItem) {
                    loopBoardItem = ((LoopBoardItem) o);
                    loopBoardItem.onVisible();
                    break;
                }
            }
        }
    }

    /**
     * After super, it wakes the loop board and the cube icon row, runs the one-time first load,
     * and schedules auto-play with the configured delay.
     */
    @Override
    public void onFragmentVisible(boolean isInitLoad) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 28);
        if (redirector != null) {
            redirector.redirect((short) 28, this, isInitLoad);
            return;
        }
        super.onFragmentVisible(isInitLoad);
        onLoopItemViewVisible();
        onCubeIconItemViewVisible();
        //初次加载
        checkFirstLoad();
        // 延迟自动播放feed卡片
        autoPlayFeedCard(getAutoPlayDelayTime());
    }

    /**
     * Only the stored loop board is told it is invisible. Playback is not touched here.
     */
    @Override
    public void onFragmentInvisible(boolean isInitLoad) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 32);
        if (redirector != null) {
            redirector.redirect((short) 32, this, isInitLoad);
            return;
        }
        super.onFragmentInvisible(isInitLoad);
        if (loopBoardItem != null) {
            loopBoardItem.invisible();
        }
    }

    /**
     * Stops the per-tick start-time updates while the page is not visible. onResume registers the
     * task again.
     */
    @Override
    public void onStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        super.onStop();
        TickManager.remove(tickCallback, false);
    }

    /**
     * Assigned in the constructor. TickManager holds it only between onResume and onStop.
     */
    public TickTask tickCallback;

    /**
     * Refreshes booking status and VIP cards from the current shared state, then restarts the tick
     * task so start times update again.
     */
    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        super.onResume();
        updateBookStatus2LiveCard();
        TickManager.register(tickCallback);
        updateVipCard();
    }

    /**
     * 子页面展开状态改变
     */
    @Override
    public void onDetailFragmentExpandStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this);
            return;
        }
        // Set at the start of the expand, so load-more and logout handling switch to the
        // expanded-page behavior before the animation ends.
        inSmoothPage = true;
    }

    @Override
    public void onDetailFragmentExpandEnd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this);
            return;
        }
        // When the expand ends, the activity's status bar is made black.
        FullScreenHelper.getInstance().setBlackStatusBar(getActivity());
    }

    @Override
    public void onDetailFragmentCollapseStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this);
            return;
        }
        // When the collapse starts, the status bar goes back to transparent. The 1 is passed to
        // FullScreenHelper unchanged.
        FullScreenHelper.getInstance().setTransparentStatusBar(getActivity(), 1);
    }

    @Override
    public void onDetailFragmentCollapseEnd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this);
            return;
        }
        // Cleared only once the collapse ends, so the expanded-page behavior lasts through the
        // whole collapse.
        inSmoothPage = false;
    }

    /**
     * Returns true, unless a redirector answers. onConfigurationChanged here sends its own delayed
     * request.
     */
    @Override
    public boolean refreshBySelfOnConfigurationChanged() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 35);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 35, this);
        }
        return true;
    }

    /**
     * The layout comes from a resource class other than the com.example.hippy R used for the click
     * ids.
     */
    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 50);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 50, this);
        }
        return com.pelvania.yangshipin.app.androidp.R.layout.fragment_topic_content_list;
    }

    /**
     * Assigned in the constructor, and registered and unregistered with LoginStateManager in
     * onCreate and onDestroy.
     */
    public LoginStateManager.LoginStateObserver vipCardStatusChangeCb;

    /**
     * Calls refreshCardView on every VIP card in the feed. It runs on resume and on every
     * login-state change, and does nothing when the feed is null or empty.
     */
    private void updateVipCard() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        ArrayList<SimpleItem> feedData = getFeedData();
        if (feedData == null || feedData.size() == 0) {
            return;
        }

        for (int i = 0; i < feedData.size(); i++) {
            SimpleItem itemModel = feedData.get(i);
            if (itemModel instanceof VipCardItem) {
                ((VipCardItem) itemModel).refreshCardView();
            }
        }
    }

    /**
     * Removes the tick task again in case onStop did not run, then unregisters both login
     * observers with the same objects registered in onCreate.
     */
    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 33);
        if (redirector != null) {
            redirector.redirect((short) 33, this);
            return;
        }
        super.onDestroy();
        TickManager.remove(tickCallback, false);
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
        LoginStateManager.getInstance().unregisterObserver(vipCardStatusChangeCb);
    }

    /**
     * Assigned in the constructor and registered with LoginServer through registerObserver2 for
     * the life of the fragment.
     */
    public LoginCallback mLoginCallback;

    /**
     * Also called from onLogin with errCode 0. It starts the booking-status fetch, which does
     * nothing when the user is logged out apart from clearing the map.
     */
    @Override
    public void doAfterProcessSuccess() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        requestAndUpdateLiveCardBookStatus();
    }

    /**
     * When inSmoothPage is true it returns before super, so neither base handling, data apply nor
     * auto-play runs. Otherwise it applies the current data holder, schedules auto-play, and wakes
     * the loop board and the cube icon row.
     */
    @Override
    public void refreshMoreSuccess() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this);
            return;
        }
        // 详情页中滑动子页面触发加载更多时不走后续播放逻辑
        if (inSmoothPage) return;
        super.refreshMoreSuccess();
        if (mRefreshManager != null) {
            // Reapplies the manager's data holder to the list after the base success handling.
            mRefreshManager.applyData(mRefreshManager.getDataHolder());
        }

        autoPlayFeedCard(getAutoPlayDelayTime());
        onLoopItemViewVisible();
        onCubeIconItemViewVisible();
    }

    /**
     * Reads autoPlayDelayMs as a string and clamps it to at least 500 ms. For example, "1200"
     * gives 1200, "300" gives 500, and a value that does not parse falls back to 0 and becomes
     * 500.
     */
    private long getAutoPlayDelayTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 29);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 29, this);
        }
        String autoPlayDelayTimeStr = (String) KvConfig.autoPlayDelayMs.getValue();
        long autoPlayDelayTime = 0L;
        try {
            autoPlayDelayTime = Long.parseLong(autoPlayDelayTimeStr);
        } catch (Exception e) {
        }
        // 如果时间过短，则使用最短的时长500ms
        return autoPlayDelayTime < 500 ? 500 : autoPlayDelayTime;
    }

    /**
     * Handles taps on the left or right actor in a TwoActorItemModel row. The type argument is the
     * clicked container's view id. A tap dispatches the actor's action, tags the container for
     * reporting, clears the red dot for actors of type 2, and rebinds the row.
     */
    public void onItemClicks(RecyclerView.ViewHolder holder, int position, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 39);
        if (redirector != null) {
            redirector.redirect((short) 39, new Object[]{this, holder, Integer.valueOf(position), Integer.valueOf(type)});
            return;
        }
        // The row is rebound through swipe_target's adapter, so taps are ignored when there is no
        // holder or no list view.
        if (holder == null || swipe_target == null) {
            return;
        }
        View view = holder.itemView;
        Object tag = view.getTag();
        // The model is read from the row view's tag. Any other tag type makes the tap a no-op
        // here.
        if (tag instanceof TwoActorItemModel) {

            TwoActorItemModel twoActorItemModel = (TwoActorItemModel) tag;
            if (twoActorItemModel.mOriginData == null) {
                return;
            }
            // mOriginData is cast to ONATwoActorItem without a type check.
            ONATwoActorItem model = (ONATwoActorItem) twoActorItemModel.mOriginData;

            // Only the left and right container ids are handled. Other type values fall through
            // with nothing done.
            if (type == R.id.left_container) {
                FollowActorItem item = model.leftActor;
                if (item != null && item.actorItem != null && item.actorItem.action != null) {
                    ActionUtils.dispatchAction(holder.itemView.getContext(), item.actorItem.action);
                    View tempView = holder.itemView.findViewById(R.id.left_container);
                    ReportCenter.getReportProvider().setElementId(tempView, "account_bar");
                    //消除红点
                    if (item.actorItem.type == 2) {
                        item.actorItem.hasRedHot = 0;
                    }
                    // notifyItemChanged makes the row bind again, so the cleared dot shows up.
                    swipe_target.getAdapter().notifyItemChanged(position);
                }
            } else if (type == R.id.right_container) {
                FollowActorItem item = model.rightActor;
                if (item != null && item.actorItem != null && item.actorItem.action != null) {
                    ActionUtils.dispatchAction(holder.itemView.getContext(), item.actorItem.action);
                    //上报
                    View tempView = holder.itemView.findViewById(R.id.right_container);
                    ReportCenter.getReportProvider().setElementId(tempView, "account_bar");
                    //消除红点
                    if (item.actorItem.type == 2) {
                        item.actorItem.hasRedHot = 0;
                    }
                    swipe_target.getAdapter().notifyItemChanged(position);
                }
            }
        }
    }

    /**
     * Base click handling runs first, then the actor-row handling in onItemClicks.
     */
    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 38);
        if (redirector != null) {
            redirector.redirect((short) 38, new Object[]{this, holder, Integer.valueOf(position), Integer.valueOf(type)});
            return;
        }
        super.onItemClick(holder, position, type);
        onItemClicks(holder, position, type);
    }

    /**
     * Checks playback 1000 ms after the pause, not at once, through onLeaveStop.
     */
    @Override
    public void onPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 36);
        if (redirector != null) {
            redirector.redirect((short) 36, this);
            return;
        }
        super.onPause();
        // 延迟检查离开页面时的播放状态
        HandlerUtils.postDelayed(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16064, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, ThematicChildFragment.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16064, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // onLeaveStop makes its checks when this runs, so the state at that moment decides
                // whether to pause.
                onLeaveStop();
            }
        }, 1000);
    }

    /**
     * Pauses with PAUSING_BY_HOST only when all of these hold: a play session exists, the page
     * type is not Detail, the player is not full screen, and hasNext() is true.
     */
    public void onLeaveStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 37);
        if (redirector != null) {
            redirector.redirect((short) 37, this);
            return;
        }
        if (mZalreZoApi != null && mZalreZoApi.getPlaySession() != null && mZalreZoApi.getPageType() != SmoothPlayerPageType.Detail && !PlayerScreenStyleObserver.isFullScreen()
                && mZalreZoApi.hasNext()) {
            mZalreZoApi.pausePlay(com.tencent.videolite.android.component.player.meta.PlayerState.PAUSING_BY_HOST);
        }
    }

    /**
     * Updates one live card booking from a search event. It reads "program_id" from the event's
     * dataKey, falling back to "pid", and records isBookedOrCanceled 0 as status 2 and any other
     * value as status 1, then has the cards re-read the map.
     */
    @Subscribe
    public void onBookStateChangedEvent(SearchBookStateChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        if (isInValidFragment()) return;
        if (event == null || TextUtils.isEmpty(event.dataKey)) {
            return;
        }
        // The whole dataKey is lowercased before lookup, so "Program_ID" matches "program_id", and
        // the extracted id is lowercase too.
        String dataKeyLow = event.dataKey.toLowerCase();
        String programId = UriUtils2.getQueryValue(dataKeyLow, "program_id");
        if (TextUtils.isEmpty(programId)) {
            programId = UriUtils2.getQueryValue(dataKeyLow, "pid");
        }
        if (!TextUtils.isEmpty(programId)) {
            // The shared map is updated before the cards refresh, so they see the new value.
            HomeLiveCardBookStatusCenter.updateFromUserClick(programId, event.isBookedOrCanceled == 0 ? 2 : 1);
            updateBookStatus2LiveCard();
        }
    }

    /**
     * When the parent's load-more succeeds, any playing player in this child is destroyed, not
     * just paused.
     */
    @Subscribe
    public void onParentRefreshSuccessEvent(ThematicFragment.MoreRefreshEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 48);
        if (redirector != null) {
            redirector.redirect((short) 48, this, event);
            return;
        }
        if (isInValidFragment()) return;
        if (mZalreZoApi != null && mZalreZoApi.isPlaying()) {
            mZalreZoApi.onDestroy();
        }
    }

    /**
     * Each header scroll from the parent runs updatePlayerRootViewTopMargin while the fragment is
     * usable.
     */
    @Subscribe
    public void onParentScaleOffsetEvent(ThematicFragment.HeaderScrollEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 46);
        if (redirector != null) {
            redirector.redirect((short) 46, this, event);
            return;
        }
        if (isInValidFragment()) return;
        // With a player that is not playing, this call does nothing.
        updatePlayerRootViewTopMargin();
    }

    /**
     * True when the activity is null, finishing or destroyed, or when the fragment is not added,
     * is detached or is being removed. Every EventBus handler checks it and returns when it is
     * true.
     */
    private boolean isInValidFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 49);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 49, this);
        }
        Activity activity = getActivity();
        return activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded() || isDetached() || isRemoving();
    }

    /**
     * Its only step is calling showCover while mZalreZoApi is playing. It changes no layout
     * parameter here.
     */
    private void updatePlayerRootViewTopMargin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 47);
        if (redirector != null) {
            redirector.redirect((short) 47, this);
            return;
        }
        if (mZalreZoApi != null && mZalreZoApi.isPlaying()) {
            mZalreZoApi.showCover();
        }
    }

    /**
     * Reloads the feed in mode 1004 when the list exists, and adopts event.text as the new
     * background color when it is not empty. An empty text keeps the current color.
     */
    @Subscribe
    public void onRefreshTopicChildFeedDataEvent(ThematicFragment.StringDataEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 45);
        if (redirector != null) {
            redirector.redirect((short) 45, this, event);
            return;
        }
        if (isInValidFragment()) return;
        if (mRefreshManager != null && swipe_target != null) {
            // The reload and the color update are separate checks, so the color can still change
            // when no reload happens.
            mRefreshManager.requestWithMode(1004);
        }
        if (!TextUtils.isEmpty(event.text)) {
            pageBgColor = event.text;
            updatePageBgColor();
        }
    }

    /**
     * Finds the first HorizontalCubeIconListItem in the data holder and rebinds only that row, so
     * it can refresh when the page becomes visible or more data arrives.
     */
    public void onCubeIconItemViewVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16092, (short) 31);
        if (redirector != null) {
            redirector.redirect((short) 31, this);
            return;
        }
        ArrayList<SimpleItem> list = null;
        // Each link of the holder chain is checked for null. A missing holder or item list leaves
        // list null and skips the rebind.
        if (mRefreshManager != null && mRefreshManager.getDataHolder() != null && mRefreshManager.getDataHolder().getItems() != null) {
            list = mRefreshManager.getDataHolder().getItems();
        }
        if (list != null && list.size() > 0) {
            int pos = -1;
            HorizontalCubeIconListItem headerModel = null;
            for (int i = 0; i < list.size(); i++) {
                SimpleItem itemModel = list.get(i);
                if (itemModel instanceof HorizontalCubeIconListItem) {
                    headerModel = (HorizontalCubeIconListItem) itemModel;
                    pos = i;
                    break;
                }
            }
            // pos is set together with headerModel, so the rebind only runs with a real index,
            // never -1.
            if (headerModel != null && mRefreshManager != null) {
                mRefreshManager.getRecyclerManager().getAdapter().notifyItemChanged(pos);
            }
        }
    }
}
