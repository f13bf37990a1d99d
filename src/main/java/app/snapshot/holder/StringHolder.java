/*
 * Mutable wrapper around a single string, read through getText.
 */
package app.snapshot.holder;

public class StringHolder {

    public String text;

    public StringHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
