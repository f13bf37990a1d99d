/*
 * Shows a titled horizontal strip of circle cards built from an ONACPCircleListItem. bindView
 * turns each entry of listItem into a CPCircleItemModel, replaces the nested adapter's items with
 * them, and titles the strip by count. The ViewHolder owns the horizontal RecyclerView, its
 * SimpleAdapter and a PagingScrollHelper that pages the strip. When listItem is empty, the whole
 * row is collapsed to zero size and hidden.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.ui.PagingScrollHelper;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONACPCircleItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACPCircleListItem;

import java.util.ArrayList;
import java.util.List;

public class CPCircleListItem extends SimpleItem<CPCircleListItemModel> {
    public CPCircleListItem(CPCircleListItemModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cp_circle_list;
    }


    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * The instanceof check skips null entries. Child models keep isFromVideoPage false, so cards
     * here use the normal layout and dispatch their own actions on click.
     */
    private List<SimpleModel> doParseViewModel(ArrayList<ONACPCircleItem> items) {
        List<SimpleModel> models = new ArrayList<>();
        for (Object object : items) {
            if (object instanceof ONACPCircleItem) {
                CPCircleItemModel childModel = new CPCircleItemModel((ONACPCircleItem)object);
                models.add(childModel);
            }
        }
        return models;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder)holder;
        if (mModel != null && mModel.mOriginData != null) {
            // When listItem is empty, the adapter and title keep their previous contents; the row
            // is collapsed below instead.
            if (!Utils.isEmpty(mModel.mOriginData.listItem)) {
                List<SimpleModel> models = doParseViewModel(mModel.mOriginData.listItem);
                // Clearing before adding makes each bind replace the strip's cards instead of
                // appending to the previous ones.
                viewHolder.mAdapter.getDataBuilder().clearItems().addItems(models);
                viewHolder.mAdapter.notifyChanged(viewHolder.mAdapter.getDataBuilder());
                String title = "";
                // The count appears only for more than one circle: three circles give "TA的3个圈子",
                // while one gives "TA的圈子".
                if (mModel.mOriginData.listItem.size() > 1) {
                    title = "TA的" + mModel.mOriginData.listItem.size() + "个圈子";
                } else {
                    title = "TA的圈子";
                }
                viewHolder.mCircleTitle.setText(title);
            }
            // Visibility is recomputed on every bind, so a recycled row that was collapsed is
            // restored once it has circles again.
            setVisibility(holder.itemView, !Utils.isEmpty(mModel.mOriginData.listItem));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public SimpleAdapter mAdapter;
        public ImpressionRecyclerView mSwipeTarget;
        public LinearLayout mContainer;
        public TextView mCircleTitle;
        public PagingScrollHelper pagingScrollHelper;

        /**
         * Scrolls so the given adapter position ends up centered, over 100ms.
         */
        private void scrollPostion(RecyclerView recyclerView, int position) {

            RecyclerHelper.scrollToCenter(recyclerView, position, 100);
        }

        public static final int SCROLL_DURATION = 100;

        /**
         * Built once per inflated view. It sets a horizontal layout manager and a SimpleAdapter
         * over an empty SectionedItemList. It also sets no item animator, so the full replacement
         * in bindView does not animate.
         */
        public ViewHolder(View view) {
            super(view);
            pagingScrollHelper = new PagingScrollHelper();
            mSwipeTarget = view.findViewById(R.id.swipe_target);
            mContainer = view.findViewById(R.id.container);
            mCircleTitle = view.findViewById(R.id.circle_title);
            mSwipeTarget.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            mAdapter = new SimpleAdapter(mSwipeTarget, new SectionedItemList());
            mSwipeTarget.setAdapter(mAdapter);
            mSwipeTarget.setItemAnimator(null);
            int screenWidth = UIHelper.getContextScreenWidth(view.getContext());
            pagingScrollHelper.attachToRecyclerView(mSwipeTarget);
            // Page size is the screen width minus three 8dp gaps. For example, 1080px at density 3
            // gives 1080 - 24 * 3 = 1008px.
            pagingScrollHelper.setPageSize(screenWidth - UIHelper.dpToPx(view.getContext(), 8) * 3);
            pagingScrollHelper.setPageChangeListener(new PagingScrollHelper.PageChangeListener() {
                @Override
                public void onPageChange(int index, boolean isLoadMore, Object data) {
                    // Only Integer data triggers the recentering scroll to the new page index;
                    // other payloads are ignored.
                    if (data instanceof Integer) {
                        scrollPostion(mSwipeTarget, index);
                    }
                }

                @Override
                public void onStartPage(int startPosition, int scrollState) {

                }
            });
        }
    }

    @Override
    public int getViewType() {
        // View type for this strip, distinct from the child cards' 0x60 in the shared adapter.
        return 0x5F;
    }
    @Override
    public Object getImpression() {
        // Uses the server-supplied impression object when present, otherwise the base item's
        // default.
        if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.impression != null) {
            return mModel.mOriginData.impression;
        }
        return super.getImpression();
    }

    /**
     * Collapses the row by zeroing its width and height as well as marking it GONE, and restores
     * wrap-content height and match-parent width when visible. The cast relies on the view being a
     * direct RecyclerView child, as an item view is.
     */
    public void setVisibility(View view, boolean visible) {
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        if (visible) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            params.height = 0;
            params.width = 0;
            view.setVisibility(View.GONE);
        }
        // Writing the params back makes the size change take effect on the next layout pass.
        view.setLayoutParams(params);
    }

}
