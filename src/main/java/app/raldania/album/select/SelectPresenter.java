/*
 * Presenter for the local album picker: it loads media in pages of 60 from MediaStoreUtil on an IO
 * thread, caches them per display mode in two MediaSelection objects, and pushes results to the
 * MediaView on the main thread. restoreArguments should run first, since it sets the media type,
 * the single-photo flag and the selection cap, and may switch the active set to images.
 * setDisplayMode swaps the active set and either loads its first page or replays its cached list.
 * canSelect runs count, format, size and duration checks in turn and toasts the first one that
 * fails.
 */
package app.raldania.album.select;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.pelvania.yangshipin.app.androidp.gpai.album.deprecated.LocalAlbumActivity;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.album.permission.MediaDisplayUtils;
import app.album.permission.ToastUtils;
import app.album.permission.VideoSizeUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @Description: 选择媒资的 Presenter
 */
@Deprecated
public class SelectPresenter implements AlbumContract.MediaPresenter {
    /**
     * Shadows AlbumContract.PAGE_SIZE (20), so unqualified PAGE_SIZE in this class means 60, both
     * as the query size and as the short-page threshold.
     */
    public static final int PAGE_SIZE = 60;
    public static final String EMPTY_TAG = "";
    /**
     * Not final, so assigning it changes the limit isImageSizeValid applies for every caller.
     */
    public static int MAX_IMAGE_PIXELS = 25000000;
    public AlbumContract.MediaView view;
    /**
     * 3 selects all media and 1 images only, matching the modes of allSet and imageSet.
     */
    public int mediaType = 3;
    public int maxSelected = 8;

    @Nullable
    public Subscription loadSubscription;
    // 上次更新的时间戳
    public long lastUpdateTime;

    public MediaSelection allSet = new MediaSelection(3);
    public MediaSelection imageSet = new MediaSelection(1);
    public MediaSelection currentSet = allSet;
    public boolean singlePhoto;

    public SelectPresenter(AlbumContract.MediaView view) {
        this.view = view;
    }

    /**
     * 判断图片尺寸是否符合要求
     *
     * @param width  图片宽度
     * @param height 图片高度
     */
    public static boolean isImageSizeValid(Context context, final int width, final int height) {
        // The pixel cap is tested before the positive-size check; for example 6000 x 5000 =
        // 30,000,000 exceeds 25,000,000 and is refused with the size toast.
        if (width * height > MAX_IMAGE_PIXELS) {
            ToastUtils.showResourceToast(context, R.string.not_support_image_size);
            return false;
        }
        if (width <= 0 || height <= 0) {
            ToastUtils.showResourceToast(context, R.string.not_support_photo);
            return false;
        }
        return true;
    }

    @Override
    public int getMediaType() {
        return mediaType;
    }

    @Override
    public void restoreArguments(Bundle bundle) {
        // A null bundle keeps the field defaults: type 3, not single-photo, cap 8.
        if (bundle != null) {
            mediaType = bundle.getInt(AlbumContract.DISPLAY_MEDIA_TYPE_KEY, mediaType);
            singlePhoto = bundle.getBoolean(AlbumContract.IS_SINGLE_PHOTO_KEY, false);
            maxSelected = bundle.getInt(AlbumContract.MAX_SELECTED_KEY, AlbumContract.DEFAULT_MAX_SELECTED);
        }
        // Only type 1 switches to imageSet; any other type leaves currentSet as it was.
        if (mediaType == 1) {
            currentSet = imageSet;
        }

    }

    @Override
    public boolean isSinglePhoto() {
        return singlePhoto;
    }

    @Override
    public void clear() {

    }

    @Override
    public void setDisplayMode(int mediaType) {

        // The parameter shadows the mediaType field, which stays unchanged; 1 picks imageSet and
        // every other value allSet.
        if (mediaType == 1) {
            currentSet = imageSet;
        } else {
            currentSet = allSet;
        }

        // An empty cache triggers its first page; otherwise the cached display list is replayed
        // through updateMediaData without a query.
        if (currentSet.getPagedCount() == 0) {
            loadMedia();
        } else {
            view.updateMediaData(currentSet.getMode(), currentSet.getDisplayMedia());
        }
    }

