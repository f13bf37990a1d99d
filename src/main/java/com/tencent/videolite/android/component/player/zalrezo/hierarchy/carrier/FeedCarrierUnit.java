/*
 * Runs the prompt shown before playing over mobile data. The prompt has a line with the estimated
 * data cost, a button to keep playing and a button that opens a free-data offer. show() fills in
 * the cost text and the offer label, then reports impressions for both buttons. A click on
 * keep-playing records consent in PlayerConfigMgr, hides the prompt and loading, then either
 * resumes a paused player or loads the video again. A click on the offer button dispatches the
 * service's action, or a fixed fallback action. initView must run before show or reset, since
 * those use the text views without null checks.
 */
package com.tencent.videolite.android.component.player.zalrezo.hierarchy.carrier;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.player.PlayerConfigMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.OnlyHideLoadingEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowUseMobileCarrierEvent;
import com.tencent.videolite.android.component.player.zalrezo.event.SmoothPageEnvChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.UserCenterItem;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import app.route2.ActionUtils;
import app.ai.digest.markdown.PageIdProvider;
import n.z.h0.a.v2.report.ElementReport;
import n.z.h0.a.v2.report.ReportCenter;
import app.jalmerex.service.JalmeRexManager;

public class FeedCarrierUnit extends BaseUnit {

    public static final String TAG = "PlayerTrace_FeedCarrierUnit";

    public TextView tvFlowSize;
    public TextView tvGoPlay;
    public TextView tvGoFree;

    /**
     * Size passed to the last showMobileNetText call, so reset can rebuild the same text. A value
     * of zero or less gives the generic wording without an amount.
     */
    public long mFileSize;

    public FeedCarrierUnit(@NonNull PlayerContext context, @IdRes int... rootIds) {
        super(context, rootIds);
    }

    @Override
    public void initView(Panel panel, @IdRes int... ids) {
        // ids must hold at least three entries, in this order: cost text, keep-playing button,
        // free-data button.
        tvFlowSize = (TextView) panel.getUnitView(ids[0]);
        tvGoPlay = (TextView) panel.getUnitView(ids[1]);
        tvGoFree = (TextView) panel.getUnitView(ids[2]);

        // Applies an enabled state that setEnable may have stored before these views existed.
        tvGoPlay.setEnabled(mEnable);
        tvGoFree.setEnabled(mEnable);

        tvGoPlay.setOnClickListener(mPlayListener);
        tvGoFree.setOnClickListener(mFreeListener);
    }

    @Override
    public void reset() {
        // Uses the cached size instead of reading the video info again.
        if (mFileSize > 0) {
            Spanned spanned = Html.fromHtml("继续播放将消耗<font color=#D7000F>" + trafficEvaluate(mFileSize) + "</font>流量");
            tvFlowSize.setText(spanned);
        } else {
            tvFlowSize.setText("继续播放将消耗流量");
        }
    }

    @Override
    public void setEnable(boolean mEnable) {
        super.setEnable(mEnable);
        if (tvGoPlay != null) {
            tvGoPlay.setEnabled(mEnable);
        }
        if (tvGoFree != null) {
            tvGoFree.setEnabled(mEnable);
        }
    }


    @Override
    public void show() {
        super.show();
        // 展示UserCenterItem 带返回的文本
        showMobileNetText(getVideoInfo() != null ? getVideoInfo().getVideoFileSize() : 0);
        UserCenterItem userCenterItem = JalmeRexManager.getService().getPrimaryItem();
        // Changes the label only when the item is valid and has non-empty text; otherwise the
        // layout's own label stays.
        if (userCenterItem != null && userCenterItem.valid && !TextUtils.isEmpty(userCenterItem.text)) {
            tvGoFree.setText(userCenterItem.text.trim());
        }

        Map<String, Object> params = new HashMap<>();
        params.put("scenes_id", PageIdProvider.getPageId());

        ElementReport.reportImpression(tvGoPlay,"resume_play",params);
        ElementReport.reportImpression(tvGoFree,"phone_card",params);
    }

    private void showMobileNetText(long fileSize) {
        mFileSize = fileSize;

        if (fileSize > 0) {
            Spanned spanned = Html.fromHtml("继续播放将消耗<font color=#D7000F>" + trafficEvaluate(fileSize) + "</font>流量");
            tvFlowSize.setText(spanned);
        } else {
            tvFlowSize.setText("继续播放将消耗流量");
        }
    }

