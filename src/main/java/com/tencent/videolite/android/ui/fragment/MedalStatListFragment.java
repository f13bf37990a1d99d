/*
 * Shows one medal ranking board as a vertical list, or an empty view when the board has no rows.
 * onCreateView inflates the layout and wires the RecyclerView, layout manager and adapter; a
 * caller then pushes content through setData, which either shows the empty view or rebuilds the
 * adapter's content from the RankData using generateMedalModelList. After each rebuild,
 * bottom-corner rounding is posted to the RecyclerView so that it runs once the items are laid
 * out. Each method first asks PatchRedirectCenter for a redirector, and when one is returned the
 * call is handed to it and the method's own logic does not run.
 */
package com.tencent.videolite.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hippy.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.NestedCommonEmptyView;
import com.tencent.videolite.android.business.framework.feed.RecyclerViewNoBugLinearLayoutManager;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.model.item.MedalDataInfoModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.MedalDataInfo;
import com.tencent.videolite.android.datamodel.cctvjce.RankData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.feed.model.SectionedItemList;

public class MedalStatListFragment extends CommonFragment {
    /**
     * Inflated root view set in onCreateView; initViews looks up every child view through it.
     */
    public View mRootView;

    public ImpressionRecyclerView swipeTargetView;
    public NestedCommonEmptyView emptyView;
    public RecyclerViewNoBugLinearLayoutManager layoutManager;

    /**
     * Adapter over a SectionedItemList; updateListData replaces that list's content on each
     * setData call.
     */
    public SimpleAdapter simpleAdapter;

