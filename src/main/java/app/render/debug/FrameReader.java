/*
 * Reads a GL texture back to CPU memory for debugging, either as a raw RGBA byte buffer or as an
 * ARGB_8888 Bitmap built from that buffer. frameToBitmap and textureToBitmap both go through
 * readPixels, which borrows a temporary framebuffer and restores the caller's binding, so all
 * three must run on a thread with a current GL context.
 */
package app.render.debug;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Environment;

import com.tencent.aekit.openrender.internal.Frame;

import java.nio.ByteBuffer;

public class FrameReader {
    public static String dumpDir = Environment.getExternalStorageDirectory()+"/testBitmap/";

    public static Bitmap frameToBitmap(Frame frame){
        return FrameReader.textureToBitmap(frame.i(), frame.i, frame.j);
    }

    public static Bitmap textureToBitmap(int texture,int width,int height) {
        Bitmap bmp;
        ByteBuffer buf=readPixels(texture, width, height);
        bmp=Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
        bmp.copyPixelsFromBuffer(buf);
        buf.clear();
        return bmp;
    }

    public static ByteBuffer readPixels(int texture,int width,int height){
        int[] FBO=new int[1];
        int[] incomingFBO=new int[1];
        // Saves the bound framebuffer so it can be rebound at the end; otherwise the caller's
        // render target would be left pointing at the deleted temporary one.
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, incomingFBO, 0);
        GLES20.glGenFramebuffers(1, FBO, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, FBO[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture, 0);
        // Four bytes per RGBA pixel, e.g. 1280x720 needs 3,686,400 bytes, matching the ARGB_8888
        // Bitmap that textureToBitmap fills from it.
        ByteBuffer ib=ByteBuffer.allocate(width*height*4);
        GLES20.glReadPixels(0,0,width,height,GLES20.GL_RGBA,GLES20.GL_UNSIGNED_BYTE,ib);
        GLES20.glFinish();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, incomingFBO[0]);
        GLES20.glDeleteFramebuffers(1, FBO, 0);
        return ib;
    }
}
