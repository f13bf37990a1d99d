/*
 * Loads an image URL into a LiteImageView through ImageRequestBuilder2 and shows the same fixed
 * color while loading and when loading fails. An empty or null URL, or a null view, makes the call
 * return without loading anything.
 */
package app.ai.digest.markdown;

import android.text.TextUtils;
import android.widget.ImageView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import app.image.request.ImageRequestBuilder2;

public class ImageLoadHelper {
    public static void loadImage(String url, LiteImageView liteImageView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4396, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, url, liteImageView);
        } else if (!TextUtils.isEmpty(url) && liteImageView != null) {
            // The loaded image is scaled with MATRIX, while the placeholder and error colors use
            // FIT_XY so they fill the whole view.
            ImageRequestBuilder2.create().loadStringWithScale(liteImageView, url, ImageView.ScaleType.MATRIX).setError(R.color.color_747884, ImageView.ScaleType.FIT_XY).setPlaceholder(R.color.color_747884, ImageView.ScaleType.FIT_XY).execute();
        }
    }

    public ImageLoadHelper() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4396, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
