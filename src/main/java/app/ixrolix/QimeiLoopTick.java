/*
 * Retry task for the qimei36 value: each tick either finds it and marks itself done, or
 * initializes QimeiManager and starts an asynchronous request whose listener may mark this same
 * task done later.
 */
package app.ixrolix;

import android.text.TextUtils;

import app.common.AppHolder;
import app.identity.QimeiManager;
import app.tick.TickTask;

public final class QimeiLoopTick extends TickTask {
    @Override
    public void onTick() {
        String qimei36 = QimeiManager.getQimei36();
        if (TextUtils.isEmpty(qimei36)) {
            QimeiManager.init(AppHolder.provide());
            QimeiManager.requestQimei(new QimeiDispatchListener(this));
        } else {
            this.alreadyDoneNoNeedRunAgain = true;
        }
    }
}
