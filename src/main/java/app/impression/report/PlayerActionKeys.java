/*
 * Collects action key strings as public static final literals. Being compile-time constants, they
 * are copied into every class that uses them when that class is compiled, so changing a value
 * means rebuilding those callers too. Every value here is distinct, so each key maps back to one
 * constant. PLAY_ON_TV's value is playontv, without the underscores of its name.
 */
package app.impression.report;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PlayerActionKeys {

    /**
     * 达人主页
     */
    public static final String CP_PROFILE = "cp_profile";
    /**
     * 关注
     */
    public static final String FOLLOW = "follow";
    /**
     * 投屏
     */
    public static final String PLAY_ON_TV = "playontv";
    /**
     * 更多
     */
    public static final String MORE = "more";
    /**
     * 画中画
     */
    public static final String PIP_ENTRANCE = "pip_entrance";
    /**
     * 最大化
     */
    public static final String MAXIMIZATION = "maximization";
    /**
     * 播放
     */
    public static final String PLAY = "play";
    /**
     * 暂停
     */
    public static final String PAUSE = "pause";
    public static final String ADD_VIEW = "add_view";
    /**
     * The value is multiview as one word, while TOAST_MULTI_VIEW and MULTI_VIEW_ENTRANCE spell
     * multi_view with an underscore, so a text search for one spelling misses the other.
     */
    public static final String MULTIVIEW = "multiview";
    public static final String TOAST_MULTI_VIEW = "toast_multi_view";
    /**
     * 更多视频
     */
    public static final String MORE_LIVE = "more_live";
    /**
     * 推荐直播
     */
    public static final String RECOMMEND_LIVE_LIST = "recommend_live_list";
    public static final String RECOMMEND_LIVE_CARD = "recommend_live_card";
    /**
     * SIMULTANEOUS_LIVE_VIEW_CLOSE extends this value with _close, as LIVEPLAY_BALL_CLOSE and
     * LIVE_POPUP_CARD_CLOSE do for their bases.
     */
    public static final String SIMULTANEOUS_LIVE_VIEW = "simultaneous_live_view";
    /**
     * 关闭按钮
     */
    public static final String SIMULTANEOUS_LIVE_VIEW_CLOSE = "simultaneous_live_view_close";
    /**
     * H5 tab
     */
    public static final String H5_TAB = "h5_tab";
    /**
     * 评论tab
     */
    public static final String COMMENT_TAB = "comment_tab";
    /**
     * 圈子tab
     */
    public static final String CIRCLE_TAB = "circle_tab";
    /**
     * 简介tab
     */
    public static final String INTRODUCTION_TAB = "introduction_tab";
    /**
     * 精彩片段tab
     */
    public static final String HIGHLIGHTS_TAB = "highlights_tab";
    /**
     * 点赞
     */
    public static final String LIKE = "like";
    public static final String COMMENT_BAR = "comment_bar";
    public static final String LIVEPLAY_BALL = "liveplay_ball";
    public static final String LIVEPLAY_BALL_CLOSE = "liveplay_ball_close";
    /**
     * 投票入口
     */
    public static final String VOTE_ENTRANCE = "vote_entrance";
    /**
     * 收起投票入口
     */
    public static final String VOTE_RETRACT = "vote_retract";
    /**
     * 公告入口
     */
    public static final String NOTICE = "notice";
    /**
     * 公告详情页
     */
    public static final String NOTICE_LINK = "notice_link";
    /**
     * 主持人、置顶评论
     */
    public static final String HOST_TOP_COMMENT = "host_top_comment";
    /**
     * 用户公告
     */
    public static final String USER_ANNOUNCE = "user_announce";
    public static final String AERIAL_VIEW = "aerial_view";
    /**
     * banner叉叉
     */
    public static final String LIVE_BANNER_CLOSE = "live_banner_close";
    public static final String LIVE_POPUP_CARD = "live_popup_card";
    /**
     * 卡片关闭
     */
    public static final String LIVE_POPUP_CARD_CLOSE = "live_popup_card_close";
    /**
     * 下单
     */
    public static final String ORDER = "order";
    public static final String BACK_TO_VIDEO = "back_to_video";
    /**
     * 多视角入口
     */
    public static final String MULTI_VIEW_ENTRANCE = "multi_view_entrance";
    /**
     * 锁屏
     */
    public static final String SCR_LOCK = "scr_lock";
    /**
     * 横竖屏
     */
    public static final String ROTATE_LOCK = "rotate_lock";
    /**
     * 清屏
     */
    public static final String CLEAR = "clear";
    /**
     * A separate key from CLEAR, though its value starts with clear_, so any match on the prefix
     * clear picks up both.
     */
    public static final String CLEAR_SETTING = "clear_setting";
    /**
     * 填充
     */
    public static final String SCR_FILL = "scr_fill";
    /**
     * Distinct from SCR_FILL; the two values differ only by the gesture_ prefix.
     */
    public static final String GESTURE_SCR_FILL = "gesture_scr_fill";
    /**
     * 跳过片头
     */
    public static final String SKIP_INTRO = "skip_intro";
    /**
     * 直播挂购入口
     */
    public static final String LIVE_CART = "live_cart";
    /**
     * 直播间更多tab
     */
    public static final String MORE_TAB = "more_tab";
    /**
     * Of the four draw keys, this one and draw_retract use draw as a prefix, while popup_draw and
     * close_popup_draw use it as a suffix.
     */
    public static final String DRAW_ENTRANCE = "draw_entrance";
    public static final String DRAW_RETRACT = "draw_retract";
    public static final String POPUP_DRAW = "popup_draw";
    public static final String CLOSE_POPUP_DRAW = "close_popup_draw";

    /**
     * The constants need no instance; the constructor only hands off to a redirector under id 3835
     * when one exists.
     */
    public PlayerActionKeys() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3835, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
