package com.tencent.videolite.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.utils.GrayStateEnum;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.data.model.HomeTabModel;
import com.tencent.videolite.android.datamodel.cctvjce.AppBottomTabBubbleResponse;
import com.tencent.videolite.android.datamodel.model.GpaiDraftModel;
import com.tencent.videolite.android.datamodel.model.HomeActivityConstants;
import com.tencent.videolite.android.dlna.oneclickcast.OneClickCastVideoShortCutView;
import com.tencent.videolite.android.ui.fragment.BaseTabFragment;
import com.tencent.videolite.android.ui.fragment.CircleTabFragment;
import com.tencent.videolite.android.ui.fragment.LiveMoreTabFragment;
import com.tencent.videolite.android.ui.fragment.PersonalCenterFragment;
import com.tencent.videolite.android.ui.fragment.TVTabFragment;
import com.tencent.videolite.android.ui.fragment.homeTab.HomeTabFragment;
import com.tencent.videolite.android.ui.fragment.persenter.MsgCenterLooperServer;
import com.tencent.videolite.android.ui.home.HomeActivityContract;
import com.tencent.videolite.android.ui.view.CastVideoShortCutView;
import com.tencent.videolite.android.ui.view.FloatingBallsLayout;
import com.tencent.videolite.android.ui.view.LotteryTipView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.impl.BannerAdHelper;
import app.core.modules.lottery.callback.ConfigCallback;
import app.config.flags.KvConfig;
import app.videodetail.holder.BareHolder;
import app.ai.digest.markdown.GrayManager;
import app.ai.digest.markdown.JoinedCircleCardRedDotHelper;
import app.ai.digest.markdown.RedDotManager;
import app.ai.digest.markdown.ViewThemeSwitcher;
import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import app.home.cache.ClipboardUtils;
import app.common.GsonUtil;
import app.ui.util.TimeUtils;
import n.z.h0.a.lottery.view.LotteryView;
import app.welsaren.WelsaRenOperatePresenter;
import lib.event.bus.EventDispatcher;

/**
 * Home screen host that swaps tab fragments in home_main_layout with hide/show instead of replace,
 * so every tab keeps its state after being added once. The fragments live in mFragmentArray,
 * indexed by the HomeActivityConstants tab indexes.
 */
public class HomeActivity extends CommonActivity implements LotteryView, MsgCenterLooperServer.LoadFinishListener, HomeActivityContract.HomeActivityView {
    public static int TAB_FRAGMENT_COUNT;
    public AppBottomTabBubbleResponse appBottomTabBubbleResponse;
    public CastVideoShortCutView castVideoShortCutView;
    public HomeTabModel circleTabConfigModel;
    public HomeTabModel homeTabConfigModel;
    public RecyclerView homeTabRecyclerView;
    public HomeTabModel liveTabConfigModel;
    public FloatingBallsLayout mFloatingBallsLayout;
    public BaseTabFragment[] mFragmentArray;
    public FragmentManager mFragmentManager;
    public SimpleAdapter mHomeTabAdapter;
    public WeakReference<BaseTabFragment> mLastFragmentRef;
    public int mLastTabIndex;
    public LotteryTipView mLotteryTipView;
    public String mNextActionUrl;
    public HomeTabModel mPersonalModel;
    public WelsaRenOperatePresenter mWelsaRenViewHelper;
    public OneClickCastVideoShortCutView oneClickCastVideoShortCutView;
    public HomeTabModel tvTabConfigModel;
    public int mSchemeSwitchTabIndex;
    public int circlePageNum;
    public boolean isFirstReadClipboard;
    public boolean isShowBubble;
    public boolean isClick;
    public View circleView;

    private void doNextAction() {
        // If a redirector is registered for this method, the call goes to it and the body below is
        // skipped. Every method and callback in this class starts with the same check.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 42);
        if (redirector != null) {
            redirector.redirect((short) 42, (Object) this);
            return;
        }
        LogTools.logDebug2("wxy", "\u8df3\u5165\u9996\u9875\u5f97\u5230\uff0c\u5f00\u59cb\u5904\u7406\u8df3\u8f6cmNextActionUrl=" + this.mNextActionUrl);
        // A null or empty mNextActionUrl does nothing.
        if (!TextUtils.isEmpty(this.mNextActionUrl)) {
            ActionUtils.openUrl(this, this.mNextActionUrl);
        }
    }

