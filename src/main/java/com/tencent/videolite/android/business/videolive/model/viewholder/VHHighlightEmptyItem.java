/*
 * Holds the icon and label views of an empty-state row and fills them from an IconLabelInfo passed
 * to setData.
 */
package com.tencent.videolite.android.business.videolive.model.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;

import app.video.model.card.IconLabelInfo;
import app.gesture.TextViewHelper;

public class VHHighlightEmptyItem extends RecyclerView.ViewHolder {

    public ImageView ivEmpty;
    public TextView tvEmpty;

    public IconLabelInfo info;

    private void bindView() {
        ivEmpty = itemView.findViewById(R.id.iv_empty);
        tvEmpty = itemView.findViewById(R.id.tv_empty);
    }

    /**
     * Null input returns at once and leaves the earlier info, text and icon as they were;
     * otherwise info is stored, the label goes through TextViewHelper.setTextIfNotEmpty and the
     * icon is always set.
     */
    public void setData(IconLabelInfo info) {
        if (info == null) {
            return;
        }

        this.info = info;
        TextViewHelper.setTextIfNotEmpty(tvEmpty, info.getLabel());
        ivEmpty.setImageResource(info.getIconRes());

    }

    /**
     * bindView runs here, before any setData call, because setData uses ivEmpty and tvEmpty.
     */
    public VHHighlightEmptyItem(@NonNull View itemView) {
        super(itemView);
        bindView();
    }
}
