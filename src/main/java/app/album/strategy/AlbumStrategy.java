/*
 * Defines the base contract that each business album strategy fills in: selection limits, grid
 * column count, album name, preview and finish rules, and the handlers for item clicks, the camera
 * entry and confirmation. Subclasses get the application context and the input parameters through
 * the constructor and read them in their own checks. The shared helpers checkSupported and
 * checkMediaValid show a toast and return false at the first rule that fails, so callers only need
 * to test the boolean.
 */
package app.album.strategy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.component.publish.common.album.AlbumSelectorConfig;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;
import com.tencent.videolite.android.datamodel.model.AlbumInputParam;

import java.util.ArrayList;
import java.util.List;

import app.album.permission.ToastUtils;
import album.selection.AlbumSelectionManager;
import app.config.flags.AppContextHolder;
import app.ui.util.FileUtils2;

/**
 * 集合了所有与业务有关的逻辑.
 */
public abstract class AlbumStrategy {
    /**
     * Always taken from AppContextHolder, not from the calling screen, so a strategy never holds
     * an Activity.
     */
    public Context context;

    /**
     * May be null, because the delegating subclass passes null to this constructor.
     */
    public AlbumInputParam inputParam;

    public AlbumStrategy(AlbumInputParam inputParam) {
        context = AppContextHolder.getAppContext();
        this.inputParam = inputParam;
    }

    /**
     * 多选最大的数量
     */
    public abstract int getMaxSelectCount();

    /**
     * 所有业务的配置
     */
    public abstract AlbumSelectorConfig getSelectorConfig();

    /**
     * 是否可以继续添加资源
     */
    public boolean canAddMore() {
        // By default callers may keep adding; subclasses override this to enforce a limit and show
        // their own tip.
        return true;
    }

    /**
     * 是否可以完成
     */
    public abstract boolean canFinish();

    /**
     * 资源选择拦截
     *
     * @param select     当前资源
     * @param selectList 已选择的资源列表
     * @return true 通过
     */
    public abstract boolean canSelect(@Nullable LocalMediaInfoBean select, List<LocalMediaInfoBean> selectList);

    /**
     * 是否支持预览
     *
     * @return true 表示支持，否则不支持
     */
    public abstract boolean isPreviewAllowed();

    /**
     * 业务配置的相册界面的每行列数
     */
    public abstract int getColumnCount();

    /**
     * 获取相册的名字
     */
    public abstract String getAlbumName();

    /**
     * 默认返回 -1
     */
    public int getMaxDuration() {
        // Subclasses also fall back to -1 when they have no duration configuration to read.
        return -1;
    }

    /**
     * 默认返回 -1
     */
    public int getMinCount() {
        return -1;
    }

    /**
     * 返回值小于0 无提示，反之有提示
     */
    public int getMinDuration() {
        // A subclass compares whole seconds against this value, so with -1 a 3500 value gives 3,
        // and 3 < -1 is false, so nothing is refused.
        return -1;
    }

    public String getMinDurationTip() {
        // Paired with getMinDuration; subclasses that set a minimum return their own message here.
        return "";
    }

    // 像素总数上限
    public static int MAX_PIXELS = 100000000;
    // 文件大小上限 30M
    public static final long MAX_FILE_SIZE = 30 * 1024 * 1024;
    // 宽高上限
    public static final int MAX_DIMENSION = 30000;

    /**
     * 检查图片的文件大小与宽高是否支持，不支持时弹出提示
     */
    public boolean checkSupported(Context context, LocalMediaInfoBean media){
        int width = media.mWidth;
        int height = media.mHeight;
        // Checks run in order: file size, each side, total pixels, then positive sides, and the
        // first failure toasts and returns false. The size cap is 30 * 1024 * 1024 = 31,457,280
        // bytes, and a file of exactly that size is refused because the test is >=.
        if(media.getSize() >= MAX_FILE_SIZE){
            ToastUtils.showResourceToast(context, R.string.not_support_too_large_image);
            return false;
        }
        // Either side reaching 30000 refuses the image, e.g. 30000 x 10 fails here although its
        // pixel count is only 300,000.
        if(media.mWidth >= MAX_DIMENSION || media.mHeight >= MAX_DIMENSION) {
            ToastUtils.showResourceToast(context, R.string.not_support_too_large_image);
            return false;
        }
        // For example 12000 x 9000 = 108,000,000 reaches the 100,000,000 cap and is refused, while
        // 10000 x 9000 = 90,000,000 passes on.
        if(width * height >= MAX_PIXELS){
            ToastUtils.showResourceToast(context, R.string.not_support_too_large_image);
            return false;
        }
        // A width or height of zero or less gets the generic unsupported-photo toast instead of
        // the too-large one.
        if(width > 0 && height>0){
            return true;
        }
        ToastUtils.showResourceToast(context, R.string.not_support_photo);
        return false;

    }

    /**
     * 媒体是否有效
     *
     * @return false 表示不合法，true 表示合法
     */
    public boolean checkMediaValid(LocalMediaInfoBean media) {
        // A null item and a missing file both toast through the application context and return
        // false, so callers can simply return when this fails.
        if (media == null) {
            ToastHelper.showShortToast(AppContextHolder.getAppContext(), "资源不存在");
            return false;
        }
        if (!FileUtils2.isFileExists(media.mPath)) {
            // The message wording is picked from media.isImage().
            ToastHelper.showShortToast(AppContextHolder.getAppContext(), media.isImage() ? "图片已删除" : "视频已删除");
            return false;
        }
        return true;
    }

    /**
     * 列表项目点击
     */
    public abstract void onItemClick(CommonFragment parent,
                                     AlbumSelectionManager albumSelectionManager, LocalMediaInfoBean item, int adapterIndex);

    /**
     * 添加拍照入口
     *
     * @param selectedMediaList 媒体列表
     */
    public abstract void addCameraItem(ArrayList<LocalMediaInfoBean> selectedMediaList, String albumId);

    /**
     * 完成选择
     */
    public abstract void onConfirm(View view, final ArrayList<LocalMediaInfoBean> selectedMedias, Bundle extra);
}
