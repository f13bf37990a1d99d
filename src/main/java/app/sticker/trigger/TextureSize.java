package app.sticker.trigger;

/**
 * Width and height, in pixels, of a texture.
 */
public class TextureSize {
    public int width;
    public int height;

    public TextureSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
