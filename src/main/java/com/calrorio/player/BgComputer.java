/*
 * Keeps a per-pixel running-average luma background of a decoded video frame on the GPU with
 * OpenGL ES 3.1 compute shaders. It then counts the pixels inside a normalized rectangle whose
 * current luma differs strongly from that background, in column bands and optionally row bands.
 * Both shaders share one storage buffer that holds the band counters first and the per-pixel
 * background luma after them, while the rectangle reaches the GPU through a second small buffer.
 * With a current GL context, initBGComputer runs once; then for each frame updateBGFrame, which
 * also zeroes the column counters, runs before calcuLumaDiff, which dispatches the diff pass and
 * reads the counters back. setValidRect and the rectangle upload both hold mLock while touching
 * the shared rectangle array.
 */
package com.calrorio.player;

import android.opengl.GLES11Ext;
import android.opengl.GLES31;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.concurrent.locks.ReentrantLock;

public class BgComputer {
    /**
     * Guards only mRect, between setValidRect and its upload in calcuLumaDiff.
     */
    public ReentrantLock mLock;
    /**
     * Full video size; all GPU work runs at these values divided by mImgDownSample.
     */
    public int mVideoWidth;
    public int mVideoHeight;
    /**
     * Divisor for the working resolution, 1, 2 or 4 as chosen in the constructor.
     */
    public int mImgDownSample;
    /**
     * Program names in mComputerShader order. If a compile fails, the later entries stay 0, and a
     * failed link sets its own entry to 0.
     */
    public int[] mComputerProgram;
    /**
     * [0] holds counters plus background luma at storage binding 0; [1] holds the four rectangle
     * floats at binding 1 of the diff shader.
     */
    public int[] mGlesBuffer;
    /**
     * Sampled through texture unit 0 by both passes.
     */
    public int mTextureIdMediacodec;

    /**
     * Image the update shader can write the background into; updateBGFrame passes output_texture
     * 0, so it stays unwritten there.
     */
    public int mTextureIdBG;
    /**
     * Receives the per-pixel luma difference as grey on every calcuLumaDiff pass.
     */
    public int mTextureIdDiff;
    /**
     * Count of uint counters at the start of the storage buffer; 0 until initTextures.
     */
    public int mDiffBufferSize;
    /**
     * Host copy of the counters; the same array is refilled and returned by each successful
     * calcuLumaDiff, so callers see it overwritten by the next call.
     */
    public int[] mDiffBuffer;

    /**
     * Region as fractions of the working size: startX, startY, endX, endY; the default covers the
     * whole frame.
     */
    public float[] mRect;
    /**
     * Shares mRect's array, so values written by setValidRect are what glBufferData uploads.
     */
    public FloatBuffer mRectBuffer;

    /**
     * Read by initTextures to size the buffer, so it must be set before initBGComputer; it is also
     * passed to every dispatch.
     */
    public boolean mEnableTrailY;

    /**
     * Weight of the running average: -1 before any update, 0 after the first, capped at 2047.
     */
    public int mFrmId;
    /**
     * Pixels per band; one counter covers this many columns or rows.
     */
    public int mDiffGroup;
    public boolean mInited;

