/*
 * Keeps a static lookup from Android ImageView scale types to Fresco ScalingUtils scale types,
 * built once when the class is initialized; callers read the public map directly.
 */
package app.image.loader;

import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

public class ScaleTypeMap
{
    /**
     * Holds eight entries, and each type maps to the type of the same name except MATRIX, which
     * maps to FOCUS_CROP.
     */
    public static HashMap<ImageView.ScaleType, ScalingUtils.ScaleType> scaleTypeMap;

    static {
        // The map is built only when no redirector is registered; otherwise this initializer
        // leaves the field unchanged.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10219, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        } else {
            scaleTypeMap = new HashMap<>();
            scaleTypeMap.put(ImageView.ScaleType.CENTER, ScalingUtils.ScaleType.CENTER);
            scaleTypeMap.put(ImageView.ScaleType.CENTER_CROP, ScalingUtils.ScaleType.CENTER_CROP);
            scaleTypeMap.put(ImageView.ScaleType.CENTER_INSIDE, ScalingUtils.ScaleType.CENTER_INSIDE);
            scaleTypeMap.put(ImageView.ScaleType.FIT_CENTER, ScalingUtils.ScaleType.FIT_CENTER);
            scaleTypeMap.put(ImageView.ScaleType.FIT_XY, ScalingUtils.ScaleType.FIT_XY);
            scaleTypeMap.put(ImageView.ScaleType.FIT_START, ScalingUtils.ScaleType.FIT_START);
            scaleTypeMap.put(ImageView.ScaleType.FIT_END, ScalingUtils.ScaleType.FIT_END);
            scaleTypeMap.put(ImageView.ScaleType.MATRIX, ScalingUtils.ScaleType.FOCUS_CROP);
        }
    }

    public ScaleTypeMap()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10219, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
