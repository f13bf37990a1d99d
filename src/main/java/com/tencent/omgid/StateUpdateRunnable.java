package com.tencent.omgid;

import app.alverex.AlveRexManager;

/**
 * The delayed retry after a failed first fetch: asks for the id again.
 */
public class StateUpdateRunnable implements Runnable {
    private final AlveRexManager manager;

    public StateUpdateRunnable(AlveRexManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.doGetAlveRex(null);
    }
}
