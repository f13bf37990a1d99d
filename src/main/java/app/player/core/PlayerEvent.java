/*
 * Carries one event reported by a player: an int type from the EVENT_ constants and an untyped
 * data payload, which for EVENT_105 is documented as an int error code.
 * PlayerEventListener.onPlayerEvent, PlayerEventCardListener.onPlayerEvent and
 * PlayableCard.onPlayEvent all take instances of this class. The constants fall in two ranges, 1
 * to 16 and 101 to 113. Every method first checks PatchRedirectCenter for a redirector under this
 * class's own id.
 */
package app.player.core;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 播放器事件
 */
public class PlayerEvent {

    /**
     * 正在重新播放
     */
    public static final int EVENT_1 = 1;
    /**
     * 点击收藏
     */
    public static final int EVENT_2 = 2;
    /**
     * 点击点赞
     */
    public static final int EVENT_3 = 3;

    /**
     * 播放失败
     */
    public static final int EVENT_4 = 4;
    /**
     * 资源加载完毕
     */
    public static final int EVENT_5 = 5;
    /**
     * 展示播放停止面板
     */
    public static final int EVENT_6 = 6;
    /**
     * 播放进度
     */
    public static final int EVENT_7 = 7;
    /**
     * 播放已经准备好
     */
    public static final int EVENT_8 = 8;
    /**
     * 页面发生点击
     */
    public static final int EVENT_9 = 9;
    /**
     * 画质切换
     */
    public static final int EVENT_10 = 10;

    /**
     * 画质切换成功了
     */
    public static final int EVENT_11 = 11;

    /**
     * 添加或展示错误页面
     */
    public static final int EVENT_12 = 12;

    /**
     * 播放信息更新 播放type的变成了 VideoType.VIDEO_HOME
     */
    public static final int EVENT_13 = 13;

    /**
     * 开始下载
     */
    public static final int EVENT_14 = 14;

    /**
     * 视频真正开始播了
     */
    public static final int EVENT_15 = 15;
    /**
     * 播放器消耗去重新请求地址
     */
    public static final int EVENT_16 = 16;

    /**
     * 外部发送的暂停命令 (全屏使用) sync state, 切换全屏注册播放器, 对播放状态进行调整
     */
    public static final int EVENT_101 = 101;

    /**
     * 外部发送的重新播放事件
     */
    public static final int EVENT_102 = 102;

    /**
     * 外部发送的播放事件
     */
    public static final int EVENT_103 = 103;

    /**
     * 视频播放结束事件
     */
    public static final int EVENT_104 = 104;

    /**
     * 使用静默策略播放失败出发用户手动点击
     * Data: int 错误码
     */
    public static final int EVENT_105 = 105;


    /**
     * 播放器准备好
     */
    public static final int EVENT_106 = 106;

    /**
     * 视频真正开始播了 --
     */
    public static final int EVENT_107 = 107;

    /**
     * 视频暂停
     */
    public static final int EVENT_108 = 108;

    /**
     * 播放器动作命令
     */
    public static final int EVENT_109 = 109;

    /**
     * 播放器播放失败
     */
    public static final int EVENT_110 = 110;


    /**
     * sync PortraitFragment to ContinuousFragment
     */
    public static final int EVENT_111 = 111;

    /**
     * sync ContinuousFragment to PortraitFragment
     */
    public static final int EVENT_112 = 112;

    /**
     * 更新播放器 view
     */
    public static final int EVENT_113 = 113;

    /**
     * Without a redirector, this builds a new event on each call, so two events with the same type
     * and data are still distinct objects and == between them is false.
     */
    public static PlayerEvent obtain(int type, Object data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8815, (short) 1);
        if (redirector != null) {
            return (PlayerEvent) redirector.redirect((short) 1, new Object[]{Integer.valueOf(type), data});
        }
        return new PlayerEvent(type, data);
    }
    /**
     * These public fields can be changed after an event is delivered, and any listener holding the
     * event sees the change. Direct reads of the fields bypass the redirect check in the getters.
     */
    public int type;
    public Object data;
    public int getType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8815, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return type;
    }

    /**
     * The caller must cast the result to whatever the event type implies, for example an Integer
     * for EVENT_105; a wrong cast fails with a ClassCastException at the caller.
     */
    public Object getData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8815, (short) 4);
        if (redirector != null) {
            return redirector.redirect((short) 4, this);
        }
        return data;
    }

    /**
     * A redirected construction returns before the assignments, leaving type at 0, which matches
     * none of the EVENT_ constants, and data at null.
     */
    public PlayerEvent(int type, Object data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8815, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, type, data);
            return;
        }
        this.type = type;
        this.data = data;
    }
}
