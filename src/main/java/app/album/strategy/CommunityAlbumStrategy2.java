/*
 * Album selection rules for a mixed image and video flow in which one selection holds only images
 * or only videos. canSelect enforces that split, per-type count caps, format, resolution and
 * length checks, and a configured total video duration. As a side effect it stores the cap of the
 * type it last checked in maxSelectCount, which getMaxSelectCount and canFinish then read.
 * onItemClick routes taps to a paged or single preview depending on the selection manager's mode,
 * and onConfirm hands chosen images to a preview screen or video paths to an edit route. Each
 * method first asks PatchRedirectCenter for a redirector and, when one is returned, delegates the
 * call to it instead of running its own body.
 */
package app.album.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.OnResultManager;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.component.publish.common.album.AlbumSelectorConfig;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;
import com.tencent.videolite.android.component.publish.common.preview.SnapshotAlbumPicturePreviewActivity;
import com.tencent.videolite.android.component.publish.common.preview.SnapshotAlbumVideoPreviewActivity;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.model.AlbumInputParam;

import java.util.ArrayList;
import java.util.List;

import app.album.permission.MediaPreviewLauncher;
import app.album.permission.MediaStoreUtil;
import app.album.permission.ToastUtils;
import app.album.permission.VideoSizeUtils;
import album.selection.AlbumSelectionManager;
import app.config.flags.PostConfigDefaults;
import app.config.flags.RemoteConfig;
import app.config.flags.AppContextHolder;
import app.material.TemplateHolder;
import app.route2.ActionUtils;
import app.ui.util.FileUtils2;

/**
 * Limits live in public mutable fields, and canSelect reads them on every check, so changing them
 * after construction changes later checks.
 */
public class CommunityAlbumStrategy2 extends AlbumStrategy {

    public static final String TAG = "CommunityAlbumStrategy";

    /**
     * Replaced in the constructor by the caller's selectCountLimit; the 18 only survives when a
     * redirector takes over construction.
     */
    public int imageCountLimit = 18;
    public int videoCountLimit = 20;

    /**
     * Starts at the image cap and is overwritten by canSelect with the cap of whichever media type
     * it last checked, so getMaxSelectCount and canFinish report the limit for the type most
     * recently offered.
     */
    public int maxSelectCount = 18;
    /**
     * Shortest accepted clip in milliseconds, compared against mEnd minus mStart; it stays 0 if a
     * redirector handles construction.
     */
    public int minDurationMs;

