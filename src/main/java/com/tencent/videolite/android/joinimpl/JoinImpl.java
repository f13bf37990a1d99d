/*
 * Keeps the user's joined-circle state in a local cache and syncs it with the server. On join, the
 * flipped state is saved and shown at once, and then the server request is sent. The server's
 * reply either confirms that state or rolls it back. The full circle list is fetched when an
 * instance is created and again one second after each login. Results reach listeners through the
 * JoinObserver singleton, and the cache lives in CircleJoinManager.
 */
package com.tencent.videolite.android.joinimpl;

import android.content.Context;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.AllCircleListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.AllCircleListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.CircleActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CircleActionResponse;
import com.tencent.videolite.android.join.JoinStateBean;

import java.util.concurrent.CopyOnWriteArrayList;

import app.net.util.NetworkUtil;
import app.threading.ThreadDispatcher;
import app.circle.join.CircleJoinManager;
import login.callback.LoginCallback;
import login.callback.LoginResultCallback;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import join.cache.JoinCacheBean;
import app.join.listener.JoinListener;
import app.join.listener.JoinManager;

public class JoinImpl extends JoinManager {

  public static final String TAG = "JoinImpl";

  /**
   * Shared by every instance, and registered with LoginServer by registerLoginListener. After a
   * login it waits 1000 ms before calling fetchAllCircles. Logout only runs the base behaviour and
   * leaves the cached circles in place.
   */
  public static LoginCallback loginListener = new LoginCallback() {
    @Override
    public void onLogin(LoginType type, int reason, String token) {
      super.onLogin(type, reason, token);
      HandlerUtils.postDelayed(new Runnable() {
        @Override
        public void run() {
          fetchAllCircles();
        }
      }, 1_000L);
    }

    @Override
    public void onLogout(LoginType type, int reason) {
      super.onLogout(type, reason);
    }
  };

  /**
   * Registers for login first, so a login that happens after this point still triggers a refresh.
   * fetchAllCircles does nothing until a user is logged in.
   */
  public JoinImpl() {
    registerLoginListener();
    fetchAllCircles();
  }

  /**
   * If LoginServer throws a RuntimeException, registration is tried again every second, with no
   * limit on the number of tries.
   */
  public static void registerLoginListener() {
    try {
      LoginServer.getInstance().registerObserver2(loginListener);
    } catch (RuntimeException e) {
      HandlerUtils.postDelayed(new Runnable() {
        @Override
        public void run() {
          registerLoginListener();
        }
      }, 1_000L);
    }
  }

