/*
 * Launches an album screen found by class name and turns its result into one callback carrying the
 * result code and a photo path. pickPhoto builds the intent and hands it to OnResultManager, whose
 * result lambda maps RESULT_OK to the "photo" extra and any other code to an empty string. The
 * constructor, pickPhoto and the lambda each first ask PatchRedirectCenter for a redirector under
 * class id 9984 and, when one exists, pass their arguments there instead of running the body.
 */
package app.album;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.OnResultManager;

public class AlbumPicker {

    /**
     * Receives the outcome of pickPhoto; photoPath is the returned path only when resultCode is
     * RESULT_OK, and an empty string otherwise.
     */
    public interface PickCallback {
        public void onResult(int resultCode, String photoPath);
    }


    public static void pickPhoto(Activity activity, @NonNull PickCallback callback) {
        // Method id 2 of class 9984; a non-null redirector replaces the whole method, so no
        // activity is started here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9984, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, activity, callback);
            return;
        }
        try {
            // AlbumActivity is looked up by name at runtime
            Intent intent =
                    new Intent(
                            activity,
                            Class.forName(
                                    "com.pelvania.yangshipin.app.androidp.gpai.album.AlbumActivity"));
            intent.putExtra("buzEnv", "4");
            new OnResultManager(activity)
                    .startActivityForResult2(
                            intent,
                            (resultCode, data) -> {
                                // Method id 3 covers the result handling, so it can be redirected
                                // on its own while the launch runs normally.
                                IPatchRedirector callbackRedirector =
                                        PatchRedirectCenter.getRedirector(9984, (short) 3);
                                if (callbackRedirector != null) {
                                    callbackRedirector.redirect(
                                            (short) 3,
                                            callback,
                                            Integer.valueOf(resultCode),
                                            data);
                                    return;
                                }
                                // Example: a cancelled pick gives RESULT_CANCELED (0), so the
                                // callback gets 0 and ""; a successful pick gives RESULT_OK (-1)
                                // and the string stored under "photo".
                                callback.onResult(
                                        resultCode,
                                        (resultCode == Activity.RESULT_OK)
                                                ? data.getStringExtra("photo")
                                                : "");
                            });
        } catch (ClassNotFoundException e) {
            // If the class is absent, only the stack trace is printed and callback is never
            // called, so callers must not wait on it.
            e.printStackTrace();
        }
    }

    public AlbumPicker() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9984, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
