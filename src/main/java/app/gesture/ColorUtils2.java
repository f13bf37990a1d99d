/*
 * Works on packed ARGB ints. withAlpha replaces a color's alpha using a 0–100 percentage.
 * blendColors composites one ARGB color over another, computing the result alpha and the
 * alpha-weighted channels. Both are static and stateless, and like the constructor they first hand
 * off to a patch redirector when one is registered.
 */
package app.gesture;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ColorUtils2 {
    /**
     * 设置透明度
     * @param color     颜色
     * @param alpha 透明度【 0 ~ 100 】
     * @return 颜色
     */
    public static int withAlpha(int color, int alpha) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11511, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, new Object[]{Integer.valueOf(color), Integer.valueOf(alpha)});
        }
        // Converts the percentage to 0–255 with integer division: 50 gives 12750/100 = 127. 150
        // gives 382, which the next step clamps to 255, and -10 gives 0.
        int alphaInt = alpha * 255 / 100;
        // 在0~255之间
        alphaInt = alphaInt > 255 ? 255 : (alphaInt < 0 ? 0 : alphaInt);

        // The mask keeps the original RGB and drops the old alpha before the new alpha is OR'd
        // into bits 24–31.
        return alphaInt << 24 | (color & 0x00FFFFFF);
    }

    /**
     * 将 color2 叠加在 color1 之上
     */
    public static int blendColors(int color1, int color2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11511, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, new Object[]{Integer.valueOf(color1), Integer.valueOf(color2)});
        }
        float ratio1 = ((color2 >> 24) & 0xFF) / 255f;
        float ratio2 = ((color1 >> 24) & 0xFF) / 255f;
        float inverse = 1 - ratio1;
        // Result alpha is top alpha + bottom alpha × (1 − top alpha); e.g. a top of 0.5 over an
        // opaque bottom gives 0.5 + 1 × 0.5 = 1.
        float ratio = ratio2 * inverse + ratio1;
        // Each channel is the alpha-weighted sum divided by the result alpha. An opaque color2
        // gives inverse 0 and ratio 1, so the result is exactly color2. When both alphas are 0,
        // ratio is 0, the divisions produce NaN, and the int casts turn every channel to 0.
        return (int) (ratio * 255) << 24 | (int) ((((color2 >> 16) & 0xFF) * ratio1 + ((color1 >> 16) & 0xFF) * ratio2 * inverse) / ratio) << 16
                | (int) ((((color2 >> 8) & 0xFF) * ratio1 + ((color1 >> 8) & 0xFF) * ratio2 * inverse) / ratio) << 8
                | (int) (((color2 & 0xFF) * ratio1 + (color1 & 0xFF) * ratio2 * inverse) / ratio);
    }

    public ColorUtils2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11511, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
