/*
 * Holds process-wide playback flags in static fields and offers helpers that read or write play
 * parameters. The static block sets the defaults. setAutoPlayEnabled and setPendingPlayback change
 * the flags that isAutoPlayEnabled and isPlaybackSuppressed read. Other helpers put or read
 * entries in a HashMap of play parameters under fixed keys, or copy fields from a LoopBoard or
 * VideoStreamInfo into a new VideoInfoBean. The methods, the static block and the constructor
 * first defer to a PatchRedirectCenter redirector under class id 4368 when one is returned.
 */
package app.ai.digest.markdown;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.ArticlePlayerMgr;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;
import com.tencent.videolite.android.datamodel.cctvjce.LoopBoard;
import com.tencent.videolite.android.datamodel.cctvjce.VideoStreamInfo;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;

import java.util.HashMap;

import app.config.flags.KvConfig;
import app.net.util.NetworkUtil;
import app.jalmerex.TrafficToastHelper;
import app.videoplayer.VideoInfoBean;

public class PlayerFlags {
    /**
     * Read by isAutoPlayEnabled and written by setAutoPlayEnabled; it starts as true.
     */
    public static boolean autoPlayEnabled;
    public static int displayMode;
    public static int retryLimit;
    /**
     * Written by setPendingPlayback. While it is true, isPlaybackSuppressed returns true unless
     * the sync-listening check has already returned false.
     */
    public static boolean pendingPlayback;
    /**
     * The helpers below use these same key strings as literals, so a change to a key here must be
     * mirrored in them.
     */
    public static final String PLAY_FROM_USER = "play_from_user";
    public static final String PLAY_FROM_EXPAND = "play_from_expand";
    public static final String PLAY_ACT_SOURCE = "play_act_source";

    static {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4368, (short) 13);
        // When a redirector exists, the else branch is skipped, so the fields keep Java defaults
        // (false and 0) unless the redirector sets them.
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 13);
        } else {
            autoPlayEnabled = true;
            displayMode = 0;
            retryLimit = 3;
            pendingPlayback = false;
        }
    }

    public static boolean isPlaybackSuppressed() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4368, (short) 4);
        if (patchRedirector != null) {
            return (Boolean) patchRedirector.redirect((short) 4);
        } else {
            // Sync listening while an article is playing takes priority and yields false, whatever
            // the network or the flags.
            if (WelsaRenPlayerMgr.getInstance().isSyncListening() && ArticlePlayerMgr.isPlaying()) {
                return false;
            } else {
                // Otherwise any one of Wi-Fi, pendingPlayback, the TrafficToastHelper check or the
                // operator auto-play config makes the result true. The config value is unboxed, so
                // it must hold a non-null Boolean.
                return NetworkUtil.isWifi() || pendingPlayback || TrafficToastHelper.isJalmeRex() || (Boolean) KvConfig.operatorAutoPlayStatus.getValue();
            }
        }
    }

    /**
     * A null board yields an empty VideoInfoBean. A non-null board must have non-null info and
     * poster; its poster image URL goes into reportId and its idType into timestamp.
     */
    public static VideoInfoBean buildPlayParamsFromBoard(@Nullable LoopBoard board) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4368, (short) 11);
        if (patchRedirector != null) {
            return (VideoInfoBean) patchRedirector.redirect((short) 11, board);
        } else {
            VideoInfoBean params = new VideoInfoBean();
            if (board != null) {
                params.vid = board.info.vid;
                params.reportId = board.poster.imageUrl;
                params.pid = board.pid;
                params.timestamp = board.idType;
            }

            return params;
        }
    }

    /**
     * streamInfo must be non-null; only its vid and the given reportId are copied.
     */
    public static VideoInfoBean buildPlayParamsFromStream(VideoStreamInfo streamInfo, String reportId) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4368, (short) 10);
        if (patchRedirector != null) {
            return (VideoInfoBean) patchRedirector.redirect((short) 10, streamInfo, reportId);
        } else {
            VideoInfoBean params = new VideoInfoBean();
            params.vid = streamInfo.vid;
            params.reportId = reportId;
            return params;
        }
    }

    public static boolean isAutoPlayChannel(HashMap<String, Object> params) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4368, (short) 9);
        if (patchRedirector != null) {
            return (Boolean) patchRedirector.redirect((short) 9, params);
        } else {
            // Returns false when params is null or lacks the key. A present key must map to a
            // Boolean, because a null value fails when it is unboxed.
            return params != null && params.containsKey("play_is_auto_play_channel") ? (Boolean) params.get("play_is_auto_play_channel") : false;
        }
    }

    public static boolean isAutoPlayEnabled() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4368, (short) 2);
        if (patchRedirector != null) {
            return (Boolean) patchRedirector.redirect((short) 2);
        } else {
            return autoPlayEnabled;
        }
    }

    public static boolean isPlayFromUser(HashMap<String, Object> params) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4368, (short) 8);
        if (patchRedirector != null) {
            return (Boolean) patchRedirector.redirect((short) 8, params);
        } else {
            // The value read here is the one putPlaySource writes. The same null and unboxing
            // rules apply as in isAutoPlayChannel.
            return params != null && params.containsKey("play_from_user") ? (Boolean) params.get("play_from_user") : false;
        }
    }

    public static void setAutoPlayChannel(HashMap<String, Object> map, boolean value) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4368, (short) 7);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 7, map, value);
        } else {
            // map must be non-null. The value is autoboxed, so isAutoPlayChannel can cast it back
            // to Boolean.
            map.put("play_is_auto_play_channel", value);

        }
    }

    public static void putPlaySource(HashMap<String, Object> params, int actSource, boolean fromExpand) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4368, (short) 6);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 6, params, actSource, fromExpand);
        } else {
            // play_from_user is derived and is true only when actSource is 0; for example,
            // actSource 2 stores false. The raw actSource is also stored, as an Integer.
            params.put("play_from_user", actSource == 0);
            params.put("play_from_expand", fromExpand);
            params.put("play_act_source", actSource);
        }
    }

    public static boolean isFeedSmoothPage(PlayerContext context) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4368, (short) 12);
        if (patchRedirector != null) {
            return (Boolean) patchRedirector.redirect((short) 12, context);
        } else {
            // True only for a non-null context whose player info reports the Feed smooth-page type
            // and which is not TV live. Each null check guards the call after it.
            return context != null && context.getPlayerInfo() != null && context.getPlayerInfo().getSmoothPageEnvType() == SmoothPageEnvType.Feed && !context.isTvLive();
        }
    }

    public static void setPendingPlayback(boolean pending) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4368, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5, pending);
        } else {
            pendingPlayback = pending;
        }
    }

    public static void setAutoPlayEnabled(boolean enabled) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4368, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, enabled);
        } else {
            autoPlayEnabled = enabled;
        }
    }

    public PlayerFlags() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(4368, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
        }
    }
}
