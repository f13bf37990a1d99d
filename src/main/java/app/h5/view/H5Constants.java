/*
 * Holds shared keys and codes for the H5 WebView layer: bridge action names, JavaScript event
 * names, page URLs and URL prefixes, string flags, engine and message type tags, and Activity
 * request codes.
 */
package app.h5.view;

public class H5Constants {

    public static final String TYPE_FILE = "file";

    public static final String ACTION_SHARE = "share";
    public static final String ACTION_LOGIN = "login";
    public static final String ACTION_PAY_WX = "pay_wx";
    public static final String ACTION_MSG_COMMENT = "msg_comment";
    public static final String ACTION_MSG_CHAT = "msg_chat";

    public static final String EVENT_QQ_LIVE_PLAY_VIDEO = "onQQLivePlayVideo";
    public static final String EVENT_SHOW_PRESENT_LAYER = "showPresentLayer";
    public static final String EVENT_BANABA_SWITCH_STATE_CHANGE = "onBanabaSwitchStateChange";
    public static final String EVENT_CONTROLLER_STATE_CHANGE = "onControllerStateChange";
    public static final String EVENT_REFRESH_DOKI_HEAD = "onRefreshDokiHead";
    public static final String EVENT_LIVE_POLL = "onLivePoll";
    public static final String EVENT_INTERACT = "onInteractEvent";
    public static final String EVENT_VOTE = "onVoteEvent";
    public static final String EVENT_TAB_PAGE_VISIBILITY_CHANGED = "onTabPageVisibilityChanged";

    public static final String EVENT_VOTE_SELECTED = "onVoteSelected";
    public static final String EVENT_SIGN_FINISH = "onSignFinish";
    public static final String EVENT_SEND_PRESENT_FINISHED = "onSendPresentFinished";
    public static final String EVENT_SHOW_SIGN_LAYER = "showSignLayer";
    public static final String EVENT_REFRESH_DOKI = "onRefreshDoki";

    public static final String EMBED_SCRIPT_URL = "http://scripts.example/js/video/Embed.js";
    /**
     * The URL of an empty page.
     */
    public static final String ABOUT_BLANK_URL = "about:blank";
    public static final String FILE_URL_PREFIX = "file://";
    public static final String ANDROID_ASSET_URL_PREFIX = FILE_URL_PREFIX + "/android_asset";
    /**
     * Boolean flags are carried as the strings "1" and "0".
     */
    public static final String FLAG_TRUE = "1";
    public static final String FLAG_FALSE = "0";

    public static final String EMPTY_STRING = "";
    public static final String KEY_FEED_LIKE_CALLBACK = "app_callback_key_feed_like";

    /**
     * Tag naming the X5 engine that X5Environment starts.
     */
    public static final String ENGINE_X5 = "x5";
    public static final String MSG_TYPE_SYSTEM = "sys";

    /**
     * FileChooser launches its picker with this code so the host Activity can match the result;
     * these three consecutive codes must stay distinct from any other request codes that Activity
     * uses.
     */
    public static final int REQUEST_CODE_FILE_CHOOSER = 60001;
    public static final int REQUEST_CODE_SECOND = 60002;
    public static final int REQUEST_CODE_THIRD = 60003;
}
