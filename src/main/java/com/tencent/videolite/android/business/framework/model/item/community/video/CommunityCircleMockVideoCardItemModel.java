/*
 * Holds a community circle video card's server data together with display state: component map,
 * upload id, label flag, vid and source type. Every accessor defers to a patch redirector under id
 * 3308 when one exists. createItem always builds a CommunityCircleMockVideoCardItem, and that
 * item's constructor writes the component map and, when available, the vid back into this model.
 */
package com.tencent.videolite.android.business.framework.model.item.community.video;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleVideoCardItem;

import java.util.Map;

import app.feed.model.SimpleItem;

public class CommunityCircleMockVideoCardItemModel extends SimpleModel<ONACommunityCircleVideoCardItem> {

    /**
     * Stays null until createItem runs, because the item's constructor is what calls
     * setComponentListJavaObj.
     */
    public Map<String, Object> componentListJavaObj;

    public String uploadId;

    public boolean isShowLabel;

    /**
     * Written by the item's constructor only when CommonCommunityCardUtils reports a non-empty
     * vid, so it can stay null.
     */
    public String vid;

    public Map<String, Object> getComponentListJavaObj() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3308, (short) 9);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 9, this);
        }
        return componentListJavaObj;
    }

    public void setComponentListJavaObj(Map<String, Object> componentListJavaObj) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3308, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, componentListJavaObj);
            return;
        }
        this.componentListJavaObj = componentListJavaObj;
    }

    public boolean isShowLabel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3308, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        return isShowLabel;
    }

    public void setShowLabel(boolean showLabel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3308, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, showLabel);
            return;
        }
        isShowLabel = showLabel;
    }

    public String getVid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3308, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return vid;
    }

    public void setVid(String vid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3308, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, vid);
            return;
        }
        this.vid = vid;
    }

    public String getUploadId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3308, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3308, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, uploadId);
            return;
        }
        this.uploadId = uploadId;
    }

    public int getFromType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3308, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11, this);
        }
        return fromType;
    }

    public void setFromType(int fromType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3308, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, fromType);
            return;
        }
        this.fromType = fromType;
    }

    /**
     * Declared after its accessors, which has no effect on Java field initialization.
     */
    public int fromType;

    public CommunityCircleMockVideoCardItemModel(ONACommunityCircleVideoCardItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3308, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
            return;
        }
        // The label starts hidden, the same as the boolean default, unless construction was
        // redirected.
        isShowLabel = false;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3308, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call creates a new item whose constructor converts the content again and replaces
        // this model's component map with a fresh one.
        return new CommunityCircleMockVideoCardItem(this);
    }
}
