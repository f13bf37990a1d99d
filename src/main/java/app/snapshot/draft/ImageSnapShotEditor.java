/*
 * Editor for an image draft: callers set the image and exif fields, check isValid, then save
 * writes the common fields, the images and exif onto the draft and inserts or updates it.
 */
package app.snapshot.draft;

import com.pelvania.yangshipin.app.androidp.db.DBManager;

import java.util.ArrayList;

import app.ui.util.FileUtils2;

public class ImageSnapShotEditor extends AbstractSnapShotEditor {

    public ArrayList<String> imageList;

    public ArrayList<String> exifList;
    public boolean exifEnabled;

    public ImageSnapShotEditor() {
        super();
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

    /**
     * Stores the given list in the draft's COS image field and persists at once, without refilling
     * the other fields.
     */
    public boolean updateImages(ArrayList<String> images) {
        draft.setImageListCOS(images);
        return DBManager.getInstance().insertOrUpdateGoShoot(draft);
    }

    @Override
    public boolean isValid() {
        // An empty list counts as valid; a null list throws NullPointerException.
        for (String imagePath : imageList) {
            if (!FileUtils2.fileExists(imagePath)) return false;
        }
        return true;
    }

    @Override
    public boolean save() {
        fillDraft();
        draft.setImageList(imageList);
        draft.setIsExifOn(exifEnabled);
        // With exif off, any exif list already on the draft is kept.
        if (exifEnabled) {
            draft.setExifList(exifList);
        }
        return DBManager.getInstance().insertOrUpdateGoShoot(draft);
    }

}
