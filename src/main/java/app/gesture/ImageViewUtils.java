/*
 * Null-tolerant setters for an ImageView: one sets a drawable resource, the other parses a color
 * string and applies it as the background. A null view is ignored, and both defer to a patch
 * redirector when one is registered.
 */
package app.gesture;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ImageViewUtils {
    public ImageViewUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11519, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void setDrawableRes(ImageView imageView, @DrawableRes int resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11519, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, imageView, resId);
            return;
        }
        if (imageView == null) {
            return;
        }
        imageView.setImageResource(resId);
    }

    public static void setBackgroundColorString(ImageView imageView, String color) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11519, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, imageView, color);
            return;
        }
        if (imageView == null) {
            return;
        }

        try {
            // Color.parseColor throws for strings it cannot parse, such as unknown names or
            // malformed "#" forms. The exception is printed and the background is left unchanged.
            imageView.setBackgroundColor(Color.parseColor(color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
