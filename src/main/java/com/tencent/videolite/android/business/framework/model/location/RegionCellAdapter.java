/*
 * Holds its own list of regions and makes a RegionCellView per cell. setRegions replaces the list
 * and the mode flag and redraws every cell. Binding writes the district name, works out the
 * highlight from the clickable flag, the mode flag and whether the district code is the current
 * region, and either clears the tap handler or sets one that changes the region and goes back.
 */
package com.tencent.videolite.android.business.framework.model.location;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.videolite.android.basiccomponent.fragment.api.CommonActivityIcc;
import com.tencent.videolite.android.business.regions.ChangeRegionScene;
import com.tencent.videolite.android.business.regions.Regions;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;

import java.util.ArrayList;
import java.util.List;

import app.icc.IccProvider;

/**
 * Region cells of one grid. When clickable, a tap makes the region the chosen one and leaves the
 * picker, as the current-region item does; the highlighted cell is the user's region unless the
 * current-region item is the selected one.
 */
public final class RegionCellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Its own list: later changes to the list passed in do not show until setRegions is called
     * again.
     */
    private final List<ChannelItem> regions = new ArrayList<>();
    private final boolean clickable;
    private boolean currentRegionModeSelected;

    public RegionCellAdapter(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * A null list just empties the grid.
     */
    public void setRegions(List<ChannelItem> list, boolean currentRegionModeSelected) {
        regions.clear();
        if (list != null) {
            regions.addAll(list);
        }
        this.currentRegionModeSelected = currentRegionModeSelected;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cells are built in code, not inflated, so there is a single view type.
        return new RecyclerView.ViewHolder(new RegionCellView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelItem item = regions.get(position);
        RegionCellView view = (RegionCellView) holder.itemView;
        view.setRegionName(item.districtName);
        // Highlighted only when all three hold. With clickable true, mode off and the current
        // region's district code, the cell is red and bold; with the mode on, or in a grid that is
        // not clickable, no cell is.
        view.setSelectedStyle(clickable && !currentRegionModeSelected && Regions.isCurrentRegion(item.districtCode));
        if (!clickable) {
            // A reused view may carry a handler from a clickable grid, so it is cleared before
            // returning.
            view.setOnClickListener(null);
            return;
        }
        // The handler keeps the ChannelItem bound here, so a tap changes the region to the cell's
        // own region.
        view.setOnClickListener(v -> {
            Regions.changeRegion(item, true, ChangeRegionScene.REGION_SELECT_PAGE);
            CommonActivityIcc activityIcc = IccProvider.getInstance().findEvent(v, CommonActivityIcc.class);
            if (activityIcc != null) {
                activityIcc.onBackPressed();
            }
        });
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }
}
