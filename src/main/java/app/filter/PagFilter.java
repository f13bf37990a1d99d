/*
 * A render-pipeline filter that hands back the first input frame unchanged and keeps fields for
 * EGL handles, a PAG renderer and player, an image buffer and a GL texture id. Construction stores
 * the required asset path and an optional fallback path, and onClear frees the player, renderer,
 * buffer and texture that these fields hold.
 */
package app.filter;

import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;

import java.util.List;

import app.media.render.core.pag.PagPlayer;
import app.media.render.core.pag.PagRenderer;
import app.render.gl.GlTextureIO;
import app.media.util.image.ImageBuffer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PagFilter
        extends Filter
{
    public final String pagAssetPath;
    public String fallbackPath;
    public int textureId;
    public EGLDisplay eglDisplay;
    public EGLContext eglContext;
    public EGLSurface eglSurface;
    public EGLSurface eglDrawSurface;
    public long lastTimestamp;
    public PagRenderer pagRenderer;
    public PagPlayer pagDecoder;
    /**
     * Read by fitViewport as the content's width-to-height ratio; it stays 0 until assigned.
     */
    public float aspectRatio;
    public boolean ready;
    public int surfaceWidth;
    public int surfaceHeight;
    public ImageBuffer imageBuffer;

    // Centers the viewport inside the surface, shrinking one side by aspectRatio
    private final void fitViewport(int width, int height) {
        // Example: a 1000x500 surface gives targetAspect 2.0; with aspectRatio 0.25 the first
        // branch sets viewHeight 250 and viewY 125, so the view is centred vertically.
        float targetAspect = (float) width / (float) height;
        int viewWidth = width;
        int viewHeight = height;
        int viewX = 0;
        int viewY = 0;
        if (this.aspectRatio < targetAspect) {
            viewHeight = (int) (width * this.aspectRatio);
            viewY = (height - viewHeight) / 2;
        } else {
            viewWidth = (int) (height / this.aspectRatio);
            viewX = (width - viewWidth) / 2;
        }
        GLES20.glViewport(viewX, viewY, viewWidth, viewHeight);
    }

    @Override
    public void onClear() {
        // Each resource is read into a local, released only if present, then nulled, so a second
        // clear finds nothing to release again.
        PagPlayer pagPlayer = this.pagDecoder;
        if (pagPlayer != null) {
            pagPlayer.release();
        }
        this.pagDecoder = null;
        PagRenderer pagRenderer = this.pagRenderer;
        if (pagRenderer != null) {
            pagRenderer.release();
        }
        this.pagRenderer = null;
        ImageBuffer imageBuffer = this.imageBuffer;
        if (imageBuffer != null) {
            imageBuffer.release();
        }
        this.imageBuffer = null;
        // Zero is GL's "no texture" name, so deletion happens only for a real texture.
        if (this.textureId != 0) {
            GlTextureIO.deleteTexture(this.textureId);
        }
    }

    @Override
    public void onInit() {
    }

    @NotNull
    public final Frame renderFrame(@NotNull Frame frame, long timestamp) {
        Intrinsics.checkParameterIsNotNull(frame, "frame");
        return frame;
    }

    @Override
    @NotNull
    public Frame onRender(@NotNull List<Frame> inputs, long timestamp) {
        Intrinsics.checkParameterIsNotNull(inputs, "inputs");
        // Only the first input is used; an empty list throws IndexOutOfBoundsException before any
        // rendering.
        Frame renderFrame = renderFrame(inputs.get(0), timestamp);
        return renderFrame;
    }

    public PagFilter(@NotNull String pagAssetPath, @Nullable String pagFallbackPath) {
        super();
        // Throws at once if a caller passes a null asset path.
        Intrinsics.checkParameterIsNotNull(pagAssetPath, "pagAssetPath");
        this.pagAssetPath = pagAssetPath;
        this.fallbackPath = pagFallbackPath;
    }

    // Default-argument constructor: bit 2 of the mask leaves the fallback path null
    public PagFilter(String pagAssetPath, String pagFallbackPath, int defaultMask, DefaultConstructorMarker marker) {
        // Example: a mask of 3 gives 3 & 2 = 2, so the fallback becomes null whatever was passed;
        // a mask of 1 keeps it.
        this(pagAssetPath, (defaultMask & 2) != 0 ? null : pagFallbackPath);
    }

}
