/*
 * Declares opening a preview from a position in a list held by a ViewHost, with a
 * PreviewDataSource.
 */
package preview.photo;

import android.app.Activity;

import androidx.annotation.NonNull;

import n.z.h0.a.u.f.n.ninegrid.ViewHost;

public interface ImagePreviewNavigator {
    void openPreviewFromList(@NonNull Activity activity, @NonNull ViewHost viewHost, int position, @NonNull PreviewDataSource source);
}
