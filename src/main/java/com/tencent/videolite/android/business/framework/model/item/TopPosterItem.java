/*
 * Binds a TopPosterModel into a poster tile that does not span the full row. The tile shows a
 * rounded image sized at a fixed 109:154 ratio from the screen's shorter side, two lines of text,
 * and optional corner labels with a gradient view toggled from the label contents. Clicks reach
 * the poster's action through the container id registered in bindAction. bindView and
 * getImpression read mOriginData.poster without checks, so both must be non-null for those calls.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.TopPosterModel;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;
import app.ui.mark.MarkLabel;

public class TopPosterItem extends SimpleItem<TopPosterModel> {


    public TopPosterItem(TopPosterModel posterItem) {
        super(posterItem);
    }

    @Override
    public int getViewType() {
        return 17;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_top_poster;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder mHolder = (ViewHolder) holder;

        ImageRequestBuilder2.create().setError(R.drawable.bg_radius_place_holder,
                ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_radius_place_holder,
                        ImageView.ScaleType.FIT_XY)
                .loadStringWithScale(mHolder.poster_view, mModel.mOriginData.poster.imageUrl, ImageView.ScaleType.CENTER_CROP)
                .setRoundedCorners(AppUtils.dip2px(6)).execute();
        int dp16 = AppUIUtils.dip2px(16);
        // Three tiles fit across the shorter screen side after three 16dp gaps are subtracted, and
        // the height keeps the 109:154 ratio. Example: a shorter side of 1080 px at density 3
        // gives dp16=48 and width=(1080-144)/3=312; height=312/109*154≈440.8, which the int cast
        // truncates to 440.
        float width = (UIHelper.getScreenMinSide(holder.itemView.getContext()) - 3 * dp16) / 3f;
        float height = width / 109 * 154;
        UIHelper.setLayoutSize(mHolder.poster_container, (int) width, (int) height);

        ONAViewHelper.bindTextInfo(mHolder.title, mModel.mOriginData.poster.firstLine);
        ONAViewHelper.bindTextInfo(mHolder.sub_title, mModel.mOriginData.poster.secondLine);

        // An empty or absent decor list hides both the labels and the gradient.
        if (CollectionUtils.size(mModel.mOriginData.leftDecorList) == 0) {
            UIHelper.setViewVisibility(mHolder.poster_marklabel, View.GONE);
            UIHelper.setViewVisibility(mHolder.gradient_view, View.GONE);
        } else {
            UIHelper.setViewVisibility(mHolder.poster_marklabel, View.VISIBLE);

            ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(mModel.mOriginData.leftDecorList);
            mHolder.poster_marklabel.setLabelAttr(markLabels);

            // Each pass overwrites the gradient's visibility, so the last non-null label decides:
            // the gradient shows only if that label has position 3, type 1 and non-empty text.
            for (MarkLabel markLabel : markLabels) {
                if (markLabel == null) {
                    continue;
                }
                if (markLabel.getPosition() == 3
                        && markLabel.getType() == 1) {
                    if (markLabel.getTextInfo() != null && !TextUtils.isEmpty(markLabel.getTextInfo().text)) {
                        UIHelper.setViewVisibility(mHolder.gradient_view, View.VISIBLE);
                    } else {
                        UIHelper.setViewVisibility(mHolder.gradient_view, View.GONE);
                    }
                } else {
                    UIHelper.setViewVisibility(mHolder.gradient_view, View.GONE);
                }

            }

            // Clips the label view to the same 6dp corner radius as the poster image.
            UIHelper.setRoundRectOutline(mHolder.poster_marklabel, AppUtils.dip2px(6));
        }


    }

    @Override
    public Object getImpression() {
        return mModel.mOriginData.poster.impression;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        // Unlike bindView and getImpression, this checks each link, so a model without a poster or
        // action URL registers nothing.
        if (mModel.mOriginData != null
                && mModel.mOriginData.poster != null
                && mModel.mOriginData.poster.action != null
                && !TextUtils.isEmpty(mModel.mOriginData.poster.action.url)) {
            actionMap.put(R.id.container, mModel.mOriginData.poster.action);
        }
    }

    @Override
    public boolean isFullSpanViewType() {
        return false;
    }

    /**
     * Looks up the views of item_top_poster once per holder; bindView resizes poster_container and
     * switches poster_marklabel and gradient_view between visible and gone.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup poster_container;
        public LiteImageView poster_view;
        public MarkLabelView poster_marklabel;
        public TextView title;
        public TextView sub_title;

        public View gradient_view;

        public ViewHolder(View view) {
            super(view);
            poster_container = view.findViewById(R.id.poster_container);
            poster_view = view.findViewById(R.id.poster_view);
            poster_marklabel = view.findViewById(R.id.poster_marklabel);
            title = view.findViewById(R.id.title);
            sub_title = view.findViewById(R.id.sub_title);
            gradient_view = view.findViewById(R.id.gradient_view);
        }
    }

}
