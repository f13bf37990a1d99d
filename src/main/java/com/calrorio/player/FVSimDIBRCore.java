/*
 * Synthesizes an intermediate view between two cameras whose images sit as tiles in one decoded
 * video frame, using GLES 3.1 compute shaders that sample the external decoder texture and write
 * an RGBA8 render texture. setExtVideoParam turns each camera's quaternion and translation into
 * world axes and a center, and derives a world plane from three points. initSimDIBRCore then
 * creates the output texture, the storage buffers and both compute programs. Per frame,
 * runGLESComputerShader fetches the view pair and blend weight from the player. At a near-zero
 * weight it copies view0's tile; otherwise updateDIBRParams builds a virtual camera between the
 * pair and two plane-induced homographies, which go to the blending shader through mFloatParams
 * and mIntParams.
 */
package com.calrorio.player;

import android.opengl.GLES11Ext;
import android.opengl.GLES31;

import com.calrorio.freeview.player.CameraCfg;
import com.calrorio.freeview.player.ExtVideoParam;
import com.calrorio.freeview.player.FVMediaPlayer;
import com.calrorio.freeview.player.PictureMap;
import com.calrorio.freeview.player.SimDIBRParams;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.concurrent.locks.ReentrantLock;

public class FVSimDIBRCore {

    /**
     * One invocation per pixel of the coding-size grid in int_params[0..1]. For each view k, the
     * pixel is scaled to camera resolution (int_params[2..3]), mapped by the row-major 3x3
     * homography at float_params[1 + 9k], divided by its third component, scaled back and rounded.
     * Results that stay in range are shifted by that view's tile offset, normalized by the full
     * video size, flipped vertically and passed through um4_TextureMatrix before sampling. Where
     * both views map, float_params[0] is view 1's blend weight; pixels mapped by neither view are
     * left unwritten.
     */
    public static String computerShaderProjection =
            "#version 310 es\n" +
            "#extension GL_OES_EGL_image_external_essl3 : enable\n" +
            "precision highp int;\n" +
            "precision highp float;\n" +
            "uniform samplerExternalOES oesTexture;\n" +
            "layout(binding = 2, rgba8) uniform writeonly mediump image2D outTexture;\n" +
            "layout(std430) buffer;\n" +
            "layout(binding = 0) readonly buffer Input0 {\n" +
            "    float data[];\n" +
            "} float_params;\n" +
            "layout(binding = 1) readonly buffer Input1 {\n" +
            "    int data[];\n" +
            "} int_params;\n" +
            "layout(local_size_x = 8, local_size_y = 8, local_size_z = 1) in;\n" +
            "uniform float video_width;\n" +
            "uniform float video_height;\n" +
            "uniform mat4 um4_TextureMatrix;\n" +
            "\n" +
            "void main() {\n" +
            "    int x = int(gl_GlobalInvocationID.x);\n" +
            "    int y = int(gl_GlobalInvocationID.y);\n" +
            "    int width  = int_params.data[0];\n" +
            "    int height = int_params.data[1];\n" +
            "    if (x < width && y < height) {\n" +
            "        int mapped[2];\n" +
            "        float cam_width  = float(int_params.data[2]);\n" +
            "        float cam_height = float(int_params.data[3]);\n" +
            "        vec4 color[2];\n" +
            "        for (int k = 0; k < 2; k++) {\n" +
            "            float fx = float(x) * cam_width  / float(width);\n" +
            "            float fy = float(y) * cam_height / float(height);\n" +
            "            int m_off = 1 + k * 9;\n" +
            "            float tx = float_params.data[m_off + 0] * fx + float_params.data[m_off + 1] * fy + float_params.data[m_off + 2];\n" +
            "            float ty = float_params.data[m_off + 3] * fx + float_params.data[m_off + 4] * fy + float_params.data[m_off + 5];\n" +
            "            float tw = float_params.data[m_off + 6] * fx + float_params.data[m_off + 7] * fy + float_params.data[m_off + 8];\n" +
            "            fx = tx / tw;\n" +
            "            fy = ty / tw;\n" +
            "            fx = fx * float(width) / cam_width; \n" +
            "            fy = fy * float(height) / cam_height;\n" +
            "            int ix = int(fx + 0.5f);\n" +
            "            int iy = int(fy + 0.5f);\n" +
            "            if (ix >= 0 && ix < width && iy >= 0 && iy < height) {\n" +
            "                ix = ix + int_params.data[4 + k];\n" +
            "                iy = iy + int_params.data[6 + k];\n" +
            "                fx = float(ix)/video_width;\n" +
            "                fy = float(iy)/video_height;\n" +
            "                fy = 1.0 - fy;\n" +
            "                vec4 pos = um4_TextureMatrix * vec4(fx, fy, 0.0, 1.0); \n" +
            "                fx = pos.x / pos.w;\n" +
            "                fy = pos.y / pos.w;\n" +
            "                color[k] = texture(oesTexture, vec2(fx, fy)).rgba;\n" +
            "                mapped[k] = 1;\n" +
            "            } else {\n" +
            "                mapped[k] = 0;\n" +
            "            }\n" +
            "        }\n" +
            "        if (mapped[0] != 0 && mapped[1] != 0) {\n" +
            "            float w = float_params.data[0];\n" +
            "            color[0] = color[0] * (1.0f - w) + color[1] * w;\n" +
            "            imageStore(outTexture, ivec2(x, y), color[0]);\n" +
            "        } else if (mapped[0] != 0) {\n" +
            "            imageStore(outTexture, ivec2(x, y), color[0]);\n" +
            "        } else if (mapped[1] != 0) {\n" +
            "            imageStore(outTexture, ivec2(x, y), color[1]);\n" +
            "        }\n" +
            "    }\n" +
            "}";

