/*
 * Receives a fetch result: raw response text, or an error code with message.
 */
package app.ad.loader;

public interface AdFetchCallback {
    void onSuccess(String result);

    void onError(int error, String errorMsg);

}
