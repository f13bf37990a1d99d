/*
 * Copies decoded video frames from an external OES texture into a ring of RGBA8 textures, each
 * tagged with a group id and a frame id. It then composites a rectangle into one render texture
 * sized to the coding dimensions, reading either the live OES texture or a stored earlier frame.
 * initTDCore allocates the textures and a storage buffer, then compiles both compute shaders; the
 * GL calls need a current GLES 3.1 context. Per frame, copyOESTexture fills the next ring slot,
 * and runGLESComputerShader reads back the slot holding frameId - 1 (or the OES texture). It
 * writes the PictureMap rectangle into the texture that getRenderTextureId returns.
 */
package com.calrorio.player;

import android.opengl.GLES31;

import com.calrorio.freeview.player.ExtVideoParam;
import com.calrorio.freeview.player.FVMediaPlayer;
import com.calrorio.freeview.player.PictureMap;

import java.nio.IntBuffer;

public class FVTimeDomainCore {
    /**
     * Sources are compiled in this order, so an index here is the index into mComputerProgram;
     * copyOESTexture uses program 0 and runGLESComputerShader uses program 1, and reordering swaps
     * them.
     */
    public String[] mComputerShader;
    /* open gl compute shader */ public static String computerShaderCopyTexture = "" +
        "#version 310 es\n" +
        "#extension GL_OES_EGL_image_external_essl3 : enable\n" +
        "precision highp int;\n" +
        "precision highp float;\n" +
        "layout(local_size_x = 8, local_size_y = 8, local_size_z = 1) in;\n" +
        "uniform samplerExternalOES oesTexture;\n" +
        "layout(binding = 1, rgba8) uniform writeonly mediump image2D outTexture;\n" +
        "uniform float width;\n" +
        "uniform float height;\n" +
        "\n" +
        "void main() {\n" +
        "    int x = int(gl_GlobalInvocationID.x);\n" +
        "    int y = int(gl_GlobalInvocationID.y);\n" +
        "    if (x < int(width) && y < int(height)) {\n" +
        "        vec4 color = texture(oesTexture, vec2(float(x)/width, float(y)/height)).rgba;\n" +
        "        imageStore(outTexture, ivec2(x, y), color);\n" +
        "    }\n" +
        "}";

    /**
     * Each invocation (x, y) inside the width by height given in the storage buffer reads source
     * pixel (x + pos_x, y + pos_y) and stores it at (x, y), cropping a rectangle to the output's
     * top-left; e.g. pos (100, 50) sends source (100, 50) to output (0, 0). The OES branch divides
     * by the video size to get normalized coordinates, while the image branch loads integer
     * texels.
     */
    public static String computerShaderIBRProjection = "" +
        "#version 310 es\n" +
        "#extension GL_OES_EGL_image_external_essl3 : enable\n" +
        "precision highp int;\n" +
        "precision highp float;\n" +
        "uniform samplerExternalOES oesTexture;\n" +
        "layout(binding = 1, rgba8) uniform readonly mediump image2D inTexture;\n" +
        "layout(binding = 2, rgba8) uniform writeonly mediump image2D outTexture;\n" +
        "layout(std430) buffer;\n" +
        "layout(binding = 0) readonly buffer Input {\n" +
        "    int data[];\n" +
        "} int_params;\n" +
        "layout(local_size_x = 8, local_size_y = 8, local_size_z = 1) in;\n" +
        "uniform float video_width;\n" +
        "uniform float video_height;\n" +
        "uniform int use_oes_texture;\n" +
        "\n" +
        "void main() {\n" +
        "    int x = int(gl_GlobalInvocationID.x);\n" +
        "    int y = int(gl_GlobalInvocationID.y);\n" +
        "    int width  = int_params.data[2];\n" +
        "    int height = int_params.data[3];\n" +
        "    if (x < width && y < height) {\n" +
        "        int pos_x  = int_params.data[0];\n" +
        "        int pos_y  = int_params.data[1];\n" +
        "        ivec2 src_pos;\n" +
        "        src_pos.x = x + pos_x;\n" +
        "        src_pos.y = y + pos_y;\n" +
        "        vec4 color;\n" +
        "        if (use_oes_texture != 0) {\n" +
        "            color = texture(oesTexture, vec2(float(src_pos.x)/video_width, float(src_pos.y)/video_height)).rgba;\n" +
        "        } else {\n" +
        "            color  = imageLoad(inTexture, src_pos).rgba;\n" +
        "        }\n" +
        "        ivec2 ipos_store = ivec2(x, y);\n" +
        "        imageStore(outTexture, ipos_store, color);\n" +
        "    }\n" +
        "}";

