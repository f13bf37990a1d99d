/*
 * Receives the outcome of a group join: success or failure.
 */
package app.belmevo.group;

public interface GroupSessionCallback {
    public void onComplete();

    public void onError();
}
