/*
 * Wraps the server data for a community circle image card as a list model, and carries per-card
 * display state beside it: upload id, label flag, a component map, source type, and the expanded
 * and comment-refresh flags. Every method first asks PatchRedirectCenter for a redirector under id
 * 3305 and its own method index. When a redirector is returned, the whole call goes to it and the
 * local body is skipped. createItem scans the image components' thumbnail URLs to choose between
 * CommunityCircleImageCardGifItem and CommunityCircleImageCardItem, and both are built around this
 * model.
 */
package com.tencent.videolite.android.business.framework.model.item.community.image;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleImageCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentImageItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;

import java.util.Map;

import app.feed.model.SimpleItem;
import app.ui.util.UriUtils2;
import app.ai.digest.markdown.JceCodec;

public class CommunityCircleImageCardItemModel extends SimpleModel<ONACommunityCircleImageCardItem> {
    /**
     * The public fields can be written directly or through their setters, but only the setters
     * consult the patch redirector, so direct writes bypass it.
     */
    public String uploadId;
    public boolean isShowLabel;

    /**
     * This class only stores the map, so its contents are set by whoever calls the setter or
     * writes the field. It stays null until then.
     */
    public Map<String, Object> componentListJavaObj;

    public int fromType;

    public boolean getExpand() {
        // A redirector's boxed Boolean result is unboxed on return, so a null result would throw
        // NullPointerException here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3305, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this);
        }
        return isExpand;
    }

    public void setExpand(boolean expand) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3305, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, expand);
            return;
        }
        isExpand = expand;
    }

    /**
     * Field order has no effect in Java, so declaring this after its accessors changes nothing.
     */
    public boolean isExpand;

    public boolean isCommentRefresh;

    public boolean getIsCommentRefresh() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3305, (short) 13);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 13, this);
        }
        return isCommentRefresh;
    }

    public void setIsCommentRefresh(boolean isCommentRefresh) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3305, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, isCommentRefresh);
            return;
        }
        this.isCommentRefresh = isCommentRefresh;
    }

    public int getFromType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3305, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this);
        }
        return fromType;
    }

    public void setFromType(int fromType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3305, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, fromType);
            return;
        }
        this.fromType = fromType;
    }

    public Map<String, Object> getComponentListJavaObj() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3305, (short) 7);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 7, this);
        }
        return componentListJavaObj;
    }

    public void setComponentListJavaObj(Map<String, Object> componentListJavaObj) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3305, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, componentListJavaObj);
            return;
        }
        this.componentListJavaObj = componentListJavaObj;
    }

    public boolean isShowLabel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3305, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this);
        }
        return isShowLabel;
    }

    public void setShowLabel(boolean showLabel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3305, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, showLabel);
            return;
        }
        isShowLabel = showLabel;
    }

    public String getUploadId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3305, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3305, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, uploadId);
            return;
        }
        this.uploadId = uploadId;
    }

    /**
     * Java requires super(originData) to run first, so the redirector is consulted only after the
     * base model has stored originData. A redirected construction skips the label reset.
     */
    public CommunityCircleImageCardItemModel(ONACommunityCircleImageCardItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3305, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
            return;
        }
        // The label starts hidden, which is also the boolean default.
        isShowLabel = false;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3305, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // The static item is the default when componentList is empty, has no type-80 component, or
        // has an image component with no images.
        boolean isTypeGif = false;
        // mOriginData, its content and componentList are dereferenced without checks, so all must
        // be non-null before createItem is called.
        for (int i = 0; i < mOriginData.content.componentList.size(); i++) {
            TemplateItem item = mOriginData.content.componentList.get(i);
            // Only components whose itemType is 80 are decoded as image components, and every
            // other type is skipped.
            if (item.itemType == 80) {
                ONACommunityComponentImageItem croppedItem = new ONACommunityComponentImageItem();
                // The encoded itemInfo is decoded into the freshly created object, filling its
                // images list.
                JceCodec.decode(croppedItem, item.itemInfo);
                for (int j = 0; j < croppedItem.images.size(); j++) {
                    // Only the thumbnail URL's extension is examined. For example, a thumbnail
                    // ending in .gif gives a suffix containing "gif", which sets isTypeGif to
                    // true.
                    String suffix = UriUtils2.getFileExtension(croppedItem.images.get(j).thumbnailPicInfo.url);
                    // 检测根据url后缀判断是否为gif
                    isTypeGif = suffix.contains("webp") || suffix.contains("gif");
                }

            }
        }
        // The flag computed by the scan alone decides which item class renders this model.
        if (isTypeGif) {
            return new CommunityCircleImageCardGifItem(this);
        } else {
            return new CommunityCircleImageCardItem(this);
        }

    }
}
