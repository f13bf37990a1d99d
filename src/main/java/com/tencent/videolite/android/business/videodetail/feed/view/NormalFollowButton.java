/*
 * Text button that follows an account. updateView hides it when needKeepHide is set, when there is
 * no followInfo, or when the account reads as followed. The follow state comes from the shared
 * follow cache by dataKey, with followInfo.state used only on a cache miss. A tap follows right
 * away when logged in; otherwise it opens the login dialog and follows after a successful login.
 * Following writes a FOLLOW state into the cache and refreshes the button.
 */
package com.tencent.videolite.android.business.videodetail.feed.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo;
import com.tencent.videolite.android.follow.FollowStateBean;

import app.follow.CacheHolder;
import login.callback.LoginResultCallback;

/**
 * Follow button of an account: shows "关注" until the account is followed, then hides itself.
 * A tap follows the account, after a login when the user is not logged in.
 */
public class NormalFollowButton extends TextView {
    public FollowInfo followInfo;
    /**
     * When true, the button stays gone whatever the follow state is.
     */
    public boolean needKeepHide;

    public NormalFollowButton(Context context) {
        this(context, null);
    }

    public NormalFollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("关注");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onFollowClick();
            }
        });
    }

    public void setFollowInfo(FollowInfo followInfo) {
        this.followInfo = followInfo;
        updateView();
    }

    public FollowInfo getFollowInfo() {
        return followInfo;
    }

    public void setNeedKeepHide(boolean needKeepHide) {
        this.needKeepHide = needKeepHide;
        updateView();
    }

    private int getFollowState() {
        if (followInfo == null) {
            return FollowStateBean.FOLLOW_STATE_GONE;
        }
        int state = CacheHolder.getCache().getFollowState(followInfo.dataKey);
        // Cached state takes precedence over followInfo.state, so a follow made elsewhere in the
        // app shows here even if this followInfo is old.
        return state == FollowStateBean.FOLLOW_STATE_MISS_CACHE ? followInfo.state : state;
    }

    public void updateView() {
        int state = getFollowState();
        // Both FOLLOW and MUTUAL_FOLLOW count as followed. Any other state leaves the button
        // visible unless needKeepHide or a null followInfo hides it.
        boolean followed = state == FollowStateBean.FOLLOW_STATE_FOLLOW || state == FollowStateBean.FOLLOW_STATE_MUTUAL_FOLLOW;
        if (needKeepHide || followInfo == null || followed) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    private void onFollowClick() {
        if (followInfo == null) {
            return;
        }
        if (!LoginServer.getInstance().isLoggedIn()) {
            // Only onSuccess is handled, so the follow happens only after the login succeeds.
            LoginServer.getInstance().login(getContext(), "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType type) {
                    follow();
                }
            });
            return;
        }
        follow();
    }

    private void follow() {
        // Only the cache is written. updateView then reads FOLLOW back from it through
        // getFollowState and hides the button.
        CacheHolder.getCache().updateState(new FollowStateBean(followInfo.dataKey, FollowStateBean.FOLLOW_STATE_FOLLOW, false));
        updateView();
    }
}
