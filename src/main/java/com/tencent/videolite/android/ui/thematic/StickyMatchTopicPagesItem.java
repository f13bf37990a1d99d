/*
 * Binds a sticky feed item that pairs a channel navigation bar with a ViewPager holding one
 * community match fragment per thematic channel. Binding filters the model's channels, refreshes
 * the nav bar only when the list differs from the one stored in the pager's tag, then on the next
 * frame either reuses or rebuilds the pager adapter and reselects a page. Nav clicks and page
 * swipes keep the nav selection, the model's currentPageIndex and the pager in step. Scrolling of
 * the outer list is switched off while the pager moves and switched back on 150 ms after it
 * settles. Every method first asks PatchRedirectCenter for a redirector and, when one is returned,
 * hands the call to it instead of running its own body.
 */
package com.tencent.videolite.android.ui.thematic;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.tencent.videolite.android.business.framework.feed.RecyclerViewNoBugLinearLayoutManager;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.FixSimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import n.z.h0.a.f3.thematic.ThematicChannelHelper;
import app.video.lite.core.business.event.ChannelEvent;

/**
 * 社区页面
 */
public class StickyMatchTopicPagesItem extends SimpleItem<StickyThematicPagesModel> {

    /**
     * Holds the views of one item plus the model and filtered channel list from the latest
     * successful bind, which the listeners and posted runnables read later.
     */
    public static class ChildPageHolder extends RecyclerView.ViewHolder {

        @NonNull
        public StickyMatchTopicNavView navigationView;

        @NonNull
        public SSViewPager viewPager;
        /**
         * Channels left after ThematicChannelHelper filtering; page indices and nav indices are
         * positions in this list.
         */
        public ArrayList<SubChannelItem> mSupportChannels;
        /**
         * Set only when a bind yields a non-empty channel list; an empty bind leaves the previous
         * model in place.
         */
        public StickyThematicPagesModel mModel;


        /**
         * Looks up the views, passes 12 dp converted to pixels to the title outline helper, and
         * registers the nav and pager listeners once for the holder's lifetime.
         */
        public ChildPageHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17207, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            navigationView = itemView.findViewById(R.id.rv_navigation_bar);
            TextView tvTitle = itemView.findViewById(R.id.tv_title);
            viewPager = itemView.findViewById(R.id.vp_contents);
            UIHelper.setRoundRectOutlineExtendBottom(tvTitle, UIHelper.dpToPx(itemView.getContext(), 12));
            setListener();
        }