    @Override
    public synchronized boolean isLoading() {
        return false;
    }

    @Override
    public void setLastUpdateTime(long time) {
        lastUpdateTime = time;
    }

    @Override
    public synchronized void loadMedia() {
        if (isLoading()) {
            return;
        }
        // The page size travels through just() into map, which runs on the IO scheduler, while the
        // subscriber callbacks run on the main thread.
        loadSubscription = Observable.just(PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Object, ArrayList<LocalMediaInfoBean>>() {
                    @Override
                    public ArrayList<LocalMediaInfoBean> call(Object perPageCount) {
                        // The offset is the paged count of whichever set is current when this
                        // runs, not when loadMedia was called; after two full pages it is 120.
                        return MediaStoreUtil.loadMediaList(view.getActivity(), currentSet.getMode(), (Integer) perPageCount,
                                currentSet.getPagedCount());

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<Object>() {
                            @Override
                            public void call(Object object) {
                                onMediaLoaded((ArrayList<LocalMediaInfoBean>) object);
                            }

                            public void onMediaLoaded(ArrayList<LocalMediaInfoBean> newMedia) {
                                // A page shorter than 60 marks the end; for example 35 items clear
                                // hasMore, while exactly 60 leaves it set and costs one more,
                                // possibly empty, query.
                                if (newMedia.size() < PAGE_SIZE) {
                                    currentSet.setHasMore(false);
                                }
                                int preDisplaySize = currentSet.getDisplayCount();

                                // pagedMedia grows by the subtractMedia result, while displayMedia
                                // grows by filterAllowedMedia applied to the raw page against the
                                // display list, so the two lists can differ in size.
                                List<LocalMediaInfoBean> clearNewMedia = MediaStoreUtil.subtractMedia(newMedia, currentSet.getPagedMedia());

                                currentSet.getPagedMedia().addAll(clearNewMedia);
                                ArrayList<LocalMediaInfoBean> displayMedia = currentSet.getDisplayMedia();
                                List<LocalMediaInfoBean> mimeAllowedMedia = MediaStoreUtil.filterAllowedMedia(newMedia, displayMedia);
                                currentSet.getDisplayMedia().addAll(mimeAllowedMedia);

                                // The first batch replaces the view's data and later ones append:
                                // 40 shown plus 25 new gives appendMediaData(list, 40, 25).
                                if (preDisplaySize == 0) {
                                    view.updateMediaData(currentSet.getMode(), currentSet.getDisplayMedia());
                                } else {
                                    view.appendMediaData(currentSet.getDisplayMedia(), preDisplaySize, currentSet.getDisplayCount() - preDisplaySize);
                                }
                                loadSubscription = null;
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable object) {
                                onLoadError(object);
                            }

                            public void onLoadError(Throwable throwable) {
                                throwable.printStackTrace();
                                loadSubscription = null;
                            }
                        }
                );

    }

    @Override
    public boolean hasMore() {
        return currentSet.hasMore();
    }

    @NonNull
    @Override
    public ArrayList<LocalMediaInfoBean> getMediaList(int mode) {
        // The mode argument is ignored; the current set's live display list is returned.
        return currentSet.getDisplayMedia();
    }


    @Override
    public boolean canSelect(@Nullable LocalMediaInfoBean item, List<LocalMediaInfoBean> selectedItems) {
        if (item == null) {
            return false;
        }

        // A null selection counts as zero. Checks run in order, and the first failure shows its
        // toast and returns false.
        int selectedSize = selectedItems == null ? 0 : selectedItems.size();
        boolean noImageSelected = MediaDisplayUtils.hasNoImages(selectedItems);
        if (selectedSize >= maxSelected) {//超出了最多可选择的数量
            String countTips = getHostActivity().getResources().getString(R.string.gpai_video_selected_max_count_tips);
            ToastUtils.showTextToast(view.getActivity(), String.format(countTips, maxSelected));
            return false;
        }

        // Second cap, applied only when MediaDisplayUtils.hasNoImages reports the selection as
        // image-free.
        if (noImageSelected && selectedSize >= AlbumContract.LOAD_BATCH_SIZE) {//超出了最多可选择的数量
            ToastUtils.showResourceToast(view.getActivity(), R.string.selected_all_audio_max_count);
            return false;
        }

        if (!MediaStoreUtil.hasAllowedMimeType(item)) {//文件格式不符合要求
            ToastUtils.showResourceToast(view.getActivity(), R.string.not_support_mime);
            return false;
        }
        // isImageSizeValid shows its own toast, so none is shown here.
        if (item.mediaType == 1 && !isImageSizeValid(view.getActivity(), item.mWidth, item.mHeight)) { //图片尺寸过大 || 过小

            return false;

        }

        if (item.mediaType == 3 && VideoSizeUtils.isHighResolution(item.mPath)) { //视频分辨率超出限制
            ToastUtils.showResourceToast(view.getActivity(), R.string.not_support_video_size);
            return false;
        }
        // Duration is taken from the trim range, so a video with mStart 2000 and mEnd 2800 spans
        // 800 ms and is refused.
        if (item.mediaType == 3 && item.mEnd - item.mStart < AlbumContract.MIN_VIDEO_DURATION_MS) {//视频时长过短
            ToastUtils.showResourceToast(view.getActivity(), R.string.not_support_video_duration);
            return false;
        }

        //宽高比大于3
        if ((double) Math.max(item.mWidth, item.mHeight) / (double) Math.min(item.mWidth, item.mHeight) > 3) {
            // Reached when the longer side exceeds three times the shorter, for any media type;
            // 4000 x 1000 gives 4.0 and lands here, while 3000 x 1000 gives exactly 3.0 and
            // passes.
            ToastUtils.showTextToast(getHostActivity(), "图片宽高比例异常");
            return false;
        }
        return true;
    }

    @Override
    public LocalMediaInfoBean resolveMediaInfo(LocalMediaInfoBean item) {
        // The host activity must be a LocalAlbumActivity, or the cast throws.
        LocalAlbumActivity activity = (LocalAlbumActivity) getHostActivity();
        LocalMediaInfoBean originalItem = null;
        // Returns the stored instance equal to item, preferring the activity's selected images,
        // then the current display list, and null if neither holds it.
        if (activity != null && activity.getSelectedImages().indexOf(item) != -1) {
            originalItem = activity.getSelectedImages().get(activity.getSelectedImages().indexOf(item));
        }
        if (originalItem == null) {
            ArrayList<LocalMediaInfoBean> mediaList = getMediaList(mediaType);
            int index = mediaList.indexOf(item);
            if (index != -1) {
                originalItem = mediaList.get(index);
            }
        }
        return originalItem;
    }

    public long calculateTotalDuration(List<LocalMediaInfoBean> items) {
        if (items == null) {
            return 0;
        }
        long totalDuration = 0;
        for (LocalMediaInfoBean item : items) {
            // A zero start and end mean untrimmed, so the full mDuration is used; otherwise the
            // trim range counts.
            long duration = (item.mStart == 0 && item.mEnd == 0) ? item.mDuration : (item.mEnd - item.mStart);
            // Positive spans under a second count as a full second: 0 to 400 adds 1000, while a
            // span from 500 to 500 adds nothing.
            if (duration < 1000 && duration > 0) {
                duration = 1000;
            }
            totalDuration += duration;
        }
        return totalDuration;
    }

    @Override
    public void onMediaSelected(LocalMediaInfoBean item, boolean selected, int position) {

    }

    @Override
    public void onMediaClicked(LocalMediaInfoBean item, int position) {
    }

    private Activity getHostActivity() {
        return view.getActivity();
    }

}
