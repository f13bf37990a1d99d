/*
 * VID callback that ignores every result unless a redirector is registered.
 */
package shark;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * VID 回调的空实现
 */
public final class VidCallbackStub implements VidCallback {
    public final SharkNetworkManager owner;

    public VidCallbackStub(SharkNetworkManager owner) {
        this.owner = owner;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14181, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, owner);
        }
    }

    /**
     * Without a redirector, neither resultCode nor vid is used.
     */
    @Override
    public final void onResult(int resultCode, String vid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14181, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, resultCode, vid);
        }
    }
}
