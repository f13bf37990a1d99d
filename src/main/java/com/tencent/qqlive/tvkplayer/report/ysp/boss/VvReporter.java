/*
 * Builds one "boss_cmd_vv" playback report for each playback step, from the attributes that player
 * events leave in a ReportParams object. onEvent sends an event id through eventHandlers2 to a
 * handler that fills params and may call dispatchProgress with a report type from 5 to 14.
 * progressHandlers then lets each type report once per playback, guarded by its has...Sent flag.
 * reportWithFlag builds the properties, and reportInBackground, on the shared executor, either
 * sends them or parks them in BossCmdReportBase.reportCache while is_biz_report_ready is "0".
 * Events 10107, 10108 and 10113 reset the per-playback state and queue resetState, which sends the
 * parked reports whose key contains savedKey. Both handler maps are filled in the constructor, so
 * events are handled only after construction.
 */
package com.tencent.qqlive.tvkplayer.report.ysp.boss;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;
import com.tencent.qqlive.tvkplayer.bridge.ITVKProxyFactory;
import com.tencent.qqlive.tvkplayer.context.PlayerContext2;
import com.tencent.qqlive.tvkplayer.event.PlayerEvents;
import com.tencent.qqlive.tvkplayer.report.boss.BossCmdReportBase;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.PlayerBaseInfo;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.qqlive.tvkplayer.tools.utils.CommonUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.DeviceInfoUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.ThreadManager2;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

/**
 * savedKey, videoInfo, reportCache, fillBaseParams, fillNetworkParams and sendReport come from
 * BossCmdReportBase. Every non-terminal event also reaches the base class's onEvent before the
 * local handler runs.
 */
public final class VvReporter extends BossCmdReportBase {
    /**
     * Created with no player info; onAttach adds it once a PlayerContext2 is available.
     */
    private final TVKLogger logger2 = new TagLogger(null, "TVKBossCmdVVReport");
    /**
     * Holds the attributes of the current playback. reportInitialInfo replaces the whole object,
     * so callbacks read this.params at call time rather than keeping a reference.
     */
    private VvReporter.ReportParams params = new VvReporter.ReportParams();
    /**
     * Goes up once per open event (10005) and is never reset by reportInitialInfo, so it counts
     * opens over the reporter's life. For example, the third open sends serial_number "3".
     */
    private int serialNumber = 0;
    /**
     * Set by reportWithFlag to savedKey + "_" + reportType before the background send; saveToStore
     * uses it as the cache key. For example, savedKey "abc" and type 6 give "abc_6".
     */
    String savedKey2 = "";
    /**
     * Passed to sendReport both for live reports and for stored reports flushed by resetState.
     */
    Context context2;
    /**
     * Taken from the open event before fillVideoInfo runs, because getPlayTypeCode falls back to a
     * local-vid check on this value.
     */
    private String vid = "";
    /**
     * There is one flag per report type 5 to 14. The first dispatch of a type sets its flag, so
     * each type is sent at most once until reportInitialInfo clears the flags.
     */
    private boolean hasOpenSent = false;
    private boolean hasReadySent = false;
    private boolean hasPauseSent = false;
    private boolean hasSeekSent = false;
    private boolean hasBufferSent = false;
    private boolean hasLoadSent = false;
    private boolean hasSwitchSent = false;
    private boolean hasErrorSent = false;
    private boolean hasFinishSent = false;
    private boolean hasExitSent = false;
    /**
     * Keyed by report type (5 to 14); filled once by hasReportInfoProperties from the constructor.
     */
    private final Map<Integer, ProgressCallback> progressHandlers = new HashMap();
    /**
     * Keyed by player event id; filled once by accumulatePlayTime from the constructor. Ids
     * without an entry are only forwarded to the base class.
     */
    private final Map<Integer, eventCallback> eventHandlers2 = new HashMap();

    /**
     * Takes the same arguments as onEvent, so onEvent can pass everything through unchanged.
     */
    private interface eventCallback {
        void onEvent(int event, int subEvent, int errCode, String desc, Object extraInfo);
    }

    @Override
    public void onAttach(@NonNull PlayerContext2 mContext) {
        // The base attach runs first; only then does the logger take the player info from the same
        // context.
        super.onAttach(mContext);
        this.logger2.setPlayerInfo(mContext);
    }

    /**
     * Clears per-playback state after a terminal event. serialNumber, savedKey2 and context2 are
     * kept, so serial numbers keep rising across playbacks.
     */
    private void reportInitialInfo() {
        // A fresh object restores every default at once, including playerType -1 and
        // audioPreviewTime -1, instead of resetting fields one by one.
        this.params = new VvReporter.ReportParams();
        this.vid = "";
        this.hasOpenSent = false;
        this.hasReadySent = false;
        this.hasPauseSent = false;
        this.hasSeekSent = false;
        this.hasBufferSent = false;
        this.hasLoadSent = false;
        this.hasSwitchSent = false;
        this.hasErrorSent = false;
        this.hasFinishSent = false;
        this.hasExitSent = false;
    }