  public static void fetchAllCircles() {
    ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
      @Override
      public void run() {
        // The check runs on the IO thread, so the login state used is the one at that moment, not
        // the one when the call was made.
        if (!LoginServer.getInstance().isLoggedIn()) {
          return;
        }
        final AllCircleListRequest request = new AllCircleListRequest();
        HttpEngine.createRequest(JceHttpPostTask.class)
            .setTag(request)
            .setStatePending()
            .setCallback(new BaseRequest.RequestCallback() {
              @Override
              public void onFailure(int statusCode, RequestData requestData, ResponseData responseData, Throwable error) {
                super.onFailure(statusCode, requestData, responseData, error);
              }

              @Override
              public void onSuccess(int statusCode, RequestData requestData, ResponseData responseData) {
                super.onSuccess(statusCode, requestData, responseData);
                AllCircleListResponse response = (AllCircleListResponse) responseData.getResult();
                // A null response or a non-zero errCode leaves the cached list unchanged. Failures
                // are also ignored here, apart from the base callback.
                if (response == null || response.errCode != 0) {
                  return;
                }
                CircleJoinManager.getInstance().updateCircleList(response);
              }
            })
            .getRequestType();
      }
    });
  }

  public static void joinAfterLogin(Context context, JoinStateBean joinStateBean) {
    toggleJoinState(context, joinStateBean);
  }

  /**
   * The state change is applied before the server answers. For example, if bean.state is
   * STATE_JOIN, the cache gets UNJOIN and listeners get syncUpdateUI(id, UNJOIN). The bean itself
   * is not modified, so requestToggleJoin later picks the action from the bean's state.
   */
  public static synchronized void toggleJoinState(final Context context, final JoinStateBean bean) {
    int state = bean.state == JoinStateBean.STATE_JOIN ? JoinStateBean.UNJOIN : JoinStateBean.STATE_JOIN;
    JoinCacheBean cache = new JoinCacheBean(bean.id, state, bean.name, bean.icon, bean.iconAction, System.currentTimeMillis());
    CircleJoinManager.getInstance().saveCircle(cache);
    JoinObserver.getInstance().notifySyncUpdateUI(bean.id, state);
    // The server request is sent only after JoinBackgroundThread calls back, and it uses the bean
    // that the callback passes in.
    JoinBackgroundThread.post(bean, new JoinBackgroundThread.JoinCallback() {
      @Override
      public void onJoinResult(JoinStateBean bean) {
        requestJoinAfterSync(context, bean);
      }
    });
  }

  public static void requestJoinAfterSync(final Context context, final JoinStateBean bean) {
    requestToggleJoin(context, bean);
  }

  public static void requestToggleJoin(final Context context, final JoinStateBean bean) {
    // The action is the opposite of the bean's current state. A bean in STATE_JOIN sends
    // ACTION_UNJOIN, and any other state sends ACTION_JOIN.
    int action = bean.state == JoinStateBean.STATE_JOIN ? JoinStateBean.ACTION_UNJOIN : JoinStateBean.ACTION_JOIN;
    CircleActionRequest request = new CircleActionRequest(bean.id, action);
    HttpEngine.createRequest(JceHttpPostTask.class)
        .setTag(request)
        .setStatePending()
        .setCallback(new BaseRequest.RequestCallback() {
          @Override
          public void onFailure(int statusCode, RequestData requestData, ResponseData responseData, Throwable error) {
            error.printStackTrace();
            // -10001 is treated as the circle being joined already
            if (statusCode == -10001) {
              JoinObserver.getInstance().notifyJoinSuccess(bean.id, JoinStateBean.STATE_JOIN);
              JoinCacheBean cache = new JoinCacheBean(bean.id, JoinStateBean.STATE_JOIN, bean.name, bean.icon, bean.iconAction, System.currentTimeMillis());
              CircleJoinManager.getInstance().saveCircle(cache);
            } else {
              // The message tells the user that something went wrong joining the circle and to try
              // again later. The cache is then rewritten with bean.state, which undoes the state
              // change that toggleJoinState made.
              ToastHelper.showShortToast(context, "加入圈子出了点问题，请稍后再试");
              JoinObserver.getInstance().notifyJoinFail(bean.id, bean.state);
              JoinCacheBean cache = new JoinCacheBean(bean.id, bean.state, bean.name, bean.icon, bean.iconAction, System.currentTimeMillis());
              CircleJoinManager.getInstance().saveCircle(cache);
            }
          }

          @Override
          public void onSuccess(int statusCode, RequestData requestData, ResponseData responseData) {
            // A non-zero status code or a null result is dropped silently, so the optimistic state
            // stays in the cache.
            if (statusCode != 0) {
              return;
            }
            CircleActionResponse response = (CircleActionResponse) responseData.getResult();
            if (response == null) {
              return;
            }
            // errCode -10001 counts as success here, just as the matching status code does in
            // onFailure.
            if (response.errCode != 0
                && response.errCode != -10001) {
              LogTools.logInfo2(TAG, "CircleActionResponse errCode:" + response.errCode);
              return;
            }
            // The cached state, which is the optimistic one, is copied into the bean. Listeners
            // therefore receive the new state, keyed by the circleID the server returned.
            if (CircleJoinManager.getInstance().getCircle(bean.id) != null) {
              bean.state = CircleJoinManager.getInstance().getCircle(bean.id).state;
            }
            JoinObserver.getInstance().notifyJoinSuccess(response.circleID, bean.state);
          }
        }).getRequestType();
  }

  @Override
  public void addEntry(JoinCacheBean bean) {
    CircleJoinManager.getInstance().saveCircle(bean);
  }

  @Override
  public CopyOnWriteArrayList<JoinCacheBean> getEntries() {
    return CircleJoinManager.getInstance().getCircleList();
  }

  @Override
  public JoinCacheBean findEntry(String id) {
    return CircleJoinManager.getInstance().getCircle(id);
  }

  /**
   * Returns early when there is no network, showing a message that the network is unavailable. If
   * no user is logged in, a login dialog opens, and the toggle runs only if login succeeds. The
   * application context is passed on, so the later callbacks do not hold the caller's context.
   */
  @Override
  public void startJoin(final Context context, final JoinStateBean bean) {
    if (!NetworkUtil.isNetworkReady()) {
      ToastHelper.showShortToast(context, "当前网络不可用");
      return;
    }
    if (!LoginServer.getInstance().isLoggedIn()) {
      LoginResultCallback callback = new LoginResultCallback() {
        @Override
        public void onSuccess(LoginType type) {
          joinAfterLogin(context.getApplicationContext(), bean);
        }
      };
      LoginServer.getInstance().login(context, "", 0, LoginPageType.LOGIN_DIALOG, callback);
    } else {
      toggleJoinState(context.getApplicationContext(), bean);
    }
  }

  /**
   * Flips and caches the state and updates the UI in the same way as toggleJoinState, but sends no
   * server request.
   */
  @Override
  public void stopJoin(Context context, JoinStateBean bean) {
    int state = bean.state == JoinStateBean.STATE_JOIN ? JoinStateBean.UNJOIN : JoinStateBean.STATE_JOIN;
    JoinCacheBean cache = new JoinCacheBean(bean.id, state, bean.name, bean.icon, bean.iconAction, System.currentTimeMillis());
    addEntry(cache);
    JoinObserver.getInstance().notifySyncUpdateUI(bean.id, state);
  }

  @Override
  public void addListener(JoinListener listener) {
    JoinObserver.getInstance().registerObserver(listener);
  }

  @Override
  public void updateState(JoinStateBean bean) {
    JoinCacheBean cache = findEntry(bean.id); // 获取缓存
    if (cache != null) {
      bean.state = cache.state; // 更新状态
      cache = new JoinCacheBean(bean.id, bean.state, bean.name, bean.icon, bean.iconAction, bean.joinTimestampNum);
      addEntry(cache); // 保存进缓存
    }
  }

  @Override
  public void removeListener(JoinListener listener) {
    JoinObserver.getInstance().unregisterObserver(listener);
  }
}
