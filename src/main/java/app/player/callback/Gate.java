/*
 * A yes-or-no check whose meaning each implementation defines.
 */
package app.player.callback;

public interface Gate {
    boolean check();
}
