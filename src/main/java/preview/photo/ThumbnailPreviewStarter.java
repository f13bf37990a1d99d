/*
 * Declares opening a preview from a SimpleDraweeView thumbnail at a position.
 */
package preview.photo;

import android.app.Activity;

import com.facebook.drawee.view.SimpleDraweeView;

public interface ThumbnailPreviewStarter {
    void openPreview(Activity activity, SimpleDraweeView holderV, int position, PreviewDataSource source);
}
