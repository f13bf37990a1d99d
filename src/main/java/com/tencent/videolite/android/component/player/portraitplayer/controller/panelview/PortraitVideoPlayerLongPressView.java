/*
 * Turns a long press near the left or right edge of the portrait player into a speed or direction
 * change, lets a downward slide lock that mode in place, and shows a hint panel while the finger
 * stays down. The owner drives it in order: onTouchDown records the start point, onLongPressHandle
 * decides whether the press qualifies and starts the change, onLongTouchMove classifies the drag,
 * and onLongTouchEnd either restores the earlier speed or locks the new mode. Each status change
 * goes through updatePlayerPortraitLongPressStatus, which writes the status into the shared player
 * info and posts a LongPressModeChangeEvent on the global bus. This view subscribes to that event
 * itself and shows or hides the panel, with toasts and reports. setPlayerContext registers the
 * view on the bus and release unregisters it.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.panelview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.PlaySpeedRatioScene;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayNextSwitchChangeEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.speed.SpeedPlaySelectedEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClears;
import com.tencent.videolite.android.component.player.portraitplayer.controller.longpress.PortraitLongPressCommon;
import com.tencent.videolite.android.component.player.portraitplayer.controller.longpress.PortraitLongPressPosition;
import com.tencent.videolite.android.component.player.portraitplayer.controller.longpress.PortraitLongPressStatus;
import com.tencent.videolite.android.component.player.portraitplayer.event.LongPressModeChangeEvent;
import com.tencent.videolite.android.component.player.utils.DefinitionHelper;
import com.tencent.videolite.android.offline.ToastManager;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import app.player.util.VibrationHelper;
import videodetail.portrait.state.ToggleState;
import com.tencent.videolite.android.reportapi.PageReportHelper;

public class PortraitVideoPlayerLongPressView extends LinearLayout {

    public static final String TAG = "PortraitVideoPlayerLongPressView";
    /**
     * Filled by initView from the inflated layout; showPanel plays a looping Lottie file here or
     * swaps in a static lock icon.
     */
    public LottieAnimationView imageViewLottie;
    public TextView text;
    /**
     * Set through setPlayerContext. The status, speed and panel methods dereference it without
     * their own null check, so it must be set before a press reaches them.
     */
    public PlayerContext mPlayerContext;
    // 首次按下的手指位置
    public float downPointX;
    /**
     * Compared against BOTTOM_DISTANCE in onLongTouchMove, which picks the smaller slide threshold
     * for presses that start near the bottom.
     */
    public float downPointY;
    /**
     * Speed captured in onLongPressHandle just before the press changes it, and put back on a
     * plain release. It also travels in every LongPressModeChangeEvent so the panel can word its
     * hint.
     */
    public float prePlayerSpeedRatio = 1;
    /**
     * Captured from player info in onLongPressHandle and used to decide which ToggleState is
     * posted on press and on release.
     */
    public boolean isPreLongPressBackWord;//长按之前是否为快退
    /**
     * NONE except between a qualifying press and its release. A NONE value makes both branches of
     * onLongTouchEnd skip every speed change.
     */
    public PortraitLongPressPosition pressPosition;    //长按位置
    //长按位置限制距离 阈值范围之内
    public static int LEFT_DISTANCE = (AppUIUtils.getScreenWidth() - AppUIUtils.dip2px(87)) / 2;
    public static int RIGHT_DISTANCE = (AppUIUtils.getScreenWidth() + AppUIUtils.dip2px(87)) / 2;
    /**
     * The multiplication runs before the integer division. Example: a height of 2340 px with 40dp
     * = 120 px gives 2220 * 87 / 100 = 1931.
     */
    public static int BOTTOM_DISTANCE = (AppUIUtils.getScreenHeight() - AppUIUtils.dip2px(40)) * 87 / 100;
    // 下滑进入锁定模式 阈值
    public static int MOVE_DISTANCE = AppUIUtils.dip2px(160);
    /**
     * A press that starts at or below BOTTOM_DISTANCE needs only this small drag, because the
     * "past BOTTOM_DISTANCE" rule would already hold at the start.
     */
    public static int BOTTOM_MOVE_DISTANCE = AppUIUtils.dip2px(10);

    public PortraitVideoPlayerLongPressView(Context context) {
        this(context, null);
    }

    public PortraitVideoPlayerLongPressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortraitVideoPlayerLongPressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        try {
            init(context);
        } catch (Exception e) {
        }
    }

    private void init(Context context) {

        initView(context);
    }

    private void initData() {
        // The thresholds are recomputed from the current screen size reported by AppUIUtils, not
        // kept from class load.
        LEFT_DISTANCE = (AppUIUtils.getScreenWidth() - AppUIUtils.dip2px(87)) / 2;
        RIGHT_DISTANCE = (AppUIUtils.getScreenWidth() + AppUIUtils.dip2px(87)) / 2;
        BOTTOM_DISTANCE = (AppUIUtils.getScreenHeight() - AppUIUtils.dip2px(40)) * 87 / 100;// 高度位置阈值
        // 下滑进入锁定模式 阈值
        MOVE_DISTANCE = AppUIUtils.dip2px(160);
        BOTTOM_MOVE_DISTANCE = AppUIUtils.dip2px(10);
    }

    private void initView(Context context) {
        // The panel layout is inflated with this view as its parent, so the findViewById lookups
        // below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.portrait_video_feed_long_press_panel, this);
        imageViewLottie = findViewById(R.id.iv_image_lottie);
        text = findViewById(R.id.tv_content);

    }

    /**
     * 触摸事件发生时的处理
     */
    public void onTouchDown(float x, float y) {
        // The side of an earlier gesture is cleared here. The status is reset directly through the
        // setter, so no event is posted, no vibration fires and the panel is left as it is.
        pressPosition = PortraitLongPressPosition.NONE;
        downPointX = x;
        downPointY = y;
        if (mPlayerContext != null && mPlayerContext.getPlayerInfo() != null) {
            mPlayerContext.getPlayerInfo().setPortraitLongPressStatus(PortraitLongPressStatus.NONE);
        }
    }

    /**
     * The drag is classified again on each move, so it can switch back and forth. Example at 3 px
     * per dp: down at y 500, MOVE_DISTANCE 480; a move to 990 is 490 down and gives MOVE_DOWN, and
     * a move back to 900 gives LONG_PRESS_ING again.
     */
    public void onLongTouchMove(float y) {
        if (downPointY >= BOTTOM_DISTANCE) {
            if (y - downPointY > BOTTOM_MOVE_DISTANCE) {
                updatePlayerPortraitLongPressStatus(PortraitLongPressStatus.LONG_PRESS_MOVE_DOWN);
            } else {
                updatePlayerPortraitLongPressStatus(PortraitLongPressStatus.LONG_PRESS_ING);
            }
        } else if ((y - downPointY > MOVE_DISTANCE) || (y > BOTTOM_DISTANCE)) {
            updatePlayerPortraitLongPressStatus(PortraitLongPressStatus.LONG_PRESS_MOVE_DOWN);
        } else {
            updatePlayerPortraitLongPressStatus(PortraitLongPressStatus.LONG_PRESS_ING);
        }
    }

    /**
     * Returns early only when no context is set. Any status other than LONG_PRESS_ING or
     * LONG_PRESS_MOVE_DOWN, such as NONE after a press that never qualified, changes nothing
     * except the position reset.
     */
    public void onLongTouchEnd() {
        if (mPlayerContext == null) {
            return;
        }
        if (mPlayerContext.getPlayerInfo().getPortraitLongPressStatus() ==
                PortraitLongPressStatus.LONG_PRESS_ING) {
            // Plain release, undoing the press. A left press on a player already going backward
            // keeps the 1x speed it set, and posts nothing further.
            if (pressPosition == PortraitLongPressPosition.LEFT) {
                if (!isPreLongPressBackWord) {
                    // Pairs with the ToggleState(false) that onLongPressHandle posted for
                    // a left press when the player was not already going backward.
                    mPlayerContext.getGlobalEventBus().post(new ToggleState(true));
                    setPlaySpeedRatio(prePlayerSpeedRatio, null);
                }
            } else if (pressPosition == PortraitLongPressPosition.RIGHT) {
                if (isPreLongPressBackWord) {
                    // A right press over an existing backward mode posted
                    // ToggleState(true), so release sends the opposite event and returns
                    // to 1x.
                    setPlaySpeedRatio(1, PlaySpeedRatioScene.LONG_PRESS);
                    mPlayerContext.getGlobalEventBus().post(new ToggleState(false));
                } else {
                    setPlaySpeedRatio(prePlayerSpeedRatio, null);
                }
            }
            // CANCEL is a non-long-press status, so the resulting event reaches hidePanel, which
            // hides the panel without a toast.
            updatePlayerPortraitLongPressStatus(PortraitLongPressStatus.LONG_PRESS_CANCEL);
        } else if (mPlayerContext.getPlayerInfo().getPortraitLongPressStatus() ==
                PortraitLongPressStatus.LONG_PRESS_MOVE_DOWN) {
            // Slid before release, which locks or cancels. A left press that was not backward
            // needs no work here and keeps the 1x speed and ToggleState(false) set on press.
            if (pressPosition == PortraitLongPressPosition.LEFT) {
                if (isPreLongPressBackWord) {
                    mPlayerContext.getGlobalEventBus().post(new ToggleState(true));
                    setPlaySpeedRatio(mPlayerContext.getPlayerInfo().getResetSpeedPlayRatio(), null);
                }
            } else if (pressPosition == PortraitLongPressPosition.RIGHT) {
                // On the right side, an earlier speed of 3 means the slide cancels an active
                // fast-forward. Example: earlier 3 with reset 1.5 gives 1.5; earlier 3 with reset
                // 3 gives 1. Any other earlier speed keeps 3x, which is then locked.
                if (PortraitLongPressCommon.INSTANCE.isThreeSpeedRatio(prePlayerSpeedRatio)) {

                    if (PortraitLongPressCommon.INSTANCE.isThreeSpeedRatio(
                            mPlayerContext.getPlayerInfo().getResetSpeedPlayRatio())) {
                        setPlaySpeedRatio(1, null);
                    } else {
                        setPlaySpeedRatio(mPlayerContext.getPlayerInfo().getResetSpeedPlayRatio(), null);
                    }
                } else {
                    setPlaySpeedRatio(3, PlaySpeedRatioScene.LONG_PRESS);
                }
            }
            // LOCKED makes hidePanel show the lock or cancel toast and send the speed_locked
            // report.
            updatePlayerPortraitLongPressStatus(PortraitLongPressStatus.LONG_PRESS_LOCKED);
        }

        // Cleared so the next gesture starts with no side, whatever branch ran.
        pressPosition = PortraitLongPressPosition.NONE;
    }

    public void setPlayerContext(PlayerContext playerContext) {
        mPlayerContext = playerContext;
        if (mPlayerContext != null) {
            // Greenrobot EventBus throws when an already registered subscriber registers again, so
            // repeated calls are guarded. This view must be registered to receive its own
            // LongPressModeChangeEvent.
            if (!mPlayerContext.getGlobalEventBus().isRegistered(this)) {
                mPlayerContext.getGlobalEventBus().register(this);
            }
        }
    }

    private void updatePlayerPortraitLongPressStatus(PortraitLongPressStatus nextPlayerStatus) {
        // Repeated move events with the same classification post nothing, so the vibration and the
        // slide2lock report in showPanel fire once per entry into MOVE_DOWN.
        if (nextPlayerStatus != mPlayerContext.getPlayerInfo().getPortraitLongPressStatus()) {
            if (nextPlayerStatus == PortraitLongPressStatus.LONG_PRESS_MOVE_DOWN) {
                VibrationHelper.vibrateShort();
            }
            // The status is stored before posting because showPanel and hidePanel read it from
            // player info, not from the event.
            mPlayerContext.getPlayerInfo().setPortraitLongPressStatus(nextPlayerStatus);
            /*业务侧通知器 通知事件改变消息*/
            mPlayerContext.getGlobalEventBus().post(new PlayNextSwitchChangeEvent());
            // The event carries the values captured at press time, and the panel wording depends
            // on them.
            mPlayerContext.getGlobalEventBus().post(new LongPressModeChangeEvent(prePlayerSpeedRatio,
                    isPreLongPressBackWord, nextPlayerStatus, pressPosition));
        }
    }

    /**
     * Reached for statuses that isLongPressIng accepts. In LONG_PRESS_ING it shows a looping arrow
     * and a "slide down" hint, with cancel wording when that side's mode is already active: a left
     * press that was backward, or a right press at speed 3. Otherwise the wording is lock.
     */
    private void showPanel(float prePlayerSpeedRatio, boolean isPreLongPressBackWord,
                           PortraitLongPressPosition portraitLongPressPosition) {
        UIHelper.setViewVisibility(this, VISIBLE);
        String title;
        if (portraitLongPressPosition == PortraitLongPressPosition.LEFT) {
            title = "快退";
        } else {
            title = "快进";
        }
        if (mPlayerContext.getPlayerInfo().getPortraitLongPressStatus() ==
                PortraitLongPressStatus.LONG_PRESS_ING) {
            //按住中
            imageViewLottie.setAnimation("icon_long_press_arrow.json");
            imageViewLottie.setRepeatCount(ValueAnimator.INFINITE);
            imageViewLottie.playAnimation();

            if (portraitLongPressPosition == PortraitLongPressPosition.LEFT) {
                if (isPreLongPressBackWord) {
                    text.setText("下滑取消 3倍 " + title + "播放");
                } else {
                    text.setText("下滑锁定 3倍 " + title + "播放");
                }
            } else if (portraitLongPressPosition == PortraitLongPressPosition.RIGHT) {
                if (isThreeSpeedRatio(prePlayerSpeedRatio)) {
                    text.setText("下滑取消 3倍 " + title + "播放");
                } else {
                    text.setText("下滑锁定 3倍 " + title + "播放");
                }
            }
        } else if (mPlayerContext.getPlayerInfo().getPortraitLongPressStatus() ==
                PortraitLongPressStatus.LONG_PRESS_MOVE_DOWN) {
            // In MOVE_DOWN the loop is stopped, a static icon replaces it, and a "release" hint is
            // shown. lock_state 0 is reported for the cancel case and 1 for the lock case. Sliding
            // down, up and down again reports twice.
            if (portraitLongPressPosition == PortraitLongPressPosition.LEFT) {
                imageViewLottie.cancelAnimation();
                if (isPreLongPressBackWord) {
                    imageViewLottie.setImageResource(R.drawable.icon_long_press_lock);
                    text.setText("松手取消 3倍 " + title + "播放");
                    reportLongPress("slide2lock_speed", portraitLongPressPosition,0);
                } else {
                    imageViewLottie.setImageResource(R.drawable.icon_long_press_loced);
                    text.setText("松手锁定 3倍 " + title + "播放");
                    reportLongPress("slide2lock_speed", portraitLongPressPosition,1);
                }
            } else if (portraitLongPressPosition == PortraitLongPressPosition.RIGHT) {
                imageViewLottie.cancelAnimation();
                if (isThreeSpeedRatio(prePlayerSpeedRatio)) {
                    imageViewLottie.setImageResource(R.drawable.icon_long_press_lock);
                    text.setText("松手取消 3倍 " + title + "播放");
                    reportLongPress("slide2lock_speed", portraitLongPressPosition,0);
                } else {
                    imageViewLottie.setImageResource(R.drawable.icon_long_press_loced);
                    text.setText("松手锁定 3倍 " + title + "播放");
                    reportLongPress("slide2lock_speed", portraitLongPressPosition,1);
                }
            }

        }
    }

    /**
     * Always hides the panel and stops the animation. Only the LOCKED status, reached by a release
     * after a slide, adds a toast and a speed_locked report that uses the same 0 = cancel, 1 =
     * lock split as showPanel.
     */
    private void hidePanel(float prePlayerSpeedRatio, boolean isPreLongPressBackWord,
                           PortraitLongPressPosition portraitLongPressPosition) {
        UIHelper.setViewVisibility(this, GONE);
        imageViewLottie.cancelAnimation();
        String title;
        if (portraitLongPressPosition == PortraitLongPressPosition.LEFT) {
            title = "快退";
        } else {
            title = "快进";
        }
        if (mPlayerContext.getPlayerInfo().getPortraitLongPressStatus() ==
                PortraitLongPressStatus.LONG_PRESS_LOCKED) {
            if (portraitLongPressPosition == PortraitLongPressPosition.LEFT) {
                if (isPreLongPressBackWord) {
                    ToastManager.showShortToast(mPlayerContext.getContext(), "已取消 3倍 " + title + "播放");
                    reportLongPress("speed_locked", portraitLongPressPosition,0);
                } else {
                    ToastManager.showShortToast(mPlayerContext.getContext(), "已锁定 长按左侧边缘下滑取消快退播放");
                    reportLongPress("speed_locked", portraitLongPressPosition,1);
                }
            } else if (portraitLongPressPosition == PortraitLongPressPosition.RIGHT) {
                if (isThreeSpeedRatio(prePlayerSpeedRatio)) {
                    ToastManager.showShortToast(mPlayerContext.getContext(), "已取消 3倍 " + title + "播放");
                    reportLongPress("speed_locked", portraitLongPressPosition,0);
                } else {
                    ToastManager.showShortToast(mPlayerContext.getContext(), "已锁定 长按右侧边缘下滑取消快进播放");
                    reportLongPress("speed_locked", portraitLongPressPosition,1);
                }
            }
        }
    }

    private boolean isThreeSpeedRatio(float ratio) {
        // Uses exact float equality; 3 is exactly representable, so a speed set through
        // setPlaySpeedRatio(3, ...) matches.
        return ratio == 3 || ratio == 3;
    }

    /**
     * With the default greenrobot thread mode, the event is delivered on the posting thread, so
     * the panel updates inside updatePlayerPortraitLongPressStatus.
     */
    @Subscribe
    public void onLongPressStatusChangeEvent(LongPressModeChangeEvent longPressModeChangeEvent) {
        if (PortraitLongPressStatus.isLongPressIng(longPressModeChangeEvent.getPortraitLongPressStatus())) {
            showPanel(longPressModeChangeEvent.getPrePlayerSpeedRatio(),
                    longPressModeChangeEvent.isPreLongPressBackWord(),
                    longPressModeChangeEvent.getPortraitLongPressPosition());
        } else {
            hidePanel(longPressModeChangeEvent.getPrePlayerSpeedRatio(),
                    longPressModeChangeEvent.isPreLongPressBackWord(),
                    longPressModeChangeEvent.getPortraitLongPressPosition());
        }
    }

    public void onLongPressHandle() {


        // Without a player info, video info or current definition nothing happens: no vibration,
        // no status change and no position set.
        if (mPlayerContext == null || mPlayerContext.getPlayerInfo() == null
                || mPlayerContext.getVideoInfo() == null
                || mPlayerContext.getVideoInfo().getCurrentDefinition() == null) {
            return;
        }

        initData();

        // Only playing or paused states qualify. The style must be PORTRAIT_LW, and neither the
        // current definition nor the available audio definitions may be Audio Vivid.
        if (PlayerState.isPlayingState(mPlayerContext.getPlayerInfo().getState())
                || PlayerState.isPausingState(mPlayerContext.getPlayerInfo().getState())) {
            // 仅竖屏样式且非 Audio Vivid 清晰度时可长按变速
            if (!mPlayerContext.getVideoInfo().getCurrentDefinition().isVideoAudioVivid()
                    && !DefinitionHelper.hasAudioVividAudioDefinition(mPlayerContext)
                    && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
                // Only the edge zones qualify. Example with the 409/670 bounds: x 300 gives LEFT,
                // x 800 gives RIGHT, and x 500 does nothing.
                if (!(downPointX >= LEFT_DISTANCE && downPointX <= RIGHT_DISTANCE)) {
                    //进入长按模式
                    PortraitClears.interceptPortraitVPScroll(this, true);
                    VibrationHelper.vibrateShort();
                    pressPosition = downPointX < LEFT_DISTANCE ?
                            PortraitLongPressPosition.LEFT : PortraitLongPressPosition.RIGHT;
                    // Both values are captured before the first status update so the event it
                    // posts carries the state from before the press.
                    isPreLongPressBackWord = mPlayerContext.getPlayerInfo().isLongPressFastBackward();
                    prePlayerSpeedRatio = mPlayerContext.getPlayerInfo().getSpeedPlayRatio();
                    // A paused player is started so the changed speed takes effect at once.
                    if (PlayerState.isPausingState(mPlayerContext.getPlayerInfo().getState())) {
                        mPlayerContext.getMediaPlayerApi().startPlay();
                    }
                    updatePlayerPortraitLongPressStatus(PortraitLongPressStatus.LONG_PRESS_ING);
                    // Left sets 1x and posts ToggleState(false) only if the player was not already
                    // backward, matching the ToggleState(true) that onLongTouchEnd sends on a
                    // plain release. Right undoes a backward mode with ToggleState(true) before
                    // going to 3x.
                    if (pressPosition == PortraitLongPressPosition.LEFT) {
                        setPlaySpeedRatio(1, PlaySpeedRatioScene.LONG_PRESS);
                        if (!isPreLongPressBackWord) {
                            mPlayerContext.getGlobalEventBus().post(new ToggleState(false));
                        }
                    } else if (pressPosition == PortraitLongPressPosition.RIGHT) {
                        if(isPreLongPressBackWord){
                            mPlayerContext.getGlobalEventBus().post(new ToggleState(true));
                        }
                        setPlaySpeedRatio(3, PlaySpeedRatioScene.LONG_PRESS);
                    }
                    // Sends the long_press_speed click report once per qualifying press.
                    reportLongPress(pressPosition);
                }
            }
        }
    }

    /**
     * A null scene uses the one-argument player call; restore paths pass null, and the press and
     * lock-to-3x paths pass LONG_PRESS. An empty cid is sent as null in the
     * SpeedPlaySelectedEvent.
     */
    private void setPlaySpeedRatio(float playSpeedRatio, PlaySpeedRatioScene scene) {
        if (scene == null) {
            mPlayerContext.getMediaPlayerApi().setPlaySpeedRatio(playSpeedRatio);
        } else {
            mPlayerContext.getMediaPlayerApi().setPlaySpeedRatio(playSpeedRatio, scene);
        }
        mPlayerContext.getGlobalEventBus().post(new SpeedPlaySelectedEvent(playSpeedRatio,
                TextUtils.isEmpty(mPlayerContext.getVideoInfo().getCid()) ? null
                        : mPlayerContext.getVideoInfo().getCid()));
    }

    /**
     * Builds the click report: event fields and the nested cur_pg page data go under udf_kv, and
     * the shared page report parameters are merged into the top-level map last.
     */
    private void reportLongPress(PortraitLongPressPosition pressPosition) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> udf_kv = new HashMap<>(); // 自定义字段
        udf_kv.put("eid", "long_press_speed");
        udf_kv.put("item_type", 1);
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
            udf_kv.put("item_id", mPlayerContext.getVideoInfo().getVid());
        }
        if (pressPosition == PortraitLongPressPosition.LEFT) {
            udf_kv.put("state", "backward");
        } else if (pressPosition == PortraitLongPressPosition.RIGHT) {
            udf_kv.put("state", "forward");
        }

        params.put("udf_kv", udf_kv);
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", PageReportHelper.getRefPgid());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", "" + PageReportHelper.getPgStp());
        cur_pg.put("pgid", PageReportHelper.getCurPgid());
        udf_kv.put("cur_pg", cur_pg);
        params.putAll(PageReportHelper.getReportParams().toMap());
        MTAReport.reportWithKeyValues("clck", params, "");
    }

    /**
     * Same layout as the other overload, with a caller-chosen eid and a lock_state of 0 for cancel
     * or 1 for lock; the current page id is sent as a string here.
     */
    private void reportLongPress(String eid,PortraitLongPressPosition pressPosition,int lock_state) {
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> udf_kv = new HashMap<>(); // 自定义字段
        udf_kv.put("eid", eid);
        udf_kv.put("item_type", 1);
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
            udf_kv.put("item_id", mPlayerContext.getVideoInfo().getVid());
        }
        if (pressPosition == PortraitLongPressPosition.LEFT) {
            udf_kv.put("state", "backward");
        } else if (pressPosition == PortraitLongPressPosition.RIGHT) {
            udf_kv.put("state", "forward");
        }
        udf_kv.put("lock_state", lock_state);
        params.put("udf_kv", udf_kv);
        Map<String, Object> cur_pg = new HashMap<>();
        Map<String, Object> ref_pg = new HashMap<>();
        ref_pg.put("pgid", PageReportHelper.getRefPgid());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", "" + PageReportHelper.getPgStp());
        cur_pg.put("pgid", "" + PageReportHelper.getCurPgid());
        udf_kv.put("cur_pg", cur_pg);
        params.putAll(PageReportHelper.getReportParams().toMap());
        MTAReport.reportWithKeyValues("clck", params, "");
    }

    /**
     * Stops bus delivery to this view. A later setPlayerContext registers it again.
     */
    public void release() {
        if (mPlayerContext != null && mPlayerContext.getGlobalEventBus().isRegistered(this)) {
            this.mPlayerContext.getGlobalEventBus().unregister(this);
        }
    }
}