    /**
     * Registers ten report callbacks in pairs (5/6, 7/8, 9/10, 11/12, 13/14). The first type of a
     * pair sends ad_report_status 0. The second sends 1 only if the first type's flag was already
     * set. For example, type 5 and then 6 gives 6 a status of 1, while 6 alone gives 0.
     */
    private void hasReportInfoProperties() {
        this.progressHandlers.put(5, new VvReporter.ProgressCallback() {
            public void onProgress(int reportType, int errCode) {
                // The flag is set before reportWithFlag, so a repeat dispatch of type 5 is dropped
                // even if building or sending the first report fails.
                if (!VvReporter.this.hasOpenSent) {
                    VvReporter.this.hasOpenSent = true;
                    VvReporter.this.reportWithFlag(reportType, errCode, false);
                }
            }
        });
        this.progressHandlers.put(6, new VvReporter.ProgressCallback() {
            public void onProgress(int reportType, int errCode) {
                // Reads the partner type 5 flag, not type 6's own flag, and reads it before type
                // 6's flag changes.
                boolean adFlag = VvReporter.this.hasOpenSent;
                if (!VvReporter.this.hasReadySent) {
                    VvReporter.this.hasReadySent = true;
                    VvReporter.this.reportWithFlag(reportType, errCode, adFlag);
                }
            }
        });
        this.progressHandlers.put(7, new VvReporter.ProgressCallback() {
            public void onProgress(int reportType, int errCode) {
                if (!VvReporter.this.hasPauseSent) {
                    VvReporter.this.hasPauseSent = true;
                    VvReporter.this.reportWithFlag(reportType, errCode, false);
                }
            }
        });
        this.progressHandlers.put(8, new VvReporter.ProgressCallback() {
            public void onProgress(int reportType, int errCode) {
                // As with the 5/6 pair, type 8 reports whether type 7 has already been sent in
                // this playback.
                boolean adFlag = VvReporter.this.hasPauseSent;
                if (!VvReporter.this.hasSeekSent) {
                    VvReporter.this.hasSeekSent = true;
                    VvReporter.this.reportWithFlag(reportType, errCode, adFlag);
                }
            }
        });
        this.progressHandlers.put(9, new VvReporter.ProgressCallback() {
            public void onProgress(int reportType, int errCode) {
                if (!VvReporter.this.hasBufferSent) {
                    VvReporter.this.hasBufferSent = true;
                    VvReporter.this.reportWithFlag(reportType, errCode, false);
                }
            }
        });
        this.progressHandlers.put(10, new VvReporter.ProgressCallback() {
            public void onProgress(int reportType, int errCode) {
                // Type 10 reports whether type 9 was already sent.
                boolean adFlag = VvReporter.this.hasBufferSent;
                if (!VvReporter.this.hasLoadSent) {
                    VvReporter.this.hasLoadSent = true;
                    VvReporter.this.reportWithFlag(reportType, errCode, adFlag);
                }
            }
        });
        this.progressHandlers.put(11, new VvReporter.ProgressCallback() {
            public void onProgress(int reportType, int errCode) {
                if (!VvReporter.this.hasSwitchSent) {
                    VvReporter.this.hasSwitchSent = true;
                    VvReporter.this.reportWithFlag(reportType, errCode, false);
                }
            }
        });
        this.progressHandlers.put(12, new VvReporter.ProgressCallback() {
            public void onProgress(int reportType, int errCode) {
                // Type 12 reports whether type 11 was already sent.
                boolean adFlag = VvReporter.this.hasSwitchSent;
                if (!VvReporter.this.hasErrorSent) {
                    VvReporter.this.hasErrorSent = true;
                    VvReporter.this.reportWithFlag(reportType, errCode, adFlag);
                }
            }
        });
        this.progressHandlers.put(13, new VvReporter.ProgressCallback() {
            public void onProgress(int reportType, int errCode) {
                if (!VvReporter.this.hasFinishSent) {
                    VvReporter.this.hasFinishSent = true;
                    VvReporter.this.reportWithFlag(reportType, errCode, false);
                }
            }
        });
        this.progressHandlers.put(14, new VvReporter.ProgressCallback() {
            public void onProgress(int reportType, int errCode) {
                // Type 14 reports whether type 13 was already sent. Events 16400 and 16401 drive
                // 13 and 14 respectively.
                boolean adFlag = VvReporter.this.hasFinishSent;
                if (!VvReporter.this.hasExitSent) {
                    VvReporter.this.hasExitSent = true;
                    VvReporter.this.reportWithFlag(reportType, errCode, adFlag);
                }
            }
        });
    }

    // Lets ThreadHooker take the task first; runs it on the service itself otherwise.
    @HookPoint("execute")
    @HookTarget(scope = Scope.ALL, value = "java.util.concurrent.ExecutorService")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void executeHooked(ExecutorService asyncService, Runnable run) {
        // Every background step of this class goes through here: reportInBackground, saveToStore,
        // saveReportMessage, onBizReadyUpdate and the terminal branch of onEvent.
        if (!ThreadHooker.execute(asyncService, run)) {
            asyncService.execute(run);
        }

    }

    /**
     * Maps player event ids to actions. 10005 only records open data. 10300, 10200, 10302, 10201,
     * 10501, 10102, 10502, 10103, 16400 and 16401 send report types 5 to 14 in that order. 10101
     * only records the player type, and 16551 may flush stored reports.
     */
    private void accumulatePlayTime() {
        this.eventHandlers2.put(10005, new VvReporter.eventCallback() {
            public void onEvent(int event, int subEvent, int errCode, String desc, Object extraInfo) {
                // The open event sends no report itself; it only fills params, which later report
                // types read.
                VvReporter.this.handleOpenEvent(extraInfo);
            }
        });
        this.eventHandlers2.put(10200, new VvReporter.eventCallback() {
            public void onEvent(int event, int subEvent, int errCode, String desc, Object extraInfo) {
                VvReporter.this.dispatchProgress(6, 0);
            }
        });
        this.eventHandlers2.put(10300, new VvReporter.eventCallback() {
            public void onEvent(int event, int subEvent, int errCode, String desc, Object extraInfo) {
                // extraInfo is used as the request id. A null or empty id is later skipped by
                // fillReportProps, which adds requestid only when the id is non-empty.
                VvReporter.ReportParams.setRequestId(VvReporter.this.params, (String)extraInfo);
                VvReporter.this.dispatchProgress(5, 0);
            }
        });
        this.eventHandlers2.put(10502, new VvReporter.eventCallback() {
            public void onEvent(int event, int subEvent, int errCode, String desc, Object extraInfo) {
                VvReporter.this.dispatchProgress(11, 0);
            }
        });
        this.eventHandlers2.put(10103, new VvReporter.eventCallback() {
            public void onEvent(int event, int subEvent, int errCode, String desc, Object extraInfo) {
                // playStatus stays 2 for every later report in this playback until
                // reportInitialInfo replaces params.
                VvReporter.ReportParams.setPlayStatus(VvReporter.this.params, 2);
                VvReporter.this.dispatchProgress(12, 0);
            }
        });
        this.eventHandlers2.put(10201, new VvReporter.eventCallback() {
            public void onEvent(int event, int subEvent, int errCode, String desc, Object extraInfo) {
                // extraInfo must be an OnPlayerVideoInfoEvent here; its videoInfo and errorCode
                // feed the type 8 report.
                PlayerEvents.OnPlayerVideoInfoEvent info = (PlayerEvents.OnPlayerVideoInfoEvent)extraInfo;
                // params is filled before the dispatch, so the type 8 report already carries the
                // cdn, definition and pay data of this video info.
                VvReporter.this.fillByVideoType(info.videoInfo);
                // The part of errorCode after the first dot becomes the report's errCode.
                // reportWithFlag stores it as getvinfo_errcode; for example, "80.1401" sends 1401.
                VvReporter.this.dispatchProgress(8, VvReporter.this.parseIdSuffix(info.errorCode));
            }
        });
        this.eventHandlers2.put(16401, new VvReporter.eventCallback() {
            public void onEvent(int event, int subEvent, int errCode, String desc, Object extraInfo) {
                // The instanceof test also rejects null. A non-String payload keeps the vid set
                // earlier and still sends type 14.
                if (extraInfo != null && extraInfo instanceof String) {
                    VvReporter.ReportParams.setVid(VvReporter.this.params, (String)extraInfo);
                }

                VvReporter.this.dispatchProgress(14, 0);
            }
        });
        this.eventHandlers2.put(10102, new VvReporter.eventCallback() {
            public void onEvent(int event, int subEvent, int errCode, String desc, Object extraInfo) {
                VvReporter.this.dispatchProgress(10, 0);
            }
        });
        this.eventHandlers2.put(10302, new VvReporter.eventCallback() {
            public void onEvent(int event, int subEvent, int errCode, String desc, Object extraInfo) {
                PlayerEvents.OnPlayerAlbumInfoEvent info = (PlayerEvents.OnPlayerAlbumInfoEvent)extraInfo;
                // Unlike event 10201, the whole errorCode string is parsed with no dot split, and
                // 0 is passed as the fallback value.
                int assumedPid = CommonUtils.parseInt(info.errorCode, 0);
                VvReporter.this.dispatchProgress(7, assumedPid);
            }
        });
        this.eventHandlers2.put(10501, new VvReporter.eventCallback() {
            public void onEvent(int event, int subEvent, int errCode, String desc, Object extraInfo) {
                VvReporter.this.dispatchProgress(9, 0);
            }
        });
        this.eventHandlers2.put(16400, new VvReporter.eventCallback() {
            public void onEvent(int event, int subEvent, int errCode, String desc, Object extraInfo) {
                if (extraInfo != null && extraInfo instanceof String) {
                    VvReporter.ReportParams.setVid(VvReporter.this.params, (String)extraInfo);
                }

                VvReporter.this.dispatchProgress(13, 0);
            }
        });
        this.eventHandlers2.put(10101, new VvReporter.eventCallback() {
            public void onEvent(int event, int subEvent, int errCode, String desc, Object extraInfo) {
                PlayerEvents.OnPlayErrorEvent error = (PlayerEvents.OnPlayErrorEvent)extraInfo;
                // Only player types 1 and 2 are recorded; any other value leaves playerType as it
                // was, -1 by default. No report is sent for this event.
                if (2 == error.playerType) {
                    VvReporter.ReportParams.setPlayerType(VvReporter.this.params, 2);
                } else if (1 == error.playerType) {
                    VvReporter.ReportParams.setPlayerType(VvReporter.this.params, 1);
                }

            }
        });
        this.eventHandlers2.put(16551, new VvReporter.eventCallback() {
            public void onEvent(int event, int subEvent, int errCode, String desc, Object extraInfo) {
                // Checks whether the business side now marks reports as ready and, if so, flushes
                // the stored reports.
                VvReporter.this.onBizReadyUpdate();
            }
        });
    }

