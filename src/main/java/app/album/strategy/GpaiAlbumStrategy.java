/*
 * Video-only album rules: the selector is limited to videos, at most eight items pass canSelect,
 * no camera entry is added, and tapping a video opens a single-clip preview route. canSelect
 * checks the count cap and format for any item, and adds resolution and minimum-length checks for
 * videos. onConfirm verifies the files and reports a click event with the topic from extra. It
 * then sends the selected paths, cut off by the configured maximum total duration, with that topic
 * to a video edit route. Except canFinish, each method first hands the call to a redirector from
 * PatchRedirectCenter when one exists.
 */
package app.album.strategy;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.component.publish.common.album.AlbumSelectorConfig;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.model.AlbumInputParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import app.activity.util.ActivityMonitor;
import app.album.permission.MediaStoreUtil;
import app.album.permission.ToastUtils;
import app.album.permission.VideoSizeUtils;
import album.selection.AlbumSelectionManager;
import app.config.flags.KvConfig;
import n.z.h0.a.v2.report.ReportCenter;
import app.route2.ActionUtils;
import app.ui.util.FileUtils2;
import app.ui.util.NumberParser;

/**
 * Holds no per-type state: its only limits are the constant cap and minDurationMs, both the same
 * for every media type.
 */
public class GpaiAlbumStrategy extends AlbumStrategy {

    public static final String TAG = "GPaiAlbumStrategy";
    /**
     * One cap for every media type, used by both canSelect and getMaxSelectCount.
     */
    public static final int MAX_SELECT_COUNT = 8;

    /**
     * Milliseconds; set to 1000 in the constructor unless a redirector takes over, in which case
     * it stays 0.
     */
    public int minDurationMs;

