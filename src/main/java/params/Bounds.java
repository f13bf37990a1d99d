/*
 * Minimum and maximum coordinates on x, y and z as public floats.
 */
package params;

public class Bounds {
    public float minX;
    public float minY;
    public float minZ;
    public float maxX;
    public float maxY;
    public float maxZ;
}
