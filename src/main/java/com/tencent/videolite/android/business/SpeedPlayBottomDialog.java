/*
 * Shows a bottom sheet for choosing playback speed for the player in the given PlayerContext.
 * onCreateDialog registers the fragment on the player's global event bus and the default EventBus,
 * onCreateView inflates the layout and wires the speed choice view and cancel button, and onStart
 * makes the sheet container transparent. Picking a speed posts ToggleState and
 * SpeedPlaySelectedEvent, sets the ratio on the media player, shows a toast and reports a click
 * before closing. The sheet also closes on LivePlaceholder, ShareTracker, play-completion,
 * LANDSCAPE_LW and picture-in-picture events, and dismiss() unregisters it from both buses.
 */
package com.tencent.videolite.android.business;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.speed.SpeedPlaySelectedEvent;
import com.tencent.videolite.android.component.player.common.ui.panelview.SpeedPlayChoicePortraitBottomView;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import java.util.HashMap;
import java.util.Map;

import app.account.AccountManager;
import app.live.player.LivePlaceholder;
import app.video.model.track.ShareTracker;
import videodetail.portrait.state.ToggleState;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpeedPlayBottomDialog extends BottomSheetDialogFragment {
    /**
     * Supplies player info, video info, the media player API and the global bus; dismiss() and
     * onCreateDialog use it without a null check, so they rely on it being set until onDestroy
     * clears it.
     */
    public PlayerContext playerContext;
    public View mRootView;
    public SpeedPlayChoicePortraitBottomView speedPlayChoicePortraitBottomView;
    public View cancelButton;


    public SpeedPlayBottomDialog(PlayerContext playerContext) {
        // As in every method here, a redirector from PatchRedirectCenter takes over the call and
        // the body is skipped, so playerContext stays unset in that case.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2015, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext);
            return;
        }
        this.playerContext = playerContext;
    }

    // Whole speeds are shown without a decimal point.
    private String getSpeedToastStr(float speed) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2015, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, new Object[]{this, Float.valueOf(speed)});
        }
        String speedStr;
        // e.g. 2.0f equals 2 and gives "2", while 1.5f falls through to String.valueOf and gives
        // "1.5", and 0.5f gives "0.5".
        if (speed == 1) {
            speedStr = "1";
        } else if (speed == 2) {
            speedStr = "2";
        } else if (speed == 3) {
            speedStr = "3";
        } else {
            speedStr = String.valueOf(speed);
        }
        return speedStr;
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2015, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Needs mRootView already inflated, which onCreateView ensures by calling this right after
        // inflate; the current ratio is preselected only when player info exists.
        speedPlayChoicePortraitBottomView = mRootView.findViewById(R.id.speed_choice_view);
        if (playerContext != null && playerContext.getPlayerInfo() != null) {
            speedPlayChoicePortraitBottomView.setSpeedPlayChoice(playerContext.getPlayerInfo().getSpeedPlayRatio());
        }
        speedPlayChoicePortraitBottomView.setSpeedPlayChoiceChangeListener(new SpeedPlayChoicePortraitBottomView.ISpeedPlayChoiceChangeListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2013, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SpeedPlayBottomDialog.this);
                }
            }

            @Override
            public void onSpeedPlayChoiceChange(float choice) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2013, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, Float.valueOf(choice)});
                    return;
                }
                // Without player context or video info the choice is ignored and the sheet only
                // closes through the dismiss() below.
                if (playerContext != null && playerContext.getVideoInfo() != null) {
                    // ToggleState(true) is posted before the ratio changes; the
                    // SpeedPlaySelectedEvent that follows carries the choice and the cid, with an
                    // empty cid sent as null.
                    playerContext.getGlobalEventBus().post(new ToggleState(true));
                    playerContext.getMediaPlayerApi().setPlaySpeedRatio(choice);
                    playerContext.getGlobalEventBus().post(
                            new SpeedPlaySelectedEvent(choice, TextUtils.isEmpty(playerContext.getVideoInfo().getCid()) ?
                                    null : playerContext.getVideoInfo().getCid()));
                    // The speed_changed_to_xx format is filled with the short form from
                    // getSpeedToastStr, so a choice of 2.0 shows "2".
                    ToastHelper.showShortToast(getContext(), String.format(StringUtils.getString(R.string.speed_changed_to_xx), getSpeedToastStr(choice)));
                    speedPlayChoicePortraitBottomView.setSpeedPlayChoice(choice);
                    reportSpeedClick(choice);
                }
                // Runs on every pick, so the sheet always closes and leaves both buses through the
                // overridden dismiss().
                dismiss();
            }
        });

        cancelButton = mRootView.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(2014, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SpeedPlayBottomDialog.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2014, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // The sheet is dismissed first, and the clicked view is then passed to
                // EventCollector.onViewClicked.
                dismiss();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    /**
     * Builds one click event: udf_kv holds speed, item ids and page info, the common params from
     * ReportCenter are merged at the top level, and the map is sent as "clck".
     */
    private void reportSpeedClick(float choice) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2015, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, new Object[]{this, Float.valueOf(choice)});
            return;
        }
        Map<String, Object> eventKVMap = new HashMap<>();
        Map<String, Object> udfKv = new HashMap<>();

        udfKv.put("eid", "speed_setting");
        udfKv.put("speed_rate", choice);
        udfKv.put("is_fullscr", 0);
        udfKv.put("location", "");
        udfKv.put("owner_id", AccountManager.getInstance().getInnerId());
        // scene is added only for portrait video; for other styles the key is absent rather than
        // empty.
        if (playerContext != null && playerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {
            udfKv.put("scene", "3");
        }

        if (playerContext != null && playerContext.getVideoInfo() != null) {
            VideoInfo videoInfo = playerContext.getVideoInfo();
            if (playerContext.getPlayerStyle() == PlayerStyle.LIVE_VIDEO) {
                // hasSeekBack is 1 when the live progress bar status is on or the live status
                // equals 5, otherwise 2; live items use pid as item_id with item_type "2", other
                // items use vid with type "1".
                udfKv.put("hasSeekBack", playerContext.isLiveProgressBarStatus() || videoInfo.getLiveStatus() == 5 ? 1 : 2);
                udfKv.put("pid", videoInfo.getPid());
                udfKv.put("stream_id", videoInfo.getStreamId());
                udfKv.put("item_id", videoInfo.getPid());
                udfKv.put("item_type", "2");
            } else {
                udfKv.put("item_id", videoInfo.getVid());
                udfKv.put("item_type", "1");
            }
        }
        eventKVMap.put("udf_kv", udfKv);


        Map<String, Object> curPg = new HashMap<>();
        Map<String, Object> refPg = new HashMap<>();
        refPg.put("pgid", ReportCenter.getPrePageId());
        curPg.put("ref_pg", refPg);
        curPg.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPg.put("pgid", ReportCenter.getCurPageId());
        // cur_pg is put into udfKv after udfKv was stored under udf_kv; since eventKVMap holds the
        // same map object, the sent event still includes cur_pg.
        udfKv.put("cur_pg", curPg);

        // Common params land in the outer map next to udf_kv, not inside it.
        eventKVMap.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck", eventKVMap, "");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2015, (short) 2);
        if (redirector != null) {
            return (Dialog) redirector.redirect((short) 2, this, savedInstanceState);
        }
        // Both registrations are paired with the unregister calls in dismiss(); this needs a
        // non-null playerContext.
        playerContext.getGlobalEventBus().register(this);
        EventBus.getDefault().register(this);
        return new BottomSheetDialog(getContext());
    }

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2015, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // design_bottom_sheet is the Material sheet container; clearing its background leaves
            // only the inflated layout's own background visible.
            View containerLayout = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
            if (containerLayout != null) {
                containerLayout.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2015, (short) 4);
        if (redirector != null) {
            return (View) redirector.redirect((short) 4, this, inflater, container, savedInstanceState);
        }
        // mRootView must be assigned before initView, which looks up its child views from it.
        mRootView = inflater.inflate(R.layout.activity_plugin_speed_play_dialog, container, false);
        initView();
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    @Subscribe
    public void onLiveStatusChangeEvent(LivePlaceholder livePlaceholder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2015, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, livePlaceholder);
            return;
        }
        // Any LivePlaceholder delivered to this subscriber closes the sheet, whatever the event
        // holds.
        dismiss();
    }

    @Subscribe
    public void onRedPacketRainShowEvent(ShareTracker shareTracker) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2015, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, shareTracker);
            return;
        }
        // A ShareTracker event likewise closes the sheet without looking at its content.
        dismiss();
    }


    @Subscribe
    public void onPlayerStateEvent(PlayerStateEvent playerStateEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2015, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, playerStateEvent);
            return;
        }
        // Only PLAY_COMPLETION closes the sheet; other player states leave it open.
        if (playerStateEvent.getPlayerState() == PlayerState.PLAY_COMPLETION) {
            dismiss();
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2015, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, isInPictureInPictureMode);
            return;
        }
        // dismissAllowingStateLoss is used because the switch to picture-in-picture can arrive
        // after the host saved its state, when a plain dismiss would throw.
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        if (isInPictureInPictureMode) {
            dismissAllowingStateLoss();
        }
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent playerScreenStyleChangedEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2015, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, playerScreenStyleChangedEvent);
            return;
        }
        // Only a switch to LANDSCAPE_LW closes the sheet; other screen styles leave it open.
        if (PlayerScreenStyle.LANDSCAPE_LW == playerScreenStyleChangedEvent.newPlayerScreenStyle) {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2015, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        // Still being registered on the default bus means dismiss() has not run yet, since
        // dismiss() removes that registration; the sheet is then closed allowing state loss.
        if (EventBus.getDefault().isRegistered(this)) {
            dismissAllowingStateLoss();
        }

        // After this, playerContext is null and choices made in the view no longer reach this
        // fragment.
        if (playerContext != null) {
            playerContext = null;
        }
        if (speedPlayChoicePortraitBottomView != null) {
            speedPlayChoicePortraitBottomView.setSpeedPlayChoiceChangeListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void dismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2015, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // super.dismiss() runs before both unregister calls, and playerContext must still be set
        // here, which holds only until onDestroy.
        super.dismiss();
        playerContext.getGlobalEventBus().unregister(this);
        EventBus.getDefault().unregister(this);
    }
}