    /**
     * Each invocation samples the frame, turns RGB into luma scaled by 1024 (at most about
     * 0.859*255*1024 ≈ 224,300) and blends it into the stored value as (old*n + new)/(n+1), with n
     * = frm_id, so n 0 just stores the sample. For example, stored 102,400, new 51,200 and n 3
     * give 89,600. Even at n 2048 the product stays within a uint. Pixel data starts after the
     * counters, at width_diff + y*width + x. Row-0 invocations zero their column counter, and
     * column-0 invocations zero a row slot when enable_y is set.
     */
    public static String computerShaderUpdateBGFrame = "#version 310 es\n" +
            "#extension GL_OES_EGL_image_external_essl3 : enable\n" +
            "precision highp int;\n" +
            "precision highp float;\n" +
            "layout(local_size_x = 8, local_size_y = 8, local_size_z = 1) in;\n" +
            "uniform samplerExternalOES oesTexture;\n" +
            "layout(binding = 1, rgba8) uniform writeonly mediump image2D bgTexture;\n" +
            "layout(std430) buffer;\n" +
            "layout(binding = 0) buffer SSBO {\n" +
            "    uint data[];\n" +
            "};\n" +
            "uniform int width;\n" +
            "uniform int height;\n" +
            "uniform int frm_id;\n" +
            "uniform int enable_y;\n" +
            "uniform int output_texture;\n" +
            "uniform int diff_group;\n" +
            "\n" +
            "void main() {\n" +
            "    int x = int(gl_GlobalInvocationID.x);\n" +
            "    int y = int(gl_GlobalInvocationID.y);\n" +
            "    if (x < width && y < height) {\n" +
            "        vec4 color = texture(oesTexture, vec2(float(x)/float(width), float(y)/float(height))).rgba;\n" +
            "        uint y0 = uint((0.183f * color.r + 0.614f * color.g + 0.062f * color.b)*255.f*1024.f);\n" +
            "        int idx = 0;\n" +
            "        int width_diff = (width + diff_group - 1) / diff_group;\n" +
            "        int height_diff;\n" +
            "        if (enable_y == 0) {\n" +
            "            idx = width_diff + y * width + x;\n" +
            "        } else {\n" +
            "            height_diff = (height + diff_group - 1) / diff_group;\n" +
            "            idx = (width_diff + height_diff) + y * width + x;\n" +
            "            if (x == 0) {\n" +
            "                data[y / diff_group + x * height_diff + width_diff] = 0u;\n" +
            "            }\n" +
            "        }\n" +
            "        if (frm_id > 0) {\n" +
            "            uint y1 = data[idx];\n" +
            "            y0 = (y1 * uint(frm_id) + y0) / uint(frm_id + 1);\n" +
            "        }\n" +
            "        data[idx] = y0;\n" +
            "        if (y == 0) {\n" +
            "            data[x / diff_group] = 0u;\n" +
            "        }\n" +
            "        if (output_texture != 0) {\n" +
            "            float bg = float(y0) / (255.f * 1024.f);\n" +
            "            imageStore(bgTexture, ivec2(x, height - 1 - y), vec4(bg, bg, bg, 1.0f));\n" +
            "        }\n" +
            "    }\n" +
            "}";

