/*
 * Keeps a feed channel's top loop board, header and background in step with scrolling and with
 * theme data from the server. Scroll events add up into totalDy, which becomes a 0–1 progress that
 * moves the swipe layout and the player attach layer and is passed to the loop board item. Header
 * callbacks go through onChangeHeaderListener, which forwards to a listener set from outside only
 * when the channel allows it. Network responses supply background keys, which go to a parent
 * CommonBgTabFragment, and a gray state, which is saved, posted on EventBus and applied to item
 * views.
 */
package com.tencent.videolite.android.ui.fragment.commonBg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.module.videoreport.utils.ThreadUtils;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.api.CommonBgFeedFragmentIcc;
import com.tencent.videolite.android.business.framework.fragment.ZalreZoFragment;
import com.tencent.videolite.android.business.framework.model.LoopBoardHappeningModel;
import com.tencent.videolite.android.business.framework.model.LoopBoardModel;
import com.tencent.videolite.android.business.framework.model.PerspectiveLoopBoardItemModel;
import com.tencent.videolite.android.business.framework.model.item.LoopBoardItem;
import com.tencent.videolite.android.business.framework.model.item.SpaceItem;
import com.tencent.videolite.android.business.framework.model.view.LoopBoardView;
import com.tencent.videolite.android.business.framework.utils.GrayStateEnum;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListResponse;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.SimpleItem;
import app.feed.model.ItemViewTypes;
import app.http.task.ResponseData;
import app.home.feed.GrayStateHolder;
import app.home.cache.FullScreenHelper;
import app.ai.digest.markdown.GrayManager;
import app.ai.digest.markdown.ViewThemeSwitcher;
import app.player.callback.HeaderChangeListener;
import org.greenrobot.eventbus.EventBus;

public class CommonBgFeedFragment extends ZalreZoFragment implements CommonBgFeedFragmentIcc {

    public static final String TAG = "CommonBgFeedFragment";
    /**
     * Vertical scroll distance added up since the feed was last at its top; onScrolled resets it
     * to 0 there.
     */
    public int totalDy = 0;
    /**
     * Progress from getModifyProgress, between 0 and 1; mLastProgress keeps the last applied value
     * so unchanged progress skips the margin work.
     */
    public float mCurrentProgress;
    public float mLastProgress;

    /**
     * Extra top margin reached at progress 1: the 88dp height minus 64dp, so 24dp, about 72px if
     * dip2px scales by 3.
     */
    public int swipeLayoutTopMargin = AppUIUtils.dip2px(88) - AppUIUtils.dip2px(64);
    /**
     * Filled in onChildCreateView; it stays 0 until then, which leaves the transparent-status-bar
     * offset out of the player margin.
     */
    public int statusBarHeight;
    public LoopBoardItem loopBoardItem;

