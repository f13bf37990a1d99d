/*
 * Click handler for a channel grid cell that acts only when ChannelSimpleAdapter.access$100
 * returns false. In that case it passes the view and the holder's current adapter position to
 * onItemClick on the object returned by access$400. Unless the call is redirected, EventCollector
 * records every click, whichever branch runs.
 */
package com.tencent.videolite.android.channel;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;

public class ChannelItemClickListener implements View.OnClickListener {
    public final ChannelSimpleAdapter adapter;
    public final ChannelSimpleAdapter.MyViewHolder holder;

    public ChannelItemClickListener(ChannelSimpleAdapter channelSimpleAdapter, ChannelSimpleAdapter.MyViewHolder myViewHolder) {
        this.adapter = channelSimpleAdapter;
        this.holder = myViewHolder;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16231, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) channelSimpleAdapter, (Object) myViewHolder);
        }
    }

    @Override
    public void onClick(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16231, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) view);
            return;
        }
        if (!ChannelSimpleAdapter.access$100(this.adapter)) {
            // The position is read at click time, so a cell moved by a drag reports where it is
            // now.
            int adapterPosition = this.holder.getAdapterPosition();
            ChannelSimpleAdapter.access$400(this.adapter).onItemClick(view, adapterPosition);
        }
        EventCollector.getInstance().onViewClicked(view);
    }
}
