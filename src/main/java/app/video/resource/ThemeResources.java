/*
 * Static helpers that fetch a color, color state list or drawable for a resource id through
 * ContextCompat, which covers API-level differences in these lookups. resolveColorId returns the
 * id it is given.
 */
package app.video.resource;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class ThemeResources {

    public static int getColor(Context context, int resId, boolean isAgeModel) {
        return ContextCompat.getColor(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId, boolean isAgeModel) {
        return ContextCompat.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId, boolean isAgeModel) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static int resolveColorId(int colorId, boolean isAgeModel) {
        return colorId;
    }
}
