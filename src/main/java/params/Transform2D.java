/*
 * A 2D translation with a scale that starts at 1.
 */
package params;

public class Transform2D {
    public static final String TAG = "a";
    public float translateX;
    public float translateY;
    public float scale = 1.0f;
}
