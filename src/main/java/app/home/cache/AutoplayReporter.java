/*
 * Sends one page-launch report recording whether the two portrait autoplay-next switches are on,
 * reading both flags anew on each call.
 */
package app.home.cache;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

import app.ai.digest.markdown.PageReporter2;
import app.config.flags.KvConfig;

public class AutoplayReporter {

    public static void reportAutoplayState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16205, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Each Boolean flag becomes "on" or "off". For example, a true switch and a false cid
        // switch report autoplay_next_state=on and cid_autoplay_next_state=off.
        params.put("autoplay_next_state", ((Boolean) KvConfig.isPortraitPlayNextSwitch.getValue()) ? "on" : "off");
        params.put("cid_autoplay_next_state", ((Boolean) (KvConfig.isPortraitCidPlayNextSwitch.getValue())) ? "on" : "off");
        PageReporter2.reportClickWithParams("autoplay_next_state", "page_launch", params);
    }

    public AutoplayReporter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16205, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
