// Stand-in for the camera kit SDK's camera size type (in-house, not served; obfuscated name the callers use).
package n.z.u.b;

public class d {
    public final int width;
    public final int height;

    public d(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
