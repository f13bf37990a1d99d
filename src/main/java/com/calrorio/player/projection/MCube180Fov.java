/*
 * Builds a cube mesh in which each of six faces is textured from its own rectangle of the video
 * frame. HMCubeMapping walks a 40-by-40 grid on every face and computes texture coordinates inside
 * that face's padded rectangle. It maps each grid corner through texture2vertHalf3D to a unit
 * direction on one half of a cube face, then hands direct vertex, texture and index buffers to the
 * base projection. The constructor fills the lookup tables that this mapping reads. initProjection
 * and updateProjection both go through updateMapping, which rebuilds only when the frame size or
 * stream id changes.
 */
package com.calrorio.player.projection;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Holds the built mesh arrays and the tables that shape it; the base class receives the finished
 * buffers through setVertexBuffer, setTextureBuffer and setIndexBuffer.
 */
public class MCube180Fov extends VRAbsProjection {
    /**
     * Each face is split into this many cells per side, so a build makes 6*40*40 = 9600 quads,
     * each with four vertices of its own that are not shared with neighbours.
     */
    public static final int GRIDSIZE_PER_PLANE = 40;

    /**
     * Size and stream id of the last built mesh, which updateMapping compares against; they start
     * at 0, so a first call with a nonzero size always builds.
     */
    public int mFrameWidth;
    public int mFrameHeight;
    public int mStreamId;
    /**
     * Padding as passed to initProjection, possibly negative; updateMapping turns negative values
     * into 4.
     */
    public int mPaddingSize;

    /**
     * Three floats per vertex: unit directions multiplied by 18 at the end of HMCubeMapping.
     */
    public float[] mSphereVexCoords;
    public float[] mSphereVexCoordsUsing;
    /**
     * Two floats per vertex, given as fractions of the whole frame width and height.
     */
    public float[] mSphereTexCoords;
    /**
     * Six indices per quad, forming triangles (0,1,2) and (2,3,0) over that quad's own four
     * vertices.
     */
    public short[] mSphereTriangles;
    public float   mCenterLon;
    public float   mCenterLat;

    /**
     * The row is chosen by stream type (0 plain, 1 for +45, 2 for -45) and maps a grid face to the
     * mPlanePos entry used for its geometry; the rows only reorder faces 0 to 3.
     */
    public int[][]   mPlaneID;
    /**
     * For each face: the axis scaled by the vertical coordinate, the axis scaled by the horizontal
     * coordinate, and the face's fixed axis, each one unit along a single world axis.
     */
    public int[][][] mPlanePos;

    /**
     * For each stream type and face, a shift of 0 or 0.5 that selects which half of the face the
     * grid covers.
     */
    public float[][] table_offset;

