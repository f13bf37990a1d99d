/*
 * Returns the shared WatchRecordManagerImpl as a raw WatchRecordLogic, so callers get no type
 * checks on records.
 */
package n.z.h0.a.watchrecord;

import com.tencent.videolite.android.watchrecordimpl.WatchRecordManagerImpl;

public class WatchRecordManager {

    public static WatchRecordLogic getManager() {
        return WatchRecordManagerImpl.getInstance();
    }
}
