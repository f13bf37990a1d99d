/*
 * Listener passed to the asynchronous qimei request; it marks the QimeiLoopTick that started the
 * request as done, but only when a non-null qimei with a non-empty qimei36 arrives.
 */
package app.ixrolix;

import android.text.TextUtils;

import com.tencent.qimei.sdk.IAsyncQimeiListener;
import com.tencent.qimei.sdk.Qimei;

public class QimeiDispatchListener implements IAsyncQimeiListener {

    private final QimeiLoopTick loopTick;

    public QimeiDispatchListener(QimeiLoopTick loopTick) {
        this.loopTick = loopTick;
    }

    @Override
    public void onQimeiDispatch(Qimei qimei) {
        if (qimei != null && !TextUtils.isEmpty(qimei.getQimei36())) {
            loopTick.alreadyDoneNoNeedRunAgain = true;
        }
    }
}
