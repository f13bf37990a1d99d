/*
 * Represents one badge entry, serialized under JCE tags 0 to 4: a title, an image, a click action,
 * an impression record and a badge id. Four of the five fields are nested structs, so readFrom
 * relies on static cache instances built in the static block to know what to decode. writeTo emits
 * only the non-null fields. Each constructor and method first looks up a redirector for its slot
 * and forwards the call when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONABadgeWallDetailItem extends JceStruct {
    public ONABadgeWallDetailItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13592, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // 索引 :0;名称 :徽章名称;类型 :TextInfo
        this.title = null;

        // 索引 :1;名称 :徽章图片;类型 :ImageInfo
        this.image = null;

        // 索引 :2;名称 :点击事件;类型 :Action
        this.action = null;

        // 索引 :3;名称 :徽章信息，这里返回dt_imp_report，上报字段里面的BADGE_ID和ALBUM_ID;类型 :Impression
        this.impression = null;

        // 索引 :4;名称 :徽章ID，动态获取到这个ID;类型 :String
        this.badgeID = "";

    }

    public ONABadgeWallDetailItem(TextInfo title, ImageInfo image, Action action, Impression impression,
                                  String badgeID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13592, (short) 2);
        if (redirector != null) {
            // Forwarding passes this and all five arguments, and none of the fields below are
            // assigned on that path.
            redirector.redirect((short) 2, this, title, image, action, impression, badgeID);
            return;
        }
        // 索引 :0;名称 :徽章名称;类型 :TextInfo
        this.title = null;

        // 索引 :1;名称 :徽章图片;类型 :ImageInfo
        this.image = null;

        // 索引 :2;名称 :点击事件;类型 :Action
        this.action = null;

        // 索引 :3;名称 :徽章信息，这里返回dt_imp_report，上报字段里面的BADGE_ID和ALBUM_ID;类型 :Impression
        this.impression = null;

        // 索引 :4;名称 :徽章ID，动态获取到这个ID;类型 :String
        this.badgeID = "";

        // Values are stored as given, so nested objects stay shared with the caller, and a null
        // argument makes writeTo drop that tag.
        this.title = title;
        this.image = image;
        this.action = action;
        this.impression = impression;
        this.badgeID = badgeID;
    }

    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13592, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Every read is optional; the four struct reads are typed by the static caches, and each
        // result replaces the field.
        this.title = (TextInfo) _is.read(cache_title, 0, false);

        this.image = (ImageInfo) _is.read(cache_image, 1, false);

        this.action = (Action) _is.read(cache_action, 2, false);

        this.impression = (Impression) _is.read(cache_impression, 3, false);

        // badgeID is read last, matching its tag 4 position.
        this.badgeID = _is.readString(4, false);

    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13592, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Fields are written in tag order 0 to 4, each only when non-null, so an item with every
        // field null produces no tags at all.
        if (null != this.title) {
            _os.write(this.title, 0);
        }
        if (null != this.image) {
            _os.write(this.image, 1);
        }
        if (null != this.action) {
            _os.write(this.action, 2);
        }
        if (null != this.impression) {
            _os.write(this.impression, 3);
        }
        if (null != this.badgeID) {
            _os.write(this.badgeID, 4);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13592, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // These instances are built only when slot 5 is not redirected, and they act as type
            // templates for readFrom rather than holding data for any one item.
            cache_title = new TextInfo();
            cache_image = new ImageInfo();
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }

    // 索引 :0;名称 :徽章名称;类型 :TextInfo
    public TextInfo title;

    // 索引 :1;名称 :徽章图片;类型 :ImageInfo
    public ImageInfo image;

    // 索引 :2;名称 :点击事件;类型 :Action
    public Action action;

    // 索引 :3;名称 :徽章信息，这里返回dt_imp_report，上报字段里面的BADGE_ID和ALBUM_ID;类型 :Impression
    public Impression impression;

    // 索引 :4;名称 :徽章ID，动态获取到这个ID;类型 :String
    public String badgeID;

    /**
     * Shared by all instances and used in the code here only as the tag 0 template passed to the
     * stream in readFrom.
     */
    public static TextInfo cache_title;


    public static ImageInfo cache_image;


    public static Action cache_action;


    public static Impression cache_impression;

}
