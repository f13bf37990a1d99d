/*
 * Shows a public person's feed page with a collapsing title bar, a follow button and a
 * recommendation card. Pages load through the inherited refresh manager: createCustomFeedRequest
 * builds a FollowActorTabPageRequest keyed by the static mDataKey. doParseForNetWork then turns
 * the response into list items, stores paging contexts and picks out the ActorHeaderModel that
 * drives the follow button, share icons and title text. Follow state is read from CacheHolder
 * first and falls back to the header's server data; clicks toggle it and write it back to the
 * cache, and iFollowListener repaints the button when FollowObserver reports success for the same
 * key. Following can fetch recommendations and insert a card at list position 1, and unfollowing
 * removes it.
 */
package com.tencent.videolite.android.business.publicperson;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyTopView;
import com.tencent.videolite.android.business.framework.fragment.ZalreZoFragment;
import com.tencent.videolite.android.business.framework.model.SearchEmptyModel;
import com.tencent.videolite.android.business.framework.model.item.CPTwoPosterModel;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.publicperson.model.ActorHeaderModel;
import com.tencent.videolite.android.business.publicperson.model.FollowRecommendModel;
import com.tencent.videolite.android.business.publicperson.view.ActorHeaderItem;
import com.tencent.videolite.android.business.publicperson.view.FollowRecommendItem;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.CPRecRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CPRecResponse;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorTabPageRequest;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorTabPageResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONACPHeaderItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.follow.FollowObserver;
import com.tencent.videolite.android.follow.FollowStateBean;
import com.tencent.videolite.android.followimpl.FollowDataCenter;
import com.tencent.videolite.android.util.FullScreens;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.util.NetworkUtil;
import app.config.flags.KvConfig;
import app.ui.template.event.EventBase;
import app.feed.model.SectionedItemList;
import app.feed.server.ItemServerInfo;
import login.callback.LoginResultCallback;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import app.follow.CacheHolder;
import app.follow2.FollowListenerAdapter;
import app.like.core.extra.LikeMarker;
import app.feed.player.detail.ZalreZoApi;
import app.zalrezo.model.FollowActorEntry;
import n.z.h0.a.v2.report.ReportCenter;
import app.share2.ShareManager;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FollowActorNoTabFragment extends ZalreZoFragment implements View.OnClickListener {
    public static final String TAG = "FollowActorFragment";
    /**
     * Title bar height in pixels. onFeedsScrolled uses it, plus the status bar height in
     * full-screen mode, as the scroll distance before the pinned title starts to appear.
     */
    public static final int TITLE_HEIGHT = AppUIUtils.dip2px(44.0f);
    /**
     * Static, so every instance shares one key. It is set from the arguments or setDataKey, sent
     * in feed and recommendation requests, used in reporting and sharing, and compared against
     * keys reported by FollowObserver.
     */
    public static String mDataKey = "";
    public TextView addLike;
    public LinearLayout addLikeLl;
    public ImageView addLikePlus;
    public CommonEmptyTopView emptyInclude;
    /**
     * Pinned-title fade progress computed in onFeedsScrolled; a value below 1 means the fade has
     * not finished.
     */
    public float alpha;
    /**
     * Video id copied into each CPTwoPosterModel parsed from the feed.
     */
    public String lastPlayingVid;
    public ActorHeaderModel mActorHeaderModel;
    public FollowRecommendModel mFollowRecommendModel;
    public ImageView mImageBackDark;
    public ImageView mImageBackLight;
    public ImageView mImageMoreDark;
    public ImageView mImageMoreLight;
    public FollowActorTabPageRequest mRequest;
    public ShareItem mShareItem;
    public ViewGroup mTitleLayout;
    public ViewGroup mTitleLayoutCommon;
    public TextView mTitleText;
    /**
     * Running sum of vertical scroll deltas, reset to 0 whenever the list is back at its top.
     */
    public int totalDy = 0;
    public Handler mUiHandler = new Handler(Looper.getMainLooper());
    /**
     * Last status bar mode chosen while scrolling, reapplied by onFragmentVisible when the
     * fragment is shown again.
     */
    public boolean isDarkFullScreen = true;
    /**
     * Repaints the top follow button only for follow results whose key equals mDataKey; failures
     * are only logged.
     */
    public FollowListenerAdapter iFollowListener = new FollowListenerAdapter() {
        @Override
        public void followSuccess(String dataKey, int state, int footPrintModId) {
            LogTools.logVerbose2(FollowActorNoTabFragment.TAG, "followSuccess  dataKey == " + dataKey + "   state   == " + state);
            if (dataKey != null && dataKey.equals(FollowActorNoTabFragment.mDataKey)) {
                FollowActorNoTabFragment fragment = FollowActorNoTabFragment.this;
                fragment.setFollowState(fragment.getContext(), FollowActorNoTabFragment.this.addLikeLl, FollowActorNoTabFragment.this.addLike, state);
            }
        }

        @Override
        public void followFail(int errorCode, String errMsg, String dataKey) {
            LogTools.logVerbose2(FollowActorNoTabFragment.TAG, "followFail  dataKey == " + dataKey + "   errMsg   == " + errMsg);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This observer is unregistered in onDestroyView.
        FollowObserver.getInstance().registerObserver(this.iFollowListener);
        getDataFromBundle();
    }

    /**
     * Reads the page key and the last playing video id. A key containing "id=" loses its first
     * three characters, so "id=123" becomes "123"; other keys are kept as they are. Both fields
     * stay unchanged when there is no bundle or no dataKey entry.
     */
    private void getDataFromBundle() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("dataKey")) {
            mDataKey = bundle.getString("dataKey");
            String str = mDataKey;
            if (str != null && str.contains("id=")) {
                mDataKey = mDataKey.substring(3);
            }
            this.lastPlayingVid = bundle.getString("vid");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so the Subscribe methods receive events
        // only while the view exists.
        EventBus.getDefault().register(this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    public void setLastPlayingVid(String vid) {
        this.lastPlayingVid = vid;
    }

    /**
     * Writes the static key, so the key changes for every instance of this fragment.
     */
    public void setDataKey(String dataKey) {
        mDataKey = dataKey;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only in the useGenerateViewId setup is the player reset when the fragment is hidden.
        if (this.useGenerateViewId && !isVisibleToUser && this.mZalreZoApi != null) {
            this.mZalreZoApi.resetPlayer();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Initial load with mode 1003, which sends empty paging contexts; refreshData issues the
        // same call.
        this.mRefreshManager.requestWithMode(1003);
        this.mRefreshManager.setPageCallback(new LoadCallbackAdapter() {
            @Override
            public void refreshMoreSuccess(List data) {
                // Auto play is skipped while the fragment is not visible to the user.
                if (!FollowActorNoTabFragment.this.getUserVisibleHint()) {
                    return;
                }
                // The delay comes from config. A null or non-numeric value makes parseLong throw;
                // the exception is caught and the 500 ms default is kept.
                String playDelay = (String) KvConfig.autoPlayDelayMs.getValue();
                long delay = 500;
                try {
                    delay = Long.parseLong(playDelay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                FollowActorNoTabFragment.this.autoPlayFeedCard(delay);
            }

            @Override
            public void loadMoreSuccess(List data) {
            }

            @Override
            public void refreshMoreFail() {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        ZalreZoApi zalreZoApi = this.mZalreZoApi;
        // Hides the player's attach layer on each start, when both the player and the layer exist.
        if (zalreZoApi != null && zalreZoApi.getAttachLayer() != null) {
            this.mZalreZoApi.getAttachLayer().setVisible(false);
        }
    }

    /**
     * Resumes playback after the delay, but only if the player exists and hasNext() is false when
     * the task actually runs.
     */
    private void autoPlayFeedCard(long playDelay) {
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (FollowActorNoTabFragment.this.mZalreZoApi != null && !FollowActorNoTabFragment.this.mZalreZoApi.hasNext()) {
                    FollowActorNoTabFragment.this.mZalreZoApi.resumePlayback();
                }
            }
        }, playDelay);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_actor_feed;
    }

    @Override
    public void initRefreshManager() {
        super.initRefreshManager();
        // The empty view is looked up after super has set up the refresh manager, then handed to
        // that manager.
        if (this.mRootView != null) {
            this.emptyInclude = (CommonEmptyTopView) this.mRootView.findViewById(R.id.empty_include);
        }
        if (this.mRefreshManager != null) {
            mRefreshManager.setEmptyView(emptyInclude);
        }
    }

    @Override
    public void initView() {
        super.initView();
        this.mTitleLayout = (ViewGroup) this.mRootView.findViewById(R.id.title_rl);
        this.mTitleText = (TextView) this.mRootView.findViewById(R.id.text_title);
        this.mTitleLayoutCommon = (ViewGroup) this.mRootView.findViewById(R.id.title_rl_common);
        // The dark and light variants of the back and more icons all route to onClick.
        // onFeedsScrolled decides which title layout is visible.
        this.mImageBackDark = (ImageView) this.mRootView.findViewById(R.id.back_icon_dark);
        this.mImageBackDark.setOnClickListener(this);
        this.mImageBackLight = (ImageView) this.mRootView.findViewById(R.id.back_icon_light);
        this.mImageBackLight.setOnClickListener(this);
        this.mImageMoreDark = (ImageView) this.mRootView.findViewById(R.id.img_more_dark);
        this.mImageMoreDark.setOnClickListener(this);
        this.mImageMoreLight = (ImageView) this.mRootView.findViewById(R.id.img_more_light);
        this.mImageMoreLight.setOnClickListener(this);
        this.addLikeLl = (LinearLayout) this.mRootView.findViewById(R.id.add_like_ll);
        this.addLikePlus = (ImageView) this.mRootView.findViewById(R.id.add_like_plus);
        this.addLikeLl.setOnClickListener(this);
        this.addLike = (TextView) this.mRootView.findViewById(R.id.add_like);
        // With no item animator, inserting or removing the recommendation card at position 1
        // changes the list without animation.
        this.swipe_target.setItemAnimator(null);
        this.swipe_target.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On scroll idle (state 0), a pinned title that stopped mid-fade is snapped to
                // full opacity.
                if (newState == 0) {
                    if (FollowActorNoTabFragment.this.alpha < 1.0f) {
                        FollowActorNoTabFragment.this.mTitleLayout.setAlpha(1.0f);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                FollowActorNoTabFragment.this.onFeedsScrolled(recyclerView, dy);
            }
        });
        // In full-screen mode both title layouts are pushed below the status bar, one by padding
        // and the other by margin.
        if (FullScreens.isEnabled()) {
            FullScreens.setTopPaddingEqualStatusBar(this.mTitleLayout);
            FullScreens.setTopMarginEqualStatusBar(this.mTitleLayoutCommon);
        }
    }

    /**
     * Switches between the common title and the pinned title by accumulated scroll. Below the
     * threshold the pinned title is GONE (8), the common one is VISIBLE (0) and opaque, and the
     * status bar is dark. Past it, alpha = (totalDy - distance) / 100. With distance 132 px,
     * totalDy 182 gives alpha 0.5 and the common title at 0.2. totalDy 222 gives 0.9 and the
     * common title at 0.1. totalDy 240 gives 1.08, which pins the title fully opaque.
     */
    public void onFeedsScrolled(RecyclerView recyclerView, int dy) {
        this.totalDy += dy;
        // Being unable to scroll up means the list is at the top, so any drift in the running sum
        // is cleared.
        if (!recyclerView.canScrollVertically(-1)) {
            this.totalDy = 0;
        }
        int distance = TITLE_HEIGHT;
        if (FullScreens.isEnabled()) {
            distance += UIHelper.getStatusBarHeight(getContext());
        }
        if (this.totalDy < distance) {
            this.mTitleLayout.setVisibility(8);
            this.mTitleLayoutCommon.setVisibility(0);
            this.mTitleLayoutCommon.setAlpha(1.0f);
            isDarkFullScreen = true;
            FullScreens.setDarkFullScreenMode(getActivity());
            return;
        }
        this.alpha = (this.totalDy - distance) / 100.0f;
        if (this.alpha <= 1.0f) {
            if (this.mTitleLayout.getVisibility() == 8) {
                this.mTitleLayout.setVisibility(0);
                // Reports the top follow element when the pinned title first turns visible.
                reportTopFollow();
            }
            float currentAlpha = this.alpha;
            // Up to alpha 0.8 the common title stays at a floor of 0.2; after that it fades toward
            // 0 as alpha approaches 1.
            if (currentAlpha < 0.8d) {
                this.mTitleLayoutCommon.setAlpha(0.2f);
            } else {
                this.mTitleLayoutCommon.setAlpha(1.0f - currentAlpha);
            }
        } else {
            this.mTitleLayout.setAlpha(1.0f);
            this.mTitleLayout.setVisibility(0);
            // This branch runs on every scroll event past the fade, so the report parameters are
            // set again each time.
            reportTopFollow();
        }
        // Any scroll position past the threshold switches to the light status bar mode.
        isDarkFullScreen = false;
        FullScreens.setLightFullScreenMode(getActivity());
    }

    /**
     * Tags the top follow button for reporting with its owner key and, once a header has been
     * parsed, its current follow state. With no header, owner_id is an empty string and top_follow
     * is absent.
     */
    public void reportTopFollow() {
        Map<String, String> map = new HashMap<>();
        ReportCenter.getReportProvider().setElementId(this.addLikeLl, "top_follow");
        if (this.mActorHeaderModel != null) {
            int followState = getFollowState();
            map.put("top_follow", String.valueOf(followState));
        }
        map.put("owner_id", getFollowDataKey());
        ReportCenter.getReportProvider().setElementParams(this.addLikeLl, map);
    }

    /**
     * Scrolls to the first item and restores the unscrolled title state. Each view is
     * null-checked, so this can run before initView.
     */
    public void resetTitleLayout() {
        RecyclerView recyclerView = this.swipe_target;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        ViewGroup titleLayout = this.mTitleLayout;
        if (titleLayout != null) {
            titleLayout.setVisibility(8);
        }
        ViewGroup titleLayoutCommon = this.mTitleLayoutCommon;
        if (titleLayoutCommon != null) {
            titleLayoutCommon.setVisibility(0);
            this.mTitleLayoutCommon.setAlpha(1.0f);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The EventBus and FollowObserver registrations both end here, with the view.
        EventBus.getDefault().unregister(this);
        FollowObserver.getInstance().unregisterObserver(this.iFollowListener);
    }

    @Override
    public boolean isNeedEnableHeader() {
        return false;
    }

    @Override
    public String getPageId() {
        return "page_personal";
    }

    @Override
    public int minCountToShowFooter() {
        return 1;
    }

    @Override
    public boolean interceptByCustomRequest() {
        return true;
    }

    /**
     * Builds a new request on each call. Mode 1001 sends the stored refreshContext, 1002 the
     * stored pageContext, and 1003 neither. Any other mode also sends both empty. The stored
     * contexts are written by doParseForNetWork, so a 1002 request carries the pageContext from
     * the latest successful response.
     */
    @Override
    public Object createCustomFeedRequest(int mode) {
        this.mRequest = new FollowActorTabPageRequest();
        this.mRequest.dataKey = mDataKey;
        this.mRequest.paging = new Paging();
        this.mRequest.paging.pageContext = "";
        this.mRequest.paging.refreshContext = "";
        if (mode == 1001) {
            this.mRequest.paging.refreshContext = refreshContext;
            this.mRequest.paging.pageContext = "";
        } else if (mode == 1002) {
            this.mRequest.paging.refreshContext = "";
            this.mRequest.paging.pageContext = pageContext;
        } else if (mode == 1003) {
            this.mRequest.paging.refreshContext = "";
            this.mRequest.paging.pageContext = "";
        }
        return this.mRequest;
    }

    @Override
    public boolean doParseForNetWork(int errorCode, Object netData, List dataList, DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int mode) {
        // Items are parsed only for a transport success with a live refresh manager; anything else
        // falls through to a plain failure at the end.
        if (errorCode == 0 && this.mRefreshManager != null) {
            ResponseData responseData = (ResponseData) netData;
            FollowActorTabPageResponse response = (FollowActorTabPageResponse) responseData.getResult();
            // A server-side error code fails the parse with errorType 2, and the code is appended
            // to the message.
            if (response.errCode != 0) {
                parseResult.success = false;
                parseResult.errorCode = response.errCode;
                parseResult.errorMsg = response.errMsg + " errorcode=" + parseResult.errorCode;
                parseResult.errorType = 2;
                return false;
            }
            final String headerPic = response.headerPic;
            // Stored before the items are parsed, so initActorHeaderModel copies this response's
            // share item into the header.
            this.mShareItem = response.shareItem;
            // Posted to the main looper so the more icons change on the UI thread. They show only
            // when the share item exists, allows sharing, and the share API is available.
            this.mUiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (FollowActorNoTabFragment.this.mShareItem == null) {
                        FollowActorNoTabFragment.this.mImageMoreDark.setVisibility(8);
                        FollowActorNoTabFragment.this.mImageMoreLight.setVisibility(8);
                    } else if (FollowActorNoTabFragment.this.mShareItem.canShare && ShareManager.getShareApi().isAvailable()) {
                        FollowActorNoTabFragment.this.mImageMoreDark.setVisibility(0);
                        FollowActorNoTabFragment.this.mImageMoreLight.setVisibility(0);
                    } else {
                        FollowActorNoTabFragment.this.mImageMoreDark.setVisibility(8);
                        FollowActorNoTabFragment.this.mImageMoreLight.setVisibility(8);
                    }
                }
            });
            // Saves the contexts that createCustomFeedRequest sends next. Mode 1001 keeps only the
            // new refreshContext, 1002 only the new pageContext, and 1003 both.
            if (mode == 1001) {
                refreshContext = response.paging.refreshContext;
            } else if (mode == 1002) {
                pageContext = response.paging.pageContext;
            } else if (mode == 1003) {
                refreshContext = response.paging.refreshContext;
                pageContext = response.paging.pageContext;
            }
            // Load more stays enabled only while the server reports hasNextPage as 1.
            this.mRefreshManager.setLoadMoreEnabled2(response.paging.hasNextPage == 1);
            for (int index = 0; index < response.data.size(); index++) {
                TemplateItem item = response.data.get(index);
                ObjectCodec pageConfig = this.mRefreshManager.getPageConfig();
                LogTools.logDebug2(TAG, "doParseForNetWork  index: " + index + "  itemType = " + item.itemType);
                // Items that doParseItem cannot map come back null and are dropped.
                ItemServerInfo itemInfo = doParseItem(pageConfig, item);
                if (itemInfo != null) {
                    itemInfo.setServerId(item.groupId);
                    itemInfo.setAllowDuplicate(item.duplicate == 1);
                    dataList.add(itemInfo);
                    // The header drives the page. It receives the key, cover and share item, and
                    // the top button is painted with the cached or server follow state. A
                    // recommendation model is built from the header's tag, and the server follow
                    // state seeds the follow cache.
                    if (itemInfo instanceof ActorHeaderModel) {
                        this.mActorHeaderModel = (ActorHeaderModel) itemInfo;
                        initActorHeaderModel(headerPic);
                        setFollowState(getContext(), this.addLikeLl, this.addLike, getFollowState());
                        ONACPHeaderItem acpHeaderItem = this.mActorHeaderModel.getTag();
                        this.mFollowRecommendModel = new FollowRecommendModel(acpHeaderItem);
                        if (acpHeaderItem != null) {
                            updateFollowState(acpHeaderItem.followActorItem);
                        }
                        Object originData = this.mActorHeaderModel.mOriginData;
                        if (originData != null && ((ONACPHeaderItem) originData).followActorItem != null && ((ONACPHeaderItem) originData).followActorItem.actorItem != null) {
                            final ActorItem actorItem = ((ONACPHeaderItem) originData).followActorItem.actorItem;
                            // The title text is set later through HandlerUtils.post, and only when
                            // a nick name exists.
                            HandlerUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    TextInfo nickName = actorItem.nickName;
                                    if (nickName != null && FollowActorNoTabFragment.this.mTitleText != null) {
                                        FollowActorNoTabFragment.this.mTitleText.setText(nickName.text);
                                    }
                                }
                            });
                        }
                    }
                    // Feed posters get the last playing video id and are marked as coming from
                    // this page.
                    if (itemInfo instanceof CPTwoPosterModel) {
                        CPTwoPosterModel model = (CPTwoPosterModel) itemInfo;
                        model.lastPlayingVid = this.lastPlayingVid;
                        model.fromCPPage = true;
                    }
                    // Item type 8 is cast to SearchEmptyModel, sized to the list width and 400 dp
                    // tall, and the footer is hidden.
                    if (item.itemType == 8) {
                        SearchEmptyModel searchEmptyItem = (SearchEmptyModel) itemInfo;
                        if (this.swipe_target != null) {
                            searchEmptyItem.customWidth = this.swipe_target.getWidth();
                        }
                        searchEmptyItem.customHeight = AppUIUtils.dip2px(400.0f);
                        if (this.mRefreshManager != null && this.mRefreshManager.getContentProxy() != null) {
                            this.mRefreshManager.getContentProxy().hideFooter();
                        }
                    }
                }
            }
            // An empty result counts as success only for a 1002 request with hasNextPage 0, which
            // ends paging quietly. Any other empty result fails with code -2001 and errorType 1.
            if (dataList.size() == 0) {
                if (response.paging.hasNextPage == 0 && mode == 1002) {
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
        parseResult.success = false;
        return false;
    }

    /**
     * Seeds the follow cache from the server's state only when the server gives a value other than
     * -1 and the cache holds none (-1). A state already in the cache is never overwritten here.
     */
    private void updateFollowState(FollowActorItem followActorItem) {
        final int state;
        final int cacheState;
        if (followActorItem != null && followActorItem.followInfo != null && !TextUtils.isEmpty(followActorItem.followInfo.dataKey)) {
            state = followActorItem.followInfo.state;
            cacheState = CacheHolder.getCache().getFollowState(followActorItem.followInfo.dataKey);
            if (state != -1 && cacheState == -1) {
                FollowDataCenter.getInstance().saveFollowState(followActorItem.followInfo.dataKey, state);
                LogTools.dispatchAction("SimpleTracer", "ActorHeaderItem", "", "updateFollowState" + state);
            }
        }
    }

    /**
     * Must run after mShareItem has been set from the same response.
     */
    public void initActorHeaderModel(String headerPic) {
        this.mActorHeaderModel.pageCpId = mDataKey;
        this.mActorHeaderModel.headerPic = headerPic;
        this.mActorHeaderModel.shareItem = this.mShareItem;
    }

    /**
     * The cached state wins. A cache value of -1 means no entry, so the server state in the header
     * is used instead. Returns 0 when there is no header or no follow info.
     */
    private int getFollowState() {
        if (this.mActorHeaderModel != null && ((ONACPHeaderItem) this.mActorHeaderModel.mOriginData).followActorItem != null && ((ONACPHeaderItem) this.mActorHeaderModel.mOriginData).followActorItem.followInfo != null) {
            String followDataKey = getFollowDataKey();
            int state = CacheHolder.getCache().getFollowState(followDataKey);
            if (state == -1) {
                return ((ONACPHeaderItem) this.mActorHeaderModel.mOriginData).followActorItem.followInfo.state;
            }
            return state;
        }
        return 0;
    }

    /**
     * Key from the header's follow info, or an empty string when that info is missing.
     */
    private String getFollowDataKey() {
        ActorHeaderModel actorHeaderModel = this.mActorHeaderModel;
        if (actorHeaderModel != null && ((ONACPHeaderItem) actorHeaderModel.mOriginData).followActorItem != null && ((ONACPHeaderItem) this.mActorHeaderModel.mOriginData).followActorItem.followInfo != null) {
            return ((ONACPHeaderItem) this.mActorHeaderModel.mOriginData).followActorItem.followInfo.dataKey;
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Back closes the page. In the useGenerateViewId setup it posts a FollowActorEntry on the
        // EventBus instead of finishing the activity.
        if (viewId == R.id.back_icon_dark || viewId == R.id.back_icon_light) {
            Activity mainActivity = getActivity();
            if (mainActivity != null) {
                if (this.useGenerateViewId) {
                    EventBus.getDefault().post(new FollowActorEntry(1));
                } else {
                    mainActivity.finish();
                }
            }
        }
        if (viewId == R.id.img_more_dark || viewId == R.id.img_more_light) {
            doShare();
        }
        if (viewId == R.id.add_like_ll) {
            // The top button acts only with network and only when the first list item is the actor
            // header. A logged-out user sees the login dialog, and the follow runs after a
            // successful login; failure or cancel does nothing.
            if (!NetworkUtil.isNetworkReady()) {
                ToastHelper.showShortToast(getContext(), "当前网络不可用");
            } else {
                SimpleAdapter simpleAdapter = (SimpleAdapter) this.mRefreshManager.getContentProxy().getAdapter();
                SectionedItemList sectionItemList = simpleAdapter.getDataBuilder();
                if (sectionItemList.getTotalCount() > 0 && (sectionItemList.getItem(0) instanceof ActorHeaderItem)) {
                    if (!LoginServer.getInstance().isLoggedIn()) {
                        LoginServer.getInstance().login(getActivity(), "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                            @Override
                            public void onSuccess(LoginType loginType) {
                                FollowActorNoTabFragment.this.onFollowClick();
                            }

                            @Override
                            public void onFailed(LoginType loginType, int errorCode, String errorMessage) {
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    } else {
                        onFollowClick();
                    }
                }
            }
        }
        // Every click, handled or not, is passed to the event collector.
        EventCollector.getInstance().onViewClicked(v);
    }

    @Override
    public void onItemClick(@NonNull RecyclerView.ViewHolder holder, int position, int viewId) {
        super.onItemClick(holder, position, viewId);
        int itemViewType = holder.getItemViewType();
        // Only items of view type 45 handle follow and share clicks here.
        if (itemViewType == 45) {
            if (viewId == R.id.add_like) {
                changeFollowState(holder);
            } else if (viewId == R.id.share_rl) {
                doShare();
            }
        }
    }

    @Subscribe
    public void onUpdatePlayerContainerPosEvent(EventBase event) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (FollowActorNoTabFragment.this.getUserVisibleHint() && FollowActorNoTabFragment.this.mZalreZoApi != null) {
                    FollowActorNoTabFragment.this.mZalreZoApi.setScrollable(true);
                }
            }
        });
    }

    /**
     * State 1 is reported as "1" and any other value as "2". Element params are reset to an empty
     * map before the click is reported, and any exception from reporting is swallowed.
     */
    private void reportFollowClick(View v, final int state) {
        Map<String, Object> map = new HashMap<>();
        map.put("cpid", mDataKey);
        map.put("state", state == 1 ? "1" : "2");
        map.put("location", "1");
        try {
            ReportCenter.getReportProvider().setElementParams(v, new HashMap<String, Object>());
            ReportCenter.getReportProvider().setElementId(v, "follow");
            ReportCenter.getReportProvider().reportEvent("clck", v, map);
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMethod(LikeMarker likeMarker) {
        if (getUserVisibleHint() && this.mRefreshManager != null) {
            this.mRefreshManager.getContentProxy().getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onFragmentVisible(boolean isVisibleToUser) {
        super.onFragmentVisible(isVisibleToUser);
        if (isVisibleToUser) {
            if (this.isDarkFullScreen) {
                FullScreens.setDarkFullScreenMode(getActivity());
            } else {
                FullScreens.setLightFullScreenMode(getActivity());
            }
        }
    }

    /**
     * Network is checked again because this also runs from the login callback. The cached state is
     * first copied into the header's follow info and then toggled: 1 becomes 0, 0 becomes 1, and
     * other values stay as they are. The result goes to the cache and to the top button. Nothing
     * happens when the header has no follow info.
     */
    private void onFollowClick() {
        if (!NetworkUtil.isNetworkReady()) {
            ToastHelper.showShortToast(getContext(), "当前网络不可用");
            return;
        }
        String dataKey = "";
        if (((ONACPHeaderItem) this.mActorHeaderModel.mOriginData).followActorItem != null && ((ONACPHeaderItem) this.mActorHeaderModel.mOriginData).followActorItem.followInfo != null) {
            dataKey = ((ONACPHeaderItem) this.mActorHeaderModel.mOriginData).followActorItem.followInfo.dataKey;
            int cacheState = CacheHolder.getCache().getFollowState(dataKey);
            if (cacheState != -1) {
                ((ONACPHeaderItem) this.mActorHeaderModel.mOriginData).followActorItem.followInfo.state = cacheState;
            }
            int followState = ((ONACPHeaderItem) this.mActorHeaderModel.mOriginData).followActorItem.followInfo.state;
            if (followState == 1) {
                followState = 0;
            } else if (followState == 0) {
                followState = 1;
            }
            FollowStateBean bean = new FollowStateBean(dataKey, followState, false);
            CacheHolder.getCache().updateState(bean);
            setFollowState(getContext(), this.addLikeLl, this.addLike, followState);
        }
    }

    /**
     * May be called from any thread; off the main looper it re-posts itself through
     * HandlerUtils.post. State 0 shows the unfollowed style with the plus icon, 1 the followed
     * style without it, and any other value hides the button. The plus icon changed is always the
     * top one, whatever view is passed.
     */
    public void setFollowState(Context context, View view, TextView textView, final int state) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    FollowActorNoTabFragment.this.setFollowState(context, view, textView, state);
                }
            });
        } else if (state == 0) {
            view.setVisibility(0);
            textView.setTextColor(context.getResources().getColor(R.color.white));
            view.setBackground(context.getResources().getDrawable(R.drawable.text_recommond_red_bg));
            this.addLikePlus.setVisibility(0);
            textView.setText("关注");
        } else if (state == 1) {
            view.setVisibility(0);
            textView.setTextColor(context.getResources().getColor(R.color.c3));
            view.setBackground(context.getResources().getDrawable(R.drawable.text_recommond_bg));
            this.addLikePlus.setVisibility(8);
            textView.setText("已关注");
        } else {
            view.setVisibility(8);
        }
    }

    /**
     * Tags the share item with scene, item type and the page key for statistics. Nothing happens
     * without a share item, and mContext is cast to Activity.
     */
    private void doShare() {
        Map<String, Object> statMaps = new HashMap<>();
        statMaps.put("scene", "2");
        statMaps.put("item_type", "4");
        statMaps.put("item_id", mDataKey);
        if (this.mShareItem != null) {
            this.mShareItem.setTag(statMaps);
            ShareUtils.share((Activity) this.mContext, this.mShareItem);
        }
    }

    /**
     * Follow toggle for the header item inside the list, keyed by mDataKey. A logged-out user must
     * log in first. When logged in, 0 becomes 1 and fetches recommendations, and 1 becomes 0 and
     * removes the card. Other values are reported and cached unchanged.
     */
    private void changeFollowState(final RecyclerView.ViewHolder item) {
        if (!NetworkUtil.isNetworkReady()) {
            ToastHelper.showShortToast(getContext(), "当前网络不可用");
            return;
        }
        final View likeView = item.itemView.findViewById(R.id.add_like_ll);
        int showState = getFollowState();
        if (!LoginServer.getInstance().isLoggedIn()) {
            LoginServer.getInstance().login(getActivity(), "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType loginType) {
                    // After login the state is written as 1 without reading the previous value;
                    // recommendations are then fetched and the click is reported as a follow.
                    CacheHolder.getCache().updateState(new FollowStateBean(FollowActorNoTabFragment.mDataKey, 1, false));
                    FollowActorNoTabFragment.this.loadData();
                    FollowActorNoTabFragment.this.reportFollowClick(likeView, 1);
                }

                @Override
                public void onFailed(LoginType loginType, int errorCode, String errorMessage) {
                }

                @Override
                public void onCancel() {
                }
            });
            return;
        }
        if (showState == 0) {
            showState = 1;
            loadData();
        } else if (showState == 1) {
            onRecommendCardHide();
            showState = 0;
        }
        reportFollowClick(likeView, showState);
        FollowStateBean bean = new FollowStateBean(mDataKey, showState, false);
        CacheHolder.getCache().updateState(bean);
    }

    /**
     * Toggles the card: hides it when it sits at position 1, otherwise fetches recommendations,
     * which then show it.
     */
    private void onRecommendCloseClick(RecyclerView.ViewHolder holder) {
        holder.itemView.findViewById(R.id.share_rl);
        if (isRecommendCardShowing()) {
            onRecommendCardHide();
        } else {
            loadData();
        }
    }

    /**
     * The card is only ever placed at position 1, right after the header.
     */
    private boolean isRecommendCardShowing() {
        if (this.mRefreshManager == null) {
            return false;
        }
        SimpleAdapter simpleAdapter = (SimpleAdapter) this.mRefreshManager.getContentProxy().getAdapter();
        SectionedItemList sectionItemList = simpleAdapter.getDataBuilder();
        return sectionItemList.getItem(1) instanceof FollowRecommendItem;
    }

    /**
     * Removes the card from position 1, sets the header's closeRecommendState to 0 and refreshes
     * the adapter. Nothing happens if position 1 holds something else.
     */
    public void onRecommendCardHide() {
        if (this.mRefreshManager == null) {
            return;
        }
        SimpleAdapter simpleAdapter = (SimpleAdapter) this.mRefreshManager.getContentProxy().getAdapter();
        SectionedItemList sectionedItemList = simpleAdapter.getDataBuilder();
        if (sectionedItemList.getItem(1) instanceof FollowRecommendItem) {
            sectionedItemList.removeContentAt(1);
            ActorHeaderModel actorHeaderModel = this.mActorHeaderModel;
            if (actorHeaderModel != null) {
                actorHeaderModel.closeRecommendState = 0;
            }
            simpleAdapter.notifyChanged(sectionedItemList);
            simpleAdapter.notifyItemRemoved(1);
            simpleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches recommendations for the page key. On success, the list in the recommendation model
     * is replaced on the UI thread and onRecommendShow inserts the card. A null result or a
     * missing activity does nothing, and failures are only logged.
     */
    private void loadData() {
        CPRecRequest recRequest = new CPRecRequest();
        recRequest.dataKey = mDataKey;
        // setLifecycle ties the request to this fragment's lifecycle.
        HttpEngine.createRequest(JceHttpPostTask.class).setRequest(recRequest).build().setLifecycle(getLifecycle()).setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int cmdId, RequestData requestData, ResponseData responseData) {
                final CPRecResponse recResponse = (CPRecResponse) responseData.getResult();
                LogTools.logVerbose2(FollowActorNoTabFragment.TAG, "onSuccess recResponse == ");
                if (recResponse == null) {
                    return;
                }
                Activity activity = FollowActorNoTabFragment.this.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (FollowActorNoTabFragment.this.mFollowRecommendModel != null && FollowActorNoTabFragment.this.mFollowRecommendModel.mOriginData != null) {
                                ((ONACPHeaderItem) FollowActorNoTabFragment.this.mFollowRecommendModel.mOriginData).recommendItemList.clear();
                                ((ONACPHeaderItem) FollowActorNoTabFragment.this.mFollowRecommendModel.mOriginData).recommendItemList.addAll(recResponse.recommendItemList);
                                FollowActorNoTabFragment.this.onRecommendShow();
                            }
                        }
                    });
                }
                LogTools.logVerbose2(FollowActorNoTabFragment.TAG, "recResponse == " + recResponse.recommendItemList.size());
            }

            @Override
            public void onFailure(int cmdId, RequestData requestData, ResponseData responseData, Throwable throwable) {
                LogTools.logVerbose2(FollowActorNoTabFragment.TAG, "请求失败");
                throwable.printStackTrace();
            }
        }).send();
    }

    /**
     * Inserts the card at position 1 unless it is already there, and only when the recommendation
     * list has more than two entries: three items insert it, two do not. The header's
     * closeRecommendState becomes 1. stopIfCurrentItemIsNotFisrtPlay runs whether or not the card
     * was inserted, but not when the card was already shown.
     */
    public void onRecommendShow() {
        if (this.mRefreshManager == null) {
            return;
        }
        SimpleAdapter simpleAdapter = (SimpleAdapter) this.mRefreshManager.getContentProxy().getAdapter();
        SectionedItemList sectionedItemList = simpleAdapter.getDataBuilder();
        if (sectionedItemList.getItem(1) instanceof FollowRecommendItem) {
            return;
        }
        FollowRecommendModel followRecommendModel = this.mFollowRecommendModel;
        if (followRecommendModel != null && followRecommendModel.mOriginData != null && ((ONACPHeaderItem) this.mFollowRecommendModel.mOriginData).recommendItemList != null && ((ONACPHeaderItem) this.mFollowRecommendModel.mOriginData).recommendItemList.size() > 2) {
            sectionedItemList.insertContentModel(1, this.mFollowRecommendModel);
            ActorHeaderModel actorHeaderModel = this.mActorHeaderModel;
            if (actorHeaderModel != null) {
                actorHeaderModel.closeRecommendState = 1;
            }
            simpleAdapter.notifyChanged(sectionedItemList);
            simpleAdapter.notifyDataSetChanged();
        }
        stopIfCurrentItemIsNotFisrtPlay();
    }

    /**
     * Reloads with mode 1003, so the request carries empty paging contexts.
     */
    public void refreshData() {
        if (this.mRefreshManager != null) {
            this.mRefreshManager.requestWithMode(1003);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
