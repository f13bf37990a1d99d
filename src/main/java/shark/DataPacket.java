/*
 * Carries a business type number and an opaque byte payload as a JCE struct, serialized with tag 0
 * for busiType and tag 1 for dataContext. writeTo and readFrom must agree on these tags. display
 * and displaySimple build debug text through JceDisplayer. The static block sets the defaults that
 * the constructor and readFrom use. Every method first defers to a patch redirector under id 13829
 * when one is registered.
 */
package shark;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DataPacket extends JceStruct implements Cloneable {
    /**
     * True when Java assertions are off for this class; clone uses it to choose between returning
     * null and throwing.
     */
    private static boolean assertionsDisabled;
    public static int defaultInt;
    public static byte[] emptyBytes;
    public int busiType;
    public byte[] dataContext;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13829, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9);
        } else {
            assertionsDisabled = !DataPacket.class.desiredAssertionStatus();
            defaultInt = 0;
            // A single shared array handed to readFrom for tag 1, where its byte[] type selects
            // the byte-array read overload.
            emptyBytes = new byte[]{0};
        }
    }

    public DataPacket() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13829, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // defaultInt is 0 once the static block has run, so a new packet starts with busiType 0
        // and no payload.
        this.busiType = defaultInt;
        this.dataContext = null;
    }

    public final Object clone() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13829, (short) 4);
        if (redirector != null) {
            return redirector.redirect((short) 4, this);
        }
        // If super.clone throws CloneNotSupportedException, the catch returns null when assertions
        // are disabled and throws AssertionError when they are enabled.
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            if (assertionsDisabled) {
                return o;
            }
            throw new AssertionError();
        }
    }

    public final void display(StringBuilder sb, int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13829, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, sb, Integer.valueOf(i));
            return;
        }
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.busiType, "busiType");
        jceDisplayer.display(this.dataContext, "dataContext");
    }

    public final void displaySimple(StringBuilder sb, int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13829, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, sb, Integer.valueOf(i));
            return;
        }
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        // The boolean says whether a separator follows the value; only the last field passes
        // false.
        jceDisplayer.displaySimple(this.busiType, true);
        jceDisplayer.displaySimple(this.dataContext, false);
    }

    public final boolean equals(Object obj) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13829, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, this, obj)).booleanValue();
        }
        if (obj == null) {
            return false;
        }
        DataPacket dataPacket = (DataPacket) obj;
        return JceUtil.equals(this.busiType, dataPacket.busiType) && JceUtil.equals(this.dataContext, dataPacket.dataContext);
    }

    public final int hashCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13829, (short) 3);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 3, this)).intValue();
        }
        // No key fields are defined, so hashCode prints a stack trace and returns 0 for every
        // instance; in hash-based collections all packets then share one bucket.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final void readFrom(JceInputStream jceInputStream2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13829, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, jceInputStream2);
            return;
        }
        // Both tags are read as optional. A missing tag 0 leaves busiType at the value it had
        // before the call.
        this.busiType = jceInputStream2.read(this.busiType, 0, false);
        this.dataContext = jceInputStream2.read(emptyBytes, 1, false);
    }

    public final void writeTo(JceOutputStream jceOutputStream2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13829, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, jceOutputStream2);
            return;
        }
        jceOutputStream2.write(this.busiType, 0);
        byte[] bArr = this.dataContext;
        // A null payload is left out entirely rather than written as empty, which matches the
        // optional read of tag 1 in readFrom.
        if (bArr != null) {
            jceOutputStream2.write(bArr, 1);
        }
    }
}
