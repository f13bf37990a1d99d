/*
 * Holds one comment record: two ids, a time, nested text, user, action and bubble objects, a list
 * of UserLabelItem, ints, strings and a boolean, converted to and from JCE tags 0 to 15. Tags 0 to
 * 7 are required when reading and are written with no null check, so those fields need values
 * before writeTo runs. From tag 8 on, the object and string fields are optional and written only
 * when non-null. The static cache objects are type templates for the nested reads, and each method
 * defers to a PatchRedirectCenter redirector under id 12083 when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class LiveComment extends JceStruct {
    /**
     * Shared templates, built once in the static block, that tell readFrom which types to decode
     * for the struct and list tags. cache_content and cache_title are separate TextInfo instances,
     * used for tags 3 and 11.
     */
    public static Action cache_action;
    public static CommentBubble cache_commentBubble;
    public static TextInfo cache_content;
    public static TextInfo cache_title;
    public static CommentUserInfo cache_userinfo;
    public static ArrayList<UserLabelItem> cache_userLabelItem;
    public Action action;
    public String commentId;
    public CommentBubble commentBubble;
    public int checkStatus;
    public TextInfo content;
    public boolean isAIComment;
    public String pid;
    public int richtype;
    public long serverTime;
    public long time;
    public TextInfo title;
    public String targetId;
    public int type;
    public CommentUserInfo userinfo;
    public ArrayList<UserLabelItem> userLabelItem;
    public String image;

    /**
     * The nested objects and the label list start null, the strings empty, the numbers 0 and
     * isAIComment false.
     */
    public LiveComment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12083, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.commentId = "";
        this.targetId = "";
        this.time = 0;
        this.content = null;
        this.type = 0;
        this.richtype = 0;
        this.userinfo = null;
        this.pid = "";
        this.image = "";
        this.checkStatus = 0;
        this.serverTime = 0;
        this.title = null;
        this.action = null;
        this.userLabelItem = null;
        this.commentBubble = null;
        this.isAIComment = false;
    }

    /**
     * Every field is first reset to its default and then overwritten by the matching argument.
     * Objects and the list are stored by reference.
     */
    public LiveComment(String commentId, String targetId, long time, TextInfo content, int type, int richtype, CommentUserInfo userinfo, String pid, String image, int checkStatus, long serverTime, TextInfo title, Action action, ArrayList<UserLabelItem> userLabelItem, CommentBubble commentBubble, boolean isAIComment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12083, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, commentId, targetId, Long.valueOf(time), content,
                    Integer.valueOf(type), Integer.valueOf(richtype), userinfo, pid, image,
                    Integer.valueOf(checkStatus), Long.valueOf(serverTime), title, action, userLabelItem, commentBubble,
                    Boolean.valueOf(isAIComment));
            return;
        }
        this.commentId = "";
        this.targetId = "";
        this.time = 0;
        this.content = null;
        this.type = 0;
        this.richtype = 0;
        this.userinfo = null;
        this.pid = "";
        this.image = "";
        this.checkStatus = 0;
        this.serverTime = 0;
        this.title = null;
        this.action = null;
        this.userLabelItem = null;
        this.commentBubble = null;
        this.isAIComment = false;
        this.commentId = commentId;
        this.targetId = targetId;
        this.time = time;
        this.content = content;
        this.type = type;
        this.richtype = richtype;
        this.userinfo = userinfo;
        this.pid = pid;
        this.image = image;
        this.checkStatus = checkStatus;
        this.serverTime = serverTime;
        this.title = title;
        this.action = action;
        this.userLabelItem = userLabelItem;
        this.commentBubble = commentBubble;
        this.isAIComment = isAIComment;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12083, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Tags 0 to 7 are written unconditionally, matching the required reads in readFrom.
        // commentId, targetId, content, userinfo and pid must therefore be set before this runs.
        jceOutputStream.write(this.commentId, 0);
        jceOutputStream.write(this.targetId, 1);
        jceOutputStream.write(this.time, 2);
        jceOutputStream.write(this.content, 3);
        jceOutputStream.write(this.type, 4);
        jceOutputStream.write(this.richtype, 5);
        jceOutputStream.write(this.userinfo, 6);
        jceOutputStream.write(this.pid, 7);
        // From tag 8 on, each object or string is written only when non-null. The int, long and
        // boolean at tags 9, 10 and 15 are always written.
        String image = this.image;
        if (image != null) {
            jceOutputStream.write(image, 8);
        }
        jceOutputStream.write(this.checkStatus, 9);
        jceOutputStream.write(this.serverTime, 10);
        TextInfo textInfo = this.title;
        if (textInfo != null) {
            jceOutputStream.write(textInfo, 11);
        }
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 12);
        }
        ArrayList<UserLabelItem> userLabelItem = this.userLabelItem;
        if (userLabelItem != null) {
            jceOutputStream.write(userLabelItem, 13);
        }
        CommentBubble commentBubble = this.commentBubble;
        if (commentBubble != null) {
            jceOutputStream.write(commentBubble, 14);
        }
        jceOutputStream.write(this.isAIComment, 15);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12083, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0 to 7 are required, so an encoded comment missing any of them fails to decode.
        // Reads go in ascending tag order because the stream is scanned forward to each tag.
        this.commentId = jceInputStream.readString(0, true);
        this.targetId = jceInputStream.readString(1, true);
        this.time = jceInputStream.read(this.time, 2, true);
        this.content = (TextInfo) jceInputStream.read(cache_content, 3, true);
        this.type = jceInputStream.read(this.type, 4, true);
        this.richtype = jceInputStream.read(this.richtype, 5, true);
        this.userinfo = (CommentUserInfo) jceInputStream.read(cache_userinfo, 6, true);
        this.pid = jceInputStream.readString(7, true);
        // From here on, tags are optional. A missing primitive tag keeps the field's current
        // value; for example, checkStatus stays 0 and isAIComment false after the default
        // constructor.
        this.image = jceInputStream.readString(8, false);
        this.checkStatus = jceInputStream.read(this.checkStatus, 9, false);
        this.serverTime = jceInputStream.read(this.serverTime, 10, false);
        this.title = (TextInfo) jceInputStream.read(cache_title, 11, false);
        this.action = (Action) jceInputStream.read(cache_action, 12, false);
        // cache_userLabelItem holds one UserLabelItem so the stream knows the element type of the
        // list at tag 13.
        this.userLabelItem = (ArrayList) jceInputStream.read(cache_userLabelItem, 13, false);
        this.commentBubble = (CommentBubble) jceInputStream.read(cache_commentBubble, 14, false);
        this.isAIComment = jceInputStream.read(this.isAIComment, 15, false);
    }

    static {
        // Runs once when the class loads. It fills every template, including the one-element label
        // list, before readFrom can use them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12083, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_content = new TextInfo();
            cache_userinfo = new CommentUserInfo();
            cache_title = new TextInfo();
            cache_action = new Action();
            cache_userLabelItem = new ArrayList<>();
            UserLabelItem cache_userLabelItem_value = new UserLabelItem();
            cache_userLabelItem.add(cache_userLabelItem_value);
            cache_commentBubble = new CommentBubble();
        }
    }
}
