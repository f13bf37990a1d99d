// Stand-in for FaceStatus of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.facedetect;

public class FaceStatus {
    public float pitch;
    public float roll;
    public float tx;
    public float ty;
    public float yaw;
}
