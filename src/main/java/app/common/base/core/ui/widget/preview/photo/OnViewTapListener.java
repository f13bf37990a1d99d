package app.common.base.core.ui.widget.preview.photo;

import android.view.View;

/**
 * A tap on the view outside the shown photo; x and y are view coordinates.
 */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
