/*
 * Draws one name chip in the horizontal row built by CPCidListItem. It binds the entry's name
 * text, a click listener from the item base class, and report parameters. The model carries the
 * combined text of all names and the item count, so each chip can work out whether the whole row
 * fits on screen. If it fits, the chip widens its own right margin to use up the spare width.
 * Outer margins depend on the chip's place in the row, and the entry's impression field feeds both
 * element reporting and getImpression.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.CPCidItemModel;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailCommonActivity;

import java.util.List;
import java.util.Map;

import app.activity.util.ActivityMonitor;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.impression.report.ImpressionHelper;
import n.z.h0.a.v2.report.ReportCenter;

public class CPCidItem extends SimpleItem<CPCidItemModel> {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Text view for the entry's name; its paint is also used to measure the text of the whole
         * row.
         */
        public TextView cidName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2588, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            cidName = itemView.findViewById(R.id.cid_name);
        }
    }

    public CPCidItem(CPCidItemModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2589, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2589, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2589, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return ItemViewTypes.CP_CID;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2589, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_cp_cid;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2589, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;

        int width = UIHelper.getScreenMinSide(viewHolder.itemView.getContext());

        // if all items fit on screen, spread the leftover width over them as extra right margin
        float totalWidth =
                AppUIUtils.dip2px(32.0F) + (mModel.itemSize - 1) * AppUIUtils.dip2px(4.0F)
                        + mModel.itemSize * AppUIUtils.dip2px(52.0F) + viewHolder.cidName.getPaint()
                        .measureText(mModel.allText);

        // Example on a screen where dip2px doubles dp values: three chips whose names together
        // measure 200px give 64 + 2*8 + 3*104 + 200 = 592px. With a 1080px width, the spare 488px
        // splits into 162.67px, cast to 162px of right margin per chip. When the row is as wide as
        // the screen or wider, no extra margin is applied.
        if (totalWidth < width) {
            // itemSize is at least 1 here, because CPCidListItem builds models only from a
            // non-empty list.
            float added = (width - totalWidth) / mModel.itemSize;
            UIHelper.setMargins(viewHolder.cidName, -100,
                    -100, (int) added,
                    -100);
        }

        // A single chip is both first and last, and it takes the first-item margins because
        // isFirst is checked before isLast. Row ends get 16dp on their outer side and 2dp on the
        // inner side, so neighbouring chips sit 4dp apart. That matches the 4dp gap counted in
        // totalWidth.
        if (isFirst()) {
            UIHelper.setMargins(holder.itemView, AppUIUtils.dip2px(16.0F),
                    -100, AppUIUtils.dip2px(2.0F),
                    -100);
        } else if (isLast()) {
            UIHelper.setMargins(holder.itemView, AppUIUtils.dip2px(2.0F),
                    -100, AppUIUtils.dip2px(16.0F),
                    -100);
        } else {
            UIHelper.setMargins(holder.itemView, AppUIUtils.dip2px(2.0F),
                    -100, AppUIUtils.dip2px(2.0F),
                    -100);
        }

        // The name text comes from the entry's TextInfo through ONAViewHelper.
        ONAViewHelper.bindTextInfo(viewHolder.cidName, mModel.mOriginData.name);

        // The listener comes from the item base class; CPCidListItem dispatches the entry's action
        // in its adapter OnItemListener.
        viewHolder.itemView.setOnClickListener(getOnItemClickListener());

        // Any exception here, such as a NullPointerException when the entry has no impression,
        // skips reporting for this bind. The margins and text set above stay in place.
        try {
            boolean isPortraitPage = (ActivityMonitor.getTopActivity() instanceof PortraitDetailCommonActivity);
            Map<String, String> map = ImpressionHelper.parseReportParams(mModel.mOriginData.impression.reportParams);
            // call_type is "1" when the top activity is PortraitDetailCommonActivity and "2" for
            // any other page.
            map.put("call_type", isPortraitPage ? "1" : "2");
            ReportCenter.getReportProvider().setElementId(viewHolder.itemView, mModel.mOriginData.impression.reportKey);
            ReportCenter.getReportProvider().setElementParams(viewHolder.itemView, map);
        } catch (Exception e) {

        }


    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2589, (short) 5);
        if (redirector != null) {
            return redirector.redirect((short) 5, this);
        }
        // This is the same impression object whose reportKey and reportParams bindView attaches to
        // the view.
        return mModel.mOriginData.impression;
    }

}
