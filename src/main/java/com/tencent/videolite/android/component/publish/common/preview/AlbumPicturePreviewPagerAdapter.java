/*
 * Builds one full-screen page for each local media entry in a ViewPager picture preview.
 * instantiateItem turns the entry at a position into a PreviewImgInfo holding its path, width and
 * height, then picks a layout by aspect ratio. Very tall or very wide images get VPLargeImgLayout.
 * The rest, and images with an unknown size, get VPNormalImgLLayout, which is also handed the
 * MultiTouchViewPager. Each page is tagged with its position and shares one interaction listener,
 * whose click toggles the preview activity's interact panel. Each method first asks
 * PatchRedirectCenter for a redirector keyed by a class number and method index; when one is
 * returned, the call is forwarded to it and the local body is skipped.
 */
package com.tencent.videolite.android.component.publish.common.preview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.imgpreview.MultiTouchViewPager;
import com.tencent.videolite.android.business.framework.ui.imgpreview.PreviewImgInfo;
import com.tencent.videolite.android.business.framework.ui.imgpreview.VPLargeImgLayout;
import com.tencent.videolite.android.business.framework.ui.imgpreview.VPNormalImgLLayout;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;

import java.util.ArrayList;
import java.util.List;

import preview.photo.OnItemInteractListener;

/**
 * 说明：预览大图
 */

public class AlbumPicturePreviewPagerAdapter extends PagerAdapter {

    /**
     * Shared by every page. It is created in the constructor before the activity field is
     * assigned, which works because it reads the activity only through getPreviewActivity at click
     * time.
     */
    public OnItemInteractListener onVPLayoutInteractListener;

    public AlbumPicturePreviewActivity albumPicturePreviewActivity;

    public MultiTouchViewPager multiTouchViewPager;
    /**
     * Stored as the list passed in, not a copy. getCount and instantiateItem index into it, so a
     * change to the list needs notifyDataSetChanged before the pager sees it.
     */
    public List<LocalMediaInfoBean> imgUrlList;

    /**
     * Static accessor the anonymous listener uses to reach the activity.
     */
    public static AlbumPicturePreviewActivity getPreviewActivity(AlbumPicturePreviewPagerAdapter adapter) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8293, (short) 9);
        if (redirector != null) {
            return (AlbumPicturePreviewActivity) redirector.redirect((short) 9, adapter);
        }
        return adapter.albumPicturePreviewActivity;
    }

    private View addLargeImageView(ViewGroup container, PreviewImgInfo previewImgInfo, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8293, (short) 7);
        if (redirector != null) {
            return (View) redirector.redirect((short) 7, new Object[]{this, container, previewImgInfo, Integer.valueOf(position)});
        }
        // Unlike the normal layout, this page gets no MultiTouchViewPager reference.
        VPLargeImgLayout itemView = new VPLargeImgLayout(container.getContext(), previewImgInfo, position);
        itemView.setTag(position);
        itemView.setOnInteractListener(onVPLayoutInteractListener);
        // PagerAdapter expects instantiateItem to add its page to the container itself.
        // destroyItem later removes this same view object.
        container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return itemView;
    }

    private View addPhotoDraweeView(@NonNull ViewGroup container, PreviewImgInfo previewImgInfo, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8293, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, new Object[]{this, container, previewImgInfo, Integer.valueOf(position)});
        }
        VPNormalImgLLayout itemView = new VPNormalImgLLayout(container.getContext(), previewImgInfo, position);
        itemView.setTag(position);
        // Only the normal layout receives the pager.
        itemView.setMultiTouchViewPager(multiTouchViewPager);
        itemView.setOnInteractListener(onVPLayoutInteractListener);
        container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return itemView;
    }


    public AlbumPicturePreviewPagerAdapter(AlbumPicturePreviewActivity context, MultiTouchViewPager multiTouchViewPager, ArrayList<LocalMediaInfoBean> imgList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8293, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, multiTouchViewPager, imgList);
            return;
        }
        onVPLayoutInteractListener = new OnItemInteractListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(8292, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, AlbumPicturePreviewPagerAdapter.this);
                }
            }

            @Override
            public void onItemClick(View view, int position) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8292, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, view, position);
                    return;
                }
                AlbumPicturePreviewPagerAdapter.getPreviewActivity(AlbumPicturePreviewPagerAdapter.this)
                        .toggleInteractPanelVisibility();
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8292, (short) 2);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 2, this, view, position);
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        };
        albumPicturePreviewActivity = context;
        this.multiTouchViewPager = multiTouchViewPager;
        this.imgUrlList = imgList;
    }

    @Override
    public int getCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8293, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return imgUrlList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8293, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this, view, object);
        }
        // Each page view is returned from instantiateItem as its own key, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8293, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, container, Integer.valueOf(position), object});
            return;
        }
        // The key object is the view added in instantiateItem, so the cast always matches on the
        // local path.
        container.removeView((View) object);
    }


    private PreviewImgInfo previewImgInfoConverter(LocalMediaInfoBean localMediaInfoBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8293, (short) 8);
        if (redirector != null) {
            return (PreviewImgInfo) redirector.redirect((short) 8, this, localMediaInfoBean);
        }
        // Width and height are copied straight from the bean. A zero in either one sends
        // instantiateItem to the normal layout.
        return new PreviewImgInfo(localMediaInfoBean.mPath, localMediaInfoBean.mWidth, localMediaInfoBean.mHeight, "");
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8293, (short) 5);
        if (redirector != null) {
            return redirector.redirect((short) 5, this, container, position);
        }
        PreviewImgInfo previewImgInfo = previewImgInfoConverter(imgUrlList.get(position));
        if (previewImgInfo == null) {
            return null;
        }
        // Checked before the ratio is computed. With width 0, the float division would give an
        // infinite ratio and wrongly pick the large layout.
        if (previewImgInfo.getHeight() == 0 || previewImgInfo.getWidth() == 0) {
            return addPhotoDraweeView(container, previewImgInfo, position);
        }

        // Height over width, with both bounds inclusive. For example, 1080x4000 gives 3.70, which
        // is at least 3, so it uses the large layout. 4000x1000 gives 0.25, which is at most 0.33,
        // so it also uses the large layout. 1080x1920 gives 1.78, which falls in between, so it
        // uses the normal layout.
        float factor = previewImgInfo.getHeight() * 1.0f / previewImgInfo.getWidth();
        if (factor >= 3) {
            // 竖长图
            return addLargeImageView(container, previewImgInfo, position);
        } else if (factor <= 0.33) {
            // 横长图
            return addLargeImageView(container, previewImgInfo, position);
        } else {
            // 其他形式的图片
            return addPhotoDraweeView(container, previewImgInfo, position);
        }
    }
}
