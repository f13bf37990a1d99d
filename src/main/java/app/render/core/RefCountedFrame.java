/*
 * Wraps a Frame with a manual reference count and frees it once the count returns to zero.
 */
package app.render.core;

import com.tencent.aekit.openrender.internal.Frame;

public class RefCountedFrame {

    public final String tag = "RefFrame-" + Integer.toHexString(hashCode());

    public int refCount = 0;

    public Frame frame;

    public RefCountedFrame(Frame frame) {
        this.frame = frame;
    }

    /**
     * Nulling frame makes any later free do nothing.
     */
    private void releaseFrame() {
        if (frame == null) return;

        frame.n();
        frame = null;
    }

    public static RefCountedFrame of(Frame frame) {
        return new RefCountedFrame(frame);
    }

    public RefCountedFrame retain(int count) {
        refCount += count;
        return this;
    }

    /**
     * At count 0 it frees at once, otherwise it drops one: after retain(2), one release() leaves 1
     * and a second release() reaches 0 and frees.
     */
    public RefCountedFrame release() {
        if (refCount == 0) {
            releaseFrame();
            return this;
        }
        return releaseBy(1);
    }

    public RefCountedFrame releaseBy(int count) {
        refCount -= count;
        if (refCount == 0)
            releaseFrame();
        return this;
    }
}
