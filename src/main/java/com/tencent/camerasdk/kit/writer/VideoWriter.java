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

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0f\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010!\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\n\u0018\u00002\u00020\u00012\u00020\u0002:\u0002<=B\u0007\u00a2\u0006\u0004\b;\u0010\u0010J\u0017\u0010\u0006\u001a\u00020\u00052\u0006\u0010\u0004\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u0019\u0010\n\u001a\u00020\u00052\b\b\u0002\u0010\t\u001a\u00020\bH\u0002\u00a2\u0006\u0004\b\n\u0010\u000bJ\u000f\u0010\r\u001a\u00020\fH\u0014\u00a2\u0006\u0004\b\r\u0010\u000eJ\u000f\u0010\u000f\u001a\u00020\u0005H\u0002\u00a2\u0006\u0004\b\u000f\u0010\u0010J\u000f\u0010\u0011\u001a\u00020\u0005H\u0014\u00a2\u0006\u0004\b\u0011\u0010\u0010J\u000f\u0010\u0012\u001a\u00020\u0005H\u0014\u00a2\u0006\u0004\b\u0012\u0010\u0010J\u001d\u0010\u0017\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u00132\u0006\u0010\u0016\u001a\u00020\u0015\u00a2\u0006\u0004\b\u0017\u0010\u0018J%\u0010\u0017\u001a\u00020\u00132\f\u0010\u001a\u001a\b\u0012\u0004\u0012\u00020\u00130\u00192\u0006\u0010\u0016\u001a\u00020\u0015H\u0016\u00a2\u0006\u0004\b\u0017\u0010\u001bJ\u0015\u0010\u001d\u001a\u00020\u00052\u0006\u0010\u001c\u001a\u00020\f\u00a2\u0006\u0004\b\u001d\u0010\u001eJ\r\u0010\u001f\u001a\u00020\u0005\u00a2\u0006\u0004\b\u001f\u0010\u0010R\u0018\u0010!\u001a\u0004\u0018\u00010 8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b!\u0010\"R.\u0010%\u001a\u0004\u0018\u00010#2\b\u0010$\u001a\u0004\u0018\u00010#8\u0006@FX\u0086\u000e\u00a2\u0006\u0012\n\u0004\b%\u0010&\u001a\u0004\b'\u0010(\"\u0004\b)\u0010*R\u0018\u0010,\u001a\u0004\u0018\u00010+8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b,\u0010-R\u0018\u0010.\u001a\u0004\u0018\u00010\f8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b.\u0010/R\u001c\u00101\u001a\b\u0012\u0004\u0012\u00020\u0013008\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b1\u00102R\u0016\u0010\u001d\u001a\u00020\b8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u001d\u00103R$\u00105\u001a\u0004\u0018\u0001048\u0006@\u0006X\u0086\u000e\u00a2\u0006\u0012\n\u0004\b5\u00106\u001a\u0004\b7\u00108\"\u0004\b9\u0010:\u00a8\u0006>", d2 = {"Lcom/tencent/camerasdk/kit/writer/VideoWriter;",
        "com/tencent/camerasdk/kit/writer/VideoFrameEncoder$a", "Lcom/tencent/aekit/target/Filter;",
        "Landroid/graphics/Bitmap;", "bmp", "", "beforeCodecRender", "(Landroid/graphics/Bitmap;)V", "", "force",
        "clearScrapFrame", "(Z)V", "", "dumpChain", "()Ljava/lang/String;", "glFlushOrFinish", "()V", "onClear",
        "onInit", "Lcom/tencent/aekit/openrender/internal/Frame;", "frame", "", "tsMs", "onRender",
        "(Lcom/tencent/aekit/openrender/internal/Frame;J)Lcom/tencent/aekit/openrender/internal/Frame;", "", "inputs",
        "(Ljava/util/List;J)Lcom/tencent/aekit/openrender/internal/Frame;", "path", "start", "(Ljava/lang/String;)V",
        "stop", "Lcom/tencent/aekit/target/gl/CopyFilter;", "copyFilter", "Lcom/tencent/aekit/target/gl/CopyFilter;",
        "Lcom/tencent/camerasdk/kit/writer/VideoWriter$Callback;", "value", "debugCallback",
        "Lcom/tencent/camerasdk/kit/writer/VideoWriter$Callback;", "getDebugCallback",
        "()Lcom/tencent/camerasdk/kit/writer/VideoWriter$Callback;", "setDebugCallback",
        "(Lcom/tencent/camerasdk/kit/writer/VideoWriter$Callback;)V",
        "Lcom/tencent/camerasdk/kit/writer/VideoFrameEncoder;", "fileOutput",
        "Lcom/tencent/camerasdk/kit/writer/VideoFrameEncoder;", "outputFile", "Ljava/lang/String;", "", "scrapFrames",
        "Ljava/util/List;", "Z", "Lcom/tencent/camerasdk/kit/writer/VideoWriter$VideoWriterListener;",
        "videoWriterListener", "Lcom/tencent/camerasdk/kit/writer/VideoWriter$VideoWriterListener;",
        "getVideoWriterListener", "()Lcom/tencent/camerasdk/kit/writer/VideoWriter$VideoWriterListener;",
        "setVideoWriterListener", "(Lcom/tencent/camerasdk/kit/writer/VideoWriter$VideoWriterListener;)V", "<init>",
        "Callback", "VideoWriterListener", "camerakit_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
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
