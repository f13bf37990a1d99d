/*
 * Binds one search-result post card straight from an ONASearchPostItem. createHolder finds the
 * row's views. bindView loads the circle icon with rounded corners, fills the mark labels and
 * three text lines, shows or hides the circle indicator, and attaches the impression to the
 * container. bindAction sets up two tap targets, each only when its URL is non-empty: the poster
 * action on the container and circleAction on the second text line. getImpression and
 * getPostImpression return the same object.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchPostItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;
import app.ui.mark.MarkLabel;
import app.impression.report.ImpressionHelper;

/**
 * Here mModel is the post data itself, with no wrapper model in between.
 */
public class SearchPostItem extends SimpleItem<ONASearchPostItem> {
    public SearchPostItem(ONASearchPostItem model) {
        super(model);
    }

    @Override
    public int getViewType() {
        // The view type is a literal. An adapter that mixes item types needs it to differ from
        // every other type that inflates a different layout.
        return 94;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_tiezi_item;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        // TextUtils.isEmpty counts both null and "" as empty, so an action with a blank URL gets
        // no mapping.
        if (mModel.poster.poster.action != null && !TextUtils.isEmpty(mModel.poster.poster.action.url)) {
            actionMap.put(R.id.container, mModel.poster.poster.action);
        }
        // Mapping circleAction to R.id.second_line makes that text line a tap target separate from
        // the whole card.
        if (mModel.circleAction != null && !TextUtils.isEmpty(mModel.circleAction.url)) {
            actionMap.put(R.id.second_line, mModel.circleAction);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payload) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // While the icon URL loads, or if it fails, the placeholder and error drawables are
        // stretched with FIT_XY.
        ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .loadString(viewHolder.circleIcon, mModel.poster.poster.imageUrl)
                .execute();
        // A 6 dp outline radius is converted to pixels with the icon's own context and applied
        // again on every bind.
        UIHelper.setRoundRectOutline(viewHolder.circleIcon, UIHelper.dpToPx(viewHolder.circleIcon.getContext(), 6.0F));
        // Only a null decorList hides the labels. An empty, non-null list keeps the view visible
        // and passes an empty label list to setLabelAttr.
        if (mModel.poster.decorList != null) {
            ArrayList<MarkLabel> decorList = ONAViewHelper.buildDecorList(mModel.poster.decorList);
            viewHolder.posterMarklabel.setLabelAttr(decorList);
            viewHolder.posterMarklabel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.posterMarklabel.setVisibility(View.GONE);
        }
        ONAViewHelper.bindTextInfo(viewHolder.firstLine, mModel.poster.poster.firstLine);
        ONAViewHelper.bindTextInfo(viewHolder.secondLine, mModel.poster.poster.secondLine);
        ONAViewHelper.bindTextInfo(viewHolder.thirdLine, mModel.poster.poster.thirdLine);
        // The flag controls circleIv, not the loaded circleIcon. Both branches set visibility, so
        // a reused row is always reset.
        if (mModel.hideCircleIcon) {
            UIHelper.setViewVisibility(viewHolder.circleIv, View.GONE);
        } else {
            UIHelper.setViewVisibility(viewHolder.circleIv, View.VISIBLE);
        }
        // Attaches to the container the same impression that getImpression returns, on every bind.
        ImpressionHelper.bindImpressionToView(viewHolder.container, getPostImpression());
    }

    @Override
    public void bindElement(View view, HashMap<View, String> bindElementMap) {
        super.bindElement(view, bindElementMap);
    }

    @Override
    public Object getImpression() {
        return getPostImpression();
    }

    /**
     * Returns the impression with its real Impression type, while getImpression returns it as
     * Object. Like bindView, it expects poster and poster.poster to be non-null.
     */
    public Impression getPostImpression() {
        return mModel.poster.poster.impression;
    }

    /**
     * Finds each child once when the holder is created. circleIv and circleIcon are two different
     * views: the first is only shown or hidden, the second receives the loaded image.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public ImageView circleIv;
        public LiteImageView circleIcon;
        public MarkLabelView posterMarklabel;
        public TextView firstLine;
        public TextView secondLine;
        public TextView thirdLine;

        public ViewHolder(View view) {
            super(view);
            container = (RelativeLayout) view.findViewById(R.id.container);
            circleIcon = (LiteImageView) view.findViewById(R.id.circle_icon);
            posterMarklabel = (MarkLabelView) view.findViewById(R.id.poster_marklabel);
            firstLine = (TextView) view.findViewById(R.id.first_line);
            circleIv = (ImageView) view.findViewById(R.id.circle_iv);
            secondLine = (TextView) view.findViewById(R.id.second_line);
            thirdLine = (TextView) view.findViewById(R.id.third_line);
        }
    }
}
