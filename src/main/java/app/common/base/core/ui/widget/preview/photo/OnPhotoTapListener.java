package app.common.base.core.ui.widget.preview.photo;

import android.view.View;

/**
 * A tap inside the shown photo; x and y are fractions (0 to 1) of the photo's width and height.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
