package app.player.factory;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.feedplayerimpl.player.CommonZalreZo;

import app.player.core.Player2;
import app.player.core.PlayerConfig;
import app.player.core.PlayerFactory;

public class CommonZalreZoFactory implements PlayerFactory {

    /**
     * When a redirector is registered for this method, its result is returned as is; otherwise a
     * new CommonZalreZo is built from the given config.
     */
    @Override
    public Player2 createPlayer(PlayerConfig config) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8858, (short) 2);
        if (redirector != null) {
            return (Player2) redirector.redirect((short) 2, this, config);
        }
        return new CommonZalreZo(config);
    }

    public CommonZalreZoFactory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8858, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
