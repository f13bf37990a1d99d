// Stand-in for the camera effects SDK's pixel buffer (in-house, not served): holds frame pixels read back from GL.
package app.media.util.image;

public class ImageBuffer {
    public boolean released;

    public void release() {
        released = true;
    }
}