    public CommunityAlbumStrategy2(AlbumInputParam albumInputParam) {
        super(albumInputParam);
        // Returning after the redirect skips both assignments below, leaving the field defaults in
        // place.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8402, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, albumInputParam);
            return;
        }
        minDurationMs = 1000;
        imageCountLimit = albumInputParam.selectCountLimit;
    }

    private void openImagePreview(CommonFragment fragment, int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8402, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, fragment, index);
            return;
        }
        // The callback runs whatever the result code is and only broadcasts a fresh TemplateHolder
        // on the default EventBus, leaving subscribers to react once the preview closes.
        SnapshotAlbumPicturePreviewActivity.open(fragment.getActivity(), index, new OnResultManager.ActivityResultCallback2() {
            {
                // Instance initializer of the anonymous callback; it lets a redirector observe
                // construction but never stops it.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8400, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, CommunityAlbumStrategy2.this);
                }
            }

            @Override
            public void onActivityResult2(int resultCode, Intent data) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8400, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, resultCode, data);
                    return;
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new TemplateHolder());
            }
        });
    }

    private void openVideoPreview(CommonFragment fragment, int index) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8402, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, fragment, index);
            return;
        }
        // Same pattern as the image preview: a paged video preview starting at index, with a
        // TemplateHolder broadcast when it returns.
        SnapshotAlbumVideoPreviewActivity.open(fragment.getActivity(), index, new OnResultManager.ActivityResultCallback2() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8401, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, CommunityAlbumStrategy2.this);
                }
            }

            @Override
            public void onActivityResult2(int resultCode, Intent data) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8401, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, resultCode, data);
                    return;
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new TemplateHolder());
            }
        });
    }

    private void openSingleVideoPreview(CommonFragment fragment, LocalMediaInfoBean data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8402, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, fragment, data);
            return;
        }
        // The clip path travels as the url parameter of a VideoPreviewActivity route dispatched
        // from the strategy's context.
        Action a = new Action();
        a.url = ActionUtils.createBaseUrlBuilder("VideoPreviewActivity")
                .addParam("url", data.mPath)
                .build();

        ActionUtils.dispatchAction(context, a);
    }

    private void showMaxDurationTip() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8402, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // The configured total in seconds is split into minutes and leftover seconds; for example
        // 150 gives 2分钟 followed by 30秒, 120 gives only 2分钟, and 45 gives 45秒.
        int duration = getMinCount();
        String videoDuration;
        if (duration >= 60) {
            videoDuration = duration / 60 + "分钟";
            int second = duration % 60;
            if (second > 0) {
                videoDuration = videoDuration + second + "秒";
            }
        } else {
            videoDuration = duration + "秒";
        }
        String tip = "最多可选时长" + videoDuration;
        ToastHelper.showShortToast(context, tip);
    }

    @Override
    public boolean canSelect(@Nullable LocalMediaInfoBean data, List<LocalMediaInfoBean> selectedList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8402, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this, data, selectedList);
        }
        // A null item is refused without any toast.
        if (data == null) {
            return false;
        }

        int selectCount = selectedList == null ? 0 : selectedList.size();

        // The first selected item fixes the kind of the whole selection, so an image cannot join a
        // video selection or the reverse; when the first item is neither kind, nothing is checked
        // here.
        if(selectCount != 0){
            if(selectedList.get(0).isImage()){
                if(data.isVideo()){
                    ToastHelper.showShortToast(context, "不能同时选择视频和图片");
                    return false;
                }
            }else if(selectedList.get(0).isVideo()){
                if(data.isImage()){
                    ToastHelper.showShortToast(context, "不能同时选择视频和图片");
                    return false;
                }
            }
        }

        // media type 1 is image, 3 is video
        switch (data.mediaType) {
            case 1: {
                // Stored before the cap test, so even a rejected pick updates what
                // getMaxSelectCount reports.
                maxSelectCount = imageCountLimit;
                // selectCount is the size before adding, so with a cap of 18 the 19th pick is
                // refused; the format string receives the cap.
                if (selectCount >= imageCountLimit) {
                    String templateText = context.getResources().getString(R.string.cummunity_img_selected_max_count_tips);
                    ToastUtils.showTextToast(context, String.format(templateText, imageCountLimit));
                    return false;
                }

                if (!MediaStoreUtil.isMimeTypeSupported(data)) {
                    ToastUtils.showResourceToast(context, R.string.not_support_mime);
                    return false;
                }

                if (data.mediaType == 1) {
                    // checkSupported is inherited; a false result rejects the image without any
                    // toast from this method.
                    if (!checkSupported(context, data)) {
                        return false;
                    }
                }

                break;
            }

            case 3: {
                maxSelectCount = videoCountLimit;
                if (selectCount >= videoCountLimit) {
                    String templateText = context.getResources().getString(R.string.snapshot_video_selected_max_count_tips);
                    ToastUtils.showTextToast(context, String.format(templateText, videoCountLimit));
                    return false;
                }

                // Video checks run in order: count cap, resolution, minimum clip length, then
                // combined duration; the first failure shows its own toast and stops.
                if (VideoSizeUtils.isHighResolution(data.mPath)) {
                    ToastUtils.showResourceToast(context, R.string.not_support_video_size);
                    return false;
                }

                // Length is taken from the trim window in milliseconds, so with minDurationMs at
                // 1000 a window of 0 to 999 ms is refused.
                if (data.mEnd - data.mStart < minDurationMs) {
                    ToastUtils.showResourceToast(context, R.string.not_support_video_duration);
                    return false;
                }

                // Sums the clips already chosen: an item whose start and end are both 0 counts its
                // full mDuration, otherwise its trim window, and any length from 1 to 999 ms
                // counts as a full second; for example picks of 500 and 3000 ms add up to 4000.
                long totalDuration = 0;
                for (int i = 0; i < selectedList.size(); i++) {
                    LocalMediaInfoBean media = selectedList.get(i);
                    long d;
                    if (media.mStart == 0 && media.mEnd == 0) {
                        d = media.mDuration;
                    } else {
                        d = media.mEnd - media.mStart;
                    }
                    if (d < 1000 && d > 0) {
                        d = 1000; //确保达到最小时长
                    }
                    totalDuration += d;
                }
                // The candidate's window plus that sum is compared with getMinCount() seconds in
                // milliseconds; with a setting of 60, a 4000 ms sum plus a 10000 ms clip gives
                // 14000 and passes, while a 57000 ms clip gives 61000 and is refused.
                if (data.mEnd - data.mStart + totalDuration > getMinCount() * 1000) {
                    showMaxDurationTip();
                    return false;
                }
            }
        }

        // Media types other than 1 and 3 skip every check after the mixed-kind test and are
        // accepted.
        return true;
    }


    @Override
    public boolean canFinish() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8402, (short) 19);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 19, this);
        }
        // Returns false once the shared selection has reached the cap last stored by canSelect.
        // The toast wording follows the kind of the first selected item, while the number shown
        // comes from DelegatingAlbumStrategy's getMaxSelectCount.
        if (AlbumSelectionManager.getInstance().getSelectedList().size() >= getMaxSelectCount()) {
            String templateText = AppContextHolder.getContext().getResources().getString(R.string.cummunity_img_selected_max_count_tips);
            if (((LocalMediaInfoBean) AlbumSelectionManager.getInstance().getSelectedList().get(0)).isVideo()) {
                templateText = AppContextHolder.getContext().getResources().getString(R.string.snapshot_video_selected_max_count_tips);
            }
            ToastUtils.showTextToast(AppContextHolder.getContext(), String.format(templateText, DelegatingAlbumStrategy.getInstance().getMaxSelectCount()));
            return false;
        }

        return true;
    }

    @Override
    public boolean canAddMore() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8402, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this);
        }
        return true;
    }

    @Override
    public AlbumSelectorConfig getSelectorConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8402, (short) 20);
        if (redirector != null) {
            return (AlbumSelectorConfig) redirector.redirect((short) 20, this);
        }
        AlbumSelectorConfig config = new AlbumSelectorConfig();
        // Only enableOption is set; every other field keeps the AlbumSelectorConfig default.
        config.enableOption = false;

        return config;
    }

    @Override
    public boolean isPreviewAllowed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8402, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, this);
        }
        return true;
    }

    @Override
    public int getColumnCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8402, (short) 14);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 14, this);
        }
        return 5;
    }

    @Override
    public String getAlbumName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8402, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return "最近项目";
    }

    @Override
    public int getMaxDuration() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8402, (short) 17);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 17, this);
        }
        // Each duration getter reads an integer from the shoupai_post_config group of RemoteConfig
        // and passes the matching PostConfigDefaults value as the default.
        return RemoteConfig.getInt4(
                "shoupai_post_config",
                "shoupai_video_max_duration",
                PostConfigDefaults.videoMaxDuration.defaultValue
        );
    }

    @Override
    public int getMinCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8402, (short) 18);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 18, this);
        }
        // Read as whole seconds: canSelect multiplies it by 1000 to cap the total selected video
        // length, and showMaxDurationTip formats it for the toast.
        return RemoteConfig.getInt4("shoupai_post_config",
                "shoupai_optional_total_duration",
                PostConfigDefaults.optionalTotalDuration.defaultValue);
    }

    @Override
    public int getMinDuration() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8402, (short) 16);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 16, this);
        }
        return RemoteConfig.getInt4(
                "shoupai_post_config",
                "shoupai_video_min_duration",
                PostConfigDefaults.videoMinDuration.defaultValue
        );
    }

    @Override
    public String getMinDurationTip() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8402, (short) 15);
        if (redirector != null) {
            return (String) redirector.redirect((short) 15, this);
        }
        // The minimum is shown in seconds, so a setting of 3 yields 视频需大于3秒.
        int duration = getMinDuration();
        String tip = "视频需大于" + duration + "秒";
        return tip;
    }

    @Override
    public int getMaxSelectCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8402, (short) 13);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 13, this);
        }
        // Reflects the type last checked by canSelect, or 18 before any check has run.
        return maxSelectCount;
    }

    @Override
    public void onItemClick(
            CommonFragment fragment, AlbumSelectionManager selectionManager, LocalMediaInfoBean data,
            int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8402, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, fragment, selectionManager, data, Integer.valueOf(position));
            return;
        }
        // checkMediaValid is inherited; a null or invalid item only shows an error toast.
        if (data == null || !checkMediaValid(data)) {
            ToastUtils.showResourceToast(context, R.string.media_data_error_tips);
            return;
        }

        // Mode decides which kinds may be previewed and how. Mode 1 previews either kind in its
        // pager, mode 2 only images and mode 3 only videos, and the other kind gets the
        // mixed-selection toast; any other mode does nothing.
        int mode = selectionManager.getMode();
        if (mode == 1) {
            if (data.isImage()) {
                openImagePreview(fragment, position);
            } else {
                openVideoPreview(fragment, position);
            }
        } else if (mode == 2) {
            if (data.isImage()) {
                openImagePreview(fragment, position);
            } else {
                ToastHelper.showShortToast(context, "不能同时选择视频和图片");
            }
        } else if (mode == 3) {

            if (data.isVideo()) {
                // A video at position 0 or below opens the standalone route preview with its path
                // instead of the pager.
                if (position <= 0) {
                    openSingleVideoPreview(fragment, data);
                } else {
                    openVideoPreview(fragment, position);
                }
            } else {
                ToastHelper.showShortToast(context, "不能同时选择视频和图片");
            }
        }
    }

    @Override
    public void addCameraItem(ArrayList<LocalMediaInfoBean> list, String bucketId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8402, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, list, bucketId);
            return;
        }
        // The camera entry is inserted only for an empty bucket id or "-1", and at index 0, so
        // every real item moves one place down.
        if (TextUtils.isEmpty(bucketId) || TextUtils.equals(bucketId, String.valueOf(-1))) {
            LocalMediaInfoBean localMediaInfoBean = new LocalMediaInfoBean();
            localMediaInfoBean.isCameraEntry = true;
            list.add(0, localMediaInfoBean);
        }
    }

    @Override
    public void onConfirm(View view, ArrayList<LocalMediaInfoBean> selectedList, Bundle extra) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8402, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, view, selectedList, extra);
            return;
        }
        // Nothing happens for a null or empty selection.
        if (selectedList == null || selectedList.isEmpty()) {
            return;
        }

        // Every path is checked before anything launches, so one missing file cancels the whole
        // confirm.
        for (LocalMediaInfoBean data : selectedList) {
            if (!FileUtils2.exists(data.mPath)) {
                ToastUtils.showTextToast(context, "文件不存在, 请检查");
                return;
            }
        }

        String activityName = "";
        // A non-null activity_name from extra replaces the empty default.
        if (extra != null && extra.getString("activity_name") != null) {
            activityName = extra.getString("activity_name");
        }

        if (selectedList.get(0).isImage()) {
            // Images go to the preview in mode 2 with AlbumSelectionManager's singleton list, not
            // the selectedList argument. The name passed is activityName when it is non-empty or
            // extra is null; otherwise it is extra's calling_activity.
            MediaPreviewLauncher.openPreview(
                    view.getContext(),
                    2,
                    AlbumSelectionManager.getInstance().getSelectedList(),
                    !TextUtils.isEmpty(activityName) || extra == null ? activityName : extra.getString("calling_activity")
            );
        } else {
            // Videos are sent to SnapshotVideoEditActivity as their paths in selection order, with
            // buzEnv set to 3.
            List<String> videoList = new ArrayList<>();
            for (int i = 0; i < selectedList.size(); i++) {
                videoList.add(selectedList.get(i).mPath);
            }

            Action a = new Action();
            a.url = ActionUtils.createBaseUrlBuilder("SnapshotVideoEditActivity")
                    .addParam("videoList", videoList)
                    .addParam("buzEnv", 3)
                    .build();

            ActionUtils.dispatchAction(view.getContext(), a);
        }
    }
}
