/*
 * Mutable 2D point of two public floats; copyFrom overwrites both coordinates from another point.
 */
package geometry;

public class FloatPoint {
    public float x;
    public float y;

    public FloatPoint() {
    }

    public void copyFrom(FloatPoint floatPoint) {
        this.x = floatPoint.x;
        this.y = floatPoint.y;
    }

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
