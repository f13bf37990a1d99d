/*
 * Shows a floating panel with a horizontal row of first-level tabs above a ViewPager that holds
 * one PortraitVideoListContentFragment page for each NavItem in the dialog data. Callers feed it
 * through setCpCidData, setDialogData, setVid, setCid and setTopView, then call show(). show()
 * builds the title, then the tab row, then the pages, in that order, because building the tabs
 * sets lastIndex, which show() then uses to pick the starting page. Tab clicks and page swipes
 * both go through switchIndicator, which keeps lastIndex, the tab selection flags, the pager and
 * the tab scroll position in step. Hiding clears clickability on topView, tells the listener, and
 * finally detaches the pager adapter, while close and guide impressions and clicks are sent
 * through reportItemAction.
 */
package com.tencent.videolite.android.component.player.portraitplayer.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.model.view.BaseFloatView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.PortraitVideoCompletedTitlePopView;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitVideoListContentFragment;
import com.tencent.videolite.android.business.videodetail.portrait.model.FullFirstNavModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CPCidData;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.NavItem;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitDialogData;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.model.NavPortraitFragmentBundleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import app.videodetail.holder.StatusHolder;
import app.dialog.SafeClickListener;
import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import app.listener.BooleanCallback;
import app.feed.model.SectionedItemList;
import app.image.request.ImageRequestBuilder2;
import n.z.h0.a.v2.report.ReportCenter;
import app.gesture.TextViewHelper;

/**
 * Implements OnPageChangeListener so that swipes in vpContent reach switchIndicator, and
 * setContentView registers it as that listener.
 */
public final class FullNavPortraitVideoListDialog extends BaseFloatView implements ViewPager.OnPageChangeListener {
    /**
     * Has the same value that setTitle compares itemListType against to choose the short-play
     * title layout.
     */
    public static final int SHORT_PLAY_TYPE = 2;
    public static final String TAG = "FullNavPortraitVideoListDialog";
    public static final Companion Companion = new Companion();
    /**
     * Holds one argument Bundle per NavItem, at the same index as its entry in
     * contentFragmentClassList and its tab in firstNavModelList.
     */
    public ArrayList<Bundle> bundles;
    public String cid;
    public ImageView closeView;
    public SimplePagerAdapter contentAdapter;
    public CPCidData cpCidData;
    public PortraitDialogData dialogData;
    public SimpleAdapter firstAdapter;
    /**
     * createFirstNav replaces this list on every show(), so its indexes line up with
     * dialogData.itemList and with the pager pages.
     */
    public ArrayList<FullFirstNavModel> firstNavModelList;
    public View guideLayout;
    public String guideReportParams;
    /**
     * setGuideView fills this field. When it is null, clicks on guideLayout do nothing.
     */
    public Action guideViewAction;
    public LiteImageView ivAvatar;
    /**
     * Index of the selected tab, starting at 0. createFirstNav sets it only when a dataKey matches
     * belongFirstNav, so with no match it keeps its previous value, and switchIndicator updates it
     * after each switch.
     */
    public int lastIndex;
    public LinearLayoutManager layoutManager;
    public RecyclerView rcvFirstNav;
    public ImageView shortCloseView;
    public TextView shortSecondTitleView;
    public View shortTitleRootView;
    public TextView shortTitleView;
    public View titleRootView;
    public PortraitVideoCompletedTitlePopView titleTipLayout;
    public TextView titleView;
    public View topView;
    public TextView tvSecondTitle;
    public TextView tvSecondTitleSplit;
    public TextView tvTitle;
    public String vid;
    public SSViewPager vpContent;
    /**
     * setContentView clears and refills this list, and its size is the bound that
     * findContentFragment checks indexes against.
     */
    public ArrayList<Class<? extends Fragment>> contentFragmentClassList;
    /**
     * Passed to every page in its Bundle under "portraitDetailFragmentHashCode".
     */
    public int hashCode;
    public FragmentActivity context;
    /**
     * Gets true from show() and false from hideAnimation.
     */
    public BooleanCallback listener;
    public View rootView;