    /**
     * Copies one tile: each invocation inside the coding-size grid samples the frame pixel at (x +
     * off_x, y + off_y), normalized by the video size, with v flipped and um4_TextureMatrix
     * applied, and stores it at (x, y), so every in-range output pixel is written.
     */
    public static String computerShaderSingleProjection =
            "#version 310 es\n" +
            "#extension GL_OES_EGL_image_external_essl3 : enable\n" +
            "precision highp int;\n" +
            "precision highp float;\n" +
            "uniform samplerExternalOES oesTexture;\n" +
            "layout(binding = 2, rgba8) uniform writeonly mediump image2D outTexture;\n" +
            "layout(local_size_x = 8, local_size_y = 8, local_size_z = 1) in;\n" +
            "uniform float video_width;\n" +
            "uniform float video_height;\n" +
            "uniform int coding_width;\n" +
            "uniform int coding_height;\n" +
            "uniform int off_x;\n" +
            "uniform int off_y;\n" +
            "uniform mat4 um4_TextureMatrix;\n" +
            "\n" +
            "void main() {\n" +
            "    int x = int(gl_GlobalInvocationID.x);\n" +
            "    int y = int(gl_GlobalInvocationID.y);\n" +
            "    if (x < coding_width && y < coding_height) {\n" +
            "        int ix = x + off_x;\n" +
            "        int iy = y + off_y;\n" +
            "        float fx = float(ix)/video_width;\n" +
            "        float fy = float(iy)/video_height;\n" +
            "        fy = 1.0 - fy;\n" +
            "        vec4 pos = um4_TextureMatrix * vec4(fx, fy, 0.0, 1.0); \n" +
            "        fx = pos.x / pos.w;\n" +
            "        fy = pos.y / pos.w;\n" +
            "        vec4 color = texture(oesTexture, vec2(fx, fy)).rgba;\n" +
            "        imageStore(outTexture, ivec2(x, y), color);\n" +
            "    }\n" +
            "}";

    /**
     * Three-component double vector whose arithmetic methods return new vectors, except the
     * small-length case of normalize; only selfNormalize changes this one. As an inner class it
     * can only be created through an FVSimDIBRCore instance.
     */
    public class Vec3d {
        public double[] data;

        public Vec3d () {
            data = new double[3];
            data[0] = data[1] = data[2] = 0.0;
        }

        public Vec3d (double x, double y, double z) {
            data = new double[3];
            data[0] = x;
            data[1] = y;
            data[2] = z;
        }

        public Vec3d add(Vec3d a) {
            Vec3d result = new Vec3d();
            result.data[0] = data[0] + a.data[0];
            result.data[1] = data[1] + a.data[1];
            result.data[2] = data[2] + a.data[2];
            return result;
        }

        public Vec3d sub(Vec3d a) {
            Vec3d result = new Vec3d();
            result.data[0] = data[0] - a.data[0];
            result.data[1] = data[1] - a.data[1];
            result.data[2] = data[2] - a.data[2];
            return result;
        }

        public Vec3d mul(double k) {
            Vec3d result = new Vec3d();
            result.data[0] = data[0] * k;
            result.data[1] = data[1] * k;
            result.data[2] = data[2] * k;
            return result;
        }

        public Vec3d div(double k) {
            Vec3d result = new Vec3d();
            result.data[0] = data[0] / k;
            result.data[1] = data[1] / k;
            result.data[2] = data[2] / k;
            return result;
        }

        public double dot(Vec3d a) {
            return  data[0] * a.data[0] + data[1] * a.data[1] + data[2] * a.data[2];
        }

        public Vec3d cross(Vec3d a) {
            Vec3d result = new Vec3d();
            result.data[0] = data[1] * a.data[2] - data[2] * a.data[1];
            result.data[1] = data[2] * a.data[0] - data[0] * a.data[2];
            result.data[2] = data[0] * a.data[1] - data[1] * a.data[0];
            return result;
        }

        public double norm() {
            return Math.sqrt(data[0] * data[0] + data[1] * data[1] + data[2] * data[2]);
        }

        /**
         * For a length below 1e-10 this returns the same object, not a copy, so changing the
         * result in place would also change the original.
         */
        public Vec3d normalize() {
            Vec3d result = new Vec3d();
            double length = norm();
            if (length < 1e-10) {
                return this;
            }
            result.data[0] = data[0] / length;
            result.data[1] = data[1] / length;
            result.data[2] = data[2] / length;
            return result;
        }

        /**
         * Vectors shorter than 1e-10, the zero vector included, are left unchanged instead of
         * being divided into NaN.
         */
        public void selfNormalize() {
            double length = norm();
            if (length < 1e-10) {
                return;
            }
            data[0] /= length;
            data[1] /= length;
            data[2] /= length;
        }
    }

    public class Vec4d {
        public double[] data;
        public Vec4d() {
            data = new double[4];
        }
    }

    /**
     * Row-major 3x3 matrix, element (i, j) at i * 3 + j; a new Mat3 starts as the identity.
     */
    public class Mat3 {
        public double[] data;

        public Mat3 () {
            int i, j;
            this.data = new double[9];
            for (i = 0; i < 3; i ++) {
                for (j = 0; j < 3; j ++) {
                    data[i * 3 + j] = (i == j) ? 1 : 0;
                }
            }
        }

