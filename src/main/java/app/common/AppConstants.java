/*
 * Shared constant values: keys for tip styling, sentinel and default values, byte and time unit
 * factors, on and off flags, timeline type names and a few thresholds. The class holds only static
 * final fields and has no behaviour.
 */
package app.common;

public class AppConstants {

    public static final String REC_TIPS_ICON_COLOR_KEY = "recTipsIconColor";
    public static final String REC_TIPS_BG_COLOR_KEY = "recTipsBgColor";
    public static final String REC_TIPS_STYLE_KEY = "recTipsStyle";

    public static final String GIF_SUFFIX = ".gif";
    public static final String CHARSET_UTF8 = "UTF-8";

    /**
     * -1 marks an int that has not been set, and NOT_SET_INT and NOT_SET_VALUE carry the same
     * value.
     */
    public static final int NOT_SET_INT = -1;
    public static final int NOT_SET_VALUE = -1;

    public static final int ONE = 1;
    public static final int ZERO = 0;

    public static final int PERCENT_MAX = 100;
    public static final String EMPTY_STRING = "";
    public static final int DEFAULT_COUNT = 0;

    public static final int DELAY_MS_SHORT = 500;
    public static final int DELAY_MS_MEDIUM = 300;
    public static final int TIMEOUT_MS = 3000;

    /**
     * Each byte unit multiplies the one before by 1024, so BYTES_GB is 1073741824. The long type
     * keeps multiples such as 4 * BYTES_GB from overflowing.
     */
    public static final long BYTES_KB = 1024L;
    public static final long BYTES_MB = 1024L * 1024L;
    public static final long BYTES_GB = 1024L * 1024L * 1024L;

    public static final int NANOS_PER_SECOND = 1000000000;
    public static final int MICROS_PER_SECOND = 1000000;
    public static final int MILLIS_PER_SECOND = 1000;

    /**
     * FLAG_ON is the string form of an on flag, and BYTE_OFF and BYTE_ON are the byte forms.
     */
    public static final String FLAG_ON = "1";
    public static final byte BYTE_OFF = 0;
    public static final byte BYTE_ON = 1;

    // timeline type
    public static final String STAR_TIMELINE_TYPE = "star_timeline";
    public static final String STAR_TIMELINE_LIVE_TYPE = "star_timeline_live";
    public static final String STAR_TIMELINE_NEW_TYPE = "star_timeline_new";
    public static final String VIDEO_TOPIC_TYPE = "video_topic";

    public static final float ALPHA_THRESHOLD = 0.3f;

    public static final int DAYS_PER_WEEK = 7;
    public static final int BITS_PER_BYTE = 8;

}
