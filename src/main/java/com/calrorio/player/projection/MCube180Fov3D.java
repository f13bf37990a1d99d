/*
 * Builds a textured sphere mesh that maps a frame packed with six rectangular regions onto a
 * 180-degree cube projection, and hands the vertex, texture-coordinate and index buffers to the
 * VRAbsProjection base through its setters. initProjection and updateProjection both go through
 * updateMapping, which compares the requested frame size and stream id with the cached fields and
 * rebuilds only when one differs. HMCubeMapping walks six mesh faces in a 40 by 40 grid, computing
 * texture coordinates inside each face's padded region of the frame and positions through
 * texture2vertHalf3D. That helper picks an orientation from the stream's panel, warps the grid
 * coordinate with an inverse quadratic and projects it onto the unit sphere, and the finished mesh
 * is then scaled to radius 2.
 */
package com.calrorio.player.projection;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Cube sphere projection with a 180 degree field of view.
 */
public class MCube180Fov3D extends VRAbsProjection {
    /**
     * Cells per face edge; each face yields 40*40 quads of four unshared vertices, so a rebuild
     * writes 1600*6*4 = 38400 vertices.
     */
    public static final int GRIDSIZE_PER_PLANE = 40;
    public float[] mSphereVexCoordsUsing;
    /**
     * Three floats per vertex; after a rebuild these hold the radius-2 values that were also
     * copied into the vertex buffer.
     */
    public float[] mSphereVexCoords;
    /**
     * Two floats per vertex, in coordinates normalized to the frame's width and height.
     */
    public float[] mSphereTexCoords;
    /**
     * Six entries per cell, describing the two triangles of that cell's quad.
     */
    public short[] mSphereTriangles;

    /**
     * Cached size and stream id of the last built mesh; updateMapping rebuilds only when a request
     * differs from them.
     */
    public int mFrameWidth;
    public int mFrameHeight;
    public int mStreamId;
    public int mPaddingSize;
    public float mCenterLon;
    public float mCenterLat;

    /**
     * Row 0 serves stream ids other than 1 and 2, row 1 stream 1 and row 2 stream 2; each row maps
     * a mesh face index to the mPlanePos entry that orients it.
     */
    public int mPlaneID[][] = {
            // 0:0   1:1   2:3   3:2   4:4   5:5
            {0, 1, 3, 2, 4, 5},
            {1, 2, 3, 0, 4, 5},
            {3, 0, 1, 2, 4, 5}
    };

    /**
     * Each entry holds two in-plane axes, scaled by the warped x and y, then the face center at
     * distance 1. Every third row is a unit vector orthogonal to the first two, so the summed
     * position is never shorter than 1 and normalize never divides by zero.
     */
    public int mPlanePos[][][] = {
            {
                    {-1, 0, 0},
                    {0, -1, 0},
                    {0, 0, -1}
            },
            {
                    {-1, 0, 0},
                    {0, -1, 0},
                    {0, 0, -1}
            },

            {
                    {0, 0, -1},
                    {0, -1, 0},
                    {1, 0, 0}
            },
            {
                    {0, 0, 1},
                    {0, -1, 0},
                    {-1, 0, 0}
            },
            {
                    {1, 0, 0},
                    {0, 0, 1},
                    {0, 1, 0}
            },
            {
                    {1, 0, 0},
                    {0, 0, -1},
                    {0, -1, 0}
            }
    };

    /**
     * Indexed by panel and mesh face, this shift is added to the halved coordinate: 0.5 selects
     * the upper half of the face's [0,1] range and 0 the lower half, so each mesh face covers half
     * of a cube face.
     */
    public float[][] table_offset = {
            {0.5f, 0.0f, 0.0f, 0.5f, 0.0f, 0.5f},
            {0.0f, 0.5f, 0.0f, 0.5f, 0.0f, 0.5f},
            {0.0f, 0.5f, 0.0f, 0.5f, 0.0f, 0.5f}
    };


