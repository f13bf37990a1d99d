/*
 * Declares a receiver for activity results, plus a setter that registers a UserStateListener on
 * it.
 */
package app.callback;

import android.content.Intent;

public interface ActivityResultHandler {
    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void setStateListener(UserStateListener stateListener);
}
