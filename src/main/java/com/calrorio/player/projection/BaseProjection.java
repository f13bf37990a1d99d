/*
 * Holds what a draw needs: vertex and texture-coordinate buffers from ShaderUtil, an optional
 * index buffer with its count, and a 4x4 MVP matrix that starts as identity. Getters return the
 * stored references, and setters keep the caller's objects as they are.
 */
package com.calrorio.player.projection;

import android.opengl.Matrix;

import com.calrorio.player.ShaderUtil;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class BaseProjection {
    public FloatBuffer mVertexBuffer;
    public FloatBuffer mTextureBuffer;
    public ShortBuffer mIndexBuffer;
    public int mIndexCount;
    /**
     * 16 floats in the column-major layout used by android.opengl.Matrix.
     */
    public float[] mMVPMatrix;

    public BaseProjection() {
        mMVPMatrix = new float[16];
        mVertexBuffer = ShaderUtil.createVertexBuffer();
        mTextureBuffer = ShaderUtil.createTexCoordBuffer();
        Matrix.setIdentityM(mMVPMatrix, 0);
        mIndexCount = 0;
    }

    public ShortBuffer getIndexBuffer() {
        return mIndexBuffer;
    }

    public int getIndexCount() {
        return mIndexCount;
    }

    public float[] getMVPMatrix() {
        return mMVPMatrix;
    }

    public FloatBuffer getTextureBuffer() {
        return mTextureBuffer;
    }

    public FloatBuffer getVertexBuffer() {
        return mVertexBuffer;
    }

    /**
     * Buffer and count are set together so they stay paired; the count is stored as given and is
     * not checked against the buffer's length.
     */
    public void setIndexBuffer(ShortBuffer indexBuffer, int indexCount) {
        mIndexBuffer = indexBuffer;
        mIndexCount = indexCount;
    }

    public void setMVPMatrix(float[] matrix) {
        mMVPMatrix = matrix;
    }

    public void setTextureBuffer(FloatBuffer textureBuffer) {
        mTextureBuffer = textureBuffer;
    }

    public void setVertexBuffer(FloatBuffer vertexBuffer) {
        mVertexBuffer = vertexBuffer;
    }
}
