/*
 * Carries the parameters used to open a live or replay page as one Serializable object. These are
 * the live id, play type, report source, full-screen flag and the seeback timestamps used when
 * switching from live to replay. isValid accepts the bean only when pid is non-empty, and toString
 * prints a short subset of the fields. Each method first checks PatchRedirectCenter under class id
 * 11443 and hands the call to a redirector if one exists.
 */
package com.tencent.videolite.android.datamodel.model;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class VideoLiveBundleBean implements Serializable {

    public static final String TAG = "VideoLiveBundleBean";

    /**
     * 传递数据使用的key
     */
    public static final String BUNDLE_KEY = "bundle_key";
    public static final String PORTRAIT_URL = "portrait_live_expansions";
    /**
     * bundle名称
     */
    public static final String BUNDLE = "VideoLiveBundle";

    public static final String CALLBACK = "pager_callback";

    public static final String OPEN_ONLINE_SHOPPING_KEY = "1";

    public String pid; // 直播id
    public int type = 1;// 播放类型  1-回看 2-直播
    public String serverFrom; // 上报数据
    public String showVoteView; // 显示竞猜view
    public String OpenHalfUrl;//小窗云游戏halfUrl
    public String OnlineShoppingHalf;//是否开启小窗在线购物标识
    public int forceFullScreen = 0; // 是否强制全屏播放和显示UI，1->是,0->不是
    public String sid; // 若直播页面传递了此参数，则优先选取包含此sid的5个视频作为回看的视频
    public String stream_id; // 延时播放编号 main-主清晰度直播流 bdr-普通清晰度直播流 lhd-流畅清晰度直播流
    public String unique_id; // 绑定直播数据派统一id

    // 以下参数是直播切回看，时间轴左移跳转使用
    public String seeback_timestamp; // 延时回看的时间点，用于从直播切换回看，时间轴左移点击后，回看时间轴默认居中的值
    public String cur_seeback_timestamp; // 当前选定的起播时间
    public String sid_seeback_timestamp; // 指定sid的起播时间
    public String vod_seeback_timestamp; // 指定sid时，用于从直播切换回看，时间轴左移点击后，回看时间轴默认居中的值

    /**
     * Field initializers such as type = 1 and forceFullScreen = 0 have already run before the
     * redirect check. No return is needed because nothing follows it.
     */
    public VideoLiveBundleBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11443, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public boolean isValid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11443, (short) 2);
        if (redirector != null) {
            // When redirected, the redirector's result replaces the pid check below.
            return (Boolean) redirector.redirect((short) 2, this);
        }
        // TextUtils.isEmpty treats null and "" alike: pid null or "" gives false, and pid "p1"
        // gives true. No other field affects the result.
        return !TextUtils.isEmpty(pid);
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11443, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        // Prints only pid, type, serverFrom, showVoteView and forceFullScreen; sid, stream_id,
        // unique_id, the half-window fields and all seeback timestamps are left out.
        return "VideoLiveBundleBean{" +
                "pid='" + pid + '\'' +
                ", type=" + type +
                ", serverFrom='" + serverFrom + '\'' +
                ", showVoteView='" + showVoteView + '\'' +
                ", forceFullScreen=" + forceFullScreen +
                '}';
    }
}
