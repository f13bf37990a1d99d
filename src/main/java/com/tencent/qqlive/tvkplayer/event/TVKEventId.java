/*
 * Declares player event identifiers as public static int constants, and one method that turns an
 * identifier into a String. Each constant is a group prefix times 100, and most add an offset, for
 * example 100*100 + 102 = 10102. The prefix groups related events. Lifecycle, info-request, ad,
 * CGI and definition-switch states use prefix 100 and range from 10000 to 10803. Later groups use
 * prefixes from 109 to 169, and one uses 1550. stringDefine passes the class itself with an id to
 * s_2.a and returns that result.
 */
package com.tencent.qqlive.tvkplayer.event;

import com.tencent.qqlive.tvkplayer.tools.utils.s_2;

/**
 * 事件定义
 */

public class TVKEventId {

    /******************************************** 10xxx 播放器状态 ***************************************************/

    public static final int PLAYER_STATE_INIT_PLAYER_DONE = 100 * 100 + 0;

    // getVinfo
    public static final int PLAYER_STATE_GETVINFO_REQUEST = 100 * 100 + 200;

    /**
     * 获取到流媒体MediaPlayList信息事件
     */
    public static final int PLAYER_STATE_GETVINFO_RESPONSE = 100 * 100 + 201;

    /**
     * Evaluates to 10202, right after GETVINFO_REQUEST (10200) and GETVINFO_RESPONSE (10201), so
     * the open-media request and response pair sits in the same 102xx range.
     */
    public static final int PLAYER_STATE_OPEN_MEDIA_GETVINFO_REQUEST = 100 * 100 + 202;

    public static final int PLAYER_STATE_OPEN_MEDIA_GETVINFO_RESPONSE = 100 * 100 + 203;

    /**
     * Evaluates to 10005, one of the small offsets under 100 alongside CGIING (10006), CGIED
     * (10007) and SAVE_REPORT_DATA (10016).
     */
    public static final int PLAYER_STATE_OPEN_MEDIA = 100 * 100 + 5;

    public static final int PLAYER_STATE_CGIING = 100 * 100 + 6;

    public static final int PLAYER_STATE_CGIED = 100 * 100 + 7;

    public static final int PLAYER_STATE_SAVE_REPORT_DATA = 100 * 100 + 16;

    /**
     * Evaluates to 10100, the first of a run from 10100 to 10115 that steps through prepare, play,
     * pause, stop, error, seek, buffering, completion and reopen.
     */
    public static final int PLAYER_STATE_START_PREPARE = 100 * 100 + 100;

    public static final int PLAYER_STATE_CREATE_DONE = 100 * 100 + 101;

    public static final int PLAYER_STATE_PREPARE_DONE = 100 * 100 + 102;

    public static final int PLAYER_STATE_START_PLAY = 100 * 100 + 103;

    public static final int PLAYER_STATE_PAUSE = 100 * 100 + 104;

    public static final int PLAYER_STATE_STOP = 100 * 100 + 107;

    /**
     * Evaluates to 10108; STOP is 10107, so the two differ by one.
     */
    public static final int PLAYER_STATE_PLAYER_ERROR = 100 * 100 + 108;

    public static final int PLAYER_STATE_START_SEEK = 100 * 100 + 109;

    public static final int PLAYER_STATE_SEEK_COMPLETE = 100 * 100 + 110;

    public static final int PLAYER_STATE_START_BUFFERING = 100 * 100 + 111;

    public static final int PLAYER_STATE_END_BUFFERING = 100 * 100 + 112;

    /**
     * Evaluates to 10113, followed by the reopen start and end pair at 10114 and 10115.
     */
    public static final int PLAYER_STATE_PLAY_COMPLETE = 100 * 100 + 113;

    public static final int PLAYER_STATE_PLAY_REOPEN_START = 100 * 100 + 114;

    public static final int PLAYER_STATE_PLAY_REOPEN_END = 100 * 100 + 115;

