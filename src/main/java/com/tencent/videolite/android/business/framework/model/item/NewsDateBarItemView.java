/*
 * A date bar view that inflates its own layout into itself and gives the page small setters. They
 * cover the date text, click handlers for the date and filter layers, the visibility of the more
 * and filter parts, the filter label and a stored date stamp. Callers decide what to show and wire
 * the clicks.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.framework.model.deepsight.DeepSightFilterType;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

/**
 * The date bar of the deep-reading list: the date (tapping it opens the date picker), the more
 * mark and the content filter with its current label. The filter and more mark show only on the
 * top date bar.
 */
public final class NewsDateBarItemView extends ConstraintLayout {
    private static final int LAYOUT_RES = R.layout.news_date_bar_item_view;

    private TextView tvDate;
    private TextView tvFilter;
    private ImageView ivMore;
    private ImageView ivFilter;
    private Layer layerDate;
    private Layer layerFilter;

    /**
     * Only stored and returned; the page reads it for the date picker.
     */
    private long dateStamp;

    public NewsDateBarItemView(Context context) {
        // The shorter constructors chain to the three-argument one, so the layout is inflated and
        // the views found on every path.
        this(context, null, 0);
    }

    public NewsDateBarItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NewsDateBarItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflating with this view as root attaches the layout's children straight to this
        // ConstraintLayout.
        ViewGroup.inflate(context, LAYOUT_RES, this);
        tvDate = findViewById(R.id.tv_date);
        tvFilter = findViewById(R.id.tv_filter);
        ivMore = findViewById(R.id.iv_more);
        ivFilter = findViewById(R.id.iv_filter);
        layerDate = findViewById(R.id.l_date);
        layerFilter = findViewById(R.id.l_filter);
    }

    public long getDateStamp() {
        return dateStamp;
    }

    public void setDateStamp(long dateStamp) {
        this.dateStamp = dateStamp;
    }

    public void handleDateClick(View.OnClickListener onClickListener) {
        // The listener goes on the date Layer rather than on the date text itself.
        layerDate.setOnClickListener(onClickListener);
    }

    public void handleFilterClick(View.OnClickListener onClickListener) {
        layerFilter.setOnClickListener(onClickListener);
    }

    /**
     * A date without text keeps whatever was shown before.
     */
    public void updateDateText(TextInfo date) {
        if (date == null || TextUtils.isEmpty(date.text)) {
            return;
        }
        ONAViewHelper.bindTextInfo(tvDate, date);
    }

    public void updateMoreAndFilterVisibility(boolean isVisible) {
        // The four filter and more views always share one visibility, and GONE, not INVISIBLE,
        // frees their space when hidden.
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        ivMore.setVisibility(visibility);
        ivFilter.setVisibility(visibility);
        tvFilter.setVisibility(visibility);
        layerFilter.setVisibility(visibility);
    }

    public void setFilterType(DeepSightFilterType filterType) {
        // A null filter type keeps the current label.
        if (filterType != null) {
            // The label text comes from the Kotlin companion of DeepSightFilterType.
            tvFilter.setText(DeepSightFilterType.Companion.getFilterText(filterType));
        }
    }
}
