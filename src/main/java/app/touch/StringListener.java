/*
 * Single-method callback through which a caller is handed a String.
 */
package app.touch;

public interface StringListener {
    void onStringReady(String str);
}
