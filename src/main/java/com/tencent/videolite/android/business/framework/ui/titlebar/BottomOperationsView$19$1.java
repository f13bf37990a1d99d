/*
 * Applies a booking-status result in the task posted by BottomOperationsView$19. It feeds the map
 * into HomeLiveCardBookStatusCenter and works out whether the captured item's pid counts as
 * reserved. It then refreshes the reservation view with that flag.
 */
package com.tencent.videolite.android.business.framework.ui.titlebar;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.bean.HomeLiveCardBookStatusCenter;

import java.util.Map;

public class BottomOperationsView$19$1
implements Runnable {
    public final BottomOperationsView$19 this$1;
    public final Map val$result;

    public BottomOperationsView$19$1(BottomOperationsView$19 bottomOperationsView$19, Map map) {
        this.this$1 = bottomOperationsView$19;
        this.val$result = map;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4302, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$1, this.val$result);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4302, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // A null or empty result changes nothing, so the reservation view keeps its previous
        // state.
        if (this.val$result != null && !this.val$result.isEmpty()) {
            HomeLiveCardBookStatusCenter.updateFromNet(this.val$result);
            // reservationInfo and liveReservationInfo are read without null checks and must be
            // present on the item.
            String pid = this.this$1.val$item.reservationInfo.liveReservationInfo.pid;
            if (!TextUtils.isEmpty((CharSequence)pid)) {
                Integer statusById = HomeLiveCardBookStatusCenter.getStatusById(pid);
                // Any non-null status counts as reserved, whatever its value: a status of 0 still
                // gives true, and only a missing entry gives false.
                BottomOperationsView.setReserved(this.this$1.this$0, statusById != null);
            } else {
                // Without a pid the item cannot be matched, so it is shown as not reserved.
                BottomOperationsView.setReserved(this.this$1.this$0, false);
            }
            // The flag is read back through isReserved, so the view gets exactly the value just
            // stored, with the fixed third argument 1.
            BottomOperationsView.getReservationView(this.this$1.this$0).setData(this.this$1.val$item, BottomOperationsView.isReserved(this.this$1.this$0), 1, BottomOperationsView.getReservationParam(this.this$1.this$0), BottomOperationsView.getReservationExtra(this.this$1.this$0));
        }
    }
}
