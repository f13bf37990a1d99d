package com.tencent.qqlive.recycler.layout.impl;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reads rects, insets and points along one orientation (RecyclerView.HORIZONTAL uses x, left and
 * right; any other value y, top and bottom), plus log strings for them.
 */
public class LayoutUtils {

    /**
     * A missing frame or one with no area.
     */
    public static boolean isEmpty(Rect rect) {
        return rect == null || rect.isEmpty();
    }

    public static int startInsetInOrientation(Rect inset, int orientation) {
        return orientation == RecyclerView.HORIZONTAL ? inset.left : inset.top;
    }

    public static int endInsetInOrientation(Rect inset, int orientation) {
        return orientation == RecyclerView.HORIZONTAL ? inset.right : inset.bottom;
    }

    public static int startCoordInOrientation(Rect rect, int orientation) {
        return orientation == RecyclerView.HORIZONTAL ? rect.left : rect.top;
    }

    public static int endCoordInOrientation(Rect rect, int orientation) {
        return orientation == RecyclerView.HORIZONTAL ? rect.right : rect.bottom;
    }

    public static int offsetInOrientation(Point point, int orientation) {
        return orientation == RecyclerView.HORIZONTAL ? point.x : point.y;
    }

    public static String rectInfoStr(Rect rect) {
        if (rect == null) {
            return "null";
        }
        return "(" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")";
    }

    public static String pointInfoStr(Point point) {
        if (point == null) {
            return "null";
        }
        return "(" + point.x + "," + point.y + ")";
    }
}
