package app.sticker.trigger;

/**
 * How often a face action (blink, open mouth...) has been seen, and when it was last counted.
 */
public class FaceActionInfo {
    public int count;
    public long lastTime;
}
