/*
 * Turns player buffering and frame-rate events into trace reports through VMTPlayerTraceUtils, and
 * passes display surface destruction on to the shared trace bridge. onInfo maps the two buffering
 * info codes to handleBuffer, and the frame-rate entry points go through handleFrameRate. Both
 * build a fresh map for each event, fill it with vid and definition from the shared player info
 * via handleCommonParams, and hand it to the matching trace call. Nothing is kept between events.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.trace;

import android.view.View;

import com.tencent.qqlive.modules.vb.playerplugin.export.trace.IVmtTraceBridge;
import com.tencent.qqlive.modules.vb.playerplugin.impl.IVMTEmptyOperator;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTDefinition;
import com.tencent.qqlive.modules.vb.playerplugin.impl.tick.TraceBridge;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerTraceUtils;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.VMTPlayerInfoImpl;
import com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.VMTBasePlayerPluginHandler;

import java.util.HashMap;

public class VMTTraceHandler extends VMTBasePlayerPluginHandler<IVMTEmptyOperator> {

    public static final String TAG = "VMTTraceHandler";

    /**
     * Keys used in the maps passed to VMTPlayerTraceUtils.
     */
    public static final String FRAME_RATE = "frame_rate";
    public static final String VID = "vid";
    public static final String DEFINITION = "definition";

    public void onStartBuffering() {
        handleBuffer(false);
    }

    public void onEndOfBuffering() {
        handleBuffer(true);
    }

    private void handleBuffer(boolean isEnd) {
        HashMap<String, Object> datas = new HashMap<>(4);
        handleCommonParams(datas);
        if (isEnd) {
            VMTPlayerTraceUtils.onEndOfBuffer(datas);
        } else {
            VMTPlayerTraceUtils.onStartBuffering(datas);
        }
    }


    public void onLowFrameRate(Object arg) {
        handleFrameRate(arg, true);
    }

    public void onHighDropFrameRate(Object arg) {
        handleFrameRate(arg, false);
    }

    private void handleFrameRate(Object arg, boolean isLowFrame) {
        // Anything that is not a Float becomes -1 and is dropped: an Integer 30 gives -1, logs and
        // returns without a report. A Float of exactly -1 is dropped the same way.
        float frameRate = arg instanceof Float ? (float) arg : -1;
        if (frameRate == -1) {
            VMTPlayerLogger.i(TAG, "frame_rate error");
            return;
        }
        HashMap<String, Object> datas = new HashMap<>(6);
        datas.put(FRAME_RATE, frameRate);
        handleCommonParams(datas);
        if (isLowFrame) {
            VMTPlayerTraceUtils.onLowFrameRate(datas);
        } else {
            VMTPlayerTraceUtils.onHighDropFrameRate(datas);
        }
    }

    private void handleSurfaceDestroyedAsyncReleaseFinish(Object obj) {
        IVmtTraceBridge vmtTraceBridge = TraceBridge.getTraceBridge();
        if (vmtTraceBridge != null && obj != null) {
            vmtTraceBridge.handleSurfaceDestroyedAsyncReleaseFinish(obj);
        }
    }

    public void handleDisplayViewSurfaceDestroy(View view) {
        IVmtTraceBridge vmtTraceBridge = TraceBridge.getTraceBridge();
        // Does nothing when no bridge is installed or the view is null.
        if (vmtTraceBridge != null && view != null) {
            vmtTraceBridge.handleDisplayViewSurfaceDestroy(view);
        }
    }

    private void handleCommonParams(HashMap<String, Object> datas) {
        VMTPlayerInfoImpl playerInfo = mPlayerInfo;
        if (playerInfo == null || datas == null) {
            VMTPlayerLogger.i(TAG, "playerInfo is null");
            return;
        }
        // vid is put in before the definition checks. A missing or non-VMTDefinition definition
        // therefore still leaves vid in the map and only leaves out the definition key.
        datas.put(VID, playerInfo.getVid());
        Object definitionValue = mPlayerInfo.getDefinition().get();
        if (definitionValue == null) {
            VMTPlayerLogger.i(TAG, "definition is null");
            return;
        }
        if (!(definitionValue instanceof VMTDefinition)) {
            return;
        }
        datas.put(DEFINITION, ((VMTDefinition) definitionValue).getFn());
    }

    @Override
    public boolean onInfo(int infoCode, Object obj) {
        // 21: buffering started, 22: buffering ended
        if (infoCode == 21) {
            onStartBuffering();
        } else if (infoCode == 22) {
            onEndOfBuffering();
        }
        // Returns false for every code, including the two handled ones.
        return false;
    }
}
