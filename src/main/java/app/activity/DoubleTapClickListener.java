/*
 * Separates a single tap from a double tap on a view, and cancels the tap when the finger moves.
 * The first tap's UP calls performClick and schedules the runnable to run after the delay. A DOWN
 * that comes within that delay cancels the scheduled run. A move of more than 5 pixels from the
 * DOWN point also cancels it. The fields lastClickTime, lastAction and downPosition carry state
 * from one touch event to the next, so one instance should serve one view's event stream.
 */
package app.activity;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqlive.utils.HandlerUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Description: 封装双击事件判断和移动事件判断
 */
public final class DoubleTapClickListener implements View.OnTouchListener {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Half-width in pixels of the square around the DOWN point that still counts as a stationary
     * press.
     */
    public static final float TOUCH_SLOP = 5.0f;

    /**
     * How long, in milliseconds, a single tap waits before its runnable runs, and the window in
     * which a second tap cancels it.
     */
    public long clickDelay;
    /**
     * Time of the most recent ACTION_UP in milliseconds, or -1 before the first UP.
     */
    public long lastClickTime;
    /**
     * Last recorded action code; MOVE is stored only once it leaves the slop box.
     */
    public int lastAction;

    @NotNull
    public Runnable clickAction;

    @NotNull
    public Position downPosition;

    /**
     * Edges are inclusive: with a down x of 100, an event x of 105 is inside, but 105.1 is
     * outside; either axis alone can put the point outside.
     */
    private boolean isOutsideTouchSlop(MotionEvent motionEvent) {
        if (downPosition.getX() - TOUCH_SLOP <= motionEvent.getX() && motionEvent.getX() <= downPosition.getX() + TOUCH_SLOP) {
            if (downPosition.getY() - TOUCH_SLOP <= motionEvent.getY() && motionEvent.getY() <= downPosition.getY() + TOUCH_SLOP) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public boolean onTouch(@NotNull View view, @NotNull MotionEvent motionEvent) {
        boolean isClickConsumed = false;
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(motionEvent, "event");

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPosition.setPosX(motionEvent.getX());
                downPosition.setPosY(motionEvent.getY());
                // A DOWN that comes soon after the previous UP is the second tap of a double tap,
                // so the single-tap action still waiting in the handler is dropped.
                if (lastClickTime != -1L) {
                    long delay = System.currentTimeMillis() - lastClickTime;
                    if (delay < clickDelay) {
                        HandlerUtils.removeCallbacks(clickAction);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging past the slop turns the gesture into a move, so any pending single-tap
                // action is cancelled.
                if (isOutsideTouchSlop(motionEvent)) {
                    HandlerUtils.removeCallbacks(clickAction);
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Fires only for the very first UP, or for a clean tap (DOWN then UP with no
                // slop-breaking move) that begins a new gesture. Example with a 300 ms delay: UP
                // at 0 posts the action for 300; DOWN at 200 cancels it; UP at 250 fails the test
                // because 250 is not above 300, so nothing fires.
                if (lastClickTime == -1L || ((lastAction == MotionEvent.ACTION_DOWN)
                                && (System.currentTimeMillis() - lastClickTime > clickDelay))) {
                    HandlerUtils.postDelayed(clickAction, clickDelay);
                    // performClick runs immediately; only the runnable waits for the delay.
                    view.performClick();
                    isClickConsumed = true;
                }
                // Updated on every UP, even one that did not fire, so repeated fast taps keep
                // pushing the window forward.
                lastClickTime = System.currentTimeMillis();
                break;
        }

        // 保存上一次的动作（移动只在超出范围后记录），用做双击事件处理
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && isOutsideTouchSlop(motionEvent)) {
            // Small jitter inside the slop leaves lastAction as DOWN, so the following UP can
            // still count as a tap.
            lastAction = motionEvent.getAction();
        } else if (motionEvent.getAction() != MotionEvent.ACTION_MOVE) {
            lastAction = motionEvent.getAction();
        }
        return isClickConsumed;
    }

    public DoubleTapClickListener(long clickDelay, @NotNull Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        this.clickDelay = clickDelay;
        this.clickAction = runnable;
        this.lastClickTime = -1;
        // downPosition is overwritten on each DOWN; the zero start only matters if MOVE arrives
        // before any DOWN.
        this.downPosition = new Position(0f, 0f);
    }

    // 默认参数构造：mask 第 0 位为 1 时使用默认的 300ms 间隔
    public DoubleTapClickListener(long clickDelay, Runnable runnable, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 300L : clickDelay, runnable);
    }

    /**
     * Mutable pair of coordinates holding the last DOWN point; getX and getPosX read the same
     * field.
     */
    public static final class Position {
        public float posX;
        public float posY;

        public Position(float x, float y) {
            this.posX = x;
            this.posY = y;
        }

        public float getPosX() {
            return this.posX;
        }

        public float getPosY() {
            return this.posY;
        }

        public void setPosX(float x) {
            this.posX = x;
        }

        public void setPosY(float y) {
            this.posY = y;
        }

        public final float getX() {
            return this.posX;
        }

        public final float getY() {
            return this.posY;
        }

        @NotNull
        public final Position copy(float x, float y) {
            return new Position(x, y);
        }

        // mask 第 0 位、第 1 位分别表示 x、y 沿用当前值
        public static Position copy$default(Position position, float x, float y, int mask, Object marker) {
            return position.copy((mask & 1) != 0 ? position.posX : x, (mask & 2) != 0 ? position.posY : y);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Position)) {
                return false;
            }
            Position other = (Position) o;
            if (posX != other.posX) {
                return false;
            }
            if (posY != other.posY) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Mixes the raw bit patterns of both coordinates, so positions that are equal by
            // equals get the same hash.
            return Float.floatToIntBits(posX) * 31 + Float.floatToIntBits(posY);
        }

        @Override
        @NotNull
        public String toString() {
            return "Position(x=" + posX + ", y=" + posY + ")";
        }
    }

    /**
     * Holds no state; it only gives the class a static companion instance.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
