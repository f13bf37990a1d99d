/*
 * Supplies the pages of an image preview ViewPager, building each page from a PreviewImgInfo and,
 * when local paths are given, from the file at the matching path. instantiateItem first settles
 * the image size from the info, the file bounds or a full decode. It then picks VPLargeImgLayout
 * for very tall or very wide images and VPNormalImgLLayout otherwise, adds that view to the
 * container and returns it as the page key. All pages share one OnItemInteractListener, which
 * closes the activity on tap and posts the tapped position on the default EventBus. Every adapter
 * method first asks PatchRedirectCenter for a redirector and, when one is returned, hands the call
 * to it and skips its own body.
 */
package com.tencent.videolite.android.business.framework.ui.imgpreview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.List;

import preview.photo.OnItemInteractListener;

import org.greenrobot.eventbus.EventBus;

public class CommonImgPreviewPagerAdapter extends PagerAdapter {
    /**
     * Used to close the preview on tap and, on long click, to reach its drag state and save
     * manager.
     */
    public BaseImgPreviewActivity activity;
    /**
     * Per-page metadata; instantiateItem indexes it with the same wrapped position it uses for
     * imgPathList.
     */
    public List<PreviewImgInfo> imgUrlList;
    public MultiTouchViewPager multiTouchViewPager;
    /**
     * Optional local file paths; with more than one entry the pager becomes effectively endless
     * and positions wrap by this list's size.
     */
    public ArrayList<String> imgPathList;
    /**
     * Passed to the save dialog on long click.
     */
    public String postId;