    public FVMediaPlayer mPlayer;
    /**
     * External texture id supplied through setAMCTextureId; this class samples it but never
     * creates it.
     */
    public int mTextureIdMediacodec;
    public int mTextureIdRender; // result composite texture
    /**
     * Ring of frame textures; mGroupIds and mFrameIds are parallel arrays naming the group and
     * frame held in each slot, written by copyOESTexture and searched by getTextureBufferId.
     */
    public int[] mTextureIds;
    public int[] mGroupIds;
    public int[] mFrameIds;
    /**
     * Next ring slot to overwrite, kept in 0..mTextureBufferCount-1 by the modulo in
     * copyOESTexture.
     */
    public int mTextureWriteId;
    public int mTextureBufferCount;
    /**
     * IntBuffer.wrap shares this array, so values written here are what glBufferData uploads from
     * mIntParamBuffer.
     */
    public int[] mIntParamArray;
    public IntBuffer mIntParamBuffer;
    public int[] mComputerProgram;
    public ExtVideoParam mVideoParams;
    /**
     * One buffer object name, created in initTextures and bound as shader storage binding 0 for
     * the projection program.
     */
    public int[] mGlesBuffer;
    public boolean mInited;

    public FVTimeDomainCore(int bufferCount) {
        this.mComputerShader = new String[] {
            // copy surfacetexture to buffer
            computerShaderCopyTexture,
            // composition side view to perspective texture
            computerShaderIBRProjection
        };

        mVideoParams = null;
        mPlayer = null;
        mTextureIds = null;
        mGroupIds = null;
        mFrameIds = null;
        mTextureWriteId = 0;
        mTextureBufferCount = 0;
        mIntParamArray = new int[4]; // pos_x, pos_y, width, height
        mIntParamBuffer = IntBuffer.wrap(mIntParamArray);
        // One program slot per shader source.
        mComputerProgram = new int[this.mComputerShader.length];
        mGlesBuffer = new int[1];

        // The ring holds twice the requested count, e.g. bufferCount 3 gives 6 slots; the id
        // arrays start zeroed.
        mTextureBufferCount = bufferCount * 2;
        mTextureIds = new int[this.mTextureBufferCount];
        mGroupIds = new int[this.mTextureBufferCount];
        mFrameIds = new int[this.mTextureBufferCount];
        mTextureWriteId = 0;
        mInited = false;
    }

    /**
     * coding_width and coding_height from this object size the render texture and the projection
     * dispatch, so it must be set before initTDCore and runGLESComputerShader, which both
     * dereference it.
     */
    public void setExtVideoParam(ExtVideoParam param) {
        this.mVideoParams = param;
    }
    
    /**
     * The player's video size sizes the ring textures and the copy dispatch; initTextures returns
     * false while this is null.
     */
    public void setPlayer(FVMediaPlayer player) {
        this.mPlayer = player;
    }

    public void setAMCTextureId(int id) {
        this.mTextureIdMediacodec = id;
    }

    /**
     * Holds 0 until initTextures has generated textures.
     */
    public int getRenderTextureId() {
        return this.mTextureIdRender;
    }

    /**
     * Calls glGetError until it reports GL_NO_ERROR, clearing every pending error flag so a later
     * call sees only new ones.
     */
    public static void checkGlError(String op) {
        int error;
        while ((error = GLES31.glGetError()) != GLES31.GL_NO_ERROR) {
            String msg = op + ": glError " + error;
        }
    }

    /*
    请先调用 setExtVideoParam(..), setPlayer(..)
     */
    public boolean initTDCore() {
        // Textures and storage buffer come first, then shaders; mInited turns true only when both
        // steps succeed.
        if (!initTextures()) {
            return false;
        }

        if (!initGLESComputerShader()) {
            return false;
        }

        this.mInited = true;
        return true;
    }

    public boolean isInited() {
        return this.mInited;
    }

