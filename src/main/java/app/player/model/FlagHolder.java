/*
 * Wraps a single boolean that the constructor sets and that stays open to change through the
 * public field.
 */
package app.player.model;

/**
 * 持有boolean值
 */
public class FlagHolder {

    public boolean enabled = false;

    public FlagHolder(boolean b) {
        enabled = b;
    }

}
