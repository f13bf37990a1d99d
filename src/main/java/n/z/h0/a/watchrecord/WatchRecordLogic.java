/*
 * Abstract base for a list of watch records: subclasses load, hold, change and clear records and
 * notify observers. The concrete helpers go through shared singletons, looking up single records
 * in WatchRecordCacheImpl and routing trigger events through HistoryTriggerImpl.
 */
package n.z.h0.a.watchrecord;

import com.tencent.videolite.android.watchrecordimpl.HistoryTriggerImpl;
import com.tencent.videolite.android.watchrecordimpl.WatchRecordCacheImpl;

import java.util.List;

public abstract class WatchRecordLogic<T, K> {

    public static final String TAG = "WatchRecordLogic";

    public abstract void loadRecords(K params);

    public abstract void addObserver(WatchRecordObserver callback);

    public abstract void removeObserver(WatchRecordObserver watchRecordLogicCallback);

    public abstract List<T> getRecords();

    public abstract void addRecord(T mQueryRecord);

    public abstract void setRecords(List<T> tList, boolean add);

    public abstract void removeRecord(T mQueryRecord);

    public abstract void clearRecords();

    public LoadCallback callback;

    public T getCachedRecord(String id) {
        // Uses the cache's findRecord; the cast to T is unchecked.
        return (T) WatchRecordCacheImpl.getInstance().findRecord(id);
    }

    public T getRecordById(String id) {
        // Uses findExtraRecord rather than findRecord; the cast to T is unchecked.
        return (T) WatchRecordCacheImpl.getInstance().findExtraRecord(id);
    }

    public TriggerCallback getTrigger() {
        return HistoryTriggerImpl.getInstance();
    }

    public void register() {
        // The trigger is one shared instance, so this replaces any logic registered before.
        // Setting the logic before onReset lets reset handling see this instance.
        HistoryTriggerImpl.getInstance().setLogic(this);
        HistoryTriggerImpl.getInstance().onReset();
    }
}
