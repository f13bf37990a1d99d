/*
 * Pairs a touch position, held in a new PointF, with an index.
 */
package mediautil;

import android.graphics.PointF;

/**
 * Touch point
 */

public class TouchPoint {

    public PointF point;
    public int index;

    public TouchPoint(float x, float y, int index) {
        point = new PointF(x, y);
        this.index = index;
    }
}
