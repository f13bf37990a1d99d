/*
 * Binds a detail-feed block that shows a vertical inner list of DetailsVideoLeftPicItem rows,
 * limited to showNum videos, with an expand view when more videos exist. A full bind rebuilds the
 * inner adapter from videoList and marks the row whose vid matches the highlight vid as selected.
 * A payload bind does not rebuild anything; it forwards ActionPayloads to the inner adapter, so
 * only the targeted child recolours its title. A click on an inner row records the child's
 * position with setSubPos and then calls the block's item click listener.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsVideoLeftPicListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.VideoLeftPicModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.model.ActionPayload;
import app.feed.model.ItemListProvider;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

public class DetailsVideoLeftPicListItem
        extends SimpleItem<DetailsVideoLeftPicListModel> implements ItemListProvider {

    /**
     * Content items built by the last createSubItems call; null until the first full bind.
     */
    public ArrayList<SimpleItem> subItems;

    public DetailsVideoLeftPicListItem(DetailsVideoLeftPicListModel model) {
        super(model);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
    }

    @Override
    public Object getImpression() {
        return null;
    }

    @Override
    public void bindSubViewGroup(@NonNull RecyclerView.ViewHolder holder, @NonNull List<ViewGroup> viewGroups) {
        ViewHolder vh = (ViewHolder) holder;
        viewGroups.add(vh.inner_vertical_recycler_view);
    }

    @Override
    public void bindView(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payload) {
        ViewHolder vh = (ViewHolder) holder;
        // Each ActionPayload carries the child position as item 0; if it is missing, position 0 is
        // used. A new payload for that position goes to the inner adapter, whose child's bindView
        // takes the recolour-only path.
        List<ActionPayload> actions = ActionPayload.filterByType(position, payload);
        if (!actions.isEmpty()) {
            for (ActionPayload action : actions) {
                int currentPos = null == action.getItem(0)
                        ? 0
                        : (int) action.getItem(0);
                ActionPayload newPayload = ActionPayload.create(currentPos, 0);
                vh.inner_vertical_recycler_view.getAdapter().notifyItemChanged(currentPos, newPayload);
            }
            return;
        }
        Context context = vh.itemView.getContext();
        // A new layout manager and adapter are set on every full bind, because the holder may be
        // reused for a different block.
        vh.inner_vertical_recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ArrayList<VideoData> videoList = mModel.mOriginData.videoList;
        // With no videos, both the list and the expand view are hidden and the method returns
        // before the row click listener is set.
        if (CollectionUtils.size(videoList) == 0) {
            UIHelper.setViewVisibility(vh.inner_vertical_recycler_view, View.GONE);
            UIHelper.setViewVisibility(vh.expend_view, View.GONE);
            return;
        } else {
            UIHelper.setViewVisibility(vh.inner_vertical_recycler_view, View.VISIBLE);
            // The expand view appears only when more videos exist than are shown. For example,
            // showNum 3 with 5 videos shows it; showNum 5 with 5 videos hides it.
            boolean show = (mModel.mOriginData.showNum >= videoList.size()) ? false : true;
            if (show) {
                UIHelper.setViewVisibility(vh.expend_view, View.VISIBLE);
                ONAViewHelper.bindTextInfo(vh.expend_view, mModel.mOriginData.expendText);
                vh.expend_view.setOnClickListener(getOnItemClickListener());
            } else {
                UIHelper.setViewVisibility(vh.expend_view, View.GONE);
                vh.expend_view.setOnClickListener(null);
            }

            SectionedItemList sectionedItemList = createSubItems();
            SimpleAdapter adapter = new SimpleAdapter(vh.inner_vertical_recycler_view, sectionedItemList);
            vh.inner_vertical_recycler_view.setAdapter(adapter);
            adapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
                @Override
                public void onClick(RecyclerView.ViewHolder holder, int position, int viewType) {
                    // setSubPos is called before the outer listener, so that listener can read
                    // which child was tapped; the view it receives is the inner recycler view, not
                    // the row.
                    setSubPos(position);
                    getOnItemClickListener().onClick(vh.inner_vertical_recycler_view);
                }
            });
        }
        vh.itemView.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public int getViewType() {
        return 14;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_details_video_left_piclist;
    }

    public static class ViewHolder
            extends RecyclerView.ViewHolder {

        public ImpressionRecyclerView inner_vertical_recycler_view;
        public TextView expend_view;

        public ViewHolder(View view) {
            super(view);
            inner_vertical_recycler_view = view.findViewById(R.id.inner_vertical_recycler_view);
            expend_view = view.findViewById(R.id.expend_view);
        }
    }


    @Override
    public ArrayList<SimpleItem> getItems() {
        // Returns the children created by the most recent full bind, the same items the inner
        // adapter displays.
        return subItems;
    }

    /**
     * Builds one VideoLeftPicModel for each of the first min(videoList.size(), showNum) videos.
     * For example, with 5 videos and showNum 3, indices 0–2 are kept; a showNum of zero or less
     * gives an empty list.
     */
    private SectionedItemList createSubItems() {
        SectionedItemList sectionedList = new SectionedItemList();
        List baseModels = new ArrayList<>();
        for (int i = 0; i < mModel.mOriginData.videoList.size(); ++i) {
            if (i >= mModel.mOriginData.showNum) {
                break;
            }
            baseModels.add(new VideoLeftPicModel(mModel.mOriginData.videoList.get(i)));
        }
        sectionedList.appendContentModels(baseModels);
        subItems = sectionedList.getContentItems();

        // Selection is matched by vid against the model's highlight vid; each child with an equal
        // vid is selected and all others are cleared. This is the state the child's isSelected
        // checks read.
        for (SimpleItem item : sectionedList.getContentItems()) {
            if (item instanceof DetailsVideoLeftPicItem) {
                if (((DetailsVideoLeftPicItem) item).getModel().mOriginData.vid
                        .equals(mModel.getHighlightVid())) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            }
        }
        return sectionedList;
    }
}