    /**
     * Evaluates to 120*100 + 1 = 12001, so RESET is the one lifecycle state outside the 10000 to
     * 10803 span of the prefix-100 constants.
     */
    public static final int PLAYER_STATE_RESET = 120 * 100 + 1;

    // 播放前ad
    public static final int PLAYER_STATE_ADCGI_REQUEST = 100 * 100 + 300;

    /**
     * Evaluates to 10302, the response paired with ADCGI_REQUEST at 10300.
     */
    public static final int PLAYER_STATE_ADCGI_RESPONSE = 100 * 100 + 302;

    /**
     * Evaluates to 10303, with CLIP_EOF at 10304 as its closing counterpart.
     */
    public static final int PLAYER_STATE_CLIP_START = 100 * 100 + 303;

    public static final int PLAYER_STATE_CLIP_EOF = 100 * 100 + 304;

    /**
     * Evaluates to 10400, with GETVKEY_RESPONSE at 10401.
     */
    public static final int PLAYER_STATE_GETVKEY_REQUEST = 100 * 100 + 400;

    public static final int PLAYER_STATE_GETVKEY_RESPONSE = 100 * 100 + 401;

    /**
     * Evaluates to 10500, the first of the ad-loading run 10500, 10501, 10502 and 10503.
     */
    public static final int PLAYER_STATE_AD_LOADING_PREPARING = 100 * 100 + 500;

    public static final int PLAYER_STATE_AD_LOADING_PREPARED = 100 * 100 + 501;

    public static final int PLAYER_STATE_AD_LOADING_PLAY_START = 100 * 100 + 502;

    public static final int PLAYER_STATE_AD_LOADING_PLAY_END = 100 * 100 + 503;

    /**
     * Evaluates to 10510, ten above the pre-play ad-loading run, which sets the post-play ad
     * apart.
     */
    public static final int PLAYER_STATE_POSTAD_LOADING_PREPARING = 100 * 100 + 510;

    /**
     * Evaluates to 10600; the definition-switch loading state below is 10700.
     */
    public static final int PLAYER_STATE_VIDEO_LOADING_PREPARE = 100 * 100 + 600;

    public static final int PLAYER_STATE_SWITCHDEF_LOADING_PREPARE = 100 * 100 + 700;

    /**
     * 开始切清晰度
     */
    public static final int PLAYER_STATE_SWITCHDEF_START = 100 * 100 + 800;

    /**
     * 切清晰度完成
     */
    public static final int PLAYER_STATE_SWITCHDEF_DONE = 100 * 100 + 802;

    /**
     * 动态更新NetVideoInfo的自适应清晰度信息
     */
    public static final int PLAYER_STATE_UPDATE_ADAPTIVE_DEFINITION = 100 * 100 + 803;

    /**
     * cgi请求事件
     */
    public static final int PLAYER_STATE_CGI_START = 100 * 100 + 340;

    /**
     * cgi构建请求参数事件
     */
    public static final int PLAYER_STATE_CGI_BUILD_REQUEST_PARAMS_START = 100 * 100 + 341;

    /**
     * cgi本地缓存查找事件
     */
    public static final int PLAYER_STATE_CGI_LOOK_UP_LOCAL_CACHE_START = 100 * 100 + 342;

    /**
     * cgi http请求事件
     */
    public static final int PLAYER_STATE_CGI_HTTP_REQUEST = 100 * 100 + 343;

    /**
     * cgi http响应事件
     */
    public static final int PLAYER_STATE_CGI_HTTP_RESPONSE = 100 * 100 + 344;

    /**
     * cgi查找快速播放离线资源事件
     */
    public static final int PLAYER_STATE_CGI_LOOK_UP_OFFLINE_RESOURCE_FOR_QUICK_PLAY_START = 100 * 100 + 345;

    /**
     * cgi处理cgi请求成功事件
     */
    public static final int PLAYER_STATE_CGI_HANDLE_RESPONSE_SUCCESS = 100 * 100 + 346;

