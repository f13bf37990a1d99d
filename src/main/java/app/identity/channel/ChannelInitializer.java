/*
 * Loads the channel setting from a single static method that calls ChannelConfig's singleton
 * through loadChannelAsync. Like the constructor, the method first hands the call to a
 * PatchRedirectCenter redirector under its own id pair when one is registered.
 */
package app.identity.channel;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.config.channel.ChannelConfig;

public class ChannelInitializer {
    public static void resetChannel() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10244, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2);
        } else {
            ChannelConfig.getInstance().loadChannelAsync();
        }
    }

    public ChannelInitializer() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10244, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }
}
