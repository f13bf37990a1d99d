/*
 * Animates a Movie by mapping elapsed uptime onto its timeline, scaling it uniformly to fit the
 * view and centring it, then requesting another draw while visible. setMove swaps the movie and
 * resets the clock; the constructor puts the view on a software layer.
 */
package com.dalvofen.comm.plugin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.view.View;

/**
 * Plays a decoded GIF Movie in a loop, scaled to fit this view.
 */
public class GifImageView extends View {
    private Movie movie;
    private long startTime;

    public GifImageView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setMove(Movie movie) {
        this.movie = movie;
        this.startTime = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // A zero startTime marks the first draw since setMove, so playback starts at the movie's
        // beginning from that moment.
        if (startTime == 0) {
            startTime = now;
        }
        // A movie reporting no duration loops over 1000 ms instead, which keeps the modulo below
        // from dividing by zero.
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime((int) ((now - startTime) % duration));
        // Example: a 300x200 view and a 100x100 movie give scale min(3, 2) = 2, a 200x200 image
        // offset 50 px horizontally and 0 vertically.
        float scale = Math.min((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        canvas.save();
        canvas.translate((getWidth() - movie.width() * scale) / 2f, (getHeight() - movie.height() * scale) / 2f);
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        // Invalidating from onDraw drives the animation, and it stops while the view is not
        // VISIBLE.
        if (getVisibility() == VISIBLE) {
            invalidate();
        }
    }
}