        /**
         * Adjugate divided by the determinant, which is expanded along the first row. If |det| <
         * 1e-10, the identity is returned rather than an error. Example: diag(2, 4, 1) has det 8
         * and inverts to diag(0.5, 0.25, 1).
         */
        public Mat3 inv () {
            Mat3 result = new Mat3();
            double det =     data[0] * (data[4] * data[8] - data[5] * data[7])
                        - data[1] * (data[3] * data[8] - data[5] * data[6])
                        + data[2] * (data[3] * data[7] - data[4] * data[6]);
            if (Math.abs(det) < 1e-10) {
                return result;
            }
            result.data[0] = (data[4] * data[8] - data[7] * data[5]) / det;
            result.data[1] = (data[2] * data[7] - data[1] * data[8]) / det;
            result.data[2] = (data[1] * data[5] - data[2] * data[4]) / det;
            result.data[3] = (data[5] * data[6] - data[3] * data[8]) / det;
            result.data[4] = (data[0] * data[8] - data[2] * data[6]) / det;
            result.data[5] = (data[2] * data[3] - data[0] * data[5]) / det;
            result.data[6]= (data[3] * data[7] - data[6] * data[4]) / det;
            result.data[7] = (data[1] * data[6] - data[0] * data[7]) / det;
            result.data[8] = (data[0] * data[4] - data[1] * data[3]) / det;
            return result;
        }

        public Mat3  transpose () {
            Mat3 result = new Mat3();
            int i,j;
            for (i = 0; i < 3; i ++) {
                for (j = 0; j < 3; j ++) {
                    result.data[i * 3 + j] = data[j * 3 + i];
                }
            }
            return result;
        }

        /**
         * Computes this * a, so in a chain like K_src.multiply(M).multiply(K_v.inv()), the
         * rightmost factor acts first on a column vector.
         */
        public Mat3  multiply (Mat3 a) {
            Mat3  result = new Mat3 ();
            int i, j, k;
            for (i = 0; i < 3; i ++) {
                for (j = 0; j < 3; j ++) {
                    result.data[i * 3 + j] = 0;
                    for (k = 0; k < 3; k ++) {
                        result.data[i * 3 + j] += data[i * 3 + k] * a.data[k * 3 + j];
                    }
                }
            }
            return result;
        }

        public Vec3d multiplyVec3d (Vec3d a) {
            int i, j;
            Vec3d result = new Vec3d ();
            for (i = 0; i < 3; i ++) {
                result.data[i] = 0;
                for (j = 0; j < 3; j ++) {
                    result.data[i] += data[i * 3 + j] * a.data[j];
                }
            }
            return result;
        }
    }

    /**
     * Camera pose in world coordinates: cam_x, cam_y and cam_z are its axes as world vectors, pos
     * is its center, and focal is one focal length used for both pixel axes.
     */
    public class SimCameraParams  {
        public Vec3d cam_x;
        public Vec3d cam_y;
        public Vec3d cam_z;
        public Vec3d pos;
        public double  focal;
        public SimCameraParams() {
            cam_x = new Vec3d();
            cam_y = new Vec3d();
            cam_z = new Vec3d();
            pos = new Vec3d();
        }
    }

    /**
     * Plane as unit normal n_w and offset d_w; points X on it satisfy n_w · X + d_w = 0.
     */
    public class PlaneParam {
        public Vec3d n_w;
        public double  d_w;
        public PlaneParam() {
            n_w = new Vec3d();
            d_w = 0;
        }
    }

    /**
     * Coding-size RGBA8 texture that both shaders write through image unit 2; getRenderTextureId
     * hands it to callers.
     */
    public int  mTextureIdRender;
    /**
     * External OES texture with the decoded frame, sampled on texture unit 0.
     */
    public int  mTextureIdMediacodec;
    public int  mRenderBufferId;
    public int  mFrameBufferId;
    public ExtVideoParam mVideoParams = null;
    public FVMediaPlayer mPlayer = null;
    public boolean mInited = false;
    public SimDIBRParams mSimDIBRParams = null;
    /**
     * Indexed by view number; allocated on the first setExtVideoParam call that carries camera
     * data, then refilled in place on later calls.
     */
    public SimCameraParams[] mSimCamParams = null;
    public PlaneParam mPlaneParam = null;
    /**
     * Passed unchanged to um4_TextureMatrix; the shaders multiply it with (u, 1 - v, 0, 1) and
     * divide by w to get the OES sampling coordinate.
     */
    public float[] mTextureMatrix = null;
    /**
     * Held only around access to mPlayer in setPlayer and runGLESComputerShader; other fields are
     * not guarded.
     */
    public ReentrantLock mLock = new ReentrantLock();
    /**
     * When false, updateDIBRParams rounds the blend weight to 0 or 1, so every pixel comes from a
     * single view.
     */
    public boolean mEnableWeightImagesOutput = false;



    /**
     * This order fixes mComputerProgram: index 0 blends two views, index 1 copies one.
     */
    public String[] mComputerShader = new String[] {
            computerShaderProjection,
            computerShaderSingleProjection
    };

    /**
     * Storage buffer 0 layout: [0] blend weight, [1..9] view0 homography, [10..18] view1
     * homography. mFloatBuffer wraps this array, so whatever is written here is what glBufferData
     * uploads.
     */
    public float[] mFloatParams = new float[19];
    public FloatBuffer mFloatBuffer = FloatBuffer.wrap(mFloatParams);
    /**
     * Storage buffer 1 layout: [0..1] coding width and height, [2..3] camera width and height,
     * [4..5] x tile offsets of view0 and view1, [6..7] their y tile offsets.
     */
    public int[] mIntParams = new int[8];
    public IntBuffer mIntBuffer = IntBuffer.wrap(mIntParams);

