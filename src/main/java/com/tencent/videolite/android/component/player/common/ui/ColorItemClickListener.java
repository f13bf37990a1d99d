/*
 * Click handler for one row of a color list. It keeps the adapter, row position and view holder;
 * on click it moves the selection of the adapter's DlnaColorSelectView to that row, notifies that
 * view's item-click listener if one is set, and reports the click to EventCollector.
 */
package com.tencent.videolite.android.component.player.common.ui;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;

public class ColorItemClickListener implements View.OnClickListener {
    public final DlnaColorSelectView.ColorListAdapter adapter;
    public final int position;
    public final DlnaColorSelectView.ColorViewHolder holder;
    public ColorItemClickListener(DlnaColorSelectView.ColorListAdapter adapter, int position, DlnaColorSelectView.ColorViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7332, (short) 1);
        if (redirector != null) {
            // The fields are already set before this check, so a registered redirector only
            // receives an extra call and the constructor's own work is never skipped.
            redirector.redirect((short) 1, new Object[]{this, adapter, Integer.valueOf(position), holder});
        }
    }
    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7332, (short) 2);
        if (redirector == null) {
            this.adapter.colorSelectView.updateSelectPos(this.position);
            if (this.adapter.colorSelectView.onItemClickListener != null) {
                this.adapter.colorSelectView.onItemClickListener.onItemClick(this.holder.itemView, this.adapter.colorSelectView.getSelectColorInfo());
            }
            EventCollector.getInstance().onViewClicked(v);
        } else {
            redirector.redirect((short) 2, this, v);
        }
    }
}
