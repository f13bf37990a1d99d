/*
 * Ticket callback whose result is dropped unless a redirector is registered for it.
 */
package shark;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 票据回调的空实现
 */
public final class TicketCallbackStub implements TicketCallback {
    public final SharkNetworkManager owner;

    public TicketCallbackStub(SharkNetworkManager owner) {
        this.owner = owner;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14179, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, owner);
        }
    }

    /**
     * Without a redirector, resultCode is not used and nothing happens.
     */
    @Override
    public final void onResult(int resultCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14179, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, resultCode);
        }
    }
}
