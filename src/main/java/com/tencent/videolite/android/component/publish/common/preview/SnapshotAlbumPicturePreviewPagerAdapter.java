/*
 * Supplies the pages of an image-preview pager, one page per LocalMediaInfoBean in a list held by
 * reference from the caller. For each position, instantiateItem turns the bean into a
 * PreviewImgInfo, picks a normal or a large-image layout from the height-to-width ratio, adds that
 * layout to the container and returns the view itself as the page key. Because the key is the
 * view, isViewFromObject compares by identity and destroyItem simply removes it. Every page
 * reports taps to the owning preview activity, which toggles its interaction panel, and long
 * presses are left unhandled.
 */
package com.tencent.videolite.android.component.publish.common.preview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.tencent.videolite.android.business.framework.ui.imgpreview.MultiTouchViewPager;
import com.tencent.videolite.android.business.framework.ui.imgpreview.PreviewImgInfo;
import com.tencent.videolite.android.business.framework.ui.imgpreview.VPLargeImgLayout;
import com.tencent.videolite.android.business.framework.ui.imgpreview.VPNormalImgLLayout;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;

import java.util.ArrayList;
import java.util.List;

import preview.photo.OnItemInteractListener;

public class SnapshotAlbumPicturePreviewPagerAdapter extends PagerAdapter {
    /**
     * Last container passed to instantiateItem; it stays null until the pager has built its first
     * page, so updateData does nothing before then.
     */
    public ViewGroup mViewGroup;
    public OnItemInteractListener onVPLayoutInteractListener;
    public List<LocalMediaInfoBean> imgUrlList;
    public MultiTouchViewPager multiTouchViewPager;
    public SnapshotAlbumPicturePreviewActivity albumPicturePreviewActivity;

    public SnapshotAlbumPicturePreviewPagerAdapter(SnapshotAlbumPicturePreviewActivity albumPicturePreviewActivity, final MultiTouchViewPager multiTouchViewPager, ArrayList<LocalMediaInfoBean> list) {
        // The listener reads the activity field through the outer instance only when a tap
        // arrives, so creating it before that field is assigned below still reaches the activity.
        onVPLayoutInteractListener = new OnItemInteractListener() {
            @Override
            public void onItemClick(View view, int position) {
                SnapshotAlbumPicturePreviewPagerAdapter.this.albumPicturePreviewActivity.toggleInteractPanelVisibility();
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        };
        this.albumPicturePreviewActivity = albumPicturePreviewActivity;
        this.multiTouchViewPager = multiTouchViewPager;
        imgUrlList = list;
    }


    @Override
    public int getCount() {
        // The count reads the caller's list directly, so beans added or removed there change the
        // page count once notifyDataSetChanged is called.
        return imgUrlList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public @NonNull
    Object instantiateItem(@NonNull ViewGroup container, int position) {
        mViewGroup = container;
        com.tencent.videolite.android.business.framework.ui.imgpreview.PreviewImgInfo previewImgInfo = previewImgInfoConverter(imgUrlList.get(position));

        if (previewImgInfo == null) {
            return null;
        }
        // Very tall or very wide images use the large-image layout
        if (previewImgInfo.getHeight() == 0 || previewImgInfo.getWidth() == 0) {
            return addPhotoDraweeView(container, previewImgInfo, position);
        } else {
            // The ratio is height over width. For example, 1000x3200 gives 3.2 and takes the large
            // layout, 4000x1000 gives 0.25 and also takes it, and 1080x1920 gives about 1.78 and
            // uses the normal layout.
            float proportion = previewImgInfo.getHeight() * 1.0f / previewImgInfo.getWidth();
            if (proportion >= 3) {
                return addLargeImageView(container, previewImgInfo, position);
            } else if (proportion <= 0.33f) {
                return addLargeImageView(container, previewImgInfo, position);
            } else {
                return addPhotoDraweeView(container, previewImgInfo, position);
            }
        }
    }

    private View addPhotoDraweeView(@NonNull ViewGroup container, com.tencent.videolite.android.business.framework.ui.imgpreview.PreviewImgInfo previewImgInfo, int position) {
        VPNormalImgLLayout vpNormalImgLLayout = new VPNormalImgLLayout(container.getContext(), previewImgInfo, position);
        // Tags the page with its position; only the normal layout is handed the multi-touch pager,
        // and the large layout below is not.
        vpNormalImgLLayout.setTag(position);
        vpNormalImgLLayout.setMultiTouchViewPager(multiTouchViewPager);
        vpNormalImgLLayout.setOnInteractListener(onVPLayoutInteractListener);
        container.addView(vpNormalImgLLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return vpNormalImgLLayout;
    }

    private View addLargeImageView(ViewGroup container, com.tencent.videolite.android.business.framework.ui.imgpreview.PreviewImgInfo previewImgInfo, int position) {
        VPLargeImgLayout vpLargeImgLayout = new VPLargeImgLayout(container.getContext(), previewImgInfo, position);
        vpLargeImgLayout.setTag(position);
        vpLargeImgLayout.setOnInteractListener(onVPLayoutInteractListener);
        container.addView(vpLargeImgLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return vpLargeImgLayout;
    }

    private com.tencent.videolite.android.business.framework.ui.imgpreview.PreviewImgInfo previewImgInfoConverter(LocalMediaInfoBean localMediaInfoBean) {
        com.tencent.videolite.android.business.framework.ui.imgpreview.PreviewImgInfo previewImgInfo = null;
        // Copies the path and pixel size from the bean; the fourth argument is always an empty
        // string.
        previewImgInfo = new com.tencent.videolite.android.business.framework.ui.imgpreview.PreviewImgInfo(localMediaInfoBean.mPath,
                localMediaInfoBean.mWidth, localMediaInfoBean.mHeight, "");
        return previewImgInfo;
    }

    /**
     * Builds a fresh page for mCurPos in the remembered container, then asks the pager to re-query
     * its pages.
     */
    public void updateData(int mCurPos) {
        if (mViewGroup != null) {
            instantiateItem(mViewGroup, mCurPos);
            notifyDataSetChanged();
        }

    }
}