    /**
     * cgi回调事件
     */
    public static final int PLAYER_STATE_CGI_NOTIFY_SUCCESS = 100 * 100 + 347;

    // 自动重试通知
    public static final int PLAYER_STATE_ERROR_RETRY = 100 * 100 + 360;

    /**
     * Evaluates to 10350, the first of the pre-ad run from 10350 to 10355. That run sits between
     * the CGI steps at 10340 to 10347 and ERROR_RETRY at 10360.
     */
    public static final int PLAYER_STATE_PRE_AD_CGI_HTTP_REQUEST = 100 * 100 + 350;

    public static final int PLAYER_STATE_PRE_AD_CGI_HTTP_RESPONSE = 100 * 100 + 351;

    public static final int PLAYER_STATE_PRE_AD_PREPARE_START = 100 * 100 + 352;

    public static final int PLAYER_STATE_PRE_AD_ON_PREPARED = 100 * 100 + 353;

    public static final int PLAYER_STATE_PRE_AD_NOT_FOUNT = 100 * 100 + 354;

    /**
     * Evaluates to 10355, the last value of the pre-ad run.
     */
    public static final int PLAYER_STATE_PRE_AD_TIMEOUT = 100 * 100 + 355;

    // 状态变化
    public static final int PLAYER_STATE_DOWNLOAD_STATUS_CHANGED = 155 * 100 + 3;

    /**
     * Evaluates to 16700 and shares prefix 167 with SUBTITLE_SWITCH_END (16701) and
     * PLAYER_ADD_SUBTITLE_TRACK (16702).
     */
    public static final int PLAYER_STATE_SUBTITLE_SWITCH_START = 167 * 100;

    public static final int PLAYER_STATE_SUBTITLE_SWITCH_END = 167 * 100 + 1;

    /**
     * Evaluates to 16400, with the non-ad LOOP_PLAY_START one above at 16401.
     */
    public static final int PLAYER_STATE_AD_LOOP_PLAY_START = 164 * 100;

    public static final int PLAYER_STATE_LOOP_PLAY_START = 164 * 100 + 1;

    /**
     * Evaluates to 16200; the first video frame and first audio frame events follow at 16201 and
     * 16202.
     */
    public static final int PLAYER_STATE_FIRST_VIDEO_DECODER_START = 162 * 100;

    public static final int PLAYER_STATE_FIRST_VIDEO_FRAME_RENDERED = 162 * 100 + 1;

    public static final int PLAYER_STATE_FIRST_AUDIO_FRAME_RENDERED = 162 * 100 + 2;

    // UI主动通知相关事件
    /**
     * 更新screen的尺寸事件
     */
    public static final int PLAYER_STATE_VIEW_SIZE_CHANGE = 130 * 100;

    public static final int PLAYER_STATE_UPDATE_SCALE_MODE = 130 * 100 + 1;

    public static final int PLAYER_STATE_UPDATE_VIEW = 130 * 100 + 2;

    /**
     * 视频尺寸发生变化事件
     */
    public static final int PLAYER_STATE_VIDEO_SIZE_CHANGE = 130 * 100 + 3;

    /**
     * Evaluates to 13004 within prefix 130, which runs from VIEW_SIZE_CHANGE at 13000 to
     * VIDEO_POST_PROCESS_INFO at 13006.
     */
    public static final int PLAYER_STATE_IS_USE_PROXY = 130 * 100 + 4;

    public static final int PLAYER_STATE_HDR_INFO_CHANGED = 130 * 100 + 5;

    public static final int PLAYER_STATE_VIDEO_POST_PROCESS_INFO = 130 * 100 + 6;

    /**
     * Evaluates to 14010 and shares prefix 140 with SPEED_RATIO_CHANGED (14000), which is declared
     * after it.
     */
    public static final int PLAYER_STATE_OUTPUT_MUTE_CHANGED = 140 * 100 + 10;

    /*************
     * 用户操作事件
     *********************/
    public static final int PLAYER_STATE_SPEED_RATIO_CHANGED = 140 * 100;

