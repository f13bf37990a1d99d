/*
 * Draws one TV program row in search results: time and program text plus a status label, with
 * click handling and report tagging wired on each bind. The record's timeInfo and programInfo go
 * through ONAViewHelper.bindTextInfo. Its impression report params tag the row container and, when
 * status is 0, the status label through ReportCenter. The holder looks up the child views once,
 * and every method is first offered to a PatchRedirectCenter redirector keyed by this class's id
 * and a method index.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import java.util.List;

import app.feed.model.SimpleItem;
import app.impression.report.ImpressionHelper;
import n.z.h0.a.v2.report.ReportCenter;

public class SearchTVProgramLocalItem extends SimpleItem<SearchTVProgramItemModel> {
    public SearchTVProgramLocalItem(SearchTVProgramItemModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3081, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3081, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_tv_program_new;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3081, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // Nothing is bound without a model and its record, so a recycled holder keeps the previous
        // row's text, colors and listeners.
        if (mModel == null || mModel.mOriginData == null) {
            return;
        }
        ViewHolder h = (ViewHolder) holder;
        // Colors are resolved through the title view's context, so the layout must contain
        // title_tv for binding to proceed.
        Context context = h.tvTitle.getContext();
        ONAViewHelper.bindTextInfo(h.tvTime, mModel.mOriginData.timeInfo);
        ONAViewHelper.bindTextInfo(h.tvTitle, mModel.mOriginData.programInfo);
        // Color c1 is applied after the text binding on every bind, so it replaces any text color
        // those bindTextInfo calls may have set on these three views.
        h.tvTime.setTextColor(context.getResources().getColor(R.color.c1));
        h.tvTitle.setTextColor(context.getResources().getColor(R.color.c1));
        h.tvStatus.setTextColor(context.getResources().getColor(R.color.c1));

        setTextTypeFace(Typeface.defaultFromStyle(Typeface.NORMAL), h.tvTime, h.tvTitle);

        // The status label and the whole container share the listener from getOnItemClickListener,
        // so a click on either reaches the same handler.
        h.tvStatus.setOnClickListener(getOnItemClickListener());
        h.container.setOnClickListener(getOnItemClickListener());
        // Only status 0 tags the label; for any other value this bind sets no element id or params
        // on it.
        if (mModel.mOriginData.status == 0) {
            ReportCenter.getReportProvider().setElementId(h.tvStatus, "reminisce");
            ReportCenter.getReportProvider().setElementParams(h.tvStatus, ImpressionHelper.parseReportParams(mModel.mOriginData.impression.reportParams));
        }
        reportColumnbar(h.container);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3081, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3081, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        // Unlike SearchTVProgramGroupItem, this view type is a literal rather than an
        // ItemViewTypes constant; any other row type returning the same number would share this
        // item's pooled holders.
        return 31;
    }

    public void setTextTypeFace(Typeface typeface, TextView... textViews) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3081, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, typeface, textViews);
            return;
        }
        // Null entries are skipped, so callers can pass views a layout may lack; an empty argument
        // list does nothing.
        for (TextView textView : textViews) {
            if (textView == null) {
                continue;
            }
            textView.setTypeface(typeface);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTime;
        public TextView tvTitle;
        public TextView tvStatus;
        public ViewGroup container;
        public ViewGroup statusPosition;
        public LiteImageView liveStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3080, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, SearchTVProgramLocalItem.this, itemView);
                return;
            }
            tvTime = itemView.findViewById(R.id.time_tv);
            tvTitle = itemView.findViewById(R.id.title_tv);
            tvStatus = itemView.findViewById(R.id.status_tv);
            container = itemView.findViewById(R.id.container);
            statusPosition = itemView.findViewById(R.id.status_tv_position);
            liveStatus = itemView.findViewById(R.id.live_status);
        }
    }

    private void reportColumnbar(View targetView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3081, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, targetView);
            return;
        }
        // Runs on every bind and tags the container as the columnbar element with the same
        // impression params the status label receives.
        ReportCenter.getReportProvider().setElementId(targetView, "columnbar");
        ReportCenter.getReportProvider().setElementParams(targetView, ImpressionHelper.parseReportParams(mModel.mOriginData.impression.reportParams));
    }
}
