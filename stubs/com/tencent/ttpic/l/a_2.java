// Stand-in for the effects SDK's obfuscated sticker video reader l.a_2 (not served): reads frames of an mp4 sticker by
// index (MediaMetadataRetriever) and uploads the chosen frame into the given GL texture.
package com.tencent.ttpic.l;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.opengl.GLES20;
import android.opengl.GLUtils;

public class a_2 {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private final int textureId;
    private int frameIndex;
    private Bitmap frame;

    public a_2(String path, int textureId) {
        this.textureId = textureId;
        retriever.setDataSource(path);
    }

    /** Chooses the frame to show next. */
    public void f(int index) {
        frameIndex = index;
    }

    /** Decodes the chosen frame and uploads it into the texture. */
    public void h() {
        Bitmap decoded = retriever.getFrameAtIndex(frameIndex);
        if (decoded == null) {
            return;
        }
        if (frame != null) {
            frame.recycle();
        }
        frame = decoded;
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, frame, 0);
    }

    /** Goes back to the first frame. */
    public void k() {
        frameIndex = 0;
    }

    /** Releases the reader and the last frame. */
    public void m() {
        try {
            retriever.release();
        } catch (java.io.IOException e) {
            // nothing left to release
        }
        if (frame != null) {
            frame.recycle();
            frame = null;
        }
    }
}
