/*
 * Copies frames from an external OES texture into a ring of RGBA8 2D textures with a compute
 * shader, so earlier frames stay readable after the source moves on. The constructor allocates the
 * ring and then builds the program, so it needs a current OpenGL ES 3.1 context on the calling
 * thread. Each copyTexture call writes the slot at the write index and then advances it;
 * PopTexture advances the read index and returns that slot. The two indices move on their own, and
 * the full flag tells a reader when every slot holds a frame.
 */
package com.calrorio.player;

import android.opengl.GLES11Ext;
import android.opengl.GLES31;

public class TextureBuffer {

    /**
     * Id of the external OES texture that every copy samples from; it is bound to texture unit 0
     * on each call.
     */
    public int mTextureIdMediaCodec;

    public int[] mTextureIds = null;
    /**
     * Number of slots in the ring; the constructor replaces this default of 12 with its own
     * argument.
     */
    public int mTextureBufferSize = 12;
    /**
     * Set the first time the write index wraps back to 0, which means every slot has been written
     * once; nothing resets it.
     */
    public boolean mTextureBufferFull = false;
    public int mTextureWriteId = 0;
    /**
     * Starts at -1 so that the first PopTexture lands on slot 0.
     */
    public int mTextureReadId = -1;
    public int mTexWidth;
    public int mTexHeight;

    /**
     * Each invocation copies one pixel in 8x8 work groups. The bounds test drops the extra
     * invocations that come from rounding the group count up. It samples at normalized coordinates
     * x/width and y/height and stores into image binding 1 as rgba8.
     */
    static public String computerShaderCopyTexture =
                    "#version 310 es\n"
                            + "#extension GL_OES_EGL_image_external_essl3 : enable\n"
                            + "precision highp int;\n"
                            + "precision highp float;\n"
                            + "layout(local_size_x = 8, local_size_y = 8, local_size_z = 1) in;\n"
                            + "uniform samplerExternalOES oesTexture;\n"
                            + "layout(binding = 1, rgba8) uniform writeonly mediump image2D outTexture;\n"
                            + "uniform float width;\n"
                            + "uniform float height;\n"
                            + "\n"
                            + "void main() {\n"
                            + "    int x = int(gl_GlobalInvocationID.x);\n"
                            + "    int y = int(gl_GlobalInvocationID.y);\n"
                            + "    if (x < int(width) && y < int(height)) {\n"
                            + "        vec4 color = texture(oesTexture, vec2(float(x)/width, float(y)/height)).rgba;\n"
                            + "        imageStore(outTexture, ivec2(x, y), color);\n"
                            + "    }\n"
                            + "}"
    ;


    //计算着色器程序对象
    public int mComputerProgram;
    public String mComputerShader;

    /**
     * Compiles mComputerShader and links it into mComputerProgram. If linking fails, the program
     * is deleted and the id is set to 0.
     */
    private void initGLESComputerShader(){
        int shader = GLES31.glCreateShader(GLES31.GL_COMPUTE_SHADER);
        mComputerProgram = GLES31.glCreateProgram();

        GLES31.glShaderSource(shader, mComputerShader);
        GLES31.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES31.glGetShaderiv(shader, GLES31.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            GLES31.glGetShaderInfoLog(shader);
            GLES31.glDeleteShader(shader);
            return;
        }

        /* Link program. */
        GLES31.glAttachShader(mComputerProgram, shader);
        ShaderUtil.checkGlError("glAttachShader");
        GLES31.glLinkProgram(mComputerProgram);
        int[] linked = new int[1];
        GLES31.glGetProgramiv(mComputerProgram, GLES31.GL_LINK_STATUS, linked, 0);
        if (linked[0] != 1) {
            GLES31.glGetProgramInfoLog(mComputerProgram);
            GLES31.glDeleteProgram(mComputerProgram);
            mComputerProgram = 0;
            return;
        }
    }

