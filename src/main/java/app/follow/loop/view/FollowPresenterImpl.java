/*
 * Drives one follow button. bind stores the view and FollowInfo, paints the cached follow state
 * and registers a listener with FollowObserver, and unbind clears them and unregisters it. A click
 * first needs the network; then a logged-in user toggles follow, while anyone else gets a login
 * dialog whose success calls onFollow with 1. The listener keeps the button in step with follow
 * results, login sync and logout, hiding the view whenever canVisible rejects the data key. view
 * and info are mutable state shared by the click paths and the listener.
 */
package app.follow.loop.view;

import android.view.View;

import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo;
import com.tencent.videolite.android.follow.FollowObserver;
import com.tencent.videolite.android.follow.FollowStateBean;
import com.tencent.videolite.android.followimpl.helper.FollowableView;

import java.util.Objects;

import app.net.util.NetworkUtil;
import login.callback.LoginResultCallback;
import app.follow.CacheHolder;
import app.follow2.FollowListenerAdapter;
import app.follow2.FollowStateGuard;
import app.route2.ActionUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description 关注按钮通用presenter实现类
 */
public final class FollowPresenterImpl implements FollowPresenter {

    /**
     * Null while nothing is bound, so every path copies and null-checks it before use.
     */
    @Nullable
    public FollowableView view;
    @Nullable
    public FollowInfo info;

    /**
     * bind and unbind register and unregister this same instance, which is what lets unregistering
     * match.
     */
    @NotNull
    public FollowListenerAdapter observer = new FollowListenerAdapter() {
        /**
         * 关注或取消关注成功
         */
        @Override
        public void followSuccess(@Nullable String dataKey, int state,
                                  int type, @Nullable FollowStateGuard guard) {
            FollowableView view = FollowPresenterImpl.this.view;
            if (view == null) {
                return;
            }
            if (!view.canVisible(dataKey)) {
                view.setVisibility(View.GONE);
                return;
            }
            // When the guard reports its expected code, the state is forced to 1 before the button
            // is updated.
            boolean verifyFail = guard != null && guard.isExpectedCode();
            if (verifyFail) {
                state = 1;
            }
            // 保持｜按钮｜和｜状态变化｜同步
            if (fetchDataKey() != null && Objects.equals(dataKey, fetchDataKey())) {
                view.setFollowState(state, FollowableView.Source.FOLLOW_SERVICE);
            }
        }

        @Override
        public void followFail(int i, @Nullable String s, @Nullable String s1) {

        }

        /**
         * 登录同步成功
         */
        @Override
        public void loginUpdateSuccess() {
            // Both view and info are needed here, because the state lookup below uses info's data
            // key.
            if (info == null || view == null) {
                return;
            }
            FollowableView view = FollowPresenterImpl.this.view;
            if (view == null) {
                return;
            }
            if (!view.canVisible(fetchDataKey())) {
                view.setVisibility(View.GONE);
                return;
            }
            view.setFollowState(CacheHolder.getCache().getFollowState(fetchDataKey()), FollowableView.Source.LOGIN_SERVICE);
        }

        /**
         * 登出后，更新按钮可见性
         */
        @Override
        public void logoutUpdate() {
            FollowableView view = FollowPresenterImpl.this.view;
            if (view == null) {
                return;
            }
            if (!view.canVisible(fetchDataKey())) {
                view.setVisibility(View.GONE);
                return;
            }
            // Logout only restores visibility; the follow state shown on the button is not changed
            // here.
            view.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onPlainClick(@NotNull View v) {
        handleClick(v, null);
    }

    @Override
    public void onActionClick(@NotNull View v, @Nullable Action action) {
        handleClick(v, action);
    }

    @Override
    public void bind(@NotNull FollowableView view, @Nullable FollowInfo info) {
        this.view = view;
        setInfo(info);
        FollowObserver.getInstance().registerObserver(observer);
    }

    @Override
    public void unbind(@NotNull FollowableView view) {
        // Fields are cleared only when the same view is passed in, but the observer is
        // unregistered in either case.
        if (Objects.equals(this.view, view)) {
            this.view = null;
            setInfo(null);
        }
        FollowObserver.getInstance().unregisterObserver(observer);
    }

    private void toggleFollow(View v, Action action) {
        FollowableView view = this.view;
        if (view == null) {
            return;
        }
        // 根据「当前状态」或「登录结果」
        int followState = CacheHolder.getCache().getFollowState(fetchDataKey());
        // An item already in a followed state that carries an action dispatches that action
        // instead of toggling.
        if (FollowStateBean.isFollowState(followState) && action != null) {
            ActionUtils.dispatchAction(v.getContext(), action);
            return;
        }

        boolean follow = true; // 默认操作关注
        // Cached states 1 and 3 lead to an unfollow and any other state to a follow; for example,
        // state 2 calls onFollow(info, 1).
        if (followState == 1
                || followState == 3) {
            follow = false;
        }
        view.onFollow(info, follow ? 1 : 0);
    }

    private String fetchDataKey() {
        return info == null ? null : info.dataKey;
    }

    /**
     * 处理点击者
     *
     * @param v      ｜按钮｜
     * @param action ｜事件|
     */
    private void handleClick(View v, Action action) {
        // With no network, a toast is shown and neither toggling nor login happens.
        if (!NetworkUtil.isNetworkReady()) {
            ToastHelper.showShortToast(v.getContext(), "当前网络不可用");
            return;
        }
        if (LoginServer.getInstance().isLoggedIn()) {
            toggleFollow(v, action);
            return;
        }
        // 执行登录
        LoginResultCallback callback = new LoginResultCallback() {
            @Override
            public void onSuccess(@Nullable LoginType loginType) {
                FollowableView view = FollowPresenterImpl.this.view;
                if (view != null) { // 绑定点击后的状态
                    // After login, 1 is always passed without consulting the cache.
                    view.onFollow(info, 1);
                }
            }
        };
        LoginServer.getInstance().login(v.getContext(), "", 0,
                LoginPageType.LOGIN_DIALOG, callback);
    }

    /**
     * 设置数据并刷新视图
     *
     * @param newInfo 修改后的数据
     */
    private void setInfo(FollowInfo newInfo) {
        info = newInfo;
        // The refresh runs after the assignment so that listener callbacks reading info see the
        // new value.
        refreshView(newInfo);
    }

    /**
     * 更新或绑定时，刷新视图
     */
    private void refreshView(FollowInfo info) {
        // unbind's setInfo(null) returns here, leaving the view's visibility and state as they
        // were.
        if (info == null) {
            return;
        }
        FollowableView target = view;
        if (target == null) {
            return;
        }
        String dataKey = info.dataKey;
        // This path only hides the view; it never sets it back to VISIBLE.
        if (!target.canVisible(dataKey)) {
            view.setVisibility(View.GONE);
            return;
        }
        int followState = CacheHolder.getCache().getFollowState(dataKey);
        if (view != null) {
            view.setFollowState(followState, FollowableView.Source.DATA_SET);
        }
    }

}
