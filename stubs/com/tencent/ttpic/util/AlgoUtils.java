// Stand-in for AlgoUtils of the camera effects SDK, which is not served: point distance and the two-triangle quad
// positions (clip space, the vertex order of GlTextureIO.DEFAULT_POSITIONS) of a pixel rectangle on a surface.
package com.tencent.ttpic.util;

import android.graphics.PointF;

public class AlgoUtils {
    /**
     * Scales a quad by scale around a pivot given as a fraction (x, y) of the quad (null: its centre). direction 1
     * scales only across, 2 only up and down, anything else both ways.
     */
    public static float[] adjustPositionTriangles(float[] positions, float scale, float[] pivot, int direction) {
        if (positions == null || positions.length < 12) {
            return positions;
        }
        float left = Math.min(positions[0], positions[4]);
        float right = Math.max(positions[0], positions[4]);
        float bottom = Math.min(positions[1], positions[3]);
        float top = Math.max(positions[1], positions[3]);
        float px = left + (right - left) * (pivot != null && pivot.length > 0 ? pivot[0] : 0.5f);
        float py = top - (top - bottom) * (pivot != null && pivot.length > 1 ? pivot[1] : 0.5f);
        float sx = direction == 2 ? 1f : scale;
        float sy = direction == 1 ? 1f : scale;
        float[] out = new float[positions.length];
        for (int i = 0; i + 1 < positions.length; i += 2) {
            out[i] = px + (positions[i] - px) * sx;
            out[i + 1] = py + (positions[i + 1] - py) * sy;
        }
        return out;
    }

    /** The quad of the pixel rectangle left..right, top..bottom (y down) on a width x height surface. */
    public static float[] calPositionsTriangles(float left, float bottom, float right, float top, int width, int height) {
        float l = left * 2f / width - 1f;
        float r = right * 2f / width - 1f;
        float t = 1f - top * 2f / height;
        float b = 1f - bottom * 2f / height;
        return new float[] {
                l, t, l, b, r, b,
                l, t, r, b, r, t
        };
    }

    public static float[] calPositionsTriangles(int left, float bottom, float right, int top, int width, int height) {
        return calPositionsTriangles((float) left, bottom, right, (float) top, width, height);
    }

    public static float getDistance(PointF a, PointF b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }
}
