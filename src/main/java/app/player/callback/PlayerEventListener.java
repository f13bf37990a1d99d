/*
 * Receives changes of index, title, range state and rate.
 */
package app.player.callback;

public interface PlayerEventListener {

    void onIndexChanged(int index);

    void onTitleChanged(String title, int position);

    void onRangeChanged(int state, int position, boolean range);

    void onRateChanged(float rate);
}
