/*
 * Base node of a filter graph. Each filter keeps downstream filters with the input slot they feed,
 * gathers frames until all inputCount slots are filled, renders them through onRender, and hands
 * one reference-counted result to each target. Before a context exists, graph edits change the
 * target list at once. After that, they are posted to the GL thread, which also attaches the new
 * target: onInit runs on the first attach only, and the attached flag spreads down the subtree. A
 * filter with no targets gives its output to the image source's FrameListener. destroy and
 * resetTarget run onClear and drop the context, so the next attach initializes again.
 */
package com.tencent.aekit.target;

import android.graphics.Bitmap;
import android.util.Pair;

import app.render.core.RefCountedFrame;
import app.render.core.RenderNode;
import app.render.debug.FrameReader;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.ttpic.baseutils.log.LogUtils;

import java.util.BitSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * Filter represents any single filter.
 * 所有Filter的基类，提供了渲染接口，切换渲染线程，资源获取释放 等操作
 */
public abstract class Filter extends RenderNode {
    /**
     * Number of input slots a render waits for. attach sizes inputFrames and inputs to it, so a
     * change made before the first attach still takes effect.
     */
    public int inputCount = 1;
    /**
     * Each pair is a downstream filter and the input slot index that this filter's output fills in
     * it.
     */
    public LinkedList<Pair<Filter, Integer>> targets = new LinkedList<>();
    /**
     * Fired once, right after onInit on the first attach, and then cleared.
     */
    public volatile ReadyListener pendingCallback = null;
    /**
     * When true, each rendered frame is read into a Bitmap for frameListener, and the Bitmap is
     * recycled as soon as the listener returns.
     */
    public boolean captureEnabled = false;

    public boolean initialized = false;
    /**
     * Set and cleared down the whole subtree by attachToSource and detachFromSource.
     */
    public boolean attached = false;

    public volatile BitmapListener frameListener = null;

    /**
     * Plain frames by slot, passed to onRender.
     */
    public Vector<Frame> inputFrames;
    /**
     * Reference-counted holders by slot, filled by onInput for the current round.
     */
    public Vector<RefCountedFrame> inputs;
    /**
     * Marks which slots have a frame in the current round.
     */
    public BitSet receivedInputs;

    // 上下文被销毁前调用，这里释放资源比较合适
    public abstract void onClear();

    // 有GLContext上下文可用，可以在这里申请资源
    public abstract void onInit();

    // 调用线程保证是在上下文线程
    public abstract Frame onRender(List<Frame> inputs, long timeStampUS);

    public interface BitmapListener {
        void onBitmap(Bitmap bitmap);
    }

    public interface ReadyListener {
        void onReady();
    }

    public Filter() {
        inputFrames = new Vector<>(inputCount);
        inputs = new Vector<>(inputCount);
        receivedInputs = new BitSet(inputCount);
    }

    public Filter(int inputCount) {
        this.inputCount = inputCount;
        inputFrames = new Vector<>(inputCount);
        inputs = new Vector<>(inputCount);
        receivedInputs = new BitSet(inputCount);
    }

    public void postToContext(Runnable runnable, boolean immediate) {
        RenderContext renderContext = this.context;
        if (renderContext == null) {
            LogUtils.w(tag, "post: context=null");
            return;
        }
        renderContext.runOnGlThreadOrPost(runnable, immediate);
    }

    /**
     * Compares by identity and removes only the first matching pair, so a filter added twice keeps
     * one edge.
     */
    private void removeTargetInternal(Filter targetFilter) {
        // obtain the index of targetFilter
        int index = -1;
        for (int i = 0; i < targets.size(); i++) {
            if (targets.get(i).first == targetFilter) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            targets.remove(index);
        }
    }

    /**
     * Without a context, the edge is cut at once and the target is not detached. With a context,
     * the target is also detached on the GL thread. nullDestroy also empties the target's own
     * target list.
     */
    public void removeTarget(Filter otherFilter, boolean nullDestroy) {
        LogUtils.d(tag, "removeTarget: " + otherFilter + ", " + nullDestroy);
        if (context == null) {
            this.removeTargetInternal(otherFilter);
            if (nullDestroy) {
                otherFilter.removeAllTargets();
            }
            return;
        }

        post(new Runnable() {
            @Override
            public void run() {
                Filter.this.removeTargetInternal(otherFilter);
                otherFilter.detachFromSource();

                if (nullDestroy) {
                    otherFilter.removeAllTargets();
                }
            }
        });
    }

