/*
 * Binds one favorite entry in a list: a circular poster image, two text lines, and a check box
 * that is visible only in edit mode. Every shown value comes from the model's poster, and taps on
 * the container go to the item click listener. getImpression returns the poster's impression data,
 * or falls back to the base class.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.framework.model.TVFavoriteItemModel;
import com.tencent.videolite.android.business.framework.model.edit.CheckView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;

import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;

public class TVFavoriteViewItem extends SimpleItem<TVFavoriteItemModel> {

    @Override
    public int getViewType() {
        return 51;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tv_favorite;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View inflate) {
        return new ViewHolder(inflate);
    }

    public TVFavoriteViewItem(TVFavoriteItemModel model) {
        super(model);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // When the model or its data is missing, nothing is bound, not even the click listener.
        if (mModel == null || mModel.mOriginData == null) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        PosterInfo posterInfo = mModel.mOriginData.poster;
        // Without a poster, the image, texts and check box are skipped, but the click listener
        // below is still set.
        if (posterInfo != null) {
            ImageRequestBuilder2.create()
                    .loadStringWithScale(viewHolder.imageView, posterInfo.imageUrl, ImageView.ScaleType.CENTER_CROP)
                    .setCircleBorder()
                    .execute();
            ONAViewHelper.bindTextInfo(viewHolder.itemTitle, posterInfo.firstLine);
            ONAViewHelper.bindTextInfo(viewHolder.itemdec, posterInfo.secondLine);
            // Edit mode decides only whether the check box is visible; its checked state follows
            // isSelected in both modes.
            if (mModel.isEditMode()) {
                viewHolder.mCheckBox.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mCheckBox.setVisibility(View.GONE);
            }
            viewHolder.mCheckBox.select(mModel.isSelected());
        }
        viewHolder.container.setOnClickListener(getOnItemClickListener());
    }

    @Override
    @Nullable
    public Object getImpression() {
        // Falls back to the base implementation when there is no data or no poster.
        if (mModel.mOriginData != null
                && mModel.mOriginData.poster != null) {
            return mModel.mOriginData.poster.impression;
        }
        return super.getImpression();
    }

    /**
     * Looks up the container, image, both text views and the check box once, when the holder is
     * created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public LiteImageView imageView;
        public TextView itemTitle;
        public TextView itemdec;
        public CheckView mCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            imageView = itemView.findViewById(R.id.image);
            itemTitle = itemView.findViewById(R.id.item_title);
            itemdec = itemView.findViewById(R.id.item_detail);
            mCheckBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
