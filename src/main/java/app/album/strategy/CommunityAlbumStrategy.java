/*
 * Applies the album rules for one business flow: up to selectCountLimit items, a four-column grid,
 * preview reported as not allowed, and a camera entry at the top of the default album. Selection
 * checks only touch media of type 1, running count, MIME and size checks in that order. Duration
 * limits come from a DurationConfig parsed from KvConfig and cached in a static field shared by
 * every instance. Item clicks open the picture preview or the video editor depending on the
 * selection manager's mode, and confirming hands the shared selected list to the media preview
 * screen.
 */
package app.album.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.OnResultManager;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.component.publish.common.album.AlbumSelectorConfig;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;
import com.tencent.videolite.android.component.publish.common.preview.AlbumPicturePreviewActivity;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.model.AlbumInputParam;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.album.permission.MediaPreviewLauncher;
import app.album.permission.MediaStoreUtil;
import app.album.permission.ToastUtils;
import album.selection.AlbumSelectionManager;
import app.common.GsonUtil;
import app.config.flags.KvConfig;
import app.config.flags.AppContextHolder;
import app.identity.limit.DurationConfig;
import app.material.TemplateHolder;
import app.route2.ActionUtils;
import app.ui.util.NumberParser;

/**
 * 社区业务的相册策略
 */
public class CommunityAlbumStrategy extends AlbumStrategy {
    public static final String TAG = "CommunityAlbumStrategy";
    /**
     * Read both in canSelect and, through getMaxSelectCount, in canAddMore.
     */
    public int maxSelectCount;

    // 时长相关的配置
    public static DurationConfig communityConfig;

    public CommunityAlbumStrategy(AlbumInputParam inputParam) {
        super(inputParam);
        // 默认是9张图
        maxSelectCount = 9;
        // The value from the input parameters always replaces the 9 assigned just above.
        maxSelectCount = inputParam.selectCountLimit;

        // The first instance parses the KvConfig JSON; later instances reuse the cached object
        // without reading KvConfig again.
        if (communityConfig == null) {
            // 只解析一次
            communityConfig = GsonUtil.getGson().fromJson((String) KvConfig.communityPublishConfig.get(), DurationConfig.class);
        }
    }

    @Override
    public boolean canFinish() {
        return true;
    }