    // Takes the part after the first dot when there is one, e.g. "a.123" gives 123.
    private int parseIdSuffix(String sourceId) {
        // Null or empty input skips the split and goes straight to parsing. Only the second
        // segment is kept, so "1.2.3" gives 2 and "123" with no dot gives 123.
        if (!TextUtils.isEmpty(sourceId)) {
            String[] parts = sourceId.split("\\.");
            if (parts.length > 1) {
                sourceId = parts[1];
            }
        }

        int assumedPid = CommonUtils.parseInt(sourceId, 0);
        return assumedPid;
    }

    private void dispatchProgress(int reportType, int errCode) {
        // Report types with no callback are ignored. Types 5 to 14 all have one, so only an
        // unregistered type does nothing.
        VvReporter.ProgressCallback callback = (VvReporter.ProgressCallback)this.progressHandlers.get(reportType);
        if (callback != null) {
            callback.onProgress(reportType, errCode);
        }

    }

    private void putAlbumInfo(TVKProperties params) {
        // biz_type is added only outside the host app and only when a non-empty biz type is set;
        // otherwise the key is left out.
        if (!PlayerBaseInfo.isHostApp()) {
            if (!TextUtils.isEmpty(PlayerBaseInfo.getBizType())) {
                params.put("biz_type", PlayerBaseInfo.getBizType());
            }
        }

    }

    /**
     * Adds device and network fields. It runs on the executor thread inside reportInBackground and
     * saveReportMessage, not on the event thread.
     */
    private void putPlayInfo(TVKProperties params) {
        params.put("ssid", DeviceInfoUtils.getWifiSsid(TVKCommParams.getApplicationContext()));
        params.put("bssid", DeviceInfoUtils.getWifiBssid(TVKCommParams.getApplicationContext()));
        // Written as width*height, for example "1080*2340".
        params.put("rslt", DeviceInfoUtils.getScreenWidth(TVKCommParams.getApplicationContext()) + "*" + DeviceInfoUtils.getScreenHeight(TVKCommParams.getApplicationContext()));
        // The network flag uses 1 for available and 2 for not available, not 0/1.
        params.put("net_ok", String.valueOf(DeviceInfoUtils.isNetworkAvailable(TVKCommParams.getApplicationContext()) ? 1 : 2));
        if (!TextUtils.isEmpty(String.valueOf(DeviceInfoUtils.getMarketId(TVKCommParams.getApplicationContext())))) {
            params.put("market_id", String.valueOf(DeviceInfoUtils.getMarketId(TVKCommParams.getApplicationContext())));
        }

        // Host builds send only app_ver; other builds also send th3_app with the same version
        // string.
        if (PlayerBaseInfo.isHostApp()) {
            params.put("app_ver", DeviceInfoUtils.getAppVersion(TVKCommParams.getApplicationContext()));
        } else {
            params.put("app_ver", DeviceInfoUtils.getAppVersion(TVKCommParams.getApplicationContext()));
            params.put("th3_app", DeviceInfoUtils.getAppVersion(TVKCommParams.getApplicationContext()));
        }

    }

    /**
     * Called from handleOpenEvent with the open event's videoInfo. Anything other than a
     * TVKPlayerVideoInfo leaves params unchanged.
     */
    private void fillVideoInfo(Object videoInfo) {
        if (videoInfo instanceof TVKPlayerVideoInfo) {
            TVKPlayerVideoInfo info = (TVKPlayerVideoInfo)videoInfo;
            ReportParams.setPlaySource(this.params, this.getPlayTypeCode(info));
            ReportParams.setVid(this.params, info.getVid());
            // The album is recorded only when cid is non-empty and differs from the vid. For
            // example, cid equal to vid leaves album empty and no ablum key is sent.
            if (!TextUtils.isEmpty(info.getCid()) && !info.getCid().equals(info.getVid())) {
                ReportParams.setAlbum(this.params, info.getCid());
            }

            ReportParams.setPid(this.params, info.getExtraRequestParamValue("livepid", ""));
            // Watchback is true only when the extra request map exists and contains a playbacktime
            // key; its value is not checked.
            ReportParams.setLiveWatchback(this.params, info.getExtraRequestParamsMap() != null && info.getExtraRequestParamsMap().containsKey("playbacktime"));
            // play_window "hot_video" sets flag 1 and "mini_video" sets 2, both compared
            // case-insensitively. Any other value keeps the default 0.
            if ("hot_video".equalsIgnoreCase(info.getConfigMapValue("play_window", ""))) {
                ReportParams.setHotPlayFlag(this.params, 1);
            } else if ("mini_video".equalsIgnoreCase(info.getConfigMapValue("play_window", ""))) {
                ReportParams.setHotPlayFlag(this.params, 2);
            }

            // Only the exact string "1" marks a VR video; other values keep vrVideo at 0.
            if ("1".equals(info.getConfigMapValue("vr_video", ""))) {
                ReportParams.setVrVideo(this.params, 1);
            }

            ReportParams.setBizId(this.params, info.getBizId());
        }

    }

