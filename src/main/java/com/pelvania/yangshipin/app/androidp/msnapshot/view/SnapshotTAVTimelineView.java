/*
 * Draws a placeholder strip sized from a duration and keeps an indicator in step with a player
 * both ways. Player position callbacks move the indicator, and indicator drags pause, seek and
 * resume the player. Positions map linearly: x = contentPaddingLeft + contentWidth × time / media
 * duration, and refreshIndicatorState applies the inverse. setup is posted, marks settingUp while
 * it rebuilds the strip, resizes this view to padding plus content, then syncs the indicator if a
 * player is bound. reloadData, onScrolled and onScrollStateChanged do nothing here and can be
 * overridden.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvania.yangshipin.app.androidp.msnapshot.R;
import com.tencent.tav.coremedia.CMTime;
import com.tencent.tav.player.IPlayer;
import com.tencent.tavkit.composition.TAVSource;

import app.raldania.player.GPaiPlayer;

/**
 * The snapshot editor's timeline: a strip of items, one per itemDurationUs, laid out at full
 * content width inside an outer SnapshotHorizontalScrollView, and an indicator that follows the
 * play position and seeks when dragged. offsetX is the outer scroll view's scroll position.
 */
public class SnapshotTAVTimelineView extends FrameLayout {

    protected GPaiPlayer mPlayer;
    private final SnapshotIndicatorView indicatorView;
    private final LinearLayout itemsView;
    private final int topBottomOffset;
    private final int contentPaddingLeft;
    private final int contentPaddingRight;
    private final int itemWidth;
    /**
     * One strip item per second of media.
     */
    private final long itemDurationUs = 1000000L;
    /**
     * Pixel width of the whole duration; it is 0 before setup, which disables seeking in
     * refreshIndicatorState.
     */
    private int contentWidth;
    /**
     * True only while setup runs; it blocks indicator syncing and is exposed through
     * shouldSkipTimeRangeSync.
     */
    private boolean settingUp;
    private SnapshotHorizontalScrollView scrollView;
    private TAVSource tavSource;

    private final Runnable scrollIdleCheck = () -> onScrollStateChanged(0);

    private final IPlayer.PlayerListener playerListener = new IPlayer.PlayerListener() {
        @Override
        public void onPositionChanged(CMTime time) {
            // post runs the update on this view's UI thread, whatever thread the player calls
            // from.
            post(() -> SnapshotTAVTimelineView.this.onPositionChanged(time));
        }
    };

    public SnapshotTAVTimelineView(Context context) {
        this(context, null, 0);
    }

    public SnapshotTAVTimelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnapshotTAVTimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        topBottomOffset = getResources().getDimensionPixelOffset(R.dimen.d04);
        contentPaddingLeft = getResources().getDimensionPixelOffset(R.dimen.d16);
        contentPaddingRight = contentPaddingLeft;
        itemWidth = getResources().getDimensionPixelOffset(R.dimen.d40);

        itemsView = new LinearLayout(context);
        itemsView.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams itemsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The strip starts at contentPaddingLeft, matching the offset used in every position
        // formula.
        itemsParams.setMargins(contentPaddingLeft, topBottomOffset, contentPaddingRight, topBottomOffset);
        addView(itemsView, itemsParams);

        indicatorView = new SnapshotIndicatorView(context);
        // Added after the strip, so FrameLayout draws the indicator on top of it.
        addView(indicatorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorView.setListener(new SnapshotIndicatorView.IndicatorMoveListener() {
            @Override
            public void onDragFinished() {
                // A drag pauses on start, seeks on every move and resumes on finish.
                resumedPlay();
            }

            @Override
            public void onDragStart() {
                pausePlay();
            }

            @Override
            public void onDragMove() {
                refreshIndicatorState();
            }
        });
    }

    public void bindPlayer(GPaiPlayer player) {
        if (mPlayer != null) {
            // Detaches from the old player so its callbacks stop moving this indicator.
            mPlayer.removePlayerListener(playerListener);
        }
        mPlayer = player;
        if (player != null) {
            player.registerListener(playerListener);
        }
    }

    public void setTavSource(TAVSource tavSource) {
        this.tavSource = tavSource;
    }