    /**
     * Invocations inside the rectangle, with inclusive bounds, compare the same scaled luma
     * against the stored background. A difference above 40*1024, or 40 levels on a 0–255 scale,
     * increments the column counter x/diff_group and, with enable_y, a row counter. These
     * increments are atomic because many invocations share one band counter. For example, rect
     * {0.25,0,0.75,1} at width 1920 spans x 480 to 1440. With output_texture set, the difference
     * over 255*1024 is stored as grey, flipped vertically.
     */
    public static String computerShaderCalcuDiff = "#version 310 es\n" +
            "#extension GL_OES_EGL_image_external_essl3 : enable\n" +
            "precision highp int;\n" +
            "precision highp float;\n" +
            "uniform samplerExternalOES oesTexture;\n" +
            "layout(binding = 2, rgba8) uniform writeonly mediump image2D diffTexture;\n" +
            "layout(std430) buffer;\n" +
            "layout(binding = 0) buffer SSBO {\n" +
            "    uint data[];\n" +
            "};\n" +
            "layout(binding = 1) readonly buffer Input0 {\n" +
            "    float data[];\n" +
            "} rect;\n" +
            "layout(local_size_x = 8, local_size_y = 8, local_size_z = 1) in;\n" +
            "uniform int width;\n" +
            "uniform int height;\n" +
            "uniform int enable_y;\n" +
            "uniform int output_texture;\n" +
            "uniform int diff_group;\n" +
            "\n" +
            "void main() {\n" +
            "    int x = int(gl_GlobalInvocationID.x);\n" +
            "    int y = int(gl_GlobalInvocationID.y);\n" +
            "    int start_x = int(rect.data[0] * float(width));\n" +
            "    int start_y = int(rect.data[1] * float(height));\n" +
            "    int end_x = int(rect.data[2] * float(width));\n" +
            "    int end_y = int(rect.data[3] * float(height));\n" +
            "    if (x <= end_x && y <= end_y && x >= start_x && y >= start_y) {\n" +
            "        ivec2 pos = ivec2(x, y);\n" +
            "        vec4 color = texture(oesTexture, vec2(float(x)/float(width), float(y)/float(height))).rgba;\n" +
            "        int idx = 0;\n" +
            "        int width_diff = (width + diff_group - 1) / diff_group;\n" +
            "        int height_diff;\n" +
            "        if (enable_y == 0) {\n" +
            "            idx = width_diff + y * width + x;\n" +
            "        } else {\n" +
            "            height_diff = (height + diff_group - 1) / diff_group;\n" +
            "            idx = (width_diff + height_diff) + y * width + x;\n" +
            "        }\n" +
            "        uint y0 = uint((0.183f * color.r + 0.614f * color.g + 0.062f * color.b)*255.f*1024.f);\n" +
            "        uint y1 = data[idx];\n" +
            "        int diff;" +
            "        diff = abs(int(y0) - int(y1));\n" +
            "        if (diff > 40*1024) {\n" +
            "            atomicAdd(data[x/diff_group], 1u);\n" +
            "            if (enable_y != 0)\n" +
            "                atomicAdd(data[y/diff_group + width_diff*2], 1u);\n" +
            "        }\n" +
            "        if (output_texture > 0) {\n" +
            "            float c = float(diff) / (255.f * 1024.f);\n" +
            "            imageStore(diffTexture, ivec2(x, height - 1 - y), vec4(c, c, c, 1.0f));\n" +
            "        }\n" +
            "    }\n" +
            "}";

    /**
     * calcuLumaDiff and updateBGFrame pick programs by these positions.
     */
    public String[] mComputerShader = {computerShaderUpdateBGFrame, computerShaderCalcuDiff};

    public int[] mIntParamArray;
    public IntBuffer mIntParamBuffer;

    /**
     * Only stores the id; it is bound again at each dispatch, so it may change between frames.
     */
    public void setAMCTextureId(int oesTextureId) {
        mTextureIdMediacodec = oesTextureId;
    }

    /**
     * Records sizes and defaults without any GL call; GL objects are created later by
     * initBGComputer.
     */
    public BgComputer(int width, int height) {
        mVideoWidth = 0;
        mVideoHeight = 0;
        mDiffBufferSize = 0;
        mRect = new float[] { 0.0f, 0.0f, 1.0f, 1.0f };
        mEnableTrailY = false;
        mFrmId = -1;
        mDiffGroup = 16;
        mImgDownSample = 1;
        mLock = new ReentrantLock();
        mIntParamArray = new int[4];
        mIntParamBuffer = IntBuffer.wrap(mIntParamArray);
        mComputerProgram = new int[mComputerShader.length];
        mGlesBuffer = new int[2];
        mInited = false;
        mVideoWidth = width;
        mVideoHeight = height;
        mRectBuffer = FloatBuffer.wrap(mRect);

        // For example, 3840x2160 picks divisor 2 and works on 1920x1080, and 7680 or wider picks
        // 4.
        if (width < 3840) {
            mImgDownSample = 1;
        } else if (width < 7680) {
            mImgDownSample = 2;
        } else {
            mImgDownSample = 4;
        }

        mDiffGroup = 16;
    }

