/*
 * No-op static defaults for IVmtTraceBridge trace events: surface teardown, asynchronous surface
 * release, start and end of buffering, low frame rate, and high dropped-frame rate.
 */
package app.plugin.trace.defaults;

import android.view.View;

import com.tencent.qqlive.modules.vb.playerplugin.export.trace.IVmtTraceBridge;

import java.util.Map;

public final class VmtTraceBridgeDefaults {

    public static void handleDisplayViewSurfaceDestroy(IVmtTraceBridge bridge, View view) {

    }

    public static void handleSurfaceDestroyedAsyncReleaseFinish(IVmtTraceBridge bridge, Object surface) {

    }

    /**
     * This and the other handlers ignore the bridge and the raw attribute map, so calling them
     * records nothing.
     */
    public static void onStartBuffering(IVmtTraceBridge bridge, Map attributes) {

    }

    public static void onEndOfBuffering(IVmtTraceBridge bridge, Map attributes) {

    }

    public static void onLowFrameRate(IVmtTraceBridge bridge, Map attributes) {

    }

    public static void onHighDropFrameRate(IVmtTraceBridge bridge, Map attributes) {

    }
}