    private boolean initTextures() {
        if (this.mPlayer == null) {
            return false;
        }

        // Ring slots use the decoded video size and the render texture uses the coding size; these
        // may differ, and projection maps from the former to the latter.
        int videoWidth = mPlayer.getVideoWidth();
        int videoHeight = mPlayer.getVideoHeight();
        int coding_width = this.mVideoParams.coding_width;
        int coding_height = this.mVideoParams.coding_height;
        // Create the render texture and the ring of frame buffer textures
        int[] textureIds = new int[this.mTextureBufferCount + 1];
        // One call names the render texture and every ring slot: index 0 is the render texture,
        // indices 1..N are the ring, e.g. 7 names for 6 slots.
        GLES31.glGenTextures(textureIds.length, textureIds, 0);

        this.mTextureIdRender = textureIds[0];
        GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, this.mTextureIdRender);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_MAG_FILTER, GLES31.GL_LINEAR);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_MIN_FILTER, GLES31.GL_LINEAR);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_WRAP_S, GLES31.GL_CLAMP_TO_EDGE);
        GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_WRAP_T, GLES31.GL_CLAMP_TO_EDGE);
        // Immutable single-level storage; its size cannot change later, so a different coding size
        // needs a new texture.
        GLES31.glTexStorage2D(GLES31.GL_TEXTURE_2D, 1, GLES31.GL_RGBA8, coding_width, coding_height);
        GLES31.glTexSubImage2D(GLES31.GL_TEXTURE_2D, 0, 0, 0, coding_width, coding_height, GLES31.GL_RGBA, GLES31.GL_UNSIGNED_BYTE, null);

        for (int ii = 0; ii < this.mTextureBufferCount; ii ++) {
            // Offset by one because index 0 was taken by the render texture.
            this.mTextureIds[ii] = textureIds[ii + 1];
            GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, this.mTextureIds[ii]);
            GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_MAG_FILTER, GLES31.GL_LINEAR);
            GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_MIN_FILTER, GLES31.GL_LINEAR);
            GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_WRAP_S, GLES31.GL_CLAMP_TO_EDGE);
            GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_WRAP_T, GLES31.GL_CLAMP_TO_EDGE);
            GLES31.glTexStorage2D(GLES31.GL_TEXTURE_2D, 1, GLES31.GL_RGBA8, videoWidth, videoHeight);
            GLES31.glTexSubImage2D(GLES31.GL_TEXTURE_2D, 0, 0, 0, videoWidth, videoHeight, GLES31.GL_RGBA, GLES31.GL_UNSIGNED_BYTE, null);
        }

        // Only the name is created here; runGLESComputerShader supplies the data store on each
        // call.
        GLES31.glGenBuffers(1, mGlesBuffer, 0);
        return true;
    }

    /**
     * Returns the slot matching both ids; failing that, the first slot of the same group whatever
     * its frame; else -1. With slots (g1,f4), (g1,f5), (g2,f1): (1,5) gives 1, (1,9) gives 0,
     * (3,0) gives -1. Unfilled slots carry ids 0, so a lookup for group 0 can match one.
     */
    private int getTextureBufferId(int groupId, int frameId) {
        for (int ii = 0; ii < this.mTextureBufferCount; ii ++) {
            if (this.mFrameIds[ii] == frameId && this.mGroupIds[ii] == groupId) {
                return ii;
            }
        }

        for (int ii = 0; ii < this.mTextureBufferCount; ii ++) {
            if (this.mGroupIds[ii] == groupId) {
                String msg = "[warnning] could not find frameId, bufferId = " + ii +
                        ", groupId = " + groupId + ", frmId = " + frameId;
                return ii;
            }
        }

        return -1;
    }

    /**
     * For each source: create shader and program, compile, check, attach, link, check. It returns
     * false at the first failure, leaving later programs uncreated; on compile failure the shader
     * is deleted, and on link failure the program is deleted and its slot reset to 0.
     */
    private boolean initGLESComputerShader() {
        int[] status = new int[1];
        for (int ii = 0; ii < this.mComputerShader.length; ii ++) {
            int shader = GLES31.glCreateShader(GLES31.GL_COMPUTE_SHADER);
            this.mComputerProgram[ii] = GLES31.glCreateProgram();
            GLES31.glShaderSource(shader, mComputerShader[ii]);
            GLES31.glCompileShader(shader);
            GLES31.glGetShaderiv(shader, GLES31.GL_COMPILE_STATUS, status, 0);
            if (status[0] == 0) {
                String msg = "Could not compile computer shader " + ii;
                String log = GLES31.glGetShaderInfoLog(shader);
                GLES31.glDeleteShader(shader);
                return false;
            }
            GLES31.glAttachShader(this.mComputerProgram[ii], shader);
            checkGlError("glAttachShader");
            GLES31.glLinkProgram(this.mComputerProgram[ii]);

            int[] linkstatus = new int[1];
            GLES31.glGetProgramiv(this.mComputerProgram[ii], GLES31.GL_LINK_STATUS, linkstatus, 0);
            if (linkstatus[0] != GLES31.GL_TRUE) {
                GLES31.glGetProgramInfoLog(this.mComputerProgram[ii]);
                GLES31.glDeleteProgram(this.mComputerProgram[ii]);
                this.mComputerProgram[ii] = 0;
                return false;
            }
        }

        return true;
    }

    /**
     * Copies the current OES frame into the next ring slot, tagging it with groupId and frameId so
     * a later runGLESComputerShader call can find it as the previous frame.
     */
    public void copyOESTexture(int groupId, int frameId) {
        if (this.mPlayer == null) {
            return;
        }

        // set up compute shader
        int width = mPlayer.getVideoWidth();
        int height = mPlayer.getVideoHeight();
        // Rounds up to whole 8x8 workgroups: 1920x1080 gives 240x135 groups; the shader's bounds
        // test skips invocations past the edge.
        int group_width = (width + 7) >> 3;
        int group_height = (height + 7) >> 3;
        int program_computer = this.mComputerProgram[0];
        GLES31.glUseProgram(program_computer);
        checkGlError("glUseProgram program_computer[0]");

        // set the video size uniforms
        GLES31.glUniform1f(GLES31.glGetUniformLocation(program_computer, "width"), (float) width);
        // The shader divides pixel indices by these to get normalized sampling coordinates.
        GLES31.glUniform1f(GLES31.glGetUniformLocation(program_computer, "height"), (float) height);

        // bind texture[0] from mediacodec(GL_TEXTURE_EXTERNAL_OES) to compute shader
        GLES31.glActiveTexture(GLES31.GL_TEXTURE0);
        GLES31.glBindTexture(36197, mTextureIdMediacodec);
        // Sampler points at unit 0, the unit just activated.
        GLES31.glUniform1i(GLES31.glGetUniformLocation(program_computer, "oesTexture"), 0);

        // Ids are recorded before the index advances so lookups find this frame in the slot being
        // written.
        int bufferId = this.mTextureWriteId;
        int textureId = this.mTextureIds[bufferId];
        this.mGroupIds[this.mTextureWriteId] = groupId;
        this.mFrameIds[this.mTextureWriteId] = frameId;
        String msg = "opengl render: copy texture, bufId = " + this.mTextureWriteId +
                ", groupId = " + groupId + ", frmId = " + frameId;

        // With 6 slots, the slot after 5 is 0, so the oldest frame is overwritten.
        this.mTextureWriteId = (this.mTextureWriteId + 1) % this.mTextureBufferCount;

        GLES31.glActiveTexture(GLES31.GL_TEXTURE1);
        // Image unit 1 matches binding = 1 of the copy shader's outTexture.
        GLES31.glBindImageTexture(1, textureId, 0, false, 0, GLES31.GL_WRITE_ONLY, GLES31.GL_RGBA8);
        checkGlError("glBindImageTexture buffer " + groupId);

        // Activate the compute shader. Run it.
        GLES31.glDispatchCompute( group_width, group_height, 1);
        GLES31.glMemoryBarrier(GLES31.GL_SHADER_STORAGE_BARRIER_BIT);
        checkGlError("glDispatchCompute0");
    }

    /**
     * Composites the PictureMap rectangle into the render texture. It returns false for frameId <=
     * 0, since the stored path reads frameId - 1, and when no ring slot holds that group.
     */
    public boolean runGLESComputerShader(boolean useOesTexture, int groupId, int frameId, PictureMap map) {
        if (frameId <= 0) {
            return false;
        }

        // set up compute shader
        int width = mVideoParams.coding_width;
        // The dispatch covers the whole coding size; only the map's width by height region is
        // written, and the rest keeps prior contents.
        int height = mVideoParams.coding_height;
        int group_width = (width + 7) >> 3;
        int group_height = (height + 7) >> 3;
        // Program 1 is the projection shader.
        int program_computer = this.mComputerProgram[1];
        GLES31.glUseProgram(program_computer);
        checkGlError("glUseProgram program_computer[1]");

        // upload the picture map rectangle to the shader storage buffer
        this.mIntParamArray[0] = (int)map.pos_x;
        // Narrowed to int to fill the shader's int data[] in the order pos_x, pos_y, width,
        // height.
        this.mIntParamArray[1] = (int)map.pos_y;
        this.mIntParamArray[2] = (int)map.width;
        this.mIntParamArray[3] = (int)map.height;
        GLES31.glBindBuffer(GLES31.GL_SHADER_STORAGE_BUFFER, this.mGlesBuffer[0]);
        GLES31.glBindBufferBase(GLES31.GL_SHADER_STORAGE_BUFFER, 0, this.mGlesBuffer[0]);
        // Binding point 0 matches the shader's Input block; 4 * 4 bytes is four ints re-uploaded
        // on every call.
        GLES31.glBufferData(GLES31.GL_SHADER_STORAGE_BUFFER, 4 * 4, this.mIntParamBuffer, GLES31.GL_DYNAMIC_READ);

        // These two uniforms matter only on the OES branch, where they normalize sampling
        // coordinates.
        int video_width = GLES31.glGetUniformLocation(program_computer, "video_width");
        int video_height = GLES31.glGetUniformLocation(program_computer, "video_height");
        GLES31.glUniform1f(video_width, (float) mPlayer.getVideoWidth());
        GLES31.glUniform1f(video_height, (float) mPlayer.getVideoHeight());

        if (useOesTexture) {
            // bind texture[0] from mediacodec(GL_TEXTURE_EXTERNAL_OES) to compute shader
            GLES31.glActiveTexture(GLES31.GL_TEXTURE0);
            GLES31.glBindTexture(36197, mTextureIdMediacodec);
            GLES31.glUniform1i(GLES31.glGetUniformLocation(program_computer, "oesTexture"), 0);
            // A nonzero use_oes_texture selects the shader's texture() branch instead of
            // imageLoad.
            GLES31.glUniform1i(GLES31.glGetUniformLocation(program_computer, "use_oes_texture"), 1);
            checkGlError("glBindTexture oes");
        } else {
            // Looks for the previous frame of the same group, falling back to any slot of that
            // group as getTextureBufferId does.
            int bufferId = this.getTextureBufferId(groupId, frameId - 1);
            // Nothing is dispatched when no slot belongs to this group.
            if (bufferId < 0) {
                String msg = "copy subimage: failed to get bufferId, bufId = " + bufferId +
                        ", groupId = " + groupId + ", frmId = " + (frameId - 1);
                return false;
            }

            String msg = "copy subimage: groupId, bufferId, frameId = (" + groupId + ", " +
                    bufferId + ", " + (frameId - 1) + ")";
            // Image unit 1 is the shader's read-only inTexture binding.
            GLES31.glBindImageTexture(1, this.mTextureIds[bufferId], 0, false, 0, GLES31.GL_READ_ONLY, GLES31.GL_RGBA8);
            GLES31.glUniform1i(GLES31.glGetUniformLocation(program_computer, "use_oes_texture"), 0);
            checkGlError("glBindImageTexture texture buffer");
        }

        // bind output compute shader
        GLES31.glBindImageTexture(2, this.mTextureIdRender, 0, false, 0, GLES31.GL_WRITE_ONLY, GLES31.GL_RGBA8);
        // Output goes to image unit 2, the shader's outTexture, which is the render texture.
        checkGlError("glBindImageTexture render");

        // Activate the compute shader. Run it.
        GLES31.glDispatchCompute( group_width, group_height, 1);
        GLES31.glMemoryBarrier(GLES31.GL_SHADER_STORAGE_BARRIER_BIT);
        checkGlError("glDispatchCompute1");
        // True means the dispatch was issued; GL may still be executing it.
        return true;
    }

}
