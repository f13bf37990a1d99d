/*
 * Hosts the sticky, pinned tab strip of a topic page and the pager of child fragments beneath it,
 * one page per sub-channel item of a SubChannelListModel. updateContents rebuilds the parallel
 * fragments and bundles lists from the model's items, choosing a feed, H5 or HOF fragment by
 * viewType, then posts a new TopicPageStickyAdapter once the home page fragment is reachable
 * through TopicHomePageFragmentIcc. If the model equals the last one, it only refreshes the page
 * on screen instead. updateViewBy settles which tab is selected through currentTabItem before the
 * base view draws the strip. onPageSelected then updates the publish entry, the HOF honor view and
 * vertical scrolling for the chosen tab.
 */
package com.tencent.videolite.android.ui.topic.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.SubChannelListModel;
import com.tencent.videolite.android.business.framework.model.item.SubChannelListItem;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASubChannelListItem;
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;
import com.tencent.videolite.android.datamodel.model.TopicFeedPageBundleBean;
import com.tencent.videolite.android.ui.topic.HOFBundleBean;
import com.tencent.videolite.android.ui.topic.HOFFeedFragment;
import com.tencent.videolite.android.ui.topic.TopicFeedFragment;
import com.tencent.videolite.android.ui.topic.TopicH5BundleBean;
import com.tencent.videolite.android.ui.topic.TopicH5Fragment;
import com.tencent.videolite.android.ui.topic.TopicNewestFeedFragment;
import com.tencent.videolite.android.ui.topic.icc.HOFMeHonorIcc;
import com.tencent.videolite.android.ui.topic.icc.TopicHomePageFragmentIcc;
import com.tencent.videolite.android.ui.topic.icc.TopicPagesIcc;
import com.tencent.videolite.android.ui.topic.icc.TopicPublishEntryIcc;
import com.tencent.videolite.android.ui.topic.view.adpter.TopicPageStickyAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.icc.IccProvider;
import app.icc.IccViewKt;
import app.feed.model.SimpleItem;
import n.z.h0.a.v2.report.ReportCenter;
import n.z.h0.a.f3.topic.Refreshable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 专题页吸顶视图
 */
public final class TopicPageStickyView extends StickyPagesView implements TopicPagesIcc {
    
    @NotNull
    public static final String SCENE = "";
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Corner radius for the rounded top outline, 16dp converted to pixels once when the class
     * loads.
     */
    public static final float RADIUS_TOP = AppUIUtils.dip2px(16.0f);
    @Nullable
    public TopicPublishEntryIcc _publishEntryIcc;
    @Nullable
    public SimpleModel<?> lastStickyModel;
    /**
     * Position of the tab whose modId is "new", used by selectNewestTab; it is not reset when
     * pages are rebuilt.
     */
    public int newTabIndex;
    @NotNull
    public List<Class<? extends Fragment>> fragments;
    @NotNull
    public ArrayList<Bundle> bundles;
    /**
     * Selected tab position; -1 means no position has been set yet, so selectItem falls back to
     * the items' own isSelect flags.
     */
    public int currentTabItem;
    
    public TopicPageStickyView(@NotNull Context context) {
        this(context, null, 0);
    }
    
    public TopicPageStickyView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
    
