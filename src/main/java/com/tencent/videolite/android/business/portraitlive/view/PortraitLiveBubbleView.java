/*
 * Shows a guide bubble over the portrait live player when a BubbleEvent arrives on the host
 * player's global event bus. attachPlayer registers the view on that bus and detachPlayer
 * unregisters it, so the handlers run only between those two calls. For each accepted event the
 * view picks a background from the alignment, sets the title, places itself relative to its parent
 * using the event's window location, and becomes visible. A bubble whose position is lower than
 * the current type is ignored. A landscape switch, the main controller hiding, or a video load
 * hides a visible bubble.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.tipslayer.Dlna4KBubbleTipsUnit;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import java.util.Objects;

import app.portrait.live.observer.PortraitLiveHost;
import player.event.BubbleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 直播：提示气泡
 */
public class PortraitLiveBubbleView extends FrameLayout {

    /**
     * Assigned in the static initializer at the end of the class, before any instance inflates it.
     */
    @LayoutRes
    public static final int layoutResId;

    //气泡类型
    public static final int BUBBLE_TYPE_NONE = 0;          //不显示气泡
    public static final int BUBBLE_TYPE_DLNA = 1;
    public static final int BUBBLE_TYPE_4K = 2;            //4K切换引导气泡


    /**
     * Holds the position of the last bubble shown and acts as a priority floor. hide() never
     * resets it, so after a type-2 bubble, events with position 1 are dropped until
     * setCurBubbleType lowers it.
     */
    public int curBubbleType;
    public Context mContext;
    public PortraitLiveHost player;            //直播player

    public FrameLayout guideBubble;
    public TextView bubbleTitle;

    /**
     * Static, so every instance shares it: show() sets it for a 4K bubble, and any instance's init
     * or detachPlayer clears it.
     */
    public static boolean nkBubbleImpReported = false; // 当次播放action是否成功上报过

    /**
     * Taken from the event's isVisible() in onShowBubbleEvent, and it selects both the background
     * and the gravity.
     */
    public boolean alignRight;                     //引导气泡是否靠右显示，默认是false

    /**
     * Returns null while no host is attached or the host has no player context, so callers must
     * check.
     */
    private EventBus getGlobalEventBus() {
        if (player != null && player.getPlayerContext() != null) {
            return player.getPlayerContext().getGlobalEventBus();
        }
        return null;
    }

    private VideoInfo getVideoInfo() {
        if (player != null && player.getPlayerContext() != null) {
            return player.getPlayerContext().getVideoInfo();
        }
        return null;
    }

