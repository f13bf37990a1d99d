/*
 * Error overlay for one multi-live stream that picks an icon and tip text from the player state
 * and error code, and lets the user retry or close. The constructor builds the retry listener and
 * registers on the player event bus; initView binds the four views and wires retry to the whole
 * panel and close to the close icon; each UpdatePlayerStateEvent then goes first to the try-play
 * timeout check and otherwise, in an error state, to the error-code switch. Each method and
 * listener first asks PatchRedirectCenter for a redirector (ids 7825 to 7827); when one exists the
 * call is forwarded and the body skipped.
 */
package com.tencent.videolite.android.component.player.multiliveplayer.hierarchy.unit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.CheckVidInfo;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.error.PlayerErrorInfo;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.multiliveplayer.event.CloseQuataVanEvent;

import app.config.flags.AppContextHolder;

import org.greenrobot.eventbus.Subscribe;

/** 报错界面 */
public class QuataVanErrorUnit extends BaseUnit {

    public static final String TAG = "QuataVanErrorUnit";
    public ImageView mErrorIvLeft;
    public ImageView mErrorIvRight;
    public TextView mErrTipTv;
    public ImageView mCloseIv;
    /**
     * The parent panel's root view rather than one of this unit's own views, so a tap anywhere on
     * the panel triggers mRetryListener.
     */
    public View mParentView;
    /**
     * Built in the constructor; if the constructor was redirected it stays null and initView then
     * sets a null listener on the panel.
     */
    public View.OnClickListener mRetryListener;

