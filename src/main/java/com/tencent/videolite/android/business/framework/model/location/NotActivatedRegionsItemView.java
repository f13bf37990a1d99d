/*
 * Inflates a title row, an arrow and a grid that shares the activated grid's column count, and
 * fills the grid through a RegionCellAdapter that is not clickable. The grid starts hidden; each
 * tap on the title row flips its visibility and turns the arrow to match. setRegions refills the
 * cells without touching whether the grid is open.
 */
package com.tencent.videolite.android.business.framework.model.location;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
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
 * 暂未开通地区: a titled grid of regions that can't be picked yet; tapping the title row shows or
 * hides the grid (hidden at first).
 */
public final class NotActivatedRegionsItemView extends ConstraintLayout {
    public static final int LAYOUT_RES = R.layout.view_not_activated_regions_item;
    /**
     * Not clickable: its cells get no tap handler and never take the selected look.
     */
    public final RegionCellAdapter adapter = new RegionCellAdapter(false);
    /**
     * Kept as fields because setExpanded and the title's tap handler read them after construction.
     */
    public RecyclerView rvContent;
    public View ivArrow;

    public NotActivatedRegionsItemView(Context context) {
        this(context, null, 0);
    }

    public NotActivatedRegionsItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NotActivatedRegionsItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ViewGroup.inflate(context, LAYOUT_RES, this);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(RegionChoiceConfig.getNotActivatedRegion());
        ivArrow = findViewById(R.id.iv_arrow);
        rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new GridLayoutManager(context, ActivatedRegionsItemView.SPAN_COUNT));
        rvContent.setAdapter(adapter);
        // Must come after rvContent and ivArrow are found, as setExpanded uses both.
        setExpanded(false);
        // The next state comes from the grid's current visibility: visible collapses it, GONE
        // opens it.
        findViewById(R.id.cl_title).setOnClickListener(v -> setExpanded(rvContent.getVisibility() != View.VISIBLE));
    }

    public void setExpanded(boolean expanded) {
        rvContent.setVisibility(expanded ? View.VISIBLE : View.GONE);
        // The arrow points the other way, turned 180 degrees, while the grid is open and returns
        // to 0 when it closes.
        ivArrow.setRotation(expanded ? 180f : 0f);
    }

    public void setRegions(List<ChannelItem> regions) {
        adapter.setRegions(regions, false);
    }
}