    /**
     * Precondition: mFragmentArray is initialised and tabIndex lies in 0..TAB_FRAGMENT_COUNT-1.
     * Only IllegalStateException is caught, so a bad index or a missing array escapes to the
     * caller. Returns false if the activity is finishing, the slot is empty or the transaction
     * throws.
     */
    private boolean doShowCommonFragment(int tabIndex) {
        boolean shown;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 103);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 103, (Object) this, tabIndex)).booleanValue();
        }
        try {
            if (isFinishing()) {
                return false;
            }
            BaseTabFragment baseTabFragment = this.mFragmentArray[tabIndex];
            if (baseTabFragment == null) {
                return false;
            }
            if (this.mFragmentManager == null) {
                this.mFragmentManager = getSupportFragmentManager();
            }
            FragmentTransaction beginTransaction = this.mFragmentManager.beginTransaction();
            BaseTabFragment lastFragment;
            WeakReference<BaseTabFragment> weakReference = this.mLastFragmentRef;
            if (weakReference != null) {
                lastFragment = weakReference.get();
                if (lastFragment != null) {
                    // Hiding a fragment does not pause it, so the outgoing tab is told it is
                    // invisible and paused by hand before it is hidden.
                    lastFragment.setTriggeredByViewPagerSelect(true);
                    lastFragment.setUserVisibleHint(false);
                    lastFragment.onPause();
                    beginTransaction.hide(lastFragment);
                }
            } else {
                lastFragment = null;
            }
            // The tag is the class name plus the index, e.g. "HomeTabFragment0". It is how an
            // already added tab is found again, so two slots holding the same class still get
            // distinct tags.
            String simpleName = baseTabFragment.getClass().getSimpleName();
            StringBuilder sb = new StringBuilder();
            sb.append(simpleName);
            sb.append(tabIndex);
            String tag = sb.toString();
            Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
            if (extras == null) {
                extras = new Bundle();
            }
            // First visit adds the fragment with the intent extras as arguments and the
            // first-replace flag set. Later visits only show it and call the visibility and resume
            // hooks by hand, as show() does not.
            if (this.mFragmentManager.findFragmentByTag(tag) == null) {
                extras.putBoolean("key_is_fragment_first_replace", true);
                extras.putBoolean("key_is_tab_select", true);
                baseTabFragment.setArguments(extras);
                beginTransaction.add(R.id.home_main_layout, baseTabFragment, tag);
                shown = true;
            } else {
                shown = true;
                extras.putBoolean("key_is_fragment_first_replace", false);
                extras.putBoolean("key_is_tab_select", true);
                baseTabFragment.isSwitch(this.mLastTabIndex != tabIndex);
                baseTabFragment.setUserVisibleHint(true);
                // Going from the personal tab to itself skips onResume, so re-selecting that tab
                // does not re-run its resume work.
                if (!(baseTabFragment instanceof PersonalCenterFragment) || !(lastFragment instanceof PersonalCenterFragment)) {
                    baseTabFragment.onResume();
                }
                beginTransaction.show(baseTabFragment);
            }
            beginTransaction.commitAllowingStateLoss();
            // Runs the transaction at once so the fragment is attached before setPage,
            // onActiveRefresh and the hot-word refresh below.
            this.mFragmentManager.executePendingTransactions();
            // Entering the circle tab while its bubble is shown: report the tip, hide it and open the pending page
            if (baseTabFragment instanceof CircleTabFragment && this.isShowBubble) {
                if (!this.isClick) {
                    View view = this.circleView;
                    if (view != null && this.appBottomTabBubbleResponse != null) {
                        report(view, this.appBottomTabBubbleResponse.circleId, this.circlePageNum, "tips_icon", true);
                    }
                }
                // A visibility of 8 (View.GONE) hides the bubble. circlePageNum is then reset to 0
                // so the page chosen by the bubble is applied only once.
                showCircleRefresh(null, false, 8);
                ((CircleTabFragment) baseTabFragment).setPage(this.circlePageNum);
                this.circlePageNum = 0;
            }
            handleGray(baseTabFragment);
            // Re-selecting the current tab asks it to refresh itself. Switching tabs closes the
            // banner and carries the outgoing tab's search hot word over, or null if there was
            // none.
            if (this.mLastTabIndex == tabIndex) {
                baseTabFragment.onActiveRefresh();
            } else {
                EventDispatcher.getInstance().post(new BareHolder());
                BannerAdHelper.getInstance().hideBanner();
                if (lastFragment != null) {
                    baseTabFragment.refreshHotWords(lastFragment.getCurrentSearchHotWord());
                } else {
                    baseTabFragment.refreshHotWords(null);
                }
            }
            this.mLastTabIndex = tabIndex;
            // Held weakly so the activity never keeps a dropped fragment alive through this field.
            this.mLastFragmentRef = new WeakReference<>(baseTabFragment);
            if (baseTabFragment instanceof TVTabFragment) {
                ((TVTabFragment) baseTabFragment).selectFromTab();
            }
        } catch (IllegalStateException e) {
            LogTools.logVerbose2("HomeActivity", "showCommonFragment " + e.toString());
            shown = false;
        }
        // Runs even after a caught exception. In that case mLastTabIndex may still point at the
        // previous tab, and the shortcut and sync-listen views follow it.
        CastVideoShortCutView castVideoShortCutView = this.castVideoShortCutView;
        if (castVideoShortCutView != null) {
            castVideoShortCutView.updateCurrentTab(this.mLastTabIndex);
        }
        WelsaRenOperatePresenter welsaRenOperatePresenter = this.mWelsaRenViewHelper;
        if (welsaRenOperatePresenter != null) {
            welsaRenOperatePresenter.setCurrentTab(this.mLastTabIndex);
        }
        return shown;
    }

    /**
     * Returns the fragment added most recently to the manager, or null if none is attached. This
     * is not necessarily the tab being shown.
     */
    final Fragment findCanSee() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 90);
        if (redirector != null) {
            return (Fragment) redirector.redirect((short) 90, (Object) this);
        }
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.size() <= 0) {
            return null;
        }
        return fragments.get(fragments.size() - 1);
    }

    private TVTabFragment geTvTabFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 11);
        if (redirector != null) {
            return (TVTabFragment) redirector.redirect((short) 11, (Object) this);
        }
        if (this.mFragmentArray == null) {
            return null;
        }
        BaseTabFragment baseTabFragment = this.mFragmentArray[HomeActivityConstants.TAB_TV_INDEX];
        if (baseTabFragment instanceof TVTabFragment) {
            return (TVTabFragment) baseTabFragment;
        }
        return null;
    }

    /**
     * Default bubbles are dropped while KvConfig.circleIsShowDefault is true. Otherwise they are
     * shown at once and reset the page to 0. Non-default bubbles are checked asynchronously and,
     * if shown, set the page to 1.
     */
    final void getCircleRefresh(final AppBottomTabBubbleResponse appBottomTabBubbleResponse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 58);
        if (redirector != null) {
            redirector.redirect((short) 58, this, appBottomTabBubbleResponse);
        } else if (appBottomTabBubbleResponse != null) {
            if (!appBottomTabBubbleResponse.isDefault || !((Boolean) KvConfig.circleIsShowDefault.get()).booleanValue()) {
                if (appBottomTabBubbleResponse.isDefault) {
                    this.circlePageNum = 0;
                    showCircleRefresh(appBottomTabBubbleResponse, true, 0);
                    return;
                }
                JoinedCircleCardRedDotHelper.getInstance().shouldShowRedDot(appBottomTabBubbleResponse.circleId, appBottomTabBubbleResponse.circleLastUpdateTime, new JoinedCircleCardRedDotHelper.ValueCallback2() {
                    {
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(15361, (short) 1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short) 1, this, HomeActivity.this, appBottomTabBubbleResponse);
                        }
                    }

                    @Override
                    public void onValGet(boolean shouldShow) {
                        IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(15361, (short) 2);
                        if (innerRedirector != null) {
                            innerRedirector.redirect((short) 2, (Object) this, shouldShow);
                        } else if ((shouldShow || appBottomTabBubbleResponse.isHasLive) && TimeUtils.isOlderThanHoursSafe((Long) KvConfig.circleRefreshTime.get(), appBottomTabBubbleResponse.timeSpanHour)) {
                            HomeActivity.this.circlePageNum = 1;
                            HomeActivity.this.showCircleRefresh(appBottomTabBubbleResponse, false, 0);
                        }
                    }
                });
            }
        }
    }

    private HomeTabFragment getHomeTabFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 10);
        if (redirector != null) {
            return (HomeTabFragment) redirector.redirect((short) 10, (Object) this);
        }
        if (this.mFragmentArray == null) {
            return null;
        }
        BaseTabFragment baseTabFragment = this.mFragmentArray[HomeActivityConstants.TAB_HOME_INDEX];
        if (baseTabFragment instanceof HomeTabFragment) {
            return (HomeTabFragment) baseTabFragment;
        }
        return null;
    }

    /**
     * Maps a RedDotManager tab type to its config model. Any type not listed here returns null, so
     * callers must handle null.
     */
    private HomeTabModel getHomeTabModel(int tabType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 116);
        if (redirector != null) {
            return (HomeTabModel) redirector.redirect((short) 116, (Object) this, tabType);
        }
        if (tabType == RedDotManager.TAB_MY) {
            return this.mPersonalModel;
        }
        if (tabType == RedDotManager.TAB_SECOND) {
            return this.homeTabConfigModel;
        }
        if (tabType == RedDotManager.TAB_THIRD) {
            return this.tvTabConfigModel;
        }
        if (tabType == RedDotManager.TAB_FOURTH) {
            return this.liveTabConfigModel;
        }
        return null;
    }

    private LiveMoreTabFragment getLiveMoreTabFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 12);
        if (redirector != null) {
            return (LiveMoreTabFragment) redirector.redirect((short) 12, (Object) this);
        }
        if (this.mFragmentArray == null) {
            return null;
        }
        BaseTabFragment baseTabFragment = this.mFragmentArray[HomeActivityConstants.TAB_LIVE_INDEX];
        if (baseTabFragment instanceof LiveMoreTabFragment) {
            return (LiveMoreTabFragment) baseTabFragment;
        }
        return null;
    }

    /**
     * Reads report params from the clipboard. For JSON it follows launch_rec_request, then
     * content, then extra_key, and drops the first and last character. For example, a value of
     * length 5 keeps its 3 inner characters. Values of length 2 or less are ignored. Non-JSON text
     * is parsed as is. An empty clipboard gives an empty map.
     */
    private Map<String, String> getMapFromClipboardOfWelfare() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 109);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 109, (Object) this);
        }
        Map<String, String> hashMap = new HashMap<>();
        String clipboardText = ClipboardUtils.getClipboardText(getBaseContext());
        if (GsonUtil.isJsonObject(clipboardText)) {
            String launchRequest = GsonUtil.getValueByKey(clipboardText, "launch_rec_request");
            if (GsonUtil.isJsonObject(launchRequest)) {
                String content = GsonUtil.getValueByKey(launchRequest, "content");
                if (GsonUtil.isJsonObject(content)) {
                    String extraKey = GsonUtil.getValueByKey(content, "extra_key");
                    if (!TextUtils.isEmpty(extraKey) && extraKey.length() > 2) {
                        hashMap = ImpressionHelper.parseReportParams(extraKey.substring(1, extraKey.length() - 1));
                    }
                }
            }
        } else if (!TextUtils.isEmpty(clipboardText)) {
            hashMap = ImpressionHelper.parseReportParams(clipboardText);
        }
        // Stays true unless parseReportParams returned null.
        this.isFirstReadClipboard = hashMap != null;
        return hashMap;
    }

    /**
     * Only the home, TV and live tabs have a gray state. Every other tab passes null to
     * isFrameworkGray.
     */
    private void handleGray(BaseTabFragment baseTabFragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 126);
        if (redirector != null) {
            redirector.redirect((short) 126, (Object) this, (Object) baseTabFragment);
            return;
        }
        GrayStateEnum grayStateEnum = null;
        if (baseTabFragment instanceof HomeTabFragment) {
            grayStateEnum = GrayManager.getInstance().getGrayState("TAB_HOME");
        } else if (baseTabFragment instanceof TVTabFragment) {
            grayStateEnum = GrayManager.getInstance().getGrayState("TAB_TV");
        } else if (baseTabFragment instanceof LiveMoreTabFragment) {
            grayStateEnum = GrayManager.getInstance().getGrayState("TAB_LIVE");
        }
        if (GrayStateEnum.isFrameworkGray(grayStateEnum)) {
            ViewThemeSwitcher.applyGrayTheme(this.homeTabRecyclerView);
        } else {
            ViewThemeSwitcher.applyIdentityTheme(this.homeTabRecyclerView);
        }
    }

    private void handleMainRedDot(int tabType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 113);
        if (redirector != null) {
            redirector.redirect((short) 113, this, tabType);
        } else if (tabType == RedDotManager.TAB_SECOND) {
            HomeTabModel homeTabModel = this.mPersonalModel;
            homeTabModel.noticeCount = 0L;
            this.mHomeTabAdapter.notifyChanged(this.mHomeTabAdapter.getDataBuilder());
        }
    }

    /**
     * TAB_INIT_INDEX marks that no tab index has been set from a scheme.
     */
    final boolean hasInitSchemeSwitchTabIndex() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 30);
        return redirector != null ? ((Boolean) redirector.redirect((short) 30, (Object) this)).booleanValue() : this.mSchemeSwitchTabIndex != HomeActivityConstants.TAB_INIT_INDEX;
    }

    private boolean hasPortraitFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 51);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 51, (Object) this)).booleanValue();
        }
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("PORTRAIT_DETAIL_FIRST_FRAGMENT");
        // True only when the tagged fragment is a PortraitDetailFragment whose lastPosition is 2.
        return (findFragmentByTag instanceof PortraitDetailFragment) && ((PortraitDetailFragment) findFragmentByTag).lastPosition == 2;
    }

    private void hideCircleRedDot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 121);
        if (redirector != null) {
            redirector.redirect((short) 121, (Object) this);
            return;
        }
        // Requires circleTabConfigModel to be set. The adapter is refreshed so the tab bar redraws
        // without the dot.
        this.circleTabConfigModel.noticeCount = 0L;
        this.circleTabConfigModel.isPoint = 2;
        this.mHomeTabAdapter.notifyChanged(this.mHomeTabAdapter.getDataBuilder());
    }

    /**
     * Precondition: oneClickCastVideoShortCutView is already created, because its visibility sets
     * the margin below.
     */
    private void initFloatingBallsLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 39);
        if (redirector != null) {
            redirector.redirect((short) 39, (Object) this);
            return;
        }
        this.mFloatingBallsLayout = new FloatingBallsLayout(this);
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        this.mFloatingBallsLayout.setBringToFrontListener(new FloatingBallsLayout.BringToFrontListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(15602, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, HomeActivity.this, viewGroup);
                }
            }

            @Override
            public void onBringToFront() {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(15602, (short) 2);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 2, (Object) this);
                    return;
                }
                int childCount = viewGroup.getChildCount();
                OneClickCastVideoShortCutView oneClickCastVideoShortCutView = HomeActivity.this.oneClickCastVideoShortCutView;
                ViewGroup group = viewGroup;
                int lastIndex = childCount - 1;
                // Keep the cast shortcut on top unless it or the floating balls already are
                if (oneClickCastVideoShortCutView != null && HomeActivity.this.oneClickCastVideoShortCutView.getVisibility() == 0 && HomeActivity.this.oneClickCastVideoShortCutView != group.getChildAt(lastIndex)) {
                    if (HomeActivity.this.mFloatingBallsLayout != viewGroup.getChildAt(lastIndex)) {
                        HomeActivity.this.oneClickCastVideoShortCutView.bringToFront();
                        LogTools.logInfo2("HomeActivity", "oneClickCastVideoShortCutView.bringToFront()");
                    }
                }
                // Same rule for the sync-listen view: it is raised only when something covers it
                // and the floating balls are not the top child.
                if (HomeActivity.this.mWelsaRenViewHelper != null && HomeActivity.this.mWelsaRenViewHelper.isOperateViewObscured() && HomeActivity.this.mFloatingBallsLayout != viewGroup.getChildAt(childCount - 1)) {
                    HomeActivity.this.mWelsaRenViewHelper.bringViewToFront();
                    LogTools.logInfo2("HomeActivity", "mWelsaRenViewHelper.bringToFront()");
                }
            }
        });
        // Wraps content and uses gravity bottom|end (8388693). The bottom margin grows from 100dp
        // to 148dp while the cast shortcut is visible, so the two do not overlap.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 8388693;
        if (this.oneClickCastVideoShortCutView.getVisibility() == 0) {
            layoutParams.bottomMargin = AppUIUtils.dip2px(148.0f);
        } else {
            layoutParams.bottomMargin = AppUIUtils.dip2px(100.0f);
        }
        // The layout must be added before its cast and lottery child views are read. The
        // sync-listen view is set up last, after those.
        viewGroup.addView(this.mFloatingBallsLayout, layoutParams);
        this.castVideoShortCutView = this.mFloatingBallsLayout.getCastVideoShortCutView();
        this.mLotteryTipView = this.mFloatingBallsLayout.getLotteryTipView();
        this.mLotteryTipView.setChannelId("510104");
        this.mLotteryTipView.fetchConfigs(new ConfigCallback() {
        });
        initWelsaRenOperateView();
    }

    /**
     * TAB_FRAGMENT_COUNT must be larger than every tab index constant, or the stores below throw.
     * Each call creates fresh fragments. Every tab except the personal one gets this activity as
     * its lottery listener.
     */
    private void initFragments() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 85);
        if (redirector != null) {
            redirector.redirect((short) 85, (Object) this);
            return;
        }
        this.mFragmentArray = new BaseTabFragment[TAB_FRAGMENT_COUNT];
        HomeTabFragment homeTabFragment = new HomeTabFragment();
        homeTabFragment.setLotteryTipViewListener(this);
        BaseTabFragment[] baseTabFragmentArr = this.mFragmentArray;
        int homeIndex = HomeActivityConstants.TAB_HOME_INDEX;
        baseTabFragmentArr[homeIndex] = homeTabFragment;
        TVTabFragment tVTabFragment = new TVTabFragment();
        tVTabFragment.setLotteryTipViewListener(this);
        this.mFragmentArray[HomeActivityConstants.TAB_TV_INDEX] = tVTabFragment;
        LiveMoreTabFragment liveMoreTabFragment = new LiveMoreTabFragment();
        liveMoreTabFragment.setLotteryTipViewListener(this);
        this.mFragmentArray[HomeActivityConstants.TAB_LIVE_INDEX] = liveMoreTabFragment;
        CircleTabFragment circleTabFragment = new CircleTabFragment();
        circleTabFragment.setLotteryTipViewListener(this);
        this.mFragmentArray[HomeActivityConstants.TAB_CIRCLE_INDEX] = circleTabFragment;
        this.mFragmentArray[HomeActivityConstants.TAB_PERSONAL_INDEX] = new PersonalCenterFragment();
    }

    /**
     * Only a logged-in user with a draft that has a video file path triggers draft handling.
     */
    private void initGpaiDraft() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 33);
        if (redirector != null) {
            redirector.redirect((short) 33, (Object) this);
            return;
        }
        final GpaiDraftModel draftModel = KvConfig.gpaiDraftCache.get();
        if (!LoginServer.getInstance().isLoggedIn() || draftModel == null || TextUtils.isEmpty(draftModel.getVideoFilePath())) {
            return;
        }
        // Handling is deferred through the handler. The draft is captured before the cache is
        // cleared below, so each cached draft is handled at most once, even though it runs later.
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(15673, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, HomeActivity.this, draftModel);
                }
            }

            @Override
            public void run() {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(15673, (short) 2);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 2, (Object) this);
                } else {
                    HomeActivity.handleGpaiDraft(HomeActivity.this, draftModel);
                }
            }
        });
        KvConfig.gpaiDraftCache.set(null);
    }
}
