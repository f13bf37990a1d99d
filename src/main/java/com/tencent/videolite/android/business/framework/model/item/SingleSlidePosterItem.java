/*
 * Binds one poster inside a horizontally sliding row, reading a DecorPoster through
 * SingleSlidePosterModel.mOriginData. bindView sets the decor labels, a rounded image, the first
 * text line, a click listener and margins that depend on position. getImpression exposes the
 * poster's impression for reporting. Each item method checks PatchRedirectCenter under id 3116,
 * and the holder does so under 3115. When a redirector is returned, the local body is skipped.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class SingleSlidePosterItem extends SimpleItem<SingleSlidePosterModel> {

    public static final String TAG = "SlidePosterItem";

    public SingleSlidePosterItem(SingleSlidePosterModel singleSlidePosterModel) {
        super(singleSlidePosterModel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3116, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) singleSlidePosterModel);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3116, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, (Object) this, (Object) itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int index, List<Object> payloadList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3116, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, holder, Integer.valueOf(index), payloadList);
            return;
        }

        ViewHolder viewHolder = (ViewHolder) holder;

        // The mark label shows only for a non-empty decor list and is hidden otherwise, so a
        // reused holder does not keep an old label.
        if (mModel.mOriginData.decorList != null && mModel.mOriginData.decorList.size() > 0) {
            viewHolder.scroll_poster_marklabel.setVisibility(View.VISIBLE);
            viewHolder.scroll_poster_marklabel.setLabelAttr(ONAViewHelper.buildDecorList(mModel.mOriginData.decorList));
        } else {
            viewHolder.scroll_poster_marklabel.setVisibility(View.GONE);
        }
        // The rounded outline goes on the mark label view itself and is applied on every bind,
        // even when the label was just hidden.
        UIHelper.setRoundRectOutline(viewHolder.scroll_poster_marklabel, AppUtils.dip2px(6.0F));

        // The image is scaled with CENTER_CROP, while the placeholder and error drawable are
        // stretched with FIT_XY; the request uses a 6 dp corner radius.
        ImageRequestBuilder2.create()
                .loadStringWithScale(viewHolder.scroll_poster_view, mModel.mOriginData.poster.imageUrl, ImageView.ScaleType.CENTER_CROP)
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setRoundedCorners(AppUtils.dip2px(6.0F))
                .execute();

        ONAViewHelper.bindTextInfo(viewHolder.first_text_view, mModel.mOriginData.poster.firstLine);
        // Set after bindTextInfo, so this value wins over any font-padding setting made inside
        // that call.
        viewHolder.first_text_view.setIncludeFontPadding(true);

        viewHolder.scroll_poster_layout.setOnClickListener(getOnItemClickListener());

        // Margins depend on position: the first poster gets 16 dp left and 8 dp right, the last
        // gets 16 dp right only, and the rest get 8 dp right. Three posters are therefore laid out
        // as 16 | A | 8 | B | 8 | C | 16. isFirst is tested before isLast, so a lone poster that
        // is both gets the first-item margins, 16 dp left and 8 dp right.
        if (isFirst()) {
            UIHelper.setMargins(viewHolder.scroll_poster_layout, AppUtils.dip2px(16.0F), 0, AppUtils.dip2px(8.0F), 0);

        } else if (isLast()) {
            UIHelper.setMargins(viewHolder.scroll_poster_layout, 0, 0, AppUtils.dip2px(16.0F), 0);

        } else {
            UIHelper.setMargins(viewHolder.scroll_poster_layout, 0, 0, AppUtils.dip2px(8.0F), 0);
        }

    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3116, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, (Object) this)).intValue();
        }
        return R.layout.item_single_slide_poster;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3116, (short) 5);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 5, (Object) this)).intValue();
        }
        return ItemViewTypes.VIEW_TYPE_SINGLE_SLIDE_POSTER;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3116, (short) 6);
        if (redirector != null) {
            return redirector.redirect((short) 6, (Object) this);
        }
        // Returns null when either the origin data or its poster is missing, so callers of
        // getImpression must accept null.
        if (mModel.mOriginData != null && mModel.mOriginData.poster != null) {
            return mModel.mOriginData.poster.impression;
        }
        return null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup poster_container;
        public ViewGroup scroll_poster_layout;
        public LiteImageView scroll_poster_view;
        public MarkLabelView scroll_poster_marklabel;
        public TextView first_text_view;

        public ViewHolder(View itemView) {
            super(itemView);
            // If a redirector is returned, the lookups below are skipped and all view fields stay
            // null.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3115, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, (Object) this, (Object) itemView);
                return;
            }
            poster_container = itemView.findViewById(R.id.poster_container);
            scroll_poster_layout = itemView.findViewById(R.id.scroll_poster_layout);
            scroll_poster_view = itemView.findViewById(R.id.scroll_poster_view);
            scroll_poster_marklabel = itemView.findViewById(R.id.scroll_poster_marklabel);
            first_text_view = itemView.findViewById(R.id.first_text_view);
        }
    }
}
