/*
 * Displays one search result poster as a card in a RecyclerView feed. SearchPosterItemModel wraps
 * the ONASearchPosterItem data, and this item reads its decorPoster to choose a layout, build a
 * FilterHolder, bind text, image and labels, and set the card's horizontal margins. The data's
 * type picks between two layouts. The poster's action is registered against the container only
 * when it carries a URL. bindElement tags the whole view with a fixed string in the element map
 * the base class fills.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchPosterItem;

import java.util.HashMap;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;
import app.gesture.ScreenUtils;

public class SearchPosterItem extends SimpleItem<SearchPosterItemModel> {

    public static final String TAG = "SearchPosterItem";

    public SearchPosterItem(SearchPosterItemModel model) {
        super(model);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionList) {
        // An action that is null or has an empty URL is left out of the map, so no entry exists
        // for the container id and nothing is registered for it.
        if (((ONASearchPosterItem) mModel.mOriginData).decorPoster.poster.action != null && !TextUtils
                .isEmpty(((ONASearchPosterItem) mModel.mOriginData).decorPoster.poster.action.url)) {
            actionList
                    .put(R.id.container, ((ONASearchPosterItem) mModel.mOriginData).decorPoster.poster.action);
        }
    }

    @Override
    public void bindElement(View view, HashMap<View, String> actionList) {
        super.bindElement(view, actionList);
        // This entry is put after the base entries, so the string replaces any value the base call
        // stored for the same view.
        actionList.put(view, "video_bar");
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        FilterHolder orgHolder = (FilterHolder) holder;
        orgHolder.bindData(((ONASearchPosterItem) mModel.mOriginData).decorPoster);
        // An item for which both isFirst and isLast hold takes only this branch, getting 16dp as
        // the first margin and 4dp as the third. Inner items get 4dp in both positions.
        if (isFirst()) {
            UIHelper.setMargins(holder.itemView, ScreenUtils.dipToPx(16.0f), -100,
                    ScreenUtils.dipToPx(4.0f), -100);
        } else if (isLast()) {
            UIHelper.setMargins(holder.itemView, ScreenUtils.dipToPx(4.0f), -100,
                    ScreenUtils.dipToPx(16.0f), -100);
        } else {
            UIHelper.setMargins(holder.itemView, ScreenUtils.dipToPx(4.0f), -100,
                    ScreenUtils.dipToPx(4.0f), -100);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View defaultView) {
        return new FilterHolder(defaultView);
    }

    @Override
    public Object getImpression() {
        return ((ONASearchPosterItem) mModel.mOriginData).decorPoster.poster.impression;
    }

    @Override
    public int getLayoutId() {
        // Type 1 selects the _h layout; every other value, including 0, falls through to the _v
        // layout. Both layouts must contain the ids that FilterHolder looks up.
        if (((ONASearchPosterItem) mModel.mOriginData).type == 1) {
            return R.layout.item_search_filter_in_card_h;
        } else {
            return R.layout.item_search_filter_in_card_v;
        }
    }

    @Override
    public int getViewType() {
        return 114;
    }

    /**
     * Looks up its four views once at creation so bindData can reuse them on every rebind of a
     * recycled row.
     */
    public static class FilterHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public LiteImageView cover;
        public MarkLabelView coverLabel;
        public TextView coverName;

        public FilterHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);
            cover = itemView.findViewById(R.id.cover);
            coverLabel = itemView.findViewById(R.id.cover_label);
            coverName = itemView.findViewById(R.id.cover_name);
        }

        public void bindData(DecorPoster data) {
            ONAViewHelper.bindTextInfo(coverName, data.poster.firstLine);
            // The same placeholder drawable and FIT_XY scale are used while loading and on error,
            // so the cover never shows an empty frame.
            ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadString(cover, data.poster.imageUrl)
                    .execute();
            UIHelper.setRoundRectOutline(cover,
                    AppUIUtils.dip2px(6.0f));

            // The label is set to GONE whenever the list is null or empty, so a recycled holder
            // never keeps labels from a poster bound earlier.
            if (data.decorList != null && data.decorList.size() > 0) {
                UIHelper.setViewVisibility(coverLabel, View.VISIBLE);
                coverLabel.setLabelAttr(ONAViewHelper.buildDecorList(data.decorList));
            } else {
                UIHelper.setViewVisibility(coverLabel, View.GONE);
            }
        }
    }
}
