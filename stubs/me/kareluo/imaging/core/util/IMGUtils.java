// Stand-in for the kareluo imaging library's bitmap helper (me.kareluo.imaging, not served): the decode sample size.
package me.kareluo.imaging.core.util;

public class IMGUtils {

    /**
     * The largest power of two not above the raw ratio (at least 1), the steps BitmapFactory decodes at.
     */
    public static int inSampleSize(int rawSampleSize) {
        int sampleSize = 1;
        while (sampleSize * 2 <= rawSampleSize) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
