package com.tencent.omgid;

import app.alverex.AlveRexManager;
import telemetry.env.OmgIdCache;
import alverex.sdk.core.util.CommonUtils;

/**
 * Loads the stored ids and the last check time, then leaves STATE_GETTING_LOCAL_ALVEREX (1): to 2 with no local id,
 * to 6 when the id was checked today, else to 4.
 */
public class GetLocalOmgidRunnable implements Runnable {
    private final AlveRexManager manager;

    public GetLocalOmgidRunnable(AlveRexManager manager, Object unused) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.lastCheckTime.set(manager.storage.getLastCheckTime());
        manager.loadLocalAlveRex(false);
        OmgIdCache cache = OmgIdCache.instance;
        if (cache == null || cache.current == null || !cache.current.isValid()) {
            manager.state.compareAndSet(1, 2);
        } else if (CommonUtils.isToday(manager.lastCheckTime.get())) {
            manager.state.compareAndSet(1, 6);
        } else {
            manager.state.compareAndSet(1, 4);
        }
    }
}
