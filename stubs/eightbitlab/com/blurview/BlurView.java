// Stand-in for the BlurView library (com.eightbitlab:blurview, not served): draws a blurred copy of the root view's content behind its children.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {

    /** The captured content is drawn at 1/SCALE size, then blurred and stretched back. */
    private static final int SCALE = 8;

    private ViewGroup rootView;
    private BlurAlgorithm algorithm;
    private float blurRadius = 16f;
    private int overlayColor;
    private boolean autoUpdate = true;
    private boolean capturing;
    private Bitmap blurred;

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        if (autoUpdate && !capturing) {
            invalidate();
        }
        return true;
    };

    public BlurView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /** Blurs what rootView shows behind this view, with algorithm. */
    public BlurViewFacade setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
        this.rootView = rootView;
        this.algorithm = algorithm;
        if (isAttachedToWindow()) {
            rootView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        blurRadius = radius;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
        // Unlike the library, where turning this off stops refreshing the blurred bitmap so it
        // stays as it was, this stub still captures and blurs afresh on every draw; false here
        // only stops the pre-draw invalidation.
        autoUpdate = enabled;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rootView != null) {
            rootView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        if (algorithm != null) {
            algorithm.destroy();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        // The library leaves every blur view out of any blur capture; this stub leaves out only
        // its own, so another BlurView inside rootView is drawn, with its own blur, into this one.
        if (capturing) {
            // this view is being drawn into its own capture: leave it out
            return;
        }
        if (rootView != null && algorithm != null && getWidth() > 0 && getHeight() > 0) {
            capture();
            if (blurred != null) {
                canvas.save();
                canvas.scale(SCALE, SCALE);
                canvas.drawBitmap(blurred, 0, 0, null);
                canvas.restore();
            }
        }
        if (overlayColor != 0) {
            canvas.drawColor(overlayColor);
        }
        super.draw(canvas);
    }

    private void capture() {
        int w = Math.max(1, (int) Math.ceil(getWidth() / (float) SCALE));
        int h = Math.max(1, (int) Math.ceil(getHeight() / (float) SCALE));
        if (blurred == null || blurred.getWidth() != w || blurred.getHeight() != h) {
            blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        blurred.eraseColor(0);
        int[] self = new int[2];
        int[] root = new int[2];
        getLocationInWindow(self);
        rootView.getLocationInWindow(root);
        Canvas c = new Canvas(blurred);
        c.scale(1f / SCALE, 1f / SCALE);
        c.translate(root[0] - self[0], root[1] - self[1]);
        capturing = true;
        try {
            rootView.draw(c);
        } finally {
            capturing = false;
        }
        algorithm.blur(blurred, blurRadius / SCALE);
    }
}
