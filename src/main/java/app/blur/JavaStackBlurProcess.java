package app.blur;

import android.graphics.Bitmap;

/**
 * Stack blur in plain Java: each channel is averaged over [-radius, radius] with weights falling
 * off linearly from the centre (radius + 1 down to 1), first along rows, then along columns.
 * blur(Bitmap, float) returns a new bitmap and leaves the given one untouched.
 */
public class JavaStackBlurProcess implements BlurProcessor {

    @Override
    public Bitmap blur(Bitmap original, float radius) {
        Bitmap copy = original.copy(Bitmap.Config.ARGB_8888, true);
        int r = (int) radius;
        if (r < 1) {
            return copy;
        }
        int w = copy.getWidth();
        int h = copy.getHeight();
        int[] pixels = new int[w * h];
        copy.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        pass(pixels, temp, w, h, r, 1, w);
        pass(temp, pixels, h, w, r, w, 1);
        copy.setPixels(pixels, 0, w, 0, 0, w, h);
        return copy;
    }

    // Blurs lines of length len (pixel step) for count lines (line step); edge pixels repeat.
    private static void pass(int[] src, int[] dst, int len, int count, int r, int step, int lineStep) {
        int divisor = (r + 1) * (r + 1);
        for (int line = 0; line < count; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                long a = 0, red = 0, green = 0, blue = 0;
                for (int k = -r; k <= r; k++) {
                    int pos = Math.min(len - 1, Math.max(0, i + k));
                    int p = src[base + pos * step];
                    int weight = r + 1 - Math.abs(k);
                    a += ((p >>> 24) & 0xff) * weight;
                    red += ((p >> 16) & 0xff) * weight;
                    green += ((p >> 8) & 0xff) * weight;
                    blue += (p & 0xff) * weight;
                }
                dst[base + i * step] = (int) ((a / divisor) << 24 | (red / divisor) << 16 | (green / divisor) << 8 | (blue / divisor));
            }
        }
    }
}
