/*
 * Model for a looping banner list. It keeps the ONALoopBannerListItem payload in tag, plus a map
 * from Integer keys to AdView instances that starts empty. Both fields are set only on the
 * constructor's normal path. Their getters return those same objects, so anyone holding the model
 * shares one map. createItem binds a LoopBannerItem to this model.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import com.dalvofen.ads.ad.AdView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONALoopBannerListItem;

import java.util.HashMap;

import app.feed.model.SimpleItem;
import app.videodetail.item.LoopBannerItem;

import org.jetbrains.annotations.NotNull;

/**
 * @Title: LoopBannerModel
 * @Package:com.tencent.videolite.android.business.videodetail.feed.model
 */
public final class LoopBannerModel extends SimpleModel<ONALoopBannerListItem> {

    /**
     * Created empty in the constructor. This class never adds entries, and getMap returns this
     * same instance, not a copy.
     */
    @NotNull
    public HashMap<Integer, AdView> map;

    @NotNull
    public final HashMap<Integer, AdView> getMap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5432, (short) 3);
        if (redirector != null) {
            return (HashMap) redirector.redirect((short) 3, this);
        }
        return this.map;
    }

    /**
     * Holds the same payload object that was passed to the super constructor, exposed with its
     * concrete type.
     */
    @NotNull
    public ONALoopBannerListItem tag;

    @NotNull
    public final ONALoopBannerListItem getTag() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5432, (short) 2);
        if (redirector != null) {
            return (ONALoopBannerListItem) redirector.redirect((short) 2, this);
        }
        return this.tag;
    }

    @Override
    @NotNull
    public SimpleItem<LoopBannerModel> createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5432, (short) 4);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 4, this);
        }
        // Each call builds a new banner item bound to this model.
        return new LoopBannerItem(this);
    }

    public LoopBannerModel(@NotNull ONALoopBannerListItem tag) {
        super(tag);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5432, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, tag);
            return;
        }
        // Assigned only when no redirector took the call.
        this.tag = tag;
        this.map = new HashMap<>();
    }
}
