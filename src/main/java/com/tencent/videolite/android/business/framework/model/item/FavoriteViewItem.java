/*
 * Binds one favorited entry in a list from a FavoriteItemModel whose origin data is an
 * ONAFavoriteItem. bindView loads the poster image with rounded corners, sets the two text lines
 * from the poster, shows the checkbox only in edit mode with the model's selection, overlays decor
 * mark labels, and routes container taps to the item click listener. The ViewHolder finds the six
 * views once per holder. As with the other items, every method defers entirely to a
 * PatchRedirectCenter redirector whenever one is returned.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.FavoriteItemModel;
import com.tencent.videolite.android.business.framework.model.edit.CheckView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;

import java.util.ArrayList;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;
import app.ui.mark.MarkLabel;

public class FavoriteViewItem extends SimpleItem<FavoriteItemModel> {

    public FavoriteViewItem(FavoriteItemModel uiModel) {
        super(uiModel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2684, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, uiModel);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2684, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
        } else {
            // If the model or its origin data is missing, nothing is rebound and a recycled holder
            // keeps the previous item's content and click listener.
            if (mModel != null && mModel.mOriginData != null) {
                ViewHolder vh = (ViewHolder) holder;
                PosterInfo pInfo = mModel.mOriginData.poster;
                // When poster is null, the image, texts and checkbox keep whatever an earlier bind
                // set.
                if (pInfo != null) {
                    // The 6dp radius is converted to pixels, and the mark label outline below uses
                    // the same value, so their corners line up.
                    ImageRequestBuilder2.create().loadString(vh.imageView, pInfo.imageUrl).setRoundedCorners(AppUtils.dip2px(6.0F)).execute();
                    ONAViewHelper.bindTextInfo(vh.itemTitle, pInfo.firstLine);
                    ONAViewHelper.bindTextInfo(vh.itemDec, pInfo.secondLine);
                    // 0 and 8 are View.VISIBLE and View.GONE, so the checkbox takes no space
                    // outside edit mode.
                    if (mModel.isEditMode()) {
                        vh.mCheckBox.setVisibility(0);
                    } else {
                        vh.mCheckBox.setVisibility(8);
                    }

                    // Selection is applied even when the checkbox is hidden, so it is already
                    // correct when edit mode turns on.
                    vh.mCheckBox.select(mModel.isSelected());
                }

                // When decorPoster is null, the mark label view keeps the visibility it had from
                // an earlier bind.
                if (mModel != null && mModel.mOriginData != null && mModel.mOriginData.decorPoster != null) {
                    ArrayList<MarkLabel> markList = ONAViewHelper.buildDecorList(mModel.mOriginData.decorPoster.decorList);
                    // A decor list that builds to nothing hides the overlay instead of showing an
                    // empty label view.
                    if (!Utils.isEmpty(markList)) {
                        UIHelper.setRoundRectOutline(vh.markLabelView, AppUtils.dip2px(6.0F));
                        vh.markLabelView.setVisibility(0);
                        vh.markLabelView.setLabelAttr(markList);
                    } else {
                        vh.markLabelView.setVisibility(8);
                    }
                }

                // The whole container is clickable, including in edit mode; what a tap does is
                // left to the item click listener.
                vh.container.setOnClickListener(getOnItemClickListener());
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2684, (short) 3);
        return redirector != null ? (RecyclerView.ViewHolder) redirector.redirect((short)3, this, view) : new ViewHolder(view);
    }

    @Nullable
    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2684, (short) 5);
        // Returns null when either the origin data or its poster is missing, instead of failing.
        return redirector != null ? redirector.redirect((short)5, this) : (mModel.mOriginData != null && mModel.mOriginData.poster != null ? mModel.mOriginData.poster.impression : null);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2684, (short) 6);
        // Without a redirector, the view type is fixed at 50.
        return redirector != null ? (Integer) redirector.redirect((short)6, this) : 50;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2684, (short) 2);
        return redirector != null ? ((Integer) redirector.redirect((short)2, this)).intValue() : R.layout.item_favorite;
    }

    /**
     * Holds the views bindView fills; mCheckBox is found from the constructor argument, which
     * super has stored as this.itemView, so it reads the same view tree as the others.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public LiteImageView imageView;
        public TextView itemTitle;
        public TextView itemDec;
        public CheckView mCheckBox;
        public MarkLabelView markLabelView;

        public ViewHolder(View itemView) {
            super(itemView);
            // A redirector here replaces every lookup and leaves the fields null.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2683, (short) 1);
            if (redirector != null) {
                redirector.redirect((short)1, this, itemView);
            } else {
                this.container = (ViewGroup)this.itemView.findViewById(R.id.container);
                this.imageView = (LiteImageView)this.itemView.findViewById(R.id.image);
                this.itemTitle = (TextView)this.itemView.findViewById(R.id.item_title);
                this.itemDec = (TextView)this.itemView.findViewById(R.id.item_detail);
                this.markLabelView = (MarkLabelView)this.itemView.findViewById(R.id.poster_marklabel);
                this.mCheckBox = (CheckView)itemView.findViewById(R.id.checkbox);
            }

        }
    }
}
