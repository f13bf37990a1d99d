/*
 * Dialog button handler that only closes the dialog, leaving the snapshot publish activity's
 * photos untouched.
 */
package app.snapshot.publish.callback;

import android.content.DialogInterface;

import com.pelvania.yangshipin.app.androidp.msnapshot.publish.SnapshotPublishActivity;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public final SnapshotPublishActivity activity;

    public DismissClickListener(SnapshotPublishActivity activity) {
        // The activity is stored before the redirector check, so it is set even when the
        // redirector handles the constructor.
        this.activity = activity;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(593, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(593, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dialog, which);
            return;
        }
        // No state changes here, unlike DeletePhotoClickListener, which also removes a photo.
        dialog.dismiss();
    }
}
