/*
 * Holds the data for one definition tile: the DefinitionBean plus selection, VIP, icon URL and
 * portrait-layout flags. createItem turns the model into a DefinitionItem, which reads these
 * public fields directly when it binds.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.definition;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import app.feed.model.SimpleItem;

public class DefinitionModel extends SimpleModel {
    public DefinitionBean mDefinition;
    public boolean isSmall = false;
    public boolean mIsSelected = false;
    public boolean isPortraitLive = false;
    public boolean isVideoPortraitLW = false;
    public boolean isVip = false;
    /**
     * May be null or empty here. On the first VIP bind, DefinitionItem fills it from remote config
     * and keeps that value in this model.
     */
    public String vipUrl;

    /**
     * Passes the bean to SimpleModel and copies each flag into its field. If a redirector handles
     * construction, the method returns early and the fields keep their defaults of false and null.
     */
    public DefinitionModel(DefinitionBean definitionBean, boolean isSelected, boolean isSmall, boolean isVip, String vipUrl, boolean isPortraitLive, boolean isVideoPortraitLW) {
        super(definitionBean);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6882, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, definitionBean, Boolean.valueOf(isSelected), Boolean.valueOf(isSmall),
                    Boolean.valueOf(isVip), vipUrl, Boolean.valueOf(isPortraitLive), Boolean.valueOf(isVideoPortraitLW));
            return;
        }
        this.mDefinition = definitionBean;
        this.mIsSelected = isSelected;
        this.isSmall = isSmall;
        this.isVip = isVip;
        this.vipUrl = vipUrl;
        this.isPortraitLive = isPortraitLive;
        this.isVideoPortraitLW = isVideoPortraitLW;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6882, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call builds a new DefinitionItem bound to this same model, so a change made through
        // one item is seen by the others.
        return new DefinitionItem(this);
    }
}
