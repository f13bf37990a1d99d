/*
 * Binds one search-result video card into a RecyclerView row, taking all its data from the
 * SearchVideoData held by SearchPanelVideoModel through mModel.mOriginData. createHolder builds a
 * ViewHolder that finds every child view once. bindView then fills that holder: it sets the bottom
 * shade, the poster image, three text lines and the corner labels, and hooks up the click
 * listener. bindAction registers the poster's action under R.id.container only when the whole
 * poster, action and url chain is present. getImpression hands back the poster's impression
 * object.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.SearchVideoData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.ui.mark.MarkLabel;

/**
 * mModel comes from SimpleItem; every read below goes through mModel.mOriginData.poster.
 */
public class SearchPanelVideoItem extends SimpleItem<SearchPanelVideoModel> {

    public SearchPanelVideoItem(SearchPanelVideoModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.SEARCH_PANEL_VIDEO;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_panel_video;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        // Each level is checked so a card with no action or no URL gets no entry for
        // R.id.container, instead of a null action.
        if (mModel.mOriginData.poster != null && mModel.mOriginData.poster.poster != null
                && mModel.mOriginData.poster.poster.action != null
                && mModel.mOriginData.poster.poster.action.url != null) {
            actionMap.put(R.id.container, mModel.mOriginData.poster.poster.action);
        }
    }

    @Override
    public void bindView(final RecyclerView.ViewHolder holder, int position, List payload) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // 更新海报蒙层
        updatePosterBottomShadowView(viewHolder);
        // The poster is cropped with CENTER_CROP, while the placeholder and error drawables are
        // stretched with FIT_XY. Corners are rounded by the d06 dimension converted to pixels.
        ImageRequestBuilder2.create().loadStringWithScale(viewHolder.posterView, mModel.mOriginData.poster.poster.imageUrl, ImageView.ScaleType.CENTER_CROP)
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setRoundedCorners(UIHelper.getDimensionPixelSizeById(R.dimen.d06))
                .execute();

        ONAViewHelper.bindTextInfo(viewHolder.firstLineTextView, mModel.mOriginData.poster.poster.firstLine);
        // This runs after bindTextInfo, so the three-line limit is the one left in effect for the
        // first line.
        viewHolder.firstLineTextView.setMaxLines(3);

        ONAViewHelper.bindTextInfo(viewHolder.secondLineTextView, mModel.mOriginData.poster.poster.secondLine);
        ONAViewHelper.bindTextInfo(viewHolder.thirdLineTextView, mModel.mOriginData.poster.poster.thirdLine);

        // Labels appear only when decorList has entries. Setting the view GONE otherwise stops a
        // recycled row from keeping labels from an earlier item.
        if (CollectionUtils.size(mModel.mOriginData.poster.decorList) == 0) {
            UIHelper.setViewVisibility(viewHolder.posterMarklabel, View.GONE);
        } else {
            UIHelper.setViewVisibility(viewHolder.posterMarklabel, View.VISIBLE);
            ArrayList<MarkLabel> labelList = ONAViewHelper.buildDecorList(mModel.mOriginData.poster.decorList);
            viewHolder.posterMarklabel.setLabelAttr(labelList);
        }

        // The listener is set on every bind because a reused holder may still carry the listener
        // of the item it last showed.
        viewHolder.itemView.setOnClickListener(getOnItemClickListener());
    }

    /**
     * Like bindView, this reads poster.poster with no null check, so both must be present when it
     * is called.
     */
    @Override
    public Object getImpression() {
        return mModel.mOriginData.poster.poster.impression;
    }

    /**
     * Shows the shade only when the poster sets showPosterBottomShadow. A positive
     * bottomShadowHeight is passed through AppUtils.dip2px as the new height. A height of 0 or
     * less keeps the layout's own height.
     */
    private void updatePosterBottomShadowView(ViewHolder holder) {
        // Returns early when there is no holder or no shade view, so a layout without
        // details_poster_shade still binds.
        if (holder == null || holder.detailsPosterShade == null) {
            return;
        }
        if (mModel.mOriginData.poster != null && mModel.mOriginData.poster.showPosterBottomShadow) {
            holder.detailsPosterShade.setVisibility(View.VISIBLE);
            if (mModel.mOriginData.poster.bottomShadowHeight > 0) {
                // -100 leaves the width as it is
                UIHelper.setLayoutSize(holder.detailsPosterShade, -100,
                        AppUtils.dip2px(mModel.mOriginData.poster.bottomShadowHeight));
            }
        } else {
            // Hiding in the else branch resets a row reused from an item that showed the shade.
            holder.detailsPosterShade.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up each child once at creation so bindView does no findViewById on each bind. bindView
     * never uses container directly; its id is the key used in bindAction.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public LiteImageView posterView;
        public View detailsPosterShade;
        public MarkLabelView posterMarklabel;
        public TextView firstLineTextView;
        public TextView secondLineTextView;
        public TextView thirdLineTextView;

        public ViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.container);
            posterView = (LiteImageView) view.findViewById(R.id.poster_view);
            detailsPosterShade = view.findViewById(R.id.details_poster_shade);
            posterMarklabel = (MarkLabelView) view.findViewById(R.id.poster_marklabel);
            firstLineTextView = (TextView) view.findViewById(R.id.first_line_text_view);
            secondLineTextView = (TextView) view.findViewById(R.id.second_line_text_view);
            thirdLineTextView = (TextView) view.findViewById(R.id.third_line_text_view);
        }
    }

}
