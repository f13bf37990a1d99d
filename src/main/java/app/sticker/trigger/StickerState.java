package app.sticker.trigger;

/**
 * What a sticker handler hands the renderer each frame: the sticker id, the texture holding the
 * current frame, the quad positions and the translate / rotation (x, y, z) / scale applied to it.
 */
public class StickerState {
    public String id;
    public int textureId;
    public float[] positions;
    public float[] translate = new float[3];
    public float[] rotation = new float[3];
    public float scale = 1.0f;
}