    /**
     * Posts the rounding to the RecyclerView's message queue so it runs after the pending layout,
     * when the rows are attached; does nothing if the views were never created.
     */
    private void delayHandleBottomRound() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15827, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this);
            return;
        }
        ImpressionRecyclerView impressionRecyclerView = this.swipeTargetView;
        if (impressionRecyclerView != null) {
            impressionRecyclerView.post(
                    new Runnable() {
                        {
                            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15754, (short) 1);
                            if (iPatchRedirector != null) {
                                iPatchRedirector.redirect((short) 1, this, MedalStatListFragment.this);
                            }
                        }

                        @Override
                        public void run() {
                            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15754, (short) 2);
                            if (iPatchRedirector != null) {
                                iPatchRedirector.redirect((short) 2, this);
                            } else {
                                MedalStatListFragment.this.realHandleBottomRound();
                            }
                        }
                    });
        }
    }

    /**
     * Builds one MedalDataInfoModel per RankData entry, each tagged with the given string and the
     * board ID. rankData and its data list must be non-null, which setData checks before calling.
     * Five or more rows get a footer model with a white background: 4 entries give 4 models, 5
     * entries give 6.
     */
    public static List<SimpleModel> generateMedalModelList(String str, RankData rankData) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15827, (short) 10);
        if (iPatchRedirector != null) {
            return (List) iPatchRedirector.redirect((short) 10, str, rankData);
        }
        ArrayList arrayList = new ArrayList();
        Iterator<MedalDataInfo> it = rankData.data.iterator();
        while (it.hasNext()) {
            arrayList.add(new MedalDataInfoModel(it.next(), str, rankData.boardID));
        }
        if (arrayList.size() >= 5) {
            LoadingMoreModel loadingMoreModel = new LoadingMoreModel("", "已经到底部", "", 2);
            loadingMoreModel.isWhiteBg = true;
            arrayList.add(loadingMoreModel);
        }
        return arrayList;
    }

    /**
     * Hides the empty view (8 is View.GONE); safe to call before the views exist because of the
     * null check.
     */
    private void hideEmpty() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15827, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this);
            return;
        }
        NestedCommonEmptyView nestedCommonEmptyView = this.emptyView;
        if (nestedCommonEmptyView != null) {
            nestedCommonEmptyView.setVisibility(8);
        }
    }

    private void initViews() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15827, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this);
            return;
        }
        this.swipeTargetView = (ImpressionRecyclerView) this.mRootView.findViewById(R.id.swipe_target);
        this.emptyView = (NestedCommonEmptyView) this.mRootView.findViewById(R.id.empty_include);
        // Context is captured in a final local so the anonymous layout manager subclass can pass
        // it on.
        final Context context = getContext();
        this.layoutManager = new RecyclerViewNoBugLinearLayoutManager(context, 1, false) {
            {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15729, (short) 1);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 1, this, MedalStatListFragment.this, context, Integer.valueOf(1), Boolean.valueOf(false));
                }
            }

            @Override
            public boolean canScrollHorizontally() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15729, (short) 2);
                if (iPatchRedirector != null) {
                    return ((Boolean) iPatchRedirector.redirect((short) 2, this)).booleanValue();
                }
                return false;
            }
        };
        this.swipeTargetView.setLayoutManager(this.layoutManager);
        // Item change animations are turned off.
        this.swipeTargetView.setItemAnimator(null);
        // The adapter starts over an empty SectionedItemList; content only arrives through
        // updateListData.
        this.simpleAdapter = new SimpleAdapter(this.swipeTargetView, new SectionedItemList());
        this.swipeTargetView.setAdapter(this.simpleAdapter);
    }

    /**
     * Needs both the RecyclerView and its adapter; before onCreateView has run it does nothing.
     */
    private void realHandleBottomRound() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15827, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this);
            return;
        }
        ImpressionRecyclerView impressionRecyclerView = this.swipeTargetView;
        if (impressionRecyclerView != null && this.simpleAdapter != null) {
            int childCount = impressionRecyclerView.getChildCount();
            // Only when every item is laid out: round the last one, flatten the rest
            if (childCount == this.simpleAdapter.getItemCount()) {
                // With 7 items and all 7 attached, child 6 gets a 12 dp bottom radius and children
                // 0 to 5 are reset to 0, so a row that was last before a rebuild loses its
                // rounding. With only 5 of 7 attached nothing changes.
                int i = 0;
                while (i < childCount) {
                    try {
                        View childAt = this.swipeTargetView.getChildAt(i);
                        if (i == childCount - 1) {
                            UIHelper.setBottomRoundCorner(childAt, UIHelper.dpToPx(getContext(), 12.0f));
                        } else {
                            UIHelper.setBottomRoundCorner(childAt, UIHelper.dpToPx(getContext(), 0.0f));
                        }
                        i++;
                    } catch (Exception unused) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Shows the empty view with an opaque white background (-1 is 0xFFFFFFFF), an icon and a fixed
     * message; the list content is not cleared, so earlier rows stay in the adapter.
     */
    private void showEmpty() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15827, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this);
            return;
        }
        NestedCommonEmptyView nestedCommonEmptyView = this.emptyView;
        if (nestedCommonEmptyView != null) {
            nestedCommonEmptyView.setVisibility(0);
            this.emptyView.setBackgroundColor(-1);
            this.emptyView.setIcon(R.drawable.empty_white);
            this.emptyView.setText("暂无奖牌产生", "", 1);
        }
    }

    /**
     * Clears the old rows, appends the new models, refreshes the whole adapter, then posts the
     * rounding pass; before the views exist nothing happens.
     */
    private void updateListData(String str, RankData rankData) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15827, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this, str, rankData);
        } else if (this.swipeTargetView != null && this.simpleAdapter != null) {
            SectionedItemList dataBuilder = this.simpleAdapter.getDataBuilder();
            dataBuilder.clearContent();
            dataBuilder.appendContentModels(generateMedalModelList(str, rankData));
            this.simpleAdapter.notifyDataSetChanged();
            delayHandleBottomRound();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflates the layout without attaching it, wires the views, then reports the created view
        // to FragmentCollector before returning it.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15827, (short) 2);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 2, this, layoutInflater, viewGroup, bundle);
        }
        this.mRootView = layoutInflater.inflate(com.pelvania.yangshipin.app.androidp.R.layout.fragment_medal_stat_list, viewGroup, false);
        initViews();
        View view = this.mRootView;
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    /**
     * A null RankData, a null data list or an empty one shows the empty view; otherwise the empty
     * view is hidden and the list is rebuilt. Called before onCreateView, both paths do nothing
     * because the views are still null.
     */
    public void setData(String str, RankData rankData) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15827, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, str, rankData);
        } else if (rankData == null || rankData.data == null || rankData.data.size() == 0) {
            showEmpty();
        } else {
            hideEmpty();
            updateListData(str, rankData);
        }
    }

    /**
     * Besides the redirector lookup the constructor does nothing; the views are created in
     * onCreateView.
     */
    public MedalStatListFragment() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15827, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
