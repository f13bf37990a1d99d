/*
 * Builds the content view of a region-switch prompt: it inflates a fixed layout into itself, binds
 * three text views, fills them from the user's current region and popup config, and reports an
 * impression as soon as it is constructed. Its two buttons either switch to the IP-based region or
 * keep the current one; each reports a click with a state value and then runs the single callback
 * set through setClickCallback. Every constructor ends in the three-argument one, which creates
 * the listeners, inflates, binds the views and only then applies settings, because settings read
 * the bound fields.
 */
package com.tencent.videolite.android.business.framework.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.videolite.android.business.regions.RegionPopupConfig;
import com.tencent.videolite.android.business.regions.Regions;

import app.album.permission.ToastUtils;
import app.net.util.NetworkUtil;
import app.ai.digest.markdown.PageReporter2;
import app.ai.digest.markdown.PageIdProvider;
import n.z.h0.a.v2.report.ReportCenter;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RegionSwitchDialogView extends ConstraintLayout {

    /**
     * Exposes the layout id without needing an instance.
     */
    @NotNull
    public static final RegionSwitchCompanion Companion = new RegionSwitchCompanion(null);

    public static final int LAYOUT_RES = R.layout.view_region_switch_dialog;

    public TextView tvTipsContent;
    public TextView tvSwitchTo;
    public TextView tvKeepRegion;
    /**
     * Shared by both buttons; if it stays null, clicks only report and change state.
     */
    @Nullable
    public Function0<Unit> onClickCallbackFunc;
    /**
     * Built in the constructor before viewSettings attaches them; each calls its click handler and
     * then records the click with EventCollector.
     */
    @NotNull
    public final View.OnClickListener onSwitchClickListener;
    @NotNull
    public final View.OnClickListener onKeepClickListener;

    @JvmOverloads
    public RegionSwitchDialogView(@NotNull Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public RegionSwitchDialogView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // 按掩码为未传入的参数填入默认值
    public RegionSwitchDialogView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public RegionSwitchDialogView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // The listeners are assigned first because viewSettings, called below, attaches them to
        // the buttons.
        this.onSwitchClickListener = v -> onSwitchClickListener$lambda_0(RegionSwitchDialogView.this, v);
        this.onKeepClickListener = v -> onKeepClickListener$lambda_1(RegionSwitchDialogView.this, v);
        // Inflating with this view as root makes the layout's views its children, which initViews
        // then looks up.
        ViewGroup.inflate(context, RegionSwitchDialogView.LAYOUT_RES, this);
        initViews();
        viewSettings();
    }

    /**
     * Empty; there is no view cache to clear.
     */
    public void _$_clearFindViewByIdCache() {
    }

    private final void initViews() {
        View findViewById = findViewById(R.id.tv_tips_content);
        // Throws if the layout lacks the id, so a missing view fails at construction rather than
        // on a later click.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tv_tips_content)");
        this.tvTipsContent = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.tv_switch_to);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tv_switch_to)");
        this.tvSwitchTo = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.tv_keep_region);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.tv_keep_region)");
        this.tvKeepRegion = (TextView) findViewById3;
    }

    private final void onSwitchClick() {
        TextView textView = this.tvSwitchTo;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // is never reached; the same pattern guards every field read in this class.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSwitchTo");
            textView = null;
        }
        // The click is reported with state 1 before the network check, so it is counted even when
        // offline.
        reportClick(textView, 1);
        // When offline, a toast is shown and neither the region change nor the callback happens.
        if (toastNoNetworkIfNeeded()) {
            return;
        }
        Regions.changeToIpRegion();
        Function0<Unit> function0 = this.onClickCallbackFunc;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onSwitchClickListener$lambda_0(RegionSwitchDialogView this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onSwitchClick();
        EventCollector.getInstance().onViewClicked(view);
    }

    private final void onKeepClick() {
        TextView textView = this.tvKeepRegion;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvKeepRegion");
            textView = null;
        }
        // Keeping reports state 0 and has no network check, so it always saves the choice time and
        // runs the callback.
        reportClick(textView, 0);
        Regions.saveNewestUserChoiceRegionTime();
        Function0<Unit> function0 = this.onClickCallbackFunc;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onKeepClickListener$lambda_1(RegionSwitchDialogView this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onKeepClick();
        EventCollector.getInstance().onViewClicked(view);
    }

    private final void reportClick(View view, int state) {
        // The view argument is unused; the event is keyed by the dialog name and the current page
        // id from ReportCenter, with a single state entry.
        PageReporter2.reportClickWithParams("dialog_district_switch_prompt", ReportCenter.getReportProvider().getCurPageId(), MapsKt.mapOf(TuplesKt.to("state", Integer.valueOf(state))));
    }

    private final boolean toastNoNetworkIfNeeded() {
        if (!NetworkUtil.isNetworkReady()) {
            // Returns true after the toast so the caller stops.
            ToastUtils.showResourceToast(getContext(), R.string.cut_video_network_error_message);
            return true;
        }
        return false;
    }

    private final void viewSettings() {
        TextView textView = this.tvSwitchTo;
        TextView textView2 = null;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSwitchTo");
            textView = null;
        }

        textView.setOnClickListener(this.onSwitchClickListener);

        TextView textView3 = this.tvKeepRegion;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvKeepRegion");
            textView3 = null;
        }

        textView3.setOnClickListener(this.onKeepClickListener);
        // The area name feeds the tip text and the switch label; the keep label uses the district
        // name instead.
        String userRegionLocalName = Regions.getUserRegion().getAreaName();


        TextView textView4 = this.tvTipsContent;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTipsContent");
            textView4 = null;
        }
        // The tip text is the configured title with the area name appended directly, with no
        // separator.
        textView4.setText(RegionPopupConfig.getTitle() + userRegionLocalName);


        TextView textView5 = this.tvSwitchTo;
        if (textView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSwitchTo");
            textView5 = null;
        }
        textView5.setText(StringUtils.getString(R.string.switch_region_to, userRegionLocalName));


        TextView textView6 = this.tvKeepRegion;
        if (textView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvKeepRegion");
        } else {
            textView2 = textView6;
        }
        textView2.setText(StringUtils.getString(R.string.keep_region, Regions.getUserRegion().getDistrictName()));
        // An impression is reported on every construction, whether or not the view is ever shown.
        setImplReport();
    }

    private final void setImplReport() {
        // Reads the page id from PageIdProvider, unlike reportClick, which reads ReportCenter's
        // current page id.
        PageReporter2.reportImpression("dialog_district_switch_prompt", PageIdProvider.getPageId());
    }

    public final void setClickCallback(@NotNull Function0<Unit> func) {
        Intrinsics.checkNotNullParameter(func, "func");
        // Replaces any earlier callback; only one is kept.
        this.onClickCallbackFunc = func;
    }

    public static final class RegionSwitchCompanion {
        public RegionSwitchCompanion() {
        }

        /**
         * Delegates to the no-argument constructor and ignores the marker.
         */
        public RegionSwitchCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final int getLayoutRes() {
            return RegionSwitchDialogView.LAYOUT_RES;
        }
    }
}
