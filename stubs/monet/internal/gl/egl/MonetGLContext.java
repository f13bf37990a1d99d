// Stand-in for the Monet SDK's EGL context holder; the app only passes it around.
package monet.internal.gl.egl;

public class MonetGLContext {
}
