// Stand-in for the PAG animation SDK's player (libpag wrapper in the camera effects SDK, not served): decodes a .pag file into frames; no decoder behind it.
package app.media.render.core.pag;

public class PagPlayer {
    public boolean released;

    public void release() {
        released = true;
    }
}
