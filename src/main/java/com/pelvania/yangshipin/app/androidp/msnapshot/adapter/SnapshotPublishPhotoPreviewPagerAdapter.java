/*
 * Supplies the pages of a ViewPager that previews upload media items full-screen, one image per
 * page. instantiateItem converts each item to a PreviewImgInfo. It builds a VPLargeImgLayout for
 * very tall or very wide images and a VPNormalImgLLayout, wired to the MultiTouchViewPager, for
 * all others. Both page types share one OnItemInteractListener: a tap toggles the owning
 * activity's interact panel, and long presses are not consumed. getItemPosition answers
 * POSITION_NONE for every page, so notifyDataSetChanged rebuilds all of them.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelvania.yangshipin.app.androidp.msnapshot.publish.SnapshotPublishPhotoPreviewActivity;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.imgpreview.MultiTouchViewPager;
import com.tencent.videolite.android.business.framework.ui.imgpreview.PreviewImgInfo;
import com.tencent.videolite.android.business.framework.ui.imgpreview.UploadMediaBean;
import com.tencent.videolite.android.business.framework.ui.imgpreview.VPLargeImgLayout;
import com.tencent.videolite.android.business.framework.ui.imgpreview.VPNormalImgLLayout;
import preview.photo.OnItemInteractListener;

import java.util.ArrayList;
import java.util.List;

public class SnapshotPublishPhotoPreviewPagerAdapter extends PagerAdapter {

    /**
     * Its toggleInteractPanelVisibility runs whenever a page is tapped.
     */
    public SnapshotPublishPhotoPreviewActivity snapshotPublishPhotoPreviewActivity;
    /**
     * The constructor's list, kept by reference; getCount treats null as no pages.
     */
    public List<UploadMediaBean> imgUrlList;

    /**
     * Passed only to normal-image pages through setMultiTouchViewPager; large-image pages never
     * receive it.
     */
    public MultiTouchViewPager multiTouchViewPager;
    /**
     * Created once in the constructor and set on every page this adapter builds.
     */
    public OnItemInteractListener onVPLayoutInteractListener;

    public SnapshotPublishPhotoPreviewPagerAdapter(SnapshotPublishPhotoPreviewActivity snapshotPublishPhotoPreviewActivity, MultiTouchViewPager multiTouchViewPager, ArrayList<UploadMediaBean> imgUrlList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(508, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, snapshotPublishPhotoPreviewActivity, multiTouchViewPager, imgUrlList);
            return;
        }
        this.snapshotPublishPhotoPreviewActivity = snapshotPublishPhotoPreviewActivity;
        this.multiTouchViewPager = multiTouchViewPager;
        this.imgUrlList = imgUrlList;
        onVPLayoutInteractListener = new OnItemInteractListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(507, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SnapshotPublishPhotoPreviewPagerAdapter.this);
                }
            }

            @Override
            public void onItemClick(View view, int position) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(507, (short) 3);
                if (redirector1 != null) {
                    redirector1.redirect((short) 3, this, view, position);
                    return;
                }
                SnapshotPublishPhotoPreviewPagerAdapter.this.snapshotPublishPhotoPreviewActivity.toggleInteractPanelVisibility();
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(507, (short) 2);
                if (redirector1 != null) {
                    return (Boolean) redirector1.redirect((short) 2, this, view, position);
                }
                // Returning false leaves long presses unconsumed.
                return false;
            }
        };
    }

    @Override
    public int getCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(508, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return imgUrlList != null ? imgUrlList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(508, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this, view, o);
        }
        // instantiateItem returns the page view itself as the key object, so an identity check
        // matches a page to its view.
        return view == o;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(508, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8, this, object);
        }
        // Marks every page as changed, so after notifyDataSetChanged (for example after an item is
        // removed from imgUrlList) the pager destroys and recreates all pages instead of reusing
        // them.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(508, (short) 4);
        if (redirector != null) {
            return redirector.redirect((short) 4, this, container, position);
        }
        PreviewImgInfo previewImgInfo = previewImgInfoConverter(imgUrlList.get(position));
        if (previewImgInfo == null) {
            return null;
        }
        // A zero width or height cannot give a ratio, so such images go to the normal view, which
        // also avoids dividing by zero below.
        if (previewImgInfo.getHeight() == 0 || previewImgInfo.getWidth() == 0) {
            return addPhotoDraweeView(container, previewImgInfo, position);
        }

        // Height divided by width: 3000x1000 gives 3.0 and 1000x300 gives 0.3, and both get the
        // large-image view; 1200x800 gives 1.5 and gets the normal view.
        float h_w = previewImgInfo.getHeight() * 1.0f / previewImgInfo.getWidth();
        //长图视图
        if (h_w >= 3.0f) {
            return addLargeImageView(container, previewImgInfo, position);
        } else if (h_w <= 0.33f) {
            //宽图视图
            return addLargeImageView(container, previewImgInfo, position);
        }
        return addPhotoDraweeView(container, previewImgInfo, position);
    }

    private PreviewImgInfo previewImgInfoConverter(UploadMediaBean uploadMediaBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(508, (short) 7);
        if (redirector != null) {
            return (PreviewImgInfo) redirector.redirect((short) 7, this, uploadMediaBean);
        }
        // Copies the url, width and height from the bean; the fourth argument is an empty string.
        return new PreviewImgInfo(uploadMediaBean.url, uploadMediaBean.width, uploadMediaBean.height, "");
    }

    //添加条形图视图
    private View addLargeImageView(ViewGroup container, PreviewImgInfo info, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(508, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, new Object[]{this, container, info, position});
        }
        // The page is tagged with its position and fills the container at MATCH_PARENT in both
        // directions.
        VPLargeImgLayout largeView = new VPLargeImgLayout (container.getContext(), info, position);
        largeView.setTag(position);
        largeView.setOnInteractListener(onVPLayoutInteractListener);
        container.addView(largeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return largeView;
    }

    //添加普通图片视图
    private View addPhotoDraweeView(@NonNull ViewGroup container, PreviewImgInfo info, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(508, (short) 5);
        if (redirector != null) {
            return (View) redirector.redirect((short) 5, new Object[]{this, container, info, position});
        }
        // Built like the large view but also given the pager through setMultiTouchViewPager.
        VPNormalImgLLayout canScaleView = new VPNormalImgLLayout (container.getContext(), info, position);
        canScaleView.setTag(position);
        canScaleView.setMultiTouchViewPager(multiTouchViewPager);
        canScaleView.setOnInteractListener(onVPLayoutInteractListener);
        container.addView(canScaleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return canScaleView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(508, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, new Object[]{this, container, position, object});
            return;
        }
        // The pager passes back the object instantiateItem returned, which is the page view, so it
        // can be cast and removed directly.
        container.removeView((View) object);
    }
}