    public Filter removeAllTargets() {
        if (context == null) {
            targets.clear();
            return this;
        }

        post(new Runnable() {
            @Override
            public void run() {
                // Targets are detached only while this filter is itself attached.
                if (attached) {
                    for (int i = 0; i < targets.size(); i++) {
                        targets.get(i).first.detachFromSource();
                    }
                }
                targets.clear();
            }
        });
        return this;
    }

    public Filter addTarget(Filter otherFilter) {
        return this.addTargetAt(otherFilter, 0);
    }

    /**
     * targetIndex is the input slot of otherFilter that this filter's output fills; addTarget
     * always uses slot 0.
     */
    public Filter addTargetAt(Filter otherFilter, int targetIndex) {
        LogUtils.d(tag, "addTarget: " + otherFilter + ", targetIndex=" + targetIndex);
        if (context == null) {
            targets.add(new Pair<Filter, Integer>(otherFilter, targetIndex));
            return this;
        }

        post(new Runnable() {
            @Override
            public void run() {
                targets.add(new Pair<Filter, Integer>(otherFilter, targetIndex));
                otherFilter.attach(context);
                otherFilter.attachToSource();
            }
        });
        return this;
    }

    @Override
    public void attach(RenderContext renderContext) {
        super.attach(renderContext);

        // The first attach fills both slot vectors with nulls up to inputCount, so that set(index)
        // in onInput and process stays in range, and only then runs onInit.
        if (!initialized) {
            inputFrames.setSize(inputCount);
            inputs.setSize(inputCount);

            onInit();
            if (pendingCallback != null) {
                pendingCallback.onReady();
                pendingCallback = null;
            }

            this.initialized = true;
        }

        // This runs on every attach, not just the first, so targets added before a context existed
        // also get it.
        for (int i = 0; i < targets.size(); i++) {
            targets.get(i).first.attach(context);
        }
    }

    /**
     * The guard stops repeat work when several sources reach the same subtree. This uses context
     * without a null check, so it must run after attach.
     */
    public void attachToSource() {
        if (attached) {
            return;
        }

        LogUtils.d(tag, "attachToSource");
        attached = true;
        for (int i = 0; i < targets.size(); i++) {
            targets.get(i).first.attachToSource();
        }
        context.updateShaderParams();
    }

    public void detachFromSource() {
        if (!attached) {
            return;
        }
        LogUtils.d(tag, "detachFromSource");

        attached = false;
        for (int i = 0; i < targets.size(); i++) {
            targets.get(i).first.detachFromSource();
        }

        context.updateShaderParams();
    }

    /**
     * True once the number of distinct filled slots equals inputCount. A frame sent again to the
     * same slot replaces the old one without raising the count. Example: with inputCount 2, calls
     * for slot 0, slot 0 again, then slot 1 return false, false, true.
     */
    private boolean setInputAndCheck(RefCountedFrame frame, int index) {
        inputs.set(index, frame);
        receivedInputs.set(index);

        return receivedInputs.cardinality() == inputCount;
    }

