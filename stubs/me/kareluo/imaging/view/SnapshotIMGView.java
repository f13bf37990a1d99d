// Stand-in for the app's image crop view on the kareluo imaging library (not served): shows an IMGImage; pinch and drag frame a crop, which doClip applies.
package me.kareluo.imaging.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import me.kareluo.imaging.core.IMGImage;
import me.kareluo.imaging.core.IMGMode;

public class SnapshotIMGView extends View {

    /** Told the zoom, in percent above the fitted size, after each pinch. */
    public interface OnScaleListener {
        void onScale(int currentScale);
    }

    private static final float MAX_ZOOM = 4f;

    private IMGImage image;
    private IMGMode mode = IMGMode.NONE;
    private Bitmap beforeClip;
    private OnScaleListener scaleListener;
    private float zoom = 1f;
    private float panX;
    private float panY;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector panDetector;

    public SnapshotIMGView(Context context) {
        this(context, null);
    }

    public SnapshotIMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                clampPan();
                invalidate();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (scaleListener != null) {
                    scaleListener.onScale(Math.round((zoom - 1f) * 100));
                }
            }
        });
        panDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                panX -= dx;
                panY -= dy;
                clampPan();
                invalidate();
                return true;
            }
        });
    }

    public void setOnScaleListener(OnScaleListener listener) {
        scaleListener = listener;
    }

    public void setImageBitmap(Bitmap bitmap) {
        setIMGImage(new IMGImage(bitmap));
    }

    public void setIMGImage(IMGImage image) {
        this.image = image;
        resetZoom();
    }

    public IMGImage getImage() {
        return image;
    }

    public void setMode(IMGMode mode) {
        if (mode == IMGMode.CLIP && this.mode != IMGMode.CLIP && image != null) {
            beforeClip = image.getEdited();
        }
        this.mode = mode;
        invalidate();
    }

    public void doRotate() {
        if (image == null) {
            return;
        }
        applyFrame();
        image.rotate();
        resetZoom();
    }

    /** Crops the image to what the frame shows. */
    public void doClip() {
        applyFrame();
        resetZoom();
    }

    /** Back to the image as it was before cropping began. */
    public void cancelClip() {
        if (image != null && beforeClip != null) {
            image.setEdited(beforeClip);
        }
        mode = IMGMode.NONE;
        resetZoom();
    }

    /** Back to the original image. */
    public void resetClip() {
        if (image != null) {
            image.reset();
        }
        resetZoom();
    }

    /** The edited image, cropped to what the frame shows. */
    public Bitmap saveBitmap() {
        applyFrame();
        resetZoom();
        return image == null ? null : image.getEdited();
    }

    private void resetZoom() {
        zoom = 1f;
        panX = 0;
        panY = 0;
        invalidate();
    }

    /** Where the current bitmap fits, centred, at zoom 1: this is the crop frame. */
    private RectF frame() {
        Bitmap b = image.getEdited();
        float s = Math.min(getWidth() / (float) b.getWidth(), getHeight() / (float) b.getHeight());
        float w = b.getWidth() * s;
        float h = b.getHeight() * s;
        return new RectF((getWidth() - w) / 2f, (getHeight() - h) / 2f, (getWidth() + w) / 2f, (getHeight() + h) / 2f);
    }

    private Matrix displayMatrix() {
        Bitmap b = image.getEdited();
        RectF f = frame();
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, b.getWidth(), b.getHeight()), f, Matrix.ScaleToFit.FILL);
        m.postScale(zoom, zoom, f.centerX(), f.centerY());
        m.postTranslate(panX, panY);
        return m;
    }

    /** Keeps the zoomed image covering the frame. */
    private void clampPan() {
        if (image == null) {
            return;
        }
        RectF f = frame();
        float maxX = f.width() * (zoom - 1f) / 2f;
        float maxY = f.height() * (zoom - 1f) / 2f;
        panX = Math.max(-maxX, Math.min(maxX, panX));
        panY = Math.max(-maxY, Math.min(maxY, panY));
    }

    /** Crops the image to the frame when zoomed in. */
    private void applyFrame() {
        if (image == null || zoom <= 1f || getWidth() == 0) {
            return;
        }
        Matrix inverse = new Matrix();
        displayMatrix().invert(inverse);
        RectF region = frame();
        inverse.mapRect(region);
        image.crop(new Rect(Math.round(region.left), Math.round(region.top), Math.round(region.right), Math.round(region.bottom)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            panDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null || getWidth() == 0) {
            return;
        }
        RectF f = frame();
        canvas.save();
        canvas.clipRect(f);
        canvas.drawBitmap(image.getEdited(), displayMatrix(), bitmapPaint);
        canvas.restore();
        if (mode == IMGMode.CLIP) {
            canvas.drawRect(f, framePaint);
        }
    }
}
