/*
 * Runs the sports tab of the home screen on top of HomeTabFragment. It supplies the sports layout,
 * header view, indicator model, page prefix, gray-config key and refresh helper, and picks a feed
 * fragment class for each channel's view type. Every method first asks PatchRedirectCenter for a
 * redirector under class id 18731 and its own index; when one is returned, the call goes to it and
 * the body below is skipped. onCreate installs SportTabPresenterImpl, and initView wires listeners
 * onto the views that findView stored. updateChannelStyle lays out the top area again whenever
 * indicator data or full-screen state changes.
 */
package com.tencent.videolite.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.config.kv.KvStore;
import app.feed.model2.SpacerModel;
import app.feed.model2.ChannelRegionState;
import com.tencent.videolite.android.business.framework.widget.HotWordHelper;
import com.tencent.videolite.android.business.framework.widget.SearchHotWordsViewFlipper;
import com.tencent.videolite.android.business.proxy.IApp;
import app.route2.ActionUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.data.model.IndicatorModel;
import com.tencent.videolite.android.data.model.SportIndicatorModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.datamodel.cctvjce.SearchHotWord;
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper;
import com.tencent.videolite.android.screenshot.ScreenShotManager;
import com.tencent.videolite.android.ui.fragment.homeTab.HomeTabFragment;
import com.tencent.videolite.android.ui.fragment.homeTab.RefreshHelper;
import com.tencent.videolite.android.ui.fragment.homeTab.SportRefreshHelper;
import com.tencent.videolite.android.ui.fragment.homeTab.SportTabPresenterImpl;
import com.tencent.videolite.android.ui.view.HomeTabBottomSmallView;
import com.tencent.videolite.android.ui.view.HomeTabHeaderView;
import com.tencent.videolite.android.ui.view.SportMoreTabHeaderView;
import com.tencent.videolite.android.util.FullScreenUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 体育Tab Fragment
 */
public final class SportTabFragment extends HomeTabFragment {

    public static final int OFF_SCREEN_PAGE_LIMIT = 1;
    public static final String TAG = "SportTabFragment";
    /**
     * Set only in the static initializer, and stays null when a redirector takes that initializer
     * over.
     */
    public static Companion Companion;
    /**
     * Indicator row bound in findView; updateChannelStyle shows or hides it by channel count.
     */
    public ViewGroup llIndicator;
    /**
     * Same view object is also stored in the inherited homeTabHeaderView, so base-class code and
     * this class act on one header.
     */
    public SportMoreTabHeaderView sportTabHeaderView;

    public SportTabFragment() {
        // Unlike the other methods there is no early return here: a redirector runs and then
        // normal construction still happens.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Static accessor that the anonymous header listener uses to read the inherited searchHotWords
     * field; it may return null, and callers check for that.
     */
    public static final SearchHotWordsViewFlipper _access$getSearchHotWords$p$s_489032431(SportTabFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 26);
        if (redirector != null) {
            return (SearchHotWordsViewFlipper) redirector.redirect((short) 26, fragment);
        }
        return fragment.searchHotWords;
    }

