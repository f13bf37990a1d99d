/*
 * Binds a feed row that shows a sticky channel navigation strip above a pager of channel
 * fragments. bindView hands the model to the holder. The holder filters the model's channels and
 * redraws the strip only when the channel names or background color differ from those it stored in
 * the views' tags on the previous bind. On the next pager post it either rebuilds the fragment
 * adapter or, for an unchanged channel list, broadcasts the color, then reselects the page. Page
 * changes and strip taps keep the model's currentPageIndex in step, and the outer list is kept
 * from scrolling while the pager moves. Each method hands its call to a redirector instead when
 * PatchRedirectCenter returns one.
 */
package com.tencent.videolite.android.ui.thematic;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.FixSimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import n.z.h0.a.f3.thematic.ThematicChannelHelper;
import org.greenrobot.eventbus.EventBus;

public class StickyThematicPagesItem extends SimpleItem<StickyThematicPagesModel> {

    /**
     * mModel and mSupportChannels are only assigned by refreshNavAndChildFragment with a non-empty
     * filtered list, so the private helpers that read them rely on at least one such bind having
     * happened.
     */
    public static class ChildPageHolder extends RecyclerView.ViewHolder {
        public StickyThematicNavView navigationView;
        public StickyThematicPagesModel mModel;
        /**
         * Filtered channel list of the last bind; the nav strip is built from it, so a strip index
         * is a position in this list.
         */
        public ArrayList<SubChannelItem> mSupportChannels;
        public SSViewPager viewPager;