    /**
     * Because init zeroes the cached size and stream, a first request with width 0, height 0 and
     * stream 0 builds nothing.
     */
    public MCube180Fov3D() {
        init();
    }

    @Override
    public boolean initProjection(
            int frameWidth, int frameHeight, int streamid, float centerLon, float centerLat, int paddingSize) {
        // Stored so that updateProjection can rebuild with the same padding; centerLon and
        // centerLat are not kept.
        this.mPaddingSize = paddingSize;
        this.updateMapping(frameWidth, frameHeight, streamid, paddingSize);
        return false;
    }

    private void init() {
        mFrameWidth = 0;
        mFrameHeight = 0;
        mStreamId = 0;
        mPaddingSize = 0;
        mCenterLon = 0.0f;
        mCenterLat = 0.0f;
    }

    @Override
    public boolean updateProjection(int streamid) {
        // Reuses the cached size and padding, so only a different stream id leads to a rebuild
        // here.
        this.updateMapping(mFrameWidth, mFrameHeight, streamid, mPaddingSize);
        return false;
    }

    public boolean updateMapping(
            int frameWidth, int frameHeight, int streamid, int paddingSize) {
        if (paddingSize < 0) { //padding value is empty, use the default value
            paddingSize = 4;
        }
        // Padding is not part of this test: a new padding with the same size and stream keeps the
        // old mesh.
        if (mFrameWidth != frameWidth || mFrameHeight != frameHeight || mStreamId != streamid) {
            HMCubeMapping(frameWidth, frameHeight, streamid, paddingSize); //Adjusting Cube-Mapping by offset
            mFrameWidth = frameWidth;
            mFrameHeight = frameHeight;
            mStreamId = streamid;
        }
        return false;
    }

