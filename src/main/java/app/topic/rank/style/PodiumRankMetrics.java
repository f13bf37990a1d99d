/*
 * Holds the shared sizes, colours and paddings for podium rank rows, computed once when the class
 * is initialised. The static block passes the size figures through AppUIUtils.dip2px and looks up
 * colour resources through ColorUtils, storing the results in public static fields.
 * PodiumRankStyle reads these through the access$...$cp accessors during its own static setup.
 * That call initialises this class first if nothing has done so yet, so the values are in place
 * before any style object is built. Each accessor checks its own redirector slot before returning
 * the stored field.
 */
package app.topic.rank.style;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;

import org.cybergarage.R;

public final class PodiumRankMetrics {

    /**
     * These are compile-time constants. PodiumRankStyle passes the same 18 and 16 as literals
     * rather than reading these fields, so changing them here alone does not change the styles.
     */
    public static final float textSizeLarge = 18.0f;

    public static final float textSizeSmall = 16.0f;

    public static int avatarSizeLarge;

    public static int avatarSizeSmall;

    public static int colorRed;

    public static int colorOrange;

    public static int colorYellow;

    public static int colorSalmon;

    public static int paddingSmall;

    public static int paddingMedium;

    static {
        // with a hot patch installed, the patch sets up the metrics instead
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16835, (short) 9);
        // With a patch, none of the fields below is set here, so each stays 0 unless the patch
        // assigns it. Styles built from them would then get zero sizes and colour value 0.
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9);
        } else {
            avatarSizeLarge = AppUIUtils.dip2px(66.0f);
            avatarSizeSmall = AppUIUtils.dip2px(58.0f);
            // Colour resources come from the org.cybergarage R class, not the R class that
            // PodiumRankStyle uses for its drawables.
            colorRed = ColorUtils.getColor(R.color.color_d7000f);
            colorOrange = ColorUtils.getColor(R.color.color_F08C34);
            colorYellow = ColorUtils.getColor(R.color.color_f5c400);
            colorSalmon = ColorUtils.getColor(R.color.color_EC5B56);
            paddingSmall = AppUIUtils.dip2px(14.0f);
            paddingMedium = AppUIUtils.dip2px(16.0f);
        }
    }

    /**
     * Redirector slot numbers do not follow field order. For example, avatarSizeLarge uses slot 1
     * and avatarSizeSmall uses slot 5, so a patch must target each getter by its own slot.
     */
    public static final int access$getAvatarSizeLarge$cp() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16835, (short) 1);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 1)).intValue() : avatarSizeLarge;
    }

    public static final int access$getAvatarSizeSmall$cp() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16835, (short) 5);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 5)).intValue() : avatarSizeSmall;
    }

    public static final int access$getColorOrange$cp() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16835, (short) 6);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 6)).intValue() : colorOrange;
    }

    public static final int access$getColorRed$cp() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16835, (short) 3);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 3)).intValue() : colorRed;
    }

    public static final int access$getColorSalmon$cp() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16835, (short) 2);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 2)).intValue() : colorSalmon;
    }

    public static final int access$getColorYellow$cp() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16835, (short) 8);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 8)).intValue() : colorYellow;
    }

    public static final int access$getPaddingMedium$cp() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16835, (short) 7);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 7)).intValue() : paddingMedium;
    }

    public static final int access$getPaddingSmall$cp() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16835, (short) 4);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 4)).intValue() : paddingSmall;
    }
}
