/*
 * Holds string constants that name flows, each constant's value being its own field name, so
 * callers can pass, compare or log flow names as plain strings. The constructor only hands off to
 * a redirector when PatchRedirectCenter returns one.
 */
package app.ui.util;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 流程名字
 */
public class FlowNames {

    /**
     * 拍照流程
     */
    public final static String TAKE_PHOTO_FLOW = "TAKE_PHOTO_FLOW";
    /**
     * 视频拍摄流程
     */
    public final static String TAKE_VIDEO_FLOW = "TAKE_VIDEO_FLOW";
    /**
     * 视频编辑流程
     */
    public final static String VIDEO_EDIT_FLOW = "VIDEO_EDIT_FLOW";
    /**
     * 触摸流程
     */
    public final static String TOUCH_FLOW = "TOUCH_FLOW";
    /**
     * 播放限制流程
     */
    public final static String PLAY_LIMIT_FLOW = "PLAY_LIMIT_FLOW";

    public FlowNames() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11671, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
