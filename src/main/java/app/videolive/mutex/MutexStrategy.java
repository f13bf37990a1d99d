/*
 * Contract for one member of a mutex group: its identity, prerequisite, current visibility,
 * visibility updates and releasing its listener.
 */
package app.videolive.mutex;

import com.tencent.videolite.android.business.videolive.mutex.MutexType;

public interface MutexStrategy {
    MutexType getPrerequisiteType();

    boolean canShow();

    void setListener(MutexListener listener);

    int getMutexId();

    MutexType getType();

    boolean isShowing();

    void onVisibilityChanged(boolean isVisible);

    void release();
}
