package com.tencent.omgid;

import app.alverex.AlveRexManager;

/**
 * Queued behind the task in flight on the manager's single thread: once that has finished, asks for the id again.
 */
public class ResetRunnable implements Runnable {
    private final AlveRexManager manager;

    public ResetRunnable(AlveRexManager manager, Object unused) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.doGetAlveRex(null);
    }
}
