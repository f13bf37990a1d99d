/*
 * Request body carrying a senses string plus optional item, agent and last-reply details,
 * serialized with Jce tags 0 through 5. senses is the only tag read as required and the only one
 * written without a null check; the other five strings are optional on both sides. Each
 * constructor and stream method defers to a PatchRedirectCenter redirector first and runs its own
 * body only when none is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class AIReplyRequest extends JceStruct {
    public String itemType=null;
    public String lastReply=null;
    public String lastRelpyID=null;
    public String senses=null;
    public String itemID=null;
    public String agnetID=null;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11780, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is read with the required flag set, so a stream without it fails the read instead
        // of leaving senses unset. The remaining tags follow in ascending order to match writeTo.
        this.senses = jceInputStream.readString(0, true);
        this.itemID = jceInputStream.readString(1, false);
        this.itemType = jceInputStream.readString(2, false);
        this.agnetID = jceInputStream.readString(3, false);
        this.lastReply = jceInputStream.readString(4, false);
        this.lastRelpyID = jceInputStream.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11780, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Unlike the fields below, senses is written without a null check. The default constructor
        // sets it to an empty string, and the six-argument constructor stores whatever is passed.
        jceOutputStream.write(this.senses, 0);
        String itemID = this.itemID;
        if (itemID != null) {
            jceOutputStream.write(itemID, 1);
        }
        String itemType = this.itemType;
        if (itemType != null) {
            jceOutputStream.write(itemType, 2);
        }
        String agnetID = this.agnetID;
        if (agnetID != null) {
            jceOutputStream.write(agnetID, 3);
        }
        String lastReply = this.lastReply;
        if (lastReply != null) {
            jceOutputStream.write(lastReply, 4);
        }
        String lastRelpyID = this.lastRelpyID;
        if (lastRelpyID != null) {
            jceOutputStream.write(lastRelpyID, 5);
        }
    }

    public AIReplyRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11780, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.senses = "";
        this.itemID = "";
        this.itemType = "";
        this.agnetID = "";
        this.lastReply = "";
        this.lastRelpyID = "";
    }

    /**
     * Parameters are assigned in the same order as the tags, senses to tag 0 through lastRelpyID
     * to tag 5, so the parameter list mirrors the wire layout.
     */
    public AIReplyRequest(String senses, String itemID, String itemType, String agnetID, String lastReply, String lastRelpyID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11780, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, senses, itemID, itemType, agnetID, lastReply, lastRelpyID);
            return;
        }
        this.senses = "";
        this.itemID = "";
        this.itemType = "";
        this.agnetID = "";
        this.lastReply = "";
        this.lastRelpyID = "";
        this.senses = senses;
        this.itemID = itemID;
        this.itemType = itemType;
        this.agnetID = agnetID;
        this.lastReply = lastReply;
        this.lastRelpyID = lastRelpyID;
    }
}