    /**
     * Evaluates to 15100, the only constant here with prefix 151.
     */
    public static final int PLAYER_STATE_ON_TOUCH_EVENT = 151 * 100;

    /********************************************************** 复杂视点 ***************************************************************/
    public static final int PLAYER_STATE_PAUSE_EVENT = 154 * 100 + 1;

    // PlayJoy, 和暂停对应，继续播放
    public static final int PLAYER_STATE_RESUME_EVENT = 154 * 100 + 2;

    /**
     * Evaluates to 15501. Prefix 155 also holds DOWNLOAD_STATUS_CHANGED at 15503 and the download
     * protocol and progress events at 15504 and 15505.
     */
    public static final int PLAYER_STATE_PLAY_CDN_URL_UPDATE = 155 * 100 + 1;

    public static final int PLAYER_STATE_PLAY_CDN_INFO_UPDATE = 155 * 100 + 2;

    // PlayJoy，提供下载协商信息
    public static final int PLAYER_STATE_DOWNLOAD_PROTOCOL_UPDATE = 155 * 100 + 4;

    // PlayJoy，提供下载进度信息
    public static final int PLAYER_STATE_DOWNLOAD_PROGRESS_UPDATE = 155 * 100 + 5;

    // 下载dns等信息回调
    public static final int PLAYER_STATE_DOWNLOAD_DNS_INFO_UPDATE = 1550 * 100 + 10;

    /**
     * Evaluates to 15506, the highest offset under prefix 155.
     */
    public static final int PLAYER_STATE_AB_TEST_EXPOSED = 155 * 100 + 6;

    // 统计相关
    public static final int PLAYER_STATE_GET_SYNC_FRAME_TIME = 156 * 100 + 1;

    /**
     * Evaluates to 15602, with SYNC_FRAME_TIME at 15601 and TCP_CONNECT_TIME at offset 0, which is
     * 15600.
     */
    public static final int PLAYER_STATE_GET_STREAM_DATA_TIME = 156 * 100 + 2;

    public static final int PLAYER_STATE_TCP_CONNECT_TIME = 156 * 100 + 0;

    // 解码方式切换
    public static final int PLAYER_STATE_AUDIO_DECODE_MODE = 152 * 100;

    public static final int PLAYER_STATE_UPDATE_SUBTITLE = 152 * 100;

    /**
     * Evaluates to 15300, the base of prefix 153, which runs through offsets 1 to 6 and 8.
     */
    public static final int PLAYER_STATE_SET_DECODE_MODE = 153 * 100;

    public static final int PLAYER_STATE_SKIP_MANY_FRAMES = 153 * 100 + 1;

    public static final int PLAYER_STATE_MIDAD_START = 153 * 100 + 3;

    public static final int PLAYER_STATE_MIDAD_STOP = 153 * 100 + 4;

    public static final int PLAYER_STATE_MIDAD_START_COUNTDOWN = 153 * 100 + 5;

    public static final int PLAYER_STATE_MIDAD_END_COUNTDOWN = 153 * 100 + 6;

    /**
     * Evaluates to 15308, the highest value under prefix 153.
     */
    public static final int PLAYER_STATE_POSTROLLAD_START = 153 * 100 + 8;

    /**
     * Evaluates to 15302 although it is declared after offsets 3 to 8, so declaration order does
     * not follow numeric order here.
     */
    public static final int PLAYER_STATE_SET_NATIVE_DECODE_MODE = 153 * 100 + 2;

    /**
     * Evaluates to 15701, with SWITCH_PLAYER_END at 15702.
     */
    public static final int PLAYER_STATE_SWITCH_PLAYER_START = 157 * 100 + 1;

    public static final int PLAYER_STATE_SWITCH_PLAYER_END = 157 * 100 + 2;

    // 切换音轨事件
    public static final int PLAYER_STATE_SWITCH_AUDIO_TRACK_USER_SWITCH_START = 158 * 100;

