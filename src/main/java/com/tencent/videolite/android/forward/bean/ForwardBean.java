/*
 * Carries what a forward action needs: the target's id and type, text items, images, video poster
 * and stream, name, circle and vote data. Because it implements Serializable, writing it only
 * succeeds if every non-transient field's type is serializable too. The string constants hold keys
 * whose values match the field names, and BUNDLE_KEY's value is the class name. isValid checks
 * that at least an id or a type is set.
 */
package com.tencent.videolite.android.forward.bean;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.CommunitySingleImageInfo;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentTextItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityVoteItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoStreamInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class ForwardBean implements Serializable {
    public static final String BUNDLE_KEY = "ForwardBean";
    public static final String FORWARDTYPE = "forwardType";
    public static final String FORWARDID = "forwardId";
    public static final String FORWARDCONTENT = "forwardContent";
    public static final String FORWARDIMG = "forwardImg";
    public static final String FORWARDNAME = "forwardName";
    public static final String FORWARDVIDEOURL = "forwardVideoUrl";
    public static final String FORWARDVIDEOIMG = "forwardVideoImg";

    public String forwardId;
    public String forwardType;
    public ArrayList<ONACommunityComponentTextItem> forwardContent;
    public ArrayList<CommunitySingleImageInfo> forwardImg;
    public DecorPoster forwardVideoImg;
    public VideoStreamInfo forwardVideoUrl;
    public String forwardName;
    public String circleId;
    public String circleName;
    public String posterActionUrl;

    public ONACommunityVoteItem onaCommunityVoteItem;
    public int localImage;

    public ForwardBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10861, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
            return;
        }
        // -1 is the default for localImage when the normal constructor body runs; a redirected
        // constructor skips this and leaves the int at 0.
        localImage = -1;
    }

    public boolean isValid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10861, (short) 2);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 2, (Object) this);
        } else {
            // True when either field has text. For example, forwardId null and forwardType "video"
            // passes, while both null fails.
            return !TextUtils.isEmpty(forwardId) || !TextUtils.isEmpty(forwardType);
        }
    }
}
