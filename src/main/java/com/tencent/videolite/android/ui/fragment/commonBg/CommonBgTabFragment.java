/*
 * Android fragment that hosts a feed pager and a horizontal indicator list, and layers background
 * visuals behind them: a solid color view, a large scalable top image, a small top image and two
 * blurred mask views. The background color and image for the page at mLastIndex are read from the
 * presenter. switchHasBackGroundChannel applies them and asks the presenter for a bitmap, which
 * returns through showBackGroundImage. Scroll and header-offset events, filtered to
 * mCurrentChannelItem, shift and scale the large image and toggle the small one. Several hooks
 * here return false or do nothing, so the blur and loop-color paths only run when a subclass
 * overrides them.
 */
package com.tencent.videolite.android.ui.fragment.commonBg;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hippy.R;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.basiccomponent.utils.BitmapBlurModel;
import com.tencent.videolite.android.business.framework.ui.RecycleViewCustomer;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.ui.CenterLayoutManager;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItemConfig;
import com.tencent.videolite.android.loopboardmask.view.HomeTabBottomMaskView;
import com.tencent.videolite.android.loopboardmask.view.HomeTabTopMaskView;
import com.tencent.videolite.android.ui.fragment.BaseTabFragment;
import com.tencent.videolite.android.ui.fragment.commonTab.CommonTabContract;
import com.tencent.videolite.android.ui.fragment.commonTab.CommonTabPresenterImpl;
import com.tencent.videolite.android.ui.view.HomeTabBottomBGView;
import com.tencent.videolite.android.ui.view.HomeTabBottomSmallView;

import app.ui.theme.ThemeColorHelper;
import app.config.flags.AppContextHolder;
import app.home.cache.FullScreenHelper;

public class CommonBgTabFragment extends BaseTabFragment implements CommonTabContract.CommonTabView {
    /**
     * Log tag shared by every verbose log line in this class.
     */
    public static final String TAG = "CommonTabFragment";
    public SSViewPager feedViewPager;
    /**
     * Built at field initialization with this fragment as its view; it stores per-position
     * background color and image and loads background bitmaps.
     */
    public CommonTabContract.Presenter presenter = new CommonTabPresenterImpl(this);

    public View mRootView;
    public View divider;
    public View backgroundColorView;

    //loop板背景
    public HomeTabTopMaskView homeTabTopMaskView;
    public HomeTabBottomMaskView homeTabBottomMaskView;

    //高斯模糊相关
    public ThemeColorHelper progressColorModel;
    /**
     * Color that showLoopColor hands to the presenter to build a background bitmap.
     */
    public int loopBgColor ;

    public BitmapBlurModel bitmapBlurModel;

    public HomeTabBottomBGView homeTabBottomBGView;
    public HomeTabBottomSmallView topSmallBg;
    /**
     * Scroll and header-offset events for any other item are dropped by an identity comparison
     * against this one.
     */
    public ChannelItem mCurrentChannelItem;
    /**
     * Position used for every presenter lookup of background color and image, and for saving the
     * current channel's background.
     */
    public int mLastIndex;

