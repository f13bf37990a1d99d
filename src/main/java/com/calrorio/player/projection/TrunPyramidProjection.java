/*
 * Builds a textured sphere mesh for video frames packed as a truncated pyramid. The frame holds
 * two square halves separated by padding. The half starting at width/2 carries cube face 0 on a
 * 48×48 grid. The other half packs faces 1 to 5 (a centre square and four trapezoids) on a 16×16
 * grid. initProjection checks its parameters, runs the mapping pass that fills the texture, index
 * and vertex arrays and uploads them through the superclass setters, then calls updateProjection,
 * which rotates the mesh toward the stream's centre direction. texture2vert turns each grid corner
 * into face-local coordinates, unwarps them and projects them onto the unit sphere.
 */
package com.calrorio.player.projection;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class TrunPyramidProjection extends VRAbsProjection {

    public static final int GRIDSIZE_PER_PLANE = 16;
    public int mFrameWidth;
    public int mFrameHeight;
    /**
     * Sphere positions, 12 floats per cell in corner order left-top, left-bottom, right-bottom,
     * right-top; the mapping pass doubles them in place, and every rotation reads from this array.
     */
    public float[] mSphereVexCoords;
    /**
     * Destination of rotate, the same length as mSphereVexCoords, and uploaded again on each
     * stream change.
     */
    public float[] mSphereVexCoordsUsing;
    public float[] mSphereTexCoords;
    /**
     * Six indices per cell over its four vertices; they are shorts, so the total vertex count
     * (10240 with the default grids) must stay below 32768.
     */
    public short[] mSphereTriangles;
    public int mStreamId;
    /**
     * Last applied direction, taken from mCenterDirections with the longitude negated.
     */
    public float mCenterLon;
    public float mCenterLat;
    public int mPlanePos[][][];
    public int mGridSize[][];

    public TrunPyramidProjection() {
        mFrameWidth = 0;
        mFrameHeight = 0;
        mStreamId = 0;
        mCenterLon = 0;
        mCenterLat = 0;
        // For each cube face: the direction of face-local x, the direction of face-local y, and
        // the face centre, so a point is x·row0 + y·row1 + row2 with x and y in [-1,1]; face 0's
        // centre is (0,0,-1).
        int planePosParam[][][] = {
                {{-1, 0, 0}, {0, -1, 0}, {0,  0, -1}},
                {{ 0, 0,-1}, {0, -1, 0}, {1,  0,  0}},
                {{ 0, 0, 1}, {0, -1, 0}, {-1, 0,  0}},
                {{ 1, 0, 0}, {0, -1, 0}, {0,  0,  1}},
                {{-1, 0, 0}, {0,  0, -1},{0,  1,  0}},
                {{-1, 0, 0}, {0,  0, 1}, {0, -1,  0}},
        };
        mPlanePos = planePosParam;
        // Row 0 is the five-face half (16×16 cells) and row 1 the single-face half (48×48), which
        // gives 256 + 2304 = 2560 cells.
        int gridSizeParam[][] = {
                {GRIDSIZE_PER_PLANE, GRIDSIZE_PER_PLANE},
                {GRIDSIZE_PER_PLANE*3, GRIDSIZE_PER_PLANE*3},
        };
        mGridSize = gridSizeParam;
    }

    private void TruncatedPyramidMapping(int width, int height, int padsize, float centerSize, float planeSize) {
        // Both halves must be square: with padsize 4 and a 2064×1032 frame, halfWidth = (2064 −
        // 16)/2 = 1024 and halfLength = 1032 − 8 = 1024.
        int halfWidth = (width - padsize*4) / 2;
        int halfLength = height - padsize*2;
        // On a mismatch it returns before allocating or uploading anything.
        if (halfWidth != halfLength) {
            String errMsg = "Unsupported truncated_pyramid video size: " + halfWidth + "x" + halfLength;
            return;
        }
        // Pixel origin of each half; in the 2064×1032 example that is (8,4) for the five-face half
        // and (1032,4) for the single-face half.
        int startPos[][] = { {padsize*2, padsize}, {width / 2, padsize} };
        // This counts cells, not triangles: each cell yields 4 vertices, 8 texture floats and 6
        // indices, which sizes the arrays below.
        int nTriangles = mGridSize[0][0]*mGridSize[0][1] + mGridSize[1][0]*mGridSize[1][1];
        int nVerticesCoord = 3*4 * nTriangles;
        mSphereVexCoords = new float[nVerticesCoord];
        mSphereVexCoordsUsing = new float[nVerticesCoord];
        mSphereTexCoords = new float[2*4 * nTriangles];
        mSphereTriangles = new short[3*2 * nTriangles];
        float leftCoord;
        float topCoord;
        float rightCoord;
        float bottomCoord;
        float[] DstCoord1 = new float[3];
        float[] DstCoord2 = new float[3];
        float[] DstCoord3 = new float[3];
        float[] DstCoord4 = new float[3];
        int texOffset = 0;
        int vertexOffset = 0;
        int index = 0;
        short indice = 0;
        // Cells are emitted half by half, row by row and left to right, so each offset advances by
        // one cell per pass and indice always names the cell's first vertex.
        for (int plane = 0; plane < 2; ++plane) {
            int gridWidthSize = mGridSize[plane][0];
            int gridHeightSize = mGridSize[plane][1];
            double deltaiWidth = 1.0f / gridWidthSize;
            double deltaHeight = 1.0f / gridHeightSize;
            for (int row = 0; row < gridHeightSize; ++row) {
                int i_gridWidthSize = gridWidthSize;
                while (i_gridWidthSize > 0) {
                    int texCoordIndex = 0;
                    float texCoordTab[][] = new float[4][];
                    // i_gridWidthSize counts down, so gridWidthSize − i_gridWidthSize is the
                    // column index 0, 1, … counted from the left.
                    leftCoord = (float) (deltaiWidth * (gridWidthSize - i_gridWidthSize));
                    topCoord = (float) (deltaHeight * row);
                    bottomCoord = (float) (topCoord + deltaHeight);
                    rightCoord = (float) (leftCoord + deltaiWidth);
                    // The corner order 0 to 3 fixed here is what the vertex block and both index
                    // patterns below rely on.
                    texCoordTab[texCoordIndex++] = new float[]{leftCoord, topCoord};
                    texCoordTab[texCoordIndex++] = new float[]{leftCoord, bottomCoord};
                    texCoordTab[texCoordIndex++] = new float[]{rightCoord, bottomCoord};
                    texCoordTab[texCoordIndex] = new float[]{rightCoord, topCoord};
                    // Half-local [0,1] coordinates are scaled to frame pixels and then divided by
                    // the full frame size.
                    mSphereTexCoords[texOffset+1] = (texCoordTab[0][1]*halfLength + startPos[plane][1]) / height;
                    mSphereTexCoords[texOffset+3] = (texCoordTab[1][1]*halfLength + startPos[plane][1]) / height;
                    mSphereTexCoords[texOffset+5] = (texCoordTab[2][1]*halfLength + startPos[plane][1]) / height;
                    mSphereTexCoords[texOffset+7] = (texCoordTab[3][1]*halfLength + startPos[plane][1]) / height;
                    // u is mirrored as 1 − px/width: in the 2064 example, column 0 of the
                    // single-face half gives 1 − 1032/2064 = 0.5, and its right edge gives 1 −
                    // 2056/2064 ≈ 0.004.
                    mSphereTexCoords[texOffset+0] = 1.f - (texCoordTab[0][0]*halfWidth + startPos[plane][0]) / width;
                    mSphereTexCoords[texOffset+2] = 1.f - (texCoordTab[1][0]*halfWidth + startPos[plane][0]) / width;
                    mSphereTexCoords[texOffset+4] = 1.f - (texCoordTab[2][0]*halfWidth + startPos[plane][0]) / width;
                    mSphereTexCoords[texOffset+6] = 1.f - (texCoordTab[3][0]*halfWidth + startPos[plane][0]) / width;

                    // Texture coordinates must be written first, because for the five-face half
                    // texture2vert passes each corner array to revertPlanePos, which overwrites
                    // it.
                    DstCoord1 = texture2vert(texCoordTab[0], plane, centerSize, planeSize);
                    DstCoord2 = texture2vert(texCoordTab[1], plane, centerSize, planeSize);
                    DstCoord3 = texture2vert(texCoordTab[2], plane, centerSize, planeSize);
                    DstCoord4 = texture2vert(texCoordTab[3], plane, centerSize, planeSize);
                    int num = 0;
                    mSphereVexCoords[vertexOffset + num++] = DstCoord1[0];
                    mSphereVexCoords[vertexOffset + num++] = DstCoord1[1];
                    mSphereVexCoords[vertexOffset + num++] = DstCoord1[2];
                    mSphereVexCoords[vertexOffset + num++] = DstCoord2[0];
                    mSphereVexCoords[vertexOffset + num++] = DstCoord2[1];
                    mSphereVexCoords[vertexOffset + num++] = DstCoord2[2];
                    mSphereVexCoords[vertexOffset + num++] = DstCoord3[0];
                    mSphereVexCoords[vertexOffset + num++] = DstCoord3[1];
                    mSphereVexCoords[vertexOffset + num++] = DstCoord3[2];
                    mSphereVexCoords[vertexOffset + num++] = DstCoord4[0];
                    mSphereVexCoords[vertexOffset + num++] = DstCoord4[1];
                    mSphereVexCoords[vertexOffset + num] = DstCoord4[2];
                    // The cell diagonal is picked by quadrant. Upper-left and lower-right cells
                    // split along corners 0–2, the others along 3–1, so edges follow the x = y and
                    // x = 1 − y lines where the packed faces meet. A cell whose left or top edge
                    // is exactly 0.5 takes the second split.
                    if (leftCoord < 0.5f && topCoord < 0.5f || leftCoord > 0.5f && topCoord > 0.5f) {
                        mSphereTriangles[index + 0] = (short) (indice + 0);
                        mSphereTriangles[index + 1] = (short) (indice + 1);
                        mSphereTriangles[index + 2] = (short) (indice + 2);
                        mSphereTriangles[index + 3] = (short) (indice + 2);
                        mSphereTriangles[index + 4] = (short) (indice + 3);
                        mSphereTriangles[index + 5] = (short) (indice + 0);
                    } else {
                        mSphereTriangles[index + 0] = (short) (indice + 3);
                        mSphereTriangles[index + 1] = (short) (indice + 0);
                        mSphereTriangles[index + 2] = (short) (indice + 1);
                        mSphereTriangles[index + 3] = (short) (indice + 1);
                        mSphereTriangles[index + 4] = (short) (indice + 2);
                        mSphereTriangles[index + 5] = (short) (indice + 3);
                    }
                    texOffset += 2*4;
                    vertexOffset += 3*4;
                    index += 3*2;
                    indice += 4;
                    --i_gridWidthSize;
                }
            }
        }
        // Direct native-order buffers, 4 bytes per float and 2 per short, with position reset to 0
        // before they are handed to the superclass.
        ByteBuffer texCoordBuffer = ByteBuffer.allocateDirect(mSphereTexCoords.length * 4);
        texCoordBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer texCoordFloatBuffer = texCoordBuffer.asFloatBuffer();
        texCoordFloatBuffer.put(mSphereTexCoords);
        texCoordFloatBuffer.position(0);
        super.setTextureBuffer(texCoordFloatBuffer);
        ByteBuffer byteTrianglesBuffer = ByteBuffer.allocateDirect(mSphereTriangles.length * 2);
        byteTrianglesBuffer.order(ByteOrder.nativeOrder());
        ShortBuffer shortBuffer = byteTrianglesBuffer.asShortBuffer();
        shortBuffer.put(mSphereTriangles);
        shortBuffer.position(0);
        super.setIndexBuffer(shortBuffer, mSphereTriangles.length);
        // Doubling in place means mSphereVexCoords holds length-2 points from here on, both for
        // this upload and for every later rotation.
        for (int num = 0; num < mSphereVexCoords.length; ++num) {
            mSphereVexCoords[num] *= 2.0f;
        }
        ByteBuffer byteCoordBuffer = ByteBuffer.allocateDirect(mSphereVexCoords.length * 4);
        byteCoordBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = byteCoordBuffer.asFloatBuffer();
        floatBuffer.put(mSphereVexCoords);
        floatBuffer.position(0);
        super.setVertexBuffer(floatBuffer);
    }

    private void TruncatedPyramidRendering(float longitude, float latitude) {
        int nTriangles = mGridSize[0][0]*mGridSize[0][1] + mGridSize[1][0]*mGridSize[1][1];
        // Reads mSphereVexCoords, already doubled by the mapping pass, and writes
        // mSphereVexCoordsUsing, with latitude passed before longitude.
        rotate(mSphereVexCoords, mSphereVexCoordsUsing, latitude, longitude, 3*4*nTriangles);
        // The rotated copy is doubled again here, on top of the doubling already applied to its
        // source.
        for (int index = 0; index < mSphereVexCoordsUsing.length; ++index) {
            mSphereVexCoordsUsing[index] *= 2.0f;
        }
        // A new direct buffer is allocated on every stream change.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(mSphereVexCoordsUsing.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        floatBuffer.put(mSphereVexCoordsUsing);
        floatBuffer.position(0);
        super.setVertexBuffer(floatBuffer);
    }

    // Inverse of the non-uniform cube face warping.
    private float cubeNonUniformFormulaInv(float coord) {
        // Solves c = 1.385·t − 0.385·t² for t, since 1.9182249 is close to 1.385²: c = 0 gives 0,
        // c = 1 gives (1.385 − 0.615)/0.77 = 1, and c = 0.5 gives about 0.407.
        return (float) (1.385f - Math.sqrt(1.9182249f - coord * 1.54f)) / 0.77f;
    }

    private void normalize(float[] vec) {
        // The reciprocal length is computed once and applied to each component, leaving the vector
        // at unit length.
        float mag = (float) (1.f / Math.sqrt(vec[0] * vec[0] + vec[1] * vec[1] + vec[2] * vec[2]));
        vec[0] *= mag;
        vec[1] *= mag;
        vec[2] *= mag;
    }

    // Finds the cube face a packed frame position belongs to, rewrites texturePos
    // with the face-local coordinates and returns the face index.
    private int revertPlanePos(float[] texturePos, float centerSize, float planeSize) {
        int storedPlanePos;
        float x = texturePos[0];
        float y = texturePos[1];
        float newX;
        float newY;
        // The diagonals x = y and x = 1 − y split the square, and centerSize bounds the centre
        // square. With centerSize 0.375, the point (0.1, 0.5) lands on face 2 with newX =
        // 0.1/0.375 ≈ 0.267 and newY = 0.4/0.8 = 0.5. With centerSize below 0.5, every denominator
        // in these branches stays positive.
        if (x < y && (double) x < 1.0 - y && x < centerSize) {
            storedPlanePos = 2;
            newX = x / centerSize;
            newY = (y - x) / (1.0f - x * 2.0f);
        } else if (x < y && (double) x >= 1.0 - y && y >= planeSize) {
            storedPlanePos = 5;
            newX = (y - x) / (2.0f * y - 1.0f);
            newY = (1.0f - y) / centerSize;
        } else if (!(x < y) && x < 1.0f - y && y < centerSize) {
            storedPlanePos = 4;
            newX = (1.0f - x - y) / (1.0f - 2.0f * y);
            newY = (centerSize - y) / centerSize;
        } else if (!(x < y) && x >= 1.0f - y && x >= planeSize) {
            storedPlanePos = 1;
            newX = (x - planeSize) / centerSize;
            newY = (y + x - 1.0f) / (x * 2.0f - 1.0f);
        } else {
            storedPlanePos = 3;
            float centerScale = 1.0f - centerSize * 2.0f;
            newX = (x - centerSize) / centerScale;
            newY = (y - centerSize) / centerScale;
        }
        texturePos[0] = newX;
        texturePos[1] = newY;
        return storedPlanePos;
    }

    private float[] texture2vert(float[] texCoord, int plane, float centerSize, float planeSize) {
        float x;
        float y;
        float DstCoord_x;
        float DstCoord_y;
        float DstCoord_z;
        float[] ReturnCoord = new float[3];
        int planeIndex;
        // Only the five-face half needs a face lookup; the other half is face 0 and uses its
        // coordinates unchanged.
        if (plane == 0) {
            planeIndex = revertPlanePos(texCoord, centerSize, planeSize);
        } else {
            planeIndex = 0;
        }
        x = texCoord[0];
        y = texCoord[1];
        // Coordinates go from [0,1] to [-1,1], then each axis is unwarped by magnitude with its
        // sign restored, because the inverse formula takes values in [0,1].
        x = x * 2.0f - 1.0f;
        y = y * 2.0f - 1.0f;
        float invY = y < 0 ? -cubeNonUniformFormulaInv(-y) : cubeNonUniformFormulaInv(y);
        float invX = x < 0 ? -cubeNonUniformFormulaInv(-x) : cubeNonUniformFormulaInv(x);
        // For corner (0,0) of face 0, x = y = −1 unwarp to −1, giving (1,1,−1), which normalizes
        // to about (0.577, 0.577, −0.577); the corner (0.5,0.5) gives (0,0,−1).
        DstCoord_x = invX * mPlanePos[planeIndex][0][0] + invY * mPlanePos[planeIndex][1][0] + mPlanePos[planeIndex][2][0];
        DstCoord_y = invX * mPlanePos[planeIndex][0][1] + invY * mPlanePos[planeIndex][1][1] + mPlanePos[planeIndex][2][1];
        DstCoord_z = invX * mPlanePos[planeIndex][0][2] + invY * mPlanePos[planeIndex][1][2] + mPlanePos[planeIndex][2][2];
        ReturnCoord[0] = DstCoord_x;
        ReturnCoord[1] = DstCoord_y;
        ReturnCoord[2] = DstCoord_z;
        normalize(ReturnCoord);
        return ReturnCoord;
    }

    @Override
    public boolean initProjection(int frameWidth, int frameHeight, int streamId, float mCenterSize, float mPlaneSize, int dstGap) {
        // Negative padding falls back to 4; zero is accepted.
        if (dstGap < 0) {
            dstGap = 4;
        }
        // A centre size outside (0,1) falls back to 0.375, and the passed plane size is always
        // replaced by 1 − centre size, for example 0.625.
        if (mCenterSize <= 0 || mCenterSize >= 1) {
            mCenterSize = 0.375f;
        }
        mPlaneSize = 1 - mCenterSize;
        // The mapping pass must run before updateProjection, because the rotation reads
        // mSphereVexCoords.
        if (frameWidth > 0 && frameHeight > 0) {
            TruncatedPyramidMapping(frameWidth, frameHeight, dstGap, mCenterSize, mPlaneSize);
            mFrameWidth = frameWidth;
            mFrameHeight = frameHeight;
            // mStreamId is not reset, so if streamId equals the stored id (0 after construction),
            // no rotation runs and the unrotated buffer from the mapping pass stays in use.
            updateProjection(streamId);
            String infomsg = "Truncated Projection inited, res = " + frameWidth + "x" + frameHeight
                    + ", streamId = " + streamId + ", extParams = (" + mCenterSize + ", "
                    + mPlaneSize + ")" + ", padsize = " + dstGap;
            return true;
        }
        return false;
    }

    @Override
    public boolean updateProjection(int streamId) {
        // Depends on the superclass direction table; without it nothing changes and false is
        // returned.
        if (mCenterDirections == null) {
            return false;
        }
        if (mStreamId != streamId) {
            mStreamId = streamId;

            // Each stream's row holds the longitude at [0], which is negated here, and the
            // latitude at [1].
            mCenterLon = -mCenterDirections[streamId][0];
            mCenterLat = mCenterDirections[streamId][1];
            String infomsg = "Truncated Projection updated: " + mCenterLon + ", " + mCenterLat;
            TruncatedPyramidRendering(mCenterLon, mCenterLat);
        }

        return true;
    }

}
