/*
 * Renders a texture through one BaseFilter into an offscreen Frame and reads the result back as
 * RGBA bytes.
 */
package mediautil;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.filter.BaseFilter;
import com.tencent.ttpic.baseutils.fps.BenchUtil;

import app.render.gl.GlTextureIO;

/**
 * Filter renderer
 */

public class FilterRenderer implements Renderer {

    public BaseFilter filter;
    public Frame frame;
    public byte[] pixelBuffer;

    public FilterRenderer() {
        filter = new BaseFilter(BaseFilter.getFragmentShader(0));
        frame = new Frame();
    }

    public void applyFilterChain() {
        filter.applyFilterChain(true, 0.0f, 0.0f);
    }

    /**
     * Four bytes per pixel; the array is reused while the size stays the same.
     */
    private void ensureBufferSize(int width, int height) {
        int bufferSize = width * height * 4;
        if (pixelBuffer == null || pixelBuffer.length != bufferSize) {
            pixelBuffer = new byte[bufferSize];
        }
    }

    /**
     * Returns the same pixelBuffer on each call, so the next render overwrites its contents. The
     * frame is cleared to transparent black before the filter draws.
     */
    @Override
    public byte[] renderToBytes(int texture, int width, int height) {
        applyFilterChain();
        ensureBufferSize(width, height);
        FrameUtils.clearFrame(frame, 0.0f, 0.0f, 0.0f, 0.0f, width, height);
        filter.RenderProcess(texture, width, height, -1, 0.0d, frame);
        BenchUtil.benchStart("saveTextureToRgbaBuffer");
        GlTextureIO.saveTextureToRgbaBuffer(frame.i(), width, height, pixelBuffer, frame.f());
        BenchUtil.benchEnd("saveTextureToRgbaBuffer");
        return pixelBuffer;
    }

    /**
     * pixelBuffer is nulled here and reallocated by the next render's ensureBufferSize.
     */
    @Override
    public void release() {
        filter.ClearGLSL();
        frame.d();
        pixelBuffer = null;
    }
}