    @Override
    public void process(List<RefCountedFrame> inputs, long timeStampUS) {
        if (context == null) {
            LogUtils.e(tag, "render: context=" + context + ", inputs=" + inputs);
            return;
        }

        if (inputs.isEmpty()) {
            LogUtils.e(tag, "render: inputs is empty");
            return;
        }
        // Frames are copied by position, so input i goes into slot i of inputFrames.
        for (int i = 0; i < inputs.size(); i++) {
            inputFrames.set(i, inputs.get(i).frame);
        }
        Bitmap bitmap = null;
        Frame renderedFrame = this.onRender(inputFrames, timeStampUS);
        if (captureEnabled) {
            bitmap = FrameReader.frameToBitmap(renderedFrame);
            BitmapListener listener = frameListener;
            if (listener != null) {
                listener.onBitmap(bitmap);
            }
        }

        if (bitmap != null) {
            bitmap.recycle();
        }

        RefCountedFrame result = RefCountedFrame.of(renderedFrame);
        result.retain(targets.size());
        // Inputs other than the one onRender passed straight through are released once here,
        // ending this filter's hold on them.
        for (int i = 0; i < inputs.size(); i++) {
            RefCountedFrame rf = inputs.get(i);
            // When onRender passed an input frame straight through, that input's holder becomes
            // the result. It takes one hold per target and gives back the hold it had as an input.
            if (rf.frame == result.frame) {     // different filters use same frame
                if (targets.size() > 0) {
                    rf.retain(targets.size());
                    rf.release();
                    result = rf;
                }
            } else {
                rf.release();
            }
        }

        // A filter with no targets is a leaf. Its frame goes, with this filter, to the
        // FrameListener of the source that owns the context.
        if (targets.isEmpty()) {
            ImageSource.FrameListener listener = context.imageSource.frameListener;
            if (listener != null) {
                listener.onFrame(renderedFrame, this);
            } else {
                result.releaseBy(targets.size());
            }
            return;
        }

        // Each target gets the same result in its own slot. A target whose last slot this fills
        // renders inside this call, so the graph runs depth first.
        for (int i = 0; i < targets.size(); i++) {
            Pair<Filter, Integer> targetInfo = targets.get(i);
            Filter nextFilter = targetInfo.first;
            Integer targetIndex = targetInfo.second;
            nextFilter.onInput(result, targetIndex, timeStampUS);
        }
    }

    /**
     * After processing, the slot vector is emptied and refilled with nulls up to its capacity, and
     * the bitmap is cleared, so the next round starts with no slots filled.
     */
    private void onInput(RefCountedFrame frame, int targetIndex, long timeStampUS) {
        if (setInputAndCheck(frame, targetIndex)) {
            process(inputs, timeStampUS);
            inputs.clear();
            inputs.setSize(inputs.capacity());
            receivedInputs.clear();
        }
    }

    /**
     * Only an initialized filter runs onClear and drops its context, but the call always recurses,
     * so the whole subtree is cleared. A later attach runs onInit again because initialized is
     * false.
     */
    @Override
    public void destroy() {
        if (initialized) {
            LogUtils.d(tag, "clear");
            onClear();
            context = null;
            initialized = false;
        }

        for (int i = 0; i < targets.size(); i++) {
            targets.get(i).first.destroy();
        }
    }

    /**
     * Unlike destroy, this runs on the GL thread and touches only this filter, not its targets.
     */
    public void resetTarget() {
        LogUtils.d(tag, "clearSelf");
        post(new Runnable() {
            @Override
            public void run() {
                onClear();
                initialized = false;
                context = null;
            }
        });
    }

    public void post(Runnable runnable) {
        postToContext(runnable, false);
    }

    // and you can subclass me
    public void runOnContext(Runnable runnable) {
        RenderContext renderContext = this.context;
        if (renderContext == null) {
            LogUtils.w(tag, "run: context=null");
            return;
        }
        renderContext.runOnGlThread(runnable);
    }

    /**
     * This filter logs itself at once. With a context, its targets are dumped on the GL thread.
     */
    public void dump() {
        logDump();
        if (context == null) {
            dumpTargets();
            return;
        }

        context.runOnGlThreadOrPost(new Runnable() {
            @Override
            public void run() {
                dumpTargets();
            }
        }, true);
    }

    public void logDump() {
        LogUtils.d(tag, "dump: " + tag);
    }

    private void dumpTargets() {
        for (int i = 0; i < targets.size(); i++) {
            targets.get(i).first.dump();
        }
    }

    /**
     * Names are joined depth first with no closing marker. For example, A with target B, and B
     * with target C, gives ">A>B>C", and A with two targets B and C gives the same string.
     */
    public String toTreeString() {
        StringBuilder builder = new StringBuilder(">" + this.getTypeName());
        for (int i = 0; i < targets.size(); i++) {
            builder.append(targets.get(i).first.toTreeString());
        }
        return builder.toString();
    }
}
