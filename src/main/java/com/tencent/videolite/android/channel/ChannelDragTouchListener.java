/*
 * Touch handler for a channel grid cell that acts only while ChannelSimpleAdapter.access$100
 * returns true. ChannelItemClickListener dispatches only when that same call returns false, so
 * dragging and tap selection never both apply. A down stores the current time through access$1402,
 * and an up or cancel resets it to 0. A move more than 100 ms after the stored time starts a drag
 * unless the item is locked. Apart from a redirector's result, every path returns false except a
 * move on a locked item, which returns true.
 */
package com.tencent.videolite.android.channel;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;

public class ChannelDragTouchListener implements View.OnTouchListener {
    public final ChannelSimpleAdapter adapter;
    /**
     * The holder is kept rather than a position, so each event reads the holder's current adapter
     * position.
     */
    public final ChannelSimpleAdapter.MyViewHolder holder;

    public ChannelDragTouchListener(ChannelSimpleAdapter channelSimpleAdapter, ChannelSimpleAdapter.MyViewHolder myViewHolder) {
        this.adapter = channelSimpleAdapter;
        this.holder = myViewHolder;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16227, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) channelSimpleAdapter, (Object) myViewHolder);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16227, (short) 2);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 2, (Object) this, (Object) view, (Object) motionEvent)).booleanValue();
        }
        if (ChannelSimpleAdapter.access$100(this.adapter)) {
            // Action codes follow MotionEvent: 0 down, 1 up, 2 move, 3 cancel; up and cancel fall
            // through to the reset below, and any other code returns false.
            int actionMasked = MotionEventCompat.getActionMasked(motionEvent);
            if (actionMasked != 0) {
                if (actionMasked != 1) {
                    if (actionMasked == 2) {
                        // A move after the press has lasted over 100 ms starts dragging an unlocked item
                        if (System.currentTimeMillis() - ChannelSimpleAdapter.access$1400(this.adapter) > 100) {
                            int adapterPosition = this.holder.getAdapterPosition();
                            // Example: a down at 1000 ms and a move at 1050 ms gives 50, so it
                            // returns false; a move at 1150 ms gives 150. A locked item then
                            // consumes the event with true and no drag starts; otherwise the
                            // position goes to access$1102 and startDrag gets this holder.
                            if (((ChannelItem) ChannelSimpleAdapter.access$600(this.adapter).get(adapterPosition)).lock) {
                                return true;
                            }
                            ChannelSimpleAdapter.access$1102(this.adapter, adapterPosition);
                            ChannelSimpleAdapter.access$1200(this.adapter).startDrag(this.holder);
                        }
                        return false;
                    }
                    if (actionMasked != 3) {
                        return false;
                    }
                }
                // Up and cancel reset the stored press time to 0.
                ChannelSimpleAdapter.access$1402(this.adapter, 0L);
            } else {
                // Down only records the time and returns false, so the view's own touch handling
                // still receives the event.
                ChannelSimpleAdapter.access$1402(this.adapter, System.currentTimeMillis());
                return false;
            }
        }
        return false;
    }
}