        private void setListener() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17207, (short) 13);
            if (redirector != null) {
                redirector.redirect((short) 13, this);
                return;
            }
            navigationView.setNavClickListener((pos) -> {
                IPatchRedirector inlineRedirector = PatchRedirectCenter.getRedirector(17207, (short) 16);
                if (inlineRedirector != null) {
                    inlineRedirector.redirect((short) 16, this, pos);
                    return;
                }
                // Only a jump to another page animates the pager, so only then is the outer list
                // locked; a click on the current page leaves it scrollable.
                if (viewPager.getCurrentItem() != pos) {
                    // 点击的不是当前item时，先禁用滑动
                    setRecycleNotScroll();
                }
                // The index is stored before the pager moves so the model already holds the target
                // when onPageSelected runs.
                updateCurrentPageIndex(pos);
                viewPager.setCurrentItem(pos, true);
            });
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                {
                    IPatchRedirector inlineRedirector = PatchRedirectCenter.getRedirector(17250, (short) 1);
                    if (inlineRedirector != null) {
                        inlineRedirector.redirect((short) 1, this, ChildPageHolder.this);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    IPatchRedirector inlineRedirector = PatchRedirectCenter.getRedirector(17250, (short) 2);
                    if (inlineRedirector != null) {
                        inlineRedirector.redirect((short) 2, this, position);
                        return;
                    }
                    super.onPageSelected(position);
                    updateCurrentPageIndex(position);
                    navigationView.setSelectIndex(position);
                    // Tells listeners which channel page is now showing, using the fragment the
                    // adapter holds at this position.
                    post2UpdatePublishEntry(ChildPageHolder.this.viewPager.getAdapter(), position);
                }

                // 页面滑动时就禁用列表滚动
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    IPatchRedirector inlineRedirector = PatchRedirectCenter.getRedirector(17250, (short) 3);
                    if (inlineRedirector != null) {
                        inlineRedirector.redirect((short) 3, new Object[]{this, Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels)});
                        return;
                    }
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    // Fires on every scroll frame, so the outer list stays locked for the whole
                    // drag or animation.
                    setRecycleNotScroll();
                }

                // 滑动停止后再延迟恢复可滑动
                @Override
                public void onPageScrollStateChanged(int state) {
                    IPatchRedirector inlineRedirector = PatchRedirectCenter.getRedirector(17250, (short) 4);
                    if (inlineRedirector != null) {
                        inlineRedirector.redirect((short) 4, this, state);
                        return;
                    }
                    super.onPageScrollStateChanged(state);
                    // Only the idle state re-enables scrolling; dragging and settling keep the
                    // lock from onPageScrolled.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        delaySetRecycleCanScroll();
                    }
                }

            });
        }

        /**
         * Entry point for each bind. The previous channel list is read from the pager tag before
         * the tag is overwritten, and that captured value is what the posted runnable compares
         * against, so the next frame still sees old versus new even though the tag has changed. If
         * filtering gives an empty list the method returns before touching fields, views or the
         * tag.
         */
        private void refreshNavAndChildFragment(@NonNull StickyThematicPagesModel model) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17207, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, model);
                return;
            }
            ArrayList<SubChannelItem> list = ThematicChannelHelper.filterThematicChannels(model.channelItems);

            if (Utils.isEmpty(list)) {
                return;
            }
            mModel = model;
            mSupportChannels = list;

            ArrayList<SubChannelItem> lastSupportChannels = getLastSupportChannels();
            // 刷新导航栏
            if (!ThematicChannelHelper.isSameChannelList(mSupportChannels, lastSupportChannels)) {
                navigationView.refresh(mSupportChannels);
            }
            // The adapter work runs on the next frame; by then the parent fragment or activity may
            // be gone, which refreshChildFragmentContent checks.
            viewPager.post(() -> {
                IPatchRedirector inlineRedirector = PatchRedirectCenter.getRedirector(17207, (short) 19);
                if (inlineRedirector != null) {
                    inlineRedirector.redirect((short) 19, this, lastSupportChannels);
                    return;
                }
                refreshChildFragmentContent(lastSupportChannels);
            });
            // Stored so the next bind can tell whether the channel set changed.
            viewPager.setTag(mSupportChannels);
        }

        // 延迟恢复列表可滑动
        private void delaySetRecycleCanScroll() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17207, (short) 8);
            if (redirector != null) {
                redirector.redirect((short) 8, this);
                return;
            }
            // The 150 ms wait comes after the pager reports idle; the model's layout manager may
            // be null, in which case nothing is re-enabled.
            HandlerUtils.postDelayed(() -> {
                IPatchRedirector inlineRedirector = PatchRedirectCenter.getRedirector(17207, (short) 18);
                if (inlineRedirector != null) {
                    inlineRedirector.redirect((short) 18, this);
                    return;
                }
                if (mModel.recyclerLinearLayoutManager != null) {
                    mModel.recyclerLinearLayoutManager.setCanScroll(true);
                }
            }, 150);
        }

        /**
         * Returns null when no tag has been set yet, which makes the first bind count as a channel
         * change.
         */
        @Nullable
        private ArrayList<SubChannelItem> getLastSupportChannels() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17207, (short) 12);
            if (redirector != null) {
                return (ArrayList) redirector.redirect((short) 12, this);
            }
            Object tag = viewPager.getTag();
            ArrayList<SubChannelItem> lastSupportChannels = null;
            try {
                // The cast checks only for ArrayList, and the catch turns a tag of any other type
                // into null instead of a crash.
                lastSupportChannels = (ArrayList<SubChannelItem>) tag;
            } catch (Exception ignored) {

            }
            return lastSupportChannels;
        }


        /**
         * Bails out when the parent fragment or its activity is no longer usable, since the
         * adapter is built on that fragment. With an unchanged list the adapter is kept and only
         * the selection is refreshed; otherwise a new adapter replaces it. Both paths reselect the
         * page and schedule the outer list to become scrollable again.
         */
        private void refreshChildFragmentContent(final ArrayList<SubChannelItem> lastSupportChannels) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17207, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, lastSupportChannels);
                return;
            }
            if (isInvalidParentFragment() || isInvalidParentActivity()) {
                return;
            }
            if (ThematicChannelHelper.isSameChannelList(mSupportChannels, lastSupportChannels)) {
                notifyRefreshChildFragment();
                handleSelectedPosition();
                delaySetRecycleCanScroll();
            } else {  // 频道有变化时重建adapter
                viewPager.setAdapter(createPagerAdapter());
                handleSelectedPosition();
                delaySetRecycleCanScroll();
            }
        }

        /**
         * Builds one ThematicCommunityMatchFragment page per channel whose argument bundle is
         * non-null; a channel whose bundle is null gets no page. Only the channel at list index 0
         * also receives the parent's paging context and response, so if that channel's bundle is
         * null no page gets them.
         */
        private FixSimplePagerAdapter createPagerAdapter() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17207, (short) 11);
            if (redirector != null) {
                return (FixSimplePagerAdapter) redirector.redirect((short) 11, this);
            }
            List<Class<? extends Fragment>> fragments = new ArrayList<>();
            List<Bundle> bundleList = new ArrayList<>();
            for (int index = 0; index < mSupportChannels.size(); index++) {
                Bundle mArguments = ThematicChannelHelper.buildChannelBundleForScene(mSupportChannels.get(index), mModel);
                if (index == 0 && mArguments != null) {
                    if (mModel.topicPagePaging != null) {
                        mArguments.putSerializable("page_context_4_child", mModel.topicPagePaging.pageContext);
                    }
                    if (mModel.response != null) {
                        mArguments.putSerializable("data_from_parent", mModel.response);
                    }
                }
                if (mArguments != null) {
                    fragments.add(ThematicCommunityMatchFragment.class);
                    bundleList.add(mArguments);
                }
            }
            // Pages are created on the parent fragment, which refreshChildFragmentContent has just
            // checked to be added and not removing or detached.
            FixSimplePagerAdapter adapter = new FixSimplePagerAdapter(mModel.parentFragment, fragments);
            adapter.setArgs(bundleList);
            return adapter;
        }

        // 在下一帧选中当前页
        private void handleSelectedPosition() {
            // Runs on the next frame so the selection applies after a newly set adapter has been
            // attached; it moves without animation.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17207, (short) 9);
            if (redirector != null) {
                redirector.redirect((short) 9, this);
                return;
            }
            viewPager.post(() -> {
                IPatchRedirector inlineRedirector = PatchRedirectCenter.getRedirector(17207, (short) 17);
                if (inlineRedirector != null) {
                    inlineRedirector.redirect((short) 17, this);
                    return;
                }
                int pos = calCurrentPageIndex();
                updateCurrentPageIndex(pos);
                navigationView.setSelectIndex(pos);
                viewPager.setCurrentItem(pos, false);
            });
        }

        private void notifyRefreshChildFragment() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17207, (short) 7);
            if (redirector != null) {
                redirector.redirect((short) 7, this);
            }
        }

        /**
         * A matching initPageChannelId wins over the saved index on every bind. Otherwise
         * currentPageIndex is used only when it lies in [0, size), else 0. Example: with 3
         * channels, no id match and currentPageIndex 5, the result is 0; with currentPageIndex 2
         * it is 2.
         */
        private int calCurrentPageIndex() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17207, (short) 10);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 10, this);
            }

            if (!TextUtils.isEmpty(mModel.initPageChannelId)) {
                for (int i = 0; i < mSupportChannels.size(); i++) {
                    if (TextUtils.equals(mModel.initPageChannelId, mSupportChannels.get(i).channelId)) {
                        return i;
                    }
                }
            }

            int loc = 0;
            if (mModel.currentPageIndex >= 0 && mModel.currentPageIndex < mSupportChannels.size()) {
                loc = mModel.currentPageIndex;
            }
            return loc;
        }

        /**
         * Written back into the model so a later bind of the same model restores this page.
         */
        private void updateCurrentPageIndex(int pos) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17207, (short) 14);
            if (redirector != null) {
                redirector.redirect((short) 14, this, pos);
            } else {
                mModel.currentPageIndex = pos;
            }
        }

        /**
         * Pairs with delaySetRecycleCanScroll; does nothing when the model has no layout manager.
         */
        private void setRecycleNotScroll() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17207, (short) 6);
            if (redirector != null) {
                redirector.redirect((short) 6, this);
                return;
            }
            if (mModel.recyclerLinearLayoutManager != null) {
                mModel.recyclerLinearLayoutManager.setCanScroll(false);
            }
        }


        /**
         * True when the parent fragment is null, not added, being removed or detached.
         */
        private boolean isInvalidParentFragment() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17207, (short) 4);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 4, this);
            }
            Fragment lite = mModel.parentFragment;
            return lite == null || !lite.isAdded() || lite.isRemoving() || lite.isDetached();
        }

        /**
         * True when there is no parent fragment, it has no activity, or that activity is finishing
         * or destroyed.
         */
        private boolean isInvalidParentActivity() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17207, (short) 5);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 5, this);
            }
            Fragment parentFragment = mModel.parentFragment;
            if (parentFragment == null) {
                return true;
            }
            Activity activity = parentFragment.getActivity();
            return activity == null || activity.isFinishing() || activity.isDestroyed();
        }


        /**
         * Posts a ChannelEvent on the default EventBus only when the adapter is a
         * SimplePagerAdapter and the page at pos is a ThematicCommunityMatchFragment; the event
         * carries true plus that fragment's channel id and title.
         */
        private void post2UpdatePublishEntry(PagerAdapter adapter, int pos) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17207, (short) 15);
            if (redirector != null) {
                redirector.redirect((short) 15, this, adapter, pos);
                return;
            }
            if (adapter instanceof SimplePagerAdapter) {
                Fragment fragment = ((SimplePagerAdapter) adapter).getItem(pos);
                if (fragment instanceof ThematicCommunityMatchFragment) {
                    ThematicCommunityMatchFragment matchFragment = (ThematicCommunityMatchFragment) fragment;
                    ChannelEvent event = new ChannelEvent(true, matchFragment.getThematicChannelId(), matchFragment.getThematicChannelTitle());
                    org.greenrobot.eventbus.EventBus.getDefault().post(event);
                }
            }
        }
    }

    public StickyMatchTopicPagesItem(StickyThematicPagesModel mModel) {
        super(mModel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17211, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mModel);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17211, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.view_sticky_match_topic_pages;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View convertView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17211, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, convertView);
        }
        return new ChildPageHolder(convertView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17211, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
        } else {
            ((ChildPageHolder) holder).refreshNavAndChildFragment(mModel);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17211, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return ItemViewTypes.STICKY_MATCH_TOPIC_PAGES;
    }

}
