/*
 * Wraps one command sent to a player: an int type taken from the COMMAND_ constants, plus an
 * untyped data payload whose meaning depends on that type. Player2.sendCommand takes instances of
 * this class. Every method and the constructor first ask PatchRedirectCenter for a redirector
 * under this class's id and a per-method index. When one is returned, the call is handed to it and
 * its result is returned; otherwise the plain body runs.
 */
package app.player.core;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 播放器命令
 */
public class PlayerCommand {

    /**
     * 开始重新播放
     */
    public static final int COMMAND_1 = 1;
    /**
     * 拖动播放
     */
    public static final int COMMAND_2 = 2;
    /**
     * 暂停事件
     */
    public static final int COMMAND_3 = 3;
    /**
     * LoopBack
     */
    public static final int COMMAND_4 = 4;
    /**
     * 设置PlayerView
     */
    public static final int COMMAND_6 = 6;
    /**
     * 设置播放速度
     */
    public static final int COMMAND_7 = 7;
    /**
     * 设置播放范围
     */
    public static final int COMMAND_8 = 8;
    /**
     * 设置播放器数据
     */
    public static final int COMMAND_9 = 9;
    /**
     * 设置播放器Active
     */
    public static final int COMMAND_15 = 15;
    /**
     * 立即执行 seekTo pause / restart
     */
    public static final int COMMAND_16 = 16;
    /**
     * 设置播放器的Cache
     */
    public static final int COMMAND_10 = 10;
    /**
     * 重置播放器
     */
    public static final int COMMAND_11 = 11;


    /**
     * 设置播放状态
     */
    public static final int COMMAND_13 = 13;

    /**
     * 面板同步的时候 调用的
     */
    public static final int COMMAND_14 = 14;

    /**
     * 设置注册的key
     */
    public static final int COMMAND_102 = 102;

    /**
     * 更新播放器信息
     */
    public static final int COMMAND_103 = 103;

    /**
     * 停止播放命令
     */
    public static final int COMMAND_104 = 104;


    /**
     * 更新视频 响应界面
     */
    public static final int COMMAND_105 = 105;


    /**
     * 清除播放器缓存
     */
    public static final int COMMAND_106 = 106;

    /**
     * 更新视频上报信息
     */
    public static final int COMMAND_107 = 107;




    /**
     * Unless redirected, this allocates a new instance on every call and nothing is pooled or
     * reused, so obtain(4, Boolean.TRUE) behaves the same as new PlayerCommand(4, Boolean.TRUE).
     */
    public static PlayerCommand obtain(int type, Object data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8814, (short) 1);
        if (redirector != null) {
            return (PlayerCommand) redirector.redirect((short) 1, new Object[]{Integer.valueOf(type), data});
        }
        return new PlayerCommand(type, data);
    }
    /**
     * These fields are public and mutable, and reading them directly skips the redirect check that
     * getType and getData perform.
     */
    public int type;
    public Object data;

    public int getType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8814, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return type;
    }

    public Object getData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8814, (short) 4);
        if (redirector != null) {
            return redirector.redirect((short) 4, this);
        }
        return data;
    }

    /**
     * When a redirector handles construction, the assignments below are skipped, so type stays 0
     * and data stays null unless the redirector sets them.
     */
    public PlayerCommand(int type, Object data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8814, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, type, data);
            return;
        }
        this.type = type;
        this.data = data;
    }
}
