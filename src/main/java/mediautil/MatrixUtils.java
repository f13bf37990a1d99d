/*
 * Builds a model-view-projection matrix from a symmetric frustum and a camera on the z axis.
 * Results go into shared static arrays that every call overwrites and returns directly.
 */
package mediautil;

import android.opengl.Matrix;

/**
 * Utilities about matrix
 */

public class MatrixUtils {
    public static float[] projectionMatrix = new float[16];
    public static float[] viewMatrix = new float[16];
    public static float[] mvpMatrix = new float[16];
    public static float[] scratchMatrix = new float[16];

    /**
     * Set view matrix.
     */
    public static float[] setLookAt(float targetAt) {
        // Eye at (0, 0, targetAt) looking toward (0, 0, −1) with +y up.
        Matrix.setLookAtM(viewMatrix, 0, 0.0f, 0.0f, targetAt, 0.0f, 0.0f, -1.0f, 0.0f, 1.0f, 0.0f);
        return viewMatrix;
    }

    /**
     * Set a frustum.
     */
    public static float[] setFrustum(float targetFrustumNear, float targetFrustumFar) {
        Matrix.frustumM(projectionMatrix, 0, -1.0f, 1.0f, -1.0f, 1.0f, targetFrustumNear, targetFrustumFar);
        return projectionMatrix;
    }

    /**
     * Compute MVP matrix.
     */
    public static float[] computeMvp(float at, float frustumNear, float frustumFar) {
        setFrustum(frustumNear, frustumFar);
        setLookAt(at);
        // Projection × view, so the view transform is applied to vertices first.
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
        return mvpMatrix;
    }
}
