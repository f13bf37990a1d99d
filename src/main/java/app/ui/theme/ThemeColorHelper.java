/*
 * Produces colors by building a ColorBlender from a pair of resource colors and asking it for the
 * color at blendFactor. Each getter picks its own pair and stores the new blender in colorPalette,
 * so that field holds whichever pair the last locally run getter chose. Colors are read through
 * mContext, which must therefore be set before any getter runs, with releaseContext coming after
 * the last one. Every method defers to a redirector under class id 16551 when one is registered.
 */
package app.ui.theme;

import android.content.Context;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.ai.digest.markdown.ColorBlender;

public class ThemeColorHelper {
    public ColorBlender colorPalette;
    public Context mContext;

    /**
     * When a redirector handles construction the method returns early, leaving mContext null.
     */
    public ThemeColorHelper(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16551, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        this.mContext = context;
    }


    /**
     * Picks the pair by theme: white and color_d7000f for a light theme, the same pair
     * getAccentColor uses, otherwise c6_55 and c1_45per; blendFactor then goes to colorAt
     * unchanged, with no clamping here.
     */
    public int getThemedColor(boolean isLightTheme, float blendFactor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16551, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, new Object[]{this, Boolean.valueOf(isLightTheme), Float.valueOf(blendFactor)});
        }
        if (isLightTheme) {
            colorPalette = new ColorBlender(
                    mContext.getResources().getColor(org.cybergarage.R.color.white),
                    mContext.getResources().getColor(org.cybergarage.R.color.color_d7000f));
        } else {
            colorPalette = new ColorBlender(
                    mContext.getResources().getColor(org.cybergarage.R.color.c6_55),
                    mContext.getResources().getColor(org.cybergarage.R.color.c1_45per));
        }
        return colorPalette.colorAt(blendFactor);
    }

    public int getAccentColor(float blendFactor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16551, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, new Object[]{this, Float.valueOf(blendFactor)});
        }
        colorPalette = new ColorBlender(
                mContext.getResources().getColor(org.cybergarage.R.color.white),
                mContext.getResources().getColor(org.cybergarage.R.color.color_d7000f));
        return colorPalette.colorAt(blendFactor);
    }

    /**
     * Shares the white end with getAccentColor and the light branch of getThemedColor, but pairs
     * it with color_1d1b28.
     */
    public int getDarkColor(float blendFactor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16551, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, new Object[]{this, Float.valueOf(blendFactor)});
        }
        colorPalette = new ColorBlender(
                mContext.getResources().getColor(org.cybergarage.R.color.white),
                mContext.getResources().getColor(org.cybergarage.R.color.color_1d1b28));
        return colorPalette.colorAt(blendFactor);
    }

    /**
     * The first color comes from the app's own R class and the second from org.cybergarage.R,
     * while the other getters read both from org.cybergarage.R.
     */
    public int getTranslucentTint(float blendFactor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16551, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, new Object[]{this, Float.valueOf(blendFactor)});
        }
        colorPalette = new ColorBlender(
                mContext.getResources().getColor(R.color.color_8cffffff),
                mContext.getResources().getColor(org.cybergarage.R.color.c1));
        return colorPalette.colorAt(blendFactor);
    }

    public int getFaintColor(float blendFactor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16551, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, new Object[]{this, Float.valueOf(blendFactor)});
        }
        colorPalette = new ColorBlender(
                mContext.getResources().getColor(org.cybergarage.R.color.c6_15),
                mContext.getResources().getColor(org.cybergarage.R.color.c1_8));
        return colorPalette.colorAt(blendFactor);
    }

    public int getMutedColor(float blendFactor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16551, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, new Object[]{this, Float.valueOf(blendFactor)});
        }
        colorPalette = new ColorBlender(
                mContext.getResources().getColor(org.cybergarage.R.color.c6_45),
                mContext.getResources().getColor(org.cybergarage.R.color.c1_45));
        return colorPalette.colorAt(blendFactor);
    }

    /**
     * After this any getter dereferences a null mContext and throws NullPointerException, so call
     * it only once the helper is no longer used; colorPalette is left as it was.
     */
    public void releaseContext()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16551, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        mContext = null;
    }

}
