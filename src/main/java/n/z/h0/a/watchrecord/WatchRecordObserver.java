/*
 * Base for listeners on record changes; every callback is an empty no-op, so a subclass overrides
 * only the events it needs.
 */
package n.z.h0.a.watchrecord;

import java.util.List;

public abstract class WatchRecordObserver<T, K> {

    public void onRecordsAdded(List<T> records) {

    }

    public void onRecordsUpdated(List<T> records) {

    }

    public void onRefresh() {

    }

    public void onKeyChanged(K key) {

    }

    public void onCleared() {

    }
}
