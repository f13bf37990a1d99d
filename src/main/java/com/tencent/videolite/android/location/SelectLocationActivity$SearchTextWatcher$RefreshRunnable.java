/*
 * Runnable posted after the search text changes. It clears the activity's address items, refreshes
 * the list and sets suggestionPageIndex back to 1 so that keyword paging starts over.
 */
package com.tencent.videolite.android.location;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SelectLocationActivity$SearchTextWatcher$RefreshRunnable implements Runnable {
    public final SelectLocationActivity$SearchTextWatcher watcher;

    public SelectLocationActivity$SearchTextWatcher$RefreshRunnable(SelectLocationActivity$SearchTextWatcher searchTextWatcher) {
        this.watcher = searchTextWatcher;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9131, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.watcher);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9131, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Clearing comes before updateRecyclerViewData so that the list shows the emptied items
        // until new results arrive.
        this.watcher.owner.initAddressItems();
        this.watcher.owner.updateRecyclerViewData();
        this.watcher.owner.suggestionPageIndex = 1;
    }
}
