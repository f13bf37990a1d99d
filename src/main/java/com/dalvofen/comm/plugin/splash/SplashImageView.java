/*
 * An ImageView that can draw either a bitmap or an animated Movie, looping the movie by wall-clock
 * time and scaling it to cover the view. setImageBitmap and setMove record the image size that
 * onDraw uses to pick the scale and a horizontal offset. The scale is worked out on the first
 * movie frame and cached. Each movie frame calls invalidate, so drawing repeats for as long as the
 * view is on screen. Every method first asks the patch redirect center for a handler and skips its
 * own body when one is returned.
 */
package com.dalvofen.comm.plugin.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@SuppressLint("AppCompatCustomView")
public class SplashImageView extends ImageView {
    /**
     * Set by setMove; when null, onDraw falls back to plain ImageView drawing.
     */
    public Movie movie;
    /**
     * Length of one loop in milliseconds; never 0 after setMove, so the modulo in onDraw cannot
     * divide by zero.
     */
    public int movieDuration;
    /**
     * -1 means no frame has been drawn yet; the first movie frame replaces it with the current
     * time.
     */
    public long startTime;
    /**
     * -1 means not yet computed; once set it is not recalculated, even if the view is later
     * resized.
     */
    public float scale;
    /**
     * Offset in unscaled image units, left at 0 unless the movie is fitted by height.
     */
    public float offsetX;
    public int imageHeight;
    public int imageWidth;
    public int viewHeight;
    public int viewWidth;

    @Override
    public void onDraw(Canvas canvas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13562, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, canvas);
            return;
        }
        viewHeight = getHeight();
        viewWidth = getWidth();
        // Without a measured view or a known image size no scale can be computed, so the default
        // drawing is used.
        if (viewWidth == 0 || imageWidth == 0) {
            super.onDraw(canvas);
            return;
        }
        if (movie == null) {
            super.onDraw(canvas);
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (startTime < 0) {
            startTime = currentTimeMillis;
        }
        int elapsed = (int) (currentTimeMillis - startTime);
        // The elapsed time wraps into one loop: with movieDuration 2500 and 6000 ms elapsed, the
        // movie is set to 1000 ms.
        movie.setTime(elapsed % movieDuration);
        if (scale < 0.0f) {
            // Compares height-to-width ratios to scale the movie so it covers the whole view. If
            // the image is relatively taller, it is scaled by width and offsetX stays 0, so any
            // overflow falls below the view's bottom edge.
            if (((double) viewHeight) / Float.valueOf((float) viewWidth).doubleValue() < ((double)
                    imageHeight) / Float.valueOf((float) imageWidth).doubleValue()) {
                scale = Float.valueOf((float) viewWidth) / Float.valueOf((float) imageWidth).floatValue();
            } else {
                scale = Float.valueOf((float) viewHeight) / Float.valueOf((float) imageHeight).floatValue();
                // Centers the movie horizontally. For a 1080x1920 view and a 500x500 movie, scale
                // = 1920/500 = 3.84, the scaled width is 1920, and offsetX = -((1920-1080)/2)/3.84
                // = -109.375, so 420 pixels are cropped from each side.
                offsetX = -(((((float) imageWidth) * scale) - ((float) viewWidth)) / 2.0f) / scale;
            }
        }
        canvas.scale(scale, scale);
        // offsetX is in image units because it is applied after canvas.scale.
        movie.draw(canvas, offsetX, 0);
        // Requests the next frame right away, which keeps the animation running.
        invalidate();
        // The ImageView's own drawable is drawn after the movie on the same scaled canvas.
        super.onDraw(canvas);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13562, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, bm);
            return;
        }
        // A null bitmap is ignored, so the previous image and its recorded size stay in place.
        if (bm != null) {
            imageHeight = bm.getHeight();
            imageWidth = bm.getWidth();

            super.setImageBitmap(bm);
        }
    }

    public SplashImageView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13562, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        startTime = -1;
        scale = -1;
        offsetX = 0;
    }

    public SplashImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13562, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        startTime = -1;
        scale = -1;
        offsetX = 0;
    }

    public SplashImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13562, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        startTime = -1;
        scale = -1;
        offsetX = 0;
    }

    public void setMove(Movie gif) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13562, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, gif);
            return;
        }
        if (gif == null) {
            return;
        }
        // Switches to a software layer before the movie is stored, so later frames draw on a
        // software canvas.
        if (Build.VERSION.SDK_INT >= 11) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        this.movie = gif;
        movieDuration = movie.duration();
        if (movieDuration == 0) {
            // A movie that reports zero length gets 2500 ms.
            movieDuration = 2500;
        }
        // These sizes replace any that a bitmap set earlier, so onDraw scales the movie by its own
        // dimensions.
        imageWidth = gif.width();
        imageHeight = gif.height();
    }

}
