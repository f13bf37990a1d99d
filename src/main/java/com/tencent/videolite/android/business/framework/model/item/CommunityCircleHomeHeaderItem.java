/*
 * Binds a circle home header made of two parts: a LinearLayout of CircleHomePageIntroduceView
 * children, one per entry of introduceList, and a horizontal RecyclerView of loop board models
 * built from itemList. bindView rebuilds both parts from the model's
 * ONACommunityCircleHomeHeaderItem on each bind and sends an exposure report for each part through
 * reportData. When both lists are empty, setVisibility collapses the whole item. The ViewHolder
 * owns the inner SimpleAdapter, and bindView refills that adapter rather than replacing it. Each
 * method first checks PatchRedirectCenter for a redirector that takes over the call.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.CommunityCircleHomeHeaderItemModel;
import com.tencent.videolite.android.business.framework.ui.CircleHomePageIntroduceView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CircleHomeLoopBoardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleHomeHeaderItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import n.z.h0.a.v2.report.ReportCenter;

public class CommunityCircleHomeHeaderItem extends SimpleItem<CommunityCircleHomeHeaderItemModel> {
    /**
     * Converts loop board entries into CircleHomePageLoopBoardItemModel instances in input order.
     * Elements that are not CircleHomeLoopBoardItem, null included, are skipped, so the result can
     * be shorter than the input. bindView calls this only after checking that the list is not
     * empty.
     */
    private List<SimpleModel> doParseViewModel(List<CircleHomeLoopBoardItem> list) {
        // A loaded hotfix patch takes over the call when a redirector is registered.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2637, (short) 5);
        if (redirector != null) {
            return (List) redirector.redirect((short) 5, this, list);
        } else {
            ArrayList models = new ArrayList();
            for (Object item : list) {
                if (item instanceof CircleHomeLoopBoardItem) {
                    models.add(new CircleHomePageLoopBoardItemModel((CircleHomeLoopBoardItem) item));
                }
            }
            return models;
        }
    }

    public CommunityCircleHomeHeaderItem(CommunityCircleHomeHeaderItemModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2637, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2637, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2637, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return R.layout.item_circie_home_live_list_card;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2637, (short) 7);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 7, this)).intValue();
        }
        return 86;
    }

    /**
     * Sets an element id and params on the view, then at once reports an "imp" event for it.
     * Introduce views get circle_intro when the title contains the marker text checked below, and
     * circle_tips otherwise. The loop board list (fromIntroduce false) keeps the default
     * circle_operating_mod.
     */
    private void reportData(View view, String title, boolean fromIntroduce) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2637, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, new Object[]{this, view, title, Boolean.valueOf(fromIntroduce)});
            return;
        }
        String elementId = "circle_operating_mod";
        if (fromIntroduce) {
            String tipsId = "circle_tips";
            // The title must be non-null here; bindView passes each introduce entry's title.
            if (title.contains("\u7b80\u4ecb")) {
                elementId = "circle_intro";
            } else {
                elementId = tipsId;
            }
        }
        ReportCenter.getReportProvider().setElementId(view, elementId);
        HashMap params = new HashMap();
        // The element id is repeated in the params under eid, so the imp event carries it.
        params.put("eid", elementId);
        params.put("circle_id", "");
        ReportCenter.getReportProvider().setElementParams(view, params);
        // Runs on every bind, so rebinding a holder reports again.
        ReportCenter.getReportProvider().reportEvent("imp", view, params);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2637, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(position), list});
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        if (this.mModel != null && ((CommunityCircleHomeHeaderItemModel) this.mModel).mOriginData != null) {
            // Headers shown in an activity get a white background, zeroed root margins and
            // padding, and a 4 dp bottom margin on the container. Other headers leave the root as
            // is and get a 16 dp bottom margin. The -100 values for the other three sides are
            // passed to UIHelper.setMargins as given.
            if (((CommunityCircleHomeHeaderItemModel) this.mModel).isFromActivity) {
                holder.root.setBackgroundColor(holder.root.getContext().getResources().getColor(R.color.white));
                UIHelper.setMargins(holder.root, 0, 0, 0, 0);
                UIHelper.setPaddingIfChanged(holder.root, 0, 0, 0, 0);
                UIHelper.setMargins(holder.mContainer, -100, -100, -100, AppUIUtils.dip2px(4.0f));
            } else {
                UIHelper.setMargins(holder.mContainer, -100, -100, -100, AppUIUtils.dip2px(16.0f));
            }
            // Old introduce views are removed first, so a recycled holder does not pile up views
            // from earlier binds.
            holder.mContainer.removeAllViews();
            if (!Utils.isEmpty(((ONACommunityCircleHomeHeaderItem) ((CommunityCircleHomeHeaderItemModel) this.mModel).mOriginData).introduceList)) {
                // Each view is inserted at its list index, keeping the container in introduceList
                // order; e.g. three entries become children 0, 1 and 2.
                for (int index = 0; index < ((ONACommunityCircleHomeHeaderItem) ((CommunityCircleHomeHeaderItemModel) this.mModel).mOriginData).introduceList.size(); index++) {
                    CircleHomePageIntroduceView circleHomePageIntroduceView = new CircleHomePageIntroduceView(holder.itemView.getContext());
                    circleHomePageIntroduceView.setTextInfo(((ONACommunityCircleHomeHeaderItem) ((CommunityCircleHomeHeaderItemModel) this.mModel).mOriginData).introduceList.get(index));
                    holder.mContainer.addView(circleHomePageIntroduceView, index);
                    reportData(circleHomePageIntroduceView, ((ONACommunityCircleHomeHeaderItem) ((CommunityCircleHomeHeaderItemModel) this.mModel).mOriginData).introduceList.get(index).title, true);
                }
            }
            // The inner adapter is emptied and notified before the list check, so an empty
            // itemList also clears items left from a previous bind.
            holder.mAdapter.getDataBuilder().clearContent();
            SimpleAdapter simpleAdapter = holder.mAdapter;
            simpleAdapter.notifyChanged(simpleAdapter.getDataBuilder());
            if (!Utils.isEmpty(((ONACommunityCircleHomeHeaderItem) ((CommunityCircleHomeHeaderItemModel) this.mModel).mOriginData).itemList)) {
                List<SimpleModel> models = doParseViewModel(((ONACommunityCircleHomeHeaderItem) ((CommunityCircleHomeHeaderItemModel) this.mModel).mOriginData).itemList);
                // clearContent runs again before appending, so the adapter holds exactly the
                // parsed models.
                holder.mAdapter.getDataBuilder().clearContent().appendContentModels(models);
                SimpleAdapter contentAdapter = holder.mAdapter;
                contentAdapter.notifyChanged(contentAdapter.getDataBuilder());
                // The empty title with fromIntroduce false gives the list the circle_operating_mod
                // id.
                reportData(holder.mSwipeTarget, "", false);
                UIHelper.setViewVisibility(holder.mSwipeTarget, 0);
            } else {
                UIHelper.setViewVisibility(holder.mSwipeTarget, 8);
            }
            // The item stays visible if either list has entries. E.g. an empty itemList with two
            // introduce entries hides only the loop list, while both lists empty collapse the
            // whole item.
            setVisibility(viewHolder.itemView, !Utils.isEmpty(((ONACommunityCircleHomeHeaderItem) ((CommunityCircleHomeHeaderItemModel) this.mModel).mOriginData).itemList) || !Utils.isEmpty(((ONACommunityCircleHomeHeaderItem) ((CommunityCircleHomeHeaderItemModel) this.mModel).mOriginData).introduceList));
        }
    }

    /**
     * Zeroes the layout size as well as setting GONE, so a hidden header takes no space in the
     * parent list. When visible, the height is restored to wrap_content (-2) and the width to
     * match_parent (-1). The cast expects the view to carry RecyclerView.LayoutParams, as an item
     * view does.
     */
    public void setVisibility(View view, boolean visible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2637, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, view, Boolean.valueOf(visible)});
            return;
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (visible) {
            layoutParams.height = -2;
            layoutParams.width = -1;
            view.setVisibility(0);
        } else {
            layoutParams.height = 0;
            layoutParams.width = 0;
            view.setVisibility(8);
        }
        // The fields were edited in place, and setLayoutParams is what makes the changed size take
        // effect.
        view.setLayoutParams(layoutParams);
    }

    /**
     * Built once per inflated view; the layout manager and inner adapter created here are reused
     * by every later bindView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleAdapter mAdapter;
        public LinearLayout mContainer;
        public ImpressionRecyclerView mSwipeTarget;
        public LinearLayout root;

        public ViewHolder(View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2636, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            this.mSwipeTarget = (ImpressionRecyclerView) view.findViewById(R.id.swipe_target);
            this.mContainer = (LinearLayout) view.findViewById(R.id.container);
            this.root = (LinearLayout) view.findViewById(R.id.root_view);
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed, so the loop board
            // items scroll sideways.
            this.mSwipeTarget.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
            this.mAdapter = new SimpleAdapter(this.mSwipeTarget, new SectionedItemList());
            this.mSwipeTarget.setAdapter(this.mAdapter);
            // With no item animator, the refills in bindView replace the contents without change
            // animations.
            this.mSwipeTarget.setItemAnimator(null);
        }
    }
}
