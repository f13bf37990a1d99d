/*
 * Carries the data for one heading row: a title, a type and an Action. createItem wraps it in a
 * TitleSettingItem, which displays only the title. Each method defers to a PatchRedirectCenter
 * redirector (class number 182) when one is returned.
 */
package com.tencent.videolite.android.business.personalcenter.simpledata;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import app.feed.model.SimpleItem;

public class TitleSettingModel extends SimpleModel {

    /**
     * Candidate values for type. The constructor never sets type, so it stays 0 until it is
     * assigned through the public field.
     */
    public static final int common_type = 1;
    public static final int small_type = 2;

    public String title;
    public int type;
    public Action action;


    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(182, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, (Object) this);
        }
        return new TitleSettingItem(this);
    }

    /**
     * Sets only title, so action stays null unless it is assigned directly.
     */
    public TitleSettingModel(String title) {
        super(null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(182, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, title);
            return;
        }
        this.title = title;
    }
}
