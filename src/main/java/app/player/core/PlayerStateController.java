/*
 * Minimal start, stop, pause and resume control, with a readiness check.
 */
package app.player.core;

public interface PlayerStateController {

    void start();

    void stop();

    void pause();

    void resume();

    boolean isReady();
}
