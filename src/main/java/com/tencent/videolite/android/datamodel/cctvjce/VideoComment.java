/*
 * Models one comment record with 34 fields and maps it to and from the JCE tagged binary format,
 * binding each field to a fixed tag from 0 to 33. readFrom walks the tags in ascending order and
 * writeTo emits them in the same order, so a new field needs a new tag added at the matching place
 * in both methods. The static cache_ fields are built once in the static initializer and serve as
 * type templates. They tell the stream which struct, list element or map value class to decode for
 * the nested fields. Each method, the static initializer included, first asks PatchRedirectCenter
 * for a redirector and, if one is returned, passes its arguments to it and skips its own body.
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

public final class VideoComment extends JceStruct {

    /**
     * Passed to read for tag 4 as the type hint for a byte array; the value the stream returns is
     * what gets stored in content.
     */
    public static byte[] cache_content;
    /**
     * cache_userinfo and cache_parentuserinfo are separate templates for tags 15 and 21, even
     * though both are of type CommentUserInfo.
     */
    public static CommentUserInfo cache_userinfo;
    public static TextInfo cache_title;
    public static Action cache_action;
    public static CommentUserInfo cache_parentuserinfo;
    /**
     * Template for tag 24; the static block gives it a single entry so the stream has a String key
     * and a NumberFormat value to take types from.
     */
    public static Map<String, NumberFormat> cache_upFormatMap;
    public static ImageComment cache_imageComment;
    public static Impression cache_impression;
    public static LikeIconInfo cache_likeIconInfo;
    /**
     * Template for tag 33; the static block gives it one CommentIconImage so the stream has an
     * element to take the list's type from.
     */
    public static ArrayList<CommentIconImage> cache_commentIconList;

    /**
     * commentId, targetId and time, at tags 0, 1 and 2, are the only fields readFrom treats as
     * required.
     */
    public String commentId;
    public String targetId;
    public long time;
    public String userid;
    /**
     * Raw bytes at tag 4; null by default and skipped by writeTo when null.
     */
    public byte[] content;
    public int checkType;
    public int checkStatus;
    public int isDeleted;
    public int type;
    public int richtype;
    public int checkhotscale;
    public long up;
    public int repnum;
    public String parent;
    public String rootid;
    public CommentUserInfo userinfo;
    public String vid;
    public String image;
    public long serverTime;
    public TextInfo title;
    public Action action;
    public CommentUserInfo parentuserinfo;
    public boolean upIsShow;
    public String upFirstValue;
    /**
     * Map keyed by String at tag 24; it stays null until it is set or decoded, so readers must
     * allow for null.
     */
    public Map<String, NumberFormat> upFormatMap;
    public String dataKey;
    public ImageComment imageComment;
    public String objectId;
    public int objectType;
    public Impression impression;
    public String hotIcon;
    public LikeIconInfo likeIconInfo;
    public int liked;
    public ArrayList<CommentIconImage> commentIconList;

    /**
     * Only tags 0 to 2 are required. For each optional primitive, the current field value is the
     * fallback, so an object built by the no-argument constructor keeps 0 or false for any tag the
     * stream lacks. Struct, list and map tags are decoded through the cache_ templates, and the
     * results are cast back to the field types.
     */
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12629, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.commentId = jceInputStream.readString(0, true);
        this.targetId = jceInputStream.readString(1, true);
        this.time = jceInputStream.read(this.time, 2, true);
        this.userid = jceInputStream.readString(3, false);
        // cache_content, not this.content, is passed here, so the type hint comes from the shared
        // template rather than from whatever this object already holds.
        this.content = jceInputStream.read(cache_content, 4, false);
        this.checkType = jceInputStream.read(this.checkType, 5, false);
        this.checkStatus = jceInputStream.read(this.checkStatus, 6, false);
        this.isDeleted = jceInputStream.read(this.isDeleted, 7, false);
        this.type = jceInputStream.read(this.type, 8, false);
        this.richtype = jceInputStream.read(this.richtype, 9, false);
        this.checkhotscale = jceInputStream.read(this.checkhotscale, 10, false);
        this.up = jceInputStream.read(this.up, 11, false);
        this.repnum = jceInputStream.read(this.repnum, 12, false);
        this.parent = jceInputStream.readString(13, false);
        this.rootid = jceInputStream.readString(14, false);
        // The JceStruct cast selects the struct overload of read; the returned object is then cast
        // back to CommentUserInfo. Tags 19, 20, 21, 26, 29 and 31 below follow the same pattern
        // with their own templates.
        this.userinfo = (CommentUserInfo) jceInputStream.read((JceStruct) cache_userinfo, 15, false);
        this.vid = jceInputStream.readString(16, false);
        this.image = jceInputStream.readString(17, false);
        this.serverTime = jceInputStream.read(this.serverTime, 18, false);
        this.title = (TextInfo) jceInputStream.read((JceStruct) cache_title, 19, false);
        this.action = (Action) jceInputStream.read((JceStruct) cache_action, 20, false);
        this.parentuserinfo = (CommentUserInfo) jceInputStream.read((JceStruct) cache_parentuserinfo, 21, false);
        this.upIsShow = jceInputStream.read(this.upIsShow, 22, false);
        this.upFirstValue = jceInputStream.readString(23, false);
        // The Map and ArrayList casts at tags 24 and 33 are unchecked. The element types come from
        // the templates built in the static block.
        this.upFormatMap = (Map) jceInputStream.read(cache_upFormatMap, 24, false);
        this.dataKey = jceInputStream.readString(25, false);
        this.imageComment = (ImageComment) jceInputStream.read((JceStruct) cache_imageComment, 26, false);
        this.objectId = jceInputStream.readString(27, false);
        this.objectType = jceInputStream.read(this.objectType, 28, false);
        this.impression = (Impression) jceInputStream.read((JceStruct) cache_impression, 29, false);
        this.hotIcon = jceInputStream.readString(30, false);
        this.likeIconInfo = (LikeIconInfo) jceInputStream.read((JceStruct) cache_likeIconInfo, 31, false);
        this.liked = jceInputStream.read(this.liked, 32, false);
        this.commentIconList = (ArrayList) jceInputStream.read(cache_commentIconList, 33, false);
    }

    /**
     * Numbers and booleans are always written. Every String, array, struct, list and map field
     * except the first two strings is skipped when null, so a null there becomes an absent tag,
     * which readFrom accepts because those tags are optional.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12629, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // commentId and targetId have no null guard, so both must be set before writeTo runs. The
        // no-argument constructor defaults them to "", but the full constructor stores whatever it
        // is given.
        jceOutputStream.write(this.commentId, 0);
        jceOutputStream.write(this.targetId, 1);
        jceOutputStream.write(this.time, 2);
        if (this.userid != null) {
            jceOutputStream.write(this.userid, 3);
        }
        if (this.content != null) {
            jceOutputStream.write(this.content, 4);
        }
        jceOutputStream.write(this.checkType, 5);
        jceOutputStream.write(this.checkStatus, 6);
        jceOutputStream.write(this.isDeleted, 7);
        jceOutputStream.write(this.type, 8);
        jceOutputStream.write(this.richtype, 9);
        jceOutputStream.write(this.checkhotscale, 10);
        // up is a long at tag 11, so the long overload is used. The neighbouring int fields use
        // the int overload.
        jceOutputStream.write(this.up, 11);
        jceOutputStream.write(this.repnum, 12);
        if (this.parent != null) {
            jceOutputStream.write(this.parent, 13);
        }
        if (this.rootid != null) {
            jceOutputStream.write(this.rootid, 14);
        }
        if (this.userinfo != null) {
            jceOutputStream.write((JceStruct) this.userinfo, 15);
        }
        if (this.vid != null) {
            jceOutputStream.write(this.vid, 16);
        }
        if (this.image != null) {
            jceOutputStream.write(this.image, 17);
        }
        jceOutputStream.write(this.serverTime, 18);
        if (this.title != null) {
            jceOutputStream.write((JceStruct) this.title, 19);
        }
        if (this.action != null) {
            jceOutputStream.write((JceStruct) this.action, 20);
        }
        if (this.parentuserinfo != null) {
            jceOutputStream.write((JceStruct) this.parentuserinfo, 21);
        }
        jceOutputStream.write(this.upIsShow, 22);
        if (this.upFirstValue != null) {
            jceOutputStream.write(this.upFirstValue, 23);
        }
        if (this.upFormatMap != null) {
            // The Map cast selects the map overload of write for tag 24. The list at tag 33 goes
            // through the collection overload without a cast.
            jceOutputStream.write((Map) this.upFormatMap, 24);
        }
        if (this.dataKey != null) {
            jceOutputStream.write(this.dataKey, 25);
        }
        if (this.imageComment != null) {
            jceOutputStream.write((JceStruct) this.imageComment, 26);
        }
        if (this.objectId != null) {
            jceOutputStream.write(this.objectId, 27);
        }
        jceOutputStream.write(this.objectType, 28);
        if (this.impression != null) {
            jceOutputStream.write((JceStruct) this.impression, 29);
        }
        if (this.hotIcon != null) {
            jceOutputStream.write(this.hotIcon, 30);
        }
        if (this.likeIconInfo != null) {
            jceOutputStream.write((JceStruct) this.likeIconInfo, 31);
        }
        jceOutputStream.write(this.liked, 32);
        if (this.commentIconList != null) {
            jceOutputStream.write(this.commentIconList, 33);
        }
    }

    static {
        // Runs once when the class loads. If a redirector is returned, this block creates none of
        // the templates below.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12629, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            // A one-element array is enough to give the stream the byte-array type.
            cache_content = new byte[1];
            cache_content[0] = 0;

            cache_userinfo = new CommentUserInfo();
            cache_title = new TextInfo();
            cache_action = new Action();
            cache_parentuserinfo = new CommentUserInfo();
            cache_upFormatMap = new HashMap<>();
            // The single entry gives the stream a key and a value to take types from when it
            // decodes upFormatMap.
            cache_upFormatMap.put("", new NumberFormat());
            cache_imageComment = new ImageComment();
            cache_impression = new Impression();
            cache_likeIconInfo = new LikeIconInfo();
            cache_commentIconList = new ArrayList<>();
            // One element gives the stream a CommentIconImage to take the list's element type
            // from.
            cache_commentIconList.add(new CommentIconImage());
        }
    }

    /**
     * Strings default to "", numbers to 0 and booleans to false. content, every nested struct,
     * upFormatMap and commentIconList start as null, so writeTo omits those tags until they are
     * set.
     */
    public VideoComment() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12629, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.commentId = "";
        this.targetId = "";
        this.time = 0L;
        this.userid = "";
        this.content = null;
        this.checkType = 0;
        this.checkStatus = 0;
        this.isDeleted = 0;
        this.type = 0;
        this.richtype = 0;
        this.checkhotscale = 0;
        this.up = 0L;
        this.repnum = 0;
        this.parent = "";
        this.rootid = "";
        this.userinfo = null;
        this.vid = "";
        this.image = "";
        this.serverTime = 0L;
        this.title = null;
        this.action = null;
        this.parentuserinfo = null;
        this.upIsShow = false;
        this.upFirstValue = "";
        this.upFormatMap = null;
        this.dataKey = "";
        this.imageComment = null;
        this.objectId = "";
        this.objectType = 0;
        this.impression = null;
        this.hotIcon = "";
        this.likeIconInfo = null;
        this.liked = 0;
        this.commentIconList = null;
    }

    /**
     * Every field is first reset to the same defaults as the no-argument constructor and then
     * overwritten by the matching argument, so the arguments alone decide the final state, nulls
     * included. The array, map and list passed in are stored by reference.
     */
    public VideoComment(String commentId, String targetId, long time, String userid, byte[] content, int checkType, int checkStatus, int isDeleted, int type, int richtype, int checkhotscale, long up, int repnum, String parent, String rootid, CommentUserInfo userinfo, String vid, String image, long serverTime, TextInfo title, Action action, CommentUserInfo parentuserinfo, boolean upIsShow, String upFirstValue, Map<String, NumberFormat> upFormatMap, String dataKey, ImageComment imageComment, String objectId, int objectType, Impression impression, String hotIcon, LikeIconInfo likeIconInfo, int liked, ArrayList<CommentIconImage> commentIconList) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12629, (short) 2);
        if (iPatchRedirector != null) {
            // With a redirector present, this and all 34 arguments go into one Object array, with
            // the primitives boxed through valueOf, and this constructor assigns no fields.
            iPatchRedirector.redirect((short) 2, new Object[] { this, commentId, targetId, Long.valueOf(time), userid, content, Integer.valueOf(checkType), Integer.valueOf(checkStatus), Integer.valueOf(isDeleted), Integer.valueOf(type), Integer.valueOf(richtype), Integer.valueOf(checkhotscale), Long.valueOf(up), Integer.valueOf(repnum), parent, rootid, userinfo, vid, image, Long.valueOf(serverTime), title, action, parentuserinfo, Boolean.valueOf(upIsShow), upFirstValue, upFormatMap, dataKey, imageComment, objectId, Integer.valueOf(objectType), impression, hotIcon, likeIconInfo, Integer.valueOf(liked), commentIconList });
            return;
        }
        this.commentId = "";
        this.targetId = "";
        this.time = 0L;
        this.userid = "";
        this.content = null;
        this.checkType = 0;
        this.checkStatus = 0;
        this.isDeleted = 0;
        this.type = 0;
        this.richtype = 0;
        this.checkhotscale = 0;
        this.up = 0L;
        this.repnum = 0;
        this.parent = "";
        this.rootid = "";
        this.userinfo = null;
        this.vid = "";
        this.image = "";
        this.serverTime = 0L;
        this.title = null;
        this.action = null;
        this.parentuserinfo = null;
        this.upIsShow = false;
        this.upFirstValue = "";
        this.upFormatMap = null;
        this.dataKey = "";
        this.imageComment = null;
        this.objectId = "";
        this.objectType = 0;
        this.impression = null;
        this.hotIcon = "";
        this.likeIconInfo = null;
        this.liked = 0;
        this.commentIconList = null;
        this.commentId = commentId;
        this.targetId = targetId;
        this.time = time;
        this.userid = userid;
        this.content = content;
        this.checkType = checkType;
        this.checkStatus = checkStatus;
        this.isDeleted = isDeleted;
        this.type = type;
        this.richtype = richtype;
        this.checkhotscale = checkhotscale;
        this.up = up;
        this.repnum = repnum;
        this.parent = parent;
        this.rootid = rootid;
        this.userinfo = userinfo;
        this.vid = vid;
        this.image = image;
        this.serverTime = serverTime;
        this.title = title;
        this.action = action;
        this.parentuserinfo = parentuserinfo;
        this.upIsShow = upIsShow;
        this.upFirstValue = upFirstValue;
        this.upFormatMap = upFormatMap;
        this.dataKey = dataKey;
        this.imageComment = imageComment;
        this.objectId = objectId;
        this.objectType = objectType;
        this.impression = impression;
        this.hotIcon = hotIcon;
        this.likeIconInfo = likeIconInfo;
        this.liked = liked;
        this.commentIconList = commentIconList;
    }
}