    /**
     * The caller, fillByVideoType, has already checked the type, so the cast cannot fail from that
     * path.
     */
    private void fillVodInfo(Object videoInfo) {
        TVKVodVideoInfo vodInfo = (TVKVodVideoInfo)videoInfo;
        TVKNetVideoInfo.AudioTrackInfo audioTrackInfo = vodInfo.getCurAudioTrack();
        if (audioTrackInfo != null) {
            // Without a current audio track, audioPreviewTime stays -1 and audioType stays 0 in
            // the report.
            ReportParams.setAudioPreviewTime(this.params, audioTrackInfo.getAudioPrePlayTime());
            ReportParams.setAudioType(this.params, audioTrackInfo.getAudioType());
        }

        ReportParams.setVid(this.params, vodInfo.getVid());
        ReportParams.setVodType(this.params, vodInfo.getType());
        ReportParams.setCdnId(this.params, vodInfo.getFirstCdnId());
        // drm_video is a 0/1 flag that is 1 only for drm value 2, while the raw drm value is also
        // kept separately through setDrm below.
        if (vodInfo.getDrm() == 2) {
            ReportParams.setDrmVideo(this.params, 1);
        } else {
            ReportParams.setDrmVideo(this.params, 0);
        }

        ReportParams.setPayType(this.params, this.getVodPayState(vodInfo));
        TVKNetVideoInfo.DefnInfo definition = vodInfo.getCurDefinition();
        // Without a current definition, vodf stays 0 and defn stays empty.
        if (definition != null) {
            ReportParams.setVodf(this.params, definition.getDefnId());
            ReportParams.setDefn(this.params, definition.getDefn());
        }

        // Maps the download type through getDownloadReportType before storing it as video_type.
        ReportParams.setVideoType(this.params, this.getDownloadReportType(vodInfo));
        ReportParams.setDrm(this.params, vodInfo.getDrm());
        ReportParams.setEnc(this.params, vodInfo.getEnc());
        ReportParams.setEffectType(this.params, this.getEffectType(vodInfo));
    }

    /**
     * Live videos fill only cdn, pay and definition data; vid, vod type and the DRM fields keep
     * the values already in params.
     */
    private void fillLiveInfo(Object videoInfo) {
        TVKLiveVideoInfo liveInfo = (TVKLiveVideoInfo)videoInfo;
        ReportParams.setCdnId(this.params, liveInfo.getCdnId());
        ReportParams.setPayType(this.params, this.getLivePayState(liveInfo));
        TVKNetVideoInfo.DefnInfo definition = liveInfo.getCurDefinition();
        if (definition != null) {
            ReportParams.setVodf(this.params, definition.getDefnId());
            ReportParams.setDefn(this.params, definition.getDefn());
        }

    }

    private void fillByVideoType(Object videoInfo) {
        // Live is tested before VOD. An object of neither type fills nothing, but event 10201
        // still sends the type 8 report.
        if (videoInfo instanceof TVKLiveVideoInfo) {
            this.fillLiveInfo(videoInfo);
        } else if (videoInfo instanceof TVKVodVideoInfo) {
            this.fillVodInfo(videoInfo);
        }

    }

    private int getDownloadReportType(TVKVodVideoInfo vodInfo) {
        int videoType = 0;
        // Download type 3 gives 3, 4 gives 5 and 5 gives 6; any other value gives 0. For example,
        // download type 4 sends video_type 5.
        switch(vodInfo.getDownloadType()) {
        case 3:
            videoType = 3;
            break;
        case 4:
            videoType = 5;
            break;
        case 5:
            videoType = 6;
        }

        return videoType;
    }

    private String getEffectType(TVKVodVideoInfo liveInfo) {
        String effectype = "";

        try {
            // "4" needs all of: definition "hdr10", video codec other than 3, and HDR10 enhance
            // equal to 1. Otherwise the result is "0".
            if (liveInfo.getCurDefinition() != null && liveInfo.getCurDefinition().getDefn().equals("hdr10") && liveInfo.getCurDefinition().getVideoCodec() != 3 && liveInfo.getCurDefinition().getHdr10EnHance() == 1) {
                effectype = String.valueOf(4);
            } else {
                effectype = String.valueOf(0);
            }

            return effectype;
        } catch (Exception e) {
            this.logger2.error("bosscmd ,get effect tyep failed!");
            return "";
        }
    }

    /**
     * Records the device's audio and HDR capabilities and screen refresh rates in params. Without
     * a proxy factory all of these keep their defaults.
     */
    private void registerEventHandlers() {
        ITVKProxyFactory proxy = TVKSDKMgr.getProxyFactory();
        if (proxy != null) {
            int capAudiovivid = proxy.getPlayerCapability().isSupportAudioVivid() ? 1 : 0;
            int capHdrVivid = proxy.getPlayerCapability().isSupportHdrVivid() ? 1 : 0;
            int capDolbyaudio = proxy.getPlayerCapability().isSupportDolbyDDPlus() ? 1 : 0;
            ReportParams.setCapAudioVivid(this.params, capAudiovivid);
            ReportParams.setCapDolbyAudio(this.params, capDolbyaudio);
            ReportParams.setCapHdrVivid(this.params, capHdrVivid);
            // The mapping description is queried only when HDR Vivid is supported. Otherwise
            // hdrVividMapping keeps its constructor value, which is null because the constructor
            // never sets it.
            if (capHdrVivid == 1) {
                String HdrVividMapping = proxy.getPlayerCapability().getSupportHdrVividMappingDescValue();
                ReportParams.setHdrVividMapping(this.params, HdrVividMapping);
            }

            // Both refresh rates are read only when a proxy factory exists, although they do not
            // depend on it.
            ReportParams.setRefreshRate(this.params, DeviceInfoUtils.getRefreshRate(TVKCommParams.getApplicationContext()));
            ReportParams.setMaxRefreshRate(this.params, DeviceInfoUtils.getMaxRefreshRate(TVKCommParams.getApplicationContext()));
        }

    }

    /**
     * Runs on event 10005. The vid must be set before fillVideoInfo, because getPlayTypeCode reads
     * this.vid for its local-vid fallback.
     */
    private void handleOpenEvent(Object extraInfo) {
        PlayerEvents.OnPlayerOpenEvent openEvent = (PlayerEvents.OnPlayerOpenEvent)extraInfo;
        this.vid = openEvent.vid;
        ++this.serialNumber;
        // Each open gets a new random UUID, so reports from two playbacks never share a
        // play_serial_number.
        ReportParams.setPlaySerialNumber(this.params, UUID.randomUUID().toString());
        ReportParams.setInPosition(this.params, openEvent.startPosition);
        this.fillUserInfo(openEvent.userInfo);
        this.fillVideoInfo(openEvent.videoInfo);
        // Capabilities are filled again on every open, because a terminal event replaces params
        // with fresh defaults.
        this.registerEventHandlers();
        // Only logs the business-ready state here; sending or storing is decided later, per
        // report, in reportInBackground.
        if (this.videoInfo != null) {
            if (!this.videoInfo.getReportInfoProperties().getProperties().containsKey("is_biz_report_ready")) {
                this.logger2.debug("vv open event: boss_cmd_vv, not setting IS_BIZ_REPORT_READY");
            } else {
                this.logger2.debug("vv open event: boss_cmd_vv, IS_BIZ_REPORT_READY=" + this.videoInfo.getReportInfoProperties().getProperties().getProperty("is_biz_report_ready"));
            }
        }

    }