    /**
     * Rounds bytes up into a short label. 1.5 GiB (1610612736) gives "1.5G". 1.5 MiB (1572864)
     * takes the whole-number branch and gives "2M". 512 KiB (524288) gives "0.5M".
     */
    private String trafficEvaluate(long trafficByte) {
        // Callers only pass positive sizes, so this branch is a guard against other input.
        if (trafficByte <= 0) {
            return "0";
        }
        String unit;
        String out;
        if (trafficByte >= 1024 * 1024 * 1024) {
            unit = "G";
            DecimalFormat decimalFormat = new DecimalFormat(".0");
            decimalFormat.setRoundingMode(RoundingMode.UP);
            out = decimalFormat.format((float) trafficByte / (1024 * 1024 * 1024));
        } else if (trafficByte >= 1024 * 1024) {
            unit = "M";
            DecimalFormat decimalFormat = new DecimalFormat("#");
            decimalFormat.setRoundingMode(RoundingMode.UP);
            out = decimalFormat.format((float) trafficByte / (1024 * 1024));
        } else {
            unit = "M";
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            decimalFormat.setRoundingMode(RoundingMode.UP);
            out = decimalFormat.format((float) trafficByte / (1024 * 1024));
        }
        return out + unit;
    }


    public View.OnClickListener mPlayListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a context or player API, playback is left alone, but the click is still
            // passed to EventCollector at the end.
            if (mPlayerContext != null && mPlayerContext.getMediaPlayerApi() != null) {
                // Stores the consent in PlayerConfigMgr and clears the free-tips flag before the
                // events that hide the prompt and the loading view.
                PlayerConfigMgr.INSTANCE.setAllowMobile(true);
                PlayerConfigMgr.INSTANCE.setShowFreeUITips(false);
                getEventBus().post(new ShowUseMobileCarrierEvent(false));
                getEventBus().post(new OnlyHideLoadingEvent(true));
                // A paused player resumes in place, and a live stream restarts its download first.
                // Any other state loads the video from scratch.
                if (PlayerState.isPausingState(mPlayerContext.getPlayerInfo().getState())) {
                    if (mPlayerContext.isLiveStream()) {
                        mPlayerContext.getMediaPlayerApi().resumeDownload();
                    }
                    mPlayerContext.getMediaPlayerApi().startPlay();
                } else {
                    // On the detail page, a change from NONE to Detail is posted 500 ms later. The
                    // bus is checked again because it may be gone when the delayed task runs.
                    if (mPlayerContext.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Detail) {
                        HandlerUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getEventBus() != null) {
                                    getEventBus().post(new SmoothPageEnvChangedEvent(SmoothPageEnvType.NONE, SmoothPageEnvType.Detail));
                                }
                            }
                        }, 500);
                    }
                    if (mPlayerContext.getVideoInfo() != null) {
                        mPlayerContext.getMediaPlayerApi().loadVideo(mPlayerContext.getVideoInfo());
                    }
                    // Cleared only on the reload path, not when a paused player resumes.
                    PlayerConfigMgr.INSTANCE.setNeedShowFreeCarrierToast(false);
                }

                // Sets the element id and scene parameters on the view before onViewClicked, so
                // the click report carries them.
                ReportCenter.getReportProvider().setElementId(v,"resume_play");
                Map<String, Object> params = new HashMap<>();
                params.put("scenes_id", PageIdProvider.getPageId());
                ReportCenter.getReportProvider().setElementParams(v,params);
            }
            EventCollector.getInstance().onViewClicked(v);
        }
    };

    public View.OnClickListener mFreeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UserCenterItem userCenterItem = JalmeRexManager.getService().getPrimaryItem();

            // Uses the service's action only when it has a non-empty URL. Otherwise it builds an
            // Action with a fixed URL.
            if (userCenterItem != null && userCenterItem.valid && userCenterItem.action != null && !TextUtils.isEmpty(userCenterItem.action.url)) {
                ActionUtils.dispatchAction(getActivity(), userCenterItem.action);
            } else {
                Action action = new Action();
                action.url = "zalnetia://pelvania.com/KingOpenActivity";
                ActionUtils.dispatchAction(getActivity(), action);
            }

            // Reporting runs whichever action was chosen, unlike the keep-playing listener.
            ReportCenter.getReportProvider().setElementId(v,"phone_card");
            Map<String, Object> params = new HashMap<>();
            params.put("scenes_id", PageIdProvider.getPageId());
            ReportCenter.getReportProvider().setElementParams(v,params);
            EventCollector.getInstance().onViewClicked(v);
        }
    };
}
