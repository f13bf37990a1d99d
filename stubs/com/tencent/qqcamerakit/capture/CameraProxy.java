// Stand-in for CameraProxy of the camera SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqcamerakit.capture;

public class CameraProxy {
}
