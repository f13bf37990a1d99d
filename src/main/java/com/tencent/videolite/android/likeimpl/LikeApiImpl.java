/*
 * Keeps a local like state and like count per item id and tells registered observers about each
 * change. Entry points check the network, then act at once when logged in, or open a login dialog
 * and act from its success callback. Each toggle first writes the new state to the cache and
 * notifies observers. It then goes through LikeBackgroundThread to sendLikeRequest, which reports
 * the cached state to the server and notifies observers of the outcome. Constructing an instance
 * registers a login observer and fetches the server's like list into LikeStateCache. The list is
 * fetched again after each later login, and the shared callBack field runs when that fetch ends.
 */
package com.tencent.videolite.android.likeimpl;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.LikeActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LikeActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LikeListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.LikeListResponse;
import com.tencent.videolite.android.like.LikeStateBean;

import app.common.AppHolder;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.like.core.LikeCacheBean;
import app.like.core.LikeCallback;
import app.like.core.LikeRequestBean;
import app.like.core.LikeService;
import app.like.core.LikeServiceFactory;
import app.net.util.NetworkUtil;
import app.videodetail.holder.RefreshPlaceholder;
import login.callback.LoginCallback;
import login.callback.LoginResultCallback;
import like.LikeIconConfig;
import like.LikeStateCache;
import like.LikeSwitch;
import org.greenrobot.eventbus.EventBus;

/*
点赞功能的入口
 */
public class LikeApiImpl implements LikeService {

    public static final String TAG = "LikeApiImpl";

    /**
     * Login observer built in the constructor. On each login it fetches the like list again and
     * passes the current callBack, so a pending action set by syncState runs after the cache holds
     * the server's state.
     */
    public LoginCallback loginListener;

    /**
     * Pending action run when a like list fetch after login finishes. The lambda that syncState
     * stores here clears the field as it runs, so each stored action runs at most once. It can
     * also be set through setCallBack.
     */
    public FinishCallback callBack;