    public GpaiAlbumStrategy(AlbumInputParam albumInputParam) {
        super(albumInputParam);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8399, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, albumInputParam);
            return;
        }
        minDurationMs = 1000;
    }

    @Override
    public boolean canSelect(@Nullable LocalMediaInfoBean data, List<LocalMediaInfoBean> selectedList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8399, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, data, selectedList);
        }
        if (data == null) {
            return false;
        }

        int selectCount = selectedList == null ? 0 : selectedList.size();
        // The count is taken before adding, so the ninth pick is refused whatever its type.
        if (selectCount >= MAX_SELECT_COUNT) {
            String templateText = context.getResources().getString(R.string.gpai_video_selected_max_count_tips);
            ToastUtils.showTextToast(context, String.format(templateText, MAX_SELECT_COUNT));
            return false;
        }

        // MIME support is checked for every item, not only videos.
        if (!MediaStoreUtil.isMimeTypeSupported(data)) {
            ToastUtils.showResourceToast(context, R.string.not_support_mime);
            return false;
        }

        // media type 3 is video
        if (data.mediaType == 3) {
            if (VideoSizeUtils.isHighResolution(data.mPath)) {
                ToastUtils.showResourceToast(context, R.string.not_support_video_size);
                return false;
            }

            // A video whose trim window mEnd minus mStart is under 1000 ms is refused; other media
            // types skip both video checks.
            if (data.mEnd - data.mStart < minDurationMs) {
                ToastUtils.showResourceToast(context, R.string.not_support_video_duration);
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean canAddMore() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8399, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        return false;
    }

    @Override
    public boolean canFinish() {
        // This method has no redirector check, so finishing is never blocked here.
        return true;
    }

    @Override
    public AlbumSelectorConfig getSelectorConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8399, (short) 10);
        if (redirector != null) {
            return (AlbumSelectorConfig) redirector.redirect((short) 10, this);
        }
        AlbumSelectorConfig config = new AlbumSelectorConfig();
        config.enableOption = false;
        // Limits the listing to videos, with enableOption turned off.
        config.selectMediaType = AlbumSelectorConfig.SelectMediaType.TYPE_VIDEO;

        return config;
    }

    @Override
    public boolean isPreviewAllowed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8399, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        return true;
    }

    @Override
    public int getColumnCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8399, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11, this);
        }
        return 1;
    }

    @Override
    public int getMaxDuration() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8399, (short) 13);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 13, this);
        }
        // The KvConfig values are strings parsed by NumberParser.parseIntOrZero; onConfirm
        // multiplies the maximum by 1000, so it is read as seconds.
        return NumberParser.parseIntOrZero((String) KvConfig.gpaiVideoMaxDuration.getValue());
    }

    @Override
    public int getMinDuration() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8399, (short) 12);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 12, this);
        }
        return NumberParser.parseIntOrZero((String) KvConfig.gpaiVideoMinDuration.getValue());
    }

    @Override
    public String getMinDurationTip() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8399, (short) 14);
        if (redirector != null) {
            return (String) redirector.redirect((short) 14, this);
        }
        // The tip text comes straight from KvConfig rather than being built from getMinDuration.
        return (String) KvConfig.gpaiVideoCutMinToast.getValue();
    }

    @Override
    public String getAlbumName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8399, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return "所有视频";
    }

    @Override
    public void onItemClick(
            CommonFragment fragment, AlbumSelectionManager selectionManager, LocalMediaInfoBean data,
            int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8399, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, fragment, selectionManager, data, Integer.valueOf(position));
            return;
        }
        // Existence is checked on getPath(); a null item or a missing file shows the generic media
        // error toast.
        if (data == null || !FileUtils2.exists(data.getPath())) {
            ToastUtils.showResourceToast(context, R.string.media_data_error_tips);
            return;
        }

        // Only videos open a preview, through the VideoPreviewActivity route with the clip path;
        // any other type gets the same error toast as a missing file.
        if (data.isVideo()) {
            Action a = new Action();
            a.url = ActionUtils.createBaseUrlBuilder("VideoPreviewActivity")
                    .addParam("url", data.mPath)
                    .build();

            ActionUtils.dispatchAction(context, a);
        } else {
            String errorMsg =
                    "onClickItem, mediaType error: " + data.mediaType;
            ToastUtils.showResourceToast(context, R.string.media_data_error_tips);
            return;
        }
    }

    @Override
    public int getMaxSelectCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8399, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this);
        }
        return MAX_SELECT_COUNT;
    }

    @Override
    public void addCameraItem(ArrayList<LocalMediaInfoBean> list, String bucketId) {
        // No camera entry is ever inserted; the body only lets a redirector act.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8399, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, list, bucketId);
        }
    }

    @Override
    public void onConfirm(View view, ArrayList<LocalMediaInfoBean> selectedList, Bundle extra) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8399, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, view, selectedList, extra);
            return;
        }
        // Nothing happens for a null or empty selection.
        if (selectedList == null || selectedList.isEmpty()) {
            return;
        }

        // One missing file stops the confirm before any reporting or routing.
        for (LocalMediaInfoBean data : selectedList) {
            if (!FileUtils2.exists(data.mPath)) {
                ToastUtils.showTextToast(context, "文件不存在, 请检查.");
                return;
            }
        }

        String activityId = "";
        String activityName = "";
        String jumpUrl = "";

        // With no extra, all three stay empty strings; otherwise each takes whatever extra holds
        // under topicId, topicName and jumpUrl.
        if (extra != null) {
            activityId = extra.getString("topicId");
            activityName = extra.getString("topicName");
            jumpUrl = extra.getString("jumpUrl");
        }

        // The completion click is reported before routing, tagged with the user id and the topic
        // id and name.
        ReportCenter.getReportProvider().setElementId(view, "complete");
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", AccountManager.getInstance().getUserId());
        map.put("act_id", activityId);
        map.put("act_name", activityName);
        ReportCenter.getReportProvider().reportEvent("clck", view, map);

        List<String> videoList = new ArrayList<>();
        long videoTotalDuration = 0;

        // Each clip length is its full mDuration when start and end are both 0, otherwise its trim
        // window, and 1 to 999 ms counts as 1000.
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

            // A path is kept while the running total before it is within getMaxDuration() seconds,
            // so the clip that crosses the limit is still kept and only later ones are dropped.
            // With a limit of 60, clips of 40000, 30000 and 10000 ms keep the first two (totals 0
            // and 40000) and drop the third (total 70000).
            if (videoTotalDuration <= getMaxDuration() * 1000) {
                videoList.add(media.mPath);
            }

            videoTotalDuration += d;
        }

        // Topic id and name are wrapped as one-item lists, with jumpUrl passed alongside.
        List<String> videoTopicIdList = new ArrayList<>();
        videoTopicIdList.add(activityId);

        List<String> videoTopicList = new ArrayList<>();
        videoTopicList.add(activityName);

        Action a = new Action();
        a.url = ActionUtils.createBaseUrlBuilder("VideoEditActivity")
                .addParam("videoList", videoList)
                .addParam("videoTopicList", videoTopicList)
                .addParam("videoTopicIdList", videoTopicIdList)
                .addParam("videoJumpUrl", jumpUrl)
                .build();

        // Dispatched from ActivityMonitor's top activity, not from the strategy context or the
        // view.
        ActionUtils.dispatchAction(ActivityMonitor.getTopActivity(), a);
    }

}