    /**
     * Creates one texture per slot, each width by height with linear filtering and edge clamping;
     * the last slot is left bound to GL_TEXTURE_2D.
     */
    private void initTextures(int texWidth, int texHeight, int textureBufferSize) {
        mTexWidth = texWidth;
        mTexHeight = texHeight;
        mTextureBufferSize = textureBufferSize;
        mTextureIds = new int[mTextureBufferSize];

        GLES31.glGenTextures(mTextureBufferSize, mTextureIds, 0);
        for(int i = 0; i < mTextureBufferSize; i++) {
            GLES31.glBindTexture(GLES31.GL_TEXTURE_2D, mTextureIds[i]);
            GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_MAG_FILTER, GLES31.GL_LINEAR);
            GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_MIN_FILTER, GLES31.GL_LINEAR);
            GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_WRAP_S, GLES31.GL_CLAMP_TO_EDGE);
            GLES31.glTexParameteri(GLES31.GL_TEXTURE_2D, GLES31.GL_TEXTURE_WRAP_T, GLES31.GL_CLAMP_TO_EDGE);

            // Immutable single-level RGBA8 storage; the format must match the GL_RGBA8 passed to
            // glBindImageTexture and the shader's rgba8 qualifier.
            GLES31.glTexStorage2D(GLES31.GL_TEXTURE_2D, 1, GLES31.GL_RGBA8, mTexWidth, mTexHeight);

            GLES31.glTexSubImage2D(GLES31.GL_TEXTURE_2D, 0, 0, 0, mTexWidth, mTexHeight, GLES31.GL_RGBA, GLES31.GL_UNSIGNED_BYTE, null);
        }
    }

    public TextureBuffer(int texIDMediaCodec, int texWidth, int texHeight, int textureBufferSize) {
        mComputerShader = computerShaderCopyTexture;
        mTextureIdMediaCodec = texIDMediaCodec;
        initTextures(texWidth, texHeight, textureBufferSize);
        initGLESComputerShader();
    }

    /**
     * Advances before reading, wrapping with modulo; with 12 slots, a read index of 11 becomes 0.
     */
    public int PopTexture() {
        mTextureReadId = (mTextureReadId + 1) % mTextureBufferSize;
        return mTextureIds[mTextureReadId];
    }

    public void copyTexture() {
        // One work group covers an 8x8 block of pixels
        int groupCountX = (mTexWidth + 7) >> 3;
        int groupCountY = (mTexHeight + 7) >> 3;

        GLES31.glUseProgram(mComputerProgram);
        ShaderUtil.checkGlError("glUseProgram program_computer[0]");

        // Uniforms are looked up by name on every call, and they can only be set after
        // glUseProgram has made this program current.
        int loc = GLES31.glGetUniformLocation(mComputerProgram, "width");
        GLES31.glUniform1f(loc, (float)mTexWidth);
        loc = GLES31.glGetUniformLocation(mComputerProgram, "height");
        GLES31.glUniform1f(loc, (float)mTexHeight);

        GLES31.glActiveTexture(GLES31.GL_TEXTURE0);
        GLES31.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureIdMediaCodec);
        loc = GLES31.glGetUniformLocation(mComputerProgram, "oesTexture");
        GLES31.glUniform1i(loc, 0);

        // Takes the current slot and then advances; with 12 slots, the 12th copy wraps the index
        // to 0 and sets the full flag.
        int outTextureID = mTextureIds[mTextureWriteId];
        mTextureWriteId = (mTextureWriteId + 1) % mTextureBufferSize;
        if(mTextureWriteId == 0)
            mTextureBufferFull = true;

        GLES31.glActiveTexture(GLES31.GL_TEXTURE1);
        // Unit 1 matches layout(binding = 1) in the shader, and the texture is bound write-only at
        // level 0.
        GLES31.glBindImageTexture(1, outTextureID, 0, false, 0, GLES31.GL_WRITE_ONLY, GLES31.GL_RGBA8);

        GLES31.glDispatchCompute(groupCountX, groupCountY, 1);
        GLES31.glMemoryBarrier(GLES31.GL_SHADER_STORAGE_BARRIER_BIT);

        ShaderUtil.checkGlError("glDispatchCompute0");
    }




    public int getReadId() {
        return mTextureReadId;
    }

    public int getTexture() {
        return mTextureIds[mTextureReadId];
    }

    public int getWriteId() {
        return mTextureWriteId;
    }

    /**
     * Lets a reader wait until the ring has been filled once before it pops frames.
     */
    public boolean isBufferFull() {
        return mTextureBufferFull;
    }
}
