/*
 * Pairs an Action with a text string and converts the pair to and from the JCE tagged binary
 * format. writeTo emits tag 0 for the action and tag 1 for the text, and readFrom reads the same
 * two tags back. Every constructor and method first asks PatchRedirectCenter for a redirector
 * under class id 12090 and its own index (1 and 2 for the constructors, 3 for writeTo, 4 for
 * readFrom, 5 for the static initializer). When a redirector is returned, the call is handed to it
 * and the local body is skipped. The static cache_liveReviewAction is built once at class load and
 * is shared by all instances as the sample Action passed to read.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LiveEndInfo extends JceStruct {
    
    /**
     * Sample Action passed to read so the stream decodes tag 0 as an Action; it stays null if the
     * static initializer is redirected.
     */
    public static Action cache_liveReviewAction;
    public  Action liveReviewAction;
    public  String liveEndText;
    
    public LiveEndInfo () {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12090, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // With these defaults, a fresh instance serialises to tag 1 alone, holding an empty
        // string.
        liveReviewAction = null;
        liveEndText = "";
    }
    
    public LiveEndInfo (Action liveReviewAction,String liveEndText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12090, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, liveReviewAction, liveEndText);
            return;
        }
        this.liveReviewAction = null;
        this.liveEndText = "";
        // Arguments are stored as given, so a null here makes writeTo omit that tag.
        this.liveReviewAction = liveReviewAction;
        this.liveEndText = liveEndText;
    }
    
    public void writeTo(JceOutputStream jceoutputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12090, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        // Both tags are optional on write, since a null field produces no tag, and readFrom passes
        // false as the required flag for each.
        if (liveReviewAction != null) {
            jceoutputstream.write(liveReviewAction, 0);
        }
        if (liveEndText != null) {
            jceoutputstream.write(liveEndText, 1);
        }
    }
    
    static {
        // Runs once when the class is initialised, before any instance method, whatever its
        // position in the file.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12090, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_liveReviewAction = new Action();
        }
    }
    
    public void readFrom(JceInputStream jceinputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12090, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceinputstream);
            return;
        }
        liveReviewAction = (Action) jceinputstream.read(cache_liveReviewAction, 0, false);
        liveEndText = jceinputstream.readString(1, false);
    }
}
