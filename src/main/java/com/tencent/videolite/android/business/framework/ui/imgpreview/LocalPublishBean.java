/*
 * Serializable holder for a piece of content to publish: text, a page id, a type, a video cover
 * position, a circle id and name, media items and tags, all in public fields set directly. Its
 * constructor only consults PatchRedirectCenter and assigns nothing, so every field starts at its
 * Java default.
 */
package com.tencent.videolite.android.business.framework.ui.imgpreview;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.bean.PublishTagBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocalPublishBean implements Serializable {

    public String content;
    public String taskPageId;
    public int type;
    public int videoCoverPosition;
    public String circleId; //圈子id
    public String circleName; //圈子name

    public List<UploadMediaBean> mediaBeans;

    public ArrayList<PublishTagBean> publishTagBeans;

    public LocalPublishBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4128, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