        public ChildPageHolder(@NonNull View view) {
            super(view);
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16116, (short) 1);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 1, (Object) this, (Object) view);
                return;
            }
            this.navigationView = (StickyThematicNavView) view.findViewById(com.example.evvivo.R.id.rv_navigation_bar);
            SSViewPager pager = (SSViewPager) view.findViewById(com.example.evvivo.R.id.vp_contents);
            this.viewPager = pager;
            // Rounds the nav strip's outline using a 12 dp radius converted to pixels for this
            // screen's density.
            UIHelper.setRoundRectOutlineExtendBottom(this.navigationView, UIHelper.dpToPx(view.getContext(), 12.0f));
            // Must run after both views are looked up, since it registers listeners on them.
            setListener();
        }

        /**
         * initPageChannelId wins when set and found: channels [a, b, c] with initPageChannelId "b"
         * give 1 even if currentPageIndex is 2. With no match it falls back to currentPageIndex,
         * clamped to 0 when out of range: 5 or -1 with three channels both give 0.
         */
        private int calCurrentPageIndex() {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16116, (short) 10);
            if (patchRedirector != null) {
                return ((Integer) patchRedirector.redirect((short) 10, (Object) this)).intValue();
            }
            if (!TextUtils.isEmpty(this.mModel.initPageChannelId)) {
                for (int i = 0; i < this.mSupportChannels.size(); i++) {
                    if (TextUtils.equals(this.mModel.initPageChannelId, this.mSupportChannels.get(i).channelId)) {
                        return i;
                    }
                }
            }
            if (this.mModel.currentPageIndex < 0 || this.mModel.currentPageIndex >= this.mSupportChannels.size()) {
                return 0;
            }
            return this.mModel.currentPageIndex;
        }

        /**
         * Builds two parallel lists, one of fragment classes and one of argument bundles, for the
         * adapter. A channel is skipped when either its class or its bundle is null, so both lists
         * always have the same length. The pages are hosted by the model's parentFragment.
         */
        private FixSimplePagerAdapter createPagerAdapter() {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16116, (short) 11);
            if (patchRedirector != null) {
                return (FixSimplePagerAdapter) patchRedirector.redirect((short) 11, (Object) this);
            }
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            for (int i = 0; i < this.mSupportChannels.size(); i++) {
                SubChannelItem subChannelItem = this.mSupportChannels.get(i);
                Class fragmentClass = ThematicChannelHelper.resolveFragmentClass(subChannelItem, this.mModel);
                Bundle args = ThematicChannelHelper.buildChannelBundleForScene(subChannelItem, this.mModel);
                if (!(fragmentClass == null || args == null)) {
                    arrayList.add(fragmentClass);
                    arrayList2.add(args);
                }
            }
            FixSimplePagerAdapter fixSimplePagerAdapter = new FixSimplePagerAdapter(this.mModel.parentFragment, arrayList);
            fixSimplePagerAdapter.setArgs(arrayList2);
            return fixSimplePagerAdapter;
        }

        /**
         * Gives the outer list back its scrolling 150 ms after being called. It reads the model's
         * layout manager when the delay ends, not when it is scheduled. A null manager means
         * nothing is done.
         */
        private void delaySetRecycleCanScroll() {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16116, (short) 8);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 8, (Object) this);
            } else {
                HandlerUtils.postDelayed(() -> {
                    IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(16116, (short) 19);
                    if (innerRedirector != null) {
                        innerRedirector.redirect((short) 19, (Object) this);
                    } else if (this.mModel.recyclerLinearLayoutManager != null) {
                        this.mModel.recyclerLinearLayoutManager.setCanScroll(true);
                    }
                }, 150);
            }
        }

        /**
         * Returns the channel list the previous bind stored as the pager's tag, or null on the
         * first bind. If the tag holds another type, the cast throws and the catch turns that into
         * null.
         */
        private ArrayList<SubChannelItem> getLastSupportChannels() {
            ArrayList<SubChannelItem> list;
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16116, (short) 12);
            if (patchRedirector != null) {
                return (ArrayList) patchRedirector.redirect((short) 12, (Object) this);
            }
            Object tag = this.viewPager.getTag();
            try {
                list = (ArrayList) tag;
            } catch (Exception ignored) {
                list = null;
            }
            return list;
        }

        /**
         * Returns the color the previous bind stored as the nav view's tag. An unset tag yields
         * null because casting null succeeds; only a non-String tag falls back to the empty
         * string.
         */
        private String getLastTopicPageBgColor() {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16116, (short) 13);
            if (patchRedirector != null) {
                return (String) patchRedirector.redirect((short) 13, (Object) this);
            }
            Object tag = this.navigationView.getTag();
            String str = "";
            try {
                str = (String) tag;
            } catch (Exception ignored) {
            }
            return str;
        }

        /**
         * Posted to the pager's queue so that it runs after any adapter change made in the same
         * pass. The chosen index is written to the model, the strip and the pager, and the pager
         * jumps there without animation.
         */
        private void handleSelectedPosition() {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16116, (short) 9);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 9, (Object) this);
            } else {
                this.viewPager.post(() -> {
                    IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(16116, (short) 18);
                    if (innerRedirector != null) {
                        innerRedirector.redirect((short) 18, (Object) this);
                        return;
                    }
                    int calCurrentPageIndex = calCurrentPageIndex();
                    updateCurrentPageIndex(calCurrentPageIndex);
                    this.navigationView.setSelectIndex(calCurrentPageIndex);
                    this.viewPager.setCurrentItem(calCurrentPageIndex, false);
                });
            }
        }

        /**
         * True when there is no parent fragment, the fragment has no activity, or that activity is
         * finishing or destroyed.
         */
        private boolean isInvalidParentActivity() {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16116, (short) 5);
            if (patchRedirector != null) {
                return ((Boolean) patchRedirector.redirect((short) 5, (Object) this)).booleanValue();
            }
            Fragment fragment = this.mModel.parentFragment;
            boolean invalid = true;
            if (fragment != null) {
                Activity activity = fragment.getActivity();
                if (!(activity == null || activity.isFinishing() || activity.isDestroyed())) {
                    invalid = false;
                }
            }
            return invalid;
        }

        /**
         * True when the parent fragment is missing, not added, being removed or detached. Together
         * with the activity check it guards every pager refresh.
         */
        private boolean isInvalidParentFragment() {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16116, (short) 4);
            if (patchRedirector != null) {
                return ((Boolean) patchRedirector.redirect((short) 4, (Object) this)).booleanValue();
            }
            Fragment fragment = this.mModel.parentFragment;
            return fragment == null || !fragment.isAdded() || fragment.isRemoving() || fragment.isDetached();
        }

        /**
         * Only broadcasts the current background color on the default EventBus; the pages
         * themselves are left as they are.
         */
        private void notifyRefreshChildFragment() {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16116, (short) 7);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 7, (Object) this);
            } else {
                EventBus.getDefault().post(new ThematicFragment.StringDataEvent(this.mModel.topicPageBgColor));
            }
        }

        /**
         * Only SimplePagerAdapter pages are inspected; any other adapter posts nothing. A
         * ThematicCommunityFragment page posts an update event with true and its channel id; any
         * other page posts false with a null id.
         */
        private void post2UpdatePublishEntry(PagerAdapter pagerAdapter, int position) {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16116, (short) 16);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 16, (Object) this, (Object) pagerAdapter, position);
            } else if (pagerAdapter instanceof SimplePagerAdapter) {
                Fragment item = ((SimplePagerAdapter) pagerAdapter).getItem(position);
                if (item instanceof ThematicCommunityFragment) {
                    ThematicCommunityFragment thematicCommunityFragment = (ThematicCommunityFragment) item;
                    ThematicFragment.TopicHuaTiInfoUpdateEvent topicHuaTiInfoUpdateEvent = new ThematicFragment.TopicHuaTiInfoUpdateEvent(true, thematicCommunityFragment.getThematicChannelId());
                    EventBus.getDefault().post(topicHuaTiInfoUpdateEvent);
                    return;
                }
                EventBus.getDefault().post(new ThematicFragment.TopicHuaTiInfoUpdateEvent(false, null));
            }
        }

        /**
         * The argument is the channel list from the previous bind. The whole refresh is skipped
         * when the parent fragment or its activity is no longer usable. An unchanged list keeps
         * the existing pages and only broadcasts the color; a changed list gets a new adapter.
         * Both paths reselect the page and schedule scrolling of the outer list to come back.
         */
        private void refreshChildFragmentContent(ArrayList<SubChannelItem> arrayList) {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16116, (short) 3);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 3, (Object) this, (Object) arrayList);
            } else if (!isInvalidParentFragment() && !isInvalidParentActivity()) {
                if (ThematicChannelHelper.isSameChannelList(this.mSupportChannels, arrayList)) {
                    notifyRefreshChildFragment();
                    handleSelectedPosition();
                    delaySetRecycleCanScroll();
                    return;
                }
                this.viewPager.setAdapter(createPagerAdapter());
                handleSelectedPosition();
                delaySetRecycleCanScroll();
            }
        }

        /**
         * An empty filtered channel list leaves everything untouched, including the previously
         * bound model. Otherwise the new model and channels are adopted first, because every later
         * helper reads them from the holder.
         */
        private void refreshNavAndChildFragment(StickyThematicPagesModel stickyThematicPagesModel) {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16116, (short) 2);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 2, (Object) this, (Object) stickyThematicPagesModel);
                return;
            }
            ArrayList<SubChannelItem> channels = ThematicChannelHelper.filterThematicChannels(stickyThematicPagesModel.channelItems);
            final String str = stickyThematicPagesModel.topicPageBgColor;
            if (!Utils.isEmpty(channels)) {
                this.mModel = stickyThematicPagesModel;
                this.mSupportChannels = channels;
                // The previous values are read from the tags before they are overwritten below.
                final ArrayList<SubChannelItem> lastSupportChannels = getLastSupportChannels();
                String lastTopicPageBgColor = getLastTopicPageBgColor();
                // Example: the same channel names with a new color still redraw the strip, while
                // an identical name list and color skip the redraw.
                if (!ThematicChannelHelper.isSameChannelNameList(this.mSupportChannels, lastSupportChannels) || !TextUtils.equals(lastTopicPageBgColor, str)) {
                    this.navigationView.refresh(this.mSupportChannels, str);
                }
                // The previous list is captured into a local because the pager's tag is replaced
                // with the new list before this post runs.
                this.viewPager.post(() -> {
                    IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(16116, (short) 20);
                    if (innerRedirector != null) {
                        innerRedirector.redirect((short) 20, (Object) this, (Object) lastSupportChannels);
                    } else {
                        refreshChildFragmentContent(lastSupportChannels);
                    }
                });
                // Stored so the next bind can compare against what is on screen now.
                this.viewPager.setTag(this.mSupportChannels);
                this.navigationView.setTag(this.mModel.topicPageBgColor);
            }
        }

        private void setListener() {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16116, (short) 14);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 14, (Object) this);
                return;
            }
            // Strip taps move the pager with animation. The model index is updated at once, and
            // onPageSelected later syncs the strip and the publish entry.
            this.navigationView.setNavClickListener(position -> {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(16116, (short) 17);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 17, (Object) this, position);
                    return;
                }
                // Outer scrolling is disabled only when the page actually changes, so a tap on the
                // already-selected entry leaves the outer list scrollable.
                if (this.viewPager.getCurrentItem() != position) {
                    setRecycleNotScroll();
                }
                updateCurrentPageIndex(position);
                this.viewPager.setCurrentItem(position, true);
            });
            this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

                {
                    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16087, (short) 1);
                    if (patchRedirector != null) {
                        patchRedirector.redirect((short) 1, (Object) this, (Object) ChildPageHolder.this);
                    }
                }

                @Override // androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener, androidx.viewpager.widget.ViewPager.OnPageChangeListener
                public void onPageScrollStateChanged(int state) {
                    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16087, (short) 4);
                    if (patchRedirector != null) {
                        patchRedirector.redirect((short) 4, (Object) this, state);
                        return;
                    }
                    super.onPageScrollStateChanged(state);
                    // State 0 is the pager's idle state. Outer scrolling is handed back only once
                    // the pager has come to rest.
                    if (state == 0) {
                        ChildPageHolder.this.delaySetRecycleCanScroll();
                    }
                }

                @Override // androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener, androidx.viewpager.widget.ViewPager.OnPageChangeListener
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16087, (short) 3);
                    if (patchRedirector != null) {
                        patchRedirector.redirect((short) 3, new Object[]{this, Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels)});
                        return;
                    }
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    // Called for every scroll frame, so the outer list stays locked for as long as
                    // the pager is moving.
                    ChildPageHolder.this.setRecycleNotScroll();
                }

                @Override // androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener, androidx.viewpager.widget.ViewPager.OnPageChangeListener
                public void onPageSelected(int position) {
                    IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16087, (short) 2);
                    if (patchRedirector != null) {
                        patchRedirector.redirect((short) 2, (Object) this, position);
                        return;
                    }
                    super.onPageSelected(position);
                    // Keeps the model, the strip highlight and the publish entry in step with
                    // swipes as well as taps.
                    ChildPageHolder.this.updateCurrentPageIndex(position);
                    ChildPageHolder.this.navigationView.setSelectIndex(position);
                    ChildPageHolder.this.post2UpdatePublishEntry(ChildPageHolder.this.viewPager.getAdapter(), position);
                }
            });
        }

        /**
         * Counterpart of delaySetRecycleCanScroll; it takes effect at once and does nothing when
         * the model has no layout manager.
         */
        private void setRecycleNotScroll() {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16116, (short) 6);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 6, (Object) this);
            } else if (this.mModel.recyclerLinearLayoutManager != null) {
                this.mModel.recyclerLinearLayoutManager.setCanScroll(false);
            }
        }

        private void updateCurrentPageIndex(int currentPageIndex) {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16116, (short) 15);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 15, (Object) this, currentPageIndex);
            } else {
                // Saved on the shared model, so a later bind of the same model can restore this
                // page through calCurrentPageIndex.
                this.mModel.currentPageIndex = currentPageIndex;
            }
        }
    }

    public StickyThematicPagesItem(StickyThematicPagesModel stickyThematicPagesModel) {
        super(stickyThematicPagesModel);
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16110, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, (Object) this, (Object) stickyThematicPagesModel);
        }
    }

    @Override // app.feed.model.SimpleItem
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List list) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16110, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(position), list});
            return;
        }
        ((ChildPageHolder) viewHolder).refreshNavAndChildFragment(this.mModel);
    }

    @Override // app.feed.model.SimpleItem
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16110, (short) 3);
        // Without a redirector each created view gets a ChildPageHolder, which wires its listeners
        // in its constructor.
        return patchRedirector != null ? (RecyclerView.ViewHolder) patchRedirector.redirect((short) 3, (Object) this, (Object) view) : new ChildPageHolder(view);
    }

    @Override // app.feed.model.SimpleItem
    public int getLayoutId() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16110, (short) 2);
        return patchRedirector != null ? ((Integer) patchRedirector.redirect((short) 2, (Object) this)).intValue() : R.layout.view_sticky_topic_pages;
    }

    @Override // app.feed.model.SimpleItem
    public int getViewType() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16110, (short) 5);
        return patchRedirector != null ? ((Integer) patchRedirector.redirect((short) 5, (Object) this)).intValue() : ItemViewTypes.STICKY_THEMATIC_PAGES;
    }
}
