package app.render.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;

/**
 * GL texture helpers of the render filters: create, fill from bitmaps, read back and delete.
 * Every call needs a current GL context.
 */
public class GlTextureIO {

    /**
     * Vertex positions (two triangles, x/y in clip space) covering the whole surface.
     */
    public static final float[] DEFAULT_POSITIONS = {
            -1f, 1f, -1f, -1f, 1f, -1f,
            -1f, 1f, 1f, -1f, 1f, 1f
    };

    /**
     * Positions of two degenerate triangles: nothing is drawn.
     */
    public static final float[] EMPTY_POSITIONS = new float[12];

    /**
     * A new texture of the given target with linear filtering and edges clamped.
     */
    public static int createTexture(int target) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(target, ids[0]);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(target, 0);
        return ids[0];
    }

    /**
     * Fills the 2D texture with the bitmap, setting its filtering; a recycled or null bitmap is
     * skipped.
     */
    public static void loadTexture(int texture, Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * Replaces the 2D texture's content with the bitmap.
     */
    public static void uploadBitmap(int texture, Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * Reads the texture, attached to the frame buffer fbo, into buffer as RGBA bytes
     * (width * height * 4 of them).
     */
    public static void saveTextureToRgbaBuffer(int texture, int width, int height, byte[] buffer, int fbo) {
        if (buffer == null || buffer.length < width * height * 4) {
            return;
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture, 0);
        ByteBuffer pixels = ByteBuffer.wrap(buffer);
        pixels.position(0);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public static void deleteTexture(int texture) {
        if (texture <= 0) {
            return;
        }
        GLES20.glDeleteTextures(1, new int[]{texture}, 0);
    }

    public static void deleteTextures(int count, int[] textures, int offset) {
        if (textures == null || count <= 0) {
            return;
        }
        GLES20.glDeleteTextures(count, textures, offset);
    }
}
