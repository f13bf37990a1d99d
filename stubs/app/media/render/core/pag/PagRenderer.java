// Stand-in for the PAG animation SDK's GL renderer (libpag wrapper in the camera effects SDK, not served): draws PAG frames to a texture; no GL engine behind it.
package app.media.render.core.pag;

public class PagRenderer {
    public boolean released;

    public void release() {
        released = true;
    }
}
