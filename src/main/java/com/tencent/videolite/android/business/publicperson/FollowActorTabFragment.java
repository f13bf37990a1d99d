/*
 * Builds a profile page from a FollowActorTabPageResponse: a collapsing header list, a row of
 * tabs, and a ViewPager holding one FollowActorFeedFragment per tab. The response and data key
 * come from arguments in onCreate. initData then parses the response into header models, tab
 * models and per-tab argument bundles, and binds them to the adapters. The app bar offset listener
 * switches the title bars and the status-bar mode as the header scrolls. Follow-button clicks go
 * through login, the shared follow cache and reporting, and a follow can load a recommendation
 * card into the header list.
 */
package com.tencent.videolite.android.business.publicperson;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.FixedViewPager;
import com.tencent.videolite.android.business.framework.fragment.ZalreZoFragment;
import com.tencent.videolite.android.business.framework.model.FollowActorTabModel;
import com.tencent.videolite.android.business.framework.model.item.CPCircleListItemModel;
import com.tencent.videolite.android.business.framework.model.item.FollowActorTabItem;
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
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CPRecRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CPRecResponse;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorTabPageResponse;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONACPHeaderItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.follow.FollowObserver;
import com.tencent.videolite.android.follow.FollowStateBean;
import com.tencent.videolite.android.util.FullScreens;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageReporter2;
import app.ai.digest.markdown.PlayerLayoutHelper;
import app.ui.template.TemplateDataConverter;
import app.ui.template.content.ContentType;
import app.zalrezo.model.FollowActorEntry;
import app.follow.CacheHolder;
import app.follow2.FollowListenerAdapter;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.feed.server.ItemServerInfo;
import login.callback.LoginResultCallback;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import refresh.ui.api.ObjectCodec;
import app.share2.ShareManager;
import app.net.util.NetworkUtil;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * Page fragment that owns the header list, the tab strip and the pager. It also acts as the
 * completion listener for each feed fragment, collapsing the app bar when one calls complete().
 */
public class FollowActorTabFragment extends CommonFragment implements View.OnClickListener, FollowActorFeedFragment.OnEventCompleteListener {

    public static final String TAG = "FollowActorTabFragment";

    public static final String DATA_TYPE = "DATA_TYPE";
    public static final String DATA = "Response";
    /**
     * Static, so every instance shares one data key, and each instance's getDataFromBundle or
     * setDataKey overwrites it. It is used as the owner id in reports, the follow-cache key, the
     * recommendation request key and the dataKey argument of each tab.
     */
    public static String mDataKey = "";
    public FixedViewPager mViewPager;
    public ImageView mImageBackDark;
    public ImageView mImageBackLight;
    public ImageView mImageMoreDark;
    public ImageView mImageMoreLight;
    public SimpleAdapter tabSimpleAdapter;
    public RecyclerView mTabRecyclerView;
    public ViewGroup mTitleLayout;
    public ViewGroup mTitleLayoutCommon;
    public RecyclerView mScrollHeadRecyclerView;
    public ImageView addLikePlus;
    public LinearLayout addLikeLl;
    public TextView mTitleText;
    public TextView addLike;
    public ArrayList<NavTabInfo> mTabList;
    public FollowActorTabPageResponse mResponse;
    public SimpleAdapter mScrollAdapter;
    public List<SimpleModel> mScrollModelList = new ArrayList<>();
    public SimplePagerAdapter pagerAdapter;
    public View mRootView;
    public ShareItem mShareItem;
    public Handler mUiHandler = new Handler(Looper.getMainLooper());
    /**
     * Index of the selected tab, and so also of the feed fragment getLastFeedFragment returns.
     * initData resets it to 0 on every rebuild.
     */
    public int lastTabIndex = 0;
    /**
     * Starts at 1 rather than 0 so that the first callback, which usually reports offset 0, is not
     * skipped by the equality check.
     */
    public int mAppBarVerticalOffset = 1;
    public AppBarLayout mAppBarLayout;
    public List<Class<? extends Fragment>> mFeedFragmentClassList = new ArrayList<>();
    public List<Bundle> bundles;
    public List<FollowActorTabModel> tabModelList;
    /**
     * Remembers which status-bar mode the scroll position chose, so onFragmentVisible can restore
     * it when the page becomes visible again.
     */
    public boolean isDarkFullScreen = true;
    public SimpleAdapter.OnItemListener mItemListener;
    public ActorHeaderModel mActorHeaderModel;
    public FollowRecommendModel mFollowRecommendModel;
    public String lastPlayingVid;
    public boolean usePortraitVpToFeedView;
    public boolean useGenerateViewId;

