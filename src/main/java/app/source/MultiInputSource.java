/*
 * Feeds textures owned elsewhere into the render graph as frames. Each renderInputs call wraps its
 * TextureInputs in Frame objects cached by position in frames, wraps those in RefCountedFrame, and
 * flushes the batch with one timestamp. The cache grows to the largest batch seen and is never
 * trimmed. onDestroy calls d() on every cached frame, and the other lifecycle hooks do nothing.
 */
package app.source;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.ImageSource;
import com.tencent.aekit.target.RenderContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.render.core.RefCountedFrame;

/**
 * Render frame from texture source
 */
public final class MultiInputSource extends ImageSource {
    public final ArrayList<Frame> frames = new ArrayList<>();

    public MultiInputSource(int width, int height) {
        super(width, height, true);
    }

    /**
     * Defaults to 720 wide and 1280 high.
     */
    public MultiInputSource() {
        this(720, 1280);
    }

    // 释放 Frame 资源
    @Override
    public void onDestroy() {
        for (Frame frame : frames) {
            frame.d();
        }
    }

    @Override
    public void onInit() {
        // no impl
    }

    @Override
    public void onResume() {
        // no impl
    }

    @Override
    public void onPause() {
        // no impl
    }

    // 重新设置输入纹理，通知下游进行处理
    public final void renderInputs(@NotNull List<TextureInput> inputs, long tsNs) {
        RenderContext renderContext = this.renderContext;
        // The thread check is skipped until a render context is attached; after that every call
        // goes through checkOwnerThread.
        if (renderContext != null) {
            renderContext.checkOwnerThread();
        }
        ArrayList<RefCountedFrame> renderFrames = new ArrayList<>(inputs.size());
        int c = inputs.size();
        for (int i = 0; i < c; i++) {
            Frame frame;
            TextureInput input = inputs.get(i);
            // Frames are reused by position across calls. A first call with 3 inputs creates
            // frames 0 to 2, and a later call with 2 inputs updates frames 0 and 1 while frame 2
            // stays cached but is not flushed.
            if (i >= frames.size()) {
                frame = new Frame();
                frame.l(input.getTextureId(), input.getWidth(), input.getHeight());
                frames.add(frame);
            } else {
                frame = frames.get(i);
                // frames.get(i) is the same object as frame, so the reused frame itself receives
                // the input's id, width and height.
                frames.get(i).l(input.getTextureId(), input.getWidth(), input.getHeight());
            }

            renderFrames.add(RefCountedFrame.of(frame));
        }
        // The list holds one entry per input, in input order, so an empty inputs list flushes an
        // empty list.
        flush(renderFrames, tsNs);
    }

    public static final class TextureInput {
        public final int textureId;
        public final int width;
        public final int height;

        public TextureInput(int textureId, int width, int height) {
            this.textureId = textureId;
            this.width = width;
            this.height = height;
        }

        public final int getTextureId() {
            return textureId;
        }

        public final int getWidth() {
            return width;
        }

        public final int getHeight() {
            return height;
        }

        public final int component1() {
            return textureId;
        }

        public final int component2() {
            return width;
        }

        public final int component3() {
            return height;
        }

        @NotNull
        public final TextureInput copy(int textureId, int width, int height) {
            return new TextureInput(textureId, width, height);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this != o) {
                if (o instanceof TextureInput) {
                    TextureInput other = (TextureInput) o;
                    if (textureId == other.textureId && width == other.width && height == other.height) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Worked value: id 5, width 720 and height 1280 give (5 * 31 + 720) * 31 + 1280 =
            // 28405.
            return (textureId * 31 + width) * 31 + height;
        }

        @Override
        @NotNull
        public String toString() {
            return "Texture(texture=" + textureId + ", width=" + width + ", height=" + height + ")";
        }
    }
}
