// Stand-in for the effects SDK's obfuscated audio helper f.a_2 (not served): b(...) maps a level (e.g. a decibel value)
// through a list of (level, factor) points by linear interpolation.
package com.tencent.ttpic.f;

import android.util.Pair;

import java.util.List;

public class a_2 {
    /**
     * Searches the points from index start on; levels below the first point or above the last take that point's factor;
     * with no points the fallback is returned.
     */
    public static double b(int start, int level, List<Pair<Float, Double>> points, double fallback) {
        if (points == null || points.size() <= start) {
            return fallback;
        }
        Pair<Float, Double> prev = points.get(start);
        if (level <= prev.first) {
            return prev.second;
        }
        for (int i = start + 1; i < points.size(); i++) {
            Pair<Float, Double> next = points.get(i);
            if (level <= next.first) {
                double t = (level - prev.first) / (double) (next.first - prev.first);
                return prev.second + t * (next.second - prev.second);
            }
            prev = next;
        }
        return prev.second;
    }
}
