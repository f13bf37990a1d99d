package com.tencent.camerasdk.kit.writer;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.tencent.aekit.openrender.config.RenderConfig;
import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.render.glsl.GlslCache;
import com.tencent.aekit.render.glsl.GlslRenderer;
import com.tencent.aekit.target.Filter;
import com.tencent.aekit.target.RenderContext;
import com.tencent.aekit.target.gl.CopyFilter;
import com.tencent.ttpic.baseutils.log.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoWriter extends Filter implements VideoFrameEncoder.BitmapListener {
    public final List<Frame> scrapFrames = new ArrayList<>();
    
    public String outputFile;
    public CopyFilter copyFilter;
    public VideoFrameEncoder fileOutput;
    @Nullable
    public VideoWriter.Callback debugCallback;
    @Nullable
    public volatile VideoWriter.VideoWriterListener videoWriterListener;
    
    public volatile boolean start;
    
    public interface Callback {
        void onComplete(@Nullable String path);
    }

    public interface VideoWriterListener {
        void onBitmap(@NotNull Bitmap bmp);
    }

    private final void clearScrapFrame(boolean force) {
        VideoFrameEncoder encoder = this.fileOutput;

        encoder.collectScrapFrames(this.scrapFrames, force);
        Iterator<Frame> iterator = this.scrapFrames.iterator();

        while(iterator.hasNext()) {
            Frame frame = iterator.next();
            frame.release();
        }

        this.scrapFrames.clear();
    }

    // 默认参数版本：mask 第 1 位置位时 force 取 false
    public static void clearScrapFrame$default(VideoWriter writer, boolean force, int mask, Object marker) {
        writer.clearScrapFrame((mask & 1) != 0 ? false : force);
    }

    private final void glFlushOrFinish() {
        GLES20.glFinish();
    }

    @Override
    public void beforeCodecRender(@NotNull Bitmap bmp) {
        VideoWriter.VideoWriterListener listener = this.videoWriterListener;
        if (listener != null) {
            listener.onBitmap(bmp);
        }
    }

    @Nullable
    public final VideoWriter.VideoWriterListener getVideoWriterListener() {
        return this.videoWriterListener;
    }

    public final void setVideoWriterListener(@Nullable VideoWriter.VideoWriterListener videoWriterListener) {
        VideoFrameEncoder encoder = this.fileOutput;
        if (encoder != null) {
            encoder.setBitmapListener(this);
        }

        this.videoWriterListener = videoWriterListener;
    }

    @Nullable
    public final Callback getDebugCallback() {
        return this.debugCallback;
    }

    public final void setDebugCallback(@Nullable Callback debugCallback) {
        this.debugCallback = debugCallback;
    }

    @Override
    @NotNull
    public String toTreeString() {
        String chain;
        if (this.start) {
            chain = super.toTreeString();
        } else {
            chain = "";
        }

        return chain;
    }

    @Override
    @NotNull
    public Frame onRender(@NotNull List<Frame> inputs, long tsMs) {
        return this.onRender(inputs.get(0), tsMs);
    }

    @NotNull
    public final Frame onRender(@NotNull Frame frame, long tsMs) {
        if (this.start && this.fileOutput != null) {
            clearScrapFrame$default(this, false, 1, null);
            GlslRenderer renderer = this.copyFilter;

            Frame copied = renderer.render(frame);
            this.glFlushOrFinish();
            VideoFrameEncoder encoder = this.fileOutput;

            if (!encoder.encodeFrame(copied, tsMs)) {
                copied.release();
            }
        }

        return frame;
    }

    public final void start(@NotNull final String path) {
        LogUtils.d(tag, "start: " + path);
        this.outputFile = path;
        this.post(new Runnable() {
            @Override
            public final void run() {
                RenderContext context = VideoWriter.this.context;
                if (context != null) {
                    context.updateShaderParams();
                }

                VideoFrameEncoder encoder = VideoWriter.this.fileOutput;
                if (encoder != null) {
                    encoder.start(path);
                }

                VideoWriter.this.start = true;
            }
        });
    }

    public final void stop() {
        LogUtils.d(tag, "stop: " + this.outputFile);
        this.post(new Runnable() {
            @Override
            public final void run() {
                VideoFrameEncoder encoder = VideoWriter.this.fileOutput;
                if (encoder != null) {
                    encoder.stop();
                }

                RenderContext context = VideoWriter.this.context;
                if (context != null) {
                    context.updateShaderParams();
                }

                VideoWriter.this.start = false;
                VideoWriter.this.clearScrapFrame(true);
                GlslCache.getInstance().destroy();
            }
        });
    }

    @Override
    public void onInit() {
        LogUtils.d(tag, "onInit");
        if (this.fileOutput == null) {
            VideoFrameEncoder encoder = new VideoFrameEncoder();
            encoder.setCallback(this.debugCallback);
            RenderContext context = this.context;

            int width = context.width;
            context = this.context;

            encoder.init(width, context.height);
            this.fileOutput = encoder;
            if (this.videoWriterListener != null) {
                encoder = this.fileOutput;
                if (encoder != null) {
                    encoder.setBitmapListener(this);
                }
            }
        }

        if (this.copyFilter == null) {
            this.copyFilter = new CopyFilter();
            CopyFilter filter = this.copyFilter;
            if (filter != null) {
                filter.ApplyGLSLFilter();
            }

            filter = this.copyFilter;
            if (filter != null) {
                filter.setTexCords(RenderConfig.TEX_COORDS);
            }
        }
    }

    @Override
    public void onClear() {
        LogUtils.d(tag, "onClear");
        clearScrapFrame(true);
        GlslRenderer renderer = this.copyFilter;
        if (renderer != null) {
            renderer.clearGLSLSelf();
        }

        this.copyFilter = null;
        VideoFrameEncoder encoder = this.fileOutput;
        if (encoder != null) {
            encoder.release();
        }

        this.fileOutput = null;
    }
}