    /**
     * The shared listener is built before the fields are assigned; inside it the names activity,
     * imgUrlList and postId resolve to these constructor parameters, so reassigning the fields
     * later does not change what the listener uses.
     */
    public CommonImgPreviewPagerAdapter(BaseImgPreviewActivity activity,
                                        MultiTouchViewPager multiTouchViewPager,
                                        ArrayList<PreviewImgInfo> imgUrlList,
                                        ArrayList<String> imgPathList,
                                        String postId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4115, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity, multiTouchViewPager, imgUrlList, imgPathList, postId);
            return;
        }
        this.postId = "";
        onVPLayoutInteractListener = new OnItemInteractListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4114, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, CommonImgPreviewPagerAdapter.this);
                }
            }

            @Override
            public void onItemClick(View view, int position) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4114, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, view, position);
                    return;
                }
                // Leaves the preview first, then broadcasts the tapped page index in a
                // PositionHolder to any EventBus subscriber.
                activity.onBackPressed();
                EventBus.getDefault().post(new BaseImgPreviewActivity.PositionHolder(position));
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4114, (short) 2);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 2, this, view, position);
                }
                // The save dialog is only offered below API level 21; on newer levels a long click
                // is reported as not handled.
                if (Build.VERSION.SDK_INT < 21) {
                    if (imgUrlList != null) {
                        // While the page is being dragged the long click is declined and no dialog
                        // opens.
                        if (activity.inDragStatus)  {
                            return false;
                        }
                        // Returning true after opening the dialog for this page's URL consumes the
                        // long click.
                        activity.localSaveManager.showSaveDialog(activity, imgUrlList.get(position).getUrl(), postId);
                        return true;
                    }
                }
                return false;
            }
        };
        this.activity = activity;
        this.activity = activity;
        this.multiTouchViewPager = multiTouchViewPager;
        this.imgUrlList = imgUrlList;
        this.imgPathList = imgPathList;
        this.postId = postId;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4115, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this, view, object);
        }
        // Pages are the views themselves, as returned by instantiateItem, so identity comparison
        // is the key check.
        return view == object;
    }

    @Override
    public int getCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4115, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // More than one local path turns on circular paging: the count is Integer.MAX_VALUE and
        // instantiateItem wraps positions, e.g. 3 paths and position 7 give index 1. With one path
        // or none the count is the URL list size, or 0 when there is no list.
        if (imgPathList != null && imgPathList.size() > 1) {
            return Integer.MAX_VALUE;
        } else  if (imgUrlList != null) {
            return imgUrlList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4115, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, container, Integer.valueOf(position), object});
            return;
        }
        if (imgPathList != null && imgPathList.size() != 0) {
            position = position % imgPathList.size();
        }
        // The object is the page view added by instantiateItem, so it is removed directly.
        container.removeView((View) object);
        
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4115, (short) 5);
        if (redirector != null) {
            return redirector.redirect((short) 5, this, container, position);
        }
        // Wraps the position onto the path list; the same index then reads imgUrlList, so both
        // lists must line up entry for entry.
        if (imgPathList != null && imgPathList.size() != 0) {
            position = position % imgPathList.size();
        }
        // With no metadata for the page, null is returned and no view is added.
        if (imgUrlList == null) {
            return null;
        }
        PreviewImgInfo previewImgInfo = imgUrlList.get(position);
        if (previewImgInfo == null) {
            return null;
        }
        // Fills a missing size for local URLs before the layout choice below.
        ensureLocalImgSizeCorrect(previewImgInfo);
        View mItemView;
        if (imgPathList != null && imgPathList.size() != 0) {
            String path = imgPathList.get(position);
            // Full decode of the local file; on success its real size overrides the size stored in
            // the info.
            final Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                previewImgInfo.setHeight(bitmap.getHeight());
                previewImgInfo.setWidth(bitmap.getWidth());
            }
            // A zero side means the size is unknown and no ratio can be taken, so the normal view
            // is used.
            if (previewImgInfo.getHeight() == 0 || previewImgInfo.getWidth() == 0) {
                mItemView = addPhotoDraweeView(container, previewImgInfo, path, position);
            } else {
                // Height over width picks the layout. 3000x1000 (h x w) gives 3.0 and the large
                // view. 300x1000 gives 0.3, at most 0.33, so also the large view. 1000x1000 gives
                // 1.0 and the normal view.
                float ratio = previewImgInfo.getHeight() * 1.0f / previewImgInfo.getWidth();
                if (ratio >= 3.0f) {
                    mItemView = addLargeImageView(container, previewImgInfo, path, position);
                } else if (ratio <= 0.33f) {
                    mItemView = addLargeImageView(container, previewImgInfo, path, position);
                } else {
                    mItemView = addPhotoDraweeView(container, previewImgInfo, path, position);
                }
            }
        } else {
            // Without local paths the page is built from the info alone, with the same size rules.
            if (previewImgInfo.getHeight() == 0 || previewImgInfo.getWidth() == 0) {
                mItemView = addPhotoDraweeView(container, previewImgInfo, position);
            } else {
                float ratio = previewImgInfo.getHeight() * 1.0f / previewImgInfo.getWidth();
                if (ratio >= 3.0f) {
                    mItemView = addLargeImageView(container, previewImgInfo, position);
                } else if (ratio <= 0.33f) {
                    mItemView = addLargeImageView(container, previewImgInfo, position);
                } else {
                    mItemView = addPhotoDraweeView(container, previewImgInfo, position);
                }
            }
        }
        return mItemView;

    }

    /**
     * Fills in a size only when one side is zero and the URL is not an http one; network images
     * keep their unknown size.
     */
    public void ensureLocalImgSizeCorrect(PreviewImgInfo info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4115, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, info);
            return;
        }
        if (info == null) {
            return;
        }
        boolean hasSize = !(info.getWidth() == 0 || info.getHeight() == 0);
        if (!hasSize && !isNetRes(info.getUrl())) {
            int[] imgSize = calImgSize(info.getUrl());
            info.setWidth(imgSize[0]);
            info.setHeight(imgSize[1]);
        }
    }

    /**
     * Decodes only the image bounds, without allocating pixels, and returns {width, height} as
     * read from the Options.
     */
    private int[] calImgSize(String path) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4115, (short) 11);
        if (redirector != null) {
            return (int[]) redirector.redirect((short) 11, this, path);
        }
        int[] ret = new int[2];
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        opt.inJustDecodeBounds = false;
        ret[0] = opt.outWidth;
        ret[1] = opt.outHeight;
        return ret;
    }

    private boolean isNetRes(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4115, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, this, url);
        }
        // Any URL beginning with http, https included, counts as a network resource; url must not
        // be null.
        return url.startsWith("http") || url.startsWith("https");
    }


    @NonNull
    private View addPhotoDraweeView(@NonNull ViewGroup container, PreviewImgInfo vinfo, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4115, (short) 7);
        if (redirector != null) {
            return (View) redirector.redirect((short) 7, new Object[]{this, container, vinfo, Integer.valueOf(position)});
        }
        return addPhotoDraweeView(container, vinfo, null, position);
    }

    @NonNull
    private View addPhotoDraweeView(@NonNull ViewGroup container, PreviewImgInfo vinfo, String imgPath, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4115, (short) 8);
        if (redirector != null) {
            return (View) redirector.redirect((short) 8, this, container, vinfo, imgPath, Integer.valueOf(position));
        }
        // The tag holds the wrapped position, and unlike the large-image page this one also
        // receives the MultiTouchViewPager; the view fills the container.
        VPNormalImgLLayout mItemView = new VPNormalImgLLayout(container.getContext(), vinfo, imgPath, position);
        mItemView.setTag(Integer.valueOf(position));
        mItemView.setMultiTouchViewPager(multiTouchViewPager);
        mItemView.setOnInteractListener(onVPLayoutInteractListener);
        container.addView(mItemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return mItemView;
    }

    private View addLargeImageView(ViewGroup container, PreviewImgInfo vinfo, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4115, (short) 9);
        if (redirector != null) {
            return (View) redirector.redirect((short) 9, new Object[]{this, container, vinfo, Integer.valueOf(position)});
        }
        return addLargeImageView(container, vinfo, null, position);
    }

    private View addLargeImageView(ViewGroup container, PreviewImgInfo vinfo, String imgPath, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4115, (short) 10);
        if (redirector != null) {
            return (View) redirector.redirect((short) 10, this, container, vinfo, imgPath, Integer.valueOf(position));
        }
        // Large-image page: it gets the shared listener but not the pager reference, then fills
        // the container.
        VPLargeImgLayout mItemView = new VPLargeImgLayout(container.getContext(), vinfo, imgPath, position);
        mItemView.setTag(Integer.valueOf(position));
        mItemView.setOnInteractListener(onVPLayoutInteractListener);
        container.addView(mItemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return mItemView;
    }

    /**
     * Shared by every page built here; created in the constructor before the other fields are set.
     */
    public OnItemInteractListener onVPLayoutInteractListener;

}
