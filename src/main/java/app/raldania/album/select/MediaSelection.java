/*
 * Per-mode cache for the picker: SelectPresenter keeps one instance for all media (mode 3) and one
 * for images (mode 1), appends each loaded page to both lists and clears hasMore once a page comes
 * back short.
 */
package app.raldania.album.select;

import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;

import java.util.ArrayList;

@Deprecated
public class MediaSelection {
    // 分页缓存
    public ArrayList<LocalMediaInfoBean> pagedMedia = new ArrayList<>();
    public boolean hasMore = true;

    /**
     * The filtered subset that is actually shown; it can differ in size from pagedMedia, whose
     * size sets the next query offset.
     */
    public ArrayList<LocalMediaInfoBean> displayMedia = new ArrayList<>();

    public int mode = 0;

    public ArrayList<LocalMediaInfoBean> getPagedMedia() {
        return pagedMedia;
    }

    public int getPagedCount() {
        return pagedMedia.size();
    }

    public int getMode() {
        return mode;
    }


    public ArrayList<LocalMediaInfoBean> getDisplayMedia() {
        return displayMedia;
    }

    public int getDisplayCount() {
        return displayMedia.size();
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }


    public MediaSelection(int mode) {
        this.mode = mode;
    }

}
