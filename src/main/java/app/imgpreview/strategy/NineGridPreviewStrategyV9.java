/*
 * Opens the image preview from a nine-grid cell with a plain launch of ImgPreviewActivityImplV9,
 * passing the index, URL list, path list and post id from the data source. The grid host is never
 * consulted, so no view lookup or shared-element transition takes place.
 */
package app.imgpreview.strategy;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.business.framework.ui.imgpreview.compat.ImgPreviewActivityImplV9;

import n.z.h0.a.u.f.n.ninegrid.ViewHost;
import preview.photo.ImagePreviewNavigator;
import preview.photo.PreviewDataSource;
import preview.photo.PreviewLauncher;

/**
 * 九宫格点击图片到预览页面
 */
public class NineGridPreviewStrategyV9 implements ImagePreviewNavigator {

    @Override
    public void openPreviewFromList(@NonNull Activity activity, @NonNull ViewHost viewHost, int index, @NonNull PreviewDataSource dataSource) {
        Intent intent = PreviewLauncher.buildIntentWithPaths(activity, ImgPreviewActivityImplV9.class, index
                , dataSource.getUrlList(), dataSource.getPathList(), dataSource.getPostId());
        activity.startActivity(intent);
    }
}
