/*
 * Bundles a list of VideoComment, a map from string keys to reply lists, an Impression and an
 * Action under JCE tags 0 to 3. Only the comments list at tag 0 is required; the other fields are
 * optional on read and skipped on write when null. The static caches give the stream the element,
 * key and value types it needs to rebuild the generic collections, since those types are not
 * visible at run time. Every method first asks PatchRedirectCenter for a redirector under id 12226
 * and defers to it if present.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ONACommunityComponentCommentItem extends JceStruct {
    /**
     * Template list holding one VideoComment so the stream can tell the element type of tag 0.
     */
    public static ArrayList<VideoComment> cache_comments;
    /**
     * Template map with a single entry. Its String key and one-element VideoComment list tell the
     * stream the key type and the nested element type of tag 1.
     */
    public static Map<String, ArrayList<VideoComment>> cache_replyList;
    public static Impression cache_impression;
    public static Action cache_action;
    public ArrayList<VideoComment> comments;
    public Map<String, ArrayList<VideoComment>> replyList;
    public Impression impression;
    public Action action;

    public ONACommunityComponentCommentItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12226, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.comments = null;
        this.replyList = null;
        this.impression = null;
        this.action = null;
    }

    public ONACommunityComponentCommentItem(ArrayList<VideoComment> comments, Map<String, ArrayList<VideoComment>> replyList, Impression impression, Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12226, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, comments, replyList, impression, action);
            return;
        }
        this.comments = null;
        this.replyList = null;
        this.impression = null;
        this.action = null;
        this.comments = comments;
        this.replyList = replyList;
        this.impression = impression;
        this.action = action;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12226, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Tag 0 is required, so a stream without comments fails here. Tags 1 to 3 may be absent.
        this.comments = (ArrayList) stream.read(cache_comments, 0, true);
        this.replyList = (Map) stream.read(cache_replyList, 1, false);
        this.impression = (Impression) stream.read(cache_impression, 2, false);
        this.action = (Action) stream.read(cache_action, 3, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12226, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // comments is written with no null check, so it must be non-null before writeTo. The
        // default constructor leaves it null.
        stream.write(this.comments, 0);
        Map<String, ArrayList<VideoComment>> replyList = this.replyList;
        if (replyList != null) {
            stream.write(replyList, 1);
        }
        Impression impression = this.impression;
        if (impression != null) {
            stream.write(impression, 2);
        }
        Action action = this.action;
        if (action != null) {
            stream.write(action, 3);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12226, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_comments = new ArrayList<>();
            cache_comments.add(new VideoComment());
            cache_replyList = new HashMap<>();
            ArrayList<VideoComment> replies = new ArrayList<>();
            replies.add(new VideoComment());
            cache_replyList.put("", replies);
            cache_impression = new Impression();
            cache_action = new Action();
        }
    }
}
