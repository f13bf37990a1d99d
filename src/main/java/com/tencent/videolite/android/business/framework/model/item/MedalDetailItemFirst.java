/*
 * Supplies a medal detail row with its own fixed layout under view type 1, and a holder that keeps
 * no view references. Its model carries no data. Without a hot-patch redirector, bindView does
 * nothing, so the row shows the inflated layout as it is. Each method defers to a redirector when
 * the patch center returns one and otherwise returns its fixed value or builds its holder.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;

import app.feed.model.SimpleItem;

public class MedalDetailItemFirst extends SimpleItem<MedalDetailItemModelFirst> {


    public MedalDetailItemFirst(MedalDetailItemModelFirst data) {
        super(data);
        IPatchRedirector localRedirector = PatchRedirectCenter.getRedirector(2848, (short) 1);
        if (localRedirector != null) {
            localRedirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector localRedirector = PatchRedirectCenter.getRedirector(2848, (short) 5);
        if (localRedirector != null) {
            return ((Integer) localRedirector.redirect((short) 5, this)).intValue();
        }
        // Type 1 keeps this layout's holders apart from those of MedalDetailItem, which returns 0.
        return 1;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector localRedirector = PatchRedirectCenter.getRedirector(2848, (short) 2);
        if (localRedirector != null) {
            return ((Integer) localRedirector.redirect((short) 2, this)).intValue();
        }
        return R.layout.item_medal_detail_info_first;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View paramView) {
        IPatchRedirector localRedirector = PatchRedirectCenter.getRedirector(2848, (short) 3);
        if (localRedirector != null) {
            return (RecyclerView.ViewHolder) localRedirector.redirect((short) 3, this, paramView);
        }
        return new ViewHolder(paramView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder paramViewHolder, int paramInt, List paramList) {
        IPatchRedirector localRedirector = PatchRedirectCenter.getRedirector(2848, (short) 4);
        if (localRedirector != null) {
            // Binding has no local body; only an installed patch can change the row's views here.
            localRedirector.redirect((short) 4, new Object[]{this, paramViewHolder, Integer.valueOf(paramInt), paramList});
        }
    }

    public static class ViewHolder
            extends RecyclerView.ViewHolder {
        /**
         * Keeps no child view fields, since nothing in bindView looks any up.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector localRedirector = PatchRedirectCenter.getRedirector(2847, (short) 1);
            if (localRedirector != null) {
                localRedirector.redirect((short) 1, this, itemView);
            }
        }
    }
}
