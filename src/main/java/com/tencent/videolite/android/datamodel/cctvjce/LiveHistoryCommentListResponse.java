/*
 * Holds a list of LiveComment entries together with an error code and message, a lastCommentId and
 * a hasPrev flag, encoded as JCE tags 0 to 4. Tags 0 to 2 are required on read and are written
 * without null checks. lastCommentId is written only when non-null, and hasPrev is always written.
 * The static cache_comments list, holding one LiveComment, is the template passed to read for tag
 * 2. Every member consults PatchRedirectCenter with class id 12095 first.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class LiveHistoryCommentListResponse extends JceStruct {
    
    /**
     * After static initialisation this holds exactly one LiveComment, which gives read a list
     * carrying an element of the expected type. The same list is passed on every readFrom call.
     */
    public static ArrayList<LiveComment> cache_comments;
    public int                    errCode;
    public String                 errMsg;
    public ArrayList<LiveComment> comments;
    public String                 lastCommentId;
    public boolean                hasPrev;
    
    public LiveHistoryCommentListResponse () {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12095, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // comments is the only field this constructor leaves null; the strings start empty and
        // hasPrev starts false.
        errCode = 0;
        errMsg = "";
        comments = null;
        lastCommentId = "";
        hasPrev = false;
    }
    
    public LiveHistoryCommentListResponse (int  errCode, String errMsg,ArrayList<LiveComment> comments,String lastCommentId,boolean hasPrev) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12095, (short) 2);
        if (redirector != null) {
            // errCode and hasPrev are boxed and passed with the other arguments in parameter
            // order.
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, comments, lastCommentId,
                    Boolean.valueOf(hasPrev));
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.comments = null;
        this.lastCommentId = "";
        this.hasPrev = false;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.comments = comments;
        this.lastCommentId = lastCommentId;
        this.hasPrev = hasPrev;
    }
    
    public void writeTo(JceOutputStream jceoutputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12095, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        // errCode, errMsg and comments go out unconditionally as tags 0 to 2, mirroring the
        // required reads. hasPrev is a primitive and always appears as tag 4.
        jceoutputstream.write(errCode, 0);
        jceoutputstream.write(errMsg, 1);
        jceoutputstream.write(comments, 2);
        if (lastCommentId != null) {
            jceoutputstream.write(lastCommentId, 3);
        }
        jceoutputstream.write(hasPrev, 4);
    }
    
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12095, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The list is created and seeded with a single default LiveComment.
            cache_comments = new ArrayList<>();
            LiveComment jceStruct =  new LiveComment();
            cache_comments.add(jceStruct);
        }
    }
    
    public void readFrom(JceInputStream jceinputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12095, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceinputstream);
            return;
        }
        errCode = jceinputstream.read(errCode, 0, true);
        errMsg = jceinputstream.readString(1, true);
        // The cast to ArrayList of LiveComment matches the type of the template passed in.
        comments = (ArrayList<LiveComment>) jceinputstream.read(cache_comments, 2, true);
        lastCommentId = jceinputstream.readString(3, false);
        // The current hasPrev is passed as the fallback, so a default-constructed response keeps
        // false when tag 4 is absent.
        hasPrev = jceinputstream.read(hasPrev, 4, false);
    }
}
