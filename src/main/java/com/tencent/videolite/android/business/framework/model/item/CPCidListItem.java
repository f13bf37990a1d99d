/*
 * Builds a horizontal, scrollable row of CPCidItem chips from a list of CPCidData entries and
 * sends chip clicks to each entry's action. bindView turns the model's list into CPCidItemModel
 * objects through doParseModel, replaces the nested adapter's data with them and notifies the
 * adapter. Each child model gets the combined name text from getAllText and the list size, which
 * CPCidItem needs to decide how much spare width to spread across the chips. The click listener
 * maps the clicked position back into the same list, so the child models have to stay in list
 * order.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.framework.model.CPCidItemModel;
import com.tencent.videolite.android.business.framework.model.CPCidListItemModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CPCidData;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.route2.ActionUtils;
import app.split.SplitScreenHelper;

public class CPCidListItem extends SimpleItem<CPCidListItemModel> {

    public CPCidListItem(CPCidListItemModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2592, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    /**
     * Each row owns one nested RecyclerView and adapter. Both are created with the holder and
     * reused across binds; bindView only swaps the adapter's data.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImpressionRecyclerView mSwipeTarget;
        public SimpleAdapter mAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2591, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            mSwipeTarget = itemView.findViewById(R.id.swipe_target);
            mSwipeTarget.setLayoutManager(
                    new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL,
                            false));

            // The adapter starts with an empty SectionedItemList, and bindView fills its data
            // builder.
            mAdapter = new SimpleAdapter(mSwipeTarget, new SectionedItemList());

            mSwipeTarget.setAdapter(mAdapter);
            // A null item animator turns off RecyclerView's default item animations, so replacing
            // the whole list on each bind redraws without them.
            mSwipeTarget.setItemAnimator(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2592, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2592, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return 109;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2592, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_cp_cid_list;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2592, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;

        Context context = viewHolder.itemView.getContext();

        // Nothing is bound when the model, its data or its list is missing or empty. This also
        // keeps itemSize at 1 or more for the division in CPCidItem.
        if (mModel == null || mModel.mOriginData == null || Utils
                .isEmpty(mModel.mOriginData.list)) {
            return;
        }

        if (SplitScreenHelper.isActivitySplit(context)) {
            viewHolder.mSwipeTarget.removeAllViews();
        }

        List<SimpleModel> models = doParseModel(mModel.mOriginData.list);

        // clear() before addAll() replaces the data instead of appending to it, since the same
        // adapter is reused when the row's view is recycled. notifyChanged then pushes the rebuilt
        // builder to the adapter.
        viewHolder.mAdapter.getDataBuilder().clear().addAll(models);
        viewHolder.mAdapter.notifyChanged(viewHolder.mAdapter.getDataBuilder());

        // The listener is replaced on each bind and keeps this bind's context. It reads mModel
        // when the click happens.
        viewHolder.mAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2590, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, CPCidListItem.this, context);
                }
            }

            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int position,
                    int positionInRecycler) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2590, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2,
                            new Object[]{this, viewHolder, Integer.valueOf(position), Integer.valueOf(positionInRecycler)});
                    return;
                }
                super.onClick(viewHolder, position, positionInRecycler);
                // Only CP_CID rows, the view type CPCidItem reports, dispatch an action. position
                // indexes mModel.mOriginData.list directly, which matches only as long as
                // doParseModel produced one model per entry, in list order.
                if (viewHolder.getItemViewType() == ItemViewTypes.CP_CID) {
                    CPCidData cpCid = mModel.mOriginData.list.get(position);
                    // An empty slot in the list is skipped without dispatching.
                    if (cpCid != null) {
                        ActionUtils.dispatchAction(context, cpCid.action);
                    }
                }
            }
        });

    }

    /**
     * Wraps each entry in a CPCidItemModel, keeping list order. Example: a list of three entries
     * yields three models, each with itemSize 3 and the same allText built from all three names. A
     * null entry fails the instanceof test and gets no model, but itemSize still counts it.
     */
    private List<SimpleModel> doParseModel(ArrayList<CPCidData> data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2592, (short) 6);
        if (redirector != null) {
            return (List) redirector.redirect((short) 6, this, data);
        }
        List<SimpleModel> simpleModels = new ArrayList<>();
        for (CPCidData cpCidData : data) {
            if (cpCidData instanceof CPCidData) {
                CPCidItemModel itemModel = new CPCidItemModel((CPCidData) cpCidData);
                // Every model gets the same allText and itemSize, because CPCidItem measures the
                // row as a whole, not just its own chip.
                itemModel.allText = getAllText();
                itemModel.itemSize = data.size();
                simpleModels.add(itemModel);
            }
        }
        return simpleModels;
    }

    /**
     * Joins the name text of every entry with no separator, skipping null entries and null names.
     * Example: names "A", "BC" and "D" give "ABCD", which CPCidItem measures with its text paint
     * to estimate the row's total text width. Returns an empty string when the list is missing or
     * empty.
     */
    private String getAllText() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2592, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        StringBuilder sb = new StringBuilder();
        if (mModel != null && mModel.mOriginData != null && !Utils
                .isEmpty(mModel.mOriginData.list)) {
            for (CPCidData cpCidData : mModel.mOriginData.list) {
                if (cpCidData != null) {
                    TextInfo textInfo = cpCidData.name;
                    if (textInfo != null) {
                        String text = textInfo.text;
                        sb.append(text);
                    }

                }

            }
        }
        return sb.toString();
    }
}
