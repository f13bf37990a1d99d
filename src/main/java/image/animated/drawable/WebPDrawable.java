/*
 * Plays a decoded animated WebP image through Fresco's AnimationBackend by drawing one frame at a
 * time onto a canvas. setBounds must run before drawFrame, which reads bounds without a null
 * check. Each frame is rendered into one cached ARGB bitmap, held under this object's lock and
 * reused across calls.
 */
package image.animated.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.facebook.animated.webp.WebPFrame;
import com.facebook.animated.webp.WebPImage;
import com.facebook.imagepipeline.common.ImageDecodeOptions;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import com.facebook.fresco.animation.backend.AnimationBackend;

public class WebPDrawable implements AnimationBackend {

    public final WebPImage image;

    public final Rect srcRect = new Rect();
    public final Rect dstRect = new Rect();
    @Nullable
    @GuardedBy("this")
    public Bitmap bitmap;
    /**
     * Set by setBounds; its size sets the bitmap size and, against the parent's intrinsic size,
     * the frame scale.
     */
    public Rect bounds;

    public WebPDrawable(WebPImage image) {
        this.image = image;
    }

    private synchronized void recycleBitmap() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * A cached bitmap at least minWidth by minHeight is kept. A smaller one is recycled and
     * replaced at exactly that size: a 200x100 bitmap asked for 150x150 fails on height and
     * becomes 150x150.
     */
    private synchronized void ensureBitmap(int minWidth, int minHeight) {
        if (bitmap != null && (bitmap.getWidth() < minWidth || bitmap.getHeight() < minHeight)) {
            recycleBitmap();
        }
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(minWidth, minHeight, Bitmap.Config.ARGB_8888);
        }
        // Clearing stops an earlier frame's pixels from showing around a smaller frame.
        bitmap.eraseColor(Color.TRANSPARENT);
    }

    /**
     * Does nothing for null and swallows any IOException from close.
     */
    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // Ignored.
        }
    }
    public static WebPDrawable fromFile(String fileName) throws IOException {
        BufferedInputStream is = null;
        try {
            is = new BufferedInputStream(new FileInputStream(fileName));
            is.mark(Integer.MAX_VALUE);
            // The buffer is sized from available(), and one read call fills it before decoding.
            byte[] data = new byte[is.available()];
            is.read(data);
            WebPImage webPImage = WebPImage.createFromByteArray(data, ImageDecodeOptions.defaults());
            is.reset();
            return new WebPDrawable(webPImage);
        }finally {
            closeQuietly(is);
        }
    }

    @Override
    public void clear() {
        image.dispose();
    }

    @Override
    public boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber) {
        WebPFrame frame = image.getFrame(frameNumber);
        // Scale from image pixels to bounds: bounds of 200x200 over a 100x100 image give sx = sy =
        // 2, so a 50x40 frame at (10, 5) renders at 100x80 with offsets 20 and 10.
        double sx = (double) bounds.width() / parent.getIntrinsicWidth();
        double sy = (double) bounds.height() / parent.getIntrinsicHeight();
        int w = (int) Math.round(frame.getWidth() * sx);
        int h = (int) Math.round(frame.getHeight() * sy);
        int xOffset = (int) (frame.getXOffset() * sx);
        int yOffset = (int) (frame.getYOffset() * sy);
        synchronized (this) {
            int width = bounds.width();
            int height = bounds.height();
            ensureBitmap(width, height);
            if (bitmap == null) {
                return false;
            }
            // Renders the frame scaled to w by h into the cached bitmap.
            frame.renderFrame(w, h, bitmap);
            dstRect.set(0, 0, width, height);
            srcRect.set(xOffset, yOffset, width + xOffset, height + yOffset);
            // Canvas.drawBitmap takes the source rectangle first, so the bitmap area from dstRect
            // is drawn into srcRect, which is the bounds-sized area shifted by the scaled offsets.
            canvas.drawBitmap(bitmap, dstRect, srcRect, null);
        }
        return true;
    }

    @Override
    public int getFrameCount() {
        return image.getFrameCount();
    }

    @Override
    public int getFrameDurationMs(int frameNumber) {
        // A frameNumber outside the array throws ArrayIndexOutOfBoundsException.
        return image.getFrameDurations()[frameNumber];
    }

    @Override
    public int getIntrinsicHeight() {
        return image.getHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return image.getWidth();
    }

    @Override
    public int getLoopCount() {
        return image.getLoopCount();
    }

    @Override
    public int getSizeInBytes() {
        return 0;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public synchronized void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