    /**
     * Runs on event 16551. If is_biz_report_ready is present and equals "1" (case ignored), the
     * stored reports are flushed on the executor. If it is absent or has any other value, the
     * method only logs.
     */
    private void onBizReadyUpdate() {
        if (this.videoInfo != null) {
            if (!this.videoInfo.getReportInfoProperties().getProperties().containsKey("is_biz_report_ready")) {
                this.logger2.debug("vv update event: boss_cmd_vv, not setting IS_BIZ_REPORT_READY");
            } else {
                this.logger2.debug("vv update event: boss_cmd_vv, IS_BIZ_REPORT_READY=" + this.videoInfo.getReportInfoProperties().getProperties().getProperty("is_biz_report_ready"));
                // containsKey was checked just above, so getProperty returns the stored string
                // rather than null for a String value.
                if (this.videoInfo.getReportInfoProperties().getProperties().getProperty("is_biz_report_ready").equalsIgnoreCase("1")) {
                    executeHooked(ThreadManager2.getInstance().getExecutor(), new Runnable() {
                        public void run() {
                            VvReporter.this.resetState();
                        }
                    });
                }

            }
        }
    }

    /**
     * Anything other than a TVKUserInfo, including null, leaves isVip at 0.
     */
    private void fillUserInfo(Object liveInfo) {
        if (liveInfo instanceof TVKUserInfo) {
            TVKUserInfo userInfo = (TVKUserInfo)liveInfo;
            ReportParams.setIsVip(this.params, userInfo.isVip() ? 1 : 0);
        }

    }

    /**
     * Maps the play type to the play_source value: 1 gives 3, 2 gives 1, 3 gives 2, 4 gives 4, 8
     * gives 7 and 9 gives 9. Any other value gives 6 for a local vid, else 4. For example, play
     * type 8 sends play_source 7.
     */
    private int getPlayTypeCode(TVKPlayerVideoInfo vodInfo) {
        int payType;
        if (1 == vodInfo.getPlayType()) {
            payType = 3;
        } else if (2 == vodInfo.getPlayType()) {
            payType = 1;
        } else if (3 == vodInfo.getPlayType()) {
            payType = 2;
        } else if (4 == vodInfo.getPlayType()) {
            payType = 4;
        } else if (8 == vodInfo.getPlayType()) {
            payType = 7;
        } else if (9 == vodInfo.getPlayType()) {
            payType = 9;
        } else if (CommonUtils.isLocalVid(this.vid)) {
            payType = 6;
        } else {
            payType = 4;
        }

        return payType;
    }

    /**
     * The properties are built on the calling thread; network and device fields are added on the
     * executor just before the send-or-store decision.
     */
    private void reportInBackground(final Context context, final TVKProperties params, final String eventName) {
        executeHooked(ThreadManager2.getInstance().getExecutor(), new Runnable() {
            public void run() {
                VvReporter.this.fillNetworkParams(params);
                VvReporter.this.putPlayInfo(params);
                // Kept in the store until the business side marks the report as ready.
                if (params.has("is_biz_report_ready") && params.getProperties().getProperty("is_biz_report_ready").equalsIgnoreCase("0")) {
                    VvReporter.this.saveToStore(params);
                } else {
                    VvReporter.this.sendReport(context, eventName, params);
                }

            }
        });
    }

    /**
     * Tags the properties with report_event_id so that resetState later knows which event name to
     * send them under.
     */
    private void saveToStore(final TVKProperties params) {
        params.put("report_event_id", "boss_cmd_vv");
        // With no savedKey2 the report is neither stored nor sent; only a debug line is written.
        if (TextUtils.isEmpty(this.savedKey2)) {
            this.logger2.debug("savedkey is empty, return");
        } else {
            this.logger2.debug("save message, key:" + this.savedKey2 + ", event id:" + "boss_cmd_vv" + ", params:" + params);
            final Properties cache = params.getProperties();
            // The cache write is queued as a further executor task, after the one that called this
            // method.
            executeHooked(ThreadManager2.getInstance().getExecutor(), new Runnable() {
                public void run() {
                    BossCmdReportBase.reportCache.put(VvReporter.this.savedKey2, cache);
                }
            });
        }

    }

