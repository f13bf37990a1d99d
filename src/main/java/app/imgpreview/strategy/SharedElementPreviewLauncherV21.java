/*
 * Starts the image preview from one tapped thumbnail with a shared-element animation named
 * "share_photo". Where split screen is supported, it launches AEImagePreviewActivity plainly.
 * Otherwise it sets a scale-aware enter transition and an exit callback on the calling activity,
 * then launches ImgPreviewActivityImplV21 with scene-transition options. If that launch throws, it
 * falls back to an unanimated ImgPreviewActivityImplV9 with the same data.
 */
package app.imgpreview.strategy;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.os.Parcelable;
import android.transition.TransitionSet;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityOptionsCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.videolite.android.business.framework.ui.imgpreview.compat.AEImagePreviewActivity;
import com.tencent.videolite.android.business.framework.ui.imgpreview.compat.ImgPreviewActivityImplV21;
import com.tencent.videolite.android.business.framework.ui.imgpreview.compat.ImgPreviewActivityImplV9;

import java.util.List;

import preview.photo.PreviewDataSource;
import preview.photo.PreviewLauncher;
import preview.photo.ThumbnailPreviewStarter;
import app.split.SplitScreenHelper;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeTransition;

public class SharedElementPreviewLauncherV21 implements ThumbnailPreviewStarter {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void openPreview(final Activity activity, SimpleDraweeView view, int position, PreviewDataSource dataSource) {
        // This branch returns before any window transition or callback is set up, so split-screen
        // launches never animate.
        if(SplitScreenHelper.isSplitSupported(activity)){
            activity.startActivity(PreviewLauncher.buildIntentWithPaths(activity, AEImagePreviewActivity.class, position
                    , dataSource.getUrlList(), dataSource.getPathList(), dataSource.getPostId()));
            return;
        }
        // The transition morphs from the thumbnail's actual scale type to FIT_CENTER. For example,
        // a CENTER_CROP thumbnail grows into the whole fitted image.
        TransitionSet transitionSet = DraweeTransition.createTransitionSet(((GenericDraweeHierarchy) (view.getHierarchy())).getActualImageScaleType(), ScalingUtils.ScaleType.FIT_CENTER);
        activity.getWindow().setSharedElementEnterTransition(transitionSet);
        // This callback does not override onMapSharedElements, so the passed view stays the shared
        // element for the return as well.
        activity.setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public Parcelable onCaptureSharedElementSnapshot(View sharedElement, Matrix viewToGlobalMatrix, RectF screenBounds) {
                //截取快照前恢复view的不透明度
                sharedElement.setAlpha(1f);
                return super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds);
            }

            @Override
            public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
                //将隐藏了的view给显示出来
                for (View view : sharedElements) {
                    // Every shared view is made visible and opaque, not only drawee views.
                    view.setVisibility(View.VISIBLE);
                    view.setAlpha(1f);
                }
            }
        });

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "share_photo");
        Intent intent = PreviewLauncher.buildIntentWithPaths(activity, SplitScreenHelper.isSplitSupported(activity) ? AEImagePreviewActivity.class : ImgPreviewActivityImplV21.class, position, dataSource.getUrlList(), dataSource.getPathList(), dataSource.getPostId());
        // Any exception from the animated start is caught. The fallback launch uses the same
        // position and lists but no options, and the transition and callback set above stay
        // installed on the activity.
        try {
            activity.startActivity(intent, options.toBundle());
        } catch (Exception e) {
            activity.startActivity(PreviewLauncher.buildIntentWithPaths(activity, ImgPreviewActivityImplV9.class, position
                    , dataSource.getUrlList(), dataSource.getPathList(), dataSource.getPostId()));
        }
    }
}
