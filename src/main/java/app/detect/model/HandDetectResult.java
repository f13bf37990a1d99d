/*
 * One hand-detection result: the hand's key points and a gesture code, with the gesture codes
 * declared as constants.
 */
package app.detect.model;

import android.graphics.PointF;

import java.util.List;

public class HandDetectResult {

    // 手势动作代码
    public static final int ACTION_GOOD = 200;
    public static final int ACTION_PRAY = 201;
    public static final int ACTION_FAV = 202;
    public static final int ACTION_SYD = 203;
    public static final int ACTION_OK = 204;
    public static final int ACTION_OTHER = 205;
    public static final int ACTION_PALM = 206;
    public static final int ACTION_SING = 207;
    public static final int ACTION_FIRST = 208;
    public static final int ACTION_GUN = 209;
    public static final int ACTION_LOVE = 210;
    public static final int ACTION_PHOTO1 = 211;
    public static final int ACTION_PHOTO2 = 212;

    /**
     * Same order as the constants above, so index i holds 200 + i; for example, index 4 is
     * ACTION_OK (204).
     */
    public static final int[] ACTION_CODES = new int[]{
            ACTION_GOOD,
            ACTION_PRAY,
            ACTION_FAV,
            ACTION_SYD,
            ACTION_OK,
            ACTION_OTHER,
            ACTION_PALM,
            ACTION_SING,
            ACTION_FIRST,
            ACTION_GUN,
            ACTION_LOVE,
            ACTION_PHOTO1,
    };

    // 人手关键点信息
    public List<PointF> points = null;
    /**
     * Returns null until setPoints is called, so callers must check for null as well as an empty
     * list.
     */
    public List<PointF> getPoints() {
        return points;
    }
    public void setPoints(List<PointF> points) {
        this.points = points;
    }

    // 手势动作信息
    public int gesture = 0;
    /**
     * Defaults to 0, which matches none of the action constants, until setGesture is called.
     */
    public int getGesture() {
        return gesture;
    }
    public void setGesture(int gesture) {
        this.gesture = gesture;
    }
}