    /**
     * Reacts to app bar collapse. Once the collapse passes the toolbar height, the opaque title
     * bar replaces the transparent one and the status bar switches to light mode. The switch is
     * all-or-nothing, not a fade.
     */
    public AppBarLayout.OnOffsetChangedListener mOnOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Repeated callbacks with an unchanged offset are ignored, so the mode switch and the
            // report below do not run again for the same position.
            if (mAppBarVerticalOffset == verticalOffset) {
                return;
            }
            if (appBarLayout != null) {
                // 获取垂直偏移绝对值
                int offset = Math.abs(verticalOffset);
                // 获得总的滚动范围 = CollapsingToolbarLayout的高度 - Toolbar的高度
                final int totalScrollRange = appBarLayout.getTotalScrollRange();
                float alphaScroll = 0f;
                // 若当前页面支持全面屏状态栏处理
                float toolbarHeight = AppUIUtils.dip2px(40);
                if (FullScreens.isEnabled()) {
                    toolbarHeight = toolbarHeight + UIHelper.getStatusBarHeight(getContext());
                }
                if (offset < toolbarHeight) {
                    alphaScroll = 0f;
                    isDarkFullScreen = true;
                    FullScreens.setDarkFullScreenMode(getActivity());
                } else {
                    alphaScroll = 1f;
                    isDarkFullScreen = false;
                    FullScreens.setLightFullScreenMode(getActivity());
                }
                if (mTitleLayout != null) {
                    mTitleLayout.setAlpha(alphaScroll);
                    // alphaScroll is only ever 0 or 1, so this reports exactly when the opaque
                    // title bar is showing.
                    if (alphaScroll > 0.8f) {
                        reportTopFollow();
                    }
                }
                if (mTitleLayoutCommon != null) {
                    mTitleLayoutCommon.setAlpha(1 - alphaScroll);
                }
                // 以下是更新已加载的FeedFragment的播放器顶部位置
                ZalreZoFragment fragment = getLastFeedFragment();
                if (fragment != null) {
                    fragment.requestUpdatePlayerRootViewSize();
                }
            }
            mAppBarVerticalOffset = verticalOffset;
        }
    };

    public FollowActorTabFragment() {
    }

    /**
     * 页面上报pageId
     */
    @Override
    public String getPageId() {
        return "page_personal";
    }

    /**
     * Views must be found before initView and initData use them. The arguments were already read
     * in onCreate, so initData can bind mResponse right away.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.SupportAndroid4));
        mRootView = inflater.inflate(getLayoutId(), container, false);
        findView();
        initView();
        initData();
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so follow results arriving while the fragment
        // exists update the follow button.
        FollowObserver.getInstance().registerObserver(iFollowListener);
        // 从arguments里获取传入的数据
        getDataFromBundle();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reads the launch options, the data key, the last playing vid and the page response from the
     * arguments. If a key is absent, getBoolean yields false and getString yields null.
     */
    private void getDataFromBundle() {
        final Bundle arguments = getArguments();
        if (arguments != null) {
            usePortraitVpToFeedView = arguments.getBoolean("use_portrait_vp_to_feedview");
            useGenerateViewId = arguments.getBoolean("use_generate_view_id");
            mDataKey = arguments.getString("dataKey");
            // Drops the first three characters whenever the key contains "id=". For example,
            // "id=abc" becomes "abc".
            if (mDataKey != null && mDataKey.contains("id=")) {
                mDataKey = mDataKey.substring(3);
            }
            lastPlayingVid = arguments.getString("vid");
        }
        if (arguments != null) {
            // The response is only taken when the stored object really is a
            // FollowActorTabPageResponse. Otherwise mResponse and mTabList stay as they were, for
            // example as set through setResponse.
            final Object data2 = arguments.get(DATA);
            if (data2 instanceof FollowActorTabPageResponse) {
                mResponse = (FollowActorTabPageResponse) data2;
                mTabList = mResponse.tabList;
            }
        }
    }

    private void findView() {
        mScrollHeadRecyclerView = mRootView.findViewById(R.id.head_recycler);

        mTitleLayout = mRootView.findViewById(R.id.title_rl);
        // Both title bars are raised above the scrolling content so they stay visible while it
        // scrolls beneath them.
        mTitleLayout.bringToFront();

        // The empty listener makes the opaque title bar consume taps, so taps on it do not reach
        // the views underneath.
        mTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mTitleLayoutCommon = mRootView.findViewById(R.id.title_rl_common);
        mTitleLayoutCommon.bringToFront();
        mTitleText = mRootView.findViewById(R.id.text_title);
        mImageBackDark = mRootView.findViewById(R.id.back_icon_dark);
        mImageBackDark.setOnClickListener(this);
        mImageBackLight = mRootView.findViewById(R.id.back_icon_light);
        mImageBackLight.setOnClickListener(this);
        mImageMoreDark = mRootView.findViewById(R.id.img_more_dark);
        mImageMoreDark.setOnClickListener(this);
        mImageMoreLight = mRootView.findViewById(R.id.img_more_light);
        mImageMoreLight.setOnClickListener(this);
        mViewPager = mRootView.findViewById(R.id.viewPager);
        addLikeLl = mRootView.findViewById(R.id.add_like_ll);
        addLikePlus = mRootView.findViewById(R.id.add_like_plus);
        addLike = mRootView.findViewById(R.id.add_like);
        addLikeLl.setOnClickListener(this);
        addLike.setOnClickListener(this);
        Map dtParamMap = new HashMap<String, String>();
        mAppBarLayout = mRootView.findViewById(R.id.app_bar_layout);
        mAppBarLayout.addOnOffsetChangedListener(mOnOffsetChangedListener);
        // One-shot listener: after the first layout pass it updates the current tab's player
        // position, unless that fragment is expanded, and then unregisters itself.
        mAppBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                FollowActorFeedFragment fragment = getLastFeedFragment();
                if (fragment != null && !fragment.isExpandState) {
                    fragment.requestUpdatePlayerRootViewSize();
                }
                mAppBarLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        mTabRecyclerView = mRootView.findViewById(R.id.tab_recycle_view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        };
        mTabRecyclerView.setLayoutManager(manager);
        tabSimpleAdapter = new SimpleAdapter(mTabRecyclerView, new SectionedItemList());
        mTabRecyclerView.setAdapter(tabSimpleAdapter);
        mTabRecyclerView.setItemAnimator(null);
        // Only taps on tab items change tabs. switchTable keeps the pager in step with the tab
        // that was tapped.
        tabSimpleAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int viewId) {
                if (holder.getItemViewType() != ItemViewTypes.FOLLOW_ACTOR_TAB) {
                    return;
                }
                switchTable(position);
            }
        });
    }

    /**
     * Concatenates every non-null tab name with no separator, so tabs "A" and "B" give "AB". Each
     * tab model receives this string.
     */
    private String getAllTabTitle() {
        StringBuilder tabTitleBuilder = new StringBuilder();
        for (NavTabInfo mTab : mTabList) {
            if (mTab != null) {
                tabTitleBuilder.append(mTab.tabName);
            }
        }
        return tabTitleBuilder.toString();
    }

    /**
     * True if at least one tab's data key is a live content type. Each tab model gets the same
     * flag.
     */
    private boolean hasLiveTab() {
        for (NavTabInfo mTab : mTabList) {
            if (mTab != null && ContentType.isLive(mTab.tabDataKey)) {
                return true;
            }
        }
        return false;
    }

    private void initView() {
        LinearLayoutManager scrollManager = new LinearLayoutManager(mScrollHeadRecyclerView.getContext(), RecyclerView.VERTICAL, false);
        mScrollHeadRecyclerView.setLayoutManager(scrollManager);
        mScrollHeadRecyclerView.setItemAnimator(null);
        // Swiping the pager routes through switchTable, the same path as tapping a tab, and then
        // listeners are attached to the feed fragments again.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switchTable(position);
                updateFragment();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // In full-screen mode both title bars are shifted below the status bar. The collapse stops
        // at 40 dp plus the status bar, the same threshold the offset listener compares against.
        if (FullScreens.isEnabled()) {
            FullScreens.setTopPaddingEqualStatusBar(mTitleLayout);
            FullScreens.setTopMarginEqualStatusBar(mTitleLayoutCommon);
            mAppBarLayout.setFitsSystemWindows(false);
            CollapsingToolbarLayout collapsingToolbarLayout = mRootView.findViewById(R.id.collapsing_toolbar_layout);
            int statusHeight = UIHelper.getStatusBarHeight(getContext());
            int height = AppUIUtils.dip2px(40) + statusHeight;
            collapsingToolbarLayout.setMinimumHeight(height);
        }
    }

    @Override
    public void onFragmentVisible(boolean isVisibleToUser) {
        super.onFragmentVisible(isVisibleToUser);
        // The status-bar mode is global to the activity, so it is set again from the last scroll
        // state whenever this page becomes visible.
        if (isVisibleToUser) {
            if (isDarkFullScreen) {
                FullScreens.setDarkFullScreenMode(getActivity());
            } else {
                FullScreens.setLightFullScreenMode(getActivity());
            }
        }
    }

    /**
     * Returns the feed fragment for the selected tab. Returns null before the adapter exists, when
     * the index is out of range, or when the item is not a feed fragment.
     */
    private FollowActorFeedFragment getLastFeedFragment() {
        if (pagerAdapter != null && lastTabIndex != -1 && pagerAdapter.getCount() > lastTabIndex) {
            Fragment fragment = pagerAdapter.getItem(lastTabIndex);
            if (fragment instanceof FollowActorFeedFragment) {
                return (FollowActorFeedFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Rebuilds the whole page from the current mResponse. It is skipped when the fragment is not
     * attached, and the header is expanded first so the new content starts at the top.
     */
    public void refreshData() {
        if (!isAdded() || isRemoving() || isDetached()) {
            return;
        }
        if (mAppBarLayout != null) {
            mAppBarLayout.setExpanded(true, false);
        }
        initData();
    }

    /**
     * Binds mResponse to the whole page, and is a no-op until a response exists. It walks the
     * template items into header models, then builds tabs, bundles and a new pager adapter.
     * updateFragment runs last so the fresh feed fragments report back here.
     */
    private void initData() {

        if (mResponse == null) {
            return;
        }
        mShareItem = mResponse.shareItem;
        // The visibility of the share icons is posted to the main thread. Both icons show only
        // when the response carries a share item marked shareable and the share API is available.
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mShareItem == null) {
                    mImageMoreDark.setVisibility(View.GONE);
                    mImageMoreLight.setVisibility(View.GONE);
                } else if (mShareItem.canShare && ShareManager.getShareApi().isAvailable()) {
                    mImageMoreDark.setVisibility(View.VISIBLE);
                    mImageMoreLight.setVisibility(View.VISIBLE);
                } else {
                    mImageMoreDark.setVisibility(View.GONE);
                    mImageMoreLight.setVisibility(View.GONE);
                }
            }
        });

        lastTabIndex = 0;
        TemplateDataConverter converter = new TemplateDataConverter();

        if (mResponse.data != null && mResponse.data.size() > 0) {
            // Each template item is decoded. Items that fail to decode come back null and are
            // skipped.
            for (TemplateItem item : mResponse.data) {
                ItemServerInfo itemServerInfo = doParseItem(converter, item);
                if (itemServerInfo != null) {
                    itemServerInfo.setServerId(item.groupId);
                    itemServerInfo.setAllowDuplicate(item.duplicate == 1);
                    // A header item resets the header list so it comes first. It also fixes the
                    // follow button state and seeds the recommendation model from the same header
                    // data.
                    if (itemServerInfo instanceof ActorHeaderModel) {
                        mActorHeaderModel = (ActorHeaderModel) itemServerInfo;
                        ONACPHeaderItem tag = (ONACPHeaderItem) mActorHeaderModel.getTag();
                        mActorHeaderModel.pageCpId = mDataKey;
                        mActorHeaderModel.headerPic = mResponse.headerPic;
                        mActorHeaderModel.shareItem = mShareItem;
                        // The button state comes from getFollowState, which needs
                        // mActorHeaderModel, so this call has to follow the assignment above.
                        setFollowState(getContext(), addLikeLl, addLike, getFollowState());
                        mFollowRecommendModel = new FollowRecommendModel(tag);
                        mScrollModelList.clear();
                        mScrollModelList.add(mActorHeaderModel);
                        if (mActorHeaderModel.mOriginData != null && ((ONACPHeaderItem) mActorHeaderModel.mOriginData).followActorItem != null
                                && ((ONACPHeaderItem) mActorHeaderModel.mOriginData).followActorItem.actorItem != null) {
                            TextInfo nickName = ((ONACPHeaderItem) mActorHeaderModel.mOriginData).followActorItem.actorItem.nickName;
                            if (nickName != null) {
                                if (mTitleText != null) {
                                    mTitleText.setText(nickName.text);
                                }
                            }
                        }
                    }

                    // Circle-list items are appended after the header in response order. Other
                    // decoded item types are not shown in the header list.
                    if (itemServerInfo instanceof CPCircleListItemModel) {
                        CPCircleListItemModel cpCircleListItemModel = (CPCircleListItemModel) itemServerInfo;
                        mScrollModelList.add(cpCircleListItemModel);
                    }
                }
            }
            if (mScrollHeadRecyclerView != null) {
                // A new adapter is created on every initData call, replacing the one built for any
                // earlier response.
                mScrollAdapter = new SimpleAdapter(mScrollHeadRecyclerView, new SectionedItemList().appendContentModels(mScrollModelList));
                mItemListener = new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder holder, int position, int viewId) {
                        super.onClick(holder, position, viewId);
                        onItemClick(holder, position, viewId);
                    }

                    @Override
                    public void onLongClick(RecyclerView.ViewHolder holder, int position, int viewId) {
                        super.onLongClick(holder, position, viewId);
                    }
                };
                mScrollAdapter.setOnItemListener(mItemListener);
                mScrollHeadRecyclerView.setAdapter(mScrollAdapter);
            }
        }
        initFragmentData();
        // The pager adapter gets the fragment classes and bundles in matching order, so tab i
        // opens with bundles[i].
        pagerAdapter = new SimplePagerAdapter(this, mFeedFragmentClassList);
        pagerAdapter.setArgs(bundles);
        mViewPager.setAdapter(pagerAdapter);
        updateFragment();
    }

    /**
     * Builds one tab model, one FollowActorFeedFragment class and one argument bundle per tab, all
     * in tab order. When mTabList is null it only clears the class list, leaving bundles as
     * before.
     */
    private void initFragmentData() {
        mFeedFragmentClassList.clear();
        tabModelList = new ArrayList<>();
        if (mTabList == null) {
            return;
        }
        SectionedItemList dataBuilder = tabSimpleAdapter.getDataBuilder();
        dataBuilder.clearContent();
        bundles = new ArrayList<>();
        for (int i = 0; i < mTabList.size(); i++) {
            NavTabInfo mTab = mTabList.get(i);
            FollowActorTabModel followActorTabModel = new FollowActorTabModel(mTab);
            followActorTabModel.showDivider = true;
            followActorTabModel.tabSize = mTabList.size();
            followActorTabModel.allTabTitle = getAllTabTitle();
            followActorTabModel.hasLiveTabImage = hasLiveTab();
            tabModelList.add(followActorTabModel);
            mFeedFragmentClassList.add(FollowActorFeedFragment.class);
        }
        for (int i = 0; i < mTabList.size(); i++) {
            NavTabInfo mTab = mTabList.get(i);
            Bundle bundle = new Bundle();
            bundle.putString("dataKey", mDataKey);
            bundle.putString("DATA_TYPE", mTab.tabDataKey);
            bundle.putBoolean("use_generate_view_id", useGenerateViewId);
            bundle.putBoolean("use_portrait_vp_to_feedview", usePortraitVpToFeedView);
            bundle.putString("vid", lastPlayingVid);
            bundles.add(bundle);
        }

        // The tab strip is filled only with two or more tabs. A single tab still gets its feed
        // fragment, but no visible tab.
        if (mTabList.size() > 1) {
            dataBuilder.appendContentModels(tabModelList);
        }
        tabSimpleAdapter.notifyDataSetChanged();
        // Reports a show event for each tab item the adapter now holds. With one tab the adapter
        // holds none, so nothing is reported.
        for (int i = 0; i < tabModelList.size(); i++) {
            if (tabSimpleAdapter.getItem(i) instanceof FollowActorTabItem) {
                FollowActorTabItem tabItem = (FollowActorTabItem) tabSimpleAdapter.getItem(i);
                tabItem.reportTabItemShow();
            }
        }
    }

    /**
     * Attaches report parameters to the share item and starts sharing. Nothing happens when the
     * response had no share item.
     */
    private void doShare() {
        Map dtParamMap = new HashMap<String, String>();
        dtParamMap.put("scene", "2");
        dtParamMap.put("item_type", "4");
        dtParamMap.put("item_id", mDataKey);
        if (mShareItem != null) {
            mShareItem.setTag(dtParamMap);
            ShareUtils.share((Activity) getContext(), mShareItem);
        }
    }

    /**
     * Reports a tab click from the impression data of the tab's original NavTabInfo. Any
     * exception, such as a missing impression, is swallowed.
     */
    private void reportTabItemClick(int position) {
        try {
            FollowActorTabItem contentItem = (FollowActorTabItem) tabSimpleAdapter.getItem(position);
            HashMap<String, Object> dtParams = new HashMap<>();
            Map<String, ?> params = ImpressionHelper.parseReportParams(((NavTabInfo) ((FollowActorTabModel) contentItem.getModel()).mOriginData).impression.reportParams);
            dtParams.putAll(params);
            PageReporter2.reportClickWithParams(((NavTabInfo) ((FollowActorTabModel) contentItem.getModel()).mOriginData).impression.reportKey, getPageId(), dtParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes a template item with the item type, converted to a string, as the type key. Any
     * Throwable results in null, which callers treat as "skip this item".
     */
    public ItemServerInfo doParseItem(ObjectCodec converter, TemplateItem itemData) {
        ItemServerInfo itemServer = null;
        try {
            itemServer = (ItemServerInfo) converter.decode(itemData, itemData.itemType + "");
        } catch (Throwable e) {
        }
        return itemServer;
    }

    /**
     * Single path for tab changes from both taps and swipes. The early return on an unchanged
     * index stops the loop when setCurrentItem fires onPageSelected back into this method. The
     * pager is moved only when it is not already on that page.
     */
    private void switchTable(int param) {
        if (lastTabIndex == param) {
            return;
        }
        tabModelList.get(lastTabIndex).isSelected = false;
        tabSimpleAdapter.notifyItemChanged(lastTabIndex);
        tabModelList.get(param).isSelected = true;
        tabSimpleAdapter.notifyItemChanged(param);
        lastTabIndex = param;
        // Centres the selected tab in the strip. The 100 is passed unchanged to RecyclerHelper.
        RecyclerHelper.scrollToCenter(mTabRecyclerView, param, 100);
        if (mViewPager.getCurrentItem() != param) {
            mViewPager.setCurrentItem(param, false);
        }
        reportTabItemClick(param);
    }

    /**
     * Handles the back, share and follow buttons of both title bars. Every click is then passed to
     * the event collector.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back_icon_dark || i == R.id.back_icon_light) {
            final Activity activity = getActivity();
            if (activity != null) {
                // In generated-view-id mode the host is notified through EventBus rather than the
                // activity being finished.
                if (useGenerateViewId) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new FollowActorEntry(1));
                } else {
                    activity.finish();
                }
            }
        }
        if (i == R.id.img_more_dark || i == R.id.img_more_light) {
            doShare();
        }
        if (i == R.id.add_like || i == R.id.add_like_ll) {
            if (!NetworkUtil.isNetworkReady()) {
                ToastHelper.showShortToast(getContext(), "当前网络不可用");
            } else {
                // The follow target is the first header-list item, which initData places at index
                // 0 when the response has a header.
                final SectionedItemList dataBuilder = mScrollAdapter.getDataBuilder();
                if (dataBuilder.getTotalCount() > 0) {
                    final SimpleItem item = dataBuilder.getItem(0);
                    if (item instanceof ActorHeaderItem) {
                        final ActorHeaderModel model = ((ActorHeaderItem) item).getModel();
                        if (!LoginServer.getInstance().isLoggedIn()) {
                            LoginServer.getInstance().login(getActivity(), "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                                @Override
                                public void onSuccess(LoginType loginType) {
                                    changeLoginedFollowState(model);
                                }

                                @Override
                                public void onFailed(LoginType loginType, int t1, String t2) {

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        } else {
                            changeLoginedFollowState(model);
                        }
                    }
                }
            }
        }
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * Toggles the follow state: 0 becomes 1, 1 becomes 0, and any other value stays. The new state
     * is written to the shared follow cache and then shown on the button.
     */
    private void changeLoginedFollowState(ActorHeaderModel model) {
        int oldState = getFollowState();
        int state;
        if (oldState == 0) {
            state = 1;
        } else if (oldState == 1) {
            state = 0;
        } else {
            state = oldState;
        }
        CacheHolder.getCache().updateState(new FollowStateBean(mDataKey, state, false));
        setFollowState(getContext(), addLikeLl, addLike, state);
        final Map dtParamMap = new HashMap<String, String>();
        ReportCenter.getReportProvider().setElementId(addLikeLl, "top_follow");
        dtParamMap.put("top_follow", String.valueOf(state));
        dtParamMap.put("owner_id", mDataKey);
    }

    /**
     * Prefers the shared follow cache, where -1 means no entry for this key, and otherwise falls
     * back to the state sent with the header. Returns 0, shown as not followed, when there is no
     * header or no follow info.
     */
    private int getFollowState() {
        if (mActorHeaderModel != null && ((ONACPHeaderItem) mActorHeaderModel.mOriginData).followActorItem != null && ((ONACPHeaderItem) mActorHeaderModel.mOriginData).followActorItem.followInfo != null) {
            String followDataKey = getFollowDataKey();
            int actorFollowState = CacheHolder.getCache().getFollowState(followDataKey);
            if (actorFollowState == -1) {
                actorFollowState = ((ONACPHeaderItem) mActorHeaderModel.mOriginData).followActorItem.followInfo.state;
            }
            return actorFollowState;
        }
        return 0;
    }

    /**
     * State 0 shows a red follow button with the plus icon, and state 1 a grey followed button
     * without it. Any other state hides the button. The plus icon is always the page's own
     * addLikePlus, whatever view is passed in.
     */
    public void setFollowState(Context context, final View btnView, TextView btnText, int followState) {
        if (context == null || btnView == null || btnText == null) {
            return;
        }
        if (followState == 0) {  //未关注
            btnView.setVisibility(View.VISIBLE);
            btnText.setTextColor(context.getResources().getColor(R.color.white));
            btnView.setBackground(context.getResources().getDrawable(R.drawable.text_recommond_red_bg));
            addLikePlus.setVisibility(View.VISIBLE);
            btnText.setText("关注");
        } else if (followState == 1) {
            btnView.setVisibility(View.VISIBLE);
            //关注
            btnText.setTextColor(context.getResources().getColor(R.color.c3));
            btnView.setBackground(context.getResources().getDrawable(R.drawable.text_recommond_bg));
            addLikePlus.setVisibility(View.GONE);
            btnText.setText("已关注");
        } else {
            btnView.setVisibility(View.GONE);
        }
    }

    /**
     * Handles clicks inside header-list items, and only for view type 45. The follow control
     * inside that item also drives the recommendation card.
     */
    public void onItemClick(RecyclerView.ViewHolder holder, int position, int viewId) {
        if (holder.getItemViewType() != 45) {
            return;
        }
        if (viewId == R.id.add_like) {
            if (!NetworkUtil.isNetworkReady()) {
                ToastHelper.showShortToast(getContext(), "当前网络不可用");
                return;
            }
            final View followView = holder.itemView.findViewById(R.id.add_like_ll);

            int followState = getFollowState();
            // When logged out, a successful login is always treated as a new follow: it reports
            // state 1, caches it and requests recommendations, without reading the old state.
            if (!LoginServer.getInstance().isLoggedIn()) {

                LoginServer.getInstance().login(getActivity(), "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                    @Override
                    public void onSuccess(LoginType loginType) {
                        reportFollowClick(followView, 1);
                        CacheHolder.getCache().updateState(new FollowStateBean(mDataKey, 1, false));
                        loadData();
                    }

                    @Override
                    public void onFailed(LoginType loginType, int t1, String t2) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                // When logged in, following (0 to 1) fetches the recommendation card and
                // unfollowing (1 to 0) removes it. Any other state is reported and cached
                // unchanged.
                int state = followState;
                if (followState == 0) {
                    loadData();
                    state = 1;
                } else if (followState == 1) {
                    onRecommendCardHide();
                    state = 0;
                }
                reportFollowClick(followView, state);
                CacheHolder.getCache().updateState(new FollowStateBean(mDataKey, state, false));
            }
        } else if (viewId == R.id.share_rl) {
            doShare();
        }
    }

    /**
     * Toggles the recommendation card: it hides the card when showing and otherwise fetches it
     * again.
     */
    private void onRecommendCloseClick(RecyclerView.ViewHolder holder) {
        final View shareRl = holder.itemView.findViewById(R.id.share_rl);
        if (isRecommendCardShowing()) {
            onRecommendCardHide();
        } else {
            loadData();
        }
    }

    /**
     * Reports a follow click: state 1 is sent as "1" and any other state as "2". Element
     * parameters are reset first, and reporting errors are ignored.
     */
    private void reportFollowClick(View view, int followState) {
        Map<String, Object> params = new HashMap<>();
        params.put("cpid", mDataKey);
        params.put("state", followState == 1 ? "1" : "2");
        params.put("location", "1");
        try {
            ReportCenter.getReportProvider().setElementParams(view, new HashMap<String, Object>());
            ReportCenter.getReportProvider().setElementId(view, "follow");
            ReportCenter.getReportProvider().reportEvent("clck", view, params);
        } catch (Exception e) {
        }
    }

    /**
     * Inserts the recommendation card directly below the header, at index 1. It skips when the
     * card is already there, or when the recommendation list has two or fewer entries, so 2
     * entries show nothing and 3 show the card.
     */
    public void onRecommendShow() {
        final SectionedItemList dataBuilder = mScrollAdapter.getDataBuilder();
        if (dataBuilder.getItem(1) instanceof FollowRecommendItem) {
            return;
        }
        if (mFollowRecommendModel == null || mFollowRecommendModel.mOriginData == null || ((ONACPHeaderItem) mFollowRecommendModel.mOriginData).recommendItemList == null || ((ONACPHeaderItem) mFollowRecommendModel.mOriginData).recommendItemList.size() <= 2) {
            return;
        }
        if (mActorHeaderModel != null) {
            mActorHeaderModel.closeRecommendState = 1;
        }
        dataBuilder.insertContentModel(1, mFollowRecommendModel);
        mScrollAdapter.notifyChanged(dataBuilder);
        mScrollAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the card only when index 1 holds it, and records on the header model that the card
     * is closed.
     */
    public void onRecommendCardHide() {
        final SectionedItemList dataBuilder = mScrollAdapter.getDataBuilder();
        if (dataBuilder.getItem(1) instanceof FollowRecommendItem) {
            dataBuilder.removeContentAt(1);
            if (mActorHeaderModel != null) {
                mActorHeaderModel.closeRecommendState = 0;
            }
            mScrollAdapter.notifyChanged(dataBuilder);
            mScrollAdapter.notifyItemRemoved(1);
            mScrollAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 是否推荐卡片在显示
     */
    private boolean isRecommendCardShowing() {
        final SectionedItemList dataBuilder = mScrollAdapter.getDataBuilder();
        return dataBuilder.getItem(1) instanceof FollowRecommendItem;
    }

    /**
     * Requests recommendations for mDataKey. The request is tied to this fragment's lifecycle. On
     * success the results are copied into the recommendation model on the UI thread and the card
     * is shown.
     */
    private void loadData() {

        final CPRecRequest request = new CPRecRequest();
        request.dataKey = mDataKey;
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(request).setStatePending().setLifecycle(getLifecycle()).setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int requestType, RequestData requestData, ResponseData responseData) {
                final CPRecResponse response = (CPRecResponse) responseData.getResult();
                if (response == null) {
                    return;
                }
                // Results arriving after the activity is gone or finishing are dropped.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mFollowRecommendModel != null && mFollowRecommendModel.mOriginData != null) {
                            ((ONACPHeaderItem) mFollowRecommendModel.mOriginData).recommendItemList.clear();
                            ((ONACPHeaderItem) mFollowRecommendModel.mOriginData).recommendItemList.addAll(response.recommendItemList);
                            onRecommendShow();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int requestType, RequestData requestData, ResponseData responseData, Throwable error) {
                error.printStackTrace();
            }
        }).getRequestType();
    }

    /**
     * Shared follow events update the button only for this page's data key. A login change
     * re-reads the state, since the cache may now hold the user's follows.
     */
    public FollowListenerAdapter iFollowListener = new FollowListenerAdapter() {


        @Override
        public void followSuccess(String dataKey, int state, int followCount) {
            if (dataKey != null && dataKey.equals(mDataKey)) {
                setFollowState(getContext(), addLikeLl, addLike, state);
            }
        }

        @Override
        public void followFail(int rqType, String dataKey, String errInfo) {
        }

        @Override
        public void loginUpdateSuccess() {
            super.loginUpdateSuccess();
            try {
                setFollowState(getContext(), addLikeLl, addLike, getFollowState());
            } catch (Exception e) {
                LogTools.logVerbose2(TAG, e.getMessage());
            }
        }
    };


    /**
     * Unregisters the follow listener and detaches and releases every feed fragment's player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        FollowObserver.getInstance().unregisterObserver(iFollowListener);
        releaseFeedFragment();
    }

    /**
     * Clears each feed fragment's completion listener and releases its player. Does nothing when
     * the pager was never built.
     */
    public void releaseFeedFragment() {
        if (pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            final Fragment fragment = pagerAdapter.getItem(i);
            if (fragment instanceof FollowActorFeedFragment) {
                FollowActorFeedFragment feedFragment = (FollowActorFeedFragment) fragment;
                feedFragment.setmOnEventComplete(null);
                feedFragment.releasePlayer();
            }
        }
    }

    private int getLayoutId() {
        return R.layout.fragment_actor_new_class;
    }

    /**
     * Makes this fragment the completion listener of every feed fragment the adapter returns. It
     * runs after each adapter build and again on each page selection.
     */
    private void updateFragment() {
        // 设置FeedFragment的监听器
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            final Fragment fragment = pagerAdapter.getItem(i);
            if (fragment instanceof FollowActorFeedFragment) {
                FollowActorFeedFragment feedFragment = (FollowActorFeedFragment) fragment;
                feedFragment.setmOnEventComplete(this);
            }
        }
    }

    /**
     * Alternative to arguments. Values set before onCreate are replaced when arguments exist:
     * mDataKey always, and mResponse only if the arguments carry a response.
     */
    public void setResponse(FollowActorTabPageResponse response) {
        this.mResponse = response;
    }

    public void setDataKey(String dataKey) {
        mDataKey = dataKey;
    }

    public void setLastPlayingVid(String lastPlayingVid) {
        this.lastPlayingVid = lastPlayingVid;
    }

    /**
     * Called by a feed fragment through OnEventCompleteListener, and collapses the header with
     * animation.
     */
    @Override
    public void complete() {
        mAppBarLayout.setExpanded(false);
    }

    /**
     * Outside player screen style, both adapters are refreshed so their items lay out again for
     * the new configuration.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!PlayerLayoutHelper.isInPlayerScreenStyle(getContext())) {
            PlayerLayoutHelper.refreshAdapter(getContext(), tabSimpleAdapter);
            PlayerLayoutHelper.refreshAdapter(getContext(), mScrollAdapter);
        }
    }

    /**
     * Key used for the shared follow cache, taken from the header's follow info. It falls back to
     * an empty string when that info is absent.
     */
    private String getFollowDataKey() {
        if (mActorHeaderModel != null) {
            if (((ONACPHeaderItem) mActorHeaderModel.mOriginData).followActorItem != null && ((ONACPHeaderItem) mActorHeaderModel.mOriginData).followActorItem.followInfo != null) {
                return ((ONACPHeaderItem) mActorHeaderModel.mOriginData).followActorItem.followInfo.dataKey;
            }
        }
        return "";
    }

    /**
     * Tags the follow button as the "top_follow" element with the current state and owner id. The
     * state entry is added only when a header exists.
     */
    private void reportTopFollow() {
        Map dtParamMap = new HashMap<String, String>();
        ReportCenter.getReportProvider().setElementId(addLikeLl, "top_follow");
        if (mActorHeaderModel != null) {
            dtParamMap.put("top_follow", String.valueOf(getFollowState()));
        }
        dtParamMap.put("owner_id", getFollowDataKey());
        ReportCenter.getReportProvider().setElementParams(addLikeLl, dtParamMap);
    }

}
