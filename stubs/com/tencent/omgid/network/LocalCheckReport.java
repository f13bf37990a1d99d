// Stand-in for the OMG device-id SDK's local storage check report: the report server is not reachable here, so what each storage holds goes to logcat.
package com.tencent.omgid.network;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import telemetry.task.SlotCheck;

public class LocalCheckReport implements Runnable {
    private final SparseArray slots;
    private final SparseArray exts;

    public LocalCheckReport(Context context, SparseArray slots, SparseArray exts) {
        this.slots = slots;
        this.exts = exts;
    }

    @Override
    public void run() {
        Log.i("OmgId", "local slots " + SlotCheck.describe(slots) + " ext " + SlotCheck.describe(exts));
    }
}
