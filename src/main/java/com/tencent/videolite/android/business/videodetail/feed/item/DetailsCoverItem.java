/*
 * Renders one cover entry in the video detail feed. The entry shows a rounded poster image, a
 * title line, an optional second line, corner mark labels and an optional bottom shade, all read
 * from the model's mOriginData.poster. The list framework gets the layout from getLayoutId and the
 * holder from createHolder, then calls bindView to fill it. bindView either does a full bind or,
 * when an action payload is present, only recolours the title for the selection state. Each method
 * asks PatchRedirectCenter for a redirector under id 5262 (5261 for the holder). When one is
 * returned the call goes to it, and in all but the item's constructor the local body is skipped.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsCoverModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.feed.model.ActionPayload;
import app.ui.mark.MarkLabel;

public class DetailsCoverItem extends SimpleItem<DetailsCoverModel> implements View.OnClickListener {
    public DetailsCoverItem(DetailsCoverModel detailsCoverModel) {
        super(detailsCoverModel);
        // The superclass constructor has already stored the model, so this redirector runs after
        // it and nothing is skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5262, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, detailsCoverModel);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5262, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // ViewHolder looks up views in this layout by id, so the layout must keep poster_view,
        // poster_marklabel, first_line_text_view, second_line_text_view, second_rl and
        // details_poster_shade.
        return R.layout.item_details_video_left_pic;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5262, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, view);
        }
        // Each created holder resolves its child views once, in the ViewHolder constructor.
        return new ViewHolder(view);
    }


    @Override
    public void bindView(RecyclerView.ViewHolder holder, int pos, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5262, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, holder, Integer.valueOf(pos), payloads});
            return;
        }
        ViewHolder vh = (ViewHolder) holder;
        // Partial rebind: when the payloads carry a matching action payload, only the title colour
        // is set for the selection state and every other view keeps what it was last bound with.
        if (ActionPayload.findFirstOfType(pos, payloads) != null) {
            if (isSelected()) {
                vh.first_line_text_view.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.cb1));
            } else {
                vh.first_line_text_view.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.c2));
            }
            return;
        }
        // Full bind path; each view state is set on both branches, so a recycled holder does not
        // keep values from a previous item.
        bindBottomShadow(vh);
        // Loads the poster URL with the same placeholder for loading and error, both scaled
        // FIT_XY, and corners rounded by the d06 dimension.
        ImageRequestBuilder2.create().loadString(vh.poster_view, mModel.mOriginData.poster.poster.imageUrl)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setRoundedCorners(UIHelper.getDimensionPixelSize(R.dimen.d06))
                .execute();

        ONAViewHelper.bindTextInfo(vh.first_line_text_view, mModel.mOriginData.poster.poster.firstLine);
        ONAViewHelper.bindTextInfo(vh.second_line_text_view, mModel.mOriginData.poster.poster.secondLine);
        // Hides the whole second-line container, not only its text view, when the second line's
        // text is null or empty.
        if (TextUtils.isEmpty(mModel.mOriginData.poster.poster.secondLine.text)) {
            UIHelper.setViewVisibility(vh.secondRl, View.GONE);
        } else {
            UIHelper.setViewVisibility(vh.secondRl, View.VISIBLE);
        }
        // Title colour for the full bind; the payload-only path above sets its own colours from
        // cb1 and c2.
        if (isSelected()) {
            vh.first_line_text_view.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.color_fff1253d));
        } else {
            vh.first_line_text_view.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.c1));
        }

        // A decor count of zero (CollectionUtils.size) hides the mark label view; otherwise the
        // decor list is converted to MarkLabel objects and applied.
        if (CollectionUtils.size(mModel.mOriginData.poster.decorList) == 0) {
            UIHelper.setViewVisibility(vh.poster_marklabel, View.GONE);
        } else {
            UIHelper.setViewVisibility(vh.poster_marklabel, View.VISIBLE);
            ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(mModel.mOriginData.poster.decorList);
            vh.poster_marklabel.setLabelAttr(markLabels);
        }

        // The whole row is the click target and is routed through onClick below.
        vh.itemView.setOnClickListener(this);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5262, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8, this);
        }
        return ItemViewTypes.DETAILS_COVER;
    }

    /**
     * Holds the child views of the cover layout so binding avoids repeated lookups; when a
     * redirector takes over construction these fields are not assigned here.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LiteImageView poster_view;
        public MarkLabelView poster_marklabel;
        public TextView first_line_text_view;
        public TextView second_line_text_view;
        public View secondRl;
        public View shadeView;

        public ViewHolder(View view) {
            super(view);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5261, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            poster_view = (LiteImageView) view.findViewById(R.id.poster_view);
            poster_marklabel = (MarkLabelView) view.findViewById(R.id.poster_marklabel);
            first_line_text_view = (TextView) view.findViewById(R.id.first_line_text_view);
            second_line_text_view = (TextView) view.findViewById(R.id.second_line_text_view);
            shadeView = view.findViewById(R.id.details_poster_shade);
            secondRl = view.findViewById(R.id.second_rl);
        }
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5262, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        // Checks each level of the model chain and returns null when any level is missing, so an
        // impression is only reported for a fully populated poster.
        if (mModel.mOriginData != null &&
                mModel.mOriginData.poster != null &&
                mModel.mOriginData.poster.poster != null
        ) {
            return mModel.mOriginData.poster.poster.impression;
        }
        return null;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> payload) {
        // There is no local behaviour; the call does nothing unless a redirector is present.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5262, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, payload);
        }
    }


    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5262, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, v);
            return;
        }
        // The item click listener runs first, if one is set; the click is then reported to
        // EventCollector whether or not a listener exists.
        View.OnClickListener onClickListener = getOnItemClickListener();
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
        EventCollector.getInstance().onViewClicked(v);
    }

    // Shows the poster's bottom shade when the data asks for it, sized by its height if given
    private void bindBottomShadow(ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5262, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, holder);
            return;
        }
        // Does nothing when the holder or its shade view is missing, leaving the shade as it was
        // last bound.
        if(holder != null && holder.shadeView != null ) {
            if (mModel.mOriginData.poster != null && mModel.mOriginData.poster.showPosterBottomShadow) {
                holder.shadeView.setVisibility(View.VISIBLE);
                // A height of zero or less leaves the shade's current layout height untouched, so
                // a recycled row can keep a height set for an earlier item. A positive height is
                // converted with AppUtils.dip2px before being applied.
                if(mModel.mOriginData.poster.bottomShadowHeight > 0 ) {
                    UIHelper.setLayoutSize(holder.shadeView, -100, AppUtils.dip2px(mModel.mOriginData.poster.bottomShadowHeight));
                }
            } else {
                holder.shadeView.setVisibility(View.GONE);
            }
        }
    }
}
