/*
 * Wraps one ONAMatchGameItem with the options used to draw it, and builds the PeltaVioItem for it
 * through createItem. When PatchRedirectCenter takes over the constructor, it returns before any
 * field is assigned. The fields then stay at their defaults unless the redirector sets them.
 */
package com.tencent.videolite.android.business.framework.model.peltavio;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.GameListFilter;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchGameItem;

import app.feed.model.SimpleItem;

/**
 * 看球普通类型view的数据模型
 */
public class PeltaVioItemModel extends SimpleModel<ONAMatchGameItem> {

    public boolean needShowLine;
    public String pageItemId;
    public GameListFilter filter;
    public boolean isSingle;
    public String schemeParam;

    /**
     * All fields are plain copies of the constructor arguments. filter and isSingle are handed to
     * PeltaVioItem when it is created, while the other fields are read from the model at bind
     * time.
     */
    public PeltaVioItemModel(ONAMatchGameItem obj, boolean needShowLine, String pageItemId, GameListFilter filter, boolean isSingle, String schemeParam) {
        super(obj);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3336, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, obj, Boolean.valueOf(needShowLine), pageItemId, filter,
                    Boolean.valueOf(isSingle), schemeParam);
            return;
        }
        this.needShowLine = needShowLine;
        this.pageItemId = pageItemId;
        this.filter = filter;
        this.isSingle = isSingle;
        this.schemeParam = schemeParam;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3336, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call builds a new item with its own subGameRvOffSet map, so items made from the
        // same model do not share that map.
        return new PeltaVioItem(this, filter, isSingle);
    }

}