    public int[] mComputerProgram = new int[mComputerShader.length];
    /**
     * [0] holds the float block at binding 0 and [1] the int block at binding 1.
     */
    public int[] mGLESBuffers = new int[2];

    public FVSimDIBRCore() {
    }

    /**
     * The array is kept by reference, so later changes by the caller reach the next dispatch.
     */
    public void setTextureMatrix(float[] matrix) {
        mTextureMatrix = matrix;
    }

    /**
     * When is_simple_dibr is not set, only the reference is stored; camera poses, the plane and
     * mIntParams[0..3] keep their earlier values.
     */
    public void setExtVideoParam(ExtVideoParam param) {
        mVideoParams = param;
        if (mVideoParams.is_simple_dibr != true) {
            return;
        }
        // The shader converts between these sizes. Example: with coding 960x540 and camera
        // 1920x1080, output x = 100 becomes 200 camera pixels before the homography, and a mapped
        // result of 400 becomes 200 tile pixels again.
        mIntParams[0] = mVideoParams.coding_width;
        mIntParams[1] = mVideoParams.coding_height;
        mIntParams[2] = mVideoParams.cam_width;
        mIntParams[3] = mVideoParams.cam_height;

        if (param.cameras_cfg != null) {
            int camera_num = param.camera_num;
            if (mSimCamParams == null) {
                mSimCamParams = new SimCameraParams[camera_num];
            }
            for (int i = 0; i < camera_num; i ++) {
                CameraCfg dibrcamera = param.cameras_cfg[i];
                Vec4d q = new Vec4d ();
                q.data[0] = dibrcamera.QW;
                q.data[1] = dibrcamera.QX;
                q.data[2] = dibrcamera.QY;
                q.data[3] = dibrcamera.QZ;
                Mat3 R = quaternion_to_rotation_matrix(q);
                // cam_pos = R^-1 * (-T) solves R * pos + T = 0, so it is the world point that
                // lands on the camera-frame origin.
                Vec3d T = new Vec3d(-dibrcamera.TX, -dibrcamera.TY, -dibrcamera.TZ);
                Vec3d cam_pos = R.inv().multiplyVec3d(T);

                // Rows of R are taken as the camera axes in world space; for an orthonormal R
                // these are the columns of its inverse.
                Vec3d cam_x = new Vec3d(R.data[0], R.data[1], R.data[2]);
                Vec3d cam_y = new Vec3d(R.data[3], R.data[4], R.data[5]);
                Vec3d cam_z = new Vec3d(R.data[6], R.data[7], R.data[8]);
                mSimCamParams[i] = new SimCameraParams();
                mSimCamParams[i].cam_x = cam_x;
                mSimCamParams[i].cam_y = cam_y;
                mSimCamParams[i].cam_z = cam_z;
                mSimCamParams[i].focal = dibrcamera.k0;
                mSimCamParams[i].pos = cam_pos;
            }
            // When plane_matrix is absent, mPlaneParam keeps its earlier value; updateDIBRParams
            // needs it to be set.
            float[] plane_matrix = mVideoParams.plane_matrix;
            if (plane_matrix != null) {
                mPlaneParam = compute_plane_parameters(plane_matrix);
            }
        }
    }

    /**
     * The same lock covers the null check and the parameter fetch in runGLESComputerShader, so the
     * player cannot change between them.
     */
    public void setPlayer(FVMediaPlayer player) {
        mLock.lock();
        mPlayer = player;
        mLock.unlock();
    }

    public void setAMCTextureId(int id) {
        mTextureIdMediacodec = id;
    }

    public int getRenderTextureId() {
        return mTextureIdRender;
    }

