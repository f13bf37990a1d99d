/*
 * Shows a channel's program groups as one vertical list, with each group's title model followed by
 * its program items and a closing LoadingMoreModel at the end. setData refills the shared
 * simpleDataBuilder from programGroupList, computes the anchor position index from
 * anchorGroupIndex and anchorProgramIndex, notifies the adapter, and jumps to that position. A
 * HeaderDecoration installed by init draws 40dp headers at position 0 and at every group item,
 * labelling them through getHeaderName. While the view is attached, a global layout listener runs
 * scrollByAnchor, which shifts the list once after the jump and then sets index back to 0.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.model.item.SearchTVProgramGroupItem;
import com.tencent.videolite.android.business.framework.model.item.SearchTVProgramGroupModel;
import com.tencent.videolite.android.business.framework.model.item.SearchTVTabProgramItemModel;
import com.tencent.videolite.android.business.framework.model.item.SearchTVTabProgramLocalItem;
import com.tencent.videolite.android.business.framework.utils.HeaderDecoration;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.SearchTVChannelInfo;
import com.tencent.videolite.android.datamodel.cctvjce.SearchTVProgramGroup;
import com.tencent.videolite.android.datamodel.cctvjce.SearchTVTabProgramItem;

import java.util.List;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

public class SearchTVProgramGroupView extends LinearLayout {
    public RecyclerView recyclerView;
    public SimpleAdapter adapter;
    /**
     * The adapter is built on this very instance in init, and setData clears and refills it in
     * place, so the adapter and this field must stay the same object.
     */
    public SectionedItemList simpleDataBuilder = new SectionedItemList();
    /**
     * Adapter position of the anchor program set by setData. A value of 0 means no anchor
     * adjustment is pending, and scrollByAnchor resets it to 0 once it has scrolled.
     */
    public int index;

    public SearchTVProgramGroupView(Context context) {
        super(context);
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3676, (short) 1);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 1, this, context);
            return;
        }
        init(context);
    }

    public SearchTVProgramGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3676, (short) 2);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 2, this, context, attrs);
            return;
        }
        init(context);
    }

    public SearchTVProgramGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3676, (short) 3);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        init(context);
    }
    private void init(Context context) {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3676, (short) 4);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 4, this, context);
            return;
        }
        View root = LayoutInflater.from(context).inflate(R.layout.view_search_program_group, this);
        recyclerView = root.findViewById(R.id.program_group_rl);
        // Layout manager and adapter are created once here. setData only swaps the content, which
        // scrollByAnchor's LinearLayoutManager check depends on.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new SimpleAdapter(recyclerView, simpleDataBuilder);
        recyclerView.setAdapter(adapter);

        // Header height is 40dp. scrollByAnchor subtracts the same 40dp, so changing one without
        // the other shifts where the anchor lands.
        final HeaderDecoration headerDecoration = new HeaderDecoration(
                AppUIUtils.dip2px(40),
                new HeaderDecoration.HeaderListener() {
                    {
                        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3674, (short) 1);
                        if (patchRedirect != null) {
                            patchRedirect.redirect((short) 1, this, SearchTVProgramGroupView.this);
                        }
                    }

                    @Override
                    public boolean isHeader(int pos) {
                        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3674, (short) 2);
                        if (patchRedirect != null) {
                            return (Boolean) patchRedirect.redirect((short) 2, this, pos);
                        }
                        // Position 0 counts as a header even if its item is not a group item, so
                        // the first row always has a label drawn above it.
                        if (pos == 0) {
                            return true;
                        }
                        if (adapter == null) {
                            return false;
                        }
                        SimpleItem item = adapter.getItem(pos);
                        // Only group title items start a new header, and program items between
                        // them return false, so each group gets one header.
                        return item instanceof SearchTVProgramGroupItem;
                    }

                    @Override
                    public String HeaderName(int pos) {
                        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3674, (short) 3);
                        if (patchRedirect != null) {
                            return (String) patchRedirect.redirect((short) 3, this, pos);
                        }
                        return getHeaderName(pos);
                    }


                });
        headerDecoration.setExtraHeight(AppUIUtils.dip2px(16));
        recyclerView.addItemDecoration(headerDecoration);
    }

    /**
     * Group items give their title, and program items give the group title that setData copied
     * onto them with setGroup, so a sticky header can name the group of whichever row sits on top.
     * A missing model, a group model without mOriginData, or any other item type gives an empty
     * string.
     */
    private String getHeaderName(int pos) {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3676, (short) 9);
        if (patchRedirect != null) {
            return (String) patchRedirect.redirect((short) 9, this, pos);
        }
        if (this.adapter == null) {
            return "";
        }
        SimpleItem item = this.adapter.getItem(pos);
        if (item instanceof SearchTVProgramGroupItem) {
            SearchTVProgramGroupModel model = ((SearchTVProgramGroupItem) item).getModel();
            return (model == null || model.mOriginData == null) ? "" : model.getTitle();
        }
        if (item instanceof SearchTVTabProgramLocalItem) {
            SearchTVTabProgramItemModel model = ((SearchTVTabProgramLocalItem) item).getModel();
            return model == null ? "" : model.getGroup();
        }

        return "";

    }

    ;

    /**
     * Fires after every layout pass of the RecyclerView. Because scrollByAnchor returns at once
     * when index is 0, only the first pass after setData does any work.
     */
    public ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        {
            IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3675, (short) 1);
            if (patchRedirect != null) {
                patchRedirect.redirect((short) 1, this, SearchTVProgramGroupView.this);
            }
        }

        @Override
        public void onGlobalLayout() {
            IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3675, (short) 2);
            if (patchRedirect != null) {
                patchRedirect.redirect((short) 2, this);
                return;
            }
            scrollByAnchor();

        }
    };

    @Override
    public void onAttachedToWindow() {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3676, (short) 5);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 5, this);
            return;
        }
        super.onAttachedToWindow();
        if (null != recyclerView) {
            // Registration is paired with removal on detach, so the observer does not keep calling
            // into this view while it is off screen.
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3676, (short) 6);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 6, this);
            return;
        }
        super.onDetachedFromWindow();
        if (null != recyclerView) {
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    /**
     * Corrects the position after scrollToPosition in setData. It scrolls relative to whichever
     * item is first visible, not to index itself.
     */
    private void scrollByAnchor() {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3676, (short) 8);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 8, this);
            return;
        }
        if (index == 0) {
            return;
        }
        if (recyclerView == null || null == recyclerView.getLayoutManager()) {
            return;
        }
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // A return of -1 (no children laid out yet) or 0 (the list is at the top) leaves index
        // set, so the adjustment is retried on the next layout pass.
        if (firstVisibleItemPosition <= 0) {
            return;
        }


        View view = layoutManager.findViewByPosition(firstVisibleItemPosition);
        if (null == view) {
            return;
        }
        // Worked example at 1px per dp: a 100px row gives height 132 and scrollHeight 66 - (132 -
        // 40) = -26, so scrollBy moves the content up by 26px. Integer division halves an odd
        // height downward.
        int height = view.getMeasuredHeight() + UIHelper.dpToPx(getContext(), 32);
        int scrollHeight = (height / 2) - (height - UIHelper.dpToPx(getContext(), 40)); //应该滚动的距离

        recyclerView.scrollBy(0, -scrollHeight);
        // Clearing index makes this a one-shot adjustment. Later layout passes, such as user
        // scrolling, leave the position alone.
        index = 0;
    }

    /**
     * A null bean keeps the current list. Otherwise the old items are cleared before rebuilding,
     * so repeated calls never accumulate rows.
     */
    public void setData(SearchTVChannelInfo bean) {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(3676, (short) 7);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 7, this, bean);
            return;
        }
        if (bean == null) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.removeAllViews();
        }
        if (simpleDataBuilder.getContentItems() != null) {
            simpleDataBuilder.getContentItems().clear();
        }

        List<SearchTVProgramGroup> groupList = bean.programGroupList;
        if (Utils.isEmpty(groupList)) {
            return;
        }

        for (int i = 0; i < groupList.size(); i++) {

            SearchTVProgramGroup tempGroup = groupList.get(i);
            if (tempGroup != null) {
                //增加标题
                SearchTVProgramGroupModel programGroupModel = new SearchTVProgramGroupModel(tempGroup);
                programGroupModel.setTitle(tempGroup.title);
                simpleDataBuilder.appendContentModel(programGroupModel);
                // Traced case: group A with three programs takes positions 0 to 3. Anchor group
                // B's title then lands at count 5, so anchorProgramIndex 1 gives index 5 + 1 - 1 =
                // 5, B's first program, while 0 would point at B's title.
                if (i == bean.anchorGroupIndex) {
                    index = simpleDataBuilder.getContentCount() + bean.anchorProgramIndex - 1;
                }
                if (!Utils.isEmpty(tempGroup.programList)) {
                    for (SearchTVTabProgramItem programItem : tempGroup.programList) {
                        SearchTVTabProgramItemModel tempModel = new SearchTVTabProgramItemModel(programItem);
                        // Copying the group title onto each program is what lets getHeaderName
                        // label a header at a program row.
                        tempModel.setGroup(tempGroup.title);
                        simpleDataBuilder.appendContentModel(tempModel);
                    }
                }

            }
        }
        // Appended after all groups, so the last adapter position is always this footer and the
        // item count is one more than the number of group and program rows.
        simpleDataBuilder.appendContentModel(new LoadingMoreModel("", "已经到底部", "", 2));

        if (adapter != null) {
            adapter.notifyChanged(simpleDataBuilder);
            // An index past the item count skips the jump, but it stays set, so scrollByAnchor can
            // still shift the list on the next layout pass.
            if (index > adapter.getItemCount()) {
                return;
            }
            if (index > 0) {
                // Only brings the anchor row into view. The finer offset is applied afterwards by
                // scrollByAnchor when the layout completes.
                recyclerView.scrollToPosition(index);
            }
        }

    }


}
