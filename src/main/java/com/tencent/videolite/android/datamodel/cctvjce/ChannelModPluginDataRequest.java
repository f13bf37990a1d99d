/*
 * Carries a request for a channel module's plugin data. It has two required ints, scence at JCE
 * tag 0 and modId at tag 1, followed by seven optional strings at tags 2 to 8. The constructors
 * fill in defaults or the given values, and readFrom and writeTo map each field to the same tag.
 * Each of these methods first hands off to a patch redirector if one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ChannelModPluginDataRequest extends JceStruct {
    public String cid;
    public String channelItemId;
    public String expansion;
    public String historyVid;
    public String lid;
    public int modId;
    public String outWebId;
    public int scence;
    public String vid;

    /**
     * Ints start at 0 and every string starts empty, so a default request writes all nine tags.
     */
    public ChannelModPluginDataRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11870, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.scence = 0;
        this.modId = 0;
        this.channelItemId = "";
        this.lid = "";
        this.cid = "";
        this.vid = "";
        this.historyVid = "";
        this.expansion = "";
        this.outWebId = "";
    }

    /**
     * The parameter order follows the tags, not the field declarations. Defaults are overwritten
     * at once, so a null string stays null and its tag is dropped on write.
     */
    public ChannelModPluginDataRequest(int scence, int modId, String channelItemId, String lid, String cid, String vid, String historyVid, String expansion, String outWebId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11870, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(scence), Integer.valueOf(modId), channelItemId, lid,
                    cid, vid, historyVid, expansion, outWebId);
            return;
        }
        this.scence = 0;
        this.modId = 0;
        this.channelItemId = "";
        this.lid = "";
        this.cid = "";
        this.vid = "";
        this.historyVid = "";
        this.expansion = "";
        this.outWebId = "";
        this.scence = scence;
        this.modId = modId;
        this.channelItemId = channelItemId;
        this.lid = lid;
        this.cid = cid;
        this.vid = vid;
        this.historyVid = historyVid;
        this.expansion = expansion;
        this.outWebId = outWebId;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11870, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Both ints are required, so the reader rejects a stream missing tag 0 or tag 1. The seven
        // strings are optional.
        this.scence = jceInputStream.read(this.scence, 0, true);
        this.modId = jceInputStream.read(this.modId, 1, true);
        this.channelItemId = jceInputStream.readString(2, false);
        this.lid = jceInputStream.readString(3, false);
        this.cid = jceInputStream.readString(4, false);
        this.vid = jceInputStream.readString(5, false);
        this.historyVid = jceInputStream.readString(6, false);
        this.expansion = jceInputStream.readString(7, false);
        this.outWebId = jceInputStream.readString(8, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11870, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // scence and modId are always written, 0 included, which the required reads of tags 0 and
        // 1 rely on.
        jceOutputStream.write(this.scence, 0);
        jceOutputStream.write(this.modId, 1);
        // Each string is written only when non-null, in tag order 2 to 8. An empty string still
        // produces its tag.
        String channelItemId = this.channelItemId;
        if (channelItemId != null) {
            jceOutputStream.write(channelItemId, 2);
        }
        String lid = this.lid;
        if (lid != null) {
            jceOutputStream.write(lid, 3);
        }
        String cid = this.cid;
        if (cid != null) {
            jceOutputStream.write(cid, 4);
        }
        String vid = this.vid;
        if (vid != null) {
            jceOutputStream.write(vid, 5);
        }
        String historyVid = this.historyVid;
        if (historyVid != null) {
            jceOutputStream.write(historyVid, 6);
        }
        String expansion = this.expansion;
        if (expansion != null) {
            jceOutputStream.write(expansion, 7);
        }
        String outWebId = this.outWebId;
        if (outWebId != null) {
            jceOutputStream.write(outWebId, 8);
        }
    }
}
