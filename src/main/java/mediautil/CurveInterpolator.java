/*
 * Evaluates a keyframed value at a time: interpolate finds the keys around the timestamp and
 * easeValue blends between them with the chosen curve.
 */
package mediautil;

import android.util.Pair;

import java.util.List;

/**
 * Interpolates value of animation
 */

public class CurveInterpolator {

    /**
     * ratio is the linear progress. From 0 to 10 at ratio 0.5, type 1 gives about 2.93, type 2
     * about 7.07, type 3 exactly 5, and any other type 5.
     */
    public static double easeValue(int curveType, double startValue, double startTime, double endValue, double endTime,
            double time) {
        double ratio = (time - startTime) / (endTime - startTime);
        switch (curveType) {
            // ease in
            case 1:
                return (-(endValue - startValue) * Math.cos(ratio * (Math.PI / 2.0D))) + endValue;
            // ease out
            case 2:
                return (Math.sin(ratio * (Math.PI / 2.0D)) * (endValue - startValue)) + startValue;
            // ease in & ease out
            case 3:
                return (-(endValue - startValue) / 2.0D) * (Math.cos(Math.PI * ratio) - 1.0D) + startValue;
        }
        return ratio * (endValue - startValue) + startValue;
    }

    public static double interpolate(int curveType, float timeStamp, List<Pair<Float, Double>> curve, double defaultValue) {
        if (curve.size() <= 0) {
            return defaultValue;
        }
        Pair<Float, Double> item = null;
        Pair<Float, Double> curItem = null;
        // Expects keys sorted by time: curItem ends as the last key at or before timeStamp, and
        // item as the first key after it.
        for (Pair<Float, Double> curve2 : curve) {
            if (!(((Float) curve2.first).floatValue() <= timeStamp)) {
                item = curve2;
                break;
            }
            curItem = curve2;
        }

        if (curItem == null && item == null) {
            return 1.0;
        }

        // Before the first key or after the last, the nearest key's value is returned unchanged.
        if (curItem == null) {
            curItem = item;
        } else if (item == null) {
            item = curItem;
        }
        if (!((Float) curItem.first).equals(item.first)) {
            return easeValue(curveType, ((Double) curItem.second).doubleValue(), ((Float) curItem.first).floatValue(), ((Double) item.second).doubleValue(), ((Float) item.first).floatValue(), timeStamp);
        }
        return ((Double) curItem.second).doubleValue();
    }
}
