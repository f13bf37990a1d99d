/*
 * Immutable width and height pair, both fixed by the constructor.
 */
package app.render.capture;

public class PreviewSize {
    public final int width;
    public final int height;

    public PreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