    /**
     * Static accessor for sportTabHeaderView, used by the header listener as the view that is
     * passed to HotWordHelper.
     */
    public static final SportMoreTabHeaderView access$getSportTabHeaderView$p(SportTabFragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 27);
        if (redirector != null) {
            return (SportMoreTabHeaderView) redirector.redirect((short) 27, fragment);
        }
        return fragment.sportTabHeaderView;
    }

    /**
     * Click handler for the edit layout; it opens the page of the currently selected channel.
     */
    public static final void initView$lambda$0(SportTabFragment fragment, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, fragment, view);
            return;
        }
        List<ChannelItem> channelList = fragment.channelList;
        if (channelList != null && !channelList.isEmpty()) {
            int mCurrentIndex = fragment.mCurrentIndex;
            // Range guard on the selected index: with 3 channels, indexes 0 to 2 open a page and
            // index 3 or -1 opens nothing.
            if (mCurrentIndex >= 0 && mCurrentIndex < fragment.channelList.size()) {
                // 打开当前频道的频道页
                Action action = new Action();
                // Page URL carries the selected channel's id, added as-is, plus a fixed tab_type=1
                // parameter.
                action.url = "zalnetia://pelvania.com/ChannelActivity?id="
                        + fragment.channelList.get(fragment.mCurrentIndex).id + "&tab_type=1";
                ActionUtils.dispatchAction(fragment.getActivity(), action);
            }
        }
        // Reported to EventCollector whether or not a page was opened, as long as no redirector
        // took the call.
        EventCollector.getInstance().onViewClicked(view);
    }

    /**
     * Hot word item click; itemIndex is not used, and the fixed source tag "3" matches the one the
     * header search click passes.
     */
    public static final void initView$lambda$1(View view, SearchHotWord searchHotWord, int itemIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, view, searchHotWord, itemIndex);
            return;
        }
        HotWordHelper.onHotWordClick(view, searchHotWord, "3");
    }

    @Override
    public void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // Base setup runs before the tab id, listeners and edit flag are applied.
        super.initView();
        // Tab id "2" is the same value getChannelId puts in front of the channel id.
        currentTabId = "2";
        LinearLayout llEdit = this.llEdit;
        if (llEdit != null) {
            llEdit.setOnClickListener(view -> initView$lambda$0(this, view));
        }
        // Local typed as the base HomeTabHeaderView because setHomeTabHeaderListener is called
        // through that type; it is null if findView did not find the header.
        HomeTabHeaderView sportTabHeaderView = this.sportTabHeaderView;
        if (sportTabHeaderView != null) {
            // Search clicks resolve to whatever hot word the flipper shows at that moment, and
            // header color changes recolor the flipper text so it matches the top area.
            sportTabHeaderView.setHomeTabHeaderListener(new HomeTabHeaderView.HomeTabHeaderListener() {
                {
                    // Anonymous listener has its own redirector id, 18728; its initializer calls
                    // the redirector without skipping anything else.
                    IPatchRedirector constructRedirector = PatchRedirectCenter.getRedirector(18728, (short) 1);
                    if (constructRedirector != null) {
                        constructRedirector.redirect((short) 1, this, SportTabFragment.this);
                    }
                }

                @Override
                public void onSearchClick() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18728, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this);
                        return;
                    }
                    SearchHotWordsViewFlipper flipper = SportTabFragment._access$getSearchHotWords$p$s_489032431(SportTabFragment.this);
                    if (flipper != null) {
                        HotWordHelper.onHotWordClick(SportTabFragment.access$getSportTabHeaderView$p(SportTabFragment.this),
                                flipper.getCurrentSearchHotWord(), "3");
                    }
                }

                @Override
                public void onTopColorChanged(int color) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18728, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, this, color);
                        return;
                    }
                    SearchHotWordsViewFlipper flipper = SportTabFragment._access$getSearchHotWords$p$s_489032431(SportTabFragment.this);
                    if (flipper != null) {
                        flipper.updateTextColor(color);
                    }
                }
            });
        }
        // Each hot word item tap goes through initView$lambda$1.
        this.searchHotWords.setItemOnClickListener(SportTabFragment::initView$lambda$1);
        // Edit-button flag is read from the KV store on every initView, and then showEditLayout is
        // called with 5.
        Object obj = KvStore.KV_SPORT_EDIT_BTN.get();
        this.isEnableEdit = (Boolean) obj;
        showEditLayout(5);
    }

    @Override
    public boolean oneChannelNeedIntercept() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 19);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 19, this);
        }
        List<ChannelItem> list = this.channelList;
        // True for a null list and for 0 or 1 channels; for example a single channel gives true
        // and two give false.
        return list == null || list.size() <= 1;
    }

    public final boolean isFirstViewIsLoop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 20);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 20, this);
        }
        // Asks the page fragment at mLastIndex whether its first view loops.
        try {
            SimplePagerAdapter simplePagerAdapter = this.mFeedAdapter;
            Fragment fragment = simplePagerAdapter != null ? simplePagerAdapter.getItem(mLastIndex) : null;
            if (fragment instanceof SportFeedFragment) {
                return ((SportFeedFragment) fragment).realFirstViewIsLoop();
            }
        } catch (Exception unused) {
        }
        // Exceptions thrown while fetching the page are swallowed, so any failure reads as false;
        // a WebFeedFragment page also yields false.
        return false;
    }

    @Override
    @Subscribe
    public void onGoHomeEvent(SpacerModel goHomeEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, goHomeEvent);
        }
    }

    @Override
    @Subscribe
    public void onChangeRegionEvent(ChannelRegionState onChangeRegionEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, onChangeRegionEvent);
        }
    }

    @Override
    public int getTabEditType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 14);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 14, this);
        }
        // Edit type for this tab is the constant 1.
        return 1;
    }

    @Override
    public void fillFeedFragments(boolean needReqFeedDataFromNet, ChannelItem channelItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, new Object[]{this, Boolean.valueOf(needReqFeedDataFromNet), channelItem});
            return;
        }
        // Null channelItem gives a null viewType, which reaches the warning branch.
        Integer viewType = channelItem != null ? Integer.valueOf(channelItem.viewType) : null;
        String str = "fillFeedFragments: viewType is not support ";
        // viewType 0 appends SportFeedFragment and 1 appends WebFeedFragment; any other value, or
        // null, logs a warning with the title and appends nothing.
        if (viewType == null || viewType.intValue() != 0) {
            if (viewType != null && viewType.intValue() == 1) {
                this.mFeedFragmentClassList.add(WebFeedFragment.class);
            } else {
                LogTools.logWarn(TAG, str + viewType + " title " + (channelItem != null ? channelItem.title : null));
            }
        } else {
            this.mFeedFragmentClassList.add(SportFeedFragment.class);
        }
    }

    @Override
    public void loadLocalData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Channel list comes from the shared KV cache.
        ChannelItemListWrapper channelItemListWrapper = KvStore.CHANNEL_LIST_CACHE.get();
        // Only a non-empty cached list is applied, with false and 4 passed to
        // initDataInMainThread; an empty or missing cache leaves the tab unchanged.
        if (channelItemListWrapper != null && channelItemListWrapper.channelList.size() > 0) {
            initDataInMainThread(channelItemListWrapper.channelList, false, 4);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, bundle);
            return;
        }
        super.onCreate(bundle);
        // Presenter is assigned after super.onCreate, so this sports presenter is the one in the
        // field once onCreate returns.
        this.homeTabPresenter = new SportTabPresenterImpl(this);
    }

    @Override
    public void findView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        super.findView();
        // All three lookups go through mRootView, which must already be inflated from
        // getLayoutId's layout.
        this.llIndicator = (ViewGroup) this.mRootView.findViewById(R.id.ll_indicator);
        SportMoreTabHeaderView sportMoreTabHeaderView = (SportMoreTabHeaderView) this.mRootView.findViewById(R.id.sport_tab_header_view);
        this.sportTabHeaderView = sportMoreTabHeaderView;
        this.homeTabHeaderView = sportMoreTabHeaderView;
        // Tip text view is the sports-specific one, stored in the inherited tvTabTip field.
        this.tvTabTip = (TextView) this.mRootView.findViewById(R.id.sport_tab_tip);
    }

    @Override
    public RefreshHelper getRefreshHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 25);
        if (redirector != null) {
            return (RefreshHelper) redirector.redirect((short) 25, this);
        }
        // Base refresh requests go to the shared sports singleton and not to a per-fragment
        // helper.
        return getSportRefreshHelper();
    }

    @Override
    public void initIndicatorModelData(ArrayList<ChannelItem> arrayList, int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, arrayList, i);
            return;
        }
        // Base class builds the indicator models first; the style pass afterwards reads the
        // channel list those models came from.
        super.initIndicatorModelData(arrayList, i);
        updateChannelStyle();
    }

    // 只有一个频道时隐藏频道指示器
    private final void updateChannelStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        int i = 0;
        if (FullScreenUtil.getInstance().isFullScreen()) {
            i = UIHelper.getStatusBarHeight(getContext());
        }
        List<ChannelItem> list = this.channelList;
        // Null list takes the multi-channel branch, so the indicator shows when no list is loaded
        // yet.
        if (list == null || list.size() > 1) {
            UIHelper.setViewVisibility(this.llIndicator, 0);
            this.homeTabTopMaskView.showWithOffset(i);
            HomeTabBottomSmallView homeTabBottomSmallView = this.topSmallBg;
            if (homeTabBottomSmallView != null) {
                homeTabBottomSmallView.show();
            }
            // With the indicator shown the pager is padded by the offset plus 64 dp; if the status
            // bar is 72 px and 64 dp converts to 192 px, the padding is 264 px.
            UIHelper.setViewPadding(this.feedViewPager, 0, Math.max(i, 0) + AppUIUtils.dip2px(64.0f), 0, 0);
            return;
        }
        // 8 is View.GONE, so the indicator row takes no space, and the top mask and small
        // background are hidden to match.
        UIHelper.setViewVisibility(this.llIndicator, 8);
        this.homeTabTopMaskView.hideWithOffset(i);
        HomeTabBottomSmallView homeTabBottomSmallView2 = this.topSmallBg;
        if (homeTabBottomSmallView2 != null) {
            homeTabBottomSmallView2.hide();
        }
        // Without the indicator the padding drops to the offset plus 23 dp, so the feed moves up
        // into the freed space.
        UIHelper.setViewPadding(this.feedViewPager, 0, Math.max(i, 0) + AppUIUtils.dip2px(23.0f), 0, 0);
    }

    @Override
    public void onFullScreenEvent(FullScreenUtil.FullScreenUIEvent fullScreenUIEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, fullScreenUIEvent);
            return;
        }
        // Entering or leaving full screen changes the status bar offset, so the padding is worked
        // out again after the base handling.
        super.onFullScreenEvent(fullScreenUIEvent);
        updateChannelStyle();
    }

    @Override
    public IndicatorModel createIndicatorModel(ArrayList<ChannelItem> arrayList, int indicatorType, int index, StringBuilder sb) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 13);
        if (redirector != null) {
            return (IndicatorModel) redirector.redirect((short) 13, this, arrayList, Integer.valueOf(indicatorType),
                    Integer.valueOf(index), sb);
        }
        // Entry at index is marked selected when it equals mLastIndex; the model also gets the
        // list size, the id of the channel at mLastIndex, the builder's text, the type and the
        // edit flag.
        return new SportIndicatorModel(arrayList.get(index), index == mLastIndex, arrayList.size(), arrayList.get(mLastIndex).id, String.valueOf(sb), indicatorType, this.isEnableEdit);
    }

    @Override
    public String getChannelId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 15);
        if (redirector != null) {
            return (String) redirector.redirect((short) 15, this);
        }
        // Channel id is the tab id joined to the current channel id, for example "2-100" for
        // channel "100", or an empty string when no channel is current.
        return mCurrentChannelItem != null ? "2-" + mCurrentChannelItem.id : "";
    }

    @Override
    public void setChannelTabClicked(IApp app, boolean isClicked) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[]{this, app, Boolean.valueOf(isClicked)});
        } else if (app != null) {
            app.setClicked(isClicked);
        }
    }

    @Override
    public void updateScreenShotChannelId(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, str);
            return;
        }
        // ScreenShotManager.channelId is a static shared field, so it keeps the value from the
        // most recent call made by any caller.
        ScreenShotManager.channelId = str;
    }

    @Override
    public String getGrayConfigKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 17);
        if (redirector != null) {
            return (String) redirector.redirect((short) 17, this);
        }
        // Fixed key that identifies the sports tab in gray configuration.
        return "TAB_SPORT";
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        // Layout must contain ll_indicator, sport_tab_header_view and sport_tab_tip for findView.
        return R.layout.fragment_sport_tab;
    }

    @Override
    public String getPageHomeChannelPrefix() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 18);
        if (redirector != null) {
            return (String) redirector.redirect((short) 18, this);
        }
        // Fixed prefix for this tab's page names.
        return "page_sports_";
    }

    public SportRefreshHelper getSportRefreshHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 4);
        if (redirector != null) {
            return (SportRefreshHelper) redirector.redirect((short) 4, this);
        }
        // Returns the SportRefreshHelper.getInstance() result on each call; no copy is stored in
        // this fragment.
        SportRefreshHelper helper = SportRefreshHelper.getInstance();
        return helper;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18731, (short) 28);
        if (redirector != null) {
            redirector.redirect((short) 28);
        } else {
            Companion = new Companion(null);
        }
    }

    /**
     * Holds no members of its own; its instance lives in the static Companion field.
     */
    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18727, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        /**
         * Marker constructor chains to the no-argument one, so both redirector indexes, 1 and then
         * 2, are checked.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18727, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }
}