    /**
     * Needs mPlayer with a positive video width and mVideoParams already set, because the output
     * size comes from coding_width and coding_height. glTexStorage2D gives the immutable RGBA8
     * storage that ES 3.1 image binding needs.
     */
    private boolean initTextures() {
        if (mPlayer == null || mPlayer.getVideoWidth() <= 0) {
            return false;
        }
        int width = mVideoParams.coding_width;
        int height = mVideoParams.coding_height;
        int[] texten = new int[1];
        int texId;

        GLES31.glGenTextures(1, texten, 0);
        texId = texten[0];
        mTextureIdRender = texId;
        GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, texId);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_MAG_FILTER, GLES31.GL_LINEAR);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_MIN_FILTER, GLES31.GL_LINEAR);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_WRAP_S, GLES31.GL_CLAMP_TO_EDGE);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_WRAP_T, GLES31.GL_CLAMP_TO_EDGE);
        GLES31.glTexStorage2D(GLES31.GL_TEXTURE_2D, 1, GLES31.GL_RGBA8, width, height);
        GLES31.glTexSubImage2D(GLES31.GL_TEXTURE_2D,0, 0,0, width, height, GLES31.GL_RGBA, GLES31.GL_UNSIGNED_BYTE, null);

        texten = new int[1];
        GLES31.glGenFramebuffers(1, texten, 0);
        mFrameBufferId = texten[0];
        texten = new int[1];
        GLES31.glGenRenderbuffers(1, texten, 0);
        mRenderBufferId = texten[0];
        GLES31.glGenBuffers(2, mGLESBuffers, 0);
        return true;
    }


    /**
     * Loops until glGetError reports GL_NO_ERROR, clearing every pending error flag; nothing is
     * returned to the caller.
     */
    public static void checkGlError(String glOperation) {
        int error;
        while ((error = GLES31.glGetError()) != GLES31.GL_NO_ERROR) {
            String msg = glOperation + ": glError " + error;
        }
    }

    /**
     * Programs are built in index order. On the first compile or link failure it returns false,
     * and later indices stay unbuilt. A failed compile deletes the shader but keeps that index's
     * program. A failed link deletes the program and sets its entry to 0.
     */
    private boolean initGLESComputerShader() {
        for (int i = 0;  i < mComputerShader.length; i ++) {
            int shader;
            shader = GLES31.glCreateShader(GLES31.GL_COMPUTE_SHADER);
            mComputerProgram[i] = GLES31.glCreateProgram();
            GLES31.glShaderSource(shader, mComputerShader[i]);
            GLES31.glCompileShader(shader);

            int[] compiled = new int[1];
            GLES31.glGetShaderiv(shader, GLES31.GL_COMPILE_STATUS, compiled, 0);
            if (compiled[0] == 0) {
                String msg = "Could not compile computer shader " + i;
                String info = GLES31.glGetShaderInfoLog(shader);
                GLES31.glDeleteShader(shader);
                return false;
            }
            GLES31.glAttachShader(mComputerProgram[i], shader);
            checkGlError("glAttachShader" + i);
            GLES31.glLinkProgram(mComputerProgram[i]);

            int[] linkStatus = new int[1];
            GLES31.glGetProgramiv(mComputerProgram[i], GLES31.GL_LINK_STATUS, linkStatus, 0);
            if (linkStatus[0] != GLES31.GL_TRUE) {
                String msg = "Could not link program: " + i;
                String info = GLES31.glGetProgramInfoLog(mComputerProgram[i]);
                GLES31.glDeleteProgram(mComputerProgram[i]);
                mComputerProgram[i] = 0;
                return false;
            }
        }
        return true;
    };

    /**
     * Texture setup runs before shader setup. mInited becomes true only when both succeed, and
     * both need a current ES 3.1 context on the calling thread.
     */
    public void initSimDIBRCore() {
        if (initTextures() == false) {
            return;
        }
        if (initGLESComputerShader() == false) {
            return;
        }
        mInited = true;
    }

    public boolean isInited() {
        return mInited;
    }

    /**
     * Finds the point closest to both optical axes, each the line pos + c * unit cam_z, with c0
     * and c1 from the closest-approach conditions. Near-parallel axes make 1 - (v0·v1)^2 vanish,
     * so the midpoint of the two centers is used. Example: p0 = (0,0,0), v0 = (1,0,0), p1 =
     * (1,1,0), v1 = (0,-1,0) give t0 = 1, t1 = -1 and c0 = c1 = 1, and both closest points are
     * (1,0,0).
     */
    private Vec3d compute_intersection(SimCameraParams cam0, SimCameraParams cam1) {
        Vec3d p0 = cam0.pos;                // Position of camera 0
        Vec3d v0 = cam0.cam_z.normalize();  // Direction of camera 0
        Vec3d p1 = cam1.pos;                // Position of camera 1
        Vec3d v1 = cam1.cam_z.normalize();  // Direction of camera 1

        Vec3d a = p1.sub(p0);

        double dot_v0_v1 = v0.dot(v1);
        double denominator = 1.0 - dot_v0_v1 * dot_v0_v1;

        if (Math.abs(denominator) < 1e-10) {
            return p0.add(p1).div(2);
        }

        double t0 = a.dot(v0);
        double t1 = a.dot(v1);

        // Parameters c0 and c1 of the closest points on both view rays
        double c0 = (t0 - t1 * dot_v0_v1) / denominator;
        double c1 = (t0 * dot_v0_v1 - t1) / denominator;

        Vec3d p_i0 = p0.add(v0.mul(c0));
        Vec3d p_i1 = p1.add(v1.mul(c1));
        return p_i0.add(p_i1).div(2);
    }

    /**
     * Places the virtual center on an arc around p_i. The direction is a spherical interpolation
     * between the unit directions to cam0 and cam1, with weights 1 - s and s; the radius is
     * interpolated linearly. At s = 0, theta1 = 0 and the result is cam0.pos; at s = 1 it is
     * cam1.pos.
     */
    private Vec3d calculate_virtual_viewpoint(SimCameraParams cam0, SimCameraParams cam1, Vec3d p_i, double synth_location) {
        Vec3d d0 = cam0.pos.sub(p_i);
        Vec3d d1 = cam1.pos.sub(p_i);
        double r0 = d0.norm();
        double r1 = d1.norm();
        double s0 = 1.0 - synth_location;
        double s1 = synth_location;
        double r = s0 * r0 + s1 * r1;
        if (r0 > 1e-8) {
            d0.selfNormalize();
        }
        if (r1 > 1e-8) {
            d1.selfNormalize();
        }
        // Clamping keeps acos defined when rounding pushes the dot product just outside [-1, 1].
        double dot = Math.min(Math.max(d0.dot(d1), -1.0), 1.0);
        double alpha = Math.acos(dot);
        double sin_alpha = Math.sin(alpha);
        // With parallel or opposite directions, the division by sin(alpha) cannot be used, so the
        // point is placed along d0 at distance s0 * r from p_i.
        if (Math.abs(sin_alpha) < 1e-8) {
            Vec3d result = d0.mul(s0 * r).add(p_i);
            return result;
        }
        double theta0 = s0 * alpha;
        double theta1 = s1 * alpha;
        Vec3d interpolated_dir = d0.mul(Math.sin(theta0)).add(d1.mul(Math.sin(theta1))).div(sin_alpha);
        interpolated_dir = interpolated_dir.normalize();
        Vec3d result = interpolated_dir.mul(r).add(p_i);
        return result;
    }

    /**
     * z looks from p_v toward p_i. y starts as the normalized cross product of the two source x
     * axes. x = y × z is flipped to follow the average source x, and y is rebuilt as z × x, giving
     * mutually perpendicular axes. Focal length is blended with the same weight.
     */
    private SimCameraParams compute_virtual_camera_axes(SimCameraParams cam0, SimCameraParams cam1, Vec3d p_v, Vec3d p_i, float synth_location) {
        SimCameraParams cam_v = new SimCameraParams();
        Vec3d z_v = p_i.sub(p_v);
        z_v.selfNormalize();
        Vec3d x0 = cam0.cam_x.normalize();
        Vec3d x1 = cam1.cam_x.normalize();
        Vec3d y_v = x0.cross(x1);
        if (y_v .norm() > 1e-8) {
            y_v.selfNormalize();
        }
        Vec3d x_v = y_v.cross(z_v);
        x_v.selfNormalize();
        Vec3d x_avg = x0.add(x1).normalize();
        // Only x is compared with the average; y is recomputed afterwards from the possibly
        // flipped x, so the frame stays consistent.
        if (x_v.dot(x_avg) < 0) {
            x_v.data[0] = -x_v.data[0];
            x_v.data[1] = -x_v.data[1];
            x_v.data[2] = -x_v.data[2];
        }
        y_v = z_v.cross(x_v);
        y_v.selfNormalize();

        cam_v.cam_x = x_v;
        cam_v.cam_y = y_v;
        cam_v.cam_z = z_v;
        cam_v.focal = cam0.focal * (1 - synth_location) + cam1.focal * synth_location;
        cam_v.pos = p_v;
        return cam_v;
    }

    /**
     * Reads three points as consecutive x, y, z triples from pm[0..8]. The normal is (P2 - P1) ×
     * (P3 - P1) normalized, and d_w = -n · P1 puts P1 on the plane. Example: (0,0,1), (1,0,1),
     * (0,1,1) give n = (0,0,1), d = -1, the plane z = 1.
     */
    private PlaneParam compute_plane_parameters(float[] pm) {
        Vec3d P1 = new Vec3d(pm[0], pm[1], pm[2]);
        Vec3d P2 = new Vec3d(pm[3], pm[4], pm[5]);
        Vec3d P3 = new Vec3d(pm[6], pm[7], pm[8]);
        Vec3d u = P2.sub(P1);
        Vec3d v = P3.sub(P1);
        PlaneParam param = new PlaneParam();
        param.n_w = u.cross(v);
        param.n_w.selfNormalize();
        param.d_w = -param.n_w.dot(P1);
        return param;
    }


    /**
     * Converts the quaternion (w, x, y, z) to a row-major matrix without normalizing it, so only
     * unit input gives a pure rotation; (1, 0, 0, 0) gives the identity.
     */
    private Mat3 quaternion_to_rotation_matrix(Vec4d q) {
        double w = q.data[0];
        double x = q.data[1];
        double y = q.data[2];
        double z = q.data[3];
        Mat3 R = new Mat3();
        R.data[0] = 1 - 2*y*y - 2*z*z;
        R.data[1] = 2*y*x - 2*w*z;
        R.data[2] = 2*x*z + 2*w*y;

        R.data[3] = 2*y*x + 2*w*z;
        R.data[4] = 1 - 2*x*x - 2*z*z;
        R.data[5] = 2*y*z - 2*w*x;

        R.data[6] = 2*x*z - 2*w*y;
        R.data[7] = 2*y*z + 2*w*x;
        R.data[8] = 1 - 2*x*x - 2*y*y;
        return R;
    }

    // Plane-induced homography mapping virtual view pixels to source camera pixels
    private Mat3 compute_homography_matrix(SimCameraParams cam_v, Vec3d planeN, double planeD,
                                                       int widthV, int heightV,
                                                       SimCameraParams cam_src,
                                                       int widthSrc, int heightSrc) {
        // Square pixels and a centered principal point: a 1920x1080 view gets K = [[f, 0, 960],
        // [0, f, 540], [0, 0, 1]].
        double fu_v = cam_v.focal;
        double fv_v = fu_v;
        double u0_v = widthV / 2.0;
        double v0_v = heightV / 2.0;
        // Columns of R_v are the virtual axes, so R_v maps camera to world and its transpose maps
        // world to camera.
        Mat3 R_v = new Mat3();
        R_v.data[0] = cam_v.cam_x.data[0];
        R_v.data[1] = cam_v.cam_y.data[0];
        R_v.data[2] = cam_v.cam_z.data[0];
        R_v.data[3] = cam_v.cam_x.data[1];
        R_v.data[4] = cam_v.cam_y.data[1];
        R_v.data[5] = cam_v.cam_z.data[1];
        R_v.data[6] = cam_v.cam_x.data[2];
        R_v.data[7] = cam_v.cam_y.data[2];
        R_v.data[8] = cam_v.cam_z.data[2];
        Mat3 K_v = new Mat3();
        K_v.data[0] = fu_v;
        K_v.data[1] = 0.0;
        K_v.data[2] = u0_v;
        K_v.data[3] = 0.0;
        K_v.data[4] = fv_v;
        K_v.data[5] = v0_v;
        K_v.data[6] = 0.0;
        K_v.data[7] = 0.0;
        K_v.data[8] = 1.0;
        double fu_src = cam_src.focal;
        double fv_src = fu_src;
        double u0_src = widthSrc / 2.0;
        double v0_src = heightSrc / 2.0;
        Mat3 R_src = new Mat3();
        R_src.data[0] = cam_src.cam_x.data[0];
        R_src.data[1] = cam_src.cam_y.data[0];
        R_src.data[2] = cam_src.cam_z.data[0];
        R_src.data[3] = cam_src.cam_x.data[1];
        R_src.data[4] = cam_src.cam_y.data[1];
        R_src.data[5] = cam_src.cam_z.data[1];
        R_src.data[6] = cam_src.cam_x.data[2];
        R_src.data[7] = cam_src.cam_y.data[2];
        R_src.data[8] = cam_src.cam_z.data[2];
        Mat3 K_src = new Mat3();
        K_src.data[0] = fu_src;
        K_src.data[1] = 0.0;
        K_src.data[2] = u0_src;
        K_src.data[3] = 0.0;
        K_src.data[4] = fv_src;
        K_src.data[5] = v0_src;
        K_src.data[6] = 0.0;
        K_src.data[7] = 0.0;
        K_src.data[8] = 1.0;
        Mat3 R_v_T = R_v.transpose();
        Mat3 R_src_T = R_src.transpose();
        // nv is the plane normal in the virtual frame, and depth is the plane equation at the
        // virtual center. A virtual center on the plane gives depth 0 and non-finite entries.
        Vec3d nv = R_v_T.multiplyVec3d(planeN);
        double depth = planeN.dot(cam_v.pos) + planeD;
        // tv is the source center relative to the virtual one in the virtual frame; R_rel takes
        // virtual-frame directions to the source frame.
        Vec3d tv = R_v_T.multiplyVec3d(cam_src.pos.sub(cam_v.pos));
        Mat3 R_rel = R_src_T.multiply(R_v);
        Mat3 outer_product = new Mat3();
        // Builds M = R_rel + (R_rel * tv) * nv^T / depth entry by entry. With coincident centers,
        // tv is zero and M reduces to R_rel.
        for (int i = 0; i < 3; i ++) {
            for (int j = 0; j < 3; j ++) {
                int index = i * 3 + j;
                double value = R_rel.data[index] + (R_rel.data[i * 3 + 0] * tv.data[0] + R_rel.data[i * 3 + 1] * tv.data[1] + R_rel.data[i * 3 + 2] * tv.data[2])
                            * nv.data[j] / depth;
                outer_product.data[index] = value;
            }
        }
        // K_v.inv() lifts a virtual pixel to a ray, M carries it into the source frame, and K_src
        // projects it to a source pixel.
        return K_src.multiply(outer_product).multiply(K_v.inv());
    }

    /**
     * Refreshes per-frame data from mSimDIBRParams: tile offsets of the pair, the blend weight and
     * both homographies. Needs mSimCamParams entries for view0 and view1 and mPlaneParam.
     */
    private void updateDIBRParams() {
        SimDIBRParams dibr_params = mSimDIBRParams;

        int view0 = dibr_params.view0;
        int view1 = dibr_params.view1;

        PictureMap[] pic_map = mVideoParams.pic_map;
        mIntParams[4] = (int)pic_map[view0].pos_x;
        mIntParams[5] = (int)pic_map[view1].pos_x;
        mIntParams[6] = (int)pic_map[view0].pos_y;
        mIntParams[7] = (int)pic_map[view1].pos_y;
        if (mEnableWeightImagesOutput) {
            mFloatParams[0] = dibr_params.weight;
        }
        else {
            // Example: 0.3 becomes 0 and 0.7 becomes 1; 0.5 becomes 0, the same choice
            // getCurViewId makes.
            mFloatParams[0] = (dibr_params.weight > 0.5f) ? 1.0f : 0.0f;
        }

        SimCameraParams cam0 = mSimCamParams[view0];
        SimCameraParams cam1 = mSimCamParams[view1];
        // Geometry uses the raw weight even when the blend weight was rounded, so the virtual
        // camera moves smoothly while the pixel source switches at 0.5.
        float synth_location = dibr_params.weight;
        Vec3d p_i = compute_intersection(cam0, cam1);
        Vec3d p_v = calculate_virtual_viewpoint(cam0, cam1, p_i, synth_location);
        SimCameraParams cam_v = compute_virtual_camera_axes(cam0, cam1, p_v, p_i, synth_location);

        int widthV = mVideoParams.cam_width;
        int heightV = mVideoParams.cam_height;
        Vec3d planeN = mPlaneParam.n_w;
        double planeD = mPlaneParam.d_w;

        // Both homographies work in camera-resolution pixels for the virtual and source images,
        // the space the shader converts into before applying them.
        Mat3 H0 = compute_homography_matrix(cam_v, planeN, planeD,
                widthV, heightV, cam0, widthV, heightV);

        Mat3 H1 = compute_homography_matrix(cam_v, planeN, planeD,
                widthV, heightV, cam1, widthV, heightV);
        // Copied row-major, the order in which the shader reads each row of three.
        for (int i = 0; i < 9; i ++) {
            mFloatParams[i + 1] = (float)H0.data[i];
        }
        for (int i = 0; i < 9; i ++) {
            mFloatParams[i + 10] = (float)H1.data[i];
        }
    }

    /**
     * Runs one dispatch into mTextureIdRender. Returns true after the two-view pass and false
     * after the single-view copy. The player is read under mLock; GL work happens after the lock
     * is released. Needs a successful initSimDIBRCore and a set texture matrix and OES texture id.
     */
    public boolean runGLESComputerShader() {
        ExtVideoParam vparam = mVideoParams;
        int width = vparam.coding_width;
        int height = vparam.coding_height;
        // Work groups are 8x8, so counts round up: width 1920 gives 240 groups, 1921 gives 241,
        // and the shader's bounds check skips the surplus invocations.
        int xsize = (width + (8 - 1)) >> 3;
        int ysize = (height + (8 - 1)) >> 3;
        int program;
        int loc1, loc2;

        mLock.lock();
        if (mPlayer == null) {
            mLock.unlock();
            return false;
        }
        float video_width = 0.0f;
        float video_height = 0.0f;
        mSimDIBRParams = mPlayer.nativeGetSimDIBRParams();
        video_width = mPlayer.getVideoWidth();
        video_height = mPlayer.getVideoHeight();
        mLock.unlock();

        // A weight below 0.001 means view0 alone, so the copy shader runs and no homographies are
        // computed.
        if (mSimDIBRParams.weight < 0.001) {
            program = mComputerProgram[1];
            GLES31.glUseProgram(program);
            checkGlError("glUseProgram program_computer[1]");
            loc1 = GLES31.glGetUniformLocation(program, "video_width");
            loc2 = GLES31.glGetUniformLocation(program, "video_height");
            GLES31.glUniform1f(loc1, video_width);
            GLES31.glUniform1f(loc2, video_height);
            GLES31.glActiveTexture(GLES31.GL_TEXTURE0);
            GLES31.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureIdMediacodec);
            loc1 = GLES31.glGetUniformLocation(program, "oesTexture");
            GLES31.glUniform1i(loc1, 0);
            loc1 = GLES31.glGetUniformLocation(program, "coding_width");
            GLES31.glUniform1i(loc1, mVideoParams.coding_width);
            loc1 = GLES31.glGetUniformLocation(program, "coding_height");
            GLES31.glUniform1i(loc1, mVideoParams.coding_height);
            int view = mSimDIBRParams.view0;
            loc1 = GLES31.glGetUniformLocation(program, "off_x");
            GLES31.glUniform1i(loc1, (int)mVideoParams.pic_map[view].pos_x);
            loc1 = GLES31.glGetUniformLocation(program, "off_y");
            GLES31.glUniform1i(loc1, (int)mVideoParams.pic_map[view].pos_y);

            GLES31.glActiveTexture(GLES31.GL_TEXTURE2);
            GLES31.glBindImageTexture(2, mTextureIdRender, 0, false, 0,
                    GLES31.GL_WRITE_ONLY, GLES31.GL_RGBA8);
            checkGlError("glBindImageTexture");
            loc1 = GLES31.glGetUniformLocation(mComputerProgram[1], "um4_TextureMatrix");
            GLES31.glUniformMatrix4fv(loc1, 1, false,  mTextureMatrix, 0);
            GLES31.glDispatchCompute(xsize, ysize, 1);
            GLES31.glMemoryBarrier(GLES31.GL_SHADER_STORAGE_BARRIER_BIT);
            checkGlError("glDispatchCompute1");
            return false;
        }

        updateDIBRParams();
        program = mComputerProgram[0];
        GLES31.glUseProgram(program);
        checkGlError("glUseProgram program_computer[0]");

        // glBindBuffer selects the buffer that glBufferData fills, and glBindBufferBase attaches
        // it to the shader binding; 76 and 32 bytes are re-uploaded each frame.
        GLES31.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, mGLESBuffers[0]);
        GLES31.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 0, mGLESBuffers[0]);
        GLES31.glBufferData(GLES31.GL_SHADER_STORAGE_BUFFER, 4 * mFloatParams.length,
                mFloatBuffer, GLES31.GL_DYNAMIC_READ);
        GLES31.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, mGLESBuffers[1]);
        GLES31.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 1, mGLESBuffers[1]);
        GLES31.glBufferData(GLES31.GL_SHADER_STORAGE_BUFFER, 4 * mIntParams.length,
                mIntBuffer, GLES31.GL_DYNAMIC_READ);


        loc1 = GLES31.glGetUniformLocation(mComputerProgram[0], "video_width");
        loc2 = GLES31.glGetUniformLocation(mComputerProgram[0], "video_height");
        GLES31.glUniform1f(loc1, video_width);
        GLES31.glUniform1f(loc2, video_height);
        GLES31.glActiveTexture(GLES31.GL_TEXTURE0);
        GLES31.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureIdMediacodec);
        loc1 = GLES31.glGetUniformLocation(mComputerProgram[0], "oesTexture");
        GLES31.glUniform1i(loc1, 0);

        GLES31.glActiveTexture(GLES31.GL_TEXTURE2);
        GLES31.glBindImageTexture(2, mTextureIdRender, 0, false, 0,
                GLES31.GL_WRITE_ONLY, GLES31.GL_RGBA8);
        checkGlError("glBindImageTexture");
        loc1 = GLES31.glGetUniformLocation(mComputerProgram[0], "um4_TextureMatrix");
        GLES31.glUniformMatrix4fv(loc1, 1, false,  mTextureMatrix, 0);
        GLES31.glDispatchCompute(xsize, ysize, 1);
        GLES31.glMemoryBarrier(GLES31.GL_SHADER_STORAGE_BARRIER_BIT);
        checkGlError("glDispatchCompute0");
        return true;
    }

    public void setEnableWeightImages(boolean enable) {
        mEnableWeightImagesOutput = enable;
    }

    /**
     * View0 for a weight up to 0.5, view1 above it; before the first dispatch mSimDIBRParams is
     * null and 0 is returned.
     */
    public int getCurViewId() {
        int cur_view_id = 0;
        if (mSimDIBRParams != null) {
            if (mSimDIBRParams.weight <= 0.5f) {
                cur_view_id = (int)mSimDIBRParams.view0;
            }
            else {
                cur_view_id = (int)mSimDIBRParams.view1;
            }
        }
        return cur_view_id;
    }

}
