/*
 * Renders a feed row that contains a horizontally scrolling list of watch-record entries. bindView
 * reads mModel.mOriginData as a raw list. doParseViewModel turns each WatchRecordUiData into a
 * WatchRecordHoriModel and each Integer into a WatchRecordHoriCountModel, keeping their order.
 * bindView then replaces the nested SimpleAdapter's content with these models. Next it tags the
 * row for reporting, and it collapses the row to zero size when no models result. The ViewHolder
 * builds the nested horizontal RecyclerView and its adapter once per inflated row. Every method
 * first defers to a PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.data.model.item;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.data.model.WatchRecordHoriCountModel;
import com.tencent.videolite.android.data.model.WatchRecordHoriListModel;
import com.tencent.videolite.android.data.model.WatchRecordHoriModel;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordUiData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.model.SectionedItemList;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import n.z.h0.a.v2.report.ReportCenter;

public class WatchRecordHoriListItem extends SimpleItem<WatchRecordHoriListModel> {

    public WatchRecordHoriListItem(WatchRecordHoriListModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actions) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, actions);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder viewHolder = (WatchRecordHoriListItem.ViewHolder) holder;
        // mOriginData must be a non-null List. Elements of any type other than WatchRecordUiData
        // or Integer are dropped during parsing.
        List listRecord = (List) mModel.mOriginData;

        List<SimpleModel> vmList = doParseViewModel(listRecord);
        // clearContent runs before appending, so every bind replaces the nested list instead of
        // adding to it; rebinding the same model does not duplicate entries.
        viewHolder.adapter.getDataBuilder().clearContent().appendContentModels(vmList);
        // The adapter is told to refresh from the same data builder it was just filled through.
        viewHolder.adapter.notifyChanged(viewHolder.adapter.getDataBuilder());

        bindElementId(holder.itemView);
        // Example: an origin list holding only unrecognised objects yields zero content, so the
        // whole row collapses to 0×0 and GONE. One record restores the full-width, wrap-height
        // row.
        if(viewHolder.adapter.getDataBuilder().getContentCount() > 0){
            setVisibility(holder.itemView, true);
        }else{
            setVisibility(holder.itemView, false);
        }
    }


    private List<SimpleModel> doParseViewModel(List origin) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 7);
        if (redirector != null) {
            return (List) redirector.redirect((short) 7, this, origin);
        }
        List<SimpleModel> list = new ArrayList<>();
        // Two separate ifs are used, but Integer is final and cannot also be a WatchRecordUiData,
        // so each element adds at most one model, in origin order.
        for (Object data : origin) {
            if(data instanceof WatchRecordUiData){
                WatchRecordHoriModel model = new WatchRecordHoriModel((WatchRecordUiData) data);
                list.add(model);
            }
            if(data instanceof Integer){
                // The Integer is unboxed into the count that WatchRecordHoriCountModel takes.
                WatchRecordHoriCountModel countModel = new WatchRecordHoriCountModel(((Integer)data).intValue());
                list.add(countModel);
            }
        }
        return list;
    }
    /**
     * Hiding also zeroes the layout size so the row takes no space in the outer RecyclerView.
     * Showing restores MATCH_PARENT width and WRAP_CONTENT height, overriding any size the layout
     * file set. The cast requires the view's layout params to be RecyclerView.LayoutParams.
     */
    public void setVisibility(View view, boolean visible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, view, Boolean.valueOf(visible)});
            return;
        }
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (visible) {
            param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            param.width = RecyclerView.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            param.height = 0;
            param.width = 0;
            view.setVisibility(View.GONE);
        }
        // Reassigning the params is what makes the changed size take effect.
        view.setLayoutParams(param);
    }

    private void bindElementId(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, view);
            return;
        }
        // Every bind tags the row with the element id "history_item" and a fresh, empty parameter
        // map for ReportCenter.
        ReportCenter.getReportProvider().setElementId(view, "history_item");
        ReportCenter.getReportProvider().setElementParams(view, new HashMap<>());
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8, this);
        }
        return ItemViewTypes.WATCH_RECORD_HORI_LIST;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // This row reuses item_person_center_setting_list as its layout. The ViewHolder expects
        // that layout to contain swipe_target.
        return R.layout.item_person_center_setting_list;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16253, (short) 10);
        if (redirector != null) {
            return redirector.redirect((short) 10, this);
        }
        // This row supplies no impression data.
        return null;
    }

    /**
     * Created once per inflated row. The nested RecyclerView and adapter are reused across binds,
     * and only their content is swapped. It uses its own redirector id, 16263.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImpressionRecyclerView swipe_target;
        public SimpleAdapter adapter;

        public ViewHolder(View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16263, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            swipe_target = view.findViewById(com.example.evvivo.R.id.swipe_target);
            // Horizontal and not reversed, so parsed models appear left to right in origin order.
            swipe_target.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // The adapter starts with an empty SectionedItemList; content arrives only through
            // bindView.
            adapter = new SimpleAdapter(swipe_target, new SectionedItemList());
            swipe_target.setAdapter(adapter);
            // With no item animator, the full clear-and-append done on each bind is not animated.
            swipe_target.setItemAnimator(null);
        }

    }


}
