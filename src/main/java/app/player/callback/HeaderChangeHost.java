/*
 * Implemented by components that accept a HeaderChangeListener.
 */
package app.player.callback;

public interface HeaderChangeHost {

    void setOnChangeHeaderListener(HeaderChangeListener listener);
}
