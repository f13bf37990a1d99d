/*
 * Plain mutable record of one media item to play, with public fields set and read directly by
 * callers; the constructor only hands itself to a redirector when PatchRedirectCenter returns one
 * for class id 912.
 */
package app.dlna.device;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PlayInfo {
    public String url;
    public String source; // 视频来源
    public String title; //标题
    public String cover; //封面
    public String author;
    public long duration;
    public boolean isLive; //是否直播
    public String subtitle; //副标题
    public String description;
    public boolean isFavorite;

    public PlayInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(912, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
