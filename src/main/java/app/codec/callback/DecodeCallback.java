/*
 * Receives a decode's outcome: the file path on success, or a code and message on failure.
 */
package app.codec.callback;

public interface DecodeCallback {
    void onSuccess(String filePath);
    void onFailed(int code, String message);
}
