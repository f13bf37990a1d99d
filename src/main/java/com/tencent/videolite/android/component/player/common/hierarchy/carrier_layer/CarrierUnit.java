/*
 * Shows the mobile-data prompt inside the carrier panel: a line with the expected data use, a
 * button to keep playing, and a button for a data-free option. initView binds the three TextViews
 * and attaches the two listeners built in the constructor. show reads the video's file size,
 * formats it through trafficEvaluate, and reports impressions. reset rebuilds the same text from
 * the cached mFileSize. The play listener enables mobile playback, posts bus events and resumes or
 * reloads the video. The free listener dispatches an action from the primary UserCenterItem, or a
 * fallback action. initView must run before show or reset, because those write to tvFlowSize and
 * tvGoFree without null checks.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.carrier_layer;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.player.PlayerConfigMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.OnlyHideLoadingEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowUseMobileCarrierEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.UserCenterItem;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import app.route2.ActionUtils;
import app.ai.digest.markdown.PageIdProvider;
import app.jalmerex.service.JalmeRexManager;
import n.z.h0.a.v2.report.ElementReport;
import n.z.h0.a.v2.report.ReportCenter;

public class CarrierUnit extends BaseUnit {
    public static final String TAG = "PlayerTrace_CarrierUnit";

    /**
     * These are bound in initView from the first, second and third view ids and stay null until
     * then.
     */
    public TextView tvFlowSize, tvGoPlay, tvGoFree;
    /**
     * This is the last byte count given to showMobileNetText; reset reuses it to rebuild the text
     * without reading the video info again.
     */
    public long mFileSize;

    // 播放监听
    public View.OnClickListener mPlayListener;

    // 免流监听
    public View.OnClickListener mFreeListener;

    public CarrierUnit(@NonNull PlayerContext playerContext, @IdRes int... viewResIds) {
        super(playerContext, viewResIds);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6836, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, viewResIds);
            // When a redirector handles construction, this early return means neither listener is
            // created here.
            return;
        }
        mPlayListener = new View.OnClickListener() {
            {
                // An instance initializer in the anonymous class, giving the listener its own
                // redirect hook under class id 6834.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(6834, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, CarrierUnit.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6834, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // Allowing mobile playback and turning off the free-data tips before posting the
                // events means any handler that reacts to the hidden prompt already sees the
                // updated config.
                PlayerConfigMgr.INSTANCE.setAllowMobile(true);
                PlayerConfigMgr.INSTANCE.setShowFreeUITips(false);
                getEventBus().post(new ShowUseMobileCarrierEvent(false));
                getEventBus().post(new OnlyHideLoadingEvent(true));
                // From a paused state, playback continues in place, and a live stream first
                // resumes its download. From any other state, the current video info is loaded
                // again.
                if (PlayerState.isPausingState(mPlayerContext.getPlayerInfo().getState())) {
                    if (mPlayerContext.isLiveStream()) {
                        mPlayerContext.getMediaPlayerApi().resumeDownload();
                    }
                    mPlayerContext.getMediaPlayerApi().startPlay();
                } else {
                    mPlayerContext.getMediaPlayerApi().loadVideo(mPlayerContext.getVideoInfo());
                }
                // The click is tagged "resume_play" with the current page id as scenes_id before
                // EventCollector records it, so the report carries both.
                ReportCenter.getReportProvider().setElementId(v, "resume_play");
                Map<String, Object> map = new HashMap<>();
                map.put("scenes_id", PageIdProvider.getPageId());
                ReportCenter.getReportProvider().setElementParams(v, map);
                EventCollector.getInstance().onViewClicked(v);
            }
        };
        mFreeListener = new View.OnClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(6835, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, CarrierUnit.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6835, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // The primary item's action is used only if the item exists, is valid, has an
                // action, and that action's url is non-empty; otherwise the fallback below is
                // dispatched.
                UserCenterItem item = JalmeRexManager.getService().getPrimaryItem();
                if (item != null && item.valid && item.action != null && !TextUtils.isEmpty(item.action.url)) {
                    ActionUtils.dispatchAction(getActivity(), item.action);
                } else {
                    // The fallback is a fresh Action with only its url set.
                    Action action = new Action();
                    action.url = "zalnetia://pelvania.com/KingOpenActivity";
                    ActionUtils.dispatchAction(getActivity(), action);
                }
                ReportCenter.getReportProvider().setElementId(v, "phone_card");
                Map<String, Object> map = new HashMap<>();
                map.put("scenes_id", PageIdProvider.getPageId());
                ReportCenter.getReportProvider().setElementParams(v, map);
                EventCollector.getInstance().onViewClicked(v);
            }
        };
    }

    @Override
    public void initView(Panel panel, @IdRes int... viewResIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6836, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, viewResIds);
            return;
        }
        // viewResIds must hold at least three ids, in the order flow-size text, play button, free
        // button; fewer throws ArrayIndexOutOfBoundsException.
        tvFlowSize = (TextView) panel.getUnitView(viewResIds[0]);
        tvGoPlay = (TextView) panel.getUnitView(viewResIds[1]);
        tvGoFree = (TextView) panel.getUnitView(viewResIds[2]);

        // The buttons take the enable state set before binding, since setEnable skips them while
        // they are null.
        tvGoPlay.setEnabled(mEnable);
        tvGoFree.setEnabled(mEnable);
        tvGoPlay.setOnClickListener(mPlayListener);
        tvGoFree.setOnClickListener(mFreeListener);
    }
    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6836, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // The same two-branch text as showMobileNetText, driven by the cached size; while
        // mFileSize is 0 the line shows no amount.
        if (mFileSize > 0) {
            Spanned spanned = Html.fromHtml("继续播放将消耗<font color=#D7000F>" + trafficEvaluate(mFileSize) + "</font>流量");
            tvFlowSize.setText(spanned);
        } else {
            tvFlowSize.setText("继续播放将消耗流量");
        }
    }

    @Override
    public void setEnable(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6836, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, enable);
            return;
        }
        super.setEnable(enable);
        // The null checks allow setEnable before initView; the stored mEnable is applied later in
        // initView.
        if (tvGoPlay != null) {
            tvGoPlay.setEnabled(enable);
        }
        if (tvGoFree != null) {
            tvGoFree.setEnabled(enable);
        }
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6836, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        super.show();
        // A missing video info counts as size 0, which selects the text without an amount.
        long fileSize = (getVideoInfo() != null) ? getVideoInfo().getVideoFileSize() : 0L;
        showMobileNetText(fileSize);
        // 使用免流卡配置项的文案
        UserCenterItem item = JalmeRexManager.getService().getPrimaryItem();
        // A valid primary item with non-empty text replaces the free button's label with the
        // trimmed text; otherwise the existing label is kept.
        if (item != null && item.valid && !TextUtils.isEmpty(item.text)) {
            tvGoFree.setText(item.text.trim());
        }

        //video:埋点
        Map<String, Object> map = new HashMap<>();
        map.put("scenes_id", PageIdProvider.getPageId());
        ElementReport.reportImpression(tvGoPlay, "resume_play", map);
        ElementReport.reportImpression(tvGoFree, "phone_card", map);


    }


    /**
     * 按流量评估值显示对话框文本
     *
     * @param fileSize 视频大小
     */
    private void showMobileNetText(long fileSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6836, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, fileSize);
            return;
        }
        // The size is stored before formatting so that a later reset shows the same value.
        mFileSize = fileSize;
        if (fileSize > 0) {
            Spanned spanned = Html.fromHtml("继续播放将消耗<font color=#D7000F>" + trafficEvaluate(fileSize) + "</font>流量");
            tvFlowSize.setText(spanned);
        } else {
            tvFlowSize.setText("继续播放将消耗流量");
        }
    }

    /**
     * 评估视频流量使用
     *
     * @param fileSize 视频大小, 单位byte
     * @return 评估字符串
     */
    private String trafficEvaluate(long fileSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6836, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, this, fileSize);
        }
        // Callers pass only positive sizes here, but zero or negative input returns "0" with no
        // suffix.
        if (fileSize <= 0) {
            return "0";
        }
        String eva;
        String suffix = "M";
        // m is 1048576 and g is 1073741824. Sizes are divided as floats and always rounded up, so
        // the estimate never understates.
        final long m = 1024 * 1024, g = m * 1024;
        // At 1 GiB and above, one decimal is shown: 1342177280 bytes is 1.25 GiB, which rounds up
        // to "1.3G".
        if (fileSize >= g) {
            DecimalFormat df = new DecimalFormat(".0");
            df.setRoundingMode(RoundingMode.UP);
            eva = df.format((float) fileSize / g);
            suffix = "G";
        } else if (fileSize >= m) {
            DecimalFormat df = new DecimalFormat("#");
            df.setRoundingMode(RoundingMode.UP);
            eva = df.format((float) fileSize / m);
        } else {
            // Below 1 MiB, a leading zero and one decimal are shown: 524288 bytes gives "0.5M",
            // and even 1 byte rounds up to "0.1M".
            DecimalFormat df = new DecimalFormat("0.0");
            df.setRoundingMode(RoundingMode.UP);
            eva = df.format((float) fileSize / m);
        }
        return eva + suffix;
    }
}