    /**
     * Evaluates to 15802. The user-initiated switch start is 15800 and DONE is 15803.
     */
    public static final int PLAYER_STATE_SWITCH_AUDIO_TRACK_PLAYER_CORE_SWITCH_START = 158 * 100 + 2;

    public static final int PLAYER_STATE_SWITCH_AUDIO_TRACK_DONE = 158 * 100 + 3;


    /**
     * Written without spaces, but it is the same formula as the constants around it: 167*100 + 2 =
     * 16702.
     */
    public static final int PLAYER_ADD_SUBTITLE_TRACK = 167*100+2;
    /**
     * 进入后台
     */
    public static final int PLAYER_STATE_ENTER_BACKGROUND = 109 * 100;

    /**
     * 进入前台
     */
    public static final int PLAYER_STATE_ENTER_FOREGROUND = 109 * 100 + 1;

    /**
     * 画中画状态通知
     */

    public static final int PLAYER_STATE_PICTURE_IN_PICTURE_STATE_CHANGED = 109 * 100 + 6;

    /**
     * 播放器释放事件
     */
    public static final int PLAYER_STATE_PLAYER_RELEASE = 110 * 100;

    // 偏移跳帧
    public static final int PLAYER_STATE_VIDEO_PTS_SKIP = 165 * 100;

    /**
     * Evaluates to 16501, one above VIDEO_PTS_SKIP at 16500.
     */
    public static final int PLAYER_STATE_AUDIO_PTS_SKIP = 165 * 100 + 1;

    /**
     * Evaluates to 16800, the only constant here with prefix 168.
     */
    public static final int PLAYER_STATE_DEBUG_TRACKING_INFO = 168 * 100;
    /**
     * 播放进度更新事件
     */
    public static final int PLAYER_STATE_POSITION_UPDATE = 160 * 100;

    /**
     * 私有的HLS M3u8 Tag
     */
    public static final int PLAYER_STATE_PRIVATE_HLS_M3U8_TAG = 161 * 100;

    /**
     * Evaluates to 16101, sharing prefix 161 with the private HLS tag event at 16100.
     */
    public static final int PLAYER_STATE_SEI_INFO = 161 * 100 + 1;

    /**
     * Evaluates to 16550, well past the PTS-skip offsets 0 and 1 under the same prefix 165. The
     * report-parameter events follow at 16551 and 16552.
     */
    public static final int PLAYER_STATE_REAL_TIME_INFO_CHANGE = 165 * 100 + 50;

    //////// 状态变化 ////////
    /**
     * 播放提速，视频尺寸、播放fps变化报告事件
     */
    public static final int PLAYER_STATE_UPDATE_REPORT_PARAM = 165 * 100 + 51;

    /**
     * Evaluates to 16552, the VR counterpart of UPDATE_REPORT_PARAM at 16551.
     */
    public static final int PLAYER_STATE_UPDATE_VR_REPORT_PARAM = 165 * 100 + 52;

    /**
     * Evaluates to 16900, the first of the alert run 16900, 16901, 16902 and 16903 under prefix
     * 169.
     */
    public static final int PLAYER_STATE_VIDEO_HIGH_FRAME_DROP_RATE_ALERT = 169 * 100;

    public static final int PLAYER_STATE_VIDEO_LOW_FRAME_RATE_ALERT = 169 * 100 + 1;

    /**
     * Evaluates to 16902, between the low-frame-rate alert at 16901 and proxy authentication
     * failure at 16903.
     */
    public static final int PLAYER_MEDIA_LAB_VR_LATENCY_INFO = 169 * 100 + 2;

    /**
     * 代理验证失败
     */
    public static final int PLAYER_PROXY_AUTHENTICATION_FAILED = 169 * 100 + 3;

    /**
     * Gets its String solely by handing TVKEventId.class and the given id to s_2.a, so any id
     * passed in is forwarded unchanged, including one that matches no constant.
     */
    public static String stringDefine(int event) {
        return s_2.a(TVKEventId.class, event);
    }
}
