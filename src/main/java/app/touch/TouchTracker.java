/*
 * Remembers, per Context, the latest touch point of a gesture still in progress so other code can
 * ask whether that Context is being touched. recordTouch stores a new TouchPoint for any action
 * except up or cancel, and removes the entry on those two; isTouching reads the entry back only
 * while the static enabled flag is set. The map holds its Context keys weakly, so an entry can be
 * dropped once its Context is no longer strongly reachable.
 */
package app.touch;

import android.content.Context;
import android.view.MotionEvent;

import java.util.WeakHashMap;

import kotlin.jvm.JvmField;
import kotlin.jvm.JvmStatic;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TouchTracker {
    /**
     * Gates only isTouching; recordTouch keeps recording while this is false.
     */
    @JvmField
    public static boolean enabled;

    @NotNull
    public static final WeakHashMap<Context, TouchPoint> records = new WeakHashMap();

    @NotNull
    public static final TouchTracker INSTANCE = new TouchTracker();

    public TouchTracker() {

    }

    /**
     * 当前context是否有尚未结束的触摸（开关关闭时总是返回false）。
     */
    @JvmStatic
    public static final boolean isTouching(@Nullable Context context) {
        if (!enabled) {
            return false;
        }
        if (context == null) {
            return false;
        }
        TouchPoint touchPoint = (TouchPoint) records.get(context);
        if (touchPoint == null) {
            return false;
        }
        // A stored point whose getX and getY are both 0 reads as not touching.
        return touchPoint.getX() != 0 || touchPoint.getY() != 0;
    }

    /**
     * 记录最后一次处理的触摸点。
     */
    @JvmStatic
    public static final void recordTouch(@Nullable Context context, @NotNull MotionEvent event, int x, int y) {
        if (context == null) {
            return;
        }
        // Down, move and other actions replace the entry, so only the most recent point is kept.
        if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
            records.put(context, new TouchPoint(event, x, y));
        } else {
            records.remove(context);
        }
    }
}
