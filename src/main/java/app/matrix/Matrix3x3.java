/*
 * Holds a 3×3 matrix of doubles as nine public fields, filled in row-major order from a flat
 * array.
 */
package app.matrix;

public class Matrix3x3 {
    public Matrix3x3(double[] values) {
        // An array that is null or not exactly nine long is ignored, and every field keeps its
        // default of 0.0.
        if (values != null && values.length == 9) {
            this.m00 = values[0];
            this.m01 = values[1];
            this.m02 = values[2];
            this.m10 = values[3];
            this.m11 = values[4];
            this.m12 = values[5];
            this.m20 = values[6];
            this.m21 = values[7];
            this.m22 = values[8];
        }

    }

    public double m00;
    public double m01;
    public double m02;
    public double m10;
    public double m11;
    public double m12;
    public double m20;
    public double m21;
    public double m22;
}
