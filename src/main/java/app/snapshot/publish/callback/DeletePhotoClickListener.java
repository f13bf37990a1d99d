/*
 * Confirms deleting one photo from the snapshot publish screen. It closes the dialog, removes the
 * photo at a fixed position from the activity's adapter, rebuilds the photo grid and refreshes the
 * selection count.
 */
package app.snapshot.publish.callback;

import android.content.DialogInterface;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelvania.yangshipin.app.androidp.msnapshot.publish.SnapshotPublishActivity;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DeletePhotoClickListener implements DialogInterface.OnClickListener {

    public final SnapshotPublishActivity activity;
    /**
     * Fixed when the dialog is built, so it must still index the same photo when the button is
     * pressed.
     */
    public final int position;

    public DeletePhotoClickListener(SnapshotPublishActivity activity, int position) {
        this.activity = activity;
        this.position = position;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(592, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity, position);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(592, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dialog, which);
            return;
        }
        dialog.dismiss();
        activity.mPhotoAdapter.removeData(position);
        // The grid is rebuilt with three columns, the activity's decoration and the same adapter
        // before a full refresh.
        activity.recyclerViewPhotos.setLayoutManager(new GridLayoutManager(activity, 3));
        activity.recyclerViewPhotos.addItemDecoration(activity.itemDecoration);
        activity.recyclerViewPhotos.setAdapter(activity.mPhotoAdapter);
        activity.mPhotoAdapter.notifyDataSetChanged();

        activity.checkCurrentSelectNum();
        // Once no photos remain, the add button is requested again.
        if (activity.mSelectedPhotos.size() == 0) {
            activity.setNeedAddButton(true);
        }
    }
}
