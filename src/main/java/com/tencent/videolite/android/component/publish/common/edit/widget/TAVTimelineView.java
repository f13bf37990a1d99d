/*
 * Shows media time as a horizontal RecyclerView strip, itemWidth pixels per itemDurationUs,
 * starting contentPaddingLeft into the view, with an IndicatorView over it. A time t maps to
 * indicator centerX = contentPaddingLeft + contentWidth * t / duration - offsetX.
 * syncIndicatorPosition applies this mapping, and onIndicatorMoved inverts it to seek the player.
 * Player position callbacks are posted to the UI thread and move the indicator unless setup is
 * running or the indicator is being dragged. setNeedsSetup must follow setPlayer because setup
 * reads the duration from the player; subclasses hook in through afterSetup,
 * setupWithoutReloadThumb, setupCurrentPosition and onScrollStateChanged.
 */
package com.tencent.videolite.android.component.publish.common.edit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.tav.coremedia.CMTime;
import com.tencent.tav.player.IPlayer;
import com.tencent.tavkit.composition.TAVSource;

import app.raldania.player.GPaiPlayer;

/**
 * A horizontal timeline of the player's media: a strip of items, one per itemDurationUs, that
 * scrolls sideways, and an indicator that follows the play position and seeks when dragged.
 * Content coordinates run from contentPaddingLeft; offsetX is how far the strip is scrolled.
 */
public class TAVTimelineView extends FrameLayout {

    private final RecyclerView recyclerView;
    private final IndicatorView indicatorView;
    private final ItemAdapter adapter;
    private final int topBottomOffset;
    private final int contentPaddingLeft;
    private final int contentPaddingRight;
    private final int itemWidth;
    /**
     * One item per second, since 1,000,000 µs is 1 s.
     */
    private final long itemDurationUs = 1000000L;
    private int contentWidth;
    /**
     * The sum of every scroll dx reported by the strip; setup resets it to 0.
     */
    private float offsetX;
    /**
     * True only inside setup, where it stops player callbacks from moving the indicator.
     */
    private boolean settingUp;
    private GPaiPlayer player;
    private TAVSource tavSource;

    private final IPlayer.PlayerListener playerListener = new IPlayer.PlayerListener() {
        @Override
        public void onPositionChanged(CMTime time) {
            // Posted to the view's queue so indicator updates run on the UI thread whatever thread
            // the player calls from.
            post(() -> TAVTimelineView.this.onPositionChanged(time));
        }
    };

    public TAVTimelineView(Context context) {
        this(context, null, 0);
    }

