// Stand-in for GlDebug of the camera SDK's debug tools, which is not served: logs every pending GL error after an operation.
package com.tencent.debug;

import android.opengl.GLES20;
import android.util.Log;

public class GlDebug {
    public static void checkGlError(String op) {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            Log.e("GlDebug", op + ": glError " + error);
        }
    }
}
