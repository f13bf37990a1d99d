/*
 * Defines string keys, each prefixed with play_, for playback report parameters such as how a play
 * was started and its act source; the constructor only offers the instance to a registered patch
 * redirector.
 */
package app.feed.player.detail;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PlayReportKeys {
    public static final String FROM_EXPAND = "play_from_expand";

    public static final String FROM_DETAIL_RETURN = "play_from_detail_return";

    public static final String FROM_USER = "play_from_user";

    public static final String ACT_SOURCE = "play_act_source";

    /** 是否自动播放频道 */
    public static final String IS_AUTO_PLAY_CHANNEL = "play_is_auto_play_channel";

    public PlayReportKeys() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8741, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
