/*
 * Handles a tap on a row of the address list. It reads the tapped entry from the activity's
 * addressItems and hands its name, address and coordinates back to the caller as the activity
 * result. It then reports whether the entry had any text and closes the activity. It reaches the
 * activity through the adapter refresher that created it.
 */
package com.tencent.videolite.android.location;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.location.PoiInfo;

public class SelectLocationActivity$AdapterRefresher$AddressItemClickListener implements AddressAdapter.AddressItemClickListener {
    public final SelectLocationActivity$AdapterRefresher refresher;

    public SelectLocationActivity$AdapterRefresher$AddressItemClickListener(SelectLocationActivity$AdapterRefresher adapterRefresher) {
        this.refresher = adapterRefresher;
        // When a redirector is registered for id 9137, the constructor also passes itself and its
        // argument to it; the field is assigned first so that code already sees it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9137, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, adapterRefresher);
        }
    }

    @Override
    public void onItemClick(View view, int postion) {
        // A registered redirector takes over the whole click, so nothing below runs in that case.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9137, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, view, postion);
            return;
        }
        // Out-of-range positions and null entries are ignored and the activity stays open, so a
        // tap on a row that no longer exists has no effect.
        if (postion >= 0 && postion < this.refresher.owner.addressItems.size() && this.refresher.owner.addressItems.get(postion) != null) {
            String title = ((PoiInfo) this.refresher.owner.addressItems.get(postion)).name;
            String address = ((PoiInfo) this.refresher.owner.addressItems.get(postion)).address;
            double lat = ((PoiInfo) this.refresher.owner.addressItems.get(postion)).latitude;
            double lng = ((PoiInfo) this.refresher.owner.addressItems.get(postion)).longitude;
            Intent intent = new Intent();
            intent.putExtra("title", title);
            intent.putExtra("address", address);
            intent.putExtra("lat", lat);
            intent.putExtra("lng", lng);
            // -1 is Activity.RESULT_OK; the result is set before finish() so the caller receives
            // these four extras.
            this.refresher.owner.setResult(-1, intent);
            // An entry whose name and address are both empty is reported as 0, any other as 1.
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(address)) {
                this.refresher.owner.reportItemClick(0);
            } else {
                this.refresher.owner.reportItemClick(1);
            }
            this.refresher.owner.finish();
        }
    }
}
