/*
 * Refreshes the cache selection list after the activity's refresh manager reports a successful
 * load. Both success callbacks post a task through HandlerUtils that takes the recycler view's
 * adapter and notifies it with its own data builder. If the activity's pending refresh flag is
 * set, the task then clears that flag and calls refreshSelection. refreshMoreSuccess also rewrites
 * the selection text from the selected count before refreshing the selection.
 */
package com.tencent.videolite.android.downloadvideo.choose.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;

import java.util.List;

import refresh.ui.api.LoadCallbackAdapter;

public class CacheSelectionActivity$5 extends LoadCallbackAdapter {
    public final CacheSelectionActivity activity;

    public CacheSelectionActivity$5(CacheSelectionActivity cacheSelectionActivity) {
        this.activity = cacheSelectionActivity;
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(8644, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, (Object) this, (Object) cacheSelectionActivity);
        }
    }

    @Override
    public void loadMoreSuccess(List list) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(8644, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, (Object) this, (Object) list);
        } else {
            // The posted task runs later, so the recycler view and its adapter are looked up
            // inside it rather than at callback time.
            HandlerUtils.post(new Runnable() {
                {
                    IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(8643, (short) 1);
                    if (patchRedirector2 != null) {
                        patchRedirector2.redirect((short) 1, (Object) this, (Object) CacheSelectionActivity$5.this);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(8643, (short) 2);
                    if (patchRedirector2 != null) {
                        patchRedirector2.redirect((short) 2, (Object) this);
                        return;
                    }
                    // A missing recycler view or adapter ends the task with no change, leaving the
                    // pending refresh flag set for the next success.
                    if (CacheSelectionActivity.getRecyclerView(activity) == null) {
                        return;
                    }
                    // The cast assumes the adapter is a SimpleAdapter; any other adapter type
                    // throws ClassCastException.
                    SimpleAdapter simpleAdapter = (SimpleAdapter) CacheSelectionActivity.getRecyclerView(activity).getAdapter();
                    if (simpleAdapter == null) {
                        return;
                    }
                    // notifyChanged is given the adapter's own data builder, so the notification
                    // covers the data the adapter holds at run time.
                    simpleAdapter.notifyChanged(simpleAdapter.getDataBuilder());
                    if (CacheSelectionActivity.isPendingRefresh(activity)) {
                        // The flag is cleared before refreshSelection runs, so a pending refresh
                        // is acted on once; a later success finds it false and only notifies the
                        // adapter.
                        CacheSelectionActivity.setPendingRefresh(activity, false);
                        CacheSelectionActivity.refreshSelection(activity, simpleAdapter);
                    }
                }
            });
        }
    }

    @Override
    public void refreshMoreSuccess(List list) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(8644, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, (Object) this, (Object) list);
        } else {
            // Same flow as loadMoreSuccess, with one extra step when a pending refresh is handled:
            // the selection text is updated first.
            HandlerUtils.post(new Runnable() {
                {
                    IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(8642, (short) 1);
                    if (patchRedirector2 != null) {
                        patchRedirector2.redirect((short) 1, (Object) this, (Object) CacheSelectionActivity$5.this);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector patchRedirector2 = PatchRedirectCenter.getRedirector(8642, (short) 2);
                    if (patchRedirector2 != null) {
                        patchRedirector2.redirect((short) 2, (Object) this);
                        return;
                    }
                    if (CacheSelectionActivity.getRecyclerView(activity) == null) {
                        return;
                    }
                    SimpleAdapter simpleAdapter = (SimpleAdapter) CacheSelectionActivity.getRecyclerView(activity).getAdapter();
                    if (simpleAdapter == null) {
                        return;
                    }
                    simpleAdapter.notifyChanged(simpleAdapter.getDataBuilder());
                    if (CacheSelectionActivity.isPendingRefresh(activity)) {
                        CacheSelectionActivity.setPendingRefresh(activity, false);
                        // Rewrites the selection text from the current selected count before the
                        // selection is refreshed; the selection view is used without a null check,
                        // so it must exist whenever a pending refresh is set.
                        CacheSelectionActivity.getSelectionTextView(activity).setText(CacheSelectionActivity.formatSelectionText(activity, CacheSelectionActivity.getSelectedCount(activity)));
                        CacheSelectionActivity.refreshSelection(activity, simpleAdapter);
                    }
                }
            });
        }
    }
}
