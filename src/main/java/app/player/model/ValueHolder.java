/*
 * Holds either a boolean flag or a name and label pair, depending on the constructor used; the
 * fields that constructor doesn't set keep their defaults of false or null.
 */
package app.player.model;

public class ValueHolder {

    public boolean flag = false;

    public String name;
    public String label;

    public ValueHolder(boolean b) {
        flag = b;
    }

    public ValueHolder(String name, String label) {
        this.name = name;
        this.label = label;
    }
}
