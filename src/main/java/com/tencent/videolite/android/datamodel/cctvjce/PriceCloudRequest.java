/*
 * Models a price request as a JCE struct: a required cid at tag 0, then optional vid, an int type,
 * offerId and aid at tags 1 to 4. writeTo always emits cid and type and skips null strings;
 * readFrom reads the same tags, requiring only tag 0. Each method first hands the call to a
 * PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PriceCloudRequest extends JceStruct {
    public String cid;
    public String vid;
    public int type;
    public String offerId;
    public String aid;

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12444, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // cid is written with no null check, matching its required read at tag 0.
        stream.write(this.cid, 0);
        String vid = this.vid;
        if (vid != null) {
            stream.write(vid, 1);
        }
        // type is a primitive and always written, 0 included.
        stream.write(this.type, 2);
        String offerId = this.offerId;
        if (offerId != null) {
            stream.write(offerId, 3);
        }
        String aid = this.aid;
        if (aid != null) {
            stream.write(aid, 4);
        }
    }

    public PriceCloudRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12444, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // All strings default to "", so a fresh request writes every tag from 0 to 4.
        this.cid = "";
        this.vid = "";
        this.type = 0;
        this.offerId = "";
        this.aid = "";
    }

    public PriceCloudRequest(String cid, String vid, int type, String offerId, String aid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12444, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, cid, vid, Integer.valueOf(type), offerId, aid);
            return;
        }
        // Defaults are set and then overwritten by the arguments, so null strings passed in stay
        // null and their optional tags are left out on write.
        this.cid = "";
        this.vid = "";
        this.type = 0;
        this.offerId = "";
        this.aid = "";
        this.cid = cid;
        this.vid = vid;
        this.type = type;
        this.offerId = offerId;
        this.aid = aid;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12444, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Required: decoding fails if tag 0 is missing.
        this.cid = stream.readString(0, true);
        this.vid = stream.readString(1, false);
        // The current type is the fallback, so an absent tag 2 keeps the previous value.
        this.type = stream.read(this.type, 2, false);
        this.offerId = stream.readString(3, false);
        this.aid = stream.readString(4, false);
    }
}
