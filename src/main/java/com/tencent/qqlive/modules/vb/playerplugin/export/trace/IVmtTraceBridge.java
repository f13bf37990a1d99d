/*
 * Declares tracing callbacks for a player. Timing is marked with tickBegin and commit, surface and
 * display-view teardown is reported, and buffering and frame-rate events pass loose string-keyed
 * maps. The interface enforces no call order.
 */
package com.tencent.qqlive.modules.vb.playerplugin.export.trace;

import android.view.View;

import java.util.Map;

public interface IVmtTraceBridge {

    void tickBegin(String tickName);

    void commit();

    void handleSurfaceDestroyedAsyncReleaseFinish(Object displayObj);

    void handleDisplayViewSurfaceDestroy(View displayView);

    void onStartBuffering(Map<String, Object> bufferInfo);

    void onEndOfBuffering(Map<String, Object> extraInfo);

    void onLowFrameRate(Map<String, Object> extraInfo);

    void onHighDropFrameRate(Map<String, Object> extraInfo);
}
