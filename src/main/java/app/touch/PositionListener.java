/*
 * Callback taking a screen index, two percentage floats and a from-user flag.
 */
package app.touch;

public interface PositionListener {
    public void onPositionChanged(int screen, float xpercent, float ypercent, boolean fromuser);
}
