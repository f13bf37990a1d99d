/*
 * Decides whether listening while casting over DLNA may be offered, started, kept or stopped, and
 * estimates playback positions for it. Each method first asks PatchRedirectCenter for a
 * redirector, using the same short it then passes to redirect; a non-null redirector supplies the
 * result and the body is skipped. Remote switches under "cast_listen_switch" feed the style check,
 * and DLNA state and audio-definition checks feed isWelsaRenReady. isWelsaRenApplicable combines
 * the two, and shouldAutoStartWelsaRen and isWelsaRenAvailable build on it. A confirmation dialog
 * lets the user leave the mode.
 */
package app.welsaren;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.model.view.TVLiveListView;
import com.tencent.videolite.android.business.videodetail.VideoDetailActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.DefinitionHelper;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.datamodel.model.DlnaVideoInfo;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;

import app.activity.util.ActivityMonitor;
import app.config.flags.KvConfig;
import app.config.flags.RemoteConfig;
import app.config.flags.AppContextHolder;
import app.dlna.DlnaController.AudioPositionInfo;
import app.player.core.VideoDataConverter;
import app.ui.util.NumberParser;

public class WelsaRenHelper {

    public static final String TAG = "WelsaRenHelper";

    /**
     * 是否支持TV 边投边听
     */
    public static boolean isTvWelsaRenEnabled() {
        // Any tv_open value other than "1", for example "0", logs and returns false; "1" is also
        // the default passed as the third argument to RemoteConfig.
        IPatchRedirector temp = PatchRedirectCenter.getRedirector(9699, (short) 8);
        if (temp != null) {
            return (boolean) temp.redirect((short) 8);
        }
        if (!"1".equals(
                RemoteConfig.getNonEmptyString("cast_listen_switch", "tv_open", "1"))) {
            LogTools.logInfo2(TAG, "tvWelsaRenEnable false");
            return false;
        }
        return true;
    }

