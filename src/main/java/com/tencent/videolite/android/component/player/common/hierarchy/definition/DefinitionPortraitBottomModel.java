/*
 * Holds the data for one definition-list row: the bean, the selection flag, the VIP icon URL and
 * an HDRAVMode. createItem uses the mode to pick the item class: the HDR modes get a
 * DefinitionSHDRItem and every other mode gets a DefinitionPortraitBottomItem.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.definition;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

import app.feed.model.SimpleItem;

public class DefinitionPortraitBottomModel extends SimpleModel<DefinitionPortraitBottomItem> {
    public String definitionVipUrl;
    public DefinitionBean mDefinition;
    public boolean mIsSelected = false;
    public HDRAVMode mode;

    /**
     * Delegates to the four-argument constructor with HDRAVMode.NONE. Its own redirector lookup
     * runs only after that constructor has finished, so both lookups happen, index 2 first and
     * then index 1.
     */
    public DefinitionPortraitBottomModel(DefinitionBean definitionBean, boolean isSelected, String vipUrl) {
        this(definitionBean, isSelected, vipUrl, HDRAVMode.NONE);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6896, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, definitionBean, Boolean.valueOf(isSelected), vipUrl});
        }
    }

    public DefinitionPortraitBottomModel(DefinitionBean definitionBean, boolean isSelected, String vipUrl, HDRAVMode mode) {
        // Passes null to SimpleModel rather than the bean; the row data lives only in this class's
        // own fields.
        super(null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6896, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, definitionBean, Boolean.valueOf(isSelected), vipUrl, mode);
            return;
        }
        this.mDefinition = definitionBean;
        this.mIsSelected = isSelected;
        this.definitionVipUrl = vipUrl;
        this.mode = mode;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6896, (short) 3);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 3, this);
        }
        HDRAVMode mode = this.mode;
        // Only these three modes produce the SHDR item. NONE, a null mode and any other value fall
        // through to the plain row item.
        if (mode == HDRAVMode.HDR || mode == HDRAVMode.HDR_AND_AUDIO_VIVID || mode == HDRAVMode.HDR_AUDIO_VIVID) {
            return new DefinitionSHDRItem(this);
        }
        return new DefinitionPortraitBottomItem(this);
    }

    public String getDefinitionVipUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6896, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        // Returns the field unchanged, including null or empty values; the row item checks it with
        // TextUtils.isEmpty before loading an icon.
        return this.definitionVipUrl;
    }
}
