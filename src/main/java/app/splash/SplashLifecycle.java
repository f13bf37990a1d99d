/*
 * The show, hide and release calls that splash views provide.
 */
package app.splash;

public interface SplashLifecycle {
    void show();

    void hide();

    void release();
}
