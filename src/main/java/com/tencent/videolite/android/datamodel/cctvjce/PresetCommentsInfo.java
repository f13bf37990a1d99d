/*
 * Groups the preset comments for a template: a required templateID string at tag 0 and an optional
 * list of PresetCommentItem at tag 1. The static single-element list tells the JCE reader the
 * list's element type, and each method first defers to a PatchRedirectCenter redirector when one
 * is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class PresetCommentsInfo extends JceStruct {
    /**
     * Shared by all instances; its one empty PresetCommentItem is only a type sample for decoding
     * tag 1.
     */
    public static ArrayList<PresetCommentItem> cache_presetComments;
    public String templateID;
    public ArrayList<PresetCommentItem> presetComments;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12442, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_presetComments = new ArrayList<>();
            cache_presetComments.add(new PresetCommentItem());
        }
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12442, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // templateID is written without a null check, matching its required read.
        stream.write(this.templateID, 0);
        ArrayList<PresetCommentItem> presetComments = this.presetComments;
        if (presetComments != null) {
            stream.write(presetComments, 1);
        }
    }

    public PresetCommentsInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12442, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A fresh instance writes only tag 0, with an empty templateID, since the list starts
        // null.
        this.templateID = "";
        this.presetComments = null;
    }

    public PresetCommentsInfo(String templateID, ArrayList<PresetCommentItem> presetComments) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12442, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, templateID, presetComments);
            return;
        }
        // Defaults set first and then replaced by the arguments, so a null list argument leaves
        // tag 1 out on write.
        this.templateID = "";
        this.presetComments = null;
        this.templateID = templateID;
        this.presetComments = presetComments;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12442, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Required: a stream missing tag 0 fails to decode.
        this.templateID = stream.readString(0, true);
        // The raw list returned by the reader is cast to the declared list type; absent tag 1 is
        // allowed.
        this.presetComments = (ArrayList) stream.read(cache_presetComments, 1, false);
    }
}