    /**
     * 注册登录监听
     */
    public void registerLoginListener() {
        try {
            // If registration throws a RuntimeException, this method posts itself again 1200 ms
            // later. It keeps retrying with no limit until registration succeeds.
            LoginServer.getInstance().registerObserver2(loginListener);
        } catch (RuntimeException e) {
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    registerLoginListener();
                }
            }, 1200);
        }
    }

    /**
     * The listener must be assigned before registerLoginListener runs, because registration passes
     * the field as it is at that moment; otherwise null would be registered.
     */
    public LikeApiImpl() {
        //注册登录回调
        loginListener = new LoginCallback() {
            @Override
            public void onLogin(LoginType from, int errorCode, String info) {
                super.onLogin(from, errorCode, info);
                //如果登录成功 就进行like list 的同步并把点赞的状态分发出去
                LikeApiImpl.syncLikeList(callBack);
            }

            @Override
            public void onLogout(LoginType from, int errorCode) {
                super.onLogout(from, errorCode);
            }
        };
        //注册登录监听
        registerLoginListener();
        //开机首次请求like list
        fetchLikeListOnStart();
    }

    //开机获取like列表
    public static void fetchLikeListOnStart() {
        // Passes no callback, so the startup fetch only fills the cache.
        requestLikeList(null);
    }

    //获取点过like的列表作为初始like状态
    public static void requestLikeList(FinishCallback callBack) {
        // Runs on an IO thread. When the user is logged out it returns before building a request,
        // so the callback is never invoked in that case.
        ThreadManager.getInstance().execIo(() -> {
            if (!LoginServer.getInstance().isLoggedIn()) {
                return;
            }
            LikeListRequest likeListRequest = new LikeListRequest();
            HttpEngine.createRequest(JceHttpPostTask.class)
                    .setTag(likeListRequest)
                    .setStatePending()
                    .setCallback(
                            new BaseRequest.RequestCallback() {
                                @Override
                                public void onSuccess(
                                        int reqId, RequestData requestData, ResponseData responseData) {
                                    super.onSuccess(reqId, requestData, responseData);
                                    LikeListResponse response = (LikeListResponse) responseData.getResult();

                                    // A null response or a nonzero errCode returns without calling
                                    // callBack. A pending syncState action then does not run,
                                    // whereas a transport failure in onFailure still runs it.
                                    if (response == null || response.errCode != 0) {
                                        return;
                                    }
                                    //如果返回成功,请求like list，分发给view
                                    LikeStateCache.getInstance().syncFromResponse(response);
                                    if (callBack != null) {
                                        callBack.onFinish();
                                    }
                                }

                                @Override
                                public void onFailure(
                                        int reqId,
                                        RequestData requestData,
                                        ResponseData responseData,
                                        Throwable throwable) {
                                    super.onFailure(reqId, requestData, responseData, throwable);
                                    LogTools.logVerbose2(TAG, "executeLikeListRequest onFailure: ");
                                    // Finishing on failure lets a pending action run against
                                    // whatever the cache already holds.
                                    if (callBack != null) {
                                        callBack.onFinish();
                                    }
                                }
                            })
                    .getRequestType();
        });
    }


    //用户登录后再行点赞
    public static void likeAfterLogin(LikeStateBean likeStateBean) {
        applyLike(likeStateBean);
    }

    //登录成功后 切换点赞状态
    public static void toggleLikeAfterLogin(LikeStateBean likeStateBean) {
        // Login-path wrapper for the variant that keeps the count at zero or above and posts
        // RefreshPlaceholder.
        applyToggleLikeWithEvent(likeStateBean);
    }

    //登录成功后 切换点赞状态
    public static void toggleLikeAfterLoginSimple(LikeStateBean likeStateBean) {
        // Login-path wrapper for the plain toggle, whose count has no lower bound.
        applyToggleLike(likeStateBean);
    }

    //点击like入口,请求服务器接口
    public static void dispatchLikeRequest(LikeStateBean likeStateBean) {
        sendLikeRequest(likeStateBean);
    }

    //点完like 将结果返回给服务器
    public static void sendLikeRequest(final LikeStateBean likeStateBean) {
        // A null bean or an empty id sends nothing. A missing cache entry below does the same.
        if (likeStateBean == null || TextUtils.isEmpty(likeStateBean.id)) {
            return;
        }
        final LikeCacheBean cacheBean = LikeServiceFactory.getService().loadCacheBean(likeStateBean.id);
        if (cacheBean == null) {
            return;
        }
        // The action comes from the cached state, which the caller has already updated, not from
        // the bean. For example, a cache that says STATE_LIKE sends ACTION_LIKE.
        byte state = (cacheBean.state == LikeStateBean.STATE_LIKE) ? LikeStateBean.ACTION_LIKE : LikeStateBean.ACTION_UNLIKE;
        LikeActionRequest likeActionRequest = new LikeActionRequest(likeStateBean.id, ((byte) likeStateBean.type), likeStateBean.from, state);
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(likeActionRequest)
                .setStatePending()
                .setCallback(
                        new BaseRequest.RequestCallback() {
                            @Override
                            public void onSuccess(
                                    int reqId, RequestData requestData, ResponseData responseData) {
                                // Only reqId 0 is handled here; callbacks with any other reqId
                                // return without notifying anyone.
                                if (reqId != 0) {
                                    return;
                                }
                                LikeActionResponse likeActionResponse = (LikeActionResponse) responseData.getResult();
                                //通知给所有view点赞的结果，比如num数可能无法再增长了
                                if (likeActionResponse != null) {
                                    //服务端拒绝本次操作时恢复原状态并提示
                                    if (likeActionResponse.errCode == 1010) {
                                        // On errCode 1010 the cache is overwritten with the bean's
                                        // likeNum and state. Observers are then told the like
                                        // failed, and a toast shows the server's errMsg.
                                        LikeServiceFactory.getService().saveCacheBean(new LikeCacheBean(likeStateBean.id, likeStateBean.likeNum, likeStateBean.state));
                                        LikeObserver.getInstance()
                                                .notifyLikeFailed(likeStateBean.type, likeStateBean.id, likeStateBean.likeNum, likeStateBean.state);
                                        ToastHelper.showShortToast(AppHolder.provide(), likeActionResponse.errMsg);
                                    } else {
                                        // Success reports cacheBean, the entry loaded when this
                                        // request was built, rather than the bean's values.
                                        LikeObserver.getInstance().notifyLikeSucceeded(likeStateBean.type, likeStateBean.id, cacheBean.likeNum, cacheBean.state);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(
                                    int reqId,
                                    RequestData requestData,
                                    ResponseData responseData,
                                    Throwable throwable) {
                            }
                        })
                .getRequestType();
    }

    /**
     * Synchronized on the class and only ever moves an item toward liked. If the bean already says
     * STATE_LIKE, it just rebroadcasts the bean's values, with no cache write and no request.
     */
    public static synchronized void applyLike(final LikeStateBean likeStateBean) {
        if (likeStateBean.state == LikeStateBean.STATE_LIKE) {
            //视频已点赞过，不能再次点赞
            LikeObserver.getInstance().notifySyncUpdate(likeStateBean.type, likeStateBean.id, likeStateBean.likeNum, likeStateBean.state);
        } else {
            LikeCacheBean cacheBean = LikeServiceFactory.getService().loadCacheBean(likeStateBean.id);
            long temp = likeStateBean.likeNum;
            // The count grows only when the cache has no entry or says unliked, and it grows from
            // the bean's count, not the cache's. For example, a bean count of 10 with a cached
            // liked state saves 10 as liked, while no cache entry saves 11.
            if (cacheBean == null || cacheBean.state == LikeStateBean.STATE_UNLIKE) {
                //点赞次数累加1
                temp = temp + 1;
            }
            LikeServiceFactory.getService().saveCacheBean(new LikeCacheBean(likeStateBean.id, temp, LikeStateBean.STATE_LIKE));
            LikeObserver.getInstance().notifySyncUpdate(likeStateBean.type, likeStateBean.id, temp, LikeStateBean.STATE_LIKE);
            // The cache write must come before this post, because sendLikeRequest rebuilds its
            // action from the cached state.
            LikeBackgroundThread.post(likeStateBean, new LikeBackgroundThread.LikeResultCallback() {
                @Override
                public void onLikeResult(LikeStateBean likeStateBean) {
                    dispatchLikeRequest(likeStateBean);
                }
            });
        }
    }

    /**
     * 切换点赞状态
     */
    public static void applyToggleLike(final LikeStateBean likeStateBean) {
        // A cached entry overrides the bean's state and count, so repeated taps toggle from the
        // latest local state. The bean itself is modified.
        LikeCacheBean cacheBean = LikeServiceFactory.getService().loadCacheBean(likeStateBean.id);
        if (cacheBean != null) {
            likeStateBean.state = cacheBean.state;
            likeStateBean.likeNum = cacheBean.likeNum;
        }
        long temp = likeStateBean.likeNum;
        byte state = LikeStateBean.STATE_UNLIKE;
        // From liked, the count drops by one with no lower bound. For example, liked 5 becomes
        // unliked 4, and liked 0 becomes unliked -1. From any other state, it becomes liked plus
        // one.
        if (likeStateBean.state == LikeStateBean.STATE_LIKE) {
            state = LikeStateBean.STATE_UNLIKE;
            temp = temp - 1;
        } else {
            //点赞次数累加1
            state = LikeStateBean.STATE_LIKE;
            temp = temp + 1;
        }

        // The order is cache save, then observer notification, then the server request, so
        // observers and sendLikeRequest both read the new value.
        LikeServiceFactory.getService().saveCacheBean(new LikeCacheBean(likeStateBean.id, temp, state));
        LikeObserver.getInstance().notifySyncUpdate(likeStateBean.type, likeStateBean.id, temp, state);
        LikeBackgroundThread.post(likeStateBean, new LikeBackgroundThread.LikeResultCallback() {
            @Override
            public void onLikeResult(LikeStateBean likeStateBean) {
                dispatchLikeRequest(likeStateBean);
            }
        });
    }

    /**
     * 切换点赞状态，点赞数不低于0，点赞时发送刷新事件
     */
    public static void applyToggleLikeWithEvent(final LikeStateBean likeStateBean) {
        // Same cache override as applyToggleLike: the bean takes the cached state and count before
        // toggling.
        LikeCacheBean cacheBean = LikeServiceFactory.getService().loadCacheBean(likeStateBean.id);
        if (cacheBean != null) {
            likeStateBean.state = cacheBean.state;
            likeStateBean.likeNum = cacheBean.likeNum;
        }
        // Both branches below overwrite these starting values.
        long temp = 0;
        byte state = -1;
        if (likeStateBean.state == LikeStateBean.STATE_LIKE) {
            state = LikeStateBean.STATE_UNLIKE;
            temp = likeStateBean.likeNum - 1;
            // The count is kept at zero or above; for example, liked with count 0 becomes unliked
            // with count 0.
            if (temp < 0) {
                temp = 0;
            }
        } else {
            //点赞次数累加1
            state = LikeStateBean.STATE_LIKE;
            temp = likeStateBean.likeNum + 1;
        }

        LikeServiceFactory.getService().saveCacheBean(new LikeCacheBean(likeStateBean.id, temp, state));
        LikeObserver.getInstance().notifySyncUpdate(likeStateBean.type, likeStateBean.id, temp, state);
        // A RefreshPlaceholder event is posted on the default EventBus only when the new state is
        // liked.
        if (state == LikeStateBean.STATE_LIKE) {
            EventBus.getDefault().post(new RefreshPlaceholder());
        }
        LikeBackgroundThread.post(likeStateBean, new LikeBackgroundThread.LikeResultCallback() {
            @Override
            public void onLikeResult(LikeStateBean likeStateBean) {
                dispatchLikeRequest(likeStateBean);
            }
        });
    }


    /**
     * When logged in, toggles at once through the clamped, event-posting path. Otherwise the login
     * success callback does not toggle directly. It stores a callBack that the login observer's
     * like list fetch runs once the server's state is in the cache.
     */
    @Override
    public void syncState(Context context, LikeStateBean likeBean) {
        //网络不可用
        if (!NetworkUtil.isNetworkReady()) {
            ToastHelper.showShortToast(context, "当前网络不可用");
            return;
        }
        //已登录
        if (LoginServer.getInstance().isLoggedIn()) {
            LikeApiImpl.applyToggleLikeWithEvent(likeBean);
            return;
        }
        //登录回调
        LoginResultCallback callback = new LoginResultCallback() {
            @Override
            public void onSuccess(LoginType from) {
                //进行点赞
                LogTools.logVerbose2(TAG, "pendingLikeCallBack赋值 ");
                callBack = () -> {
                    LogTools.logVerbose2(TAG, "pendingLikeCallBack执行点赞 ");
                    callBack = null;
                    // The bean's state is compared with ACTION_LIKE and STATE_UNLIKE. Any other
                    // value goes straight to the toggle below.
                    if (likeBean.state == LikeStateBean.ACTION_LIKE || likeBean.state == LikeStateBean.STATE_UNLIKE) {
                        // If the synced cache already says liked, the bean's count is raised by
                        // one and saved as liked without sending a request. Otherwise the item is
                        // toggled through toggleLikeAfterLogin, which does send one.
                        if (LikeServiceFactory.getService().loadCacheBean(likeBean.id) != null &&
                                LikeServiceFactory.getService().loadCacheBean(likeBean.id).state == LikeStateBean.STATE_LIKE) {
                            LogTools.logVerbose2(TAG, "pendingLikeCallBack执行点赞 id:" + likeBean.id + "likeNum:" + likeBean.likeNum);
                            likeBean.likeNum += 1;
                            LikeServiceFactory.getService().saveCacheBean(new LikeCacheBean(likeBean.id, likeBean.likeNum, LikeStateBean.STATE_LIKE));
                            LikeObserver.getInstance().notifySyncUpdate(likeBean.type, likeBean.id, likeBean.likeNum, LikeStateBean.STATE_LIKE);
                            EventBus.getDefault().post(new RefreshPlaceholder());
                        } else {
                            LikeApiImpl.toggleLikeAfterLogin(likeBean);
                        }
                    } else {
                        LikeApiImpl.toggleLikeAfterLogin(likeBean);
                    }
                };
            }
        };
        //触发登录 加载列表
        LoginServer.getInstance().login(context, "", 0, LoginPageType.LOGIN_DIALOG, callback);
    }


    /**
     * When logged in, uses the plain toggle, whose count can fall below zero. Otherwise it toggles
     * in the login success callback, without waiting for the like list fetch.
     */
    @Override
    public void like(Context context, LikeStateBean likeStateBean) {
        //网络不可用
        if (!NetworkUtil.isNetworkReady()) {
            ToastHelper.showShortToast(context, "当前网络不可用");
            return;
        }
        if (LoginServer.getInstance().isLoggedIn()) {
            applyToggleLike(likeStateBean);
        } else {
            LoginResultCallback callback = new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType from) {
                    toggleLikeAfterLoginSimple(likeStateBean);
                }
            };
            //触发登录 加载列表
            LoginServer.getInstance().login(context, "", 0, LoginPageType.LOGIN_DIALOG, callback);
        }
    }

    /**
     * Routes to applyLike, both directly and after login. applyLike only ever sets the liked
     * state.
     */
    @Override
    public void unlike(Context context, LikeStateBean likeStateBean) {
        //网络不可用
        if (!NetworkUtil.isNetworkReady()) {
            ToastHelper.showShortToast(context, "当前网络不可用");
            return;
        }
        if (LoginServer.getInstance().isLoggedIn()) {
            applyLike(likeStateBean);
        } else {
            //登录回调
            LoginResultCallback callback = new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType from) {
                    likeAfterLogin(likeStateBean);
                }
            };
            //触发登录 加载列表
            LoginServer.getInstance().login(context, "", 0, LoginPageType.LOGIN_DIALOG, callback);
        }
    }

    @Override
    public void addCallback(LikeCallback callback) {
        // Observers registered here receive the sync, success and failure notifications sent
        // through LikeObserver.
        LikeObserver.getInstance().registerObserver(callback);
    }

    @Override
    public void removeCallback(LikeCallback callback) {
        LikeObserver.getInstance().unregisterObserver(callback);
    }

    @Override
    public void cacheLikeState(LikeStateBean likeStateBean) {
        // Merges a bean with its cached entry. The cached state wins, and the count becomes the
        // larger of the two, which is saved back. For example, bean 8 with cache 10 gives 10, and
        // bean 12 with cache 10 stores 12. With no cache entry, the bean is neither changed nor
        // cached.
        LikeCacheBean cacheBean = LikeServiceFactory.getService().loadCacheBean(likeStateBean.id);
        if (cacheBean != null) {
            likeStateBean.state = cacheBean.state;
            if (cacheBean.likeNum > likeStateBean.likeNum) {
                likeStateBean.likeNum = cacheBean.likeNum;
            }
            LikeServiceFactory.getService().saveCacheBean(new LikeCacheBean(likeStateBean.id, likeStateBean.likeNum, likeStateBean.state));
        }
    }

    @Nullable
    @Override
    public LikeCacheBean loadCacheBean(String bizId) {
        // Returns null for an id the cache does not hold; callers above check for that before
        // reading fields.
        LikeCacheBean cacheBean = LikeStateCache.getInstance().getState(bizId);
        return cacheBean;
    }

    @Override
    public void saveCacheBean(LikeCacheBean cacheBean) {
        LikeStateCache.getInstance().saveState(cacheBean);
    }

    @Override
    public boolean isLikeEnabled() {
        return LikeSwitch.getInstance().isEnabled();
    }

    @Override
    public String buildCacheKey(LikeRequestBean requestBean) {
        // The key is whatever icon URL LikeIconConfig returns for the request.
        return LikeIconConfig.getInstance().getIconUrl(requestBean);
    }


    /**
     * Static access to an instance's pending callback; it returns the value just stored.
     */
    public static FinishCallback setCallBack(LikeApiImpl likeApi, FinishCallback callBack) {
        likeApi.callBack = callBack;
        return callBack;
    }


    public static FinishCallback getCallBack(LikeApiImpl likeApi) {
        return likeApi.callBack;
    }


    /**
     * Entry point used by the login observer; a null callBack just refreshes the cache.
     */
    public static void syncLikeList(FinishCallback callBack) {
        LikeApiImpl.requestLikeList(callBack);
    }

    /**
     * Signals that a like list fetch has ended. A transport failure counts as ended, but a null
     * response or a nonzero errCode does not.
     */
    public interface FinishCallback {
        void onFinish();
    }

}
