/*
 * Holds a mute-topics result as a JCE struct under tags 0 to 3: an error code, an error message, a
 * reason string in the field reasion, and a list of muted ids. readFrom and writeTo use the same
 * tag order, and the static list template supplies the element type for tag 3. Every entry point
 * defers to a redirector under class id 12607 when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class TopicsMutedResponse extends JceStruct {

    public static ArrayList<String> cache_mutedIDs;
    public int errCode;
    public String errMsg;
    public String reasion;
    public ArrayList<String> mutedIDs;
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12607, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }

        // Unlike the other responses here, errCode is read as optional. If tag 0 is missing, the
        // current value is kept (0 after the default constructor), so a missing code reads the
        // same as zero.
        this.errCode = jceInputStream.read(this.errCode, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        this.reasion = jceInputStream.readString(2, false);
        // Cast of the reader's generic result. Its elements are typed from the placeholder in
        // cache_mutedIDs.
        this.mutedIDs = (ArrayList<String>) jceInputStream.read(cache_mutedIDs, 3, false);
    }
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12607, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        // errCode always goes out, while errMsg, reasion and mutedIDs are skipped when null. A
        // default instance therefore writes tags 0, 1 and 2 but not 3.
        jceOutputStream.write(this.errCode, 0);

        String errMsg = this.errMsg;

        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }

        String reasion = this.reasion;

        if (reasion != null) {
            jceOutputStream.write(reasion, 2);
        }

        ArrayList<String> mutedIDs = this.mutedIDs;

        if (mutedIDs != null) {
            jceOutputStream.write(mutedIDs, 3);
        }
    }
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12607, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // A single placeholder element, kept only as a type template for decoding tag 3.
            cache_mutedIDs = new ArrayList<>();
            String emptyId = "";
            cache_mutedIDs.add(emptyId);
        }
    }
    public TopicsMutedResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12607, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.reasion = "";
        this.mutedIDs = null;
    }

    public TopicsMutedResponse(int errCode, String errMsg, String reasion, ArrayList<String> mutedIDs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12607, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, reasion, mutedIDs);
            return;
        }
        // The defaults are overwritten by the arguments as given, so a null mutedIDs is later left
        // out of the stream.
        this.errCode = 0;
        this.errMsg = "";
        this.reasion = "";
        this.mutedIDs = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.reasion = reasion;
        this.mutedIDs = mutedIDs;
    }
}
