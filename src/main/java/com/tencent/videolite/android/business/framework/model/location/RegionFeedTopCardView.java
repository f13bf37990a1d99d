/*
 * Renders a location header card for a regional feed. The constructor inflates the layout into
 * this view, binds the child views, wires the change-location click and shows the district name
 * from Regions.getUserRegion(). While the card is attached to a window it is registered on the
 * default EventBus, so each ChannelRegionState event and each re-attach refresh the district text.
 * The two style methods switch between a white background with black icons and text and a
 * transparent background with untinted icons and white text.
 */
package com.tencent.videolite.android.business.framework.model.location;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import app.route2.ActionUtils;
import app.feed.model2.ChannelRegionState;
import com.tencent.videolite.android.business.regions.Regions;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RegionFeedTopCardView extends ConstraintLayout {
    public static final int LAYOUT_RES = R.layout.layout_local_feed_top_card;
    @NotNull
    public static final Companion Companion = new Companion();
    public ImageView ivChangeLocation;
    public ImageView ivLocation;
    public Layer layerChangeLocation;
    public TextView tvChangeLocation;
    public TextView tvLocation;

    public RegionFeedTopCardView(@NotNull Context context) {
        this(context, null, 0);
    }

    public RegionFeedTopCardView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegionFeedTopCardView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true the children sit directly under this view, and initViews looks
        // them up by id, so inflation must come first.
        LayoutInflater.from(context).inflate(LAYOUT_RES, this, true);
        initViews();
        viewSettings();
    }

    /**
     * Each cast assumes the layout's view types; a mismatched type throws here, and a missing id
     * leaves a null field that fails later.
     */
    private final void initViews() {
        View view = this.findViewById(R.id.iv_location);
        this.ivLocation = (ImageView) view;
        view = this.findViewById(R.id.tv_location);
        this.tvLocation = (TextView) view;
        view = this.findViewById(R.id.layer_change_location);
        this.layerChangeLocation = (Layer) view;
        view = this.findViewById(R.id.tv_change_location);
        this.tvChangeLocation = (TextView) view;
        view = this.findViewById(R.id.iv_change_location);
        this.ivChangeLocation = (ImageView) view;
    }

    private final void jumpChangeLocationPage() {
        ActionUtils.openUrl(this.getContext(), "");
    }

    private final void updateCurrentRegion() {
        this.tvLocation.setText(Regions.getUserRegion().getDistrictName());
    }

    private final void viewSettings() {
        // Java runs field initializers right after super(), before the rest of the constructor
        // body, so the listener is already set here.
        this.layerChangeLocation.setOnClickListener(this.onChangeClickListener);
        this.updateCurrentRegion();
        ReportCenter.ReportProvider reportProvider = ReportCenter.getReportProvider();
        reportProvider.setElementId(this.layerChangeLocation, "district_switch");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with unregister on detach so the bus holds no detached view; refreshing here
        // catches region changes made while unsubscribed.
        EventBus.getDefault().register(this);
        this.updateCurrentRegion();
    }

    @Subscribe
    public final void onChangeRegionEvent(@NotNull ChannelRegionState event) {
        this.updateCurrentRegion();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    public final void setDarkStyle() {
        // -1 and -16777216 are opaque white and black as ARGB ints; SRC_IN recolors the icons
        // black while keeping their alpha.
        this.setBackgroundColor(-1);
        this.ivLocation.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
        this.ivChangeLocation.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
        this.tvLocation.setTextColor(-16777216);
        this.tvChangeLocation.setTextColor(-16777216);
    }

    public final void setNormalStyle() {
        // Background 0 is fully transparent; clearing the filters restores the icons' own colors.
        this.setBackgroundColor(0);
        this.ivLocation.clearColorFilter();
        this.ivChangeLocation.clearColorFilter();
        this.tvLocation.setTextColor(-1);
        this.tvChangeLocation.setTextColor(-1);
    }

    public static final class Companion {
        public Companion() {
        }
    }

    @NotNull
    public final View.OnClickListener onChangeClickListener = view -> {
        this.jumpChangeLocationPage();
        EventCollector.getInstance().onViewClicked(view);
    };

}
