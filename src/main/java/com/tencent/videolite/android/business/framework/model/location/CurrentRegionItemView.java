/*
 * Builds a row that shows the current region: the constructor inflates LAYOUT_RES into this
 * ConstraintLayout, binds the title, the region container, its text and its icon, then rounds the
 * container, wires its click and applies the initial style. A click on the container goes to
 * onRegionClickListener, with this whole view as the argument, and is then reported to
 * EventCollector. setSelectedStyle drives the selected look (text colour, bold and icon) by
 * storing the flag and repainting. Regions.adjustRegionCellByWidth resizes the region text at
 * construction and on every configuration change. The four view fields stay null until initViews
 * runs, so any method that touches them before that throws.
 */
package com.tencent.videolite.android.business.framework.model.location;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.regions.Regions;
import app.region.DistrictSwitchTracker;
import app.gesture.TextViewHelper;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 当前城市
 */
public final class CurrentRegionItemView extends ConstraintLayout {

    @NotNull
    public static final Companion Companion = new Companion(null);
    public static final int LAYOUT_RES = R.layout.view_current_location_item;
    /**
     * Corner radius in dp for the region container's outline; viewSettings converts it to pixels
     * with dip2px before use.
     */
    public static final float RADIUS = 6.0f;
    /**
     * Holds the last value passed to setSelectedStyle; the constructor sets it to true through
     * setInitStyle.
     */
    public boolean isSelectedStyle;
    /**
     * These view fields are bound by initViews from the inflated layout and are null before that,
     * which the accessors below turn into an uninitialized-property exception.
     */
    public ImageView ivCurrentRegion;
    public LinearLayout llCurrentRegion;
    /**
     * Optional; when it is null, a click on the container is only reported to EventCollector.
     */
    @Nullable
    public View.OnClickListener onRegionClickListener;
    public TextView tvCurrentRegion;
    public TextView tvTitle;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public final boolean isSelectedStyle() {
        return this.isSelectedStyle;
    }

