package com.tencent.videolite.android.followimpl.helper;

import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo;

/**
 * A view that shows and changes the follow state of one followable item, bound to a
 * FollowPresenter.
 */
public interface FollowableView {

    /**
     * Where a follow state shown by the view comes from.
     */
    enum Source {
        // the bound data
        DATA_SET,
        // a follow or unfollow the follow service completed
        FOLLOW_SERVICE,
        // the state refreshed after login
        LOGIN_SERVICE
    }

    void setFollowState(int state, Source source);

    void setVisibility(int visibility);

    /**
     * Whether the view may show for the item of the given data key; by default it may.
     */
    default boolean canVisible(String from) {
        return true;
    }

    /**
     * Asked to follow (state 1) or unfollow (state 0) the item; by default the request goes to the
     * follow service.
     */
    default void onFollow(FollowInfo info, int state) {
        FollowableViewHelper.handleFollow(info, state);
    }
}