    /**
     * Fills the three coordinate arrays cell by cell, wraps texture coordinates and indices in
     * direct buffers, then scales and wraps the positions.
     */
    private void HMCubeMapping(int imageWidth, int imageHeight, int streamId, int paddingSize) {
        // For a 3840x1920 frame this gives 1920x1280.
        int faceWidth = imageWidth / 2;
        int faceHeight = imageHeight * 2 / 3;

        // Fraction of faceWidth and faceHeight that each mesh face samples: faces 0-1 half width
        // and full height, faces 2-3 a quarter width and half height, faces 4-5 half width and a
        // quarter height.
        float[][] table_overlap = {
                {0.5f, 1.0f},
                {0.5f, 1.0f},
                {0.25f, 0.5f},
                {0.25f, 0.5f},
                {0.5f, 0.25f},
                {0.5f, 0.25f}
        };

        if (paddingSize < 0) {
            //padding value is empty, use the default value
            paddingSize = 4;
        }

        // texture2vertHalf3D compares this value with 45 and -45 to choose the panel; any other
        // stream id uses panel 0.
        int panelStart = 0;
        if (streamId == 1) {
            panelStart = 45;
        }
        if (streamId == 2) {
            panelStart = -45;
        }

        mSphereVexCoords = new float[GRIDSIZE_PER_PLANE * GRIDSIZE_PER_PLANE * 6 * 3 * 4];
        mSphereTexCoords = new float[GRIDSIZE_PER_PLANE * GRIDSIZE_PER_PLANE * 6 * 2 * 4];
        mSphereTriangles = new short[GRIDSIZE_PER_PLANE * GRIDSIZE_PER_PLANE * 6 * 6];

        int verticesIndex = 0;
        int textureIndex = 0;
        int triangleIndex = 0;
        // Counts emitted vertices so that each cell's indices point at its own four vertices.
        short triangleVertexOrderIndex = 0;
        // 0.025, so the grid points of a face run over [0,1] in both directions.
        double gridWidth = 1f / GRIDSIZE_PER_PLANE;

        for (int indexFace = 0; indexFace < 6; indexFace++) {
            for (int indexLatitude = 0; indexLatitude < GRIDSIZE_PER_PLANE; ++indexLatitude) {
                for (int indexLongitude = 0; indexLongitude < GRIDSIZE_PER_PLANE; ++indexLongitude) {
                    // 1st point: top, left
                    float[] point0 = {(float) (indexLongitude * gridWidth), (float) (indexLatitude * gridWidth)};
                    // 2nd point: bottom,left
                    float[] point1 = {(float) (indexLongitude * gridWidth), (float) ((indexLatitude + 1) * gridWidth)};
                    // 3rd point: bottom, right
                    float[] point2 = {(float) ((indexLongitude + 1) * gridWidth), (float) ((indexLatitude + 1) * gridWidth)};
                    // 4th point: top, right
                    float[] point3 = {(float) ((indexLongitude + 1) * gridWidth), (float) (indexLatitude * gridWidth)};

                    float[][] UV = {point0, point1, point2, point3};

                    // With a 3840x1920 frame and padding 4, face 0 gives ROIW = 960 - 8 = 952 and
                    // ROIH = 1280 - 8 = 1272; the sizes are truncated to int before scaling.
                    float ROIW = faceWidth * table_overlap[indexFace][0] - 2.0f * paddingSize;
                    int ROIW_int = (int) ROIW;
                    float ROIH = faceHeight * table_overlap[indexFace][1] - 2.0f * paddingSize;
                    int ROIH_int = (int) ROIH;

                    // Origin of each face's region in normalized frame coordinates, moved inward
                    // by the padding; for face 0 in the example this is (4/3840, 4/1920), about
                    // (0.00104, 0.00208).
                    float[][] face_offset = {
                            {0.0f + paddingSize / (float) imageWidth, paddingSize / (float) imageHeight},
                            {0.25f + paddingSize / (float) imageWidth, paddingSize / (float) imageHeight},
                            {0.0f + paddingSize / (float) imageWidth, (faceHeight + paddingSize) / (float) imageHeight},
                            {0.125f + paddingSize / (float) imageWidth, (faceHeight + paddingSize) / (float) imageHeight},
                            {0.25f + paddingSize / (float) imageWidth, (faceHeight + paddingSize) / (float) imageHeight},
                            {0.25f + paddingSize / (float) imageWidth, paddingSize / (float) imageHeight + 0.8333333f},
                    };

                    // u = origin + UV * ROIW_int / imageWidth, so face 0's u runs from about
                    // 0.00104 to (4+952)/3840, about 0.249.
                    mSphereTexCoords[textureIndex] = face_offset[indexFace][0] + UV[0][0] / imageWidth * ROIW_int;
                    mSphereTexCoords[textureIndex + 1] = face_offset[indexFace][1] + UV[0][1] / imageHeight * ROIH_int;
                    mSphereTexCoords[textureIndex + 2] = face_offset[indexFace][0] + UV[1][0] / imageWidth * ROIW_int;
                    mSphereTexCoords[textureIndex + 3] = face_offset[indexFace][1] + UV[1][1] / imageHeight * ROIH_int;
                    mSphereTexCoords[textureIndex + 4] = face_offset[indexFace][0] + UV[2][0] / imageWidth * ROIW_int;
                    mSphereTexCoords[textureIndex + 5] = face_offset[indexFace][1] + UV[2][1] / imageHeight * ROIH_int;
                    mSphereTexCoords[textureIndex + 6] = face_offset[indexFace][0] + UV[3][0] / imageWidth * ROIW_int;
                    mSphereTexCoords[textureIndex + 7] = face_offset[indexFace][1] + UV[3][1] / imageHeight * ROIH_int;

                    // Uses the same UV as the texture coordinates, so each vertex's position and
                    // texel come from the same grid point.
                    float[] xyz0 = texture2vertHalf3D(UV[0][0], UV[0][1], indexFace, panelStart);
                    float[] xyz1 = texture2vertHalf3D(UV[1][0], UV[1][1], indexFace, panelStart);
                    float[] xyz2 = texture2vertHalf3D(UV[2][0], UV[2][1], indexFace, panelStart);
                    float[] xyz3 = texture2vertHalf3D(UV[3][0], UV[3][1], indexFace, panelStart);

                    mSphereVexCoords[verticesIndex] = xyz0[0]; //(x, y, z) for the first vertex
                    mSphereVexCoords[verticesIndex + 1] = xyz0[1];
                    mSphereVexCoords[verticesIndex + 2] = xyz0[2];
                    mSphereVexCoords[verticesIndex + 3] = xyz1[0]; //(x, y, z) for the second vertex
                    mSphereVexCoords[verticesIndex + 4] = xyz1[1];
                    mSphereVexCoords[verticesIndex + 5] = xyz1[2];
                    mSphereVexCoords[verticesIndex + 6] = xyz2[0]; //(x, y, z) for the third vertex
                    mSphereVexCoords[verticesIndex + 7] = xyz2[1];
                    mSphereVexCoords[verticesIndex + 8] = xyz2[2];
                    mSphereVexCoords[verticesIndex + 9] = xyz3[0]; //(x, y, z) for the fourth vertex
                    mSphereVexCoords[verticesIndex + 10] = xyz3[1];
                    mSphereVexCoords[verticesIndex + 11] = xyz3[2];

                    // Triangle_A for first triangle and triangle_B for second triangle
                    mSphereTriangles[triangleIndex] = (short) (triangleVertexOrderIndex);
                    // Indices 0,1,2 and 2,3,0 split the quad top-left, bottom-left, bottom-right
                    // and bottom-right, top-right, top-left.
                    mSphereTriangles[triangleIndex + 1] = (short) (triangleVertexOrderIndex + 1);
                    mSphereTriangles[triangleIndex + 2] = (short) (triangleVertexOrderIndex + 2);
                    mSphereTriangles[triangleIndex + 3] = (short) (triangleVertexOrderIndex + 2);
                    mSphereTriangles[triangleIndex + 4] = (short) (triangleVertexOrderIndex + 3);
                    mSphereTriangles[triangleIndex + 5] = (short) (triangleVertexOrderIndex);

                    // Vertices are not shared with neighbouring cells, so the next cell's indices
                    // start four higher.
                    triangleVertexOrderIndex += 4;
                    triangleIndex += 6;
                    textureIndex += 8;  //4 UV points * 2 components = 8
                    verticesIndex += 12; //4 (x,y,z) points * 3 components = 12
                }
            }
        }

        // texture buffer
        ByteBuffer tbb = ByteBuffer.allocateDirect(mSphereTexCoords.length * 4);
        // Native order lets the floats be read back in the platform's own byte layout.
        tbb.order(ByteOrder.nativeOrder());
        FloatBuffer textureBuffer = tbb.asFloatBuffer();
        textureBuffer.put(mSphereTexCoords);
        // put advanced the position; resetting it lets readers start at the first element.
        textureBuffer.position(0);

        // indices
        ByteBuffer ibb = ByteBuffer.allocateDirect(mSphereTriangles.length * 2);
        ibb.order(ByteOrder.nativeOrder());
        ShortBuffer indexBuffer = ibb.asShortBuffer();
        indexBuffer.put(mSphereTriangles);
        indexBuffer.position(0);

        // The index count goes along with the buffer so the base knows how many entries to draw.
        setIndexBuffer(indexBuffer, mSphereTriangles.length);
        setTextureBuffer(textureBuffer);

        // Only positions are scaled, to radius 2, and this happens after the texture and index
        // buffers were handed over.
        for (int i = 0; i < mSphereVexCoords.length; i++) {
            mSphereVexCoords[i] = mSphereVexCoords[i] * 2;
        }

        ByteBuffer bbVertices = ByteBuffer.allocateDirect(mSphereVexCoords.length * 4);
        bbVertices.order(ByteOrder.nativeOrder());
        FloatBuffer vertexBuffer = bbVertices.asFloatBuffer();
        vertexBuffer.put(mSphereVexCoords);
        vertexBuffer.position(0);
        setVertexBuffer(vertexBuffer);
    }