    // Applies the defaults for the arguments whose bits are set in mask
    public CurrentRegionItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 replaces attributeSet with null and bit 4 replaces defStyleAttr with 0; for
        // example mask 6 (2|4) gives (context, null, 0), while mask 4 keeps the given attributeSet
        // and uses 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public CurrentRegionItemView(@NotNull Context context) {
        // Mask 6 sets both bits, so this ends as (context, null, 0).
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public CurrentRegionItemView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 sets only the defStyleAttr bit, so the given attributeSet is kept.
        this(context, attributeSet, 0, 4, null);
    }

    @JvmOverloads
    public CurrentRegionItemView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflates with this as the root and attaches the children, so the findViewById calls in
        // initViews can find them.
        ViewGroup.inflate(context, LAYOUT_RES, this);
        // Order matters: viewSettings and setInitStyle read the fields that initViews binds, and
        // they would throw if run before it.
        initViews();
        viewSettings();
        setInitStyle();
    }

    public void _$_clearFindViewByIdCache() {
    }

    private final void initViews() {
        // Each lookup is checked non-null before the cast, so a layout missing one of these ids
        // fails here with an exception naming the call.
        View titleView = findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(R.id.tv_title)");
        this.tvTitle = (TextView) titleView;
        View regionLayoutView = findViewById(R.id.ll_current_region);
        Intrinsics.checkNotNullExpressionValue(regionLayoutView, "findViewById(R.id.ll_current_region)");
        this.llCurrentRegion = (LinearLayout) regionLayoutView;
        View regionTextView = findViewById(R.id.tv_current_region);
        Intrinsics.checkNotNullExpressionValue(regionTextView, "findViewById(R.id.tv_current_region)");
        this.tvCurrentRegion = (TextView) regionTextView;
        View regionIconView = findViewById(R.id.iv_current_region);
        Intrinsics.checkNotNullExpressionValue(regionIconView, "findViewById(R.id.iv_current_region)");
        this.ivCurrentRegion = (ImageView) regionIconView;
    }

    private final void setInitStyle() {
        // Starts in the selected look, so a new view shows the selected colour, bold text and
        // selected icon until setSelectedStyle(false) is called.
        setSelectedStyle(true);
        TextView titleView = this.tvTitle;
        TextView regionView = null;
        if (titleView != null) {
            // The title text comes from Regions rather than from the layout.
            titleView.setText(Regions.INSTANCE.getCurrentRegionTitle());
            Context context = getContext();
            TextView currentRegionView = this.tvCurrentRegion;
            if (currentRegionView != null) {
                regionView = currentRegionView;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvCurrentRegion");
            }
            // Sizes the region cell for the current width; onConfigurationChanged repeats this.
            Regions.adjustRegionCellByWidth(context, regionView);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
    }

    private final void viewSettings() {
        LinearLayout linearLayout = this.llCurrentRegion;
        if (linearLayout != null) {
            // Clips the container to a rounded rectangle whose radius is RADIUS dp in pixels.
            UIHelper.setRoundRectOutline(linearLayout, AppUIUtils.dip2px(RADIUS));
            LinearLayout clickLayout = this.llCurrentRegion;
            if (clickLayout != null) {
                // The lambda passes both this view and the clicked container to onItemClick.
                clickLayout.setOnClickListener(view -> onItemClick(this, view));
                // Tags this view for reporting under the module element "current_location".
                DistrictSwitchTracker.INSTANCE.setModuleElement(this, "current_location");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("llCurrentRegion");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("llCurrentRegion");
        }
    }

    /**
     * The listener receives the whole CurrentRegionItemView, while EventCollector receives the
     * inner container that was actually clicked; the report happens whether or not a listener is
     * set.
     */
    public static final void onItemClick(CurrentRegionItemView currentRegionItemView, View view) {
        Intrinsics.checkNotNullParameter(currentRegionItemView, "this$0");
        View.OnClickListener onClickListener = currentRegionItemView.onRegionClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(currentRegionItemView);
        }
        EventCollector.getInstance().onViewClicked(view);
    }

    @Nullable
    public final View.OnClickListener getOnRegionClickListener() {
        return this.onRegionClickListener;
    }

    public final void setOnRegionClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onRegionClickListener = onClickListener;
    }

    /**
     * Stores the flag before repainting, so isSelectedStyle() matches what is shown; calling it
     * again with the same value reapplies the same style.
     */
    public final void setSelectedStyle(boolean selected) {
        this.isSelectedStyle = selected;
        updateSelectedStyle(selected);
    }

    @Override
    public void onConfigurationChanged(@Nullable Configuration configuration) {
        // Fits the region text again after a configuration change, since the available width may
        // differ.
        super.onConfigurationChanged(configuration);
        Context context = getContext();
        TextView textView = this.tvCurrentRegion;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCurrentRegion");
            textView = null;
        }
        Regions.adjustRegionCellByWidth(context, textView);
    }

    public final void setCurrentRegionName(@Nullable String name) {
        // Null and empty names are ignored and the earlier text stays; for example
        // setCurrentRegionName("") after a name was set keeps that name.
        if (name == null) {
            return;
        }
        if (!(name.length() == 0)) {
            TextView textView = this.tvCurrentRegion;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvCurrentRegion");
                textView = null;
            }
            textView.setText(name);
        }
    }

    private final void updateSelectedStyle(boolean selected) {
        ImageView imageView = null;
        TextView regionView = null;
        // Both branches set the same three properties: selected uses color_d7000f, bold text and
        // icon_location_selected, and unselected uses color_1d1b28, normal weight and
        // icon_location_unselected.
        if (selected) {
            TextView colorView = this.tvCurrentRegion;
            if (colorView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvCurrentRegion");
                colorView = null;
            }
            colorView.setTextColor(getResources().getColor(R.color.color_d7000f));
            TextView boldView = this.tvCurrentRegion;
            if (boldView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvCurrentRegion");
                boldView = null;
            }
            TextViewHelper.setBoldStyle(boldView, true);
            ImageView iconView = this.ivCurrentRegion;
            if (iconView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivCurrentRegion");
            } else {
                imageView = iconView;
            }
            imageView.setImageResource(R.drawable.icon_location_selected);
            return;
        }
        TextView boldView = this.tvCurrentRegion;
        if (boldView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCurrentRegion");
            boldView = null;
        }
        TextViewHelper.setBoldStyle(boldView, false);
        ImageView iconView = this.ivCurrentRegion;
        if (iconView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivCurrentRegion");
            iconView = null;
        }
        iconView.setImageResource(R.drawable.icon_location_unselected);
        TextView colorView = this.tvCurrentRegion;
        if (colorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCurrentRegion");
        } else {
            regionView = colorView;
        }
        regionView.setTextColor(getResources().getColor(R.color.color_1d1b28));
    }
}
