package com.pelvania.yangshipin.app.androidp.gpai.album.deprecated;

import androidx.fragment.app.FragmentActivity;

import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Host of the local album pages. It owns the ordered list of selected media that the grid and the
 * selected strip read; a selection index is the 1-based position in that list, 0 when unselected.
 */
public class LocalAlbumActivity extends FragmentActivity {
    public ArrayList<LocalMediaInfoBean> selectedImages = new ArrayList<>();

    public ArrayList<LocalMediaInfoBean> getSelectedImages() {
        return selectedImages;
    }

    public int getSelectSize() {
        return selectedImages.size();
    }

    public boolean isSelected(LocalMediaInfoBean media) {
        return selectedImages.contains(media);
    }

    public int getSelectIdx(LocalMediaInfoBean media) {
        return selectedImages.indexOf(media) + 1;
    }

    /**
     * Returns true only when the selection changed, so callers update their own lists in step.
     */
    public boolean setImageInfoSelected(LocalMediaInfoBean media, boolean selected) {
        if (media == null) {
            return false;
        }
        if (selected) {
            if (selectedImages.contains(media)) {
                return false;
            }
            return selectedImages.add(media);
        }
        return selectedImages.remove(media);
    }

    public void swapSelectedItem(int from, int to) {
        if (from < 0 || to < 0 || from >= selectedImages.size() || to >= selectedImages.size()) {
            return;
        }
        Collections.swap(selectedImages, from, to);
    }
}