    private float cubeNonUniformFormulaInv(float x) {
        // When a redirector exists for this id it produces the result and the local code is
        // skipped; every method here opens with the same check.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16545, (short) 6);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 6, new Object[]{this, Float.valueOf(x)});
        }
        // Inverts x = 1.385y - 0.385y² on [0,1]: x=0 gives about 0, x=0.5 about 0.407, x=1 gives
        // (1.385-0.615)/0.77 = 1. Equal texture steps therefore land closer together near a face
        // centre and farther apart near its edges. Inputs above about 1.2456 would make the square
        // root NaN, but callers pass at most 1.
        return (float) (1.385f - Math.sqrt(1.9182249f - x * 1.54f)) / 0.77f;
    }

    /**
     * Scales v in place to unit length; each vector passed here has one component fixed at ±1 by
     * the face's constant axis, so the length is never zero.
     */
    private void normalize(float[] v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16545, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, v);
            return;
        }
        float scale = (float) (1.0 / Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]));
        v[0] *= scale;
        v[1] *= scale;
        v[2] *= scale;
    }

    /**
     * Turns a grid point (x and y in [0,1]) on the given face into a unit direction: the stream
     * picks the table row, the point is squeezed into half of the face, centred to [-1,1], warped
     * with its sign kept, then combined with the face axes.
     */
    private float[] texture2vertHalf3D(float x, float y, int plane, int stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16545, (short) 7);
        if (redirector != null) {
            return (float[]) redirector.redirect((short) 7, this, Float.valueOf(x), Float.valueOf(y),
                    Integer.valueOf(plane), Integer.valueOf(stream));
        }
        // 45 or more gives type 1, -45 or less gives type 2, anything else 0; HMCubeMapping only
        // passes 45, -45 or 0.
        int type = 0;
        if (stream >= 45) {
            type = 1;
        } else if (stream <= -45) {
            type = 2;
        }

        int   mplane = mPlaneID[type][plane];
        float phy    = y;

        // Faces 0 to 3 halve the vertical range and faces 4 and 5 the horizontal one. Example:
        // face 1, type 0 has offset 0.5, so y=0 gives phy=0.5 and fy=0, and y=1 gives phy=1 and
        // fy=-1.
        if (plane == 0) {
            phy = y / 2 + table_offset[type][plane];
        } else if (plane == 1) {
            phy = y / 2 + table_offset[type][plane];
        } else if (plane == 2) {
            phy = y / 2 + table_offset[type][plane];
        } else if (plane == 3) {
            phy = y / 2 + table_offset[type][plane];
        } else if (plane == 4) {
            x = x / 2 + table_offset[type][plane];
        } else if (plane == 5) {
            x = x / 2 + table_offset[type][plane];
        }

        float[] vert = new float[3];
        float   fx   = 2.0f * x - 1.0f;
        // The vertical axis is flipped, so grid row 0 at phy=0 maps to fy=+1.
        float   fy   = 2.0f * (1 - phy) - 1.0f;

        float f_x = fx < 0 ? -cubeNonUniformFormulaInv(-fx) : cubeNonUniformFormulaInv(fx);
        float f_y = fy < 0 ? -cubeNonUniformFormulaInv(-fy) : cubeNonUniformFormulaInv(fy);

        // vert = row0*f_y + row1*f_x + row2; face 0, for example, gives (-f_y, -f_x, -1).
        vert[0] = mPlanePos[mplane][0][0] * f_y + mPlanePos[mplane][1][0] * f_x + mPlanePos[mplane][2][0];
        vert[1] = mPlanePos[mplane][0][1] * f_y + mPlanePos[mplane][1][1] * f_x + mPlanePos[mplane][2][1];
        vert[2] = mPlanePos[mplane][0][2] * f_y + mPlanePos[mplane][1][2] * f_x + mPlanePos[mplane][2][2];

        normalize(vert);
        return vert;
    }

    private void HMCubeMapping(int width, int height, int streamid, int padding) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16545, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, Integer.valueOf(width), Integer.valueOf(height),
                    Integer.valueOf(streamid), Integer.valueOf(padding));
            return;
        }
        // Width in pixels of the left two-thirds column that holds faces 0 and 1 stacked; integer
        // division, so a width of 3000 gives 2000.
        int top    = width * 2 / 3;//滤非补黑区域

        int frameWidth  = width;
        int frameHeight = height;
        // Repeats updateMapping's rule that a negative value means 4, so values already converted
        // there pass through unchanged.
        int paddingSize = padding < 0 ? 4 : padding;

        // Stream id 1 selects +45, id 2 selects -45, and any other id selects 0.
        int stream = 0;
        if (streamid == 1) {
            stream = 45;
        }
        if (streamid == 2) {
            stream = -45;
        }

        // For each face, its rectangle width as a fraction of top and its height as a fraction of
        // frameHeight; faces 2 to 5 fill the right third of the frame.
        float[][] dimensions =
                {
                        {1.0f, 0.5f} /*Front*/, {1.0f, 0.5f} /*Back*/,
                        {0.5f, 0.25f} /*left*/, {0.5f, 0.25f} /*Right*/,
                        {0.25f, 0.5f} /*Top*/, {0.25f, 0.5f} /*Bottom*/
                };

        // 9600 quads × 4 vertices × 3 = 115200 floats; the texture array holds 76800 floats and
        // the index array 57600 shorts.
        mSphereVexCoords = new float[4 * (dimensions.length * GRIDSIZE_PER_PLANE * GRIDSIZE_PER_PLANE) * 3]; //the data of position coordinate.
        mSphereTexCoords =
                new float[(2 * 4 * (dimensions.length * GRIDSIZE_PER_PLANE * GRIDSIZE_PER_PLANE))]; //the data of texture coordinate.
        mSphereTriangles =
                new short[(2 * 3 * (dimensions.length * GRIDSIZE_PER_PLANE * GRIDSIZE_PER_PLANE))]; //the data of index to make up triangle, which is connected by vertex.

        int   pVertex = 0, pUv = 0, pIdx = 0;
        // iLast is the first vertex number of the current quad. As a short it passes 32767 after
        // quad 8192; from then on the stored indices are negative in Java while their 16-bit
        // patterns keep counting up to 38399.
        short iLast   = 0;

        double   delta      = 1.0f / GRIDSIZE_PER_PLANE;
        float[]  xyz        = new float[]{0.f, 0.f, 0.f};
        // Corners run in the order (w,h), (w,h+1), (w+1,h+1), (w+1,h); the vertex slots and
        // triangle pairs below rely on this order.
        float[][] coords    = new float[][]{{0.f, 0.f}, {0.f, 0}, {0.f, 0.f}, {0.f, 0.f}};

        for (int plane = 0; plane < dimensions.length; ++plane) {
            for (int h = 0; h < GRIDSIZE_PER_PLANE; h++) {
                for (int w = 0; w < GRIDSIZE_PER_PLANE; w++) {
                    coords[0][0] = (float) (w * delta);
                    coords[0][1] = (float) (h * delta);

                    coords[1][0] = (float) (w * delta);
                    coords[1][1] = (float) ((h + 1) * delta);

                    coords[2][0] = (float) ((w + 1) * delta);
                    coords[2][1] = (float) ((h + 1) * delta);

                    coords[3][0] = (float) ((w + 1) * delta);
                    coords[3][1] = (float) (h * delta);

                    // The usable rectangle in pixels, shrunk by the padding on each side. Example:
                    // a 3000x1000 frame with padding 4 gives face 0 lw = 2000-8 = 1992 and lh =
                    // 500-8 = 492.
                    int   lw     = (int) (top * dimensions[plane][0] - paddingSize * 2);
                    int   lh     = (int) (dimensions[plane][1] * frameHeight - paddingSize * 2);
                    float offset = paddingSize;

                    // Top-left corner of each padded rectangle as frame fractions; in the example,
                    // face 2 starts at u = 2004/3000 ≈ 0.668 and v = 0.004+0.25, and face 5 starts
                    // at 5/6 of the width.
                    float[][] offset_lu =
                            new float[][]{{offset / frameWidth, offset / frameHeight},//Front
                                    {offset / frameWidth, offset / frameHeight + 0.5f},//Back
                                    {(frameWidth * 2 / 3 + offset) / frameWidth, offset / frameHeight + 0.25f}//left
                                    , {(frameWidth * 2 / 3 + offset) / frameWidth, offset / frameHeight}//Right
                                    , {(frameWidth * 2 / 3 + offset) / frameWidth, offset / frameHeight + 0.5f}//Top
                                    , {offset / frameWidth + 0.8333333f, offset / frameHeight + 0.5f}//Bottom
                            };

                    for (int k = 0; k < 4; k++) {
                        // u = left + grid fraction × lw / frameWidth, so in the example face 0
                        // spans u from about 0.0013 to 1996/3000 ≈ 0.665.
                        mSphereTexCoords[pUv + 2 * k] = offset_lu[plane][0] + coords[k][0] / frameWidth * lw;
                        mSphereTexCoords[pUv + 2 * k + 1] =
                                offset_lu[plane][1] + coords[k][1] / frameHeight * lh;
                    }

                    // Geometry uses the same corner order as the texture coordinates, so this
                    // quad's 12 vertex floats stay aligned with its 8 texture floats.
                    xyz = texture2vertHalf3D(coords[0][0], coords[0][1], plane, stream);
                    mSphereVexCoords[pVertex + 0] = xyz[0];
                    mSphereVexCoords[pVertex + 1] = xyz[1];
                    mSphereVexCoords[pVertex + 2] = xyz[2];

                    xyz = texture2vertHalf3D(coords[1][0], coords[1][1], plane, stream);
                    mSphereVexCoords[pVertex + 3] = xyz[0];
                    mSphereVexCoords[pVertex + 4] = xyz[1];
                    mSphereVexCoords[pVertex + 5] = xyz[2];

                    xyz = texture2vertHalf3D(coords[2][0], coords[2][1], plane, stream);
                    mSphereVexCoords[pVertex + 6] = xyz[0];
                    mSphereVexCoords[pVertex + 7] = xyz[1];
                    mSphereVexCoords[pVertex + 8] = xyz[2];

                    xyz = texture2vertHalf3D(coords[3][0], coords[3][1], plane, stream);
                    mSphereVexCoords[pVertex + 9] = xyz[0];
                    mSphereVexCoords[pVertex + 10] = xyz[1];
                    mSphereVexCoords[pVertex + 11] = xyz[2];

                    mSphereTriangles[pIdx + 0] = (short) (iLast + 0);
                    mSphereTriangles[pIdx + 1] = (short) (iLast + 1);
                    mSphereTriangles[pIdx + 2] = (short) (iLast + 2);
                    mSphereTriangles[pIdx + 3] = (short) (iLast + 2);
                    mSphereTriangles[pIdx + 4] = (short) (iLast + 3);
                    mSphereTriangles[pIdx + 5] = (short) (iLast + 0);

                    pVertex += 12;
                    pUv += 8;
                    pIdx += 6;
                    iLast += 4;
                }
            }
        }

        // The buffer is allocated direct in native byte order, and its position is reset to 0
        // after put, which leaves it at the end, so readers start at the first element.
        ByteBuffer bb_tex = ByteBuffer.allocateDirect(4 * mSphereTexCoords.length);
        bb_tex.order(ByteOrder.nativeOrder());
        FloatBuffer textureBuffer = bb_tex.asFloatBuffer();
        textureBuffer.put(mSphereTexCoords);
        textureBuffer.position(0);

        ShortBuffer indiceBuffer;
        ByteBuffer  bb_indice;
        // 3）创建index Buffer
        bb_indice = ByteBuffer.allocateDirect(2 * mSphereTriangles.length);
        // Set the ByteOrder to the platform's native order
        bb_indice.order(ByteOrder.nativeOrder());
        indiceBuffer = bb_indice.asShortBuffer();
        indiceBuffer.put(mSphereTriangles);
        indiceBuffer.position(0);
        // The index and texture buffers are handed over before scaling because neither depends on
        // the radius.
        setIndexBuffer(indiceBuffer, mSphereTriangles.length);
        setTextureBuffer(textureBuffer);

        // Scales the unit directions to radius 18 before upload; mSphereVexCoords keeps the scaled
        // values.
        for (int i = 0; i < mSphereVexCoords.length; ++i) {
            mSphereVexCoords[i] *= 18;
        }

        ByteBuffer bb_vertex = ByteBuffer.allocateDirect(4 * mSphereVexCoords.length);
        bb_vertex.order(ByteOrder.nativeOrder());
        FloatBuffer vertexBuffer = bb_vertex.asFloatBuffer();
        vertexBuffer.put(mSphereVexCoords);
        vertexBuffer.position(0);
        setVertexBuffer(vertexBuffer);
    }

    /**
     * Fills the tables that texture2vertHalf3D reads; the size fields start at 0, so the first
     * updateMapping call with a nonzero size builds the mesh.
     */
    public MCube180Fov() {
        super();
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16545, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        mFrameWidth = mFrameHeight = mStreamId = 0;
        mPaddingSize = 0;
        mCenterLon = 0;
        mCenterLat = 0;
        mPlaneID =
                new int[][]{
                        {0, 1, 2, 3, 4, 5},
                        {1, 2, 0, 3, 4, 5},
                        {3, 0, 2, 1, 4, 5}
                };

        mPlanePos =
                new int[][][]{
                        {{-1, 0, 0}, // front
                         {0, -1, 0}, {0, 0, -1}},
                        {{-1, 0, 0}, // back
                         {0, -1, 0}, {0, 0, -1}},
                        {{0, 0, -1}, // left
                         {0, -1, 0}, {1, 0, 0}},
                        {{0, 0, 1},// right
                         {0, -1, 0}, {-1, 0, 0}},
                        {{1, 0, 0}, // top
                         {0, 0, 1}, {0, 1, 0}},
                        {{1, 0, 0}, // bottom
                         {0, 0, -1}, {0, -1, 0}}
                };

        table_offset =
                new float[][]{
                        {0.0f, 0.5f, 0.0f, 0.5f, 0.0f, 0.5f},
                        {0.5f, 0.0f, 0.0f, 0.5f, 0.0f, 0.5f},
                        {0.5f, 0.0f, 0.0f, 0.5f, 0.0f, 0.5f}
                };
    }

    /**
     * init
     *
     * @param widthPerPlane  plane width
     * @param heightPerPlane plane height
     * @param stream         stereo mode
     * @param centerLon      center longitiude
     * @param centerLat      center latitude
     * @param paddingSize    padding size
     * @return successful or not
     */
    @Override
    public boolean initProjection(int widthPerPlane, int heightPerPlane, int stream, float centerLon, float centerLat,
                                  int paddingSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16545, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this, Integer.valueOf(widthPerPlane),
                    Integer.valueOf(heightPerPlane), Integer.valueOf(stream), Float.valueOf(centerLon),
                    Float.valueOf(centerLat), Integer.valueOf(paddingSize));
        }
        // Keeps the raw padding so that later updateProjection calls can pass it back to
        // updateMapping.
        mPaddingSize = paddingSize;
        updateMapping(widthPerPlane, heightPerPlane, stream, paddingSize);
        return false;
    }

    /**
     * update mapping table
     *
     * @param padding padding size
     * @return successful or not
     */
    public boolean updateMapping(int width, int height, int stream, int padding) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16545, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, Integer.valueOf(width), Integer.valueOf(height),
                    Integer.valueOf(stream), Integer.valueOf(padding));
        }
        int paddingSize = padding < 0 ? 4 : padding;
        // Rebuilds only when the size or stream id differs from the last build, so a change of
        // padding alone keeps the old mesh; the cached values are updated after the build.
        if (mFrameWidth != width || mFrameHeight != height || mStreamId != stream) {
            HMCubeMapping(width * 1, height * 1, stream, paddingSize);
            mFrameWidth = width;
            mFrameHeight = height;
            mStreamId = stream;
        }
        return false;
    }

    /**
     * update
     *
     * @param stream stream id
     * @return always false
     */
    @Override
    public boolean updateProjection(int stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16545, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this, Integer.valueOf(stream));
        }
        // Reuses the cached size and padding, so only a new stream id leads to a rebuild.
        updateMapping(mFrameWidth, mFrameHeight, stream, mPaddingSize);
        return false;
    }
}
