/*
 * Remembers an image's width and height per URL through the KV class, under keys formed by
 * appending the URL to a width or height prefix with no separator. saveSize passes both values to
 * KV.r, and getWidth and getHeight read them back one at a time through KV.h. As elsewhere in this
 * package, each method hands off to a patch redirector when one is returned.
 */
package app.home.cache;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.kv.KV;

public class ImageSizeCache {

    public static final String WIDTH_KEY_PREFIX = "IMAGE_SIZE_CACHE_WIDTH";
    public static final String HEIGHT_KEY_PREFIX = "IMAGE_SIZE_CACHE_HEIGHT";

    public ImageSizeCache() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16195, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    public static void saveSize(String url, int width, int height) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16195, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2,
                    new Object[] { url, Integer.valueOf(width), Integer.valueOf(height) });
        } else {
            // For url "x.png" the keys are "IMAGE_SIZE_CACHE_WIDTHx.png" and
            // "IMAGE_SIZE_CACHE_HEIGHTx.png". A null url is concatenated as the text "null".
            KV.r(WIDTH_KEY_PREFIX + url, width);
            KV.r(HEIGHT_KEY_PREFIX + url, height);
        }
    }

    public static int getWidth(String url) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16195, (short) 3);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 3, (Object) url)).intValue();
        } else {
            // Passes 0 alongside the width key; getHeight does the same with the height key.
            return KV.h(WIDTH_KEY_PREFIX + url, 0);
        }
    }

    public static int getHeight(String url) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16195, (short) 4);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 4, (Object) url)).intValue();
        } else {
            return KV.h(HEIGHT_KEY_PREFIX + url, 0);
        }
    }

}
