/*
 * Collects the string names and integer codes shared by the JavaScript bridge: event names, action
 * names, bridge source labels, URL prefixes and result codes. The class holds only compile-time
 * constants. Its constructor does nothing beyond the patch redirector check.
 */
package app.webview.constants;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * js桥事件定义
 */
public class JsBridgeConstants {

    /**
     * h5和直播前端投票事件
     */
    public final static String VOTE_EVENT = "onVoteEvent";
    public final static String TAB_PAGE_VISIBILITY_EVENT = "onTabPageVisibilityChanged";
    /**
     * FLAG_TRUE and FLAG_FALSE carry a boolean as the one-character strings "1" and "0".
     */
    public final static String FLAG_TRUE = "1";
    public final static String FLAG_FALSE = "0";
    public static final String SIGN_FINISH_EVENT =  "onSignFinish";
    public static final String SEND_PRESENT_FINISHED_EVENT =  "onSendPresentFinished";
    public static final String REFRESH_DOKI_EVENT =  "onRefreshDoki";
    public static final String REFRESH_DOKI_HEAD_EVENT =  "onRefreshDokiHead";

    /**
     * h5拉起面板事件
     */
    public static final String SHOW_PRESENT_LAYER = "showPresentLayer";
    public static final String SHOW_SIGN_LAYER = "showSignLayer";

    /**
     * h5和前端播放视频事件
     */
    public static final String QQ_LIVE_PLAY_VIDEO_EVENT = "onQQLivePlayVideo";

    /**
     * FILE_SCHEME is the bare scheme name without a colon; FILE_URL_PREFIX adds "://" to it.
     */
    public static final String FILE_SCHEME = "file";
    public static final String FEED_LIKE_CALLBACK_KEY = "app_callback_key_feed_like";
    public static final String ABOUT_BLANK_URL = "about:blank";
    public static final String FILE_URL_PREFIX = "file://";
    /**
     * The asset prefix is FILE_URL_PREFIX followed by /android_asset, so any URL that starts with
     * it also starts with FILE_URL_PREFIX.
     */
    public static final String ANDROID_ASSET_URL_PREFIX = "file:///android_asset";
    public static final int RESULT_CODE_FIRST = 60001;
    public static final int RESULT_CODE_SECOND = 60002;
    public static final int RESULT_CODE_THIRD = 60003;
    //js桥action
    public static final String SHARE_ACTION = "share";
    public static final String LOGIN_ACTION = "login";
    public static final String LOGOUT_ACTION = "logout";
    public static final String REFRESH_ACTION = "refresh";
    public static final String PAY_WX_ACTION = "pay_wx";
    public static final String PAY_RESULT_ACTION = "pay_result";
    public static final String FOLLOW_ACTION = "follow";
    public static final String MSG_COMMENT_ACTION = "msg_comment";
    public static final String MSG_CHAT_ACTION = "msg_chat";
    //js桥来源
    public static final String SYS_SOURCE = "sys";
    public static final String X5_SOURCE = "x5";
    /**
     * These are integer type codes. TYPE_ONE and TYPE_ONE_ALT hold the same value, 1, so a
     * comparison against either one also matches the other.
     */
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_ONE_ALT = 1;
    public static final int TYPE_TWO = 2;

    /**
     * 切换状态事件和控制器事件定义
     */
    public static final String BANABA_SWITCH_STATE_EVENT = "onBanabaSwitchStateChange";
    public static final String CONTROLLER_STATE_EVENT = "onControllerStateChange";
    public static final String LIVE_POLL_EVENT = "onLivePoll";
    public static final String VOTE_SELECTED_EVENT = "onVoteSelected";
    public static final String INTERACT_EVENT = "onInteractEvent";

    public JsBridgeConstants() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6294, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