    /**
     * 是否支持点播边投边听
     */
    public static boolean isVidWelsaRenEnabled() {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 7);
        if (temp != null) {
            return (boolean) temp.redirect((short) 7);
        }
        // Same rule as the TV switch but keyed on vid_open; isWelsaRenStyleSupported consults it
        // for long videos and detail smooth playback.
        if (!"1".equals(RemoteConfig.getNonEmptyString("cast_listen_switch",
                "vid_open", "1"))) {
            LogTools.logInfo2(TAG, "vidWelsaRenEnable false");
            return false;
        }
        return true;
    }

    /**
     * 更多面板上，是否支持边投边听
     */
    public static boolean canShowMorePanelButton() {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 12);
        if (temp != null) {
            return (boolean) temp.redirect((short) 12);
        }
        // Within this class only isWelsaRenAvailable reads this switch, so "0" here turns that
        // check off while isWelsaRenApplicable and auto start are unaffected.
        if (!"1".equals(RemoteConfig.getNonEmptyString("cast_listen_switch",
                "morepanel_button", "1"))) {
            LogTools.logInfo2(TAG, "boolean canShowMorePanelBtn false");
            return false;
        }
        return true;
    }

    /**
     * Needs both DefinitionHelper's Audio Vivid support and an Audio Vivid audio definition in
     * high-bitrate mode; a null video gives false before anything is logged.
     */
    public static boolean canWelsaRen(VideoInfo videoInfo) {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 5);
        if (temp != null) {
            return (boolean) temp.redirect((short) 5,videoInfo);
        }
        if (videoInfo == null) {
            return false;
        }

        // Both values are computed before the final &&, so the log line always records each of
        // them.
        boolean is8kAudioVivid = is8kAudioVivid(videoInfo);
        boolean supportAudioVivid = DefinitionHelper.isSupportAudioVivid();
        LogTools.logInfo2("PlayerTrace_Main_Headset",
                "canWelsaRen is8kAudioVivid = " + is8kAudioVivid + ",isSupportAudioVivid = " + supportAudioVivid);

        return supportAudioVivid && is8kAudioVivid;
    }

    /**
     * Returns a clone whose current definition is a copy built from the old one with the audio
     * definition's fn; setCurrentDefinition is called only on the clone, never on the argument. A
     * null video gives null.
     */
    public static VideoInfo cloneVideoInfo(VideoInfo videoInfo) {
        IPatchRedirector temp = PatchRedirectCenter.getRedirector(9699, (short) 21);
        if (temp != null) {
            return (VideoInfo)temp.redirect((short) 21,videoInfo);
        }
        if (videoInfo == null) {
            return null;
        }

        VideoInfo clone = null;
        try {
            // A CloneNotSupportedException is rethrown wrapped in a RuntimeException, so this
            // method never returns null for a non-null argument.
            clone = (VideoInfo) videoInfo.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }

        // 当前清晰度替换为音频清晰度的拷贝
        DefinitionBean definitionBeanClone = DefinitionBean.clone(clone.getCurrentDefinition(), DefinitionBean.AUDIO.getFn());
        clone.setCurrentDefinition(definitionBeanClone);
        return clone;
    }

    public static VideoInfo getVideoInfoFromView(TVLiveListView tvLiveListView, int position) {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 20);
        if (temp != null) {
            return (VideoInfo)temp.redirect((short) 20,tvLiveListView,position);
        }
        if (tvLiveListView == null) {
            return null;
        }
        // The list view builds the item's info for the position, and VideoDataConverter.convert3
        // turns it into the VideoInfo returned; a null view gives null.
        VideoInfo videoInfo = (VideoInfo) VideoDataConverter.convert3(tvLiveListView.makeVideoInfo(position, null));
        return videoInfo;
    }

    public static long getEstimatedPositionMs(AudioPositionInfo audioPositionInfo) {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 17);
        if (temp != null) {
            return (long) temp.redirect((short) 17,audioPositionInfo);
        }
        // 估计的同步位置 = (投屏监听的直播位置 + (App当前的elapsedRealtime - 收到投屏监听的时间戳))
        if (audioPositionInfo == null) {
            return -1;
        }
        // An unparsable liveTime becomes -1, and the elapsed time is still added to that base.
        long liveTime = NumberParser.parseLongOrDefault(audioPositionInfo.liveTime, -1);
        long infoCurTime = audioPositionInfo.curTime;
        // curTime must come from the same elapsedRealtime clock for the difference to be elapsed
        // time, e.g. liveTime "5000", curTime 2000 and elapsedRealtime 2300 give 5000 + 300 =
        // 5300; a null info gives -1.
        long estimatedPositionMs = liveTime + (SystemClock.elapsedRealtime() - infoCurTime);
        return estimatedPositionMs;
    }

    /**
     * 获取 buffer_time 配置
     */
    public static String getBufferTime() {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 9);
        if (temp != null) {
            return (String) temp.redirect((short) 0x09);
        }
        // Returned as the raw config string, "11" when defaulted; callers parse it themselves.
        return RemoteConfig.getNonEmptyString("cast_listen_switch", "buffer_time", "11");
    }

    /**
     * 获取最大误差阈值
     */
    public static String getMaxAccuracyThreshold() {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 10);
        if (temp != null) {
            return (String) temp.redirect((short) 0xa);
        }
        // Raw config string, "1000" when defaulted, left to the caller to parse.
        return RemoteConfig.getNonEmptyString("cast_listen_switch", "max_accuracy_threshold", "1000");
    }

    /**
     * 获取最小误差检测间隔
     */
    public static String getMinAccuracyCheckInterval() {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 11);
        if (temp != null) {
            return (String) temp.redirect((short) 0xb);
        }
        // Raw config string, "60" when defaulted, left to the caller to parse.
        return RemoteConfig.getNonEmptyString("cast_listen_switch", "minimum_accuracy_check_interval", "60");
    }

    public static long getEstimatedPositionWithOffset(AudioPositionInfo audioPositionInfo) {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 18);
        if (temp != null) {
            return (long) temp.redirect((short) 0x12, audioPositionInfo);
        }
        // 估计的同步位置 = (投屏监听的点播位置 + (App当前的elapsedRealtime - 收到投屏监听的时间戳))
        if (audioPositionInfo == null) {
            return -1;
        }
        // vodTime is read through NumberParser.parsePixelOrDefault into an int, with -1 when it
        // cannot be parsed; a null info returns -1 before this.
        int vodTime = NumberParser.parsePixelOrDefault(audioPositionInfo.vodTime, -1);
        // Example: vodTime "30000", curTime 1000 and elapsedRealtime 1500 give 30000 + 500 + 200 =
        // 30700, so the result is always 200 above the plain elapsed estimate.
        long infoCurTime = audioPositionInfo.curTime;

        // 额外加上200ms偏移
        return vodTime + (SystemClock.elapsedRealtime() - infoCurTime) + 200;
    }

    /**
     * Does nothing without a player API in WelsaRenPlayerMgr or with a null video. Otherwise it
     * stops current listening, then either leaves it stopped or passes the video to
     * updateVideoInfo.
     */
    public static void stopWelsaRenOnLoad(VideoInfo videoInfo) {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 14);
        if (temp != null) {
            temp.redirect((short) 0xe,videoInfo);
            return;
        }
        if (!WelsaRenPlayerMgr.getInstance().hasPlayerApi()) {
            return;
        }
        if (videoInfo == null) {
            return;
        }
        // 先停止监听
        WelsaRenPlayerMgr.getInstance().stopWelsaRen(null);
        // 如果是当前DLNA正在播放的视频，不再处理
        if (videoInfo == DlnaPlayMgr.getInstance().getCurVideoInfo()) {
            // Compares by reference with DLNA's current VideoInfo, so an equal but distinct object
            // for the same video still goes on to the checks below.
            return;
        }
        // 如果监听不适用则要停止，如果适用则设置视频信息
        LogTools.logInfo2(TAG, "handleStopWelsaRenOnLoadDlnaVideo" + isWelsaRenNotApplicable(videoInfo) + ","
                + is8kAudioVivid(videoInfo));
        // Null, live or non-qualifying videos end with listening stopped; only a non-live video
        // that passes canWelsaRen is handed to updateVideoInfo.
        if (isWelsaRenNotApplicable(videoInfo)) {
            WelsaRenPlayerMgr.getInstance().stopWelsaRen(null);
        } else {
            if (WelsaRenHelper.canWelsaRen(videoInfo)) {
                WelsaRenPlayerMgr.getInstance().updateVideoInfo(videoInfo);
            }
        }
    }

    /**
     * True when any supported definition equals DefinitionBean.AUDIO; a null video or an empty
     * definition list gives false, and the scan stops at the first match.
     */
    public static boolean hasAudioDefinition(VideoInfo videoInfo) {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 13);
        if (temp != null) {
            return (boolean) temp.redirect((short) 0xd,videoInfo);
        }
        if (videoInfo == null) {
            return false;
        }
        if (!Utils.isEmpty(videoInfo.getSupportedDefinitions())) {
            // 查找音频definition
            for (DefinitionBean supportedDefinition : videoInfo.getSupportedDefinitions()) {
                if (DefinitionBean.AUDIO.equals(supportedDefinition)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 用DLNA最近一次的音频位置信息判断是否匹配
     * @param videoInfo
     */
    public static boolean isLastAudioPositionMatching(VideoInfo videoInfo) {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 22);
        if (temp != null) {
            return (boolean) temp.redirect((short) 0x16,videoInfo);
        }
        // Uses whatever last audio position DlnaPlayMgr holds at call time, so the answer can
        // change between calls for the same video.
        return isAudioPositionMatching(videoInfo, DlnaPlayMgr.getInstance().getLastAudioPositionInfo());
    }

    /**
     * 判断音频位置信息是否与当前DLNA播放的视频匹配
     * @param videoInfo
     * @param audioPositionInfo
     */
    public static boolean isAudioPositionMatching(VideoInfo videoInfo, AudioPositionInfo audioPositionInfo) {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 23);
        if (temp != null) {
            return (boolean) temp.redirect((short) 0x17,videoInfo,audioPositionInfo);
        }
        if (audioPositionInfo == null || videoInfo == null) {
            return false;
        }
        // Matching first needs DLNA's current info id to equal this video's hashCode as a decimal
        // string, e.g. hashCode 12345 matches id "12345". Then either streamId and liveTime must
        // both be non-empty, or vid and vodTime must.
        if (DlnaPlayMgr.getInstance().getCurrentVideoInfo() != null
                && TextUtils.equals(videoInfo.hashCode() + "", DlnaPlayMgr.getInstance().getCurrentVideoInfo().id)) {
            if ((!TextUtils.isEmpty(videoInfo.getStreamId()) && !TextUtils.isEmpty(audioPositionInfo.liveTime))
                    || (!TextUtils.isEmpty(videoInfo.getVid()) && !TextUtils.isEmpty(audioPositionInfo.vodTime))) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only while WelsaRenPlayerMgr is sync listening and not paused, and the player is TV
     * live or its activity is a VideoDetailActivity. playerContext is dereferenced without a null
     * check, so callers must pass one.
     */
    public static boolean isWelsaRenEligible(PlayerContext playerContext) {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 24);
        if (temp != null) {
            return (boolean) temp.redirect((short) 0x18,playerContext);
        }
        return WelsaRenPlayerMgr.getInstance().isSyncListening()
                && (playerContext.isTvLive() || playerContext.getActivity() instanceof VideoDetailActivity)
                && !WelsaRenPlayerMgr.getInstance().isPaused();
    }

    /**
     * 高码率模式下，音频definition是否为Audio Vivid
     * @param videoInfo
     */
    public static boolean is8kAudioVivid(VideoInfo videoInfo) {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 16);
        if (temp != null) {
            return (boolean) temp.redirect((short) 0x10,videoInfo);
        }
        // Needs a non-empty high-bitrate id and DLNA high-bitrate mode; without either it returns
        // false before scanning definitions.
        if (videoInfo == null || TextUtils.isEmpty(videoInfo.getHighBitrateId())
                || !DlnaPlayMgr.getInstance().isUseHighBitraceMode()) {
            return false;
        }
        if (!Utils.isEmpty(videoInfo.getSupportedDefinitions())) {
            // 查找音频definition
            for (DefinitionBean supportedDefinition : videoInfo.getSupportedDefinitions()) {
                // The first definition equal to AUDIO decides the result and later entries are not
                // examined; a list without one gives false.
                if (DefinitionBean.AUDIO.equals(supportedDefinition)) {
                    LogTools.logInfo2(TAG,
                            "is8kAudioVivid isVideoAudioVivid = " + supportedDefinition.isVideoAudioVivid());
                    return supportedDefinition.isVideoAudioVivid();
                }
            }
        }
        return false;
    }

    /**
     * 状态不为5时返回true。
     *
     * @param dlnaVideoInfo
     * @param state
     */
    public static boolean isPlayStateNotFive(DlnaVideoInfo dlnaVideoInfo, int state) {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 27);
        if (temp != null) {
            return (boolean) temp.redirect((short) 0x1b,dlnaVideoInfo,state);
        }
        return state != 5;
    }

    // 判断dlna是否是直播
    public static boolean isLiveDlna(DlnaVideoInfo info) {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 26);
        if (temp != null) {
            return (boolean) temp.redirect((short) 0x1a,info);
        }
        // A null info counts as not live.
        return info != null && info.isLive;
    }

    /**
     * 根据vid，或pid与streamId同时相同，判断是否同一视频
     * @param videoInfo1
     * @param videoInfo2
     */
    public static boolean isSameVideo(VideoInfo videoInfo1, VideoInfo videoInfo2) {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 19);
        if (temp != null) {
            return (boolean) temp.redirect((short) 0x13,videoInfo1,videoInfo2);
        }
        if (videoInfo1 == null || videoInfo2 == null) {
            return false;
        }
        boolean b1 = !TextUtils.isEmpty(videoInfo1.getVid())
                && TextUtils.equals(videoInfo1.getVid(), videoInfo2.getVid());
        boolean b2 = !TextUtils.isEmpty(videoInfo1.getPid())
                && TextUtils.equals(videoInfo1.getPid(), videoInfo2.getPid());
        boolean b3 = !TextUtils.isEmpty(videoInfo1.getStreamId())
                && TextUtils.equals(videoInfo1.getStreamId(), videoInfo2.getStreamId());
        // Evaluates as b1 || (b2 && b3). Equal non-empty vids match on their own, but a pid alone
        // is not enough, e.g. equal pids with streamIds "a" and "b" give false. Only videoInfo1's
        // ids are checked for emptiness, and TextUtils.equals then requires videoInfo2's to be
        // identical.
        return b1 || b2 && b3;
    }

    public static boolean shouldAutoStartWelsaRen(PlayerContext playerContext) {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 29);
        if (temp != null) {
            return (boolean) temp.redirect((short) 0x1d,playerContext);
        }
        // The log expression makes its own calls to isWelsaRenApplicable, isSameVideo and the DLNA
        // and manager queries, so each of these runs again in the return expression.
        LogTools.logInfo2("PlayerTrace_Main_Headset", "needAutoStartWelsaRen = "
                + isWelsaRenApplicable(playerContext) + "，" + playerContext.getPlayerInfo().isPlayerForeground()
                + "，" + ActivityMonitor.isAppInForeground() + "," + playerContext.getPlayerInfo().isActive() + "，"
                + DlnaPlayMgr.getInstance().isCasting() + "，" + DlnaPlayMgr.getInstance().isStartPlayState() + "，"
                + !WelsaRenPlayerMgr.getInstance().isSyncListening() + "，"
                + isSameVideo(playerContext.getVideoInfo(), DlnaPlayMgr.getInstance().getCurVideoInfo()));
        // Every condition must hold: applicable, app in foreground, player active, DLNA casting
        // and in start-play state, no player API yet, not already sync listening, and the player's
        // video the same as DLNA's current one. The && chain stops at the first false.
        return isWelsaRenApplicable(playerContext) && ActivityMonitor.isAppInForeground()
                && playerContext.getPlayerInfo().isActive() && DlnaPlayMgr.getInstance().isCasting()
                && DlnaPlayMgr.getInstance().isStartPlayState() && !WelsaRenPlayerMgr.getInstance().hasPlayerApi()
                && !WelsaRenPlayerMgr.getInstance().isSyncListening()
                && isSameVideo(playerContext.getVideoInfo(), DlnaPlayMgr.getInstance().getCurVideoInfo());
    }

    /**
     * 在常规条件之外再检查更多面板开关
     *
     * @param playerContext
     */
    public static boolean isWelsaRenAvailable(PlayerContext playerContext) {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 4);
        if (temp != null) {
            return (boolean) temp.redirect((short) 0x4,playerContext);
        }
        if (playerContext == null) {
            return false;
        }
        // The panel switch is checked first, so when it is off no DLNA checks run; otherwise the
        // result equals isWelsaRenApplicable.
        return canShowMorePanelButton() &&
                isWelsaRenReady(playerContext.getVideoInfo()) &&
                isWelsaRenStyleSupported(playerContext);
    }

    /**
     * 检查边投边听相关开关
     */
    public static boolean isWelsaRenSwitchOn() {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 28);
        if (temp != null) {
            return (boolean) temp.redirect((short) 0x1c);
        }
        // Needs a debug build and a true showWelsaRenTime KV value; in a non-debug build the KV
        // value is never read.
        return AppContextHolder.isDebug() && (Boolean) KvConfig.showWelsaRenTime.getValue();
    }

    /**
     * 判断是否不适合进行监听：视频为空、直播或不满足边投边听条件。
     *
     * @param videoInfo
     */
    public static boolean isWelsaRenNotApplicable(VideoInfo videoInfo) {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 15);
        if (temp != null) {
            return (boolean) temp.redirect((short) 0xf,videoInfo);
        }
        // Null and live videos count as not applicable before canWelsaRen runs, so live playback
        // never reaches the Audio Vivid checks here, whatever tv_open says.
        if (videoInfo == null) {
            return true;
        }
        if (videoInfo.isLive()) {
            return true;
        }
        return !canWelsaRen(videoInfo);
    }

    public static boolean isWelsaRenApplicable(PlayerContext playerContext) {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 3);
        if (temp != null) {
            return (boolean) temp.redirect((short) 0x3,playerContext);
        }
        if (playerContext == null) {
            return false;
        }
        // Joins DLNA and media readiness with the player style and remote switches; a null context
        // gives false.
        return isWelsaRenReady(playerContext.getVideoInfo()) && isWelsaRenStyleSupported(playerContext);
    }

    /**
     * 判断当前DLNA状态下是否满足边投边听的条件
     *
     * @param videoInfo
     */
    public static boolean isWelsaRenReady(VideoInfo videoInfo) {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 2);
        if (temp != null) {
            return (boolean) temp.redirect((short) 0x2,videoInfo);
        }
        if (videoInfo == null) {
            return false;
        }
        // A video already being synced counts as ready at once, skipping every DLNA state check
        // below.
        if (WelsaRenPlayerMgr.getInstance().isCurrentVideoSyncing(videoInfo)) {
            return true;
        }
        // Otherwise DLNA must be casting, in start-play state and not in seek-back state, and any
        // failure returns false before the media checks.
        if (!DlnaPlayMgr.getInstance().isCasting()) {
            return false;
        }
        if (!DlnaPlayMgr.getInstance().isStartPlayState()) {
            return false;
        }
        if (DlnaPlayMgr.getInstance().isSeekBackState()) {
            return false;
        }
        // canWelsaRen and hasAudioDefinition both run before the && chain, so canWelsaRen logs
        // even when the audio definition is missing; only isLastAudioPositionMatching is skipped
        // after a false.
        boolean canWelsaRen = canWelsaRen(videoInfo);
        boolean hasAudioDefinition = hasAudioDefinition(videoInfo);
        return canWelsaRen &&
                hasAudioDefinition &&
                isLastAudioPositionMatching(videoInfo);
    }

    public static boolean isWelsaRenStyleSupported(PlayerContext playerContext) {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 6);
        if (temp != null) {
            return (boolean) temp.redirect((short) 0x6,playerContext);
        }
        // A null context gives false. Otherwise either branch is enough, e.g. a TV live context
        // with tv_open "1" passes even when vid_open is "0".
        if (playerContext == null) {
            return false;
        }
        // 点播正片且符合条件 或 直播且符合条件
        return ((PlayerStyle.LONG_VIDEO == playerContext.getPlayerStyle() || playerContext.isDetailSmoothType())
                && isVidWelsaRenEnabled())
                || (playerContext.isTvLive() && isTvWelsaRenEnabled());
    }

    /**
     * Shows a confirmation dialog on ActivityMonitor's last activity. The negative button stops
     * listening with reason "manual" and reports, and the positive button only reports; showing
     * the dialog adds one more report.
     */
    public static void showExitWelsaRenDialog() {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 25);
        if (temp != null) {
            temp.redirect((short) 0x19);
            return;
        }
        Activity lastActivity = ActivityMonitor.getLastActivity();
        CommonDialog build =
                new CommonDialog.Builder(lastActivity).setMessage("关闭后即退出边投边听模式，是否确认退出？")
                        .setButton(DialogInterface.BUTTON_NEGATIVE, "退出", new DialogInterface.OnClickListener() {
                            {
                                // Each anonymous listener also checks for a redirector in its
                                // instance initializer, with 9698 here and 9697 for the other
                                // listener, in the same shape as the class constructors.
                                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(9698, (short) 1);
                                if (initRedirector != null) {
                                    initRedirector.redirect((short) 1, this);
                                }
                            }

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(9698, (short) 2);
                                if (clickRedirector != null) {
                                    clickRedirector.redirect((short) 2, this, dialog, which);
                                    return;
                                }
                                WelsaRenPlayerMgr.getInstance().stopWelsaRen("manual");
                                // The listener assumes the dialog it receives is the CommonDialog
                                // built here; any other dialog type would fail this cast.
                                CommonDialog commonDialog = (CommonDialog) dialog;
                                // Listening is stopped before this report. The pressed button is
                                // passed with true, false; the positive button passes false,
                                // false.
                                WelsaRenReporter.reportCloseDialog(commonDialog.getButton(which), true, false);
                            }
                        }).setButton(DialogInterface.BUTTON_POSITIVE, "继续听", new DialogInterface.OnClickListener() {
                            {
                                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(9697, (short) 1);
                                if (initRedirector != null) {
                                    initRedirector.redirect((short) 1, this);
                                }
                            }

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(9697, (short) 2);
                                if (clickRedirector != null) {
                                    clickRedirector.redirect((short) 2, this, dialog, which);
                                    return;
                                }
                                CommonDialog commonDialog = (CommonDialog) dialog;
                                WelsaRenReporter.reportCloseDialog(commonDialog.getButton(which), false, false);
                            }
                        }).setWindowAnimations(1).setButtonTextSize(DialogInterface.BUTTON_POSITIVE, 1)
                        .setButtonTextSize(DialogInterface.BUTTON_NEGATIVE, 1)
                        .setNoTitle(true).create();
        build.show();
        // Reported after show() with the message view and false, true, the only call here with
        // true as the last argument.
        WelsaRenReporter.reportCloseDialog(build.getMessageView(), false, true);
    }

    /**
     * Every other member is static; the constructor only hands itself to a redirector when one is
     * returned.
     */
    public WelsaRenHelper() {
        IPatchRedirector temp =  PatchRedirectCenter.getRedirector(9699, (short) 1);
        if (temp != null) {
            temp.redirect((short) 1, this);
        }
    }

}
