package app.common.base.core.ui.widget.preview.photo;

import android.graphics.RectF;

/**
 * The photo was zoomed or moved; rect is where it now lies in view coordinates.
 */
public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
