// Stand-in for CameraKitLogger of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.camera.adapter;

public class CameraKitLogger {
}
