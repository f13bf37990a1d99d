/*
 * Holds the user-center layout: a list of template items, a toolbar, and background and thumbnail
 * image URLs, all under optional JCE tags 0 to 3. readFrom decodes the list and the toolbar
 * through the static prototypes cache_data and cache_toolbar, and writeTo skips any null field.
 * Each member first defers to a PatchRedirectCenter redirector when one is returned for its index,
 * skipping its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class UserCenterConfig extends JceStruct {

    public ArrayList<TemplateItem> data;//功能项数组
    public UserCenterToolBar toolbar;
    public String bgUrl; //背景
    public String bgSmallPicUrl; //缩略图

    public UserCenterConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12614, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.data = null;
        this.toolbar = null;
        this.bgUrl = "";
        this.bgSmallPicUrl = "";
    }

    public UserCenterConfig(ArrayList<TemplateItem> data, UserCenterToolBar toolbar, String bgUrl, String bgSmallPicUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12614, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, data, toolbar, bgUrl, bgSmallPicUrl);
            return;
        }
        // The defaults are replaced right away, so null arguments stay null.
        this.data = null;
        this.toolbar = null;
        this.bgUrl = "";
        this.bgSmallPicUrl = "";
        this.data = data;
        this.toolbar = toolbar;
        this.bgUrl = bgUrl;
        this.bgSmallPicUrl = bgSmallPicUrl;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12614, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // The single TemplateItem in the prototype tells the stream what each list entry is.
        // cache_toolbar plays the same role for tag 1.
        this.data = (ArrayList) stream.read(cache_data, 0, false);
        this.toolbar = (UserCenterToolBar) stream.read(cache_toolbar, 1, false);
        this.bgUrl = stream.readString(2, false);
        this.bgSmallPicUrl = stream.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12614, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Every field is optional, so nulls are omitted, and an instance with every field null
        // writes no tags at all.
        if (this.data != null) {
            stream.write(this.data, 0);
        }

        if (this.toolbar != null) {
            stream.write(this.toolbar, 1);
        }

        if (this.bgUrl != null) {
            stream.write(this.bgUrl, 2);
        }

        if (this.bgSmallPicUrl != null) {
            stream.write(this.bgSmallPicUrl, 3);
        }

    }

    static {
        // When a redirector handles the static setup, cache_data and cache_toolbar are not
        // assigned here and stay null unless the redirector sets them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12614, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_data = new ArrayList<>();
            TemplateItem item = new TemplateItem();
            UserCenterConfig.cache_data.add(item);
            cache_toolbar = new UserCenterToolBar();
        }
    }

    /**
     * These fields have no initializers and are declared after the static block, so the values it
     * sets are kept.
     */
    public static ArrayList<TemplateItem> cache_data;
    public static UserCenterToolBar cache_toolbar;
}
