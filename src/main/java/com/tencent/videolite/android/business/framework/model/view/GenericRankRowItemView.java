/*
 * One cell of a rank row, made of an icon above or beside a text inflated from a layout and filled
 * from a RankCommonColumnItem by setData. GenericRankRowLinearLayout creates one of these per
 * column and sets its width weight afterwards.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.RankCommonColumnItem;

import app.image.request.ImageRequestBuilder2;

public class GenericRankRowItemView extends LinearLayout {
    public LiteImageView icon;
    public TextView content;

    public GenericRankRowItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.generic_rank_row_sub_item, this, true);
        icon = findViewById(R.id.icon);
        content = findViewById(R.id.content);
    }

    /**
     * data must not be null, because its text and icon fields are read directly.
     */
    public void setData(RankCommonColumnItem data) {
        if (content != null) {
            // The font is loaded from resources again on every setData call.
            Typeface face  = ResourcesCompat.getFont(this.getContext(), R.font.oswald_regular);
            content.setTypeface(face);
        }
        ONAViewHelper.bindTextInfoWithSize(content, data.text,
                R.color.color_1d1b28, 14);

        // A null or empty icon URL hides the icon with GONE. Otherwise the icon is shown, and the
        // transparent placeholder and error drawables mean nothing visible appears while it loads
        // or if the load fails.
        if (TextUtils.isEmpty(data.icon)) {
            UIHelper.setViewVisibility(icon, View.GONE);
        } else {
            UIHelper.setViewVisibility(icon, View.VISIBLE);
            ImageRequestBuilder2.create().setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .loadStringWithScale(icon, data.icon, ImageView.ScaleType.CENTER_INSIDE).execute();
        }
    }
}
