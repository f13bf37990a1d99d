/*
 * JCE request that pairs a required CommInfo under tag 1 with an optional Field under tag 2.
 * writeTo always writes the CommInfo but writes the Field only when present, and readFrom mirrors
 * this with the required flag true for tag 1 and false for tag 2. Static prototypes built at class
 * load tell the input stream which types to decode. A PatchRedirectCenter redirector registered
 * for this class's id replaces any method body it covers.
 */
package com.tencent.videolite.android.datamodel.AccountRead;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BindReadReverseRequest extends JceStruct {
    public static CommInfo cache_stCommInfo;
    /**
     * Prototype instances that tell JceInputStream.read which struct type to decode for tags 1 and
     * 2.
     */
    public static Field cache_stField;
    public CommInfo stCommInfo = null;
    public Field stField = null;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11724, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_stCommInfo = new CommInfo();
            cache_stField = new Field();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11724, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 1 is required while tag 2 may be absent, matching what writeTo can produce.
        this.stCommInfo = (CommInfo) jceInputStream.read(cache_stCommInfo, 1, true);
        this.stField = (Field) jceInputStream.read(cache_stField, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11724, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // stCommInfo has no null check, unlike stField, so it must be set before encoding.
        jceOutputStream.write((JceStruct) this.stCommInfo, 1);
        Field field = this.stField;
        if (field != null) {
            jceOutputStream.write((JceStruct) field, 2);
        }
    }

    public BindReadReverseRequest() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11724, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    /**
     * field may be null; it is then left out of the encoded message and still decodes on the other
     * side because tag 2 is optional.
     */
    public BindReadReverseRequest(CommInfo commInfo, Field field) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11724, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, new Object[]{this, commInfo, field});
            return;
        }
        this.stCommInfo = commInfo;
        this.stField = field;
    }
}