    public PortraitLiveBubbleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PortraitLiveBubbleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PortraitLiveBubbleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        curBubbleType = BUBBLE_TYPE_NONE;
        // Constructing any new instance clears the shared impression flag.
        nkBubbleImpReported = false;
        initView();
    }

    private void initView() {
        // Inflates with attachToRoot set to true, so the layout's views become children of this
        // view and the two lookups below can find them.
        LayoutInflater.from(mContext).inflate(layoutResId, this, true);
        guideBubble = findViewById(R.id.guide_bubble);
        bubbleTitle = findViewById(R.id.bubble_title);
    }

    private void setBubbleBg(boolean alignRight) {
        if (alignRight) {
            guideBubble.setBackgroundResource(R.drawable.portrait_dlna_bubble);
        } else {
            guideBubble.setBackgroundResource(R.drawable.player_module_dlna_4k_guide_bubble);
        }
    }

    /**
     * A null or empty title keeps whatever text the bubble already shows.
     */
    private void setBubbleTitle(String title) {
        if (!TextUtils.isEmpty(title) && bubbleTitle != null) {
            bubbleTitle.setText(title);
        }
    }

    /**
     * 绑定竖屏直播自定义窗口
     *
     * @param player 竖屏直播自定义播放Player
     */
    public void attachPlayer(PortraitLiveHost player) {
        // A null host is ignored and any previous host stays. requireNonNull throws
        // NullPointerException when the host has no context or bus yet.
        if (player != null) {
            this.player = player;
            Objects.requireNonNull(getGlobalEventBus()).register(this);
        }
    }

    public void detachPlayer() {
        // The flag is cleared even when there is no bus to unregister from.
        nkBubbleImpReported = false;
        if (getGlobalEventBus() == null) {
            return;
        }
        getGlobalEventBus().unregister(this);
    }

    public void show() {
        if (curBubbleType == BUBBLE_TYPE_4K) {
            // The impression is reported on every show of a 4K bubble, not only the first.
            nkBubbleImpReported = true;
            Dlna4KBubbleTipsUnit.reportNKBubbleImp(getVideoInfo());
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public int getCurBubbleType() {
        return curBubbleType;
    }

    public void setCurBubbleType(int curBubbleType) {
        this.curBubbleType = curBubbleType;
    }

    /**
     * 气泡角标偏移
     *
     * @param alignRight
     */
    private void layoutBubble(boolean alignRight, int[] parentLocation, BubbleEvent event) {
        // -2 is WRAP_CONTENT for both dimensions; fresh params each time replace any earlier
        // margins. Example: event at (300, 500), parent at (0, 200), height 40 gives topMargin
        // 340, and when left-aligned leftMargin is 300 minus 6dp in pixels.
        LayoutParams tips = new FrameLayout.LayoutParams(-2, -2);
        int[] location = event.getLocation();
        int posX = location[0] - parentLocation[0];
        int posY = location[1] - parentLocation[1];
        tips.topMargin = tips.topMargin + posY + event.getHeight();
        if (alignRight) {
            tips.gravity = Gravity.RIGHT;
            tips.leftMargin = 0;
            tips.rightMargin = AppUIUtils.dip2px(6.0F);
        } else {
            tips.gravity = Gravity.LEFT;
            tips.leftMargin = posX - AppUIUtils.dip2px(6.0F);
            tips.rightMargin = 0;
        }
        setLayoutParams(tips);
    }

    @Subscribe
    public void onShowBubbleEvent(BubbleEvent event) {
        // Without the inflated children or an event there is nothing to update.
        if (guideBubble == null || bubbleTitle == null || event == null) {
            return;
        }
        // Events are dropped entirely in landscape, leaving type and visibility unchanged.
        if (PlayerScreenStyleObserver.isLandscape()) {
            return;
        }

        //防低迭代
        if (curBubbleType > event.getPosition()) {
            // Reached when the event ranks lower, e.g. current 2 against event 1. Equal positions
            // pass, so the same type can update or hide itself.
            return;
        }

        if (!event.getIsShow()) {
            // Hiding leaves curBubbleType as it was.
            hide();
            return;
        }
        alignRight = event.isVisible();
        curBubbleType = event.getPosition();

        setBubbleBg(alignRight);
        setBubbleTitle(event.getTitle());

        // Without a location the bubble keeps its previous layout params.
        if (event.getLocation() != null) {
            // The parent's window position is subtracted from the event's window coordinates in
            // layoutBubble to give offsets inside the parent.
            int[] windowLocation = new int[2];
            ((ViewGroup) getParent()).getLocationInWindow(windowLocation);
            layoutBubble(alignRight, windowLocation, event);
        }
        // Called after the layout is set, so the 4K impression is reported with the final
        // placement.
        show();
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        // Only LANDSCAPE_LW hides the bubble; other style changes leave it showing.
        if (event.newPlayerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            hide();
        }
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        // Either a hide request or an auto-hide refresh from the controller dismisses the bubble.
        if (event.needHide() || event.needRefreshAutoHide()) {
            hide();
        }
    }

    @Subscribe
    public void onLoadVideoEvent(LoadVideoEvent event) {
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        // Any video load while visible dismisses the bubble.
        hide();
    }


    static {
        layoutResId = R.layout.portrait_live_tips_bubble;
    }

}
