/*
 * Keeps one static set of VideoLayoutListener objects and fans layout-changed and layout-restored
 * events out to them. Callers register with addListener and leave with removeListener, and the
 * dispatch methods pass their two ints unchanged to each listener in the order they were added.
 * Each static method first checks the patch redirector and, if one is registered, hands the call
 * over and does nothing else.
 */
package app.feed.player.detail;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 视频布局监听分发器
 *
 * <p>该类维护了一个 `VideoLayoutListener` 的集合，并分发视频布局相关的回调事件。
 *
 * <p>使用 `CopyOnWriteArraySet` 以支持线程安全的并发操作。
 *
 * <p><strong>注意：</strong> 该类为单例设计，通过静态方法进行操作。
 *
 * <p><strong>使用示例：</strong>
 * <pre>
 * VideoLayoutDispatcher.addListener(myListener);
 * VideoLayoutDispatcher.removeListener(myListener);
 * </pre>
 */
public final class VideoLayoutDispatcher {
    @NotNull
    public static final VideoLayoutDispatcher INSTANCE;
    /**
     * Set semantics: adding the same listener twice keeps one entry, and one removeListener drops
     * it; equality follows the listener's equals.
     */
    @NotNull
    public static final CopyOnWriteArraySet<VideoLayoutListener> listeners;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8774, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            // 补丁接管初始化时不创建实例和集合
            INSTANCE = null;
            listeners = null;
        } else {
            // Normal path: one instance and an empty set, created once when the class is loaded.
            INSTANCE = new VideoLayoutDispatcher();
            listeners = new CopyOnWriteArraySet<VideoLayoutListener>();
        }
    }

    public VideoLayoutDispatcher() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8774, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @JvmStatic
    public static final void addListener(@NotNull VideoLayoutListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8774, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, listener);
            return;
        }
        // A null listener throws here, before the set is touched, so null never enters the set.
        Intrinsics.checkNotNullParameter(listener, "listener");
        // add returns false for a listener that is already registered; the result is not used.
        listeners.add(listener);
    }

    @JvmStatic
    public static final void removeListener(@NotNull VideoLayoutListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8774, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, listener);
            return;
        }
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Removing a listener that was never added leaves the set unchanged and raises no error.
        listeners.remove(listener);
    }

    @JvmStatic
    public static final void dispatchLayoutChanged(int x, int y) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8774, (short) 4);
        if (redirector != null) {
            // The redirected call receives both ints boxed in an Object array.
            redirector.redirect((short) 4, new Object[]{Integer.valueOf(x), Integer.valueOf(y)});
            return;
        }
        // Iteration runs over a snapshot taken when the loop starts, so a listener added or
        // removed inside a callback only counts from the next dispatch; an exception from one
        // listener ends the loop and the rest are not called.
        for (VideoLayoutListener listener : listeners) {
            listener.onLayoutChanged(x, y);
        }
    }

    @JvmStatic
    public static final void dispatchLayoutRestored(int x, int y) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8774, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{Integer.valueOf(x), Integer.valueOf(y)});
            return;
        }
        // Same snapshot iteration as dispatchLayoutChanged; x and y arrive as the listener's width
        // and height.
        for (VideoLayoutListener listener : listeners) {
            listener.onLayoutRestored(x, y);
        }
    }
}