    /**
     * Sends stored reports whose key contains savedKey. For example, savedKey "abc" matches "abc"
     * from saveReportMessage and "abc_6" from saveToStore. Each match is merged with the current
     * videoInfo report properties, sent, and then removed from the cache.
     */
    private void resetState() {
        Map reportData;
        try {
            reportData = BossCmdReportBase.reportCache.getAllAsMap();
            this.logger2.debug("vv reportStoreEvent: boss_cmd_vv, size=" + reportData.size());
        } catch (Exception e) {
            // Reading the cache failed, so nothing is sent and every stored entry stays for a
            // later flush.
            this.logger2.logException(e);
            return;
        }

        if (reportData == null) {
            return;
        }

        for (Map.Entry entry : (Set<Map.Entry>) reportData.entrySet()) {
            String key = (String)entry.getKey();
            // An empty savedKey matches nothing, so stored reports stay in the cache.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(this.savedKey) || !key.contains(this.savedKey)) {
                continue;
            }

            Properties cache = (Properties)reportData.get(key);
            if (cache == null) {
                continue;
            }

            String eventName = cache.getProperty("report_event_id");
            // The marker is removed before sending, so report_event_id is not one of the reported
            // fields.
            cache.remove("report_event_id");
            if (TextUtils.isEmpty(eventName)) {
                this.logger2.error("report saved report message, event name is empty, return");
                // A stored entry without an event name stops the whole flush. Later entries stay
                // cached, and so does this one, because it is not removed.
                return;
            }

            TVKProperties properties = new TVKProperties(cache);
            if (null != this.videoInfo) {
                // Current report-info values overwrite stored ones with the same key. A parked
                // is_biz_report_ready of "0", for example, is replaced by the current value.
                this.mergeProperties(properties, this.videoInfo.getReportInfoProperties());
            }

            this.logger2.debug("report saved message, eventId:" + eventName + ", reportType=" + properties.getProperties().getProperty("report_type"));
            this.sendReport(this.context2, eventName, properties);
            // An entry is removed only after sendReport returns; an exception from it leaves the
            // entry cached.
            BossCmdReportBase.reportCache.remove(key);
        }
    }

    @Override
    public void saveReportMessage() {
        // Stores a snapshot of base, network and device fields under savedKey with no type suffix.
        // It has none of the per-type fields that fillReportProps adds, and resetState later sends
        // it as "boss_cmd_vv".
        final TVKProperties properties = new TVKProperties();
        // Base params are filled on the calling thread; the remaining fields and the cache write
        // happen on the executor.
        this.fillBaseParams(properties);
        executeHooked(ThreadManager2.getInstance().getExecutor(), new Runnable() {
            public void run() {
                VvReporter.this.fillNetworkParams(properties);
                VvReporter.this.putPlayInfo(properties);
                properties.put("report_event_id", "boss_cmd_vv");
                VvReporter.this.logger2.debug("save report message, key:" + VvReporter.this.savedKey + ", event id:" + "boss_cmd_vv");
                // An empty savedKey means the snapshot is discarded after being built.
                if (TextUtils.isEmpty(VvReporter.this.savedKey)) {
                    VvReporter.this.logger2.debug("savedkey is empty, return");
                } else {
                    BossCmdReportBase.reportCache.put(VvReporter.this.savedKey, properties.getProperties());
                }

            }
        });
    }

    private void fillReportProps(TVKProperties properties, int reportType, boolean hasAdPosition) {
        // Starts from the base class's fields, then removes any "play" key they added, before
        // adding the vv-specific fields.
        super.fillBaseParams(properties);
        if (properties.has("play")) {
            properties.remove("play");
        }

        // upc is 1 with the original value as upc_desc when one is set, and 0 with an empty
        // upc_desc otherwise.
        if (!TextUtils.isEmpty(TVKCommParams.getOriginalUpc())) {
            properties.put("upc", 1);
            properties.put("upc_desc", TVKCommParams.getOriginalUpc());
        } else {
            properties.put("upc", 0);
            properties.put("upc_desc", "");
        }

        properties.put("source_type", "-1");
        this.putAlbumInfo(properties);
        if (!TextUtils.isEmpty(ReportParams.getRequestId(this.params))) {
            properties.put("requestid", ReportParams.getRequestId(this.params));
        }

        if (!TextUtils.isEmpty(ReportParams.getPlaySerialNumber(this.params))) {
            properties.put("play_serial_number", ReportParams.getPlaySerialNumber(this.params));
        }

        // These fields are sent even at their defaults. For example, with no audio track
        // audioPreviewTime is sent as "-1".
        properties.put("in_position", ReportParams.getInPosition(this.params));
        properties.put("drm_video", String.valueOf(ReportParams.getDrmVideo(this.params)));
        properties.put("pay_type", String.valueOf(ReportParams.getPayType(this.params)));
        properties.put("vodf", String.valueOf(ReportParams.getVodf(this.params)));
        properties.put("defn", ReportParams.getDefn2(this.params));
        properties.put("audioType", String.valueOf(ReportParams.getAudioType(this.params)));
        properties.put("audioPreviewTime", String.valueOf(ReportParams.getAudioPreviewTime(this.params)));
        properties.put("vr_video", String.valueOf(ReportParams.getVrVideo(this.params)));
        properties.put("video_type", Integer.toString(ReportParams.getVideoType(this.params)));
        properties.put("play_source", Integer.toString(ReportParams.getPlaySource(this.params)));
        this.logger2.debug("reportvv,播放类型(1：在线,2:离线)=" + ReportParams.getPlaySource(this.params));
        // vid, cdnid, vod_type, ablum and pid are sent only when set: non-empty for strings and
        // greater than 0 for numbers.
        if (!TextUtils.isEmpty(ReportParams.getVid(this.params))) {
            properties.put("vid", ReportParams.getVid(this.params));
        }

        if (ReportParams.getCdnId(this.params) > 0) {
            properties.put("cdnid", String.valueOf(ReportParams.getCdnId(this.params)));
        }

        if (ReportParams.getVodType(this.params) > 0) {
            properties.put("vod_type", String.valueOf(ReportParams.getVodType(this.params)));
        }

        if (!TextUtils.isEmpty(ReportParams.getAlbum(this.params))) {
            properties.put("ablum", ReportParams.getAlbum(this.params));
            properties.put("ablum", ReportParams.getAlbum(this.params));
        }

        if (!TextUtils.isEmpty(ReportParams.getPid(this.params))) {
            properties.put("pid", ReportParams.getPid(this.params));
            // isLiveWatchback is sent only together with a non-empty pid, as 1 or 0.
            properties.put("isLiveWatchback", ReportParams.isLiveWatchback(this.params) ? 1 : 0);
        }

        // report_type carries the progress type 5 to 14. getvinfo_errcode holds the errCode that
        // reportWithFlag stored just before this call.
        properties.put("report_type", String.valueOf(reportType));
        properties.put("getvinfo_errcode", String.valueOf(ReportParams.getVinfoErrcode(this.params)));
        properties.put("ad_report_status", String.valueOf(hasAdPosition ? 1 : 0));
        properties.put("play_status", String.valueOf(ReportParams.getPlayStatus(this.params)));
        properties.put("is_vip", String.valueOf(ReportParams.getIsVip(this.params)));
        // is_vip_video and is_trial are added only when event 10101 reported player type 1 or 2.
        // player_type itself is always sent, -1 included.
        if (ReportParams.getPlayerType(this.params) == 1 || ReportParams.getPlayerType(this.params) == 2) {
            properties.put("is_vip_video", ReportParams.getIsVipVideo(this.params));
            properties.put("is_trial", ReportParams.getIsTrial(this.params));
        }

        properties.put("player_type", String.valueOf(ReportParams.getPlayerType(this.params)));
        // Counts opens over the reporter's life, not reports, so every report of one playback
        // shares the same value.
        properties.put("serial_number", String.valueOf(this.serialNumber));
        properties.put("use_dlna", String.valueOf(0));
        properties.put("hot_play_flag", Integer.toString(ReportParams.getHotPlayFlag(this.params)));
        // cmd, use_dlna and source_type are constants here and do not depend on any event.
        properties.put("cmd", Integer.toString(13));
        properties.put("dev_manufacturer", DeviceInfoUtils.getDeviceManufacturer());
        properties.put("dev_chip_name", DeviceInfoUtils.getChipName());
        properties.put("cap_audio_vivid", ReportParams.getCapAudioVivid(this.params));
        properties.put("cap_dolby_audio", ReportParams.getCapDolbyAudio(this.params));
        properties.put("cap_hdr_vivid", ReportParams.getCapHdrVivid(this.params));
        properties.put("hdr_vivid_mapping", ReportParams.getHdrVividMapping(this.params));
        properties.put("max_refresh_rate", ReportParams.getMaxRefreshRate(this.params));
        properties.put("refresh_rate", ReportParams.getRefreshRate(this.params));
        properties.put("drm", ReportParams.getDrm(this.params));
        properties.put("enc", ReportParams.getEnc(this.params));
        properties.put("effecttype", ReportParams.getEffectType(this.params));
        properties.put("bizid", ReportParams.getBizId(this.params));
    }

    /**
     * errCode is written into params, so it also becomes the getvinfo_errcode of later reports
     * until the next type overwrites it. For example, type 8 with 1401 and then type 10 with 0
     * sends 0 for type 10.
     */
    private void reportWithFlag(int reportType, int errCode, boolean position) {
        ReportParams.setVinfoErrcode(this.params, errCode);
        // savedKey2 is set before the background task, so saveToStore on the executor finds this
        // type's suffixed key, unless a later report has changed it in the meantime.
        this.savedKey2 = this.savedKey + "_" + reportType;
        TVKProperties properties = new TVKProperties();
        this.fillReportProps(properties, reportType, position);
        this.reportInBackground(this.context2, properties, "boss_cmd_vv");
    }

    /**
     * Copies every entry of props into saved, overwriting equal keys and turning null values into
     * "". If either side has null Properties, nothing is copied.
     */
    private void mergeProperties(TVKProperties saved, TVKProperties props) {
        if (saved.getProperties() != null && props.getProperties() != null) {
            this.logger2.debug("improvementProprietiesData , eventId:" + "boss_cmd_vv" + ", reportType=" + saved.getProperties().getProperty("report_type"));
            for (Map.Entry<Object, Object> entry : props.getProperties().entrySet()) {
                // Keys are cast to String, so every key in the source Properties is expected to be
                // a String.
                String key = (String)entry.getKey();
                saved.getProperties().put(key, null != entry.getValue() ? entry.getValue() : "");
            }

        }
    }

    @Override
    public void onEvent(int eventId, int subEvent, int errCode, String desc, Object extraInfo) {
        // 10107, 10108 and 10113 are terminal. They go neither to the base class nor to
        // eventHandlers2; they only reset and flush.
        if (eventId != 10107 && eventId != 10108 && eventId != 10113) {
            // The base class sees the event before the local handler, so any base state it updates
            // is already current when the handler reads it.
            super.onEvent(eventId, subEvent, errCode, desc, extraInfo);
            VvReporter.eventCallback callback = (VvReporter.eventCallback)this.eventHandlers2.get(eventId);
            if (callback != null) {
                callback.onEvent(eventId, subEvent, errCode, desc, extraInfo);
            }

        } else {
            // The reset is synchronous and happens before the flush is queued, so events after
            // this one already see fresh params and cleared flags.
            this.reportInitialInfo();
            this.logger2.debug("vv finish event: boss_cmd_vv");
            // The flush runs on the executor, so it can run after new events of the next playback
            // have started.
            executeHooked(ThreadManager2.getInstance().getExecutor(), new Runnable() {
                public void run() {
                    VvReporter.this.resetState();
                }
            });
        }
    }

    /**
     * The base class receives "boss_cmd_vv" as its event name. Both handler maps are filled here,
     * before onAttach or any event.
     */
    public VvReporter(Context context) {
        super(context, "boss_cmd_vv");
        this.context2 = context;
        this.accumulatePlayTime();
        this.hasReportInfoProperties();
    }

    /**
     * Receives the report type again with its errCode, so one callback shape serves all ten types.
     */
    private interface ProgressCallback {
        void onProgress(int reportType, int errCode);
    }

    /**
     * Holds one playback's attributes. Static accessors take the instance explicitly, and the
     * defaults are restored by replacing the whole object.
     */
    private static class ReportParams {
        private String cid;
        private String livePid;
        private String liveOrigin;
        private String requestId;
        private String playSerialNumber;
        /**
         * Filled from the open event's startPosition and sent as in_position.
         */
        private long inPosition;
        private String vid;
        private String album;
        private String pid;
        private boolean isLiveWatchback;
        private String defn;
        private int drmVideo;
        private int payType;
        private int vodf;
        private int audioType;
        private int vodType;
        private int playSource;
        private int vrVideo;
        private int videoType;
        /**
         * -1 stands for no audio track. fillVodInfo overwrites it only when a current audio track
         * exists.
         */
        private long audioPreviewTime;
        /**
         * Holds the errCode of the most recent reportWithFlag call and is sent as
         * getvinfo_errcode.
         */
        private int getvinfoErrcode;
        private int playStatus;
        private int capAudioVivid;
        private int capDolbyAudio;
        private int capHdrVivid;
        /**
         * No default is set in the constructor, so it stays null unless HDR Vivid is supported.
         */
        private String hdrVividMapping;
        private int refreshRate;
        private int maxRefreshRate;
        private int cdnId;
        private int isVip;
        /**
         * -1 until event 10101 reports player type 1 or 2.
         */
        private int playerType;
        private int hotPlayFlag;
        private int drm;
        private int enc;
        /**
         * Holds "4", "0", or "" when the effect check threw an exception.
         */
        private String effectType;
        private int bizId;
        private int isVipVideo;
        private int isTrial;

        private ReportParams() {
            this.cid = "";
            this.livePid = "";
            this.liveOrigin = "";
            this.requestId = "";
            this.playSerialNumber = "";
            this.inPosition = 0L;
            this.vid = "";
            this.album = "";
            this.pid = "";
            this.defn = "";
            this.drmVideo = 0;
            this.payType = 0;
            this.vodf = 0;
            this.audioType = 0;
            this.vodType = 0;
            this.playSource = 0;
            this.vrVideo = 0;
            this.videoType = 0;
            this.audioPreviewTime = -1L;
            this.getvinfoErrcode = 0;
            this.playStatus = 0;
            this.cdnId = 0;
            this.isVip = 0;
            this.playerType = -1;
            this.hotPlayFlag = 0;
            this.drm = 0;
            this.enc = 0;
            this.effectType = "";
            this.bizId = 0;
            this.isVipVideo = 0;
            this.isTrial = 0;
        }

        /**
         * Each setter stores the value and returns it; callers in this class ignore the return
         * value.
         */
        private static int setVinfoErrcode(VvReporter.ReportParams params, int errCode) {
            params.getvinfoErrcode = errCode;
            return errCode;
        }

        private static int getVinfoErrcode(VvReporter.ReportParams params) {
            return params.getvinfoErrcode;
        }

        private static int setIsVip(VvReporter.ReportParams params, int isVip) {
            params.isVip = isVip;
            return isVip;
        }

        private static int setPlaySource(VvReporter.ReportParams params, int ps) {
            params.playSource = ps;
            return ps;
        }

        private static int getPlaySource(VvReporter.ReportParams params) {
            return params.playSource;
        }

        private static int setVideoType(VvReporter.ReportParams params, int vt) {
            params.videoType = vt;
            return vt;
        }

        private static int getVideoType(VvReporter.ReportParams params) {
            return params.videoType;
        }

        private static String getRequestId(VvReporter.ReportParams params) {
            return params.requestId;
        }

        private static String getPlaySerialNumber(VvReporter.ReportParams params) {
            return params.playSerialNumber;
        }

        private static String setVid(VvReporter.ReportParams params, String vid) {
            params.vid = vid;
            return vid;
        }

        private static String getVid(VvReporter.ReportParams params) {
            return params.vid;
        }

        private static String getAlbum(VvReporter.ReportParams params) {
            return params.album;
        }

        private static String getPid(VvReporter.ReportParams params) {
            return params.pid;
        }

        private static String setPid(VvReporter.ReportParams params, String pid) {
            params.pid = pid;
            return pid;
        }

        private static int getVodType(VvReporter.ReportParams params) {
            return params.vodType;
        }

        private static boolean isLiveWatchback(VvReporter.ReportParams params) {
            return params.isLiveWatchback;
        }

        private static int getCdnId(VvReporter.ReportParams params) {
            return params.cdnId;
        }

        private static int setCapAudioVivid(VvReporter.ReportParams params, int capAudioVivid) {
            params.capAudioVivid = capAudioVivid;
            return capAudioVivid;
        }

        private static int setCapDolbyAudio(VvReporter.ReportParams params, int capDolbyAudio) {
            params.capDolbyAudio = capDolbyAudio;
            return capDolbyAudio;
        }

        private static int setCapHdrVivid(VvReporter.ReportParams params, int capHdrVivid) {
            params.capHdrVivid = capHdrVivid;
            return capHdrVivid;
        }

        public static int getCapAudioVivid(VvReporter.ReportParams params) {
            return params.capAudioVivid;
        }

        public static int getCapDolbyAudio(VvReporter.ReportParams params) {
            return params.capDolbyAudio;
        }

        public static int getCapHdrVivid(VvReporter.ReportParams params) {
            return params.capHdrVivid;
        }

        public static String getHdrVividMapping(VvReporter.ReportParams params) {
            return params.hdrVividMapping;
        }

        public static int getRefreshRate(VvReporter.ReportParams params) {
            return params.refreshRate;
        }

        public static int getMaxRefreshRate(VvReporter.ReportParams params) {
            return params.maxRefreshRate;
        }

        private static int getPlayStatus(VvReporter.ReportParams params) {
            return params.playStatus;
        }

        private static int getIsVip(VvReporter.ReportParams params) {
            return params.isVip;
        }

        private static int setPlayerType(VvReporter.ReportParams params, int playerType) {
            params.playerType = playerType;
            return playerType;
        }

        private static int getPlayerType(VvReporter.ReportParams params) {
            return params.playerType;
        }

        private static int getIsVipVideo(VvReporter.ReportParams params) {
            return params.isVipVideo;
        }

        private static int getIsTrial(VvReporter.ReportParams params) {
            return params.isTrial;
        }

        private static int setPlayStatus(VvReporter.ReportParams params, int playStatus) {
            params.playStatus = playStatus;
            return playStatus;
        }

        private static String getDefn2(VvReporter.ReportParams params) {
            return params.defn;
        }

        private static int setDrmVideo(VvReporter.ReportParams params, int drmVideo) {
            params.drmVideo = drmVideo;
            return drmVideo;
        }

        private static int getDrmVideo(VvReporter.ReportParams params) {
            return params.drmVideo;
        }

        private static int setPayType(VvReporter.ReportParams params, int payType) {
            params.payType = payType;
            return payType;
        }

        private static int setAudioType(VvReporter.ReportParams params, int audioType) {
            params.audioType = audioType;
            return audioType;
        }

        private static int getAudioType(VvReporter.ReportParams params) {
            return params.audioType;
        }

        private static long setAudioPreviewTime(VvReporter.ReportParams params, long previewTime) {
            params.audioPreviewTime = previewTime;
            return previewTime;
        }

        private static long getAudioPreviewTime(VvReporter.ReportParams params) {
            return params.audioPreviewTime;
        }

        private static int getVrVideo(VvReporter.ReportParams params) {
            return params.vrVideo;
        }

        private static int getHotPlayFlag(VvReporter.ReportParams params) {
            return params.hotPlayFlag;
        }

        private static long setInPosition(VvReporter.ReportParams params, long inP) {
            params.inPosition = inP;
            return inP;
        }

        private static long getInPosition(VvReporter.ReportParams params) {
            return params.inPosition;
        }

        private static int setVrVideo(VvReporter.ReportParams params, int vr) {
            params.vrVideo = vr;
            return vr;
        }

        private static int setHotPlayFlag(VvReporter.ReportParams params, int hot) {
            params.hotPlayFlag = hot;
            return hot;
        }

        private static int setCdnId(VvReporter.ReportParams params, int cdnId) {
            params.cdnId = cdnId;
            return cdnId;
        }

        private static int getPayType(VvReporter.ReportParams params) {
            return params.payType;
        }

        private static int setVodType(VvReporter.ReportParams params, int vodType) {
            params.vodType = vodType;
            return vodType;
        }

        private static int setVodf(VvReporter.ReportParams params, int vodf) {
            params.vodf = vodf;
            return vodf;
        }

        private static int getVodf(VvReporter.ReportParams params) {
            return params.vodf;
        }

        private static String setAlbum(VvReporter.ReportParams params, String alb) {
            params.album = alb;
            return alb;
        }

        private static boolean setLiveWatchback(VvReporter.ReportParams params, boolean isLiveWB) {
            params.isLiveWatchback = isLiveWB;
            return isLiveWB;
        }

        private static String setDefn(VvReporter.ReportParams params, String defn) {
            params.defn = defn;
            return defn;
        }

        private static String setRequestId(VvReporter.ReportParams params, String id) {
            params.requestId = id;
            return id;
        }

        private static String setPlaySerialNumber(VvReporter.ReportParams params, String id) {
            params.playSerialNumber = id;
            return id;
        }

        private static String setHdrVividMapping(VvReporter.ReportParams params, String capHdrVividMapping) {
            params.hdrVividMapping = capHdrVividMapping;
            return capHdrVividMapping;
        }

        private static int setRefreshRate(VvReporter.ReportParams params, int refreshRate) {
            params.refreshRate = refreshRate;
            return refreshRate;
        }

        private static int setMaxRefreshRate(VvReporter.ReportParams params, int maxRefreshRate) {
            params.maxRefreshRate = maxRefreshRate;
            return maxRefreshRate;
        }

        private static int setDrm(VvReporter.ReportParams params, int drm) {
            params.drm = drm;
            return drm;
        }

        private static int getDrm(VvReporter.ReportParams params) {
            return params.drm;
        }

        private static int setEnc(VvReporter.ReportParams params, int enc) {
            params.enc = enc;
            return enc;
        }

        private static int getEnc(VvReporter.ReportParams params) {
            return params.enc;
        }

        private static String setEffectType(VvReporter.ReportParams params, String effectType) {
            params.effectType = effectType;
            return effectType;
        }

        private static String getEffectType(VvReporter.ReportParams params) {
            return params.effectType;
        }

        public static int setBizId(VvReporter.ReportParams params, int bizId) {
            params.bizId = bizId;
            return bizId;
        }

        public static int getBizId(VvReporter.ReportParams params) {
            return params.bizId;
        }
    }
}