    @Override
    public void onChildCreateView() {
        super.onChildCreateView();
        statusBarHeight = UIHelper.getStatusBarHeight(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Added before the top check so the reset below wins when the list is back at its top.
        totalDy += dy;

        // At the top the loop board is reset to progress 0 even if rounding left totalDy non-zero.
        if (isFeedsTop(recyclerView)) {
            totalDy = 0;
            updateLoopBgProgress(totalDy);
        }

        // A dy of 0 (for example a layout pass) leaves the progress and margins as they are.
        if (dy != 0) {
            updateProgressOnScrolled();
            updateLoopBgProgress(totalDy);
        }

        // Runs on every scroll callback, including dy of 0, so subclasses can refresh the tab
        // background.
        updateHomeTabBg();
    }

    public void onHeaderColorChange(int index, boolean forceChange) {
        // Hook for subclasses.
    }

    public boolean isFeedsTop(RecyclerView recyclerView) {
        // A direction of -1 asks whether the list can still scroll up; false means the first item
        // is fully at the top.
        return !recyclerView.canScrollVertically(-1);
    }

    public void updateHomeTabBg() {
        // 实现子类
    }

    /**
     * Moves the margins only for a non-perspective loop board that is the first item and when the
     * channel has no configured background color or image.
     */
    private void updateProgressOnScrolled() {

        if (!realFirstViewIsDefaultLoop()) {
            return;
        }

        if (hasBackGround()) {
            return;
        }

        // Equal progress on consecutive scrolls, such as 0 during the first half of the board or 1
        // past it, returns early without layout changes.
        mCurrentProgress = getModifyProgress();
        if (mLastProgress == mCurrentProgress) {
            return;
        }

        updateAttachMargin(true);

        // Stored only after the margins are applied, so the header offset logic in
        // onChangeHeaderListener sees the applied progress.
        mLastProgress = mCurrentProgress;
    }

    /**
     * Unlike realFirstViewIsDefaultLoop, leading SpaceItems are skipped here.
     */
    public boolean realFirstViewIsLoop() {
        SimpleItem item = getFirstNotSpaceItem();
        if (item instanceof LoopBoardItem) {
            return true;
        }
        return false;
    }

    /**
     * Looks at the very first item, SpaceItems included; a perspective loop board or any exception
     * gives false.
     */
    public boolean realFirstViewIsDefaultLoop() {
        try {
            SimpleItem item = getFirstItem();
            if (!(item instanceof LoopBoardItem)) {
                return false;
            }
            LoopBoardItem loopBoardItem = (LoopBoardItem) item;
            if (!loopBoardItem.isPerspective()) {
                return true;
            }
        } catch (Exception e) {
            LogTools.logError(TAG, e.getMessage());
        }

        return false;
    }

    /**
     * Scans only the last models stored in firstPageItems; an empty or null list counts as having
     * no loop item.
     */
    public boolean noLoopItem() {
        if (firstPageItems != null && firstPageItems.size() > 0) {
            for (SimpleModel simpleModel : firstPageItems) {
                if (simpleModel instanceof LoopBoardModel
                        || simpleModel instanceof LoopBoardHappeningModel
                        || simpleModel instanceof PerspectiveLoopBoardItemModel) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean hasPerspectiveLoop() {
        if (firstPageItems != null && firstPageItems.size() > 0) {
            for (SimpleModel simpleModel : firstPageItems) {
                if (simpleModel instanceof PerspectiveLoopBoardItemModel) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike noLoopItem, a LoopBoardHappeningModel does not count as a loop view here.
     */
    public boolean hasLoopView() {
        if (firstPageItems != null && firstPageItems.size() > 0) {
            for (SimpleModel simpleModel : firstPageItems) {
                if (simpleModel instanceof LoopBoardModel
                        || simpleModel instanceof PerspectiveLoopBoardItemModel) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Progress stays 0 for the first half of the board height, then rises linearly to 1 at full
     * height.
     */
    public float getModifyProgress() {
        int height = getLoopBoardViewHeight();
        int halfHeight = height / 2;
        if (totalDy < halfHeight) {
            return 0;
        } else if (totalDy >= height) {
            return 1;
        }
        // Example: a 1080px short screen side gives height 607 and half 303; totalDy 450 gives
        // (450 - 303) / 303, about 0.49.
        return (totalDy - halfHeight) * 1F / halfHeight;
    }

    public int getLoopBoardViewHeight() {
        // 0.5625 is a 16:9 height for a board as wide as the short side of the screen.
        return (int) (UIHelper.getScreenMinSide(getContext()) * 0.5625f);
    }

    public void updateAttachMargin(boolean setPlayerRootViewTopMargin) {
        if (oneChannelNeedIntercept()) {
            return;
        }
        // Scales the 24dp extra margin by progress, so at about 0.49 and 72px the margin is 35px.
        int currentMarginTop = (int) (swipeLayoutTopMargin * mCurrentProgress);
        UIHelper.setMargins(swipe_to_load_layout, -100, currentMarginTop, -100, -100);
        if (setPlayerRootViewTopMargin) {
            updatePlayerRootViewTopMargin();
        }
    }

    // Lets subclasses skip the attach margin update.
    public boolean oneChannelNeedIntercept() {

        return false;
    }

    /**
     * Set through setOnChangeHeaderListener; it receives only the calls that
     * onChangeHeaderListener lets through.
     */
    public HeaderChangeListener mOnLoopColorChangeListener;

    public void setOnChangeHeaderListener(HeaderChangeListener onLoopColorChangeListener) {
        mOnLoopColorChangeListener = onLoopColorChangeListener;
    }

    /**
     * Checks run in order: channel has a loop view, channel has no configured background, then the
     * fragment is visible and about to be selected.
     */
    public HeaderChangeListener onChangeHeaderListener =
            new HeaderChangeListener() {

                @Override
                public void onSelected(int lastSelectedIndex) {
                    if (!hasLoopView()) {
                        return;
                    }

                    if (hasBackGround()) {
                        return;
                    }

                    if (fragmentVisible && mWillSelect && mOnLoopColorChangeListener != null) {
                        mOnLoopColorChangeListener.onSelected(lastSelectedIndex);
                    }
                }

                @Override
                public void onHeaderTextChanged(String channelId, int lastSelectedIndex, int index) {
                    if (hasBackGround()) {
                        return;
                    }

                    if (fragmentVisible && mWillSelect && mOnLoopColorChangeListener != null) {
                        mOnLoopColorChangeListener.onHeaderTextChanged(channelId, lastSelectedIndex, index);
                    }
                }

                @Override
                public void onHeaderVisibilityChanged(int index, boolean forceChange) {
                    if (!hasLoopView()) {
                        return;
                    }

                    if (hasBackGround()) {
                        return;
                    }
                    onHeaderColorChange(index, forceChange);
                }

                @Override
                public void onHeaderOffsetChanged(float offset, int headerHeight) {

                    if (!hasLoopView()) {
                        return;
                    }

                    // With a background, or a perspective loop and no configured background, the
                    // outside listener gets offset 0 instead of the real offset, and only once
                    // progress has moved away from 0.
                    if (hasBackGround() || anotherHasBgImage()) {
                        if (mOnLoopColorChangeListener != null && mLastProgress != 0) {
                            mOnLoopColorChangeListener.onHeaderOffsetChanged(0, headerHeight);
                        }
                        return;
                    }

                    if (fragmentVisible && mWillSelect && mOnLoopColorChangeListener != null) {
                        mOnLoopColorChangeListener.onHeaderOffsetChanged(offset, headerHeight);
                    }
                }
            };

    /**
     * Only backgroundImg counts here; hasBackGround also accepts overallBgColor.
     */
    public boolean hasBackGroundImg() {
        if (mFeedFragmentBundleBean != null
                && mFeedFragmentBundleBean.channelItem != null
                && mFeedFragmentBundleBean.channelItem.channelConfig != null) {
            boolean hasBgImg =
                    !TextUtils.isEmpty(
                            mFeedFragmentBundleBean.channelItem.channelConfig.backgroundImg);
            LogTools.logVerbose2(TAG, " hasBgImg：" + hasBgImg);
            return hasBgImg;
        }

        LogTools.logVerbose2(
                TAG, " mFeedFragmentBundleBean == null || mFeedFragmentBundleBean.channelItem == null");
        return false;
    }

    /**
     * True when the channel config has a non-empty overall background color or background image; a
     * missing bundle, channel item or config gives false.
     */
    public boolean hasBackGround() {
        if (mFeedFragmentBundleBean != null
                && mFeedFragmentBundleBean.channelItem != null
                && mFeedFragmentBundleBean.channelItem.channelConfig != null) {
            return !TextUtils.isEmpty(mFeedFragmentBundleBean.channelItem.channelConfig.overallBgColor)
                    || !TextUtils.isEmpty(
                    mFeedFragmentBundleBean.channelItem.channelConfig.backgroundImg);
        }

        LogTools.logVerbose2(
                TAG, " mFeedFragmentBundleBean == null || mFeedFragmentBundleBean.channelItem == null");
        return false;
    }

    /**
     * Takes both keys from the response map; either may be null and is still passed on to the
     * parent.
     */
    public void handleItemDataKey(ResponseData result) {
        FeedListResponse response = (FeedListResponse) result.getResult();
        if (response == null || response.itemDataKeyMap == null) {
            return;
        }
        String bgImage = response.itemDataKeyMap.get("bgImage");
        String overallBgColor = response.itemDataKeyMap.get("overallBgColor");
        LogTools.logVerbose2(TAG, "bgImage: " + bgImage + " overallBgColor: " + overallBgColor);
        // Posted through HandlerUtils, so the fragment state is read again when the task runs, not
        // when the response arrived.
        HandlerUtils.post(
                () -> {
                    if (mFeedFragmentBundleBean == null) {
                        return;
                    }
                    Fragment parentFragment = getParentFragment();
                    // Only a parent CommonBgTabFragment whose user-visible hint is true gets the
                    // new background, so hidden tabs do not change the shared home background.
                    if (!(parentFragment instanceof CommonBgTabFragment) || !parentFragment.getUserVisibleHint()) {
                        return;
                    }
                    ((CommonBgTabFragment) parentFragment)
                            .updateHomeBg(mFeedFragmentBundleBean.channelItem, bgImage, overallBgColor);
                    if (refreshLinearHeader != null && !isFollowOrSnapShotChannel()) {
                        // The default refresh animation needs no configured image, no
                        // perspective-only loop, no framework gray and no happening channel; any
                        // of these picks the white animation.
                        if (!hasBackGroundImg()
                                && !anotherHasBgImage()
                                && !GrayStateEnum.isFrameworkGray(grayStateEnum)
                                && !isHappeningChannel()) {
                            refreshLinearHeader.setDefaultAnimationFile();
                        } else {
                            refreshLinearHeader.setWhiteAnimationFile();
                        }
                    }
                });
    }

    /**
     * Reads is_gray from the response, stores the state for this channel and, while visible, also
     * under visibleChannelKey, then applies it.
     */
    public void handleGrayThemeForNetWork(String visibleChannelKey, ResponseData result) {
        FeedListResponse response = (FeedListResponse) result.getResult();
        if (response == null || response.itemDataKeyMap == null) {
            return;
        }
        grayStateEnum = GrayStateEnum.getState(response.itemDataKeyMap.get("is_gray"));
        GrayManager.getInstance().saveGrayState(mChannelId, grayStateEnum);
        if (mIsFragmentVisibility) {
            GrayManager.getInstance().saveGrayState(visibleChannelKey, grayStateEnum);
        }
        doSwitchGray();
    }

    /**
     * Replaced by each refreshMoreSuccess; the loop and background checks above read it.
     */
    public ArrayList<SimpleModel> firstPageItems = new ArrayList<>();

    @Override
    public void refreshSuccess() {
        super.refreshSuccess();
    }

    @Override
    public void refreshMoreSuccess(int linkType, List models) {
        super.refreshMoreSuccess();
        // The cast needs models to be an ArrayList, or null.
        firstPageItems = (ArrayList) models;
    }

    @Override
    public void onRefreshManagerCreate() {
        super.onRefreshManagerCreate();
        // Applies the gray state as each holder is bound, covering views that doSwitchGray never
        // saw because they were off screen or recycled.
        if (mRefreshManager != null) {
            ((SimpleAdapter) mRefreshManager
                    .getContentProxy()
                    .getAdapter())
                    .addOnViewHolderListener(
                            new SimpleAdapter.ViewHolderListener() {
                                @Override
                                public void onViewCreated(
                                        RecyclerView.ViewHolder holder, int curDispatchSource) {}

                                @Override
                                public void onViewBound(RecyclerView.ViewHolder holder, int curDispatchSource) {
                                    // Global gray grays every item; framework gray grays only
                                    // FRAMEWORK_GRAY items; all others get the identity theme,
                                    // which clears gray from a reused view.
                                    if (GrayStateEnum.isGlobalGray(grayStateEnum)) {
                                        ViewThemeSwitcher.applyGrayTheme(holder.itemView);
                                    } else if (GrayStateEnum.isFrameworkGray(grayStateEnum)
                                            && holder.getItemViewType() == ItemViewTypes.FRAMEWORK_GRAY) {
                                        ViewThemeSwitcher.applyGrayThemeIfNotLoopBoard(holder.itemView);
                                    } else {
                                        ViewThemeSwitcher.applyIdentityTheme(holder.itemView);
                                    }
                                }
                            });
        }
    }

    /**
     * Does nothing until loopBoardItem is set.
     */
    public void updateLoopBgProgress(int totalDy) {
        if (loopBoardItem != null) {
            loopBoardItem.updateProgress(totalDy);
        }
    }

    /**
     * Returns early if the API, its attach layer or that layer's root layout is null.
     */
    public void updatePlayerRootViewTopMargin() {
        if (mZalreZoApi == null) {
            return;
        }
        if (mZalreZoApi.getAttachLayer() == null) {
            return;
        }

        if (mZalreZoApi.getAttachLayer().getRootLayout() == null) {
            return;
        }
        // Example: progress 0 gives 64dp and progress 1 gives 64dp plus the 24dp extra, so the
        // player layer follows the swipe layout.
        int currentMarginTop =
                (int) (swipeLayoutTopMargin * mCurrentProgress) + AppUIUtils.dip2px(64);
        if (FullScreenHelper.getInstance().isTransparentStatusBar()) {
            currentMarginTop += statusBarHeight; // 全面屏添加状态栏高度
        }
        UIHelper.setMargins(
                mZalreZoApi.getAttachLayer().getRootLayout(), -100, currentMarginTop, -100, -100);
    }

    /**
     * True for a perspective loop, a configured color or image, or a loop board reporting a
     * non-empty top color.
     */
    @Override
    public boolean hasBackgroundColorOrImage() {
        return hasPerspectiveLoop()
                || hasBackGroundImg()
                || hasBackGround()
                || !TextUtils.isEmpty(getLoopItemTopRectBgColor());
    }

    /**
     * Prefers a visible loopBoardItem, then the first LoopBoardView among the attached children of
     * swipe_target, and gives an empty string when neither exists.
     */
    public String getLoopItemTopRectBgColor() {

        if (loopBoardItem != null && loopBoardItem.isVisible()) {
            return loopBoardItem.getTopRectBgColor();
        }

        if (swipe_target != null) {
            for (int i = 0; i < swipe_target.getChildCount(); i++) {
                View child = swipe_target.getChildAt(i);
                if (child instanceof LoopBoardView) {
                    return ((LoopBoardView) child).getTopRectBgColor();
                }
            }
        }

        return "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The event goes out only while the fragment is visible, but attached views, header and
     * loading model are updated either way.
     */
    public void doSwitchGray() {
        if (mIsFragmentVisibility) {
            EventBus.getDefault().post(new GrayStateHolder(grayStateEnum));
        }
        if (swipe_target == null) {
            return;
        }
        // Covers only attached children; views bound later are themed by the listener added in
        // onRefreshManagerCreate.
        final int count = swipe_target.getChildCount();
        // Framework gray leaves these children with the identity theme; the header alone is grayed
        // below.
        if (GrayStateEnum.isGlobalGray(grayStateEnum)) {
            for (int i = 0; i < count; i++) {
                final View child = swipe_target.getChildAt(i);
                ThreadUtils.runOnUiThread(
                        () -> {
                            ViewThemeSwitcher.applyGrayTheme(child);
                        });
            }
        } else {
            for (int i = 0; i < count; i++) {
                final View child = swipe_target.getChildAt(i);
                ThreadUtils.runOnUiThread(
                        () -> {
                            ViewThemeSwitcher.applyIdentityTheme(child);
                        });
            }
        }
        if (GrayStateEnum.isFrameworkGray(grayStateEnum)) {
            ViewThemeSwitcher.applyGrayThemeIfNotLoopBoard(refreshLinearHeader);
        } else {
            ViewThemeSwitcher.applyIdentityTheme(refreshLinearHeader);
        }

        // Framework gray gives the loading-more row a white background flag.
        if (loadingMoreModel != null) {
            loadingMoreModel.isWhiteBg = GrayStateEnum.isFrameworkGray(grayStateEnum);
        }
    }

    /**
     * Returns the first item as it is, even a SpaceItem, or null for missing or empty data.
     */
    public SimpleItem getFirstItem() {
        ArrayList<SimpleItem> feedData = getFeedData();
        if (feedData != null && feedData.size() > 0) {
            SimpleItem feedItem = feedData.get(0);
            return feedItem;
        }
        return null;
    }

    /**
     * Returns null when the data is missing, empty or made only of SpaceItems.
     */
    public SimpleItem getFirstNotSpaceItem() {
        ArrayList<SimpleItem> feedData = getFeedData();
        if (feedData == null || feedData.isEmpty()) {
            return null;
        }
        for (SimpleItem feedItem : feedData) {
            if (feedItem instanceof SpaceItem) {
                continue;
            }
            return feedItem;
        }
        return null;
    }

    /**
     * True when a perspective loop supplies the top look and the channel config has no background
     * color or image; getLoopBoardColor returns the same value.
     */
    public boolean anotherHasBgImage() {
        return hasPerspectiveLoop() && !hasBackGroundImg() && !hasBackGround();
    }

    public boolean getLoopBoardColor() {
        return hasPerspectiveLoop() && !hasBackGroundImg() && !hasBackGround();
    }
}
