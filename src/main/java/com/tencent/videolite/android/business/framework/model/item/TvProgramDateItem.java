/*
 * Renders one date tab of a TV program schedule as a RecyclerView row: TvProgramDateModel wraps a
 * NavTabInfo and builds this item, createHolder wraps the inflated item_tv_program_date view in
 * ViewHolder, and bindView fills that holder from the model. Every constructor and method first
 * asks PatchRedirectCenter for a redirector keyed by a class number and a method index. When one
 * is returned the call is handed to it, and the local body is skipped everywhere except in the
 * item constructor. Binding reads the model's sourceType and the tab's select flag to pick a text
 * color, and the item's first or last position to pick horizontal margins.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.datamodel.model.TvProgramSourceType;

import java.util.HashMap;
import java.util.List;

import app.feed.model.SimpleItem;
import com.tencent.videolite.android.reportapi.FontScaleManager;

public class TvProgramDateItem extends SimpleItem<TvProgramDateModel> {

    /**
     * Base date text size, handed to FontScaleManager on every bind, which applies it to the date
     * TextView.
     */
    public static final float DATE_SIZE = 13.0F;

    /**
     * Holds the date TextView, looked up once when the holder is created, so bindView does not
     * search the view tree on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvProgramDate;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3589, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            tvProgramDate = (TextView) itemView.findViewById(R.id.tv_program_date);
        }
    }

    public TvProgramDateItem(TvProgramDateModel model) {
        super(model);
        // Unlike the other methods, this redirect does not return, so the constructor finishes
        // normally even after a redirector runs; super(model) has already run either way.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3590, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3590, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_tv_program_date;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(final View convertView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3590, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, convertView);
        }
        return new ViewHolder(convertView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3590, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }
        // The cast assumes the holder came from createHolder; a null holder ends the bind early.
        ViewHolder viewHolder = (ViewHolder) holder;
        if (viewHolder == null) {
            return;
        }
        // Without the model or its NavTabInfo nothing is set, so a reused view keeps whatever
        // text, color and margins it showed last.
        if ((mModel == null) || (mModel.mOriginData == null)) {
            return;
        }

        final Context context = viewHolder.itemView.getContext();

        // Size is applied before the text on each bind, and the tab's tabName supplies the label.
        FontScaleManager.getInstance().applyTextSize(viewHolder.tvProgramDate, DATE_SIZE);
        viewHolder.tvProgramDate.setText(mModel.mOriginData.tabName);
        // Selected tabs use cb1 in both branches, so only the unselected color depends on the
        // source type: color_F0F0F0 for LANDSCAPE_LW and c1 for every other type, including null.
        if (mModel.sourceType == TvProgramSourceType.LANDSCAPE_LW) {
            if (mModel.mOriginData.select) {
                viewHolder.tvProgramDate.setTextColor(context.getResources().getColor(R.color.cb1));
            } else {
                viewHolder.tvProgramDate.setTextColor(context.getResources().getColor(R.color.color_F0F0F0));
            }
        } else //竖版
        {
            if (mModel.mOriginData.select) {
                viewHolder.tvProgramDate.setTextColor(context.getResources().getColor(R.color.cb1));
            } else {
                viewHolder.tvProgramDate.setTextColor(context.getResources().getColor(R.color.c1));
            }
        }
        // Outer edges get 16dp and gaps get 12dp: the first row is 16 left and 12 right, the last
        // is 12 left and 16 right, and the others are 12 on both sides. A lone item that is both
        // first and last takes the first branch, so its right margin stays 12dp.
        if (this.isFirst()) {
            UIHelper.setMargins(viewHolder.itemView, AppUtils.dip2px(16), 0, AppUtils.dip2px(12), 0);
        } else if (this.isLast()) {
            UIHelper.setMargins(viewHolder.itemView, AppUtils.dip2px(12), 0, AppUtils.dip2px(16), 0);
        } else {
            UIHelper.setMargins(viewHolder.itemView, AppUtils.dip2px(12), 0, AppUtils.dip2px(12), 0);
        }
        // The listener is reassigned on every bind, so a reused holder dispatches to the current
        // item's listener rather than a previous one.
        viewHolder.itemView.setOnClickListener(getOnItemClickListener());
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        // Has no local body; only a redirector can act on the action map.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3590, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, actionMap);
        }
    }

    @Override
    public Object getImpression() {
        // Without a redirector this row returns no impression data.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3590, (short) 6);
        if (redirector != null) {
            return redirector.redirect((short) 6, this);
        }
        return null;
    }

    @Override
    public int getViewType() {
        // The same fixed type is returned for every instance of this item.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3590, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return 2116;
    }
}
