// Stand-in for PTFaceAttr of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.openapi;

public class PTFaceAttr {
    public java.lang.Object getAllFaceAngles() { return null; }
    public java.lang.Object getAllFacePoints() { return null; }
    public int getFaceCount() { return 0; }
    public int getFaceDetectScale() { return 0; }
    public java.lang.Object getRotation() { return null; }
    /** Trigger expressions; value is the code a material's trigger fields carry. */
    public enum PTExpression {
        ALWAYS(28001),
        FACE_DETECT(28002);

        public final int value;

        PTExpression(int value) {
            this.value = value;
        }
    }
}
