/*
 * Copies the photo list edited in the bottom sheet back into the snapshot publish activity,
 * refreshes its adapter and recomputes how many more photos may be chosen.
 */
package app.snapshot.publish.callback;

import android.view.View;

import com.pelvania.yangshipin.app.androidp.msnapshot.dialog.SnapshotPublishPhotoBottomSheetDialog;
import com.pelvania.yangshipin.app.androidp.msnapshot.publish.SnapshotPublishActivity;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.imgpreview.UploadMediaBean;

import java.util.List;

public class PublishPhotoSelectListener implements SnapshotPublishPhotoBottomSheetDialog.OnPhotoDeleteListener {

    public final SnapshotPublishActivity activity;

    public PublishPhotoSelectListener(SnapshotPublishActivity activity) {
        this.activity = activity;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(591, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity);
        }
    }

    @Override
    public void onPhotosUpdated(List<UploadMediaBean> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(591, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, list);
            return;
        }
        // Cleared and refilled rather than replaced, so the activity keeps its own list. The
        // incoming list must not be that same list, or clearing would empty it first.
        activity.mSelectedPhotos.clear();
        activity.mSelectedPhotos.addAll(list);

        activity.mPhotoAdapter.noticeData(activity.mSelectedPhotos);

        // The total is capped at 18: with 5 photos kept, 13 more may be selected.
        activity.currentMaxSelectNum = 18 - activity.mSelectedPhotos.size();

        // Below two photos img_clear_photos is hidden; it is not shown again here for larger
        // lists.
        if(activity.mSelectedPhotos.size()<2){
            UIHelper.setViewVisibility(activity.img_clear_photos,View.GONE);
        }

    }
}
