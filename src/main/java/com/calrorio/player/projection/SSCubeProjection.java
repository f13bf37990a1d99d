/*
 * Builds a sphere mesh for a video frame packed as a cube: a large center region, four side
 * strips, and four small corner blocks that together form the back face. SSCubeMapping cuts each
 * region into a grid of quads and writes their texture coordinates in the frame. It maps each grid
 * point through texture2vert onto a cube face, normalizes it onto the unit sphere, and hands
 * texture, index and vertex buffers to the base class. initProjection runs that mapping once, then
 * calls updateProjection, which reads a center direction for the stream; when the stream changes,
 * SscubeRendering rotates the stored vertices into mSphereVexCoordsUsing and uploads them. The
 * constructor and every method first ask PatchRedirectCenter for a redirector and, if one is
 * returned, hand it the call and skip their own body.
 */
package com.calrorio.player.projection;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class SSCubeProjection extends VRAbsProjection {
    /**
     * Exponent used by NonUniformFormula; at 1 that formula returns its input unchanged.
     */
    public static final int CURVE_FACTOR = 1;
    public static final int GRIDSIZE_PER_PLANE = 16;
    /**
     * Eight floats per quad: the u,v pair of each of its four corners in frame texture space.
     */
    public float[] mSphereTexCoords;
    /**
     * Six indices per quad, two triangles over its four vertices.
     */
    public short[] mSphereTriangles;
    /**
     * Twelve floats per quad, the xyz of four corners; SSCubeMapping doubles these in place after
     * building, so the field holds the scaled values.
     */
    public float[] mSphereVexCoords;
    /**
     * Rotated copy written by SscubeRendering and doubled before upload; it has the same
     * 49152-float length as mSphereVexCoords.
     */
    public float[] mSphereVexCoordsUsing;
    public int mFrameWidth;
    public int mFrameHeight;
    public float mCenterLon;
    public float mCenterLat;
    /**
     * Last stream applied; it starts at 0, and updateProjection does work only when a different id
     * arrives.
     */
    public int mStreamId;
    /**
     * For each of the six planes: the 3D direction of the texture u axis, the direction of the v
     * axis, and the face center. Plane 0 has u along -x, v along -y and its center at (0,0,-1);
     * plane 5 faces the opposite way at (0,0,1).
     */
    public int[][][] mPlanePos;
    public double M_PI_2;
    /**
     * Quad columns and rows per plane: 1024 quads for plane 0, 512 for each of planes 1 to 4, and
     * 256 for each of the four regions laid on plane 5, giving 4096 quads in all.
     */
    public int[][] mGridSize;
    /**
     * Offsets in plane 5's u,v space for regions 5 to 8. Each offset places one half-size grid
     * into one quarter of the back face.
     */
    public float[][] mVertOffset;

    public SSCubeProjection() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16547, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this});
            return;
        }
        mFrameWidth = 0;
        mFrameHeight = 0;
        mCenterLon = 0.0f;
        mCenterLat = 0.0f;
        mStreamId = 0;
        mPlanePos = new int[][][]{
                {{-1, 0,  0}, {0, -1, 0},  {0,   0,  -1}},
                {{0,  0,  -1}, {0, -1, 0},  {1,   0,  0}},
                {{0,  0,  1}, {0, -1, 0},  {-1,  0,  0}},
                {{-1, 0,  0}, {0, 0,  -1}, {0,   1,   0}},
                {{-1, 0,  0}, {0,  0, 1},  {0,  -1,   0}},
                {{1,  0,  0}, {0, -1, 0},  {0,   0,   1}},
        };
        M_PI_2 = 1.5707963267948966;
        mGridSize = new int[][]{{32, 32},
                                {16, 32},
                                {16, 32},
                                {32, 16},
                                {32, 16},
                                {16, 16}};
        mVertOffset = new float[][]{{0.f, 0.f},
                                    {.5f, .0f},
                                    {.0f, .5f},
                                    {.5f, .5f},
        };
    }

    /**
     * Maps [0,1] onto [0,1] with both ends fixed: f=0 gives (1.385-1.385)/0.77=0, and f=1 gives
     * sqrt(0.378225)=0.615, so (1.385-0.615)/0.77=1. f=0.5 gives about 0.407, so evenly spaced
     * inputs land closer together near the face center. texture2vert only passes magnitudes in
     * [0,1], which keeps the root argument positive.
     */
    private float CubeUniformFormula(float f) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16547, (short) 6);
        if (redirector != null) {
            return ((Float) redirector.redirect((short) 6, new Object[]{this, Float.valueOf(f)})).floatValue();
        }
        return (float) ((1.385 - Math.sqrt(1.918225 - f * 1.54)) / 0.77);
    }

    private float NonUniformFormula(float t) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16547, (short) 5);
        if (redirector != null)
            return ((Float) redirector.redirect((short) 5, new Object[]{this, Float.valueOf(t)})).floatValue();
        return (float) Math.pow(t, CURVE_FACTOR);
    }

    // Lays out the nine frame regions (center, sides and the four back quadrants) onto the six cube planes
    private void SSCubeMapping(int width, int height, float scaleX, float scaleY, int padSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16547, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, new Object[]{this, Integer.valueOf(width), Integer.valueOf(height), Float.valueOf(scaleX), Float.valueOf(scaleY), Integer.valueOf(padSize)});
            return;
        }
        // Uses the same default as initProjection, so a negative pad becomes 4 pixels.
        if (padSize < 0)
            padSize = 4;
        float frameWidth = width;
        // Scales outside the open interval (0,1) fall back to 0.6, so the center region never
        // fills or exceeds the frame.
        if (scaleX <= 0.0f || scaleX >= 1.0f) {
            scaleX = 0.6f;
        }
        int centerWidth = (int) (scaleX * frameWidth);
        float frameHeight = height;
        if (scaleY <= 0.0f || scaleY >= 1.0f) {
            scaleY = 0.6f;
        }
        int centerHeight = (int) (scaleY * frameHeight);
        // Example for a 1000x1000 frame with scale 0.6 and pad 4: the center is 600x600 at
        // (200,200), right and bottom are 800, farRight and farBottom are 808, and the side strips
        // are 196 pixels thick. Each back corner is 188x188 at (4,4), (808,4), (4,808) or
        // (808,808), the last one ending at 996.
        int left = (width - centerWidth) / 2;
        int top = (height - centerHeight) / 2;
        int right = left + centerWidth;
        int bottom = top + centerHeight;
        int farRight = right + padSize * 2;
        int farBottom = bottom + padSize * 2;
        int sideWidth = left - padSize;
        int sideHeight = top - padSize;
        // top-left corner of each region in the frame
        int[][] regionOrigins = new int[][]{{left, top},
                                            {padSize, top},
                                            {right, top},
                                            {left, padSize},
                                            {left, bottom},
                                            {padSize, padSize},
                                            {farRight, padSize},
                                            {padSize, farBottom},
                                            {farRight, farBottom},
        };
        // size of each plane's region in the frame
        int[][] planeSizes = new int[][]{{centerWidth, centerHeight},
                                         {sideWidth, centerHeight},
                                         {sideWidth, centerHeight},
                                         {centerWidth, sideHeight},
                                         {centerWidth, sideHeight},
                                         {left - 3 * padSize, top - 3 * padSize}};
        // Sizes follow from 4096 quads at 12 vertex floats, 8 texture floats and 6 indices each.
        // vertexBase peaks at 16384, which fits the short type used for indices.
        mSphereVexCoords = new float[49152];
        mSphereTexCoords = new float[32768];
        mSphereTriangles = new short[24576];
        mSphereVexCoordsUsing = new float[49152];
        float[][] quadVerts = new float[4][];
        int texIndex = 0;
        int vexIndex = 0;
        int triIndex = 0;
        short vertexBase = 0;
        // Regions 0 to 4 map one-to-one onto planes 0 to 4. Regions 5 to 8 all map to plane 5,
        // each with offset mVertOffset[region-5].
        for (int region = 0; region < 9; region++) {
            float offsetX;
            float offsetY;
            int plane;
            if (region >= 5) {
                offsetX = this.mVertOffset[region - 5][0];
                offsetY = this.mVertOffset[region - 5][1];
                plane = 5;
            } else {
                plane = region;
                offsetY = 0.0f;
                offsetX = 0.0f;
            }
            int cols = this.mGridSize[plane][0];
            int rows = this.mGridSize[plane][1];
            double stepX = 1.0f / cols;
            double stepY = 1.0f / rows;
            for (int row = 0; row < rows; row++) {
                for (int col = 0; col < cols; col++) {
                    float u0 = (float) (col * stepX);
                    float v0 = (float) (row * stepY);
                    float v1 = (float) ((row + 1) * stepY);
                    float u1 = (float) ((col + 1) * stepX);
                    // Corners go (u0,v0), (u0,v1), (u1,v1), (u1,v0) around the cell, so the index
                    // pattern below covers it with two triangles.
                    float[][] quad = new float[][]{{u0, v0}, {u0, v1}, {u1, v1}, {u1, v0}};
                    // Texture coordinates are written before the back-plane rescale below, so each
                    // corner region samples its whole frame rectangle. v follows the frame
                    // downward, while u is mirrored as 1 minus the frame x fraction.
                    this.mSphereTexCoords[texIndex + 1] = (quad[0][1] * (float) planeSizes[plane][1] + (float) regionOrigins[region][1]) / frameHeight;
                    this.mSphereTexCoords[texIndex + 3] = (quad[1][1] * (float) planeSizes[plane][1] + (float) regionOrigins[region][1]) / frameHeight;
                    this.mSphereTexCoords[texIndex + 5] = (quad[2][1] * (float) planeSizes[plane][1] + (float) regionOrigins[region][1]) / frameHeight;
                    this.mSphereTexCoords[texIndex + 7] = (quad[3][1] * (float) planeSizes[plane][1] + (float) regionOrigins[region][1]) / frameHeight;
                    this.mSphereTexCoords[texIndex + 0] = 1.f - (quad[0][0] * (float) planeSizes[plane][0] + (float) regionOrigins[region][0]) / frameWidth;
                    this.mSphereTexCoords[texIndex + 2] = 1.f - (quad[1][0] * (float) planeSizes[plane][0] + (float) regionOrigins[region][0]) / frameWidth;
                    this.mSphereTexCoords[texIndex + 4] = 1.f - (quad[2][0] * (float) planeSizes[plane][0] + (float) regionOrigins[region][0]) / frameWidth;
                    this.mSphereTexCoords[texIndex + 6] = 1.f - (quad[3][0] * (float) planeSizes[plane][0] + (float) regionOrigins[region][0]) / frameWidth;
                    if (plane == 5) {
                        // each back region covers one quadrant of the back plane
                        for (int k = 0; k < 4; ++k) {
                            // Example: region 6 uses offset (0.5,0), so u from 0 to 1 becomes 0.5
                            // to 1 and v becomes 0 to 0.5. That places the region in the right
                            // half of the top half of the back face.
                            quad[k][0] = quad[k][0] / 2.f + offsetX;
                            quad[k][1] = quad[k][1] / 2.f + offsetY;
                        }
                    }
                    quadVerts[0] = this.texture2vert(quad[0][0], quad[0][1], plane);
                    quadVerts[1] = this.texture2vert(quad[1][0], quad[1][1], plane);
                    quadVerts[2] = this.texture2vert(quad[2][0], quad[2][1], plane);
                    quadVerts[3] = this.texture2vert(quad[3][0], quad[3][1], plane);
                    this.mSphereVexCoords[vexIndex + 0] = quadVerts[0][0];
                    this.mSphereVexCoords[vexIndex + 1] = quadVerts[0][1];
                    this.mSphereVexCoords[vexIndex + 2] = quadVerts[0][2];
                    this.mSphereVexCoords[vexIndex + 3] = quadVerts[1][0];
                    this.mSphereVexCoords[vexIndex + 4] = quadVerts[1][1];
                    this.mSphereVexCoords[vexIndex + 5] = quadVerts[1][2];
                    this.mSphereVexCoords[vexIndex + 6] = quadVerts[2][0];
                    this.mSphereVexCoords[vexIndex + 7] = quadVerts[2][1];
                    this.mSphereVexCoords[vexIndex + 8] = quadVerts[2][2];
                    this.mSphereVexCoords[vexIndex + 9] = quadVerts[3][0];
                    this.mSphereVexCoords[vexIndex + 10] = quadVerts[3][1];
                    this.mSphereVexCoords[vexIndex + 11] = quadVerts[3][2];
                    // Triangles 0-1-2 and 2-3-0 reference the four vertices just written, offset
                    // by vertexBase.
                    this.mSphereTriangles[triIndex + 0] = (short) (vertexBase + 0);
                    this.mSphereTriangles[triIndex + 1] = (short) (vertexBase + 1);
                    this.mSphereTriangles[triIndex + 2] = (short) (vertexBase + 2);
                    this.mSphereTriangles[triIndex + 3] = (short) (vertexBase + 2);
                    this.mSphereTriangles[triIndex + 4] = (short) (vertexBase + 3);
                    this.mSphereTriangles[triIndex + 5] = (short) (vertexBase + 0);
                    texIndex += 8;
                    vexIndex += 12;
                    triIndex += 6;
                    vertexBase += 4;
                }
            }
        }
        // Direct buffers in native byte order are rewound to position 0 before hand-off, so the
        // reader starts at the first element.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(this.mSphereTexCoords.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        floatBuffer.put(this.mSphereTexCoords);
        floatBuffer.position(0);
        this.setTextureBuffer(floatBuffer);
        ByteBuffer byteBuffer2 = ByteBuffer.allocateDirect(this.mSphereTriangles.length * 2);
        byteBuffer2.order(ByteOrder.nativeOrder());
        ShortBuffer shortBuffer = byteBuffer2.asShortBuffer();
        shortBuffer.put(this.mSphereTriangles);
        shortBuffer.position(0);
        this.setIndexBuffer(shortBuffer, this.mSphereTriangles.length);
        // The in-place doubling changes the field itself, so SscubeRendering later takes these
        // doubled values as its rotation source.
        for (int n = 0; n < this.mSphereVexCoords.length; ++n) {
            float[] arrf = this.mSphereVexCoords;
            arrf[n] = arrf[n] * 2.f;
        }
        ByteBuffer byteBuffer3 = ByteBuffer.allocateDirect(this.mSphereVexCoords.length * 4);
        byteBuffer3.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer2 = byteBuffer3.asFloatBuffer();
        floatBuffer2.put(this.mSphereVexCoords);
        floatBuffer2.position(0);
        this.setVertexBuffer(floatBuffer2);
    }

    private void SscubeRendering(float f, float f2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16547, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, new Object[]{this, Float.valueOf(f), Float.valueOf(f2)});
            return;
        }
        // Calls the base-class rotate with the second argument before the first and a count of
        // 49152, the full array length.
        this.rotate(this.mSphereVexCoords, this.mSphereVexCoordsUsing, f2, f, 49152);
        int n = 0;
        // Each rotated coordinate is doubled before upload.
        while (n < this.mSphereVexCoordsUsing.length) {
            float[] arrf = this.mSphereVexCoordsUsing;
            arrf[n] = arrf[n] * 2.f;
            ++n;
        }
        // Allocates a new direct buffer on each call, which replaces the vertex buffer set
        // earlier.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(this.mSphereVexCoordsUsing.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        floatBuffer.put(this.mSphereVexCoordsUsing);
        floatBuffer.position(0);
        this.setVertexBuffer(floatBuffer);
    }

    private void normalize(float[] arrf) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16547, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, arrf});
            return;
        }
        // Multiplies each part by the inverse length to reach length 1. Every vector from
        // texture2vert has length at least 1, because in each mPlanePos row the face-center axis
        // is never touched by the u or v axis. The division therefore stays finite.
        float f = (float) (1.0 / Math.sqrt(arrf[0] * arrf[0] + arrf[1] * arrf[1] + arrf[2] * arrf[2]));
        arrf[0] *= f;
        arrf[1] *= f;
        arrf[2] *= f;
    }

    private float[] texture2vert(float f, float f2, int plane) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16547, (short) 7);
        if (redirector != null)
            return (float[]) redirector.redirect((short) 7, new Object[]{this, Float.valueOf(f), Float.valueOf(f2), Integer.valueOf(plane)});
        float[] arrf = new float[3];
        int uX = this.mPlanePos[plane][0][0];
        int vX = this.mPlanePos[plane][1][0];
        int originX = this.mPlanePos[plane][2][0];
        int uY = this.mPlanePos[plane][0][1];
        int vY = this.mPlanePos[plane][1][1];
        int originY = this.mPlanePos[plane][2][1];
        int uZ = this.mPlanePos[plane][0][2];
        int vZ = this.mPlanePos[plane][1][2];
        int originZ = this.mPlanePos[plane][2][2];
        // Shifts u,v from [0,1] to [-1,1]. The curve is applied to the magnitude and the sign is
        // restored, so the mapping stays symmetric about the face center.
        float x = f * 2.0f - 1.0f;
        float y = 2.0f * f2 - 1.0f;
        float planeY;
        if (y < 0.0f) {
            planeY = -this.CubeUniformFormula(-y);
        } else {
            planeY = this.CubeUniformFormula(y);
        }
        float planeX;
        if (x < 0.0f) {
            planeX = -this.CubeUniformFormula(-x);
        } else {
            planeX = this.CubeUniformFormula(x);
        }
        // The point is planeX along the u axis, plus planeY along the v axis, plus the face
        // center. Example for plane 0 at u=0, v=0.5: x=-1 gives planeX=-1, so the point is
        // (1,0,-1), which normalizes to about (0.707,0,-0.707).
        arrf[0] = uX * planeX + vX * planeY + originX;
        arrf[1] = uY * planeX + vY * planeY + originY;
        arrf[2] = uZ * planeX + vZ * planeY + originZ;
        this.normalize(arrf);
        return arrf;
    }

    @Override
    public boolean initProjection(int width, int height, int streamId, float f, float f2, int padSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16547, (short) 2);
        if (redirector != null)
            return ((Boolean) redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(streamId), Float.valueOf(f), Float.valueOf(f2), Integer.valueOf(padSize)})).booleanValue();
        // Applies the same default as SSCubeMapping, so both use the same pad.
        int n5 = padSize < 0 ? 4 : padSize;
        // Non-positive sizes return false without building the mesh or changing any field.
        if (width > 0 && height > 0) {
            {

                // Builds the mesh before updateProjection, since SscubeRendering rotates
                // mSphereVexCoords and needs it filled.
                this.SSCubeMapping(width, height, f, f2, n5);
                this.mFrameWidth = width;
                this.mFrameHeight = height;
                // On a new object mStreamId is 0, so streamId 0 counts as no change. In that case
                // the doubled, unrotated vertex buffer from SSCubeMapping stays uploaded.
                this.updateProjection(streamId);
                {
                    String string =
                              "Truncated Projection inited, " + "res = " + width + "x" + height + ", streamId = " + streamId + ", " + "extParams = " + "(" + f + ", " + f2 + "), padsize = " + n5;
                }
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean updateProjection(int streamId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16547, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, new Object[]{this, Integer.valueOf(streamId)});
        }
        // mCenterDirections comes from the base class; without it no stream can be applied, so the
        // method returns false.
        if (this.mCenterDirections == null) {
            return false;
        }
        // A repeated id returns true with no work. A new id indexes mCenterDirections directly, so
        // it must be in range. Longitude is negated, while latitude is taken as stored.
        if (this.mStreamId != streamId) {
            this.mCenterLon = -this.mCenterDirections[streamId][0];
            this.mCenterLat = this.mCenterDirections[streamId][1];
            this.mStreamId = streamId;
            String string = "SSCUBE Projection updated: " + this.mCenterLon + ", " + this.mCenterLat;
            this.SscubeRendering(mCenterLon, mCenterLat);
        }
        return true;
    }
}
