package com.tencent.videolite.android.component.player.common.ui.util;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;

import java.util.HashMap;
import java.util.Map;

import app.account.AccountManager;
import app.ai.digest.markdown.PageIdProvider;
import n.z.h0.a.v2.report.ReportCenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CutReportUtils {
    @NotNull
    public static final Companion Companion;
    @NotNull
    public static final String CLCK = "clck";
    @NotNull
    public static final String EID_BACK = "back";
    @NotNull
    public static final String EID_CUT_GENERATE_CLOSE = "cut_generate_close";
    @NotNull
    public static final String EID_CUT_GIF = "cut_gif";
    @NotNull
    public static final String EID_CUT_GIF_EDIT = "cut_gif_edit";
    @NotNull
    public static final String EID_CUT_GIF_EDIT_SUBFRAME = "cut_gif_edit_subframe";
    @NotNull
    public static final String EID_CUT_GIF_TAB = "cut_gif_tab";
    @NotNull
    public static final String EID_CUT_LONG_PRESS = "cut_long_press";
    @NotNull
    public static final String EID_CUT_PIC = "cut_pic";
    @NotNull
    public static final String EID_CUT_PIC_PREVIEW = "cut_pic_preview";
    @NotNull
    public static final String EID_CUT_PIC_WINDOW = "cut_pic_window";
    @NotNull
    public static final String EID_GENERATE_TIME = "generate_time";
    @NotNull
    public static final String EID_SAVEPHOTO = "savephoto";
    @NotNull
    public static final String EID_SAVEPHOTO_TIME = "savephoto_time";
    @NotNull
    public static final String EID_SUBFRAME_CONFIRM = "subframe_confirm";
    @NotNull
    public static final String EID_TOAST_CUT_GIF = "toast_cut_gif";
    @NotNull
    public static final String EID_TOAST_CUT_GIF_ERROR = "toast_cut_gif_error";
    @NotNull
    public static final String GIF = "gif";
    @NotNull
    public static final String IMP = "imp";
    @NotNull
    public static final String PIC = "pic";
    @NotNull
    public static final String QQ = "share_qq";
    @NotNull
    public static final String VIDEO = "video";
    @NotNull
    public static final String WB = "share_weibo";
    @NotNull
    public static final String WX = "share_wechat";
    @NotNull
    public static final String WXM = "share_wechat_moments";
    @NotNull
    public static final String YYQ = "forward";

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7443, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            // the patch takes over initialization
            Companion = null;
        } else {
            Companion = new Companion(null);
        }
    }

    public CutReportUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7443, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7442, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7442, (short) 19);
            if (redirector != null) {
                redirector.redirect((short) 19, this, marker);
            }
        }

        private final void commonMap(PlayerContext mPlayerContext, HashMap<String, Object> hashMap) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7442, (short) 18);
            if (redirector != null) {
                redirector.redirect((short) 18, this, mPlayerContext, hashMap);
                return;
            }
            if (!(mPlayerContext == null || mPlayerContext.getVideoInfo() == null)) {
                if (mPlayerContext.isLive()) {
                    if (mPlayerContext.isTvLive()) {
                        hashMap.put("hasSeekBack", Integer.valueOf(mPlayerContext.isSeekBackStatus() ? 1 : 2));
                        VideoInfo videoInfo = mPlayerContext.getVideoInfo();
                        String columnId = videoInfo == null ? null : videoInfo.getStreamId();
                        Intrinsics.checkNotNull(columnId);
                        hashMap.put("column_id", columnId);
                        VideoInfo videoInfo2 = mPlayerContext.getVideoInfo();
                        String streamId = videoInfo2 == null ? null : videoInfo2.getStreamId();
                        Intrinsics.checkNotNull(streamId);
                        hashMap.put("stream_id", streamId);
                        VideoInfo videoInfo3 = mPlayerContext.getVideoInfo();
                        String pid = videoInfo3 == null ? null : videoInfo3.getPid();
                        Intrinsics.checkNotNull(pid);
                        hashMap.put("item_id", pid);
                        hashMap.put("item_type", "8");
                        return;
                    }
                    VideoInfo videoInfo4 = mPlayerContext.getVideoInfo();
                    String pid = videoInfo4 == null ? null : videoInfo4.getPid();
                    Intrinsics.checkNotNull(pid);
                    hashMap.put("pid", pid);
                    VideoInfo videoInfo5 = mPlayerContext.getVideoInfo();
                    String streamId = videoInfo5 == null ? null : videoInfo5.getStreamId();
                    Intrinsics.checkNotNull(streamId);
                    hashMap.put("stream_id", streamId);
                    return;
                }
                VideoInfo videoInfo6 = mPlayerContext.getVideoInfo();
                String vid = videoInfo6 == null ? null : videoInfo6.getVid();
                Intrinsics.checkNotNull(vid);
                hashMap.put("item_id", vid);
                hashMap.put("item_type", "1");
            }
        }

        public final void cutImageReportUnit(@NotNull String key, @Nullable PlayerContext playerContext) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7442, (short) 11);
            if (redirector != null) {
                redirector.redirect((short) 11, this, key, playerContext);
                return;
            }
            if (playerContext != null) {
                HashMap<String, Object> udfMap = new HashMap<>();
                udfMap.put("eid", "cut_pic_preview");
                commonMap(playerContext, udfMap);
                String userId = AccountManager.getInstance().getUserId();
                udfMap.put("owner_id", userId);
                udfMap.put("is_fullscr", 1);
                Map curPg = new HashMap<>();
                Map refMap = new HashMap<>();
                String prePageId = ReportCenter.getPrePageId();
                refMap.put("pgid", prePageId);
                curPg.put("ref_pg", refMap);
                curPg.put("pg_stp", ReportCenter.getPageDepth());
                String pageId = PageIdProvider.getPageId();
                curPg.put("pgid", pageId);
                udfMap.put("cur_pg", curPg);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("udf_kv", udfMap);
                hashMap.putAll(ReportCenter.getReportProvider().getCommonParams());
                MTAReport.reportWithKeyValues(key, hashMap, "");
            }
        }

        public final void cutVideoPanelConfirm(@NotNull String key, @NotNull String eid, int state, @Nullable PlayerContext playerContext) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7442, (short) 9);
            if (redirector != null) {
                redirector.redirect((short) 9, this, key, eid, Integer.valueOf(state), playerContext);
                return;
            }
            if (playerContext != null) {
                HashMap<String, Object> udfMap = new HashMap<>();
                udfMap.put("eid", eid);
                commonMap(playerContext, udfMap);
                String userId = AccountManager.getInstance().getUserId();
                udfMap.put("owner_id", userId);
                udfMap.put("is_fullscr", 1);
                udfMap.put("state", Integer.valueOf(state));
                Map curPg = new HashMap<>();
                Map refMap = new HashMap<>();
                String prePageId = ReportCenter.getPrePageId();
                refMap.put("pgid", prePageId);
                curPg.put("ref_pg", refMap);
                curPg.put("pg_stp", ReportCenter.getPageDepth());
                String pageId = PageIdProvider.getPageId();
                curPg.put("pgid", pageId);
                udfMap.put("cur_pg", curPg);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("udf_kv", udfMap);
                hashMap.putAll(ReportCenter.getReportProvider().getCommonParams());
                MTAReport.reportWithKeyValues(key, hashMap, "");
            }
        }

        public final void cutVideoPanelLongPress(@NotNull String key, @NotNull String eid, @Nullable PlayerContext playerContext) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7442, (short) 7);
            if (redirector != null) {
                redirector.redirect((short) 7, this, key, eid, playerContext);
                return;
            }
            if (playerContext != null) {
                HashMap<String, Object> udfMap = new HashMap<>();
                udfMap.put("eid", eid);
                commonMap(playerContext, udfMap);
                String userId = AccountManager.getInstance().getUserId();
                udfMap.put("owner_id", userId);
                udfMap.put("is_fullscr", 1);
                Map curPg = new HashMap<>();
                Map refMap = new HashMap<>();
                String prePageId = ReportCenter.getPrePageId();
                refMap.put("pgid", prePageId);
                curPg.put("ref_pg", refMap);
                curPg.put("pg_stp", ReportCenter.getPageDepth());
                String pageId = PageIdProvider.getPageId();
                curPg.put("pgid", pageId);
                udfMap.put("cur_pg", curPg);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("udf_kv", udfMap);
                hashMap.putAll(ReportCenter.getReportProvider().getCommonParams());
                MTAReport.reportWithKeyValues(key, hashMap, "");
            }
        }

        public final void cutVideoPanelSecondEditFrame(@NotNull String key, @NotNull String eid, @Nullable PlayerContext playerContext) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7442, (short) 8);
            if (redirector != null) {
                redirector.redirect((short) 8, this, key, eid, playerContext);
                return;
            }
            if (playerContext != null) {
                HashMap<String, Object> udfMap = new HashMap<>();
                udfMap.put("eid", eid);
                commonMap(playerContext, udfMap);
                String userId = AccountManager.getInstance().getUserId();
                udfMap.put("owner_id", userId);
                udfMap.put("is_fullscr", 1);
                Map curPg = new HashMap<>();
                Map refMap = new HashMap<>();
                String prePageId = ReportCenter.getPrePageId();
                refMap.put("pgid", prePageId);
                curPg.put("ref_pg", refMap);
                curPg.put("pg_stp", ReportCenter.getPageDepth());
                String pageId = PageIdProvider.getPageId();
                curPg.put("pgid", pageId);
                udfMap.put("cur_pg", curPg);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("udf_kv", udfMap);
                hashMap.putAll(ReportCenter.getReportProvider().getCommonParams());
                MTAReport.reportWithKeyValues(key, hashMap, "");
            }
        }

        public final void imageSmallReportUnit(@NotNull String key, @Nullable PlayerContext playerContext) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7442, (short) 10);
            if (redirector != null) {
                redirector.redirect((short) 10, this, key, playerContext);
                return;
            }
            if (playerContext != null) {
                HashMap<String, Object> udfMap = new HashMap<>();
                udfMap.put("eid", "cut_pic_window");
                commonMap(playerContext, udfMap);
                String userId = AccountManager.getInstance().getUserId();
                udfMap.put("owner_id", userId);
                udfMap.put("is_fullscr", 1);
                Map curPg = new HashMap<>();
                Map refMap = new HashMap<>();
                String prePageId = ReportCenter.getPrePageId();
                refMap.put("pgid", prePageId);
                curPg.put("ref_pg", refMap);
                curPg.put("pg_stp", ReportCenter.getPageDepth());
                String pageId = PageIdProvider.getPageId();
                curPg.put("pgid", pageId);
                udfMap.put("cur_pg", curPg);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("udf_kv", udfMap);
                hashMap.putAll(ReportCenter.getReportProvider().getCommonParams());
                MTAReport.reportWithKeyValues(key, hashMap, "");
            }
        }

        public final void reportBtnClick(@NotNull String eid, @NotNull String location, @Nullable PlayerContext playerContext) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7442, (short) 6);
            if (redirector != null) {
                redirector.redirect((short) 6, this, eid, location, playerContext);
                return;
            }
            if (playerContext != null) {
                HashMap<String, Object> udfMap = new HashMap<>();
                udfMap.put("eid", eid);
                commonMap(playerContext, udfMap);
                String userId = AccountManager.getInstance().getUserId();
                udfMap.put("owner_id", userId);
                udfMap.put("is_fullscr", 1);
                if (!TextUtils.isEmpty(location)) {
                    udfMap.put("location", location);
                }
                Map curPg = new HashMap<>();
                Map refMap = new HashMap<>();
                String prePageId = ReportCenter.getPrePageId();
                refMap.put("pgid", prePageId);
                curPg.put("ref_pg", refMap);
                curPg.put("pg_stp", ReportCenter.getPageDepth());
                String pageId = PageIdProvider.getPageId();
                curPg.put("pgid", pageId);
                udfMap.put("cur_pg", curPg);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("udf_kv", udfMap);
                hashMap.putAll(ReportCenter.getReportProvider().getCommonParams());
                MTAReport.reportWithKeyValues(CutReportUtils.CLCK, hashMap, "");
            }
        }

        public final void reportDuration(long duration, long secondDuration, @Nullable PlayerContext playerContext) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7442, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, new Object[]{this, Long.valueOf(duration), Long.valueOf(secondDuration), playerContext});
                return;
            }
            if (playerContext != null) {
                HashMap<String, Object> udfMap = new HashMap<>();
                udfMap.put("eid", "cut_gif_edit");
                commonMap(playerContext, udfMap);
                String userId = AccountManager.getInstance().getUserId();
                udfMap.put("owner_id", userId);
                udfMap.put("is_fullscr", 1);
                udfMap.put("first_frame_time", Long.valueOf(duration));
                udfMap.put("full_frame_time", Long.valueOf(secondDuration));
                Map curPg = new HashMap<>();
                Map refMap = new HashMap<>();
                String prePageId = ReportCenter.getPrePageId();
                refMap.put("pgid", prePageId);
                curPg.put("ref_pg", refMap);
                curPg.put("pg_stp", ReportCenter.getPageDepth());
                String pageId = PageIdProvider.getPageId();
                curPg.put("pgid", pageId);
                udfMap.put("cur_pg", curPg);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("udf_kv", udfMap);
                hashMap.putAll(ReportCenter.getReportProvider().getCommonParams());
                MTAReport.reportWithKeyValues("imp", hashMap, "");
            }
        }

        public final void reportError(@NotNull String type, int error, int step, @Nullable PlayerContext playerContext) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7442, (short) 14);
            if (redirector != null) {
                redirector.redirect((short) 14, this, type, Integer.valueOf(error), Integer.valueOf(step), playerContext);
                return;
            }
            if (playerContext != null) {
                HashMap<String, Object> udfMap = new HashMap<>();
                udfMap.put("eid", "toast_cut_gif_error");
                commonMap(playerContext, udfMap);
                udfMap.put("owner_id", AccountManager.getInstance().getUserId());
                udfMap.put("is_fullscr", 1);
                udfMap.put("type", type);
                udfMap.put("error", Integer.valueOf(error));
                udfMap.put("step", Integer.valueOf(step));
                HashMap curPg = new HashMap<>();
                HashMap refMap = new HashMap<>();
                refMap.put("pgid", ReportCenter.getPrePageId());
                curPg.put("ref_pg", refMap);
                curPg.put("pg_stp", ReportCenter.getPageDepth());
                curPg.put("pgid", PageIdProvider.getPageId());
                udfMap.put("cur_pg", curPg);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("udf_kv", udfMap);
                hashMap.putAll(ReportCenter.getReportProvider().getCommonParams());
                MTAReport.reportWithKeyValues(CutReportUtils.IMP, hashMap, "");
            }
        }

        public final void reportErrorToast(int error, int step, @Nullable PlayerContext playerContext, boolean isVideo) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7442, (short) 15);
            if (redirector != null) {
                redirector.redirect((short) 15, this, Integer.valueOf(error), Integer.valueOf(step), playerContext,
                        Boolean.valueOf(isVideo));
                return;
            }
            if (playerContext != null) {
                HashMap<String, Object> udfMap = new HashMap<>();
                udfMap.put("eid", "toast_cut_gif_error");
                commonMap(playerContext, udfMap);
                String userId = AccountManager.getInstance().getUserId();
                udfMap.put("owner_id", userId);
                udfMap.put("is_fullscr", 1);
                udfMap.put("type", isVideo ? "video" : "gif");
                udfMap.put("error", Integer.valueOf(error));
                if (step != -1) {
                    udfMap.put("step", Integer.valueOf(step));
                }
                Map curPg = new HashMap<>();
                Map refMap = new HashMap<>();
                String prePageId = ReportCenter.getPrePageId();
                refMap.put("pgid", prePageId);
                curPg.put("ref_pg", refMap);
                curPg.put("pg_stp", ReportCenter.getPageDepth());
                String pageId = PageIdProvider.getPageId();
                curPg.put("pgid", pageId);
                udfMap.put("cur_pg", curPg);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("udf_kv", udfMap);
                hashMap.putAll(ReportCenter.getReportProvider().getCommonParams());
                MTAReport.reportWithKeyValues(CutReportUtils.IMP, hashMap, "");
            }
        }

        public final void reportNextStepClick(@Nullable PlayerContext playerContext, boolean isCutVideoTab, long startTime, long videoLength) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7442, (short) 16);
            if (redirector != null) {
                redirector.redirect((short) 16, this, playerContext, Boolean.valueOf(isCutVideoTab), Long.valueOf(startTime), Long.valueOf(videoLength));
                return;
            }
            if (playerContext != null) {
                HashMap<String, Object> udfMap = new HashMap<>();
                udfMap.put("eid", "next_step");
                commonMap(playerContext, udfMap);
                String userId = AccountManager.getInstance().getUserId();
                udfMap.put("owner_id", userId);
                udfMap.put("is_fullscr", 1);
                udfMap.put("type", isCutVideoTab ? "video" : "gif");
                udfMap.put("start_time", Long.valueOf(startTime));
                udfMap.put("video_length", Long.valueOf(videoLength));
                Map curPg = new HashMap<>();
                Map refMap = new HashMap<>();
                String prePageId = ReportCenter.getPrePageId();
                refMap.put("pgid", prePageId);
                curPg.put("ref_pg", refMap);
                curPg.put("pg_stp", ReportCenter.getPageDepth());
                String pageId = PageIdProvider.getPageId();
                curPg.put("pgid", pageId);
                udfMap.put("cur_pg", curPg);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("udf_kv", udfMap);
                hashMap.putAll(ReportCenter.getReportProvider().getCommonParams());
                MTAReport.reportWithKeyValues(CutReportUtils.CLCK, hashMap, "");
            }
        }

        public final void reportShare(@NotNull String key, @NotNull String eid, @NotNull String scene, @NotNull String type, @Nullable PlayerContext playerContext, boolean isScreenShot) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7442, (short) 12);
            if (redirector != null) {
                redirector.redirect((short) 12, this, key, eid, scene, type, playerContext, Boolean.valueOf(isScreenShot));
                return;
            }
            if (playerContext != null) {
                HashMap<String, Object> udfMap = new HashMap<>();
                udfMap.put("eid", eid);
                commonMap(playerContext, udfMap);
                String userId = AccountManager.getInstance().getUserId();
                udfMap.put("owner_id", userId);
                udfMap.put("is_fullscr", 1);
                udfMap.put("scene", scene);
                udfMap.put("type", type);
                if (!Intrinsics.areEqual(type, "video")) {
                    if (playerContext.getVideoInfo() != null) {
                        VideoInfo videoInfo = playerContext.getVideoInfo();
                        if ((videoInfo == null ? null : videoInfo.getShareItem()) != null) {
                            VideoInfo shareVideoInfo = playerContext.getVideoInfo();
                            String shareId = null;
                            if (shareVideoInfo != null) {
                                ShareItem shareItem = shareVideoInfo.getShareItem();
                                if (shareItem != null) {
                                    shareId = shareItem.shareId;
                                }
                            }
                            Intrinsics.checkNotNull(shareId);
                            udfMap.put("scheme", shareId);
                        } else {
                            udfMap.put("scheme", "");
                        }
                    } else {
                        udfMap.put("scheme", "");
                    }
                    if (isScreenShot) {
                        udfMap.put("action_type", "system");
                    } else {
                        udfMap.put("action_type", "cut_pic");
                    }
                }
                Map curPg = new HashMap<>();
                Map refMap = new HashMap<>();
                String prePageId = ReportCenter.getPrePageId();
                refMap.put("pgid", prePageId);
                curPg.put("ref_pg", refMap);
                curPg.put("pg_stp", ReportCenter.getPageDepth());
                String pageId = PageIdProvider.getPageId();
                curPg.put("pgid", pageId);
                udfMap.put("cur_pg", curPg);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("udf_kv", udfMap);
                hashMap.putAll(ReportCenter.getReportProvider().getCommonParams());
                MTAReport.reportWithKeyValues(key, hashMap, "");
            }
        }

        public final void reportTabClick(boolean isCutVideoTab, @Nullable PlayerContext playerContext) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7442, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, new Object[]{this, Boolean.valueOf(isCutVideoTab), playerContext});
                return;
            }
            if (playerContext != null) {
                HashMap<String, Object> udfMap = new HashMap<>();
                udfMap.put("eid", "cut_gif_tab");
                commonMap(playerContext, udfMap);
                String userId = AccountManager.getInstance().getUserId();
                udfMap.put("owner_id", userId);
                udfMap.put("is_fullscr", 1);
                udfMap.put("tab_id", isCutVideoTab ? "生成视频" : "生成gif");
                Map curPg = new HashMap<>();
                Map refMap = new HashMap<>();
                String prePageId = ReportCenter.getPrePageId();
                refMap.put("pgid", prePageId);
                curPg.put("ref_pg", refMap);
                curPg.put("pg_stp", ReportCenter.getPageDepth());
                String pageId = PageIdProvider.getPageId();
                curPg.put("pgid", pageId);
                udfMap.put("cur_pg", curPg);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("udf_kv", udfMap);
                hashMap.putAll(ReportCenter.getReportProvider().getCommonParams());
                MTAReport.reportWithKeyValues(CutReportUtils.CLCK, hashMap, "");
            }
        }

        public final void reportToast(int rule, @NotNull String type, @Nullable PlayerContext playerContext) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7442, (short) 13);
            if (redirector != null) {
                redirector.redirect((short) 13, new Object[]{this, Integer.valueOf(rule), type, playerContext});
                return;
            }
            if (playerContext != null) {
                HashMap<String, Object> udfMap = new HashMap<>();
                udfMap.put("eid", "toast_cut_gif");
                commonMap(playerContext, udfMap);
                String userId = AccountManager.getInstance().getUserId();
                udfMap.put("owner_id", userId);
                udfMap.put("is_fullscr", 1);
                udfMap.put("type", type);
                udfMap.put("rule", Integer.valueOf(rule));
                Map curPg = new HashMap<>();
                Map refMap = new HashMap<>();
                String prePageId = ReportCenter.getPrePageId();
                refMap.put("pgid", prePageId);
                curPg.put("ref_pg", refMap);
                curPg.put("pg_stp", ReportCenter.getPageDepth());
                String pageId = PageIdProvider.getPageId();
                curPg.put("pgid", pageId);
                udfMap.put("cur_pg", curPg);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("udf_kv", udfMap);
                hashMap.putAll(ReportCenter.getReportProvider().getCommonParams());
                MTAReport.reportWithKeyValues(CutReportUtils.IMP, hashMap, "");
            }
        }

        public final void reportUnit(@NotNull String key, @NotNull String eid, @Nullable PlayerContext playerContext) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7442, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, key, eid, playerContext);
                return;
            }
            if (playerContext != null) {
                HashMap<String, Object> udfMap = new HashMap<>();
                udfMap.put("eid", eid);
                commonMap(playerContext, udfMap);
                String userId = AccountManager.getInstance().getUserId();
                udfMap.put("owner_id", userId);
                udfMap.put("is_fullscr", 1);
                if (Intrinsics.areEqual(key, "clck") && !playerContext.isTvLive()) {
                    VideoInfo videoInfo = playerContext.getVideoInfo();
                    Long currentPosition = videoInfo == null ? null : videoInfo.getCurrentPosition();
                    Intrinsics.checkNotNull(currentPosition);
                    udfMap.put("cut_timing", Long.valueOf(currentPosition.longValue() / 1000));
                }
                Map curPg = new HashMap<>();
                Map refMap = new HashMap<>();
                String prePageId = ReportCenter.getPrePageId();
                refMap.put("pgid", prePageId);
                curPg.put("ref_pg", refMap);
                curPg.put("pg_stp", ReportCenter.getPageDepth());
                String pageId = PageIdProvider.getPageId();
                curPg.put("pgid", pageId);
                udfMap.put("cur_pg", curPg);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("udf_kv", udfMap);
                hashMap.putAll(ReportCenter.getReportProvider().getCommonParams());
                MTAReport.reportWithKeyValues(key, hashMap, "");
            }
        }

        public final void reportUseTimeClick(@NotNull String eid, long timeConsuming, @NotNull String eventKey, @Nullable PlayerContext playerContext) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7442, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, this, eid, Long.valueOf(timeConsuming), eventKey, playerContext);
                return;
            }
            if (playerContext != null) {
                HashMap<String, Object> udfMap = new HashMap<>();
                udfMap.put("eid", eid);
                commonMap(playerContext, udfMap);
                String userId = AccountManager.getInstance().getUserId();
                udfMap.put("owner_id", userId);
                udfMap.put("is_fullscr", 1);
                udfMap.put("time_consuming", Long.valueOf(timeConsuming));
                Map curPg = new HashMap<>();
                Map refMap = new HashMap<>();
                String prePageId = ReportCenter.getPrePageId();
                refMap.put("pgid", prePageId);
                curPg.put("ref_pg", refMap);
                curPg.put("pg_stp", ReportCenter.getPageDepth());
                String pageId = PageIdProvider.getPageId();
                curPg.put("pgid", pageId);
                udfMap.put("cur_pg", curPg);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("udf_kv", udfMap);
                hashMap.putAll(ReportCenter.getReportProvider().getCommonParams());
                MTAReport.reportWithKeyValues(eventKey, hashMap, "");
            }
        }

        public final void reportError(@NotNull String type, @NotNull String taskID, @NotNull String errorMessage) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7442, (short) 17);
            if (redirector != null) {
                redirector.redirect((short) 17, this, type, taskID, errorMessage);
                return;
            }
            Map map = new HashMap<>();
            map.put("eid", "error_cut_gif");
            map.put("type", type);
            map.put("taskID", taskID);
            map.put("errorMessage", errorMessage);
            Map curPg = new HashMap<>();
            Map refMap = new HashMap<>();
            String prePageId = ReportCenter.getPrePageId();
            refMap.put("pgid", prePageId);
            curPg.put("ref_pg", refMap);
            curPg.put("pg_stp", ReportCenter.getPageDepth());
            String pageId = PageIdProvider.getPageId();
            curPg.put("pgid", pageId);
            map.put("cur_pg", curPg);
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("udf_kv", map);
            hashMap.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues(CutReportUtils.CLCK, hashMap, "");
        }
    }
}
