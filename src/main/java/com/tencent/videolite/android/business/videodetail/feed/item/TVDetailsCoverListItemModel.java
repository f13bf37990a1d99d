/*
 * Wraps an ONATVDetailsCoverListItem for a detail page's cover list and works out which cover
 * comes after the highlighted one. The highlighted cover is found by the cid from a CidVidProvider
 * set through setHighlightCidProvider. getHighlightPos locates that cid in coverList,
 * getNextCoverData picks the entry after it, and getNextCoverBean wraps that entry with the list's
 * listType. putDetailsCoverListItems replaces the list contents in place, and createItem builds
 * the feed item and remembers it. Each member defers to a PatchRedirectCenter redirector under id
 * 5376 when one is returned.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.CollectionUtils;
import com.tencent.videolite.android.business.videodetail.feed.option.BaseCoverListModel;
import com.tencent.videolite.android.datamodel.cctvjce.CoverData;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVDetailsCoverListItem;
import com.tencent.videolite.android.datamodel.model.CoverBean;

import java.util.List;

import app.videodetail.model.CidVidProvider;
import app.feed.model.SimpleItem;

public class TVDetailsCoverListItemModel extends BaseCoverListModel<ONATVDetailsCoverListItem> {
    public static int TYPE_PAST;
    public static int TYPE_RELATED;
    public static int TYPE_NEW_PAST;
    public static int TYPE_NEW_RELATED;
    public static int TYPE_UNKNOWON;
    /**
     * Null until createItem runs, then the most recently created item.
     */
    public TVDetailsCoverListItem item;
    public CidVidProvider provider;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5376, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11);
        } else {
            TYPE_PAST = 0;
            TYPE_RELATED = 1;
            TYPE_NEW_PAST = 2;
            TYPE_NEW_RELATED = 3;
            TYPE_UNKNOWON = -1;
        }
    }

    public TVDetailsCoverListItemModel(ONATVDetailsCoverListItem oNATVDetailsCoverListItem) {
        super(oNATVDetailsCoverListItem);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5376, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, oNATVDetailsCoverListItem);
        }
    }

    /**
     * Linear scan where the first cover whose cid equals the highlight cid wins, or -1 if none
     * matches. getHighlightCid is re-evaluated on every pass. coverList must be non-null;
     * getNextCoverData checks that before calling.
     */
    private int getHighlightPos() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5376, (short) 7);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 7, this)).intValue();
        }
        for (int i = 0; i < ((ONATVDetailsCoverListItem) this.mOriginData).coverList.size(); i++) {
            CoverData coverData = ((ONATVDetailsCoverListItem) this.mOriginData).coverList.get(i);
            if (coverData != null && TextUtils.equals(coverData.cid, getHighlightCid())) {
                return i;
            }
        }
        return -1;
    }

    private CoverData getNextCoverData() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5376, (short) 8);
        if (iPatchRedirector != null) {
            return (CoverData) iPatchRedirector.redirect((short) 8, this);
        }
        List<CoverData> list = ((ONATVDetailsCoverListItem) this.mOriginData).coverList;
        if (list == null) {
            return null;
        }
        int highlightPos = getHighlightPos();
        // With covers [A, B, C]: if B is highlighted (pos 1), the result is C. If C is highlighted
        // (pos 2 >= size - 1), the result is null. If no cover matches, the result is A.
        if (highlightPos == -1) {
            return ((ONATVDetailsCoverListItem) this.mOriginData).coverList.get(0);
        } else if (highlightPos >= ((ONATVDetailsCoverListItem) this.mOriginData).coverList.size() - 1) {
            return null;
        } else {
            return ((ONATVDetailsCoverListItem) this.mOriginData).coverList.get(highlightPos + 1);
        }
    }

    public void putDetailsCoverListItems(List<CoverData> list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5376, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, this, list);
        } else if (this.mOriginData != null && this.mOriginData.coverList != null && CollectionUtils.size(list) != 0) {
            this.mOriginData.coverList.clear();
            this.mOriginData.coverList.addAll(list);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5376, (short) 2);
        if (iPatchRedirector != null) {
            return (SimpleItem) iPatchRedirector.redirect((short) 2, this);
        }
        TVDetailsCoverListItem tVDetailsCoverListItem = new TVDetailsCoverListItem(this);
        // The item is kept so this model can later reach the view item it produced.
        this.item = tVDetailsCoverListItem;
        return tVDetailsCoverListItem;
    }

    @Override
    public String getDataKey() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5376, (short) 4);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 4, this);
        }
        return ((ONATVDetailsCoverListItem) this.mOriginData).dataKey;
    }

    public String getHighlightCid() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5376, (short) 9);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 9, this);
        }
        // Without a provider an empty string is returned instead of a cid.
        CidVidProvider cidVidProvider = this.provider;
        if (cidVidProvider == null) {
            return "";
        }
        return cidVidProvider.provideCid();
    }

    @Override
    public CoverBean getNextCoverBean() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5376, (short) 6);
        if (iPatchRedirector != null) {
            return (CoverBean) iPatchRedirector.redirect((short) 6, this);
        }
        CoverData nextCoverData = getNextCoverData();
        if (nextCoverData == null) {
            return null;
        }
        CoverBean coverBean = new CoverBean();
        coverBean.setCoverData(nextCoverData);
        // The bean carries the list's listType along with the cover.
        coverBean.setListType(((ONATVDetailsCoverListItem) this.mOriginData).listType);
        return coverBean;
    }

    @Override
    public boolean isContainDataKey(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5376, (short) 5);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 5, this, str)).booleanValue();
        }
        // TextUtils.equals treats two nulls as equal, so a null dataKey matches a null argument.
        return TextUtils.equals(((ONATVDetailsCoverListItem) this.mOriginData).dataKey, str);
    }

    public void setHighlightCidProvider(CidVidProvider cidVidProvider) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5376, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, cidVidProvider);
            return;
        }
        this.provider = cidVidProvider;
    }
}
