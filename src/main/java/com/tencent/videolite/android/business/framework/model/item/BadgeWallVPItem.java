/*
 * Shows a horizontal row of tabs above a pager that holds one BadgeChildFragment page per tab, and
 * keeps the two in step through the select flags on the model's NavTabInfo list. createHolder
 * builds a ChildPageHolder, whose constructor sets up the tab RecyclerView and attaches the click
 * and page listeners once. bindView hands the model to setData, which fills the tab adapter and
 * then, in a posted runnable, installs a fresh pager adapter and jumps to the flagged tab. Tab
 * clicks and page swipes both go through updateIndex, so the flags stay the one record of which
 * tab is current. Most methods first ask PatchRedirectCenter for a redirector under their own id,
 * and when one is returned they hand it the call and skip their own body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.FixSimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

public class BadgeWallVPItem extends SimpleItem<BadgeViewPagerModel> {

    /**
     * Holds the tab row and pager for one bound item. mModel stays null until setData first
     * receives a non-empty tab list, and getIndex, updateIndex and createPagerAdapter all read it
     * without a null check.
     */
    public static class ChildPageHolder extends RecyclerView.ViewHolder {
        public SimpleAdapter navAdapter;
        /**
         * Rebuilt from scratch on each setData, with one BadgeNavTabModel per NavTabInfo in the
         * same order, so tab position i matches pager page i.
         */
        public ArrayList<BadgeNavTabModel> navPageTitleModels;
        public RecyclerView navRv;
        public BadgeViewPagerModel mModel;
        public SSViewPager viewPager;

        /**
         * Runs its work through viewPager.post, so it happens on a later turn of the main thread's
         * queue, after refreshChildFragmentContent has already set the new adapter.
         */
        private void handleSelectedPosition() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2858, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, this);
                return;
            }
            this.viewPager.post(new Runnable() {
                @Override
                public void run() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2858, (short) 10);
                    if (redirector != null) {
                        redirector.redirect((short) 10, ChildPageHolder.this);
                        return;
                    }
                    // getIndex falls back to 0 when no tab is flagged, so a model with no
                    // selection opens on the first tab and page.
                    int index = ChildPageHolder.this.getIndex();
                    // Rebinds every tab so that each one redraws from its current select flag.
                    ChildPageHolder.this.navAdapter.notifyDataSetChanged();
                    RecyclerHelper.scrollToPosition(ChildPageHolder.this.navRv, index, 100);
                    // false jumps straight to the page with no smooth scroll.
                    ChildPageHolder.this.viewPager.setCurrentItem(index, false);
                }
            });
        }

        /**
         * If the tab list is empty, as Utils.isEmpty judges it, nothing changes and the holder
         * keeps whatever it showed before. Otherwise the model is stored, the tab models are
         * rebuilt, and the adapter's list is cleared before it is refilled, so a reused holder
         * shows no tabs left over from its previous item.
         */
        private void setData(BadgeViewPagerModel badgeViewPagerModel) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2858, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, badgeViewPagerModel);
                return;
            }
            if (!Utils.isEmpty(badgeViewPagerModel.navTabInfos)) {
                this.mModel = badgeViewPagerModel;
                this.navPageTitleModels = new ArrayList<>();
                for (NavTabInfo navTabInfo : badgeViewPagerModel.navTabInfos) {
                    this.navPageTitleModels.add(new BadgeNavTabModel(navTabInfo));
                }
                SectionedItemList dataBuilder = this.navAdapter.getDataBuilder();
                dataBuilder.clear();
                dataBuilder.addAll(this.navPageTitleModels);
                this.navAdapter.notifyDataSetChanged();
                // The pager is rebuilt in a posted runnable, so it runs after this bind call has
                // returned, not inside it.
                this.viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        ChildPageHolder.this.refreshChildFragmentContent();
                    }
                });
            }
        }

        /**
         * Sets select to true only at position and to false everywhere else. For example, position
         * 2 over four tabs gives false, false, true, false. A position outside the list clears
         * every flag, after which getIndex returns 0.
         */
        private void updateIndex(int position) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2858, (short) 9);
            if (redirector != null) {
                redirector.redirect((short) 9, this, position);
                return;
            }
            for (int i = 0; i < this.mModel.navTabInfos.size(); i++) {
                this.mModel.navTabInfos.get(i).select = i == position;
            }
        }

        /**
         * Builds one BadgeChildFragment entry per tab, each with its own argument Bundle. Every
         * Bundle carries the shared headInfoResponse plus that tab's name and data key. The class
         * list and the bundle list are filled in the same loop, so class i and bundle i describe
         * the same tab.
         */
        private FixSimplePagerAdapter createPagerAdapter() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2858, (short) 7);
            if (redirector != null) {
                return (FixSimplePagerAdapter) redirector.redirect((short) 7, (Object) this);
            }
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            for (int i = 0; i < this.mModel.navTabInfos.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data_from_fragment", this.mModel.headInfoResponse);
                bundle.putString("tab_name", this.mModel.navTabInfos.get(i).tabName);
                bundle.putString("tab_data_key", this.mModel.navTabInfos.get(i).tabDataKey);
                arrayList.add(BadgeChildFragment.class);
                arrayList2.add(bundle);
            }
            // The adapter is tied to parentActivity, which is why refreshChildFragmentContent
            // checks that activity before calling this.
            FixSimplePagerAdapter fixSimplePagerAdapter = new FixSimplePagerAdapter(this.mModel.parentActivity, arrayList);
            fixSimplePagerAdapter.setArgs(arrayList2);
            return fixSimplePagerAdapter;
        }

        /**
         * Scans the tabs in order for the first one whose select flag is set. If several are set,
         * the lowest index wins; if none is set, it returns 0.
         */
        private int getIndex() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2858, (short) 6);
            if (redirector != null) {
                return ((Integer) redirector.redirect((short) 6, (Object) this)).intValue();
            }
            for (int i = 0; i < this.mModel.navTabInfos.size(); i++) {
                if (this.mModel.navTabInfos.get(i).select) {
                    return i;
                }
            }
            return 0;
        }

        /**
         * A null, finishing or destroyed parent activity counts as invalid, so no fragment adapter
         * gets built for an activity that is going away.
         */
        private boolean isInvalidParentActivity() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2858, (short) 4);
            if (redirector != null) {
                return ((Boolean) redirector.redirect((short) 4, (Object) this)).booleanValue();
            }
            return this.mModel.parentActivity == null || this.mModel.parentActivity.isFinishing() || this.mModel.parentActivity.isDestroyed();
        }

        /**
         * Installs a new pager adapter on every call, so each rebind replaces the pages, and then
         * restores the flagged tab through handleSelectedPosition. It does nothing while the
         * parent activity is invalid.
         */
        private void refreshChildFragmentContent() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2858, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, (Object) this);
            } else if (!isInvalidParentActivity()) {
                this.viewPager.setAdapter(createPagerAdapter());
                handleSelectedPosition();
            }
        }

        /**
         * Called once from the constructor, so the listeners never pile up across rebinds. They
         * read mModel when they fire, so they act on whichever model was bound last.
         */
        private void setListener() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2858, (short) 8);
            if (redirector != null) {
                redirector.redirect((short) 8, this);
                return;
            }
            this.navAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2856, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this, ChildPageHolder.this);
                    }
                }

                @Override
                public void onClick(RecyclerView.ViewHolder viewHolder, int position, int id) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2856, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2,
                                new Object[]{this, viewHolder, Integer.valueOf(position), Integer.valueOf(id)});
                        return;
                    }
                    // The click first updates the flags and then smooth-scrolls the pager. Because
                    // the page changes, onPageSelected below also runs and refreshes the tab row.
                    super.onClick(viewHolder, position, id);
                    ChildPageHolder.this.updateIndex(position);
                    ChildPageHolder.this.viewPager.setCurrentItem(position, true);
                }
            });
            this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2857, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this, ChildPageHolder.this);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2857, (short) 4);
                    if (redirector != null) {
                        redirector.redirect((short) 4, this, state);
                        return;
                    }
                    super.onPageScrollStateChanged(state);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2857, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3,
                                new Object[]{this, Integer.valueOf(position), Float.valueOf(positionOffset),
                                Integer.valueOf(positionOffsetPixels)});
                        return;
                    }
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                // This is the path shared by swipes and tab clicks: set the flags, rebind the
                // tabs, then scroll the tab row to the new page.
                @Override
                public void onPageSelected(int position) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2857, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, position);
                        return;
                    }
                    super.onPageSelected(position);
                    ChildPageHolder.this.updateIndex(position);
                    ChildPageHolder.this.navAdapter.notifyDataSetChanged();
                    RecyclerHelper.scrollToPosition(ChildPageHolder.this.navRv, position, 100);
                    // Whenever the user is logged out, every page selection opens the login
                    // dialog, including one started by a tab click.
                    if (!LoginServer.getInstance().isLoggedIn()) {
                        LoginServer.getInstance().login(ChildPageHolder.this.itemView.getContext(), "", 1, LoginPageType.LOGIN_DIALOG);
                    }
                }
            });
        }

        /**
         * Setting orientation 0 on LinearLayoutManager makes it horizontal, so the tab row scrolls
         * sideways. The tab adapter starts on an empty SectionedItemList that setData fills in
         * later.
         */
        public ChildPageHolder(@NonNull View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2858, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            this.navRv = (RecyclerView) view.findViewById(R.id.rv_navigation_bar);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
            linearLayoutManager.setOrientation(0);
            this.navRv.setLayoutManager(linearLayoutManager);
            this.navAdapter = new SimpleAdapter(this.navRv, new SectionedItemList());
            this.navRv.setAdapter(this.navAdapter);
            this.viewPager = (SSViewPager) view.findViewById(R.id.vp_contents);
            UIHelper.setHorizontalPadding(this.navRv, UIHelper.dpToPx(view.getContext(), 12));
            setListener();
        }
    }

    public BadgeWallVPItem(BadgeViewPagerModel badgeViewPagerModel) {
        super(badgeViewPagerModel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2859, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, badgeViewPagerModel);
        }
    }

    /**
     * Passes this item's model to the holder's setData. The holder is cast to ChildPageHolder, the
     * type that createHolder returns.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int i, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2859, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(i), list});
            return;
        }
        ((ChildPageHolder) viewHolder).setData((BadgeViewPagerModel) this.mModel);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2859, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ChildPageHolder(view);
    }

    /**
     * This layout must contain rv_navigation_bar and vp_contents, the two ids that the holder
     * constructor looks up.
     */
    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2859, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, (Object) this)).intValue();
        }
        return R.layout.view_badge_wall_pages;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2859, (short) 5);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 5, (Object) this)).intValue();
        }
        return ItemViewTypes.BADGE_WALL_VP_ITEM;
    }
}
