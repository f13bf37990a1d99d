/*
 * Callback that showScreenShare notifies through onFailure when given no context.
 */
package n.z.h0.a.share;

public interface ShareCallback {
    void onFailure();

    void onSuccess(String result);
}
