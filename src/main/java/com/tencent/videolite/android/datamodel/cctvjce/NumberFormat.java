/*
 * Holds a decimal count, a long unit and a suffix string as a JCE struct with no nested types.
 * writeTo always writes the two numbers under tags 0 and 1 and writes the suffix under tag 2 only
 * when it is non-null, and readFrom decodes the same tags. Every member defers entirely to a
 * PatchRedirectCenter redirector if one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class NumberFormat extends JceStruct {
    public int    decimalCount;
    public long   unit;
    public String suffix;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12187, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
        }
        else {
            // The numeric fields pass their current values as fallbacks, so missing tags leave
            // them as they were; a missing suffix comes back null.
            this.decimalCount = jceInputStream.read(this.decimalCount, 0, false);
            this.unit         = jceInputStream.read(this.unit, 1, false);
            this.suffix       = jceInputStream.readString(2, false);
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12187, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
        }
        else {
            // Both numbers are written even when they are 0, so only the suffix can be absent from
            // the stream.
            jceOutputStream.write(this.decimalCount, 0);
            jceOutputStream.write(this.unit, 1);
            if (this.suffix != null) {
                jceOutputStream.write(this.suffix, 2);
            }
        }
    }

    public NumberFormat() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12187, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
        else {
            this.decimalCount = 0;
            this.unit         = 0;
            // A fresh object therefore writes all three tags, since the empty suffix is not null.
            this.suffix       = "";
        }
    }

    public NumberFormat(int decimalCount, long unit, String suffix) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12187, (short) 2);
        if (redirector != null) {
            // Both primitives are boxed into the argument array for the redirector.
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(decimalCount), Long.valueOf(unit), suffix});
        }
        else {
            this.decimalCount = 0;
            this.unit         = 0;
            this.suffix       = "";
            // The zero and empty defaults above are replaced here, so a null suffix argument stays
            // null.
            this.decimalCount = decimalCount;
            this.unit         = unit;
            this.suffix       = suffix;
        }
    }
}