    public FullNavPortraitVideoListDialog(FragmentActivity activity, ViewGroup rootViewGroup, boolean isShowAnimation,
            int hashCode, BooleanCallback portraitDialogViewListener) {
        super(activity, rootViewGroup);
        this.contentFragmentClassList = new ArrayList<>();
        this.hashCode = hashCode;
        this.context = activity;
        this.listener = portraitDialogViewListener;
        // Inflated with no parent, then installed through the superclass setContentView(View),
        // which is a different overload from the private no-argument setContentView below.
        View view = View.inflate(activity, R.layout.dialog_full_nav_portrait_list, null);
        this.rootView = view;
        view.setBackgroundResource(R.drawable.bg_corner12_1d1b28_circle);
        setContentView(this.rootView);
        // Only the show animation depends on this flag; hideAnimation chooses the hide animation
        // on every hide.
        if (isShowAnimation) {
            setShowAnimation(AnimationUtils.loadAnimation(this.context, R.anim.fade_in_from_bottom));
        }
        // Must run after rootView is inflated, because every lookup below goes through it.
        findView();
    }

    public final void findView() {
        this.rcvFirstNav = (RecyclerView) this.rootView.findViewById(R.id.rcv_first_nav);
        this.vpContent = (SSViewPager) this.rootView.findViewById(R.id.vp_content);
        this.titleRootView = this.rootView.findViewById(R.id.title_container);
        this.titleView = (TextView) this.rootView.findViewById(R.id.title_tv);
        this.closeView = (ImageView) this.rootView.findViewById(R.id.title_close_iv);
        this.shortTitleRootView = this.rootView.findViewById(R.id.short_title_container);
        this.shortTitleView = (TextView) this.rootView.findViewById(R.id.short_title_tv);
        this.shortCloseView = (ImageView) this.rootView.findViewById(R.id.short_title_close_iv);
        this.shortSecondTitleView = (TextView) this.rootView.findViewById(R.id.short_second_title_tv);
        // Orientation 0 is horizontal, not reversed, which gives the single row of tabs.
        this.layoutManager = new LinearLayoutManager(this.context, 0, false);
        this.rcvFirstNav.setLayoutManager(this.layoutManager);
        // Both close buttons behave the same way: they report a close click, run the animated
        // hide, and pass the click on to the event collector.
        this.closeView.setOnClickListener(view -> {
            reportCloseView(false);
            hide();
            EventCollector.getInstance().onViewClicked(view);
        });
        this.shortCloseView.setOnClickListener(view -> {
            reportCloseView(false);
            hide();
            EventCollector.getInstance().onViewClicked(view);
        });
        this.ivAvatar = (LiteImageView) this.rootView.findViewById(R.id.iv_avatar);
        this.tvTitle = (TextView) this.rootView.findViewById(R.id.tv_title);
        this.tvSecondTitleSplit = (TextView) this.rootView.findViewById(R.id.tv_second_title_split);
        this.tvSecondTitle = (TextView) this.rootView.findViewById(R.id.tv_second_title);
        this.guideLayout = this.rootView.findViewById(R.id.guide_layout);
        this.guideLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The action is read at click time, so the click follows the latest setDialogData
                // call.
                Action action = FullNavPortraitVideoListDialog.this.guideViewAction;
                if (action == null) {
                    return;
                }
                FullNavPortraitVideoListDialog.this.reportGuideView(false);
                // open the guide target in a new page
                action.url = ActionUtils.createUrlBuilder(action.url).appendParam("new_page", "true").build();
                ActionUtils.dispatchAction(FullNavPortraitVideoListDialog.this.getContext(), action);
            }
        });
        this.titleTipLayout = (PortraitVideoCompletedTitlePopView) this.rootView.findViewById(R.id.complete_video_title_tip_layout);
    }

    /**
     * Builds the tab row. createFirstNav also sets firstNavModelList and lastIndex as side
     * effects, and show() depends on both.
     */
    private final void setFirstNav() {
        RecyclerView recyclerView = this.rcvFirstNav;
        SimpleAdapter simpleAdapter = new SimpleAdapter(recyclerView, new SectionedItemList().setItems(createFirstNav()));
        this.firstAdapter = simpleAdapter;
        this.rcvFirstNav.setAdapter(this.firstAdapter);
        SimpleAdapter itemAdapter = this.firstAdapter;
        if (itemAdapter != null) {
            itemAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                @Override
                public void onClick(RecyclerView.ViewHolder holder, int position, int type) {
                    FullNavPortraitVideoListDialog.this.switchIndicator(position);
                }
            });
        }
        SimpleAdapter eventAdapter = this.firstAdapter;
        if (eventAdapter != null) {
            eventAdapter.setOnEventListener(new SimpleAdapter.OnEventListener() {
                @Override
                public void onEvent(RecyclerView.ViewHolder holder, int position, int type, Object data) {
                    // Only StatusHolder events reach the completed-video title tip; every other
                    // event payload is ignored.
                    if (data instanceof StatusHolder) {
                        FullNavPortraitVideoListDialog.this.processVideoTitleVisibleEvent((StatusHolder) data);
                    }
                }
            });
        }
        ArrayList<FullFirstNavModel> navModels = this.firstNavModelList;
        boolean hideNav = false;
        // With zero or one tab there is nothing to switch between, so the row is set to GONE (8);
        // with two or more it is VISIBLE (0).
        if (navModels == null || navModels.size() <= 1) {
            hideNav = true;
        }
        if (hideNav) {
            UIHelper.setViewVisibility(this.rcvFirstNav, 8);
        } else {
            UIHelper.setViewVisibility(this.rcvFirstNav, 0);
        }
        // Posted so the scroll runs after the new adapter has been laid out and centres the tab at
        // lastIndex.
        HandlerUtils.post(() -> RecyclerHelper.scrollToCenter(this.rcvFirstNav, this.lastIndex, 100));
    }

    /**
     * An itemListType of 2 selects the short-play title. A null dialogData falls back to the
     * normal title.
     */
    private final void setTitle() {
        PortraitDialogData portraitDialogData = this.dialogData;
        boolean isShortPlay = false;
        if (portraitDialogData != null && portraitDialogData.itemListType == 2) {
            isShortPlay = true;
        }
        if (isShortPlay) {
            setShortTitle();
        } else {
            setNormalTitle();
        }
    }

    /**
     * Shows the short container and hides the normal one. The second title line appears only when
     * dialogData has a non-empty secondTitle, and otherwise it is GONE.
     */
    private final void setShortTitle() {
        UIHelper.setViewVisibility(this.titleRootView, 8);
        UIHelper.setViewVisibility(this.shortTitleRootView, 0);
        TextViewHelper.setBoldWeight(this.shortTitleView, 600);
        CPCidData cpCidData = this.cpCidData;
        ONAViewHelper.bindTextInfo(this.shortTitleView, cpCidData == null ? null : cpCidData.name);
        PortraitDialogData portraitDialogData = this.dialogData;
        if (TextUtils.isEmpty(portraitDialogData == null ? null : portraitDialogData.secondTitle)) {
            UIHelper.setViewVisibility(this.shortSecondTitleView, 8);
            return;
        }
        PortraitDialogData currentDialogData = this.dialogData;
        this.shortSecondTitleView.setText(currentDialogData == null ? null : currentDialogData.secondTitle);
        UIHelper.setViewVisibility(this.shortSecondTitleView, 0);
    }

    /**
     * The normal title shows only the name from cpCidData, with no second line, and a null
     * cpCidData gives a null text.
     */
    private final void setNormalTitle() {
        UIHelper.setViewVisibility(this.shortTitleRootView, 8);
        UIHelper.setViewVisibility(this.titleRootView, 0);
        CPCidData cpCidData = this.cpCidData;
        ONAViewHelper.bindTextInfo(this.titleView, cpCidData != null ? cpCidData.name : null);
    }

    public final void setCpCidData(CPCidData cpCidData) {
        this.cpCidData = cpCidData;
    }

    /**
     * Matches the first-level key to a page index and then to its fragment. An unknown key
     * resolves to page 0 through findTargetPos.
     */
    private final PortraitVideoListContentFragment findContentFragment(String belongFirstNav) {
        return findContentFragment(findTargetPos(belongFirstNav));
    }

    /**
     * Creates one page class and one Bundle per NavItem, so a null or empty itemList leaves an
     * adapter with no pages.
     */
    private final void setContentView() {
        ArrayList<NavItem> navItems;
        this.contentFragmentClassList.clear();
        PortraitDialogData portraitDialogData = this.dialogData;
        if (portraitDialogData == null) {
            navItems = null;
        } else {
            navItems = portraitDialogData.itemList;
        }
        if (navItems != null) {
            for (NavItem item : navItems) {
                this.contentFragmentClassList.add(PortraitVideoListContentFragment.class);
            }
        }
        this.bundles = new ArrayList<>();
        if (navItems != null) {
            for (NavItem navItem : navItems) {
                Bundle bundle = new Bundle();
                // Each page receives its own NavItem together with the whole dialog data, the cp
                // data, the playing vid and the host hash code.
                bundle.putSerializable("navBundleBeanKey", new NavPortraitFragmentBundleBean(navItem, this.dialogData, this.cpCidData));
                bundle.putString("currentPlayKey", this.vid);
                bundle.putInt("portraitDetailFragmentHashCode", this.hashCode);
                this.bundles.add(bundle);
            }
        }
        this.contentAdapter = new SimplePagerAdapter(this.context, this.contentFragmentClassList);
        this.contentAdapter.setArgs(this.bundles);
        this.vpContent.setAdapter(this.contentAdapter);
        if (!(navItems == null || navItems.isEmpty())) {
            // keep every tab page alive
            this.vpContent.setOffscreenPageLimit(navItems.size());
        }
        // Removing before adding keeps repeated show() calls from registering this listener more
        // than once.
        this.vpContent.removeOnPageChangeListener(this);
        this.vpContent.addOnPageChangeListener(this);
    }

    /**
     * Also sets up the guide bar at once from coverGuideItem.guidePoster, so the guide is built
     * before show().
     */
    public final void setDialogData(PortraitDialogData dialogData) {
        this.dialogData = dialogData;
        setGuideView(dialogData.coverGuideItem.guidePoster);
    }

    /**
     * Does a linear search on dataKey using TextUtils.equals, which compares nulls without
     * throwing. For example, with keys a, b, c the key "b" gives 1, while "x" or a null dialogData
     * gives 0.
     */
    private final int findTargetPos(String belongFirstNav) {
        List<NavItem> list;
        PortraitDialogData portraitDialogData = this.dialogData;
        if (!(portraitDialogData == null || (list = portraitDialogData.itemList) == null)) {
            int i = 0;
            for (Object obj : list) {
                int next = i + 1;
                // The counter goes negative only after int overflow; in that case the Kotlin
                // helper throws instead of returning a wrong index.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                if (TextUtils.equals(((NavItem) obj).dataKey, belongFirstNav)) {
                    return i;
                }
                i = next;
            }
        }
        return 0;
    }

    /**
     * Builds a fresh model list and marks as selected each item whose dataKey equals
     * belongFirstNav. With keys a, b, c and belongFirstNav "c", the third tab is selected and
     * lastIndex becomes 2; with an empty belongFirstNav no tab is selected.
     */
    private final List<FullFirstNavModel> createFirstNav() {
        ArrayList<FullFirstNavModel> models = new ArrayList<>();
        this.firstNavModelList = models;
        if (this.dialogData == null) {
            return models;
        }
        PortraitDialogData portraitDialogData = this.dialogData;
        String belongFirstNav = portraitDialogData.belongFirstNav;
        // last is size minus 1, so an empty itemList gives -1 and the loop below never runs.
        int last = this.dialogData.itemList.size() - 1;
        if (last >= 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                NavItem navItem = this.dialogData.itemList.get(i);
                FullFirstNavModel fullFirstNavModel = new FullFirstNavModel(navItem);
                if (TextUtils.isEmpty(belongFirstNav) || !belongFirstNav.equals(navItem.dataKey)) {
                    fullFirstNavModel.setSelect(false);
                } else {
                    this.lastIndex = i;
                    fullFirstNavModel.setSelect(true);
                }
                this.firstNavModelList.add(fullFirstNavModel);
                // Stops right after the item at index last has been added, so each index from 0 to
                // last is visited once.
                if (next > last) {
                    break;
                }
                i = next;
            }
        }
        return this.firstNavModelList;
    }

    /**
     * Returns at once when position is already selected. Otherwise it clears the old tab's flag,
     * sets the new one, and rebinds only those two rows. It then moves the pager unless the change
     * came from a swipe, centres the tab, and stores position as lastIndex.
     */
    private final void switchIndicator(int position) {
        ArrayList<FullFirstNavModel> navModels = this.firstNavModelList;
        if (!(navModels == null || this.firstAdapter == null)) {
            if (this.lastIndex == position) {
                return;
            }
            navModels.get(this.lastIndex).setSelect(false);
            this.firstAdapter.notifyItemChanged(this.lastIndex);
            this.firstNavModelList.get(position).setSelect(true);
            this.firstAdapter.notifyItemChanged(position);
            // When called from onPageSelected the pager is already on position, so this check
            // skips setting it again.
            if (this.vpContent.getCurrentItem() != position) {
                this.vpContent.setCurrentItem(position);
            }
            RecyclerHelper.scrollToCenter(this.rcvFirstNav, position, 100);
            this.lastIndex = position;
        }
    }

    /**
     * Returns null for an index outside the page list, or when the adapter returns a fragment of
     * another type.
     */
    private final PortraitVideoListContentFragment findContentFragment(int targetPos) {
        if (targetPos < 0 || targetPos >= this.contentFragmentClassList.size()) {
            return null;
        }
        Fragment item = this.contentAdapter.getItem(targetPos);
        if (!(item instanceof PortraitVideoListContentFragment)) {
            return null;
        }
        return (PortraitVideoListContentFragment) item;
    }

    /**
     * Stores the action and report params. If the action url is empty the guide bar is hidden and
     * nothing is reported; otherwise it reports an impression, loads the poster image, and fills
     * the first and second lines.
     */
    private final void setGuideView(PosterInfo poster) {
        this.guideViewAction = poster == null ? null : poster.action;
        String reportParams;
        Impression impression;
        if (poster != null && (impression = poster.impression) != null) {
            reportParams = impression.reportParams;
        } else {
            reportParams = null;
        }
        this.guideReportParams = reportParams;
        Action action = this.guideViewAction;
        if (TextUtils.isEmpty(action == null ? null : action.url)) {
            UIHelper.setViewVisibility(this.guideLayout, 8);
            return;
        }
        reportGuideView(true);
        UIHelper.setViewVisibility(this.guideLayout, 0);
        String imageUrl = poster == null ? null : poster.imageUrl;
        ImageRequestBuilder2 builder = ImageRequestBuilder2.create();
        // The image is cached and uses the same colour for placeholder and error, with 4dp corners
        // converted to pixels.
        builder.loadString(this.ivAvatar, imageUrl).setCacheEnabled(true).setError(R.color.color_eff2f6, ImageView.ScaleType.FIT_XY).setPlaceholder(R.color.color_eff2f6, ImageView.ScaleType.FIT_XY).setRoundedCorners(AppUIUtils.dip2px(4.0f)).execute();
        String title;
        TextInfo firstLine;
        if (poster != null && (firstLine = poster.firstLine) != null) {
            title = firstLine.text;
        } else {
            title = null;
        }
        this.tvTitle.setText(title);
        this.tvTitle.requestLayout();
        String secondTitle;
        TextInfo secondLine;
        if (poster != null && (secondLine = poster.secondLine) != null) {
            secondTitle = secondLine.text;
        } else {
            secondTitle = null;
        }
        // The separator and the second line are shown or hidden together, so the separator never
        // appears alone.
        if (TextUtils.isEmpty(secondTitle)) {
            this.tvSecondTitleSplit.setVisibility(8);
            this.tvSecondTitle.setVisibility(8);
            return;
        }
        this.tvSecondTitleSplit.setVisibility(0);
        this.tvSecondTitle.setVisibility(0);
        this.tvSecondTitle.setText(secondTitle);
    }

    /**
     * Sends the guide bar event with eid "complete_bar", as "imp" on display or "clck" on click.
     * When the params cannot be parsed into a map, nothing is sent.
     */
    private final void reportGuideView(boolean isImp) {
        Map<String, String> params = ImpressionHelper.parseReportParams(this.guideReportParams);
        if (params == null) {
            return;
        }
        params.put("eid", "complete_bar");
        if (isImp) {
            reportItemAction("imp", params);
        } else {
            reportItemAction("clck", params);
        }
    }

    /**
     * Uses the report params from cpCidData's impression with eid "compilation". show() calls it
     * with true as the impression, and the close buttons call it with false as the click.
     */
    private final void reportCloseView(boolean isImp) {
        String reportParams;
        CPCidData cpCidData = this.cpCidData;
        if (cpCidData == null) {
            reportParams = null;
        } else {
            Impression impression = cpCidData.impression;
            if (impression == null) {
                reportParams = null;
            } else {
                reportParams = impression.reportParams;
            }
        }
        Map<String, String> params = ImpressionHelper.parseReportParams(reportParams);
        if (params == null) {
            return;
        }
        params.put("eid", "compilation");
        if (isImp) {
            reportItemAction("imp", params);
        } else {
            reportItemAction("clck", params);
        }
    }

    /**
     * Copies the caller's map into udf_kv, so the caller's map is never changed. It adds cur_pg,
     * which holds pgid "page_video_list_halfscr", the page depth, and ref_pg with the previous
     * page id, then merges the common params at the top level before reporting under eventKey.
     */
    private final void reportItemAction(String eventKey, Map<String, String> map) {
        HashMap userParams = new HashMap();
        if (map != null) {
            userParams.putAll(map);
        }
        Map curPage = new HashMap();
        Map refPage = new HashMap();
        String pageId = ReportCenter.getPrePageId();
        refPage.put("pgid", pageId);
        curPage.put("ref_pg", refPage);
        curPage.put("pg_stp", ReportCenter.getPageDepth());
        curPage.put("pgid", "page_video_list_halfscr");
        userParams.put("cur_pg", curPage);
        Map<String, Object> reportMap = new HashMap<>();
        reportMap.put("udf_kv", userParams);
        Map<String, String> publicParams = ReportCenter.getReportProvider().getCommonParams();
        reportMap.putAll(publicParams);
        MTAReport.reportWithKeyValues(eventKey, reportMap, "");
    }

    /**
     * Passes the second-level key to the page for belongFirstNav; an unknown first key goes to
     * page 0, and a missing fragment makes the call do nothing.
     */
    public final void updateNavOnScroll(String belongFirstNav, String belongSecondNav) {
        PortraitVideoListContentFragment findContentFragment = findContentFragment(belongFirstNav);
        if (findContentFragment == null) {
            return;
        }
        findContentFragment.updateNavOnScroll(belongSecondNav);
    }

    public final void setVid(String vid) {
        this.vid = vid;
    }

    public final void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * Detaching the adapter after the superclass hide lets go of the pages, and the next show()
     * rebuilds them through setContentView.
     */
    @Override
    public void doHide() {
        super.doHide();
        this.vpContent.setAdapter(null);
    }

    /**
     * Every hide through this method is animated; call hideAnimation(false) directly to hide
     * without animation.
     */
    @Override
    public void hide() {
        hideAnimation(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * A swipe selects the matching tab; the tab update is skipped when the index already equals
     * lastIndex.
     */
    @Override
    public void onPageSelected(int position) {
        switchIndicator(position);
    }

    /**
     * The order matters: setFirstNav sets lastIndex, setContentView installs the adapter, and only
     * then can the pager be moved to lastIndex.
     */
    @Override
    public void show() {
        super.show();
        View view = this.topView;
        if (view != null) {
            view.setClickable(true);
        }
        setTitle();
        setFirstNav();
        setContentView();
        if (this.vpContent.getCurrentItem() != this.lastIndex) {
            this.vpContent.setCurrentItem(this.lastIndex);
        }
        // Tells the listener the panel is active, then reports the close button impression.
        this.listener.onEnabledChanged(true);
        reportCloseView(true);
    }

    /**
     * A visible event shows the title tip with the event's data, and any other event hides it.
     */
    private final void processVideoTitleVisibleEvent(StatusHolder event) {
        if (event.visible) {
            this.titleTipLayout.show(event);
            return;
        }
        this.titleTipLayout.hide();
    }

    /**
     * The view is made clickable while the panel is shown and not clickable once it hides.
     */
    public final void setTopView(View topView) {
        this.topView = topView;
    }

    /**
     * Runs in this order: stop clicks on topView, choose the fade-out animation or none, tell the
     * listener false, then run the superclass hide.
     */
    public final void hideAnimation(boolean needAnim) {
        View view = this.topView;
        if (view != null) {
            view.setClickable(false);
        }
        if (needAnim) {
            setHideAnimation(AnimationUtils.loadAnimation(this.context, R.anim.fade_out_from_top));
        } else {
            setHideAnimation(null);
        }
        this.listener.onEnabledChanged(false);
        super.hide();
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
