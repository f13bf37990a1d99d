package refresh.ui.impl;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PlaceholderDrawable extends Drawable {

    /**
     * Held as given; null until setImageUrl runs.
     */
    public String imageUrl;

    public PlaceholderDrawable() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10875, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10875, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10875, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, alpha);
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10875, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10875, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        // TRANSLUCENT tells the framework the bounds may hold transparent pixels, which fits a
        // drawable that paints nothing locally.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * When redirected, the method returns before assigning, so imageUrl is not changed locally.
     */
    public void setImageUrl(String imageUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10875, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, imageUrl);
            return;
        }
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10875, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, this);
        }
        return imageUrl;
    }

}
