/*
 * Wraps one string set at construction; getValue returns the public field, which callers may also
 * reassign directly.
 */
package app.player.model;

/**
 * 持有字符串
 */
public class StringHolder {

    public String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
