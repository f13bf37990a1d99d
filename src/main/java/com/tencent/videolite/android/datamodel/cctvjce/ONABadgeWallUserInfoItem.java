/*
 * Carries one user's entry for a badge wall and moves it through JCE tags 0 to 7. The entry holds
 * a display name, a profile image, a featured badge, a user label and its text, a badge count, a
 * user id and a wear flag. readFrom reads all eight tags as optional, using the static cache_
 * instances as type templates for the four struct fields. writeTo emits the same tags in the same
 * order. Each entry point first checks PatchRedirectCenter under class id 13594 and, if a
 * redirector is present, passes the call and its arguments to it instead of running the body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONABadgeWallUserInfoItem extends JceStruct {
    public static TextInfo cache_name;
    public static ImageInfo cache_profile;
    /**
     * Type template for tag 2. It is created in the static block and handed to the stream each
     * time readFrom decodes the badge.
     */
    public static ONABadgeWallDetailItem cache_badge;
    public static UserLabelItem cache_userLabel;
    public TextInfo name;

    public ImageInfo profile;

    public ONABadgeWallDetailItem badge;

    public UserLabelItem userLabel;

    public String userLabelText;

    public int badgeCnt;

    public String userID;

    public boolean isWear;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13594, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.name = (TextInfo) jceInputStream.read(cache_name, 0, false);
        this.profile = (ImageInfo) jceInputStream.read(cache_profile, 1, false);
        this.badge = (ONABadgeWallDetailItem) jceInputStream.read(cache_badge, 2, false);
        this.userLabel = (UserLabelItem) jceInputStream.read(cache_userLabel, 3, false);
        this.userLabelText = jceInputStream.readString(4, false);
        // For primitive tags the current field value is passed as the fallback. A missing tag 5 or
        // 7 therefore keeps what the constructor set: 0 for badgeCnt and true for isWear.
        this.badgeCnt = jceInputStream.read(this.badgeCnt, 5, false);
        this.userID = jceInputStream.readString(6, false);
        this.isWear = jceInputStream.read(this.isWear, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13594, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        TextInfo textInfo = this.name;
        if (textInfo != null) {
            jceOutputStream.write(textInfo, 0);
        }
        ImageInfo imageInfo = this.profile;
        if (imageInfo != null) {
            jceOutputStream.write(imageInfo, 1);
        }
        ONABadgeWallDetailItem badgeItem = this.badge;
        if (badgeItem != null) {
            jceOutputStream.write(badgeItem, 2);
        }
        UserLabelItem userLabelItem = this.userLabel;
        if (userLabelItem != null) {
            jceOutputStream.write(userLabelItem, 3);
        }
        String labelText = this.userLabelText;
        if (labelText != null) {
            jceOutputStream.write(labelText, 4);
        }
        // badgeCnt and isWear are primitives and are written on every call, while the reference
        // fields are guarded by null checks. For a default-constructed object, tags 4, 5, 6 and 7
        // are emitted (two empty strings, 0 and true). Tags 0 to 3 are left out because those
        // fields are null.
        jceOutputStream.write(this.badgeCnt, 5);
        String id = this.userID;
        if (id != null) {
            jceOutputStream.write(id, 6);
        }
        jceOutputStream.write(this.isWear, 7);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13594, (short) 5);
        if (redirector == null) {
            cache_name = new TextInfo();
            cache_profile = new ImageInfo();
            cache_badge = new ONABadgeWallDetailItem();
            cache_userLabel = new UserLabelItem();
        } else {
            redirector.redirect((short) 5);
        }
    }

    public ONABadgeWallUserInfoItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13594, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.name = null;
        this.profile = null;
        this.badge = null;
        this.userLabel = null;
        this.userLabelText = "";
        this.badgeCnt = 0;
        this.userID = "";
        // isWear defaults to true rather than false, so an object read from a stream without tag 7
        // reports the wearing state.
        this.isWear = true;
    }

    public ONABadgeWallUserInfoItem(TextInfo name, ImageInfo profile, ONABadgeWallDetailItem badge, UserLabelItem userLabel, String userLabelText, int badgeCnt, String userID, boolean isWear) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13594, (short) 2);
        if (redirector != null) {
            // The int and boolean arguments are boxed so they can travel in the redirect call's
            // object arguments.
            redirector.redirect((short) 2, this, name, profile, badge, userLabel, userLabelText, Integer.valueOf(badgeCnt), userID, Boolean.valueOf(isWear));
            return;
        }
        // Defaults are assigned first and then replaced by every argument. A null string passed
        // here stays null, and its tag is skipped on write.
        this.name = null;
        this.profile = null;
        this.badge = null;
        this.userLabel = null;
        this.userLabelText = "";
        this.badgeCnt = 0;
        this.userID = "";
        this.isWear = true;
        this.name = name;
        this.profile = profile;
        this.badge = badge;
        this.userLabel = userLabel;
        this.userLabelText = userLabelText;
        this.badgeCnt = badgeCnt;
        this.userID = userID;
        this.isWear = isWear;
    }
}