    /**
     * A compile failure deletes the shader and returns at once, leaving that entry with an
     * unlinked program. A link failure deletes only that program and continues with the next
     * source.
     */
    private void initGLESComputerShader() {
        int computerShader;
        for (int i = 0; i < mComputerShader.length; i++) {
            computerShader = GLES31.glCreateShader(GLES31.GL_COMPUTE_SHADER);
            mComputerProgram[i] = GLES31.glCreateProgram();
            GLES31.glShaderSource(computerShader, mComputerShader[i]);
            GLES31.glCompileShader(computerShader);
            int[] compiled = new int[1];
            GLES31.glGetShaderiv(computerShader, GLES31.GL_COMPILE_STATUS, compiled, 0);
            if (compiled[0] == 0) {
                String info = "Could not compile computer shader " + i;
                GLES31.glGetShaderInfoLog(computerShader);
                GLES31.glDeleteShader(computerShader);
                return;
            } else {
                GLES31.glAttachShader(mComputerProgram[i], computerShader);
                ShaderUtil.checkGlError("glAttachShader");
                GLES31.glLinkProgram(mComputerProgram[i]);
                int[] linkStatus = new int[1];
                GLES31.glGetProgramiv(mComputerProgram[i], GLES31.GL_LINK_STATUS, linkStatus, 0);
                if (linkStatus[0] != GLES31.GL_TRUE) {
                    GLES31.glGetProgramInfoLog(mComputerProgram[i]);
                    GLES31.glDeleteProgram(mComputerProgram[i]);
                    mComputerProgram[i] = 0;
                }
            }
        }
    }

