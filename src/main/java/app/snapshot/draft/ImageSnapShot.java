/*
 * Read-side snapshot of an image draft, adding the image list and the optional exif list to the
 * common fields copied by the base class.
 */
package app.snapshot.draft;

import com.pelvania.yangshipin.app.androidp.db.goshoot.GoShootDraft;

import java.util.ArrayList;
import java.util.Objects;

public class ImageSnapShot extends AbstractSnapShot {

    /**
     * These fields get their values during the super constructor call, so adding initializers here
     * would overwrite them.
     */
    public ArrayList<String> imageList;

    public ArrayList<String> exifList;
    public boolean exifEnabled;

    public ImageSnapShot(GoShootDraft draft) {
        super(draft);
    }

    @Override
    public void copyFromDraft(GoShootDraft draft) {
        super.copyFromDraft(draft);

        // The cast throws ClassCastException if the draft returns a list that is not an ArrayList.
        imageList = (ArrayList<String>) draft.getImageList();
        exifEnabled = Objects.equals(draft.getIsExifOn(), Boolean.TRUE);
        // With exif off, exifList stays null.
        if (exifEnabled) {
            exifList = (ArrayList<String>) draft.getExifList();
        }
    }

    public ArrayList<String> getExifList() {
        return exifList;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public boolean isExifEnabled() {
        return exifEnabled;
    }

    public void setExifList(ArrayList<String> exifList) {
        this.exifList = exifList;
    }

    public void setExifEnabled(boolean exifEnabled) {
        this.exifEnabled = exifEnabled;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

}
