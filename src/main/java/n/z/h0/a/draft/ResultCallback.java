/*
 * Callback with two outcomes and no arguments: onSuccess or onFailure.
 */
package n.z.h0.a.draft;

public interface ResultCallback {
    public void onSuccess();

    public void onFailure();
}
