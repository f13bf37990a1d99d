/*
 * Inflates view_region_cell, keeps its text view, and sizes it through Regions by the screen width
 * once at construction. setRegionName writes the name; setSelectedStyle switches color and bold
 * together.
 */
package com.tencent.videolite.android.business.framework.model.location;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.regions.Regions;

import app.gesture.TextViewHelper;

/**
 * One region name in the region picker's grids; the selected one is shown red and bold.
 */
public final class RegionCellView extends ConstraintLayout {
    public static final int LAYOUT_RES = R.layout.view_region_cell;
    public TextView tvRegion;

    public RegionCellView(Context context) {
        this(context, null, 0);
    }

    public RegionCellView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RegionCellView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ViewGroup.inflate(context, LAYOUT_RES, this);
        tvRegion = findViewById(R.id.tv_region);
        // Sizing happens once per cell, when it is built, not on each bind.
        Regions.adjustRegionCellByWidth(context, tvRegion);
    }

    public void setRegionName(String name) {
        tvRegion.setText(name);
    }

    public void setSelectedStyle(boolean selected) {
        // color_d7000f for the selected cell, color_1d1b28 for the others.
        tvRegion.setTextColor(getResources().getColor(selected ? R.color.color_d7000f : R.color.color_1d1b28));
        // Bold is set both ways, so a reused cell does not keep the look of a selected one.
        TextViewHelper.setBoldStyle(tvRegion, selected);
    }
}
