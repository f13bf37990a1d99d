/*
 * Hosts a horizontally scrolling row of recommended actor cards inside a feed item. Each bindView
 * gives the nested ImpressionRecyclerView a horizontal LinearLayoutManager and sets its side
 * margins from the actor count. It then rebuilds the data: every FollowActorItem is wrapped in a
 * RecommendActorModel, and the list is passed through a SectionedItemList into a new
 * SimpleAdapter. The adapter, view and model list stored on the item's fields are replaced on
 * every bind.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.RecommendActorListModel;
import com.tencent.videolite.android.business.framework.model.RecommendActorModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONARecommendActorListItem;

import java.util.ArrayList;
import java.util.List;

import app.config.flags.AppContextHolder;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;

/** <p>
 *  描述：推荐明星列表，横滑组件
 *
 */
public class RecommendActorListItem extends SimpleItem<RecommendActorListModel> {

    public static final String TAG = "RecommendActorListItem";
    public RecommendActorListItem(RecommendActorListModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        return 34;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recommend_actor_list;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View root) {
        ViewHolder viewHolder = new ViewHolder(root);
        return viewHolder;
    }

    /**
     * These hold the state of the most recent bind. The list object is reused and cleared on each
     * bind.
     */
    public List<RecommendActorModel> mFollowActorItemList = new ArrayList<>();
    public ImpressionRecyclerView mScrollRecyclerView;
    public SimpleAdapter mScrollAdapter;
    /**
     * Computed once per item from the application context when the item is constructed.
     */
    public int dp16 = UIHelper.dpToPx(AppContextHolder.getAppContext(), 16f);

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List list) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        mScrollRecyclerView = viewHolder.scroll_recycler_view;
        // 独立的横滑列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mScrollRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mScrollRecyclerView.setLayoutManager(linearLayoutManager);
        // A null item animator turns off RecyclerView's change animations for the row.
        mScrollRecyclerView.setItemAnimator(null);
        //加载数据
        ArrayList<FollowActorItem> actorItems = mModel.mOriginData.actorList;
        // Exactly one actor gets 16dp left and right margins. Zero actors, two or more, or a null
        // list get no margins.
        if (actorItems != null && actorItems.size() == 1) {
            UIHelper.setMargins(mScrollRecyclerView, dp16, 0, dp16, 0);
        } else {
            UIHelper.setMargins(mScrollRecyclerView, 0, 0, 0, 0);
        }
        initScollModelData(actorItems);
    }

    @Override
    public Object getImpression() {
        // Impression data is returned only when both actorList and impression are non-null.
        if (mModel.mOriginData.actorList != null && mModel.mOriginData.impression != null) {
            return mModel.mOriginData.impression;
        }
        return null;
    }

    /**
     * 初始化数据源
     */
    private void initScollModelData(ArrayList<FollowActorItem> actorItems) {
        // Clearing first keeps a rebind from appending duplicates. A null or empty input still
        // produces an adapter with no items, and the log then always shows size 0.
        mFollowActorItemList.clear();
        if (actorItems != null && actorItems.size() > 0) {
            for (FollowActorItem itemModel : actorItems) {
                mFollowActorItemList.add(new RecommendActorModel(itemModel));
            }
        } else {
            LogTools.logDebug2(TAG, "initScollModelData: mScrollModelList.size()=" + mFollowActorItemList.size());
        }
        // A new adapter is created and set on every bind, rather than the previous one being
        // updated.
        mScrollAdapter = new SimpleAdapter(mScrollRecyclerView, new SectionedItemList().appendContentModels(mFollowActorItemList));
        mScrollRecyclerView.setAdapter(mScrollAdapter);
    }


    /**
     * Holds only the nested horizontal list found by id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImpressionRecyclerView scroll_recycler_view;

        public ViewHolder(View rootView) {
            super(rootView);
            scroll_recycler_view = rootView.findViewById(R.id.scroll_recycler_view);
        }
    }
}
