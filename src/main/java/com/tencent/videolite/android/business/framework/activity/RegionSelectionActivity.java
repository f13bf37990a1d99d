/*
 * Shows the region selection screen: it inflates a layout holding a RegionsSelectionView, makes
 * the status bar transparent, then pushes that view down by the status bar height. The reported
 * page id is fixed.
 */
package com.tencent.videolite.android.business.framework.activity;

import android.os.Bundle;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.ui.RegionsSelectionView;

import app.home.cache.FullScreenHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Description : 地域选择
 */
public final class RegionSelectionActivity extends CommonActivity {

    public RegionsSelectionView vLocationSelection;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_selection);
        vLocationSelection = findViewById(R.id.location_selection);
        FullScreenHelper.getInstance().setTransparentStatusBar(this, 2);
        // The top margin equals the status bar height, so once the status bar is transparent the
        // selection view starts below it instead of under it; the other sides get -100.
        UIHelper.setMargins(vLocationSelection, -100, UIHelper.getStatusBarHeight(this), -100, -100);
    }

    @NotNull
    @Override
    public String getPageId() {
        return "page_district_select";
    }

}
