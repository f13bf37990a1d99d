/*
 * Feed item showing a poster image with mark labels, an optional bottom shade and two lines of
 * text, where the first line's colour follows the selection state. bindView takes one of two
 * paths. When an ActionPayload is found for the position, only the first-line colour is refreshed.
 * Otherwise the whole row is bound from mModel.mOriginData.poster, with updatePosterShade called
 * first to show, hide or size the shade. getImpression returns the poster's impression object, or
 * null when any level of the model is missing.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.feed.model.CoverDataLeftPicModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.mark.MarkLabel;
import app.feed.model.ActionPayload;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;

public class CoverDataLeftPicItem extends SimpleItem<CoverDataLeftPicModel> {

    /**
     * Caches the child views found by id in the inflated layout, so bindView does not search for
     * them on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LiteImageView posterView;
        public MarkLabelView posterMarklabel;
        public TextView firstLineTextView;
        public TextView secondLineTextView;
        public View shadeView;

        public ViewHolder(View view) {
            super(view);
            // When a redirector handles construction, the lookups below are skipped and every view
            // field stays null.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5259, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, view);
                return;
            }
            posterView = view.findViewById(R.id.poster_view);
            posterMarklabel = view.findViewById(R.id.poster_marklabel);
            firstLineTextView = view.findViewById(R.id.first_line_text_view);
            secondLineTextView = view.findViewById(R.id.second_line_text_view);
            shadeView = view.findViewById(R.id.details_poster_shade);
        }
    }

    public CoverDataLeftPicItem(CoverDataLeftPicModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5260, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    /**
     * @return feed的布局
     */
    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5260, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_details_video_left_pic;
    }

    /**
     * @return 唯一的标识
     */
    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5260, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8, this);
        }
        return ItemViewTypes.VIEW_TYPE_COVER_DATA_LEFT_PIC;
    }

    /**
     * Only delegates to SimpleItem; the colour change that selection implies appears on the next
     * bindView, on either path.
     */
    @Override
    public void setSelected(boolean b) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5260, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, b);
            return;
        }
        super.setSelected(b);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5260, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        final ViewHolder viewHolder = (ViewHolder) holder;
        // A matching ActionPayload marks a partial rebind, which recolours only the first line.
        // The image, texts, labels and click listener stay as the last full bind left them.
        ActionPayload pl = ActionPayload.findFirstOfType(position, payloads);
        if (pl != null) {
            if (isSelected()) {
                viewHolder.firstLineTextView.setTextColor(viewHolder.itemView.getContext()
                        .getResources().getColor(R.color.color_fff1253d));
            } else {
                viewHolder.firstLineTextView.setTextColor(
                        viewHolder.itemView.getContext().getResources().getColor(R.color.c1));
            }
        } else {
            // The shade is set up before the image request starts, and it does its own null checks
            // on the holder, the shade view and the poster.
            updatePosterShade(viewHolder);
            // The image is centre-cropped into posterView with rounded corners of the d06
            // dimension in pixels; the error and placeholder images both use bg_place_holder
            // stretched with FIT_XY.
            ImageRequestBuilder2.create().loadStringWithScale(viewHolder.posterView,
                    mModel.mOriginData.poster.poster.imageUrl, ImageView.ScaleType.CENTER_CROP)
                    .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setRoundedCorners(
                            UIHelper.getDimensionPixelSizeById(R.dimen.d06))
                    .execute();
            ONAViewHelper.bindTextInfo(viewHolder.firstLineTextView,
                    mModel.mOriginData.poster.poster.firstLine);
            ONAViewHelper.bindTextInfo(viewHolder.secondLineTextView,
                    mModel.mOriginData.poster.poster.secondLine);
            // Applied after bindTextInfo, so the selection colour is the last colour set on the
            // first line in a full bind.
            if (isSelected()) {
                viewHolder.firstLineTextView.setTextColor(viewHolder.itemView.getContext()
                        .getResources().getColor(R.color.color_fff1253d));
            } else {
                viewHolder.firstLineTextView.setTextColor(
                        viewHolder.itemView.getContext().getResources().getColor(R.color.c1));
            }
            // An empty decor list hides the label view; otherwise the view is shown and given
            // freshly built labels. Visibility is set on both branches, so a recycled holder never
            // shows labels left over from an earlier item.
            if (CollectionUtils.size(mModel.mOriginData.poster.decorList) == 0) {
                UIHelper.setViewVisibility(viewHolder.posterMarklabel, View.GONE);
            } else {
                UIHelper.setViewVisibility(viewHolder.posterMarklabel, View.VISIBLE);
                ArrayList<MarkLabel> markLabels =
                        ONAViewHelper.buildDecorList(mModel.mOriginData.poster.decorList);
                viewHolder.posterMarklabel.setLabelAttr(markLabels);
            }
            // The click listener is attached only on the full path; payload rebinds keep whichever
            // listener was set before.
            viewHolder.itemView.setOnClickListener(getOnItemClickListener());
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> mDefaultActionMap) {
        // Without a redirector this method does nothing, so the default action map from the caller
        // is not applied by this item.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5260, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, mDefaultActionMap);
        }
    }

    /**
     * 更新background_shade相关样式
     */
    private void updatePosterShade(ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5260, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, holder);
            return;
        }
        // Returns silently for a null holder or for a layout that has no shade view.
        if (holder == null || holder.shadeView == null) {
            return;
        }
        // The shade is shown only when poster exists and showPosterBottomShadow is true; every
        // other case sets it to GONE, so a recycled view is reset.
        if (mModel.mOriginData.poster != null
                && mModel.mOriginData.poster.showPosterBottomShadow) {
            holder.shadeView.setVisibility(View.VISIBLE);

            // A positive height in dp is converted for the layout: for example, 20.0F becomes
            // AppUtils.dip2px(20.0F) pixels. At 0 or below, the view keeps the height it already
            // has.
            if (mModel.mOriginData.poster.bottomShadowHeight > 0.0F) {
                UIHelper.setLayoutSize(holder.shadeView, -100,
                        AppUtils.dip2px(mModel.mOriginData.poster.bottomShadowHeight));
            }
        } else {
            holder.shadeView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        // Wraps the inflated view so that bindView can cast the holder it receives to this
        // ViewHolder.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5260, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5260, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        // Each level is checked in turn, so a model missing mOriginData, poster or the inner
        // poster yields null instead of throwing.
        if (mModel.mOriginData != null && mModel.mOriginData.poster != null && mModel.mOriginData.poster.poster != null) {
            return mModel.mOriginData.poster.poster.impression;
        }
        return null;
    }
}