    /**
     * Starts at 280dp in pixels and is replaced whenever HomeTabBottomBGView reports a new height;
     * it is the base height for scaling and resetting the large image.
     */
    public int topBgImgHeight = UIHelper.dpToPx(AppContextHolder.getAppContext(), 280.0F);
    public CenterLayoutManager linearLayoutManager;
    public RecycleViewCustomer indicatorRecyclerView;
    /**
     * Last header offset applied by onHeaderOffset; 0 means the header is at rest.
     */
    public int lastOffset;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        // findView must run before initView, because initView sets a layout manager on the
        // indicator list that findView looks up.
        findView();
        initView();
        registerIcc(mRootView);
        return mRootView;
    }

    public int getLayoutId() {
        return com.pelvania.yangshipin.app.androidp.R.layout.fragment_common;
    }


    public void findView() {
        indicatorRecyclerView = mRootView.findViewById(R.id.indicator_recycler_view);
        findViewPager();
        searchHotWords = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.search_hot_words);
        refreshSearchHotWords();
        divider = mRootView.findViewById(R.id.divider);
        homeTabTopMaskView = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.home_tab_top_mask);
        homeTabBottomMaskView = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.home_tab_bottom_mask);
        homeTabBottomBGView = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.home_tab_bottom_bg);
        topSmallBg = mRootView.findViewById(com.pelvania.yangshipin.app.androidp.R.id.top_bg);
        // The tag holds a Boolean telling whether the last onScrolled dy was nonzero;
        // onHeaderOffset reads it to choose VISIBLE or GONE, so it starts as false.
        topSmallBg.setTag(false);
        // Keeps topBgImgHeight in step with the large image's real height so later scale and reset
        // calls use the current value.
        homeTabBottomBGView.setBgHeightCb(new HomeTabBottomBGView.HeightCallback() {
            @Override
            public void onHeightChanged(int height, Bitmap bitmap) {
                topBgImgHeight = height;
            }
        });
        backgroundColorView = mRootView.findViewById(R.id.background_view);
    }

    public void findViewPager() {
        feedViewPager = mRootView.findViewById(R.id.feed_view_pager);
    }

    public void initView() {
        progressColorModel = new ThemeColorHelper(getContext());
        bitmapBlurModel = new BitmapBlurModel();
        bitmapBlurModel.setCallback(bitmapBlurListener);
        // Horizontal and not reversed; removing the item animator stops change animations on the
        // indicator list.
        linearLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        indicatorRecyclerView.setLayoutManager(linearLayoutManager);
        indicatorRecyclerView.setItemAnimator(null);
    }

    public void refreshSearchHotWords() {
        searchHotWords.refresh();
    }

    /**
     * Runs only when needUpdateLoopViewBg is true, which this class never returns. It gives the
     * blurred bitmap to both masks, then sets their matrices.
     */
    public BitmapBlurModel.BlurCallback bitmapBlurListener = new BitmapBlurModel.BlurCallback() {
        @Override
        public void onGetBlurBitmap(Bitmap bitmap) {
            if (!needUpdateLoopViewBg()) {
                return;
            }
            if (homeTabTopMaskView != null) {
                homeTabTopMaskView.setBlurBitMap(bitmap);
            }
            if (homeTabBottomMaskView != null) {
                homeTabBottomMaskView.setBlurBitMap(bitmap);
            }

            updateBlurBitmap(bitmap);
        }
    };

    private void updateBlurBitmap(Bitmap bitmap) {
        // Skips when there is no bitmap, the activity is gone or finishing, or either mask is
        // missing, since the screen size comes from the activity.
        if (bitmap == null || getActivity() == null || getActivity().isFinishing() || homeTabTopMaskView == null || homeTabBottomMaskView == null) {
            return;
        }
        Matrix matrix = new Matrix();
        int bitWidth = bitmap.getWidth();
        int bitHeight = bitmap.getHeight();
        int width = UIHelper.getActivityShortSide(getActivity());
        int height = UIHelper.getActivityLongSide(getActivity());

        // Width of a band cut from the bitmap that has the screen's aspect ratio at the bitmap's
        // full height. For a 1000x500 bitmap on a 1080x2340 screen this is 230, so startX is 385
        // and the band spans x 385 to 615.
        int startWith = (int) (bitHeight * 1.0f * width / height);
        int startX = (int) ((bitWidth - startWith) * 1.0f / 2);
        int startHeight = UIHelper.getActivityLongSide(getActivity());
        RectF startRect = new RectF(startX, 0, startWith + startX, bitHeight);
        RectF endRect = new RectF(0, 0, width, startHeight);
        // The same centered band maps to the full screen in both matrices: START aligns the scaled
        // band to the top-left for the top mask, and CENTER centers it for the bottom mask.
        matrix.setRectToRect(startRect, endRect, Matrix.ScaleToFit.START);
        Matrix matrix1 = new Matrix();
        matrix1.setRectToRect(startRect, endRect, Matrix.ScaleToFit.CENTER);

        homeTabTopMaskView.setBlurMatrix(matrix);
        homeTabBottomMaskView.setBlurMatrix(matrix1);
    }

    public boolean oneChannelNeedIntercept() {
        return false;
    }

    public boolean needUpdateLoopViewBg() {
        return false;
    }

    public void onScrolled(int dy, ChannelItem channelItem) {
        try {
            LogTools.logVerbose2(TAG, "onScrolled: " + dy);
            // Events from a channel that is no longer current would move the wrong background.
            if (channelItem != mCurrentChannelItem) {
                LogTools.logVerbose2(TAG, "onScrolled channelItem != mCurrentChannelItem");
                return;
            }
            if (!hasBackGroundImage()) {
                LogTools.logVerbose2(TAG, "onScrolled !hasBackGroundImage()");
                return;
            }
            if (topSmallBg == null) {
                LogTools.logVerbose2(TAG, "onScrolled topSmallBg == null");
                return;
            }

            // Records for onHeaderOffset whether the content is scrolled away from the top.
            if (dy == 0) {
                topSmallBg.setTag(false);
            } else {
                topSmallBg.setTag(true);
            }
            //上次不为0  本次为0 凸显动画
            if (lastOffset != 0 && dy == 0) {
            } else {
                // Reached unless the header was offset last time and the scroll is now back at 0;
                // in that case the small image's visibility is left unchanged here.
                updateTopSmallBg(View.VISIBLE);
            }
            if (homeTabBottomBGView != null) {
                // Shifts the large image's content vertically by the same dy, so it follows the
                // feed.
                homeTabBottomBGView.scrollTo(0, dy);
            }
        } catch (Exception e) {
        }
    }

    public void onHeaderOffset(int currentOffset, ChannelItem channelItem) {
        LogTools.logVerbose2(TAG, "onHeaderOffset: " + currentOffset);

        if (!hasBackGroundImage()) {
            LogTools.logVerbose2(TAG, "onHeaderOffset: !hasBackGroundImage()");
            return;
        }

        if (channelItem != mCurrentChannelItem) {
            LogTools.logVerbose2(TAG, "onHeaderOffset: channelItem != mCurrentChannelItem");
            return;
        }

        if (homeTabBottomBGView == null) {
            LogTools.logVerbose2(TAG, "onHeaderOffset: homeTabBottomBGView == null");
            return;
        }

        if (topSmallBg == null) {
            LogTools.logVerbose2(TAG, "onHeaderOffset: topSmallBg == null");
            return;
        }

        // A repeated offset of 0 restores the resting state: the small image is shown and the
        // large image is reset to topBgImgHeight, with no scaling. A repeated nonzero offset falls
        // through and is applied again.
        if (this.lastOffset == currentOffset) {
            //上次为0  本次为0  还原动画
            if (lastOffset == 0) {
                updateTopSmallBg(View.VISIBLE);
                homeTabBottomBGView.resetHeight(topBgImgHeight);
                return;
            }
        }
        // Pivot at the top edge, so scaling grows or shrinks the image downward while its top
        // stays in place.
        homeTabBottomBGView.setPivotY(0);
        // Shows the small image only if the last scroll dy was nonzero, as recorded in its tag by
        // onScrolled.
        if (hasBackGroundImage() && topSmallBg.getTag() instanceof Boolean) {
            updateTopSmallBg((Boolean) topSmallBg.getTag() ? View.VISIBLE : View.GONE);
        }
        //scale动画跟随
        homeTabBottomBGView.setScaleAndHeight(currentOffset, topBgImgHeight);
        // Stored after scaling so the next call can detect a repeated offset.
        this.lastOffset = currentOffset;
    }

    public void saveHasBgColorAndImageChannel(int currentPosition, ChannelItem channelItem) {
        presenter.saveHasBgColorAndImageChannel(currentPosition, channelItem);
    }

    public void saveHasBgColorAndImageChannel(ChannelItem channelItem) {
        presenter.saveHasBgColorAndImageChannel(channelItem);
    }

    public boolean hasBackGroundColor() {
        // The color comes from the presenter for mLastIndex; null or empty counts as no color.
        return !TextUtils.isEmpty(getBackGroundColor());
    }

    public boolean hasBackGroundImage() {
        // Also true when anotherHasBgImg reports a background image from another source, which it
        // never does in this class.
        return !TextUtils.isEmpty(getBackGroundImg()) || anotherHasBgImg();
    }

    public boolean anotherHasBgImg() {
        return false;
    }

    public boolean hasBackGround() {
        return hasBackGroundColor() || hasBackGroundImage();
    }

    /**
     * Empty hook; updateHomeBg calls it with mLastIndex after the current channel's background
     * changes.
     */
    public void updateTopBackground(int currentVisiblePosition, boolean alculation) {
    }

    public void updateHomeBg(ChannelItem itemDataBase, String bgImage, String overallBgColor) {
        // All three are needed: the view to draw into, the current item to compare ids with, and
        // the item whose config is updated.
        if (homeTabBottomBGView == null || mCurrentChannelItem == null || itemDataBase == null) {
            LogTools.logVerbose2(TAG, "homeTabBottomBGView == null ");
            return;
        }
        // Null values become empty strings so the equality checks and stored config never hold
        // null.
        if (bgImage == null) {
            bgImage = "";
        }
        if (overallBgColor == null) {
            overallBgColor = "";
        }
        if (mCurrentChannelItem.id.equals(itemDataBase.id)) { //当前feed的背景更新
            // Skips when the current page already has a color or image and both stored values
            // match the incoming ones. For example, a stored color of #FFFFFF with no image,
            // updated with #FFFFFF and a null image, normalizes to "" and returns here.
            if ((hasBackGroundColor() || !TextUtils.isEmpty(getBackGroundImg()))
                    && getBackGroundColor().equals(overallBgColor) && getBackGroundImg().equals(bgImage)) {
                LogTools.logVerbose2(TAG, "overallBgColor bgImage no change");
                return;
            }
            // A page with only a color gets its top color cleared before the new values are saved.
            if (hasBackGroundColor() && !hasBackGroundImage()) {
                updateTopColor(Color.TRANSPARENT);
            }
            if (mCurrentChannelItem.channelConfig == null) {
                mCurrentChannelItem.channelConfig = new ChannelItemConfig();
            }
            mCurrentChannelItem.channelConfig.overallBgColor = overallBgColor;
            mCurrentChannelItem.channelConfig.backgroundImg = bgImage;

            // The current channel is saved under mLastIndex and then redrawn through
            // updateTopBackground.
            saveHasBgColorAndImageChannel(mLastIndex, mCurrentChannelItem);
            updateTopBackground(mLastIndex, false);
            LogTools.logVerbose2(TAG, "当前Feed saveHasBgColorAndImageChannel");
        } else {
            // Another channel's background is only saved; nothing is redrawn until that channel
            // becomes current.
            if (itemDataBase.channelConfig == null) {
                itemDataBase.channelConfig = new ChannelItemConfig();
            }
            itemDataBase.channelConfig.overallBgColor = overallBgColor;
            itemDataBase.channelConfig.backgroundImg = bgImage;

            saveHasBgColorAndImageChannel(itemDataBase);
            LogTools.logVerbose2(TAG, "其他Feed saveHasBgColorAndImageChannel");
        }
    }

    public void updateHomeBg() {
        updateTopBackground(mLastIndex, false);
    }

    public String getBackGroundColor() {
        // Looks up the presenter by mLastIndex, so the result follows whichever page index was
        // last set.
        return presenter.getBackGroundColor(mLastIndex);
    }

    public String getBackGroundImg() {
        return presenter.getBackGroundImage(mLastIndex);
    }

    public void updateMaskProgressColor(float progress) {
        if (!needUpdateLoopViewBg()) {
            return;
        }
        // Above 0.9 the masks fade: alpha is 1 - (10p - 9) / 2, which gives 1 at 0.9, 0.75 at 0.95
        // and 0.55 at 0.99. At 1 the formula would give 0.5, so it is forced to 0 to hide them
        // fully.
        if (progress >= 0.9) {
            homeTabTopMaskView.setAlpha(1 - (((10 * progress - 9) / 2)));
            homeTabBottomMaskView.setAlpha(1 - (((10 * progress - 9) / 2)));
            if (progress == 1) {
                homeTabTopMaskView.setAlpha(0);
                homeTabBottomMaskView.setAlpha(0);
            }
        } else {
            homeTabTopMaskView.setAlpha(1);
            homeTabBottomMaskView.setAlpha(1);
        }
        updateTopBgProgress(progress);
    }

    private void updateTopBgProgress(float progress) {
        // Progress from just above 0 up to 1 tints the top area with white, using progress for the
        // alpha; 0 makes it transparent, and values outside 0 to 1 change nothing.
        if (progress > 0 && progress <= 1) {
            updateTopColor(ColorUtils.getColorWithAlpha(progress, Color.WHITE));
        } else if (progress == 0) {
            updateTopColor(Color.TRANSPARENT);
        }
    }

    public void showLoopColor(boolean needAnimate) {
        // The bitmap height is 240dp when oneChannelNeedIntercept is true and 280dp otherwise,
        // converted to pixels.
        presenter.getBackGroundBitmap(loopBgColor, UIHelper.dpToPx(AppContextHolder.getAppContext(), oneChannelNeedIntercept() ? 240.0F : 280.0F),
                needAnimate);
    }

    public void switchHasBackGroundChannel(boolean needAnimate) {
        // The blurred masks are hidden first, so a newly shown channel never shows the previous
        // channel's blur.
        resetLoopBoardMask();
        //背景色
        if (hasBackGroundColor()) {
            UIHelper.setViewVisibility(backgroundColorView, View.VISIBLE);
            ONAViewHelper.setBackgroundColorSafe(backgroundColorView, getBackGroundColor());
        } else {
            UIHelper.setViewVisibility(backgroundColorView, View.GONE);
        }
        if (hasBackGroundImage()) {
            //scale效果
            if (homeTabBottomBGView != null) {
                homeTabBottomBGView.setDefaultBackground();
                if (needAnimate) {
                    // With animation, the large image starts from zero offset at the current base
                    // height.
                    homeTabBottomBGView.setScaleAndHeight(0, topBgImgHeight);
                }
            }
            //visible
            UIHelper.setViewVisibility(homeTabBottomBGView, View.VISIBLE);
            //推上动画还原
            if (topSmallBg != null) {
                topSmallBg.resetImage();
            }
            if (needAnimate) {
                updateTopSmallBg(View.VISIBLE);
            }

            // The image comes from loopBgColor when another source supplies it; otherwise it is
            // loaded from the page's image URL. Either way the bitmap arrives later in
            // showBackGroundImage.
            if (anotherHasBgImg()) {
                showLoopColor(needAnimate);
            } else {
                presenter.getBackGroundBitmap(getBackGroundImg(), needAnimate);
            }
        } else {
            UIHelper.setViewVisibility(homeTabBottomBGView, View.GONE);
            updateTopSmallBg(View.GONE);
        }

        // The top area takes the page color only when there is a color and no image; if the string
        // fails to parse, the top color is left as it was.
        if (hasBackGroundColor() && !hasBackGroundImage()) {
            try {
                updateTopColor(Color.parseColor(getBackGroundColor()));
            } catch (Exception ignored) {
            }
        } else {
            updateTopColor(getResources().getColor(org.cybergarage.R.color.transparent));
        }

        if (searchHotWords != null) {
            // The hot-word text color is reset on every switch, whatever the background.
            searchHotWords.updateTextColor(getResources().getColor(org.cybergarage.R.color.c6_45));
        }
    }

    /**
     * Empty hook for painting the top area; the callers in this class pass an ARGB int.
     */
    public void updateTopColor(int color) {
    }

    public void updateTopSmallBg(int visible) {
        if (topSmallBg != null) {
            topSmallBg.setImageViewVisibility(visible);
        }
    }

    public void updateStatusBarByProgress(float progress, float preFloorUpdateProgress) {
        if (progress == 1) {
            // Mode 2 is set whenever progress is exactly 1. Mode 1 is set only on the step away
            // from 1, when the previous progress was 1, so intermediate values do not call the
            // helper again.
            FullScreenHelper.getInstance().setStatusBarIconMode(getActivity(), 2);
        } else if (progress != 1 && preFloorUpdateProgress == 1) {
            FullScreenHelper.getInstance().setStatusBarIconMode(getActivity(), 1);
        }
    }

    public void resetLoopBoardMask() {
        UIHelper.setViewVisibility(homeTabBottomMaskView, View.GONE);
        UIHelper.setViewVisibility(homeTabTopMaskView, View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showBackGroundImage(Bitmap bitmap, String imageUrl, boolean fromTab) {
        if (homeTabBottomBGView != null) {
            homeTabBottomBGView.setBitmap(bitmap, fromTab);
        }
        if (topSmallBg != null) {
            topSmallBg.setBitmap(bitmap);
        }
    }
}
