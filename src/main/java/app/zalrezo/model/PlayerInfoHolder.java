/*
 * Wraps a single PlayerInfoBean reference so it can be passed around as one object.
 */
package app.zalrezo.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerInfoBean;

public class PlayerInfoHolder {
    public PlayerInfoBean playerInfo;

    public PlayerInfoHolder(PlayerInfoBean playerInfoBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8800, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerInfoBean);
        } else {
            // The bean is stored as given, so a null argument stays null; on the redirected path
            // this field is not assigned here.
            this.playerInfo = playerInfoBean;
        }
    }
}
