/*
 * Plain serializable holder of public fields: three text fields, a numeric follower count with
 * formatted count strings, and DecorPoster, Action and Impression objects, with no behaviour
 * beyond its empty constructor.
 */
package com.tencent.videolite.android.business.videodetail.followguide;

import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.io.Serializable;

public class FollowGuideInfoBean implements Serializable {
    public String  cpAvatar;
    public String  cpName;
    public String  introduction;
    public long    fansCnt;
    public String  fansCntFmt;
    public String  videoCntFmt;
    public DecorPoster decorPoster;
    public Action action;
    public Impression impression;

    public FollowGuideInfoBean() {
    }
}
