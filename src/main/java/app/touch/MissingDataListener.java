/*
 * Callback taking a URL and message; MissingDataDispatcher calls its last observer.
 */
package app.touch;

public interface MissingDataListener {
    void missingData(String url, String message);
}
