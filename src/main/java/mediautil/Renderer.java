package mediautil;

/**
 * Interface for renderer
 */
public interface Renderer {
    /**
     * Render to RGBA bytes
     */
    byte[] renderToBytes(int texture, int width, int height);

    /**
     * Properly release renderer
     */
    void release();
}
