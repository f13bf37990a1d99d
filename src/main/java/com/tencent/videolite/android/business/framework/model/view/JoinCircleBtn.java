/*
 * Turns a text view into a join button for one search-result circle. init binds the item, sets the
 * circle id in mJoinStateBean, and wires a click that starts a join through JoinManager's join
 * service. While the view is attached to a window, a join listener and a login observer keep its
 * look in step with that circle's state. updateJoinSate is where the item's joined flag is
 * updated: it shows the "加入" label when the circle is not joined and hides the view when it is.
 * updateJoinView re-reads the service cache on attach, logout and data updates, and needs the id
 * that init sets.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchCircleItem;
import com.tencent.videolite.android.join.JoinStateBean;

import login.callback.LoginCallback;
import app.join.listener.JoinListener;
import app.join.listener.WeakJoinListener;
import app.dialog.SafeClickListener;
import join.cache.JoinCacheBean;
import join.cache.JoinManager;

public class JoinCircleBtn extends AppCompatTextView {

    /**
     * Set only by init. updateJoinSate and the click handler both dereference it, so init must
     * have received a non-null item before any matching join event or click reaches them.
     */
    public ONASearchCircleItem mModel;
    /**
     * init and joinCircle set its id, which isCurJoinListener compares with each event's id. Its
     * state is what this view last recorded from the cache or from a join result.
     */
    public JoinStateBean mJoinStateBean = new JoinStateBean();

    /**
     * Join-service callbacks. Each callback that carries an id acts only when that id matches the
     * bound circle, so events for other circles leave this view untouched.
     */
    public JoinListener joinListener = new JoinListener() {
        {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3554, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, JoinCircleBtn.this);
            }
        }

        @Override
        public void syncUpdateUI(String id, int state) {
            // When getRedirector returns a redirector for this method key, the call and its
            // arguments go to it and the body below is skipped. Most methods in both files open
            // with this guard.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3554, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this, id, state);
                return;
            }
            if (isCurJoinListener(id)) {
                updateJoinSate(state);
            }
        }

        @Override
        public void joinSuccess(String id, int state) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3554, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, id, state);
                return;
            }
            // Switches to the greyed "已加入" label, blocks further clicks and starts the fade before
            // recording the state. If the state equals STATE_JOIN, updateJoinSate then sets the
            // view GONE.
            if (isCurJoinListener(id)) {
                setText("已加入");
                setTextColor(Color.parseColor("#747884"));
                setBackgroundColor(Color.parseColor("#f5f6f9"));
                setClickable(false);
                fadeOut();
                mJoinStateBean.state = state;
                updateJoinSate(state);
            }
        }

        @Override
        public void joinFail(String id, int state) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3554, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, id, state);
                return;
            }
            // Records the returned state. Any value other than STATE_JOIN makes updateJoinSate
            // show the "加入" label again.
            if (isCurJoinListener(id)) {
                mJoinStateBean.state = state;
                updateJoinSate(state);
            }
        }

        @Override
        public void dataUpdateSuccess() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3554, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, this);
                return;
            }
            // The service's data changed, so the cached state for the bound circle is read again.
            super.dataUpdateSuccess();
            updateJoinView();
        }
    };
    /**
     * onAttachedToWindow adds this wrapper, not joinListener itself, and onDetachedFromWindow
     * removes it. Both must use this same instance for removal to match.
     */
    public WeakJoinListener joinListenerWrapper = new WeakJoinListener(joinListener);

    public LoginCallback loginCallback = new LoginCallback() {
        {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3553, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, JoinCircleBtn.this);
            }
        }

        @Override
        public void onLogout(LoginType loginType, int reason) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3553, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, loginType, reason);
                return;
            }
            // After a logout, the state is refreshed from the cache. onLogin below only calls
            // super and does not refresh.
            super.onLogout(loginType, reason);
            updateJoinView();
        }

        @Override
        public void onLogin(LoginType loginType, int reason, String extraData) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3553, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, new Object[]{this, loginType, Integer.valueOf(reason), extraData});
                return;
            }
            super.onLogin(loginType, reason, extraData);
        }
    };

    private void fadeOut() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3556, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // Alpha runs from 1 to 0 over 1000 ms after a 1000 ms start offset, so the label stays
        // fully visible for one second and is transparent at two. fillAfter keeps the end state
        // instead of snapping back to opaque.
        Animation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setStartOffset(1000);
        alphaAnimation.setDuration(1000);
        AnimationSet as = new AnimationSet(false);
        as.addAnimation(alphaAnimation);
        as.setFillAfter(true);
        setAnimation(as);
        startAnimation(as);
    }

    //判断是否是当前生效的加入监听
    private boolean isCurJoinListener(String id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3556, (short) 8);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 8, this, id);
        }
        // A missing bean or an empty bound id matches nothing. Otherwise the ids must be equal: a
        // bound "c1" accepts "c1" and rejects "c2" or null.
        if (mJoinStateBean == null) {
            return false;
        }
        if (TextUtils.isEmpty(mJoinStateBean.id)) {
            return false;
        }
        if (mJoinStateBean.id.equals(id)) {
            return true;
        }
        return false;
    }

    public JoinCircleBtn(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3556, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public JoinCircleBtn(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3556, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public JoinCircleBtn(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3556, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    @Override
    public void onAttachedToWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3556, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        super.onAttachedToWindow();
        // The refresh runs before registering, so a state change made while the view was detached
        // is shown at once. Each attach registers once and each detach removes both, which keeps
        // registrations balanced.
        updateJoinView();
        JoinManager.getJoinService().addListener(joinListenerWrapper);
        LoginServer.getInstance().registerObserver2(loginCallback);
    }

    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3556, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        super.onDetachedFromWindow();
        JoinManager.getJoinService().removeListener(joinListenerWrapper);
        LoginServer.getInstance().unregisterObserver2(loginCallback);
    }

    private void updateJoinSate(int state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3556, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, state);
            return;
        }
        // Only STATE_JOIN counts as joined. Any other value, UNJOIN included, marks the item not
        // joined, makes the view visible and resets the label to "加入".
        mModel.joined = state == JoinStateBean.STATE_JOIN;
        if (!mModel.joined) {
            setVisibility(View.VISIBLE);
            setText("加入");
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * 从缓存刷新加入状态（挂载、登出及数据更新时调用）
     */
    private void updateJoinView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3556, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // With no bound id, or no cache entry for it, nothing changes and the state set up by init
        // stands.
        if (!TextUtils.isEmpty(mJoinStateBean.id)) {
            JoinCacheBean joinCacheBean = JoinManager.getJoinService().findEntry(mJoinStateBean.id);
            if (joinCacheBean != null) {
                mJoinStateBean.state = joinCacheBean.state;
                updateJoinSate(joinCacheBean.state);
            }
        }
    }

    /**
     * 初始化ui
     */
    public void init(ONASearchCircleItem model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3556, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, model);
            return;
        }
        if (model == null) {
            return;
        }
        mModel = model;
        // Binding the id here lets isCurJoinListener and updateJoinView match this circle before
        // any join is started.
        mJoinStateBean.id = mModel.circleId;
        // An item already joined gets no click listener and is hidden.
        if (!mModel.joined) {
            setVisibility(View.VISIBLE);
            setText("加入");
            setOnClickListener(new SafeClickListener() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3555, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this, JoinCircleBtn.this);
                    }
                }

                @Override
                public void onNoDoubleClick(View view) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3555, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, view);
                        return;
                    }
                    // Re-checks the flag because updateJoinSate may have set it after this
                    // listener was attached.
                    if (!mModel.joined) {
                        joinCircle(mModel.circleId);
                    }
                }
            });
        } else {
            setVisibility(GONE);
        }
    }

    private void joinCircle(String circleId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3556, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, circleId);
            return;
        }
        // Resets the state to UNJOIN for the request. It copies payload, extra, action and
        // timestamp from any cached entry into name, icon, iconAction and joinTimestampNum.
        // Without an entry, those fields keep whatever values they had before.
        mJoinStateBean.id = circleId;
        mJoinStateBean.state = JoinStateBean.UNJOIN;
        JoinCacheBean joinCacheBean = JoinManager.getJoinService().findEntry(circleId);
        if (joinCacheBean != null) {
            mJoinStateBean.name = joinCacheBean.payload;
            mJoinStateBean.icon = joinCacheBean.extra;
            mJoinStateBean.iconAction = joinCacheBean.action;
            mJoinStateBean.joinTimestampNum = joinCacheBean.timestamp;
        }
        JoinManager.getJoinService().startJoin(getContext(), mJoinStateBean);
    }
}
