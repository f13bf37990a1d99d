// Stand-in for PTFaceDetector of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.openapi;

public class PTFaceDetector {
    public java.lang.Object getFaceDetector() { return null; }
}
