/*
 * Turns a DeepSightFilterModel into one row of a RecyclerView list. getLayoutId and createHolder
 * supply the layout and a VHDeepSightFilter wrapping the row view. bindView copies the model's
 * filter text, selected flag and row position into that holder and installs a click listener. The
 * listener forwards the clicked view and the model to the model's optional callback, then reports
 * the click to EventCollector, and detached removes the listener again. Every method, including
 * the click lambda, first asks PatchRedirectCenter for a redirector; when one is returned, it
 * hands the call and its arguments to it and skips its own body.
 */
package com.tencent.videolite.android.business.framework.model.deepsight;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;

import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each instance wraps one model, held in the inherited mModel field, and reads it afresh on every
 * bind, so changes to the model appear only after the row is rebound.
 */
public final class DeepSightFilterItem extends SimpleItem<DeepSightFilterModel> {

    @Override // app.feed.model.SimpleItem
    public int getViewType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2487, (short) 6);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 6, (Object) this)).intValue();
        }
        return ItemViewTypes.VIEW_TYPE_DEEP_SIGHT_FILTER;
    }

    public DeepSightFilterItem(@NotNull DeepSightFilterModel mModel) {
        // super receives the model before the null check runs, so a null model reaches
        // SimpleItem's constructor before checkNotNullParameter throws.
        super(mModel);
        Intrinsics.checkNotNullParameter(mModel, "mModel");
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2487, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) mModel);
        }
    }

    @Override // app.feed.model.SimpleItem
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2487, (short) 2);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 2, (Object) this)).intValue() : R.layout.item_deepsight_filter;
    }

    @Override // app.feed.model.SimpleItem
    @NotNull
    public RecyclerView.ViewHolder createHolder(@Nullable View itemView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2487, (short) 3);
        if (iPatchRedirector != null) {
            return (RecyclerView.ViewHolder) iPatchRedirector.redirect((short) 3, (Object) this, (Object) itemView);
        }
        // A null view fails here; the holder built next also requires the view to be a
        // DeepSightFilterView.
        Intrinsics.checkNotNull(itemView);
        return new VHDeepSightFilter(itemView);
    }

    @Override // app.feed.model.SimpleItem
    public void bindView(@Nullable RecyclerView.ViewHolder vh, int position, @Nullable List<Object> payloads) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2487, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, vh, Integer.valueOf(position), payloads);
        } else if (vh instanceof VHDeepSightFilter) {
            VHDeepSightFilter vHDeepSightFilter = (VHDeepSightFilter) (!(vh instanceof VHDeepSightFilter) ? null : vh);
            if (vHDeepSightFilter != null) {
                DeepSightFilterType.Companion companion = DeepSightFilterType.Companion;
                // mOriginData holds the model's DeepSightFilterType, which must be non-null;
                // getFilterText turns it into the label shown.
                Object obj = ((DeepSightFilterModel) this.mModel).mOriginData;
                Intrinsics.checkNotNullExpressionValue(obj, "mModel.mOriginData");
                vHDeepSightFilter.updateViewBy(companion.getFilterText((DeepSightFilterType) obj));
                vHDeepSightFilter.updateSelected(((DeepSightFilterModel) this.mModel).isSelected());
                // Only the first row hides its top divider: position 0 gives false and the divider
                // is gone, while position 3 gives true.
                vHDeepSightFilter.setTopDividerVisible(position != 0);
                // Each bind installs a new listener that replaces the previous one, so a recycled
                // holder forwards clicks to the item it was last bound to.
                vHDeepSightFilter.itemView.setOnClickListener(view -> {
                    IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(2487, (short) 7);
                    if (clickRedirector != null) {
                        clickRedirector.redirect((short) 7, (Object) this, (Object) view);
                        return;
                    }
                    // Hands the click on to the model's filter callback, if one is set
                    Function2<View, DeepSightFilterModel, Unit> onFilterClickFunc = ((DeepSightFilterModel) this.mModel).getOnFilterClickFunc();
                    if (onFilterClickFunc != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        DeepSightFilterModel model = (DeepSightFilterModel) this.mModel;
                        Intrinsics.checkNotNullExpressionValue(model, "mModel");
                        onFilterClickFunc.invoke(view, model);
                    }
                    // The click is reported whether or not a callback is set; a redirected click
                    // returns before this line and is not reported here.
                    EventCollector.getInstance().onViewClicked(view);
                });
            }
        }
    }

    @Override // app.feed.model.SimpleItem
    public void detached(@Nullable RecyclerView.ViewHolder vr) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2487, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this, (Object) vr);
            return;
        }
        // Clearing the listener drops the holder view's reference to the lambda, which captures
        // this item; a null holder or view is skipped.
        super.detached(vr);
        View view;
        if (vr != null && (view = vr.itemView) != null) {
            view.setOnClickListener(null);
        }
    }

    /**
     * Holds the row's DeepSightFilterView and passes each update straight to it; filterView is
     * assigned only when the constructor is not redirected.
     */
    public static final class VHDeepSightFilter extends RecyclerView.ViewHolder {
        @NotNull
        public DeepSightFilterView filterView;

        public VHDeepSightFilter(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2486, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, (Object) this, (Object) itemView);
            } else {
                // The cast requires itemView to be a DeepSightFilterView; any other view throws
                // ClassCastException.
                this.filterView = (DeepSightFilterView) itemView;
            }
        }

        public final void updateViewBy(@Nullable String content) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2486, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, (Object) this, (Object) content);
            } else {
                // setContent ignores a null label, so the previous text stays.
                this.filterView.setContent(content);
            }
        }

        public final void updateSelected(boolean isSelected) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2486, (short) 3);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 3, this, Boolean.valueOf(isSelected));
            } else {
                this.filterView.setSelectedStyle(isSelected);
            }
        }

        public final void setTopDividerVisible(boolean isVisible) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2486, (short) 4);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 4, this, Boolean.valueOf(isVisible));
            } else {
                this.filterView.setTopDividerVisible(isVisible);
            }
        }
    }
}
