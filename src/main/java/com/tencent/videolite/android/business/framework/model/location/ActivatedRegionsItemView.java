/*
 * Inflates a title and a four-column grid, titles it from RegionChoiceConfig, and shows cells
 * through a clickable RegionCellAdapter that setRegions refills.
 */
package com.tencent.videolite.android.business.framework.model.location;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.regions.RegionChoiceConfig;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;

import java.util.List;

/**
 * 已开通地区: a titled grid of the regions the user can pick.
 */
public final class ActivatedRegionsItemView extends ConstraintLayout {
    public static final int LAYOUT_RES = R.layout.view_activated_regions_item;
    /**
     * Four cells per grid row; the not-activated grid reads this value too, so both grids keep the
     * same column count.
     */
    public static final int SPAN_COUNT = 4;
    /**
     * Built clickable, so a tap on one of these cells changes the region.
     */
    public final RegionCellAdapter adapter = new RegionCellAdapter(true);

    public ActivatedRegionsItemView(Context context) {
        this(context, null, 0);
    }

    public ActivatedRegionsItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ActivatedRegionsItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflates into this view, so the findViewById calls below look inside the inflated
        // layout.
        ViewGroup.inflate(context, LAYOUT_RES, this);
        TextView tvTitle = findViewById(R.id.tv_title);
        // The title is read once, when the view is built, not on each bind.
        tvTitle.setText(RegionChoiceConfig.getAllRegion());
        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        rvContent.setAdapter(adapter);
    }

    public void setRegions(List<ChannelItem> regions, boolean currentRegionModeSelected) {
        adapter.setRegions(regions, currentRegionModeSelected);
    }
}
