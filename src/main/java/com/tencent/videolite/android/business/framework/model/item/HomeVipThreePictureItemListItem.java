/*
 * Binds a VIP poster card that shows up to MAX_SHOW_SIZE posters and pages through longer lists.
 * bindView hands getShownPosters to the poster view and sets a replace listener that advances
 * firstShown by one page, wrapping with a modulo, then rebinds. The operation bars, tint and
 * background come from the model. firstShown lives on the item, not the holder, so the page
 * reached survives rebinding the same item.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.framework.model.view.HomeVipMoreAndReplaceView;
import com.tencent.videolite.android.business.framework.model.view.HomeVipThreePosterView;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.EONAViewType;
import com.tencent.videolite.android.datamodel.cctvjce.VipDecorPoster;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.SimpleItem;

/**
 * The three-column VIP poster card: at most MAX_SHOW_SIZE posters at a time, the "more" button
 * and a "replace" button that shows the next posters in turn.
 */
public class HomeVipThreePictureItemListItem extends SimpleItem<HomeVipThreePictureItemListModel> {

    public static final int MAX_SHOW_SIZE = 6;

    // Index of the first poster shown.
    public int firstShown;

    public HomeVipThreePictureItemListItem(HomeVipThreePictureItemListModel model) {
        super(model);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_vip_three_picture_item_list;
    }

    @Override
    public int getViewType() {
        return EONAViewType._EnumONAVipThreePictureItem;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        final ViewHolder vh = (ViewHolder) holder;
        // Without origin data nothing is bound, leaving the holder's views as they were.
        if (mModel.mOriginData == null) {
            return;
        }
        vh.threePosterRl.setData(getShownPosters());
        vh.moreAndReplace.setReplaceClickListener(() -> {
            List<VipDecorPoster> posters = mModel.mOriginData.poster;
            // With MAX_SHOW_SIZE or fewer posters all are already shown, so a tap changes nothing.
            // With 10 posters, firstShown goes from 0 to 6 (showing 6,7,8,9,0,1), then to (6+6)%10
            // = 2.
            if (posters != null && posters.size() > MAX_SHOW_SIZE) {
                firstShown = (firstShown + MAX_SHOW_SIZE) % posters.size();
                vh.threePosterRl.setData(getShownPosters());
            }
        });
        // Each bar is applied only when the response carries it.
        if (mModel.mOriginData.leftOperationBar != null) {
            vh.moreAndReplace.setMoreBtn(mModel.mOriginData.leftOperationBar);
        }
        if (mModel.mOriginData.rightOperationBar != null) {
            vh.moreAndReplace.setReplaceBtn(mModel.mOriginData.rightOperationBar);
        }
        vh.moreAndReplace.updateStyle(mModel.getTintColor(), mModel.getBgImage(), mModel.getBgColor());
        ONAViewHelper.setCommentBackground(vh.containerBg, mModel.getBgImage(), mModel.getBgColor(), -1);
    }

    /**
     * All posters when they fit, otherwise MAX_SHOW_SIZE of them from firstShown on, wrapping
     * round to the start of the list.
     */
    private List<VipDecorPoster> getShownPosters() {
        List<VipDecorPoster> posters = mModel.mOriginData.poster;
        if (posters == null || posters.size() <= MAX_SHOW_SIZE) {
            // At or below the limit the model's own list is returned as it is, not a new one.
            return posters;
        }
        List<VipDecorPoster> shown = new ArrayList<>();
        for (int i = 0; i < MAX_SHOW_SIZE; i++) {
            // The modulo keeps every index inside the list, so the page wraps round to the first
            // posters.
            shown.add(posters.get((firstShown + i) % posters.size()));
        }
        return shown;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CommentBgView containerBg;
        public HomeVipMoreAndReplaceView moreAndReplace;
        public HomeVipThreePosterView threePosterRl;

        public ViewHolder(View itemView) {
            super(itemView);
            // The layout's root view must be a CommentBgView, or this cast throws.
            containerBg = (CommentBgView) itemView;
            moreAndReplace = itemView.findViewById(R.id.more_and_replace);
            threePosterRl = itemView.findViewById(R.id.three_poster_rl);
        }
    }
}
