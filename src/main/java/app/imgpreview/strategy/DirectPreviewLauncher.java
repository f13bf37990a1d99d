/*
 * Starts the image preview from a thumbnail with a plain activity launch. The intent targets
 * ImgPreviewActivityImplV9 and carries the position and the data source's URL list, path list and
 * post id. The view argument is unused, so no shared-element animation runs.
 */
package app.imgpreview.strategy;

import android.app.Activity;
import android.content.Intent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.videolite.android.business.framework.ui.imgpreview.compat.ImgPreviewActivityImplV9;

import preview.photo.PreviewDataSource;
import preview.photo.PreviewLauncher;
import preview.photo.ThumbnailPreviewStarter;

public class DirectPreviewLauncher implements ThumbnailPreviewStarter {
    @Override
    public void openPreview(Activity activity, SimpleDraweeView view, int position, PreviewDataSource dataSource) {
        Intent intent = PreviewLauncher.buildIntentWithPaths(activity, ImgPreviewActivityImplV9.class, position, dataSource.getUrlList(), dataSource.getPathList(), dataSource.getPostId());
        activity.startActivity(intent);
    }
}
