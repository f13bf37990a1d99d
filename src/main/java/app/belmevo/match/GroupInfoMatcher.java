package app.belmevo.match;

import android.text.TextUtils;

import com.tencent.videolite.android.business.belmevo.jce.GroupInfo;

/**
 * GroupInfo has no equals, so groups are matched here by business and group ID.
 */
public class GroupInfoMatcher {

    public static boolean matches(GroupInfo first, GroupInfo second) {
        if (first == null || second == null) {
            return false;
        }
        return TextUtils.equals(first.business, second.business) && TextUtils.equals(first.groupID, second.groupID);
    }
}