    public TopicPageStickyView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.fragments = new ArrayList();
        this.bundles = new ArrayList<>();
        // Start with no chosen tab so the first selectItem call reads the selection from the data.
        this.currentTabItem = -1;
        // Round only the top corners, extending the outline past the bottom edge so the lower
        // corners stay square.
        UIHelper.setRoundRectOutlineExtendBottom(this, RADIUS_TOP);
        getVpContents().setBackgroundColor(-1);
    }
    
    /**
     * Appends a feed page; the bundle carries the module id, scene and channel id under the key
     * the feed fragments read.
     */
    private final void addFeedsFragment(int index, SubChannelItem subChannelItem) {
        TopicFeedPageBundleBean topicFeedPageBundleBean = new TopicFeedPageBundleBean(subChannelItem.modId, subChannelItem.scene, subChannelItem.channelId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TopicFeedPageBundleBean", topicFeedPageBundleBean);
        this.bundles.add(bundle);
        // The tab whose modId is "new" gets the newest-first feed and records its position; if
        // several tabs match, the last one wins.
        if (Intrinsics.areEqual(topicFeedPageBundleBean.getModId(), "new")) {
            this.fragments.add(TopicNewestFeedFragment.class);
            this.newTabIndex = index;
        } else {
            this.fragments.add(TopicFeedFragment.class);
        }
    }
    
    /**
     * Dispatches on viewType: 0 is a feed page, 1 an H5 page and 2 a HOF page; any other value
     * adds no page, so fragments and bundles stay aligned with each other.
     */
    private final void addFragmentByType(SubChannelItem subChannelItem, int index) {
        int viewType = subChannelItem.viewType;
        if (viewType == 0) {
            addFeedsFragment(index, subChannelItem);
        } else if (viewType == 1) {
            addH5Fragment(subChannelItem);
        } else if (viewType == 2) {
            addHOFFragment(subChannelItem);
        }
    }
    
    private final void addH5Fragment(SubChannelItem subChannelItem) {
        // A null action gives the H5 bean a null url instead of throwing.
        TopicH5BundleBean topicH5BundleBean = new TopicH5BundleBean(subChannelItem.action == null ? null : subChannelItem.action.url);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TopicH5BundleBean", topicH5BundleBean);
        this.bundles.add(bundle);
        this.fragments.add(TopicH5Fragment.class);
    }
    
    private final void addHOFFragment(final SubChannelItem subChannelItem) {
        final HOFBundleBean bundleBean = new HOFBundleBean(subChannelItem.modId, subChannelItem.scene, subChannelItem.channelId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("HOF_BUNDLE_KEY", bundleBean);
        this.bundles.add(bundle);
        this.fragments.add(HOFFeedFragment.class);
        // Once the HOF honor component is available, hands it this tab's channel id and scene with
        // the fixed "hof_single" page tag.
        IccViewKt.getIccPromise2(this, HOFMeHonorIcc.class)
                .onEvent(icc -> ((HOFMeHonorIcc) icc).setModulePageParams(bundleBean.getChannelId(), "hof_single", bundleBean.getScene()))
                .run();
    }
    
    /**
     * Looks the service up until a non-null result is found, then returns the cached instance; a
     * null lookup is retried on the next call.
     */
    private final TopicPublishEntryIcc getPublishEntryIcc() {
        if (this._publishEntryIcc == null) {
            this._publishEntryIcc = (TopicPublishEntryIcc) IccViewKt.findIccService(this, TopicPublishEntryIcc.class);
        }
        return this._publishEntryIcc;
    }
    
    /**
     * Two models count as the same only if both are SubChannelListModels whose item lists are
     * non-null, equally long and match pairwise on modId, viewType, scene, channelId and action
     * url.
     */
    private final boolean isSameModel(SimpleModel<?> simpleModel, SimpleModel<?> otherModel) {
        boolean same = false;
        if (!(simpleModel instanceof SubChannelListModel) || !(otherModel instanceof SubChannelListModel)) {
            return false;
        }
        ArrayList<SubChannelItem> subChannelItemList = ((ONASubChannelListItem) ((SubChannelListModel) simpleModel).mOriginData).subChannelItemList;
        if (subChannelItemList == null) {
            return false;
        }
        ArrayList<SubChannelItem> otherSubChannelItemList = ((ONASubChannelListItem) ((SubChannelListModel) otherModel).mOriginData).subChannelItemList;
        if (otherSubChannelItemList == null) {
            return false;
        }
        if (subChannelItemList.size() != otherSubChannelItemList.size()) {
            return false;
        }
        int index = 0;
        // The loop stops at the first mismatching pair, so index reaches the list size only if
        // every pair matched. For example, with three items each and a difference at the second,
        // index stops at 1 and the result is false. Two empty lists give 0 == 0 and count as the
        // same.
        for (Object obj : subChannelItemList) {
            int nextIndex = index + 1;
            // Guard kept from Kotlin's indexed iteration: the int index wrapping below zero raises
            // an overflow error.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            SubChannelItem subChannelItem = (SubChannelItem) obj;
            SubChannelItem otherSubChannelItem = otherSubChannelItemList.get(index);
            if (!Intrinsics.areEqual(subChannelItem.modId, otherSubChannelItem.modId) || subChannelItem.viewType != otherSubChannelItem.viewType || !Intrinsics.areEqual(subChannelItem.scene, otherSubChannelItem.scene) || !Intrinsics.areEqual(subChannelItem.channelId, otherSubChannelItem.channelId)) {
                break;
            } else if (!Intrinsics.areEqual(subChannelItem.action == null ? null : subChannelItem.action.url, otherSubChannelItem.action == null ? null : otherSubChannelItem.action.url)) {
                break;
            } else {
                index = nextIndex;
            }
        }
        if (index == subChannelItemList.size()) {
            same = true;
        }
        return same;
    }
    
    /**
     * Used when the sticky model is unchanged: the fragment at the pager's current position
     * reloads itself if it implements Refreshable.
     */
    private final void refreshCurrentFragment() {
        PagerAdapter adapter = getVpContents().getAdapter();
        TopicPageStickyAdapter topicPageStickyAdapter = adapter instanceof TopicPageStickyAdapter ? (TopicPageStickyAdapter) adapter : null;
        if (topicPageStickyAdapter != null) {
            Fragment item = topicPageStickyAdapter.getItem(getVpContents().getCurrentItem());
            if (item instanceof Refreshable) {
                ((Refreshable) item).refreshPage();
            }
        }
    }
    
    /**
     * Lets the adapter release the fragments it built, then empties both lists so the next build
     * starts from index 0.
     */
    private final void releaseLastFragments() {
        PagerAdapter adapter = getVpContents().getAdapter();
        TopicPageStickyAdapter topicPageStickyAdapter = adapter instanceof TopicPageStickyAdapter ? (TopicPageStickyAdapter) adapter : null;
        if (topicPageStickyAdapter != null) {
            topicPageStickyAdapter.release();
        }
        this.fragments.clear();
        this.bundles.clear();
    }
    
    /**
     * A -1 or out-of-range currentTabItem falls back to the data's isSelect flags. Otherwise the
     * flags are rewritten so exactly the stored position is selected. For example, with
     * currentTabItem 2 and four items, only the third item keeps isSelect true.
     */
    private final void selectItem(ArrayList<SubChannelItem> subChannelItemList) {
        if (this.currentTabItem == -1) {
            useOriginItemIndex(subChannelItemList);
        } else if (this.currentTabItem < 0 || this.currentTabItem >= subChannelItemList.size()) {
            useOriginItemIndex(subChannelItemList);
        } else {
            int index = 0;
            for (Object obj : subChannelItemList) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ((SubChannelItem) obj).isSelect = index == this.currentTabItem;
                index = nextIndex;
            }
        }
    }
    
    private final void setAdapterForVp(final Fragment fragment) {
        // Posted to run later on the view's message queue, not immediately; the guard skips it if
        // the host fragment has been detached or has lost its activity by then.
        post(() -> {
            // Only attach the pager adapter while the parent fragment is still usable
            if (fragment.getActivity() != null && fragment.isAdded()) {
                // The adapter builds pages from the shared fragments list and receives the bundles
                // by page index.
                SimplePagerAdapter adapter = new TopicPageStickyAdapter(fragment, fragments);
                adapter.setArgs(bundles);
                getVpContents().setAdapter(adapter);
                // Restores the tab chosen by selectItem on the freshly attached adapter.
                getVpContents().setCurrentItem(currentTabItem);
                // A fresh adapter already starts at position 0, and ViewPager does not dispatch a
                // selection for the item it already shows, so tab 0 is announced here by hand.
                if (currentTabItem == 0) {
                    onPageSelected(currentTabItem);
                }
            }
        });
    }
    
    /**
     * The HOF honor view is shown only for HOF tabs (viewType 2) and hidden for all others.
     */
    private final void updateHOFMeHonorViewVisibility(int viewType) {
        HOFMeHonorIcc hofMeHonorIcc = (HOFMeHonorIcc) IccViewKt.findIccService(this, HOFMeHonorIcc.class);
        if (hofMeHonorIcc != null) {
            boolean visible = true;
            if (viewType != 2) {
                visible = false;
            }
            hofMeHonorIcc.setVisible(visible);
        }
    }
    
    /**
     * Only common feed tabs (viewType 0) mark the publish entry as in common feeds and show it; H5
     * and HOF tabs hide it.
     */
    private final void updatePublishBtnVisibility(int viewType) {
        TopicPublishEntryIcc publishEntryIcc = getPublishEntryIcc();
        if (publishEntryIcc != null) {
            boolean inCommonFeeds = true;
            if (viewType != 0) {
                inCommonFeeds = false;
            }
            publishEntryIcc.setInCommonFeeds(inCommonFeeds);
        }
        if (viewType != 0) {
            TopicPublishEntryIcc publishEntryIcc2 = getPublishEntryIcc();
            if (publishEntryIcc2 != null) {
                publishEntryIcc2.setVisible(false);
            }
        } else {
            TopicPublishEntryIcc publishEntryIcc3 = getPublishEntryIcc();
            if (publishEntryIcc3 != null) {
                publishEntryIcc3.setVisible(true);
            }
        }
    }
    
    /**
     * Takes the position of the item flagged isSelect; if several are flagged, the last one wins.
     * If none is flagged, currentTabItem keeps its previous value.
     */
    private final void useOriginItemIndex(ArrayList<SubChannelItem> subChannelItemList) {
        int index = 0;
        for (Object obj : subChannelItemList) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (((SubChannelItem) obj).isSelect) {
                this.currentTabItem = index;
            }
            index = nextIndex;
        }
    }
    
    @Override
    public void _$_clearFindViewByIdCache() {
    }
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers this view for TopicHomePageFragmentIcc events once it is attached, so the
        // binderFor calls below can reach the home page fragment.
        IccProvider.getInstance().bindViewEvent(this, TopicHomePageFragmentIcc.class, this);
    }
    
    @Override
    public void onPageSelected(final int position) {
        SubChannelListItem subChannelListItem;
        // The strip's item is used only when it is a SubChannelListItem; otherwise the selection
        // is ignored.
        SimpleItem stickModelItem = getStickModelItem();
        if (stickModelItem instanceof SubChannelListItem) {
            subChannelListItem = (SubChannelListItem) stickModelItem;
        } else {
            subChannelListItem = null;
        }
        if (subChannelListItem != null) {
            // Keeps the strip's highlighted tab in step with the pager before the tab's data is
            // read.
            subChannelListItem.onPageSelected(position);
            ArrayList<SubChannelItem> subChannelItemList = ((ONASubChannelListItem) ((SubChannelListModel) subChannelListItem.getModel()).mOriginData).subChannelItemList;
            // getOrNull returns null for a position past the list, so an out-of-range page changes
            // nothing.
            final SubChannelItem subChannelItem = (SubChannelItem) CollectionsKt.getOrNull(subChannelItemList, position);
            if (subChannelItem != null) {
                boolean isH5 = subChannelItem.viewType == 1;
                updatePublishBtnVisibility(subChannelItem.viewType);
                updateHOFMeHonorViewVisibility(subChannelItem.viewType);
                // H5 tabs disable the host's vertical scrolling, so the whole page does not scroll
                // while the H5 page is on screen; any other tab enables it again.
                final boolean disableVerticalScroll = isH5;
                IccProvider.getInstance().binderFor(this, TopicHomePageFragmentIcc.class).onEvent(icc -> {
                    TopicHomePageFragmentIcc topicHomePageFragmentIcc = (TopicHomePageFragmentIcc) icc;
                    topicHomePageFragmentIcc.onTabPageChanged(position, subChannelItem.topicTabId);
                    if (disableVerticalScroll) {
                        topicHomePageFragmentIcc.setVerticalScrollEnabled(false);
                    } else {
                        topicHomePageFragmentIcc.setVerticalScrollEnabled(true);
                    }
                }).run();
                // Tab changes alter what is on screen, so exposure reporting walks the visible
                // views again.
                ReportCenter.getReportProvider().traverseExposure();
            }
        }
    }
    
    @Override
    public void selectNewestTab() {
        // Jumps to the tab recorded as "new" by addFeedsFragment.
        getVpContents().setCurrentItem(this.newTabIndex);
    }
    
    @Override
    @NotNull
    public String getScene() {
        return "";
    }
    
    @Override
    public void updateContents(@NotNull SimpleModel<?> simpleModel) {
        SimpleModel<?> lastModel = this.lastStickyModel;
        // A new or changed model rebuilds every page; an equal model only refreshes the current
        // page at the end.
        if (lastModel == null || !isSameModel(simpleModel, lastModel)) {
            this.lastStickyModel = simpleModel;
            releaseLastFragments();
            if (simpleModel instanceof SubChannelListModel) {
                List<SubChannelItem> list = ((ONASubChannelListItem) ((SubChannelListModel) simpleModel).mOriginData).subChannelItemList;
                if (list != null) {
                    int index = 0;
                    for (SubChannelItem subChannelItem : list) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        // Builds pages in item order, passing the item's position so the "new" tab
                        // index matches the strip's position.
                        addFragmentByType(subChannelItem, index);
                        index = nextIndex;
                    }
                }
            }
            // Attaches the adapter only when the home page fragment is reachable; if it is not,
            // the completion callback does nothing and the pager keeps no adapter.
            IccProvider.getInstance().binderFor(this, TopicHomePageFragmentIcc.class)
                    .onEvent(icc -> setAdapterForVp(((TopicHomePageFragmentIcc) icc).getFragment()))
                    .onComplete(() -> {
                        // nothing to do without a home page fragment
                    })
                    .run();
            return;
        }
        refreshCurrentFragment();
    }
    
    @Override
    public void updateViewBy(@NotNull SimpleModel<?> simpleModel) {
        if (simpleModel instanceof SubChannelListModel) {
            ArrayList<SubChannelItem> subChannelItemList = ((ONASubChannelListItem) ((SubChannelListModel) simpleModel).mOriginData).subChannelItemList;
            // Resolves the selected tab before the base class renders the strip, so the strip and
            // the later setCurrentItem agree.
            selectItem(subChannelItemList);
        }
        super.updateViewBy(simpleModel);
    }
    
    /**
     * Sets the tab to open on the next adapter attach, taking priority over the data's isSelect
     * flags when it is in range.
     */
    public final void updateItemPosition(int currentTabItem) {
        this.currentTabItem = currentTabItem;
    }
    
    public static final class Companion {
    }
}
