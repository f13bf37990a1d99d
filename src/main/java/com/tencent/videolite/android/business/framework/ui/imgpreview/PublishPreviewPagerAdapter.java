/*
 * Builds the pages of the preview pager: each UploadMediaBean becomes a PreviewImgInfo, and a
 * VPNormalImgLLayout or a VPLargeImgLayout is added for it, chosen by the image's height-to-width
 * ratio. The adapter holds the activity's own list, and getItemPosition answers POSITION_NONE, so
 * after the activity removes an item and calls notifyDataSetChanged every page is recreated. Taps
 * on any page go through one shared OnItemInteractListener back to the activity's
 * toggleInteractPanelVisibility.
 */
package com.tencent.videolite.android.business.framework.ui.imgpreview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.List;

import preview.photo.OnItemInteractListener;

public class PublishPreviewPagerAdapter extends PagerAdapter {

    /**
     * Activity whose bottom panel a page tap toggles.
     */
    public PublishPreviewActivity albumPicturePreviewActivity;

    /**
     * Same list object the activity edits; positions index it directly.
     */
    public List<UploadMediaBean> imgUrlList;

    /**
     * Given only to normal-size image pages.
     */
    public MultiTouchViewPager multiTouchViewPager;

    public PublishPreviewPagerAdapter(PublishPreviewActivity albumPicturePreviewActivity,
                                      MultiTouchViewPager multiTouchViewPager, ArrayList<UploadMediaBean> imgUrlList) {
        super();
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4145, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, albumPicturePreviewActivity, multiTouchViewPager, imgUrlList);
            return;
        }
        // Created before any page can be instantiated, so every page gets a non-null listener.
        onVPLayoutInteractListener = new OnItemInteractListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4144, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PublishPreviewPagerAdapter.this);
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4144, (short) 2);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 2, this, view, position);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }

            @Override
            public void onItemClick(View view, int position) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4144, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, view, position);
                    return;
                }
                albumPicturePreviewActivity.toggleInteractPanelVisibility();
            }
        };
        this.albumPicturePreviewActivity = albumPicturePreviewActivity;

        this.multiTouchViewPager = multiTouchViewPager;
        this.imgUrlList = imgUrlList;
    }

    @Override
    public int getCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4145, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // A null list yields zero pages.
        return imgUrlList != null ? imgUrlList.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4145, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, container, Integer.valueOf(position), object});
            return;
        }
        // The object is the view returned by instantiateItem, so removing it detaches that page.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4145, (short) 5);
        if (redirector != null) {
            return redirector.redirect((short) 5, this, container, position);
        }
        // position must be within the list; the pager asks only for positions below getCount.
        PreviewImgInfo imgInfo = previewImgInfoConverter(imgUrlList.get(position));
        if (imgInfo == null) {
            return null;
        }
        // A zero width or height would divide by zero below, so images of unknown size use the
        // normal view.
        if (imgInfo.getHeight() == 0 || imgInfo.getWidth() == 0) {
            return addPhotoDraweeView(container, imgInfo, position);
        }
        // E.g. 1080x4000 gives 3.70, a tall image, and 4000x1000 gives 0.25, a wide one, both
        // going to the large view; 1080x1920 gives 1.78 and uses the normal view.
        float ratio = imgInfo.getHeight() * 1f / imgInfo.getWidth();
        if (ratio >= 3.0f) {
            // 长图
            return addLargeImageView(container, imgInfo, position);
        }
        if (ratio <= 0.33f) {
            return addLargeImageView(container, imgInfo, position);
        }
        return addPhotoDraweeView(container, imgInfo, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4145, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this, view, object);
        }
        // Pages are their own key objects, so identity is the match.
        return view == object;
    }

    private View addPhotoDraweeView(@NonNull ViewGroup container, PreviewImgInfo imgInfo, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4145, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6,
                    new Object[]{this, container, imgInfo, Integer.valueOf(position)});
        }
        VPNormalImgLLayout vpNormalImgLLayout = new VPNormalImgLLayout(container.getContext(), imgInfo, position);
        // Tagged with its list position.
        vpNormalImgLLayout.setTag(position);
        vpNormalImgLLayout.setMultiTouchViewPager(multiTouchViewPager);
        vpNormalImgLLayout.setOnInteractListener(onVPLayoutInteractListener);
        container.addView(vpNormalImgLLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return vpNormalImgLLayout;
    }

    private View addLargeImageView(ViewGroup container, PreviewImgInfo imgInfo, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4145, (short) 7);
        if (redirector != null) {
            return (View) redirector.redirect((short) 7,
                    new Object[]{this, container, imgInfo, Integer.valueOf(position)});
        }
        // Unlike the normal page, this page is not given the pager.
        VPLargeImgLayout vpLargeImgLayout = new VPLargeImgLayout(container.getContext(), imgInfo, position);
        vpLargeImgLayout.setTag(position);
        vpLargeImgLayout.setOnInteractListener(onVPLayoutInteractListener);
        container.addView(vpLargeImgLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return vpLargeImgLayout;
    }

    /**
     * Set once in the constructor and shared by all pages.
     */
    public OnItemInteractListener onVPLayoutInteractListener;

    private PreviewImgInfo previewImgInfoConverter(UploadMediaBean feedImg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4145, (short) 8);
        if (redirector != null) {
            return (PreviewImgInfo) redirector.redirect((short) 8, this, feedImg);
        }
        // Copies url, width and height from the bean; the fourth argument is always an empty
        // string.
        return new PreviewImgInfo(feedImg.url, feedImg.width, feedImg.height, "");
    }

    @Override
    public int getItemPosition(Object object) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4145, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this, object);
        }
        // Marks every existing page as gone on each data change.
        return POSITION_NONE;
    }
}