    /** The outer scroll view this timeline scrolls in; its scrolling moves the visible window. */
    public void setScrollview(SnapshotHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
        scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            onScrolled();
            removeCallbacks(scrollIdleCheck);
            // Each scroll event restarts a 100 ms timer, so onScrollStateChanged(0) fires once
            // scrolling has been still for 100 ms.
            postDelayed(scrollIdleCheck, 100L);
        });
    }

    public SnapshotIndicatorView getIndicatorView() {
        return indicatorView;
    }

    public int getTopBottomOffset() {
        return topBottomOffset;
    }

    public int getContentPaddingLeft() {
        return contentPaddingLeft;
    }

    public int getContentPaddingRight() {
        return contentPaddingRight;
    }

    public int getContentWidth() {
        return contentWidth;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public long getItemDurationUs() {
        return itemDurationUs;
    }

    public float getOffsetX() {
        // Without a scroll view the offset is 0, so window and content coordinates coincide.
        return scrollView == null ? 0f : scrollView.getScrollX();
    }

    /** Scrolls the outer scroll view by dx pixels. */
    public void setOffsetX(float dx) {
        if (scrollView != null) {
            // Rounds to whole pixels, so a dx under 0.5 does not scroll.
            scrollView.scrollBy(Math.round(dx), 0);
        }
    }

    /** Width of the visible window of the content. */
    public int getRecyclerViewWidth() {
        return scrollView == null ? getWidth() : scrollView.getWidth();
    }

    public boolean getDraging() {
        return indicatorView.getDragging();
    }

    public boolean shouldSkipTimeRangeSync() {
        return settingUp;
    }

    /** Lays the strip out for totalDuration seconds of media once the view is measured. */
    public void setNeedsSetup(float totalDuration) {
        // Seconds become microseconds (2.5 s gives 2,500,000 µs); posting defers the layout work
        // until pending UI work has run.
        post(() -> setup((long) (totalDuration * 1000000L)));
    }

    private void setup(long durationUs) {
        settingUp = true;
        // For example, with itemWidth 40 px, 2.5 s gives 100 px.
        contentWidth = Math.round(durationUs * (float) itemWidth / itemDurationUs);
        itemsView.removeAllViews();
        for (long startUs = 0; startUs < durationUs; startUs += itemDurationUs) {
            long leftUs = durationUs - startUs;
            // Only the last item can be partial: 2.5 s gives widths 40, 40 and 20 at an itemWidth
            // of 40 px.
            int width = leftUs >= itemDurationUs ? itemWidth : Math.round(itemWidth * leftUs / (float) itemDurationUs);
            ImageView item = new ImageView(getContext());
            item.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.setImageResource(R.drawable.icon_blockbuster_timeline_img_placeholder);
            itemsView.addView(item, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        android.view.ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            // Padding plus content, so the outer scroll view can scroll across the whole strip.
            lp.width = contentPaddingLeft + contentWidth + contentPaddingRight;
            setLayoutParams(lp);
        }
        // Cleared before the follow-up steps, so scrollToTimeRange can sync the indicator.
        settingUp = false;
        afterSetup();
        reloadData();
        scrollToTimeRange();
    }

    /** The indicator may move over the whole content. */
    public void afterSetup() {
        indicatorView.setMinCenterX(contentPaddingLeft);
        indicatorView.setMaxCenterX(contentPaddingLeft + contentWidth);
    }

    public void reloadData() {
    }

    public void scrollToTimeRange() {
        syncIndicatorWithPlayerTime();
    }

    public boolean shouldSyncIndicatorPositionWithPlayerTime() {
        return !settingUp && !getDraging();
    }

    public void onScrolled() {
    }

    public void onScrollStateChanged(int newState) {
    }

    public void onPositionChanged(CMTime position) {
        // Player updates are ignored during a drag, so they do not fight the user's finger.
        if (position != null && shouldSyncIndicatorPositionWithPlayerTime()) {
            syncIndicatorWithPlayerTime(position);
        }
    }

    public void syncIndicatorWithPlayerTime() {
        if (mPlayer != null) {
            syncIndicatorWithPlayerTime(mPlayer.getPosition());
        }
    }

    private long mediaDurationUs() {
        CMTime duration = mPlayer == null ? null : mPlayer.getDuration();
        // Returns 0 without a player or duration, which makes both mapping methods return early.
        return duration == null ? 0L : duration.getTimeUs();
    }

    private void syncIndicatorWithPlayerTime(CMTime position) {
        long durationUs = mediaDurationUs();
        if (durationUs <= 0 || position == null) {
            return;
        }
        // For example, at 1 s of 4 s with contentWidth 160, the centre is contentPaddingLeft + 40.
        indicatorView.setCenterX(contentPaddingLeft + contentWidth * (position.getTimeUs() / (float) durationUs));
    }

    /** Takes a centre in the visible window and places the indicator in content coordinates. */
    public void setIndicatorViewCenterX(float centerX) {
        // Adding the scroll offset converts a window position to content coordinates.
        indicatorView.setCenterX(centerX + getOffsetX());
    }

    /** Seeks the player to the time under the indicator. */
    public void refreshIndicatorState() {
        long durationUs = mediaDurationUs();
        if (mPlayer == null || contentWidth <= 0 || durationUs <= 0) {
            return;
        }
        float ratio = (indicatorView.getCenterX() - contentPaddingLeft) / contentWidth;
        // Clamped, so a centre outside the content seeks to the start or the end instead of past
        // them.
        ratio = Math.max(0f, Math.min(1f, ratio));
        mPlayer.seekToTime(CMTime.fromUs((long) (durationUs * ratio)));
    }

    public void pausePlay() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    public void resumedPlay() {
        // Calls play only when the player is not already playing.
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.play();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDetached();
    }

    public void onDetached() {
        // Drops a pending idle check, so it does not run after the view has left the window.
        removeCallbacks(scrollIdleCheck);
    }

    public void release() {
        // Only the listener is removed; mPlayer still references the player afterwards.
        if (mPlayer != null) {
            mPlayer.removePlayerListener(playerListener);
        }
    }
}
