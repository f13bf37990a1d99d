/*
 * Builds the gallery's image list from the original URLs and hands it to the preview launcher
 * together with the tapped view and the start index. When an original URL is empty, the thumbnail
 * URL at the same index is used instead. Nothing opens when the activity is null or there are no
 * original URLs.
 */
package com.tencent.videolite.android.business.framework.ui.imgpreview;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import preview.photo.PreviewDataSource;
import preview.photo.PreviewLauncher;

/**
 * Opens the image gallery for a list of images, growing out of the tapped thumbnail view.
 */
public class ImagePreviewActivity {

    public static void startGalleryForImages(Activity activity, SimpleDraweeView viewRef, int startIndex,
                                             String[] thumbUrls, Bundle extras, String[] originUrls) {
        if (activity == null || originUrls == null || originUrls.length == 0) {
            return;
        }
        final ArrayList<PreviewImgInfo> urlList = new ArrayList<>();
        for (int i = 0; i < originUrls.length; i++) {
            String url = originUrls[i];
            // The fallback applies only where a thumbnail exists at the same index; otherwise the
            // empty original is kept, so the list length always equals originUrls.length.
            if (TextUtils.isEmpty(url) && thumbUrls != null && i < thumbUrls.length) {
                url = thumbUrls[i];
            }
            urlList.add(new PreviewImgInfo(url, 0, 0, ""));
        }
        PreviewLauncher.getInstance().openPreview(activity, viewRef, startIndex, new PreviewDataSource() {
            @Override
            public ArrayList<String> getPathList() {
                // The gallery receives only the URL list, with no local paths and an empty post
                // id.
                return null;
            }

            @Override
            public ArrayList<PreviewImgInfo> getUrlList() {
                return urlList;
            }

            @Override
            public String getPostId() {
                return "";
            }
        });
    }
}
