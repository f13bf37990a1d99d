/*
 * JCE request pairing a required CommInfo under tag 1 with an optional Field under tag 2, the same
 * shape as the reverse bind request. writeTo always emits the CommInfo and emits the Field only
 * when set, and readFrom reads tag 1 as required and tag 2 as optional to match. Static prototypes
 * built at class load tell the input stream which types to decode. A PatchRedirectCenter
 * redirector registered for this class's id takes over any method it covers.
 */
package com.tencent.videolite.android.datamodel.AccountRead;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CheckBindReadReverseRequest extends JceStruct {
    public static CommInfo cache_stCommInfo;
    /**
     * Prototype instances naming the struct types JceInputStream.read should decode for tags 1 and
     * 2.
     */
    public static Field cache_stField;
    public CommInfo stCommInfo = null;
    public Field stField = null;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11728, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_stCommInfo = new CommInfo();
            cache_stField = new Field();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11728, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 1 must be present; tag 2 may be absent, as writeTo omits it when stField is null.
        this.stCommInfo = (CommInfo) jceInputStream.read(cache_stCommInfo, 1, true);
        this.stField = (Field) jceInputStream.read(cache_stField, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11728, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Unlike stField, stCommInfo is written without a null check, so it must be set before
        // encoding.
        jceOutputStream.write((JceStruct) this.stCommInfo, 1);
        Field field = this.stField;
        if (field != null) {
            jceOutputStream.write((JceStruct) field, 2);
        }
    }

    public CheckBindReadReverseRequest() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11728, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    /**
     * field may be null, in which case tag 2 is left out of the encoded request.
     */
    public CheckBindReadReverseRequest(CommInfo commInfo, Field field) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11728, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, new Object[]{this, commInfo, field});
            return;
        }
        this.stCommInfo = commInfo;
        this.stField = field;
    }
}
