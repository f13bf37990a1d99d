/*
 * Supplies geometry and texture data for a renderer that can draw either a VR mesh or a flat base
 * mesh. mIsVrProjection chooses the source: vertex and texture buffers come from mVRProj when it
 * is set and from mBaseProj otherwise. Index data exists only in VR mode, while the MVP matrix
 * always comes from mBaseProj. Subclasses must implement updateProjection, and rotate lets them
 * turn xyz point arrays by latitude and longitude offsets.
 */
package com.calrorio.player.projection;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public abstract class VRAbsProjection {
    /**
     * Holds the flat geometry that initProjection fills and that supplies the MVP matrix in both
     * modes.
     */
    public BaseProjection mBaseProj;
    /**
     * Receives all buffers passed to the setters below, whichever mode is active.
     */
    public BaseProjection mVRProj;

    public boolean mIsVrProjection;
    public float         mOffsetLon;
    public float         mOffsetLat;
    public float         mNear;
    public int[][]       mCenterDirections;

    public VRAbsProjection() {
        mBaseProj = new BaseProjection();
        mVRProj = new BaseProjection();

        mIsVrProjection = true;
        mOffsetLon = 0;
        mOffsetLat = 0;
        // Defaults to 0.7 until setNear changes it.
        mNear = 0.7f;
        mCenterDirections = null;
    }

    public ShortBuffer getIndexBuffer() {
        if (mIsVrProjection) {
            // In flat mode there is no index data, so callers get null and a count of 0.
            return mVRProj.getIndexBuffer();
        } else {
            return null;
        }
    }

    public int getIndexCount() {
        if (mIsVrProjection) {
            return mVRProj.getIndexCount();
        } else {
            return 0;
        }
    }

    public float[] getMVPMatrix() {
        return mBaseProj.getMVPMatrix();
    }

    public float getNear() {
        return mNear;
    }

    public float getOffsetLat() {
        return mOffsetLat;
    }

    public float getOffsetLon() {
        return mOffsetLon;
    }

    public boolean getProjectionFlag() {
        return mIsVrProjection;
    }

    public FloatBuffer getTexBuffer() {
        FloatBuffer texBuffer = null;
        if (mIsVrProjection) {
            texBuffer = mVRProj.getTextureBuffer();
        } else {
            texBuffer = mBaseProj.getTextureBuffer();
        }
        return texBuffer;
    }

    public FloatBuffer getVertexBuffer() {
        FloatBuffer vertexBuffer = null;
        if (mIsVrProjection) {
            vertexBuffer = mVRProj.getVertexBuffer();
        } else {
            vertexBuffer = mBaseProj.getVertexBuffer();
        }
        return vertexBuffer;
    }

    public boolean initProjection(
        int width, int height, int matrixID, float screenRatio, float initlon, int initlat) {
        // Ignores all its parameters and loads 12 fixed floats into the base vertex buffer, so
        // that buffer must have room for 12 floats or put throws BufferOverflowException.
        FloatBuffer temp = mBaseProj.getVertexBuffer();
        float[] vertices = new float[] { -1.0f, -1.0f, 1.0f, -1.0f, 1.0f, 1.0f, 1.0f, -1.0f,
            1.0f, 1.0f, 1.0f, 1.0f };
        temp.put(vertices);
        // Rewinds after the put so a later reader starts at the first vertex rather than past the
        // end.
        temp.position(0);
        return true;
    }

    public int isOutRange(float[] pos) {
        return 1;
    }

    public int isValidver(float[] preview) {
        return 1;
    }

    public abstract boolean updateProjection(int matrixID);

    // Rotates xyz triples of a into b: first about the x axis by lat, then about the y axis by lon (degrees).
    public void rotate(float[] a, float[] b, float lat, float lon, int len) {
        double LAT = lat * 3.1415926535897932384626433832795 / 180.0;
        float  x_sin = (float) (Math.sin(LAT));
        float  x_cos = (float) (Math.cos(LAT));

        LAT = lon * 3.1415926535897932384626433832795 / 180.0;
        float y_sin = (float) (Math.sin(LAT));
        float y_cos = (float) (Math.cos(LAT));

        float x, y, z, src_x, src_y, src_z;

        // Steps one whole triple at a time; if len is not a multiple of 3, the trailing one or two
        // values are not copied into b.
        for(int i=0; i+2 < len; i+=3) {
            // The whole triple is read into locals before b is written, so a and b may be the same
            // array.
            src_x = a[i+0]; src_y = a[i+1]; src_z = a[i+2];

            // A zero angle skips its step entirely. Example: lat=90 turns (0,1,0) into y=0·1−1·0=0
            // and z=1·1+0=1, giving (0,0,1).
            if (lat != 0) {
                x = src_x;
                y = x_cos * src_y - x_sin * src_z;
                z = x_sin * src_y + x_cos * src_z;

                src_x = x;
                src_y = y;
                src_z = z;
            }

            // Applied after the latitude step. Example: lon=90 turns (1,0,0) into x=0 and
            // z=−1·1=−1, giving (0,0,−1).
            if (lon != 0) {
                x = y_cos * src_x + y_sin * src_z;
                y = src_y;
                z = -y_sin * src_x + y_cos * src_z;
                src_x = x;
                src_y = y;
                src_z = z;
            }

            b[i+0] = src_x;
            b[i+1] = src_y;
            b[i+2] = src_z;
        }
    }

    public void setFovCenters(int[][] cen) {
        mCenterDirections = cen;
    }

    public void setIndexBuffer(ShortBuffer buffer, int count) {
        // Only the VR mesh takes new buffers; mBaseProj keeps whatever initProjection wrote.
        mVRProj.setIndexBuffer(buffer, count);
    }

    public void setNear(float near) {
        mNear = near;
    }

    public void setProjectionFlag(boolean isVrProjection) {
        mIsVrProjection = isVrProjection;
    }

    public void setTextureBuffer(FloatBuffer buffer) {
        mVRProj.setTextureBuffer(buffer);
    }

    public void setVertexBuffer(FloatBuffer buffer) {
        mVRProj.setVertexBuffer(buffer);
    }
}
