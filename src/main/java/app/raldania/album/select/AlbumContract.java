/*
 * Defines the constants and the presenter and view interfaces for the local album picker.
 * SelectPresenter implements MediaPresenter and drives a MediaView. It asks the view for the
 * activity and feeds it either a full list or an appended range.
 */
package app.raldania.album.select;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 本地相册的业务契约，定义 MVP 接口
 */
@Deprecated
public interface AlbumContract {
    /**
     * Bundle keys read by SelectPresenter.restoreArguments; a missing key leaves the default in
     * place.
     */
    String IS_SINGLE_PHOTO_KEY = "EXTRA_IS_SINGLE_PHOTO";
    String DISPLAY_MEDIA_TYPE_KEY = "EXTRA_DISPLAY_MEDIA_TYPE";
    int PAGE_SIZE = 20;
    long SCROLL_THRESHOLD = 50;
    long DEBOUNCE_MS = 10;
    int COLUMN_COUNT = 4;
    int THUMB_COLUMNS = 2;

    /**
     * Used by SelectPresenter.canSelect as a second count cap that applies only when the selection
     * holds no images.
     */
    int LOAD_BATCH_SIZE = 60;

    /**
     * Fallback for MAX_SELECTED_KEY when the bundle lacks it.
     */
    int DEFAULT_MAX_SELECTED = 8;


    int MAX_VIDEO_DURATION_MS = 60000;

    /**
     * Compared against mEnd minus mStart, so a clip trimmed to 999 ms is refused.
     */
    int MIN_VIDEO_DURATION_MS = 1000;


    int MAX_IMAGE_PIXELS = 25000000;
    int MIN_IMAGE_SIZE = 500;

    int MAX_WIDTH = 960;
    int MAX_HEIGHT = 720;


    interface MediaPresenter {

        int getMediaType();

        void restoreArguments(Bundle bundle);

        boolean isSinglePhoto();

        boolean hasMore();

        void clear();

        void setDisplayMode(int mode);

        ArrayList<LocalMediaInfoBean> getMediaList(int mode);

        boolean isLoading();

        void setLastUpdateTime(long time);

        void loadMedia();

        boolean canSelect(@Nullable LocalMediaInfoBean item, List<LocalMediaInfoBean> selectedItems);

        LocalMediaInfoBean resolveMediaInfo(LocalMediaInfoBean item);

        void onMediaSelected(LocalMediaInfoBean item, boolean selected, int position);

        void onMediaClicked(LocalMediaInfoBean item, int position);
    }

    interface MediaView {

        Activity getActivity();

        void updateMediaData(int requestMode, ArrayList<LocalMediaInfoBean> mediaList);

        /**
         * Called after a later page: items is the whole display list, and only count entries from
         * startPosition onward are new.
         */
        void appendMediaData(ArrayList<LocalMediaInfoBean> items, int startPosition, int count);

        void noneMediaData();

        Fragment getFragment();
    }

    String IMAGE_SELECTED_KEY = "EXTRA_IMAGE_SELECTED";
    String BACK_TO_VIDEOBLEND_KEY = "EXTRA_BACK_TO_VIDEOBLEND";
    String MAX_SELECTED_KEY = "EXTRA_MAX_SELECTED";
    String NODE_ID_KEY = "EXTRA_NODE_ID";
    String TOP_ID_KEY = "TOP_ID" ;
    String TOPIC_NAME_KEY = "TOPIC_NAME" ;

    String JUMP_URL_KEY = "JUMP_URL";

}