    /**
     * mDiffBufferSize is fixed here from mDiffGroup and mEnableTrailY; later changes to either do
     * not resize the buffer.
     */
    private void initTextures() {
        int width = mVideoWidth / mImgDownSample;
        int height = mVideoHeight / mImgDownSample;
        int[] textures = new int[2];
        GLES31.glGenTextures(2, textures, 0);
        mTextureIdBG = textures[0];
        mTextureIdDiff = textures[1];
        for (int texture : textures) {
            GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, texture);
            GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_MAG_FILTER, GLES31.GL_LINEAR);
            GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_MIN_FILTER, GLES31.GL_LINEAR);
            GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_WRAP_S, GLES31.GL_CLAMP_TO_EDGE);
            GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_WRAP_T, GLES31.GL_CLAMP_TO_EDGE);
            // Immutable storage is what glBindImageTexture requires in ES 3.1.
            GLES31.glTexStorage2D(GLES31.GL_TEXTURE_2D, 1, GLES31.GL_RGBA8, width, height);
            GLES31.glTexSubImage2D(GLES31.GL_TEXTURE_2D, 0, 0, 0, width, height, GLES31.GL_RGBA, GLES31.GL_UNSIGNED_BYTE, null);
        }
        GLES31.glGenBuffers(mGlesBuffer.length, mGlesBuffer, 0);
        GLES31.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, mGlesBuffer[0]);
        GLES31.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 0, mGlesBuffer[0]);
        // Buffer layout: per-column diff counters, optional per-row counters, then the per-pixel background luma.
        mDiffBufferSize = (width + mDiffGroup - 1) / mDiffGroup;
        // At 1920x1080 with 16-pixel bands: 120 column counters, plus 68 row counters when
        // enabled.
        mDiffBufferSize += mEnableTrailY ? (height + mDiffGroup - 1) / mDiffGroup : 0;
        // Four bytes per uint; at 1920x1080 without rows that is (2,073,600 + 120) * 4 = 8,294,880
        // bytes.
        GLES31.glBufferData(GLES31.GL_SHADER_STORAGE_BUFFER, (width * height + mDiffBufferSize) * 4, null, GLES31.GL_DYNAMIC_COPY);
        mDiffBuffer = new int[mDiffBufferSize];
    }

    /**
     * Lifts a byte from -128..-1 to 128..255, so -1 becomes 255 and shifted bytes combine without
     * sign extension.
     */
    private int signed2unsigned(byte b) {
        return b < 0 ? b + 256 : b;
    }

    /**
     * Returns null until updateBGFrame has run at least twice, or when the mapping is not a
     * ByteBuffer, null included; otherwise returns the first mDiffBufferSize uints of the storage
     * buffer.
     */
    public int[] calcuLumaDiff() {
        if (mFrmId <= 0) {
            return null;
        }

        int width = mVideoWidth / mImgDownSample;
        int height = mVideoHeight / mImgDownSample;
        // One 8x8 work group per block, rounded up: width 1921 needs 241 groups.
        int widthGroup = (width + 7) >> 3;
        int heightGroup = (height + 7) >> 3;

        System.currentTimeMillis();

        int computerProgram = mComputerProgram[1];
        GLES31.glUseProgram(computerProgram);
        ShaderUtil.checkGlError("glUseProgram calcu luma diff");

        int uVarWidthLoc0 = GLES31.glGetUniformLocation(computerProgram, "width");
        int uVarHeightLoc0 = GLES31.glGetUniformLocation(computerProgram, "height");
        GLES31.glUniform1i(uVarWidthLoc0, width);
        GLES31.glUniform1i(uVarHeightLoc0, height);
        int uVarEnableYLoc0 = GLES31.glGetUniformLocation(computerProgram, "enable_y");
        GLES31.glUniform1i(uVarEnableYLoc0, mEnableTrailY ? 1 : 0);
        // The diff image is always written on this pass.
        GLES31.glUniform1i(GLES31.glGetUniformLocation(computerProgram, "output_texture"), 1);
        GLES31.glUniform1i(GLES31.glGetUniformLocation(computerProgram, "diff_group"), mDiffGroup);

        GLES31.glActiveTexture(GLES31.GL_TEXTURE0);
        GLES31.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureIdMediacodec);
        GLES31.glUniform1i(GLES31.glGetUniformLocation(computerProgram, "oesTexture"), 0);
        ShaderUtil.checkGlError("glBindTexture oes");

        GLES31.glActiveTexture(GLES31.GL_TEXTURE2);
        // Image unit 2 matches binding 2 of diffTexture.
        GLES31.glBindImageTexture(2, mTextureIdDiff, 0, false, 0, GLES31.GL_WRITE_ONLY, GLES31.GL_RGBA8);
        ShaderUtil.checkGlError("glBindBGTexture");

        GLES31.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, mGlesBuffer[0]);
        GLES31.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 0, mGlesBuffer[0]);

        // setValidRect cannot change mRect while glBufferData reads it.
        mLock.lock();
        GLES31.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, mGlesBuffer[1]);
        GLES31.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 1, mGlesBuffer[1]);
        // 16 bytes are mRect's four floats, uploaded again on every call.
        GLES31.glBufferData(GLES31.GL_SHADER_STORAGE_BUFFER, 16, mRectBuffer, GLES31.GL_DYNAMIC_READ);
        mLock.unlock();

        // Counts are added on top of the current values; only the update pass zeroes the column
        // counters.
        GLES31.glDispatchCompute(widthGroup, heightGroup, 1);
        // Makes the storage writes visible before the counters are mapped.
        GLES31.glMemoryBarrier(GLES31.GL_SHADER_STORAGE_BARRIER_BIT);
        GLES31.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, mGlesBuffer[0]);
        GLES31.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 0, mGlesBuffer[0]);
        // Maps only the counter prefix, mDiffBufferSize * 4 bytes.
        Buffer diffBuffer = GLES31.glMapBufferRange(GLES31.GL_SHADER_STORAGE_BUFFER, 0, mDiffBufferSize * 4, GLES31.GL_MAP_READ_BIT);

        GLES31.glUnmapBuffer(GLES31.GL_SHADER_STORAGE_BUFFER);

        ShaderUtil.checkGlError("glDispatchCompute calcu luma diff");

        if (diffBuffer instanceof ByteBuffer) {
            ByteBuffer diffBuffer1 = (ByteBuffer) diffBuffer;
            // Counters are little-endian uints.
            for (int i = 0; i < mDiffBufferSize; i++) {
                int val1 = signed2unsigned(diffBuffer1.get(i * 4 + 0));
                int val2 = signed2unsigned(diffBuffer1.get(i * 4 + 1)) << 8;
                int val3 = signed2unsigned(diffBuffer1.get(i * 4 + 2)) << 16;
                int val4 = signed2unsigned(diffBuffer1.get(i * 4 + 3)) << 24;
                // For example, bytes 44, 1, 0, 0 give 44 + 256 = 300.
                int val = val1 + val2 + val3 + val4;
                mDiffBuffer[i] = val;
            }
        }
        else {
            return null;
        }
        return mDiffBuffer;
    }

    /**
     * Folds the current frame into the background and zeroes the column counters, so it runs
     * before calcuLumaDiff for the same frame.
     */
    public void updateBGFrame() {

        int width = mVideoWidth / mImgDownSample;
        int height = mVideoHeight / mImgDownSample;
        int widthGroup = (width + 7) >> 3;
        int heightGroup = (height + 7) >> 3;

        int computerProgram = mComputerProgram[0];
        GLES31.glUseProgram(computerProgram);
        ShaderUtil.checkGlError("glUseProgram genBGImage");

        System.currentTimeMillis();

        int uVarWidthLoc0 = GLES31.glGetUniformLocation(computerProgram, "width");
        int uVarHeightLoc0 = GLES31.glGetUniformLocation(computerProgram, "height");
        GLES31.glUniform1i(uVarWidthLoc0, width);
        GLES31.glUniform1i(uVarHeightLoc0, height);
        int uVarEnableYLoc0 = GLES31.glGetUniformLocation(computerProgram, "enable_y");
        GLES31.glUniform1i(uVarEnableYLoc0, mEnableTrailY ? 1 : 0);
        // 0 leaves the background image unwritten; only the storage buffer holds the background.
        GLES31.glUniform1i(GLES31.glGetUniformLocation(computerProgram, "output_texture"), 0);
        GLES31.glUniform1i(GLES31.glGetUniformLocation(computerProgram, "diff_group"), mDiffGroup);

        GLES31.glActiveTexture(GLES31.GL_TEXTURE0);
        GLES31.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureIdMediacodec);
        GLES31.glUniform1i(GLES31.glGetUniformLocation(computerProgram, "oesTexture"), 0);

        GLES31.glActiveTexture(GLES31.GL_TEXTURE1);
        GLES31.glBindImageTexture(1, mTextureIdBG, 0, false, 0, GLES31.GL_WRITE_ONLY, GLES31.GL_RGBA8);
        ShaderUtil.checkGlError("glBindBGTexture");

        GLES31.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, mGlesBuffer[0]);
        GLES31.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 0, mGlesBuffer[0]);
        int frmID = GLES31.glGetUniformLocation(computerProgram, "frm_id");
        // Pre-increment, so the first call sends 0. Once the cap is reached, each call raises 2047
        // to 2048, sends that and caps back, giving each new frame a weight of 1/2049.
        GLES31.glUniform1i(frmID, ++mFrmId);
        // Cap the running-average weight.
        mFrmId = mFrmId > 2047 ? 2047 : mFrmId;
        GLES31.glDispatchCompute(widthGroup, heightGroup, 1);
        // The next diff dispatch reads the updated background.
        GLES31.glMemoryBarrier(GLES31.GL_SHADER_STORAGE_BARRIER_BIT);

        ShaderUtil.checkGlError("glDispatchCompute updateBGImage");
    }

    /**
     * Copies exactly four values, so rect needs at least four elements; they reach the GPU on the
     * next calcuLumaDiff.
     */
    public void setValidRect(float[] rect) {
        mLock.lock();
        for (int i = 0; i < mRect.length; i++) {
            mRect[i] = rect[i];
        }
        mLock.unlock();
    }

    /**
     * Returns the diff image, not the background image; 0 before initBGComputer.
     */
    public int getRenderTextureId() {
        return mTextureIdDiff;
    }

    /**
     * Equals the length of the array calcuLumaDiff returns; 0 before initialization.
     */
    public int getDiffBufferSize() {
        return mDiffBufferSize;
    }

    /**
     * Needs a current GL context. Buffers and textures come first, then programs; mInited turns
     * true even when a shader failed, so isInited reports only that setup ran.
     */
    public void initBGComputer() {
        if (!mInited) {
            initTextures();
            initGLESComputerShader();
        }
        mInited = true;
    }

    public boolean isInited() {
        return mInited;
    }
}
