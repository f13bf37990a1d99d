/*
 * Renders one date in a row of date cells, each showing a weekday label and a day-and-month label
 * produced by the model's origin data, styled with color_c81432 and a semibold font when selected.
 * The cell width is computed once from PeltaVioFilterView.contentWidth into a static field, and
 * every holder reads it through getItemWidth when it is created. bindView stores the holder and
 * installs a click listener that forwards to the item click listener and then reports the click
 * under the element id date_filter. That listener finds the holder again through getViewHolder.
 * Methods can be taken over by patch redirectors keyed by ids 16431, 16430 and 16426.
 */
package com.tencent.videolite.android.peltavio.item;

import app.peltavio.gamecenter.DateLabelFormatter;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.peltavio.model.PeltaVioTimeLineModel;
import com.tencent.videolite.android.peltavio.view.PeltaVioFilterView;

import java.util.List;

import app.common.AppHolder;
import app.feed.model.SimpleItem;
import n.z.h0.a.v2.report.ReportCenter;

import org.cybergarage.R;

public class PeltaVioTimeLineItem extends SimpleItem<PeltaVioTimeLineModel> {

    public ViewHolder viewHolder;
    /**
     * Shared by every instance and written only by the static initializer, so all date cells get
     * the same width.
     */
    public static int itemWidth;

    static {
        // Runs once when the class is initialized, so contentWidth is read at that moment; a later
        // change to it does not reach itemWidth, and a value of zero gives zero-width cells.
        // Integer division drops the remainder: 1000 / 7 gives 142, leaving 6 units unused.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16431, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
        } else {
            // seven dates share the filter view's width
            itemWidth =
                    PeltaVioFilterView.contentWidth / 7;
        }
    }

    public PeltaVioTimeLineItem(PeltaVioTimeLineModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16431, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) model);
        }
    }

    /**
     * Returns the holder from the item's latest bind, or null before the first bind; the click
     * listener below uses it to find the view to report on.
     */
    public static ViewHolder getViewHolder(PeltaVioTimeLineItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16431, (short) 6);
        if (redirector != null) {
            return (ViewHolder) redirector.redirect((short) 6, (Object) item);
        }
        return item.viewHolder;
    }

    public static int getItemWidth() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16431, (short) 7);
        if (redirector != null) {
            return (int) redirector.redirect((short) 7);
        }
        return itemWidth;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16431, (short) 2);
        if (redirector != null) {
            return (int) redirector.redirect((short) 2, (Object) this);
        }
        return com.pelvania.yangshipin.app.androidp.R.layout.match_center_time_line_item;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16431, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect(
                    (short) 3, (Object) this, (Object) view);
        }
        return new PeltaVioTimeLineItem.ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int pos, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16431, (short) 4);
        if (redirector != null) {
            redirector.redirect(
                    (short) 4, (Object) this, (Object) holder, (Object) pos, (Object) payloads);
            return;
        }
        viewHolder = (PeltaVioTimeLineItem.ViewHolder) holder;

        // Starts from the unselected style and overrides both color and font when selected, so the
        // same pair always goes to both labels.
        Typeface typeface =
                ResourcesCompat.getFont(AppHolder.provide(), R.font.oswald_regular);
        int intColor =
                viewHolder
                        .itemView
                        .getContext()
                        .getResources()
                        .getColor(R.color.c2);
        if (isSelected()) {
            intColor =
                    viewHolder
                            .itemView
                            .getContext()
                            .getResources()
                            .getColor(R.color.color_c81432);
            typeface = ResourcesCompat.getFont(AppHolder.provide(), R.font.oswald_semibold);
        }
        viewHolder.tvWeekName.setTypeface(typeface);
        viewHolder.tvMonthName.setTypeface(typeface);
        viewHolder.tvWeekName.setTextColor(intColor);
        viewHolder.tvMonthName.setTextColor(intColor);

        // mOriginData must implement DateLabelFormatter, or these casts throw ClassCastException.
        viewHolder.tvWeekName.setText(((DateLabelFormatter) mModel.mOriginData).formatWeekday());
        viewHolder.tvMonthName.setText(((DateLabelFormatter) mModel.mOriginData).formatDayMonth());

        // A new listener is attached on every bind, replacing the one left by whatever item this
        // recycled view showed before.
        viewHolder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    {
                        IPatchRedirector redirector =
                                PatchRedirectCenter.getRedirector(16426, (short) 1);
                        if (redirector != null) {
                            redirector.redirect(
                                    (short) 1, (Object) this, (Object) PeltaVioTimeLineItem.this);
                        }
                    }

                    @Override
                    public void onClick(View view) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16426, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, (Object) this, (Object) view);
                            return;
                        }
                        // The item listener runs first. The element id date_filter is then set on
                        // the holder's view before the clck event is reported for that same view,
                        // and the click is finally passed to EventCollector.
                        getOnItemClickListener().onClick(view);
                        ReportCenter.getReportProvider().setElementId(
                                PeltaVioTimeLineItem.getViewHolder(
                                        PeltaVioTimeLineItem.this)
                                        .itemView,
                                "date_filter");
                        ReportCenter.getReportProvider().reportEvent("clck",
                                PeltaVioTimeLineItem.getViewHolder(
                                        PeltaVioTimeLineItem.this)
                                        .itemView, null);
                        EventCollector.getInstance().onViewClicked(view);
                    }
                });
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16431, (short) 5);
        if (redirector != null) {
            return (int) redirector.redirect((short) 5, (Object) this);
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvWeekName;
        public TextView tvMonthName;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16430, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, (Object) this,
                        (Object) PeltaVioTimeLineItem.this, (Object) itemView);
                return;
            }
            tvWeekName = itemView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.week_name_tv);
            tvMonthName = itemView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.month_name_tv);

            // Each cell is sized to the shared item width while its views are set up, so the width
            // is fixed once per holder rather than on each bind.
            UIHelper.setLayoutSize(itemView, getItemWidth(), -100);
        }
    }
}