    /**
     * Maps a face-local grid point to a unit-sphere direction, using the panel chosen by
     * panelStart.
     */
    private float[] texture2vertHalf3D(float x, float y, int indexFace, int panelStart) {
        int panelIndex = 0;
        int faceIndex = 0;
        // The horizontal grid coordinate is mirrored before it is mapped.
        float tmpX = 1.0F - x;
        float tmpY = y;

        if (panelStart >= 45.0F) {
            panelIndex = 1;
            faceIndex = this.mPlaneID[panelIndex][indexFace];
        } else if (panelStart <= -45.0F) {
            panelIndex = 2;
            faceIndex = this.mPlaneID[panelIndex][indexFace];
        } else {
            panelIndex = 0;
            faceIndex = this.mPlaneID[panelIndex][indexFace];
        }

        // Faces 0-3 halve x and faces 4-5 halve y. For panel 0 and face 0, tmpX = (1-x)/2 + 0.5
        // lies in [0.5,1], so wx below lies in [0,1].
        switch (indexFace) {
            case 0:
                tmpX /= 2.0F;
                tmpX += this.table_offset[panelIndex][indexFace];
                break;
            case 1:
                tmpX /= 2.0F;
                tmpX += this.table_offset[panelIndex][indexFace];
                break;
            case 2:
                tmpX /= 2.0F;
                tmpX += this.table_offset[panelIndex][indexFace];
                break;
            case 3:
                tmpX /= 2.0F;
                tmpX += this.table_offset[panelIndex][indexFace];
                break;
            case 4:
                tmpY /= 2.0F;
                tmpY += this.table_offset[panelIndex][indexFace];
                break;
            case 5:
                tmpY /= 2.0F;
                tmpY += this.table_offset[panelIndex][indexFace];
        }

        float local_pos_x = 0.0F;
        float local_pos_y = 0.0F;
        float[] pos = new float[3];
        // Maps [0,1] to [-1,1], the extent of a cube face around its center.
        float wx = tmpX * 2.0F - 1.0F;
        float wy = tmpY * 2.0F - 1.0F;

        // the inverse formula works on the magnitude; the sign is restored afterwards
        float invY = wy < 0.0F ? -cubeNonUniformFormulaInv(-wy) : cubeNonUniformFormulaInv(wy);
        float invX = wx < 0.0F ? -cubeNonUniformFormulaInv(-wx) : cubeNonUniformFormulaInv(wx);

        // Each component is invX*row0 + invY*row1 + row2 of the chosen orientation; for
        // orientation 0 this gives (-invX, -invY, -1).
        local_pos_x =
                this.mPlanePos[faceIndex][0][0] * invX +
                        this.mPlanePos[faceIndex][1][0] * invY +
                        this.mPlanePos[faceIndex][2][0];


        local_pos_y =
                this.mPlanePos[faceIndex][0][1] * invX +
                        this.mPlanePos[faceIndex][1][1] * invY +
                        this.mPlanePos[faceIndex][2][1];


        pos[2] =
                this.mPlanePos[faceIndex][0][2] * invX +
                        this.mPlanePos[faceIndex][1][2] * invY +
                        this.mPlanePos[faceIndex][2][2];


        pos[0] = local_pos_x;
        pos[1] = local_pos_y;

        // Projects the cube-face point onto the unit sphere.
        normalize(pos);

        return pos;
    }

    /**
     * Inverse of x = 1.385t - 0.385t², giving 0 at 0, 1 at 1 and about 0.407 at 0.5; the square
     * root stays real only for x up to about 1.2456, and callers pass magnitudes in [0,1].
     */
    private float cubeNonUniformFormulaInv(float x) {
        return (float) (1.3849999904632568D - Math.sqrt(1.9182249F - x * 1.54F)) / 0.77f;
    }

    /**
     * Divides each component in place by the vector's length.
     */
    private void normalize(float[] point) {
        double modulus =
                Math.sqrt((point[0] * point[0]) + (point[1] * point[1]) + (point[2] * point[2]));
        float multiple = (float) (1 / modulus);
        point[0] *= multiple;
        point[1] *= multiple;
        point[2] *= multiple;
    }

}
