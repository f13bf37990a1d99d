/*
 * Puts the user's located region first in the region picker. Binding writes the district name,
 * sets the selected look from the model and sets a tap handler that changes the region on the
 * region-select page, then asks the enclosing activity, if one is found from the tapped view, to
 * go back.
 */
package com.tencent.videolite.android.business.framework.model.location;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basiccomponent.fragment.api.CommonActivityIcc;
import com.tencent.videolite.android.business.regions.ChangeRegionScene;
import com.tencent.videolite.android.business.regions.Regions;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.icc.IccProvider;

/**
 * The located region at the top of the region picker. Tapping it makes it the chosen region and
 * leaves the picker.
 */
public final class CurrentRegionItem extends SimpleItem<CurrentRegionModel> {

    public CurrentRegionItem(CurrentRegionModel model) {
        super(model);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_current_location;
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.CURRENT_REGION;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        CurrentRegionItemView view = (CurrentRegionItemView) holder.itemView;
        // The name comes from the model's ChannelItem; the same ChannelItem is what a tap passes
        // to changeRegion.
        view.setCurrentRegionName(mModel.mOriginData.districtName);
        view.setSelectedStyle(mModel.isSelected());
        // Set anew on each bind, so a reused view acts on the model it shows now.
        view.setOnRegionClickListener(v -> {
            Regions.changeRegion(mModel.mOriginData, true, ChangeRegionScene.REGION_SELECT_PAGE);
            // The activity handle is found from the tapped view; when none is found, the region
            // still changes but the page stays open.
            CommonActivityIcc activityIcc = IccProvider.getInstance().findEvent(v, CommonActivityIcc.class);
            if (activityIcc != null) {
                activityIcc.onBackPressed();
            }
        });
    }
}