    public TAVTimelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TAVTimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        topBottomOffset = getResources().getDimensionPixelOffset(R.dimen.d04);
        contentPaddingLeft = getResources().getDimensionPixelOffset(R.dimen.d16);
        contentPaddingRight = contentPaddingLeft;
        itemWidth = getResources().getDimensionPixelOffset(R.dimen.d40);

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The padding places item 0 at contentPaddingLeft. Because clipToPadding is off, items
        // stay visible while they scroll through the padding.
        recyclerView.setPadding(contentPaddingLeft, 0, contentPaddingRight, 0);
        recyclerView.setClipToPadding(false);
        adapter = new ItemAdapter();
        recyclerView.setAdapter(adapter);
        LayoutParams rvParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rvParams.setMargins(0, topBottomOffset, 0, topBottomOffset);
        addView(recyclerView, rvParams);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // offsetX grows by exactly what RecyclerView reports, so it matches the real
                // scroll, including stops at the ends.
                offsetX += dx;
                TAVTimelineView.this.onScrolled();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                TAVTimelineView.this.onScrollStateChanged(newState);
            }
        });

        indicatorView = new IndicatorView(context);
        addView(indicatorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // A drag pauses playback, seeks on every move, and on release clamps the indicator into
        // its range and seeks once more.
        indicatorView.setListener(new IndicatorView.IndicatorMoveListener() {
            @Override
            public void onDragStart() {
                pause();
            }

            @Override
            public void onDragMove() {
                onIndicatorMoved();
            }

            @Override
            public void onDragEnd() {
                indicatorToBoundary();
            }
        });
    }

    public GPaiPlayer getPlayer() {
        return player;
    }

    /**
     * The listener moves from the old player to the new one; this does not rerun setup.
     */
    public void setPlayer(GPaiPlayer player) {
        if (this.player != null) {
            this.player.removePlayerListener(playerListener);
        }
        this.player = player;
        if (player != null) {
            player.registerListener(playerListener);
        }
    }

    public TAVSource getTavSource() {
        return tavSource;
    }

    public void setTavSource(TAVSource tavSource) {
        this.tavSource = tavSource;
    }

    public IndicatorView getIndicatorView() {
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
        return offsetX;
    }

    /** Scrolls the strip by dx pixels. */
    public void setOffsetX(float dx) {
        // dx is relative, not an absolute offset. offsetX changes only when the scroll listener
        // reports how far the strip actually moved, which at the ends can be less than dx.
        recyclerView.scrollBy(Math.round(dx), 0);
    }

    /** Width of the part of the content that is visible between the paddings. */
    public int getRecyclerViewWidth() {
        return recyclerView.getWidth() - contentPaddingLeft - contentPaddingRight;
    }

    public boolean isSettingUp() {
        return settingUp;
    }

    public boolean isDragging() {
        return indicatorView.getDragging();
    }

    /** Lays the strip out again once the view is attached and measured. */
    public void setNeedsSetup() {
        // Deferred to a later UI-thread message because setupIndicatorDragRange reads getWidth(),
        // which is 0 before layout.
        post(this::setup);
    }

    /**
     * Returns 0 with no player or no known duration; callers treat 0 or less as nothing to map.
     */
    private long mediaDurationUs() {
        CMTime duration = player == null ? null : player.getDuration();
        return duration == null ? 0L : duration.getTimeUs();
    }

    private void setup() {
        settingUp = true;
        long durationUs = mediaDurationUs();
        // Example: 12.5 s of media at 120 px per item gives contentWidth 1500.
        contentWidth = Math.round(durationUs * (float) itemWidth / itemDurationUs);
        // The item count follows, rounded up to whole items.
        adapter.setDurationUs(durationUs);
        recyclerView.scrollToPosition(0);
        offsetX = 0f;
        setupWithoutReloadThumb();
        // The drag range reads the contentWidth and offsetX set just above, so this call must come
        // after them.
        setupIndicatorDragRange();
        // scrolled to the current range while setting up, so the scroll doesn't move the range
        setupCurrentPosition();
        // Cleared before afterSetup, so the hook runs with normal player syncing.
        settingUp = false;
        afterSetup();
    }

    public void afterSetup() {
    }

    public void setupWithoutReloadThumb() {
    }

    public void setupCurrentPosition() {
        syncIndicatorPosition();
    }

    /**
     * Subclasses override this to hold the indicator still in other states.
     */
    public boolean shouldSyncIndicatorPositionWithPlayerTime() {
        return !settingUp && !isDragging();
    }

    /** The indicator may move over the visible part of the content only. */
    public void setupIndicatorDragRange() {
        // Example: contentPaddingLeft 16 and offsetX 0 give a minimum of 16; after scrolling 100
        // px the minimum becomes max(-84, 0) = 0. The maximum is the content end, capped at the
        // view width.
        indicatorView.setMinCenterX(Math.max(contentPaddingLeft - offsetX, 0f));
        indicatorView.setMaxCenterX(Math.min(contentPaddingLeft + contentWidth - offsetX, (float) getWidth()));
    }

    /**
     * After any scroll the drag range and indicator are recomputed, because both depend on
     * offsetX.
     */
    public void onScrolled() {
        setupIndicatorDragRange();
        syncIndicatorPosition();
    }

    public void onScrollStateChanged(int newState) {
    }

    public void onPositionChanged(CMTime position) {
        // Null positions are ignored.
        if (position != null && shouldSyncIndicatorPositionWithPlayerTime()) {
            syncIndicatorPosition(position);
        }
    }

    public void syncIndicatorPosition() {
        if (player != null) {
            syncIndicatorPosition(player.getPosition());
        }
    }

    private void syncIndicatorPosition(CMTime position) {
        long durationUs = mediaDurationUs();
        if (durationUs <= 0 || position == null) {
            return;
        }
        // Example: a 10 s duration, contentWidth 1200, position 2.5 s, padding 16 and offsetX 100
        // give 16 + 300 - 100 = 216.
        setIndicatorViewCenterX(contentPaddingLeft + contentWidth * (position.getTimeUs() / (float) durationUs) - offsetX);
    }

    public void setIndicatorViewCenterX(float centerX) {
        indicatorView.setCenterX(centerX);
    }

    /** Pulls the indicator back inside its bounds and seeks to where it stands. */
    public void indicatorToBoundary() {
        // Clamps to the range set by setupIndicatorDragRange, then seeks.
        float centerX = indicatorView.getCenterX();
        centerX = Math.max(centerX, indicatorView.getMinCenterX());
        centerX = Math.min(centerX, indicatorView.getMaxCenterX());
        indicatorView.setCenterX(centerX);
        onIndicatorMoved();
    }

    /** Seeks the player to the time under the indicator. */
    public void onIndicatorMoved() {
        long durationUs = mediaDurationUs();
        if (player == null || contentWidth <= 0 || durationUs <= 0) {
            return;
        }
        // The inverse of syncIndicatorPosition. With the example numbers, centerX 216 gives (216 -
        // 16 + 100) / 1200 = 0.25, a seek to 2.5 s. The clamp maps positions over the padding to
        // the start or end.
        float ratio = (indicatorView.getCenterX() - contentPaddingLeft + offsetX) / contentWidth;
        ratio = Math.max(0f, Math.min(1f, ratio));
        player.seekToTime(CMTime.fromUs((long) (durationUs * ratio)));
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Only unregisters the listener. The player field stays set, so pause and seeks still reach
     * it.
     */
    public void release() {
        if (player != null) {
            player.removePlayerListener(playerListener);
        }
    }

    /** One item per itemDurationUs of media; the last one is as wide as the time left. */
    private final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private long durationUs;

        void setDurationUs(long durationUs) {
            this.durationUs = durationUs;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Ceiling division: 12.5 s gives 13 items, and 0 gives none.
            return (int) ((durationUs + itemDurationUs - 1) / itemDurationUs);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Every item shows this placeholder; binding only sets the item's width.
            imageView.setImageResource(R.drawable.icon_blockbuster_timeline_img_placeholder);
            return new RecyclerView.ViewHolder(imageView) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            long leftUs = durationUs - position * itemDurationUs;
            // Full width unless less than one item of time is left. Example: 0.5 s left at
            // itemWidth 120 gives 60 px, so the item widths add up to about contentWidth.
            int width = leftUs >= itemDurationUs ? itemWidth : Math.round(itemWidth * leftUs / (float) itemDurationUs);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
