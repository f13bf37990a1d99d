/*
 * Decodes a JCE-encoded byte array into a new instance of the requested JceStruct class, reading
 * strings as UTF-8.
 */
package app.belmevo.jceparse;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class WsMessageJceParser {
    public static final String TAG = "INSTANT_MSG_WsMsg2JceParser";

    public WsMessageJceParser() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10575, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static <T extends JceStruct> T parse(byte[] content, Class<T> clazz) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10575, (short) 2);
        if (redirector != null) {
            return (T) redirector.redirect((short) 2, content, clazz);
        }
        try {
            // newInstance needs a public no-argument constructor. Any exception while creating or
            // reading the struct is swallowed and yields a null return, so callers must check for
            // null.
            T t = clazz.newInstance();
            JceInputStream jceIn = new JceInputStream(content);
            jceIn.setServerEncoding("utf-8");
            t.readFrom(jceIn);
            return t;
        } catch (Exception ex) {
            return null;
        }
    }
}
