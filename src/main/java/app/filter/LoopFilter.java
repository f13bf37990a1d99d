/*
 * Hands the first input frame, as the int from its i(), to a LoopCallback on every render and
 * returns that frame unchanged; onInit and onClear only log.
 */
package app.filter;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.Filter;
import com.tencent.ttpic.baseutils.log.LogUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class LoopFilter extends Filter {
    public final LoopFilter.LoopCallback callback;

    @NotNull
    public final Frame applyLoop(@NotNull Frame frame, long timeUs) {
        // Called synchronously, once per onRender() call, before the frame is returned.
        callback.onFrame(frame.i());
        return frame;
    }

    @Override
    public void onClear() {
        LogUtils.d(tag, "onClear");
    }

    @Override
    public void onInit() {
        LogUtils.d(tag, "onInit");
    }

    @Override
    @NotNull
    public Frame onRender(@NotNull List<Frame> inputs, long timeUs) {
        // An empty inputs list throws IndexOutOfBoundsException before the callback runs.
        return applyLoop(inputs.get(0), timeUs);
    }

    public LoopFilter(@NotNull LoopFilter.LoopCallback loopCallback) {
        this.callback = loopCallback;
    }

    public interface LoopCallback {
        void onFrame(int textureId);
    }
}
