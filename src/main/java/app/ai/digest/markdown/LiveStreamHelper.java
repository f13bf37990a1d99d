package app.ai.digest.markdown;

import android.text.TextUtils;

import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.LiveReservationInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfoWithPanel;

import app.ui.util.UriUtils2;

/**
 * Reads the ids of a live card: the live pid and the program id. A reservation's dataKey is a
 * query string that may carry "pid" and "program_id"; the program id, where there is one, is the
 * key the booking status is kept under.
 */
public class LiveStreamHelper {

    private static final String KEY_PID = "pid";
    private static final String KEY_PROGRAM_ID = "program_id";

    private static String query(String dataKey, String name) {
        if (TextUtils.isEmpty(dataKey)) {
            return null;
        }
        String value = UriUtils2.getQueryValue(dataKey.toLowerCase(), name);
        return TextUtils.isEmpty(value) ? null : value;
    }

    /**
     * The program id in a dataKey, or null.
     */
    public static String getChannelIdByDataKey(String dataKey) {
        return query(dataKey, KEY_PROGRAM_ID);
    }

    /**
     * The program id of a reservation, or null when its dataKey names none.
     */
    public static String getLiveId(LiveReservationInfo reservationInfo) {
        return reservationInfo == null ? null : getChannelIdByDataKey(reservationInfo.dataKey);
    }

    public static String getPid(ONATVLiveStreamInfoWithPanel info) {
        if (info == null || info.liveStreamInfo == null || TextUtils.isEmpty(info.liveStreamInfo.pid)) {
            return null;
        }
        return info.liveStreamInfo.pid;
    }

    public static String getLivePid(ONATVLiveStreamInfoWithPanel info) {
        return getPid(info);
    }

    /**
     * The live pid of a poster's reservation: its pid, else the pid in its dataKey, else null.
     */
    public static String getLivePid(DecorPoster poster) {
        if (poster == null || poster.reservInfo == null) {
            return null;
        }
        if (!TextUtils.isEmpty(poster.reservInfo.pid)) {
            return poster.reservInfo.pid;
        }
        return query(poster.reservInfo.dataKey, KEY_PID);
    }

    public static String getLiveStreamPid(DecorPoster poster) {
        return getLivePid(poster);
    }

    public static String getLiveStreamId(DecorPoster poster) {
        return getLivePid(poster);
    }

    public static String getLiveCardPid(DecorPoster poster) {
        return getLivePid(poster);
    }

    public static String getPosterPid(DecorPoster poster) {
        return getLivePid(poster);
    }

    /**
     * The program id of a poster's reservation, or null.
     */
    public static String getLiveStreamProgramId(DecorPoster poster) {
        return poster == null ? null : getLiveId(poster.reservInfo);
    }

    public static String getPosterProgramId(DecorPoster poster) {
        return getLiveStreamProgramId(poster);
    }
}