    public QuataVanErrorUnit(@NonNull PlayerContext context, @IdRes int... viewIds) {
        super(context, viewIds);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7827, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, viewIds);
            return;
        }
        // Retry restarts the current media only when video info is present; the click is reported
        // to EventCollector either way.
        mRetryListener =
                new View.OnClickListener() {
                    {
                        IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(7826, (short) 1);
                        if (listenerRedirector != null) {
                            listenerRedirector.redirect((short) 1, this, QuataVanErrorUnit.this);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7826, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, v);
                            return;
                        }
                        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
                            mPlayerContext.getMediaPlayerApi().restartPlay();
                        }
                        EventCollector.getInstance().onViewClicked(v);
                    }
                };
        // Registered here and unregistered in release; onUpdatePlayerStateEvent only fires while
        // registered.
        getEventBus().register(this);
    }

    @Override
    public void initView(Panel panel, @IdRes int... viewId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7827, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, viewId);
            return;
        }
        // viewId must hold at least four ids in this order: left icon, tip text, right icon, close
        // icon; fewer throws ArrayIndexOutOfBoundsException.
        mErrorIvLeft = panel.getUnitView(viewId[0]);
        mErrTipTv = panel.getUnitView(viewId[1]);
        mErrorIvRight = panel.getUnitView(viewId[2]);
        mCloseIv = panel.getUnitView(viewId[3]);
        mParentView = mParentPanel.getPanelView();
        mParentView.setOnClickListener(mRetryListener);
        // Applies the enable state that may have been set before the view existed; later changes
        // go through setEnable.
        mParentView.setEnabled(mEnable);
        mCloseIv.setOnClickListener(
                new View.OnClickListener() {
                    {
                        IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(7825, (short) 1);
                        if (listenerRedirector != null) {
                            listenerRedirector.redirect((short) 1, this, QuataVanErrorUnit.this);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7825, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, v);
                            return;
                        }
                        // Same close behaviour as QuataVanCloseUnit: posts the current stream id
                        // on the global bus, or nothing if video info is missing.
                        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
                            mPlayerContext
                                    .getGlobalEventBus()
                                    .post(
                                            new CloseQuataVanEvent(
                                                    mPlayerContext
                                                            .getVideoInfo()
                                                            .getStreamId()));
                        }
                        EventCollector.getInstance().onViewClicked(v);
                    }
                });
    }

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7827, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        // The try-play timeout is checked before the error state and ends the handling when it
        // matches, so a timeout never reaches the error-code switch.
        if (handleVipErrorInfo(event.getPlayerState())) {
            return;
        }

        // Error states without a PlayerErrorInfo leave the views as they were.
        if (PlayerState.isErrorState(event.getPlayerState())) {
            if (getPlayerInfo().getPlayerErrorInfo() != null) {
                handleErrorInfo(getPlayerInfo().getPlayerErrorInfo());
            }
        }
    }

    /**
     * Relies on initView having run, since every branch touches the bound views. Each named code
     * shows the left icon, hides the right one and makes the panel unclickable; only the default
     * branch makes it clickable so a tap retries. Example: code 100001 shows the net error tip
     * with the net error icon and blocks retry, while an unlisted code such as 1 falls to default,
     * shows the normal error icon on the right and allows retry.
     */
    private void handleErrorInfo(PlayerErrorInfo playerErrorInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7827, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, playerErrorInfo);
            return;
        }
        // Callers already check for null; this guard makes a direct call with null a no-op.
        if (playerErrorInfo == null){
            return;
        }
        LogTools.logInfo2(TAG, "handleErrorInfo errorCode = " + playerErrorInfo.getErrorCode());
        switch (playerErrorInfo.getErrorCode()) {
            case 1300051:
            case 130067:
                // 展示播放限制, 不让再次点击
            {
                // Clearing clickability stops taps from reaching the panel-wide retry listener;
                // only the default branch turns it back on.
                mParentView.setClickable(false);
                mErrTipTv.setVisibility(View.VISIBLE);
                mErrorIvLeft.setVisibility(View.VISIBLE);
                mErrorIvRight.setVisibility(View.GONE);
                mErrTipTv.setText(
                        AppContextHolder.getAppContext()
                                .getString(
                                        R.string
                                                .player_module_quatavan_check_show_flag_error_tip));
                mErrorIvLeft.setImageResource(
                        R.drawable.player_icon_module_quatavan_end_error);
            }
            break;

            case 100001:
                // 展示网络问题报错，不让再次点击
            {
                mParentView.setClickable(false);
                mErrTipTv.setVisibility(View.VISIBLE);
                mErrorIvLeft.setVisibility(View.VISIBLE);
                mErrorIvRight.setVisibility(View.GONE);
                mErrTipTv.setText(
                        AppContextHolder.getAppContext()
                                .getString(
                                        R.string
                                                .player_module_quatavan_net_error_tip));
                mErrorIvLeft.setImageResource(
                        R.drawable.player_icon_module_quatavan_net_error);
            }
            break;

            // Reuses the net error icon and differs from case 100001 only in its tip string.
            case 130005:
                // 展示地区版权报错，不让再次点击
            {
                mParentView.setClickable(false);
                mErrTipTv.setVisibility(View.VISIBLE);
                mErrorIvLeft.setVisibility(View.VISIBLE);
                mErrorIvRight.setVisibility(View.GONE);
                mErrTipTv.setText(
                        AppContextHolder.getAppContext()
                                .getString(
                                        R.string
                                                .player_module_quatavan_area_copy_right_error_tip));
                mErrorIvLeft.setImageResource(
                        R.drawable.player_icon_module_quatavan_net_error);
            }
            break;

            case 130008:
                // 直播结束，展示直播结束错误
            {
                mParentView.setClickable(false);
                mErrTipTv.setVisibility(View.VISIBLE);
                mErrorIvLeft.setVisibility(View.VISIBLE);
                mErrorIvRight.setVisibility(View.GONE);
                mErrTipTv.setText(
                        AppContextHolder.getAppContext()
                                .getString(
                                        R.string
                                                .player_module_quatavan_live_end_error_tip));
                mErrorIvLeft.setImageResource(
                        R.drawable.player_icon_module_quatavan_end_error);
            }
            break;

            default:
                // 其他情况显示常见异常
                mParentView.setClickable(true);
                mErrTipTv.setVisibility(View.VISIBLE);
                mErrorIvLeft.setVisibility(View.GONE);
                mErrorIvRight.setVisibility(View.VISIBLE);
                mErrTipTv.setText(
                        AppContextHolder.getAppContext()
                                .getString(
                                        R.string
                                                .player_module_quatavan_common_error_tip));
                mErrorIvRight.setImageResource(
                        R.drawable.player_icon_module_quatavan_normal_error);
                break;
        }
    }

    /**
     * True only when the player context, video info and its CheckVidInfo are all present and the
     * pay type string equals "1465" or "1464"; any missing object or other pay type gives false.
     */
    private boolean isSinglePointVipVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7827, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this);
        }
        if (mPlayerContext != null
                && mPlayerContext.getVideoInfo() != null
                && mPlayerContext.getVideoInfo().getCheckVidInfo() != null) {
            CheckVidInfo checkVidInfo = mPlayerContext.getVideoInfo().getCheckVidInfo();
            if ("1465".equals(checkVidInfo.getPay_type())
                    || "1464".equals(checkVidInfo.getPay_type())) {
                // 单点付费类型
                return true;
            }
        }
        return false;
    }

    /**
     * 处理试看播放时长结束问题
     */
    private boolean handleVipErrorInfo(PlayerState playerState) {
        // Returns true only for TRY_PLAY_TIMEOUT, after locking the panel against retry and
        // choosing the tip: the pay-limit text when isSinglePointVipVideo is true, otherwise the
        // VIP-limit text. Any other state returns false and changes no view. Like handleErrorInfo,
        // it needs initView to have bound the views.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7827, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, playerState);
        }
        if (playerState == PlayerState.TRY_PLAY_TIMEOUT) {
            mParentView.setClickable(false);
            mErrTipTv.setVisibility(View.VISIBLE);
            mErrorIvLeft.setVisibility(View.VISIBLE);
            mErrorIvRight.setVisibility(View.GONE);
            if (isSinglePointVipVideo()) {
                mErrTipTv.setText(
                        AppContextHolder.getAppContext()
                                .getString(
                                        R.string
                                                .player_module_quatavan_pay_limit_error_tip));
            } else {
                mErrTipTv.setText(
                        AppContextHolder.getAppContext()
                                .getString(
                                        R.string
                                                .player_module_quatavan_vip_limit_error_tip));
            }

            // Both tips share the net error icon on the left.
            mErrorIvLeft.setImageResource(
                    R.drawable.player_icon_module_quatavan_net_error);
            return true;
        }
        return false;
    }


    /**
     * Unregisters from the bus before super.release so no state event updates the views of a
     * released unit.
     */
    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7827, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        getEventBus().unregister(this);
        super.release();
    }

    @Override
    public void setEnable(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7827, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, enable);
            return;
        }
        super.setEnable(enable);
        // setEnable can run before initView, while mParentView is still null; the value then lives
        // in mEnable, which initView applies to the panel view.
        if (mParentView != null) {
            mParentView.setEnabled(enable);
        }
    }

    @Override
    public void reset() {
        // Without a redirector reset does nothing, so the error views keep their last text, icons
        // and clickability.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7827, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
        }
    }
}
