/*
 * Wraps one server grid row for the mine tab together with an isLocal flag, and creates the
 * MineTabGridListItem that renders it. The static TYPE_ strings name grid entry types that item
 * code compares with an entry's type field, as MineTabGridListItem does for the mobile post entry.
 * Each constructor, createItem and the static initializer hand off to a registered redirector when
 * one exists and run their own body otherwise.
 */
package com.tencent.videolite.android.minetab;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMineTabGridItem;

import app.feed.model.SimpleItem;

public class MineTabGridListModel extends SimpleModel<ONAMineTabGridItem> {
    public static String TYPE_BOOKMARK;
    public static String TYPE_COMMENTS;
    public static String TYPE_DOWNLOAD;
    public static String TYPE_FEEDBACK;
    public static String TYPE_FOLLOW;
    public static String TYPE_G_SHOT;
    /**
     * MineTabGridListItem compares entries against this value to hide the entry from anyone but
     * logged-in creators.
     */
    public static String TYPE_MOBILE_POST;
    public static String TYPE_MY_CIRCLE;
    public static String TYPE_OTHER;
    public static String TYPE_SETTING;
    /**
     * This stays false unless the two-argument constructor is given true; it is copied into every
     * MineTabGridItemModel when the row binds.
     */
    public boolean isLocal;

    @Override
    public SimpleItem createItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16520, (short) 3);
        // Every call builds a new item over this same model.
        return iPatchRedirector != null ? (SimpleItem) iPatchRedirector.redirect((short) 3, (Object) this) : new MineTabGridListItem(this);
    }

    public MineTabGridListModel(ONAMineTabGridItem oNAMineTabGridItem) {
        super(oNAMineTabGridItem);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16520, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) oNAMineTabGridItem);
            return;
        }
        // The one-argument form always marks the data as not local.
        this.isLocal = false;
    }

    public MineTabGridListModel(ONAMineTabGridItem oNAMineTabGridItem, boolean z) {
        super(oNAMineTabGridItem);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16520, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, new Object[]{this, oNAMineTabGridItem, Boolean.valueOf(z)});
            return;
        }
        this.isLocal = false;
        this.isLocal = z;
    }

    static {
        // When a redirector handles class setup, the TYPE_ fields are left to it; otherwise they
        // receive the literals below, and until this block runs each is null.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16520, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4);
        } else {
            TYPE_SETTING = "setting";
            TYPE_FEEDBACK = "feedback";
            TYPE_COMMENTS = "comments";
            TYPE_FOLLOW = "follow";
            TYPE_DOWNLOAD = "download";
            TYPE_BOOKMARK = "bookmark";
            TYPE_G_SHOT = "G-shot";
            TYPE_MOBILE_POST = "mobile_post";
            TYPE_MY_CIRCLE = "my_circle";
            TYPE_OTHER = "other";
        }
    }
}
