/*
 * Runnable that pushes the activity's addressItems into its RecyclerView. On its first run it
 * builds an AddressAdapter from the items plus the activity's title and address, attaches the
 * click listener and installs the adapter. On every later run it only tells the existing adapter
 * that its data changed.
 */
package com.tencent.videolite.android.location;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

public class SelectLocationActivity$AdapterRefresher implements Runnable {
    public final SelectLocationActivity owner;

    public SelectLocationActivity$AdapterRefresher(SelectLocationActivity selectLocationActivity) {
        this.owner = selectLocationActivity;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9138, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.owner);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9138, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // A missing adapter marks the first run; the new adapter is stored on the activity so that
        // later runs can reach it through owner.addressAdapter.
        if (this.owner.addressRecyclerView.getAdapter() == null) {
            this.owner.addressAdapter = new AddressAdapter(this.owner.addressItems, this.owner.title, this.owner.address);
            this.owner.addressAdapter.setAddressItemClickListener(new SelectLocationActivity$AdapterRefresher$AddressItemClickListener(this));
            this.owner.addressRecyclerView.setAdapter(this.owner.addressAdapter);
            LogTools.logVerbose2("SelectLocationActivityL", "run: 第一次向列表中加入数据  ------------------------------------");
            return;
        }
        // Relies on the addressAdapter stored by the first run, which this branch only reaches
        // once the RecyclerView has an adapter.
        this.owner.addressAdapter.notifyDataSetChanged();
        LogTools.logVerbose2("SelectLocationActivityL", "run: 刷新列表中的数据 ------------------------------------");
    }
}
