/*
 * Turns a colour string into red, green, blue and alpha, each scaled to 0..1.
 */
package mediautil;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Parse color from string.
 */

public class ColorParser {

    /**
     * Get color from string.
     */
    public static float[] parseColorToFloats(String input) {
        int color = 0;
        float[] floats = new float[4];
        // Null or empty input returns all zeros; an unparseable string is logged and leaves color
        // at 0, which also gives all zeros.
        if (!TextUtils.isEmpty(input)) {
            try {
                color = Color.parseColor(input);
            } catch (Exception e) {
                e.printStackTrace();
            }
            floats[0] = ((float) Color.red(color)) / 255.0f;
            floats[1] = ((float) Color.green(color)) / 255.0f;
            floats[2] = ((float) Color.blue(color)) / 255.0f;
            floats[3] = ((float) Color.alpha(color)) / 255.0f;
        }
        return floats;
    }
}
