/*
 * Holds one community circle video card's server data plus the per-card flags the item reads while
 * binding it. createItem builds a CommunityCircleVideoCardItem, and that item's constructor writes
 * the component map and, when available, the vid back into this model, so those two fields are set
 * only after the item exists. Callers set the remaining fields through the setters, and the item
 * reads them when it lays out the card. Every accessor first asks PatchRedirectCenter under id
 * 3310 for a redirector and, if one exists, delegates to it instead of touching the field; each
 * getter uses the index just below its setter's.
 */
package com.tencent.videolite.android.business.framework.model.item.community.video;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleVideoCardItem;

import java.util.Map;

import app.feed.model.SimpleItem;

public class CommunityCircleVideoCardItemModel extends SimpleModel<ONACommunityCircleVideoCardItem> {

    /**
     * Passed unchanged to the card layout on bind.
     */
    public String uploadId;
    /**
     * Passed to the card layout on bind; it stays 0 until set.
     */
    public int fromType;
    /**
     * The same map instance the item built; null before createItem runs or when the data has no
     * origin.
     */
    public Map<String, Object> componentListJavaObj;
    /**
     * Set only when the shared vid read during item construction is non-empty.
     */
    public String vid;
    //是否展示组件的label
    public boolean isShowLabel = false;
    public boolean isExpand;
    /**
     * Forwarded to the card layout on bind.
     */
    public boolean isCommentRefresh;

    public CommunityCircleVideoCardItemModel(ONACommunityCircleVideoCardItem data) {
        super(data);
        // super(data) has already run before this check, so a redirector only replaces the rest of
        // the constructor, which is empty here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3310, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
            return;
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3310, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // A new item on each call; each one rebuilds the component map, replaces the model's map
        // and may replace its vid.
        return new CommunityCircleVideoCardItem(this);
    }

    public void setUploadId(String uploadId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3310, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, uploadId);
            return;
        }
        this.uploadId = uploadId;
    }

    public String getUploadId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3310, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return uploadId;
    }

    public void setShowLabel(boolean showLabel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3310, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, showLabel);
            return;
        }
        isShowLabel = showLabel;
    }

    public boolean isShowLabel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3310, (short) 5);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 5, this)).booleanValue();
        }
        return isShowLabel;
    }

    public void setVid(String vid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3310, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, vid);
            return;
        }
        this.vid = vid;
    }

    public String getVid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3310, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, this);
        }
        return vid;
    }

    public void setComponentListJavaObj(Map<String, Object> componentListJavaObj) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3310, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, componentListJavaObj);
            return;
        }
        this.componentListJavaObj = componentListJavaObj;
    }

    public Map<String, Object> getComponentListJavaObj() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3310, (short) 9);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 9, this);
        }
        return componentListJavaObj;
    }

    public void setFromType(int fromType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3310, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, fromType);
            return;
        }
        this.fromType = fromType;
    }

    public int getFromType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3310, (short) 11);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 11, this)).intValue();
        }
        return fromType;
    }


    public void setExpand(boolean isExpand) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3310, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, isExpand);
            return;
        }
        this.isExpand = isExpand;
    }

    public boolean getExpand() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3310, (short) 13);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 13, this)).booleanValue();
        }
        return this.isExpand;
    }

    public void setIsCommentRefresh(boolean isCommentRefresh) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3310, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, isCommentRefresh);
            return;
        }
        this.isCommentRefresh = isCommentRefresh;
    }

    public boolean getIsCommentRefresh() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3310, (short) 15);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 15, this)).booleanValue();
        }
        return isCommentRefresh;
    }
}
