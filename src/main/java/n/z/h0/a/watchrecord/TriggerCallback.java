/*
 * Abstract receiver for position, progress, count, reset and removal events. setLogic stores the
 * WatchRecordLogic it serves, as WatchRecordLogic.register does for the shared HistoryTriggerImpl.
 */
package n.z.h0.a.watchrecord;

public abstract class TriggerCallback {

    public WatchRecordLogic logic;

    public void setLogic(WatchRecordLogic logic) {
        this.logic = logic;
    }

    public abstract void onPositionChanged(int position);

    public abstract void onProgressChanged(int progress);

    public abstract void onCountChanged(int count);

    public abstract void onReset();

    public abstract void onRecordRemoved(int duration);
}
