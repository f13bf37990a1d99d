/*
 * A JCE-serializable message with two optional fields: a raw byte payload at tag 0 and a nested
 * MessageExtension at tag 1. readFrom and writeTo must keep the same tag numbers, or data written
 * by one will not be read back by the other.
 */
package shark;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class MessageBody extends JceStruct {
	/**
	 * The two statics are passed to the stream's read calls as type prototypes and are never
	 * written into.
	 */
	public static byte[] zeroByte;
	public static MessageExtension defaultInstance;
	public byte[] payload;
	public MessageExtension extension;

	public MessageBody() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14174, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
			return;
		}
		payload = null;
		extension = null;
	}

	@Override
	public final JceStruct newInit() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14174, (short) 2);
		if (redirector != null) {
			return (JceStruct) redirector.redirect((short) 2, this);
		}
		return new MessageBody();
	}

	@Override
	public final void readFrom(JceInputStream paramInputStream2) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14174, (short) 4);
		if (redirector != null) {
			redirector.redirect((short) 4, this, paramInputStream2);
			return;
		}
		// The false argument marks each tag as optional, so a stream lacking a tag does not make
		// the read fail.
		payload = paramInputStream2.read(zeroByte, 0, false);
		extension = (MessageExtension) paramInputStream2.read(defaultInstance, 1, false);
	}

	@Override
	public final void writeTo(JceOutputStream paramOutputStream2) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14174, (short) 3);
		if (redirector != null) {
			redirector.redirect((short) 3, this, paramOutputStream2);
			return;
		}
		// A null field is left out of the output entirely rather than written as empty.
		if (payload != null)
			paramOutputStream2.write(payload, 0);
		if (extension != null)
			paramOutputStream2.write(extension, 1);
	}

	static
	{
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14174, (short) 5);
		if (redirector != null) {
			redirector.redirect((short) 5);
		} else {
			// Built only when no redirector is returned, so otherwise these prototypes remain
			// null.
			zeroByte = new byte[1];
			zeroByte[0] = 0;

			defaultInstance = new MessageExtension();
		}
	}
}
