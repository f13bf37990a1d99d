/*
 * Carries one follow result (dataKey, state, failFlag) and defines the integer codes for follow
 * states and user types, plus two static checks over those codes. It is Serializable so
 * FollowBackgroundThread can put it in a message Bundle with putSerializable and
 * FollowMessageHandler can read it back.
 */
package com.tencent.videolite.android.follow;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;

import java.io.Serializable;

public class FollowStateBean implements Serializable {

    public static final int FOLLOW_STATE_GONE = -2;
    /**
     * -1 matches what FollowDataCenter.getFollowState returns for an empty key or a key absent
     * from the memory cache.
     */
    public static final int FOLLOW_STATE_MISS_CACHE = -1;
    public static final int FOLLOW_STATE_NOT_FOLLOW = 0;
    public static final int FOLLOW_STATE_FOLLOW = 1;
    /**
     * No state uses code 2; a mutual follow is 3, and isFollowState counts it as followed.
     */
    public static final int FOLLOW_STATE_MUTUAL_FOLLOW = 3;

    public static final int USER_TYPE_NORMAL = 2;
    public static final int USER_TYPE_CP = 1;
    public static final int USERTYPE_TOPIC = 3;

    public String dataKey;
    public int state;
    public boolean failFlag;

    public FollowStateBean(String dataKey, int state, boolean failFlag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8958, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1,
                    new Object[]{this, dataKey, Integer.valueOf(state), Boolean.valueOf(failFlag)});
            return;
        }
        this.dataKey = dataKey;
        this.state = state;
        this.failFlag = failFlag;
    }

    /**
     * Gives false, not true, when the response, its actorItem or its followInfo is null, so a
     * missing state is never reported as not-followed; only an explicit 0 gives true.
     */
    public static boolean isNotFollowState(LiveDetailResponse liveDetailResponse) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8958, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, liveDetailResponse);
        }
        if (liveDetailResponse == null
                || liveDetailResponse.actorItem == null
                || liveDetailResponse.actorItem.followInfo == null) {
            return false;
        }
        return liveDetailResponse.actorItem.followInfo.state == FOLLOW_STATE_NOT_FOLLOW;
    }


    /**
     * Only 1 and 3 count as followed; 0, -1, -2 or any other value gives false.
     */
    public static boolean isFollowState(int state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8958, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, new Object[]{Integer.valueOf(state)});
        }
        return state == FOLLOW_STATE_FOLLOW || state == FOLLOW_STATE_MUTUAL_FOLLOW;
    }
}
