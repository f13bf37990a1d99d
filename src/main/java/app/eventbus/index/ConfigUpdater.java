/*
 * Contract to reload, or to force an update from HippyMap arguments with the outcome reported to
 * an UpdateListener.
 */
package app.eventbus.index;

import com.tencent.mtt.hippy.common.HippyMap;

public interface ConfigUpdater {

    interface UpdateListener {
        void success();

        void onFailure();
    }

    void reload();

    void forcedUpdate(HippyMap args, final UpdateListener listener);
}