    @Override
    public boolean canSelect(@Nullable LocalMediaInfoBean select, List<LocalMediaInfoBean> selectList) {
        // A null candidate is never selectable.
        if (select == null) {
            return false;
        }

        // 图片选择拦截
        if (select.mediaType == 1) {
            //  超出最大限制
            if ((selectList == null ? 0 : selectList.size()) >= maxSelectCount) {
                // A null list counts as 0 selected; with a limit of 9 and 9 already chosen, 9 >=
                // 9, so the tenth pick is refused with the limit formatted into the tip.
                String toastTips = context.getResources().getString(R.string.cummunity_img_selected_max_count_tips);
                toastTips = String.format(toastTips, maxSelectCount);
                ToastUtils.showTextToast(context, toastTips);
                return false;
            }

            // Only media of type 1 reach the MIME and size checks; any other type goes straight to
            // the final true.
            boolean supported = MediaStoreUtil.isMimeTypeSupported(select);
            if (!supported) {
                ToastUtils.showResourceToast(context, R.string.not_support_mime);
                return false;
            }

            if (select.mediaType == 1) {
                // checkSupported shows its own toast, so no extra message is needed here.
                if(!checkSupported(context, select)){
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public boolean isPreviewAllowed() {
        return false;
    }

    @Override
    public int getColumnCount() {
        return 4;
    }

    @Override
    public String getAlbumName() {
        return "最近项目";
    }

    @Override
    public boolean canAddMore() {

        // 已经到了最大张数，提示不能再选取图片了
        if (AlbumSelectionManager.getInstance().getSelectedList().size() >= getMaxSelectCount()) {
            // This counts the shared selection manager's list and formats the tip with the limit
            // of the singleton delegating strategy, which is this instance's limit while it is the
            // active delegate.
            String toastTips = AppContextHolder.getAppContext().getResources().getString(R.string.cummunity_img_selected_max_count_tips);
            toastTips = String.format(toastTips, DelegatingAlbumStrategy.getInstance().getMaxSelectCount());
            ToastUtils.showTextToast(AppContextHolder.getAppContext(), toastTips);
            return false;
        }

        return true;
    }

    @Override
    public AlbumSelectorConfig getSelectorConfig() {
        AlbumSelectorConfig config = new AlbumSelectorConfig();
        // Only decodeSize is changed from the defaults of a new config.
        config.decodeSize = true;
        return config;
    }

    @Override
    public int getMaxDuration() {
        // With no loaded config or no data the limit is -1; otherwise the configured string is
        // converted through NumberParser.parseIntOrZero.
        return (null != communityConfig && communityConfig.getData() != null) ? NumberParser.parseIntOrZero(communityConfig.getData().getMaxDuration()) : -1;
    }

    @Override
    public int getMinDuration() {
        // Same fallback as getMaxDuration; onItemClick compares the result against mDuration
        // divided by 1000.
        return (null != communityConfig && communityConfig.getData() != null) ? NumberParser.parseIntOrZero(communityConfig.getData().getMinDuration()) : -1;
    }

    @Override
    public String getMinDurationTip() {
        // Comes from the same config data, or an empty string when there is none.
        return (null != communityConfig && communityConfig.getData() != null) ? communityConfig.getData().getMinDurationToast() : "";
    }

    @Override
    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    @Override
    public void onItemClick(CommonFragment parent, AlbumSelectionManager albumSelectionManager, LocalMediaInfoBean item, int adapterIndex) {

        // Missing or deleted files end the click here, after checkMediaValid has shown its toast.
        if (!checkMediaValid(item)) {
            return;
        }

        int mode = albumSelectionManager.getMode();

        // In mode 1 images open the preview and other media are checked against the minimum
        // duration before the editor opens; mode 2 only previews images and refuses the rest with
        // a toast; any other mode does nothing.
        if (mode == 1) {
            if (item.isImage()) {
                // 图片打开预览
                openImagePreview(parent, adapterIndex);
            } else {
                // Integer division: with a minimum of 3, an mDuration of 2999 gives 2 and is
                // refused, while 3000 gives 3 and passes.
                if (item.mDuration / 1000 < getMinDuration()) {
                    ToastUtils.showTextToast(context, getMinDurationTip());
                    return;
                }
                // 进入视频编辑
                openVideoEditor(parent, item);
            }
        } else if (mode == 2) {
            // 进入图片预览
            if (item.isImage()) {
                openImagePreview(parent, adapterIndex);
            } else {
                ToastHelper.showShortToast(context, "您已选择图片，不能选择视频");
            }
        }
    }

    /**
     * 打开图片预览页面
     */
    private void openImagePreview(CommonFragment parent, int adapterIndex) {
        // adapterIndex is passed on unchanged; whatever the result code, returning from the
        // preview posts a new TemplateHolder on the default EventBus.
        AlbumPicturePreviewActivity.open(parent.getActivity(), adapterIndex
                , new OnResultManager.ActivityResultCallback2() {
                    @Override
                    public void onActivityResult2(int resultCode, Intent data) {
                        // 预览返回后发送事件
                        EventBus.getDefault().post(new TemplateHolder());
                    }
                });
    }

    /**
     * 打开视频编辑页面
     */
    private void openVideoEditor(CommonFragment parent, LocalMediaInfoBean media) {
        // The editor gets a one-element path list and buzEnv 2 through an action URL built for
        // VideoEditActivity, dispatched from the fragment's context.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(media.getPath());
        Action action = new Action();
        action.url = ActionUtils.createBaseUrlBuilder("VideoEditActivity")
                .appendParam("videoList", paths)
                .appendParam("buzEnv", 2)
                .build();
        ActionUtils.dispatchAction(parent.getContext(), action);
    }


    @Override
    public void onConfirm(View view, final ArrayList<LocalMediaInfoBean> selectedMedias, Bundle extra) {
        String activityName = "";
        // The caller name is activity_name when present; otherwise, if extra exists,
        // calling_activity is used, and with no extra it stays empty.
        if (extra != null && extra.getString("activity_name") != null) {
            activityName = extra.getString("activity_name");
        }
        // The preview is opened with the shared manager's selected list and the fixed value 2.
        MediaPreviewLauncher.openPreview(view.getContext(),
                2,
                AlbumSelectionManager.getInstance().getSelectedList(),
                TextUtils.isEmpty(activityName) && extra != null ? extra.getString("calling_activity") : activityName);
    }

    @Override
    public void addCameraItem(ArrayList<LocalMediaInfoBean> selectedMediaList, String albumId) {
        // The camera entry is added only for an empty albumId or "-1"; any other album returns
        // unchanged.
        if (!TextUtils.isEmpty(albumId) && !TextUtils.equals(albumId, String.valueOf(-1))) {
            return;
        }
        LocalMediaInfoBean cameraEntry = new LocalMediaInfoBean();
        cameraEntry.isCameraEntry = true;
        // Inserting at index 0 moves every existing item one place later, e.g. a list of 5 becomes
        // 6 with the camera entry first.
        selectedMediaList.add(0, cameraEntry);
    }
}
