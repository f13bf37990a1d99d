/*
 * Draws a circular progress indicator as a Drawable: a stroked ring around a filled pie wedge
 * whose sweep follows the drawable's level on a 0 to 10000 scale. onLevelChange stores each new
 * level in the level field and asks for a redraw. draw then reads that level to decide whether to
 * paint at all and how far the wedge sweeps. Both drawing helpers share one Paint, set its style
 * themselves and centre on the current bounds. Every method first asks PatchRedirectCenter for a
 * redirector and, if one is returned, hands the call to it instead of running its own body.
 */
package preview.photo;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import app.config.flags.AppContextHolder;

public class CircularProgressDrawable extends Drawable {
    /**
     * Same value as the 270.0f literal passed to drawArc, so changing this constant alone does not
     * move the wedge.
     */
    public static final int START_ANGLE = 270;
    /**
     * Matches the 10000 literals in draw and drawProgressArc and the 0 to 10000 range of Drawable
     * levels.
     */
    public static final long MAX_LEVEL = 10000L;
    public Paint paint;
    public int radius;
    public int inset;
    /**
     * Last level passed to onLevelChange, stored even when no redraw follows; draw and
     * drawProgressArc read it.
     */
    public long level;

    public CircularProgressDrawable() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4112, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
            return;
        }
        // The ring and the wedge share this single Paint, so each helper sets its own style before
        // drawing.
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(UIHelper.getDimensionPixelSizeById(R.dimen.d02));
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setColor(AppContextHolder.get().getResources().getColor(R.color.c2));
        // The wedge uses radius; the ring's centre line sits at radius plus inset, that many
        // pixels beyond the wedge's edge.
        this.radius = UIHelper.getDimensionPixelSizeById(R.dimen.d14);
        this.inset = UIHelper.getDimensionPixelSizeById(R.dimen.d03);
    }

    private void drawBackgroundRing(Canvas canvas) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4112, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this, canvas);
            return;
        }
        Rect bounds = this.getBounds();
        // The centre is taken from the bounds; with top 0 and bottom 101, y = 101 - 50 = 51, so
        // odd heights round the centre toward the bottom.
        int x = bounds.left + bounds.width() / 2;
        int y = bounds.bottom - bounds.height() / 2;
        this.paint.setStyle(Paint.Style.STROKE);
        // The shader is cleared so that any shader left on the shared Paint does not colour the
        // ring.
        this.paint.setShader(null);
        canvas.drawCircle(x, y, this.radius + this.inset, this.paint);
    }

    private void drawProgressArc(Canvas canvas) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4112, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, canvas);
            return;
        }
        // With FILL and useCenter true, the arc is closed through the centre into a wedge. A level
        // of 2500 gives 2500 / 10000 * 360 = 90 degrees, a quarter wedge sweeping clockwise to 3
        // o'clock.
        this.paint.setStyle(Paint.Style.FILL);
        Rect bounds = this.getBounds();
        int x = bounds.left + bounds.width() / 2;
        int y = bounds.bottom - bounds.height() / 2;
        // Pie slice starting at 12 o'clock, sweeping by the level's share of the maximum
        canvas.drawArc(new RectF(x - this.radius, y - this.radius, x + this.radius, y + this.radius), 270.0f, this.level / 10000.0f * 360.0f, true, this.paint);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4112, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, canvas);
            return;
        }
        // The percentage is truncated, so only levels 10000 to 10099 give exactly 100. A level of
        // 9999 gives 99.99, truncated to 99, and is still drawn.
        int progress = (int) (this.level / 10000.0 * 100.0);
        // Nothing is drawn once the progress is complete
        if (progress == 100) {
            return;
        }
        // The ring is drawn first and the wedge second, so where the two overlap the wedge covers
        // the ring.
        this.drawBackgroundRing(canvas);
        this.drawProgressArc(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4112, (short) 6);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 6, this, alpha);
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4112, (short) 7);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 7, this, colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4112, (short) 8);
        if (patchRedirector != null) {
            return (Integer) patchRedirector.redirect((short) 8, this);
        }
        // 0 equals PixelFormat.UNKNOWN.
        return 0;
    }

    @Override
    public boolean onLevelChange(int level) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4112, (short) 5);
        if (patchRedirector != null) {
            return (Boolean) patchRedirector.redirect((short) 5, this, level);
        }
        // The level is stored before the check, so a later draw uses it. Going from 0 to 5000
        // invalidates and returns true; 5000 to 5000 returns false.
        long tempLevel = this.level;
        this.level = level;
        // A level of 0 never triggers a redraw
        if (this.level != 0L && tempLevel != this.level) {
            this.invalidateSelf();
            return true;
        }
        return false;
    }
}
