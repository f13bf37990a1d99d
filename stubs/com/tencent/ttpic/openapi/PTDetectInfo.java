// Stand-in for PTDetectInfo of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.openapi;

public class PTDetectInfo {
    public app.detect.model.ResultHolder aiAttr;
    public java.util.List<android.graphics.PointF> bodyPoints;
    public java.util.Map<java.lang.Integer, app.sticker.trigger.FaceActionInfo> faceActionCounter;
    public float[] faceAngles;
    public app.face.action.ActionCounter faceDetector;
    public java.util.List<android.graphics.PointF> facePoints;
    public java.util.Map<java.lang.Integer, java.lang.Integer> handActionCounter;
    public java.util.List<android.graphics.PointF> handPoints;
    public long timestamp;
    public java.util.Set<java.lang.Integer> triggeredExpression;
}
