/*
 * Implements Reporter's byte transform by passing data to CipherUtil, which encrypts on encode and
 * decrypts on decode, with null as the second argument each time. A redirector found under this
 * class's key replaces either step.
 */
package shark;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ByteCodec implements Reporter {
    public ByteCodec() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14070, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this);
        }
    }

    @Override
    public final byte[] encode(byte[] data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14070, (short)2);
        return redirector != null ? (byte[])redirector.redirect((short)2, this, data) : CipherUtil.encrypt(data, (byte[])null);
    }

    @Override
    public final byte[] decode(byte[] data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14070, (short)3);
        return redirector != null ? (byte[])redirector.redirect((short)3, this, data) : CipherUtil.decrypt(data, (byte[])null);
    }
}
