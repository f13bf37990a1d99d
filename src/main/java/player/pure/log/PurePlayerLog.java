/*
 * Holds log tag constants built by appending a suffix to the shared prefix, e.g. TAG_INIT is
 * "PurePlayer_Init"; the constructor only runs the redirector check.
 */
package player.pure.log;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PurePlayerLog {

    public static final String TAG_PREFIX = "PurePlayer_";
    public static final String TAG_INIT = TAG_PREFIX + "Init";
    public static final String TAG_INIT_PLAYER_PROXY = TAG_PREFIX + "Init_PlayerProxy";

    public PurePlayerLog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9483, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
