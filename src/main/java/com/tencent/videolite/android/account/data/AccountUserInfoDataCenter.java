/*
 * Keeps the signed-in user's profile in memory and on disk, and fetches fresh copies from the
 * server. A successful response flows through storeResponse, which replaces the in-memory holder,
 * writes the disk cache, copies the head image URL and vuid into KvConfig and posts an EventBus
 * event. When memory is empty, getUserInfo falls back to loadLocalCache, which rebuilds the holder
 * from disk and refreshes the same KvConfig values. requestUserInfo reports to a one-shot
 * listener, while refreshUserInfo notifies the shared observable instead. clearUserInfo wipes
 * memory, disk and both KvConfig values.
 */
package com.tencent.videolite.android.account.data;

import android.text.TextUtils;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.datamodel.cctvjce.AccountUserInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.AccountUserInfoResponse;

import app.account.AccountUserInfoObservable;
import app.account.cache.AccountUserInfoDiskCache;
import app.account.cache.AccountUserInfoHolder;
import app.config.flags.KvConfig;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.albedor.AlbeDorHelper;
import org.greenrobot.eventbus.EventBus;

public class AccountUserInfoDataCenter {
    /**
     * Replaced as a whole by storeResponse and loadLocalCache, and null until one of them first
     * runs.
     */
    public volatile AccountUserInfoHolder userInfoData;
    /**
     * Created lazily by storeResponse, or created anew each time loadLocalCache runs.
     */
    public volatile AccountUserInfoDiskCache userInfoCache;
    public static final String TAG = "AccountUserInfoDataCent";

    public AccountUserInfoDataCenter() {
    }

    /**
     * The holder must be assigned before updateHeadImageCache and updateVuidCache run, since both
     * read it through getUserInfo. The EventBus event is posted only after memory, disk and
     * KvConfig have been updated. The update methods lock this same object, so calling them here
     * reenters the lock rather than blocking.
     */
    private synchronized void storeResponse(final AccountUserInfoResponse response) {
        this.userInfoData = new AccountUserInfoHolder(response);
        if (userInfoCache == null) {
            userInfoCache = new AccountUserInfoDiskCache();
        }
        userInfoCache.saveUserInfo(userInfoData.getUserInfo());

        updateHeadImageCache();
        updateVuidCache();

        EventBus.getDefault().post(new AlbeDorHelper());
    }

    /**
     * Always builds a new disk cache object and replaces the holder with one built from whatever
     * that cache returns, then mirrors the result into KvConfig.
     */
    public synchronized void loadLocalCache() {
        userInfoCache = new AccountUserInfoDiskCache();
        this.userInfoData = new AccountUserInfoHolder(userInfoCache.getUserInfo());

        updateHeadImageCache();
        updateVuidCache();
    }

    /**
     * With no login the listener gets null at once and no request is built. Otherwise the listener
     * is called after a response with errCode 0, or after a transport failure with whatever is
     * already in memory. A null response, a nonzero errCode or a logout while the request was
     * pending leave it uncalled.
     */
    public void requestUserInfo(final AccountUserInfoListener listener) {
        if (!LoginServer.getInstance().isLoggedIn()) {
            if (null != listener) {
                listener.onAccountUserInfo(null);
            }
            return;
        }

        AccountUserInfoRequest request = new AccountUserInfoRequest();
        request.datakey = "";

        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequestData(request)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int id, RequestData requestData, ResponseData responseData) {
                        AccountUserInfoResponse response = (AccountUserInfoResponse) responseData.getResult();
                        if (null == response) {
                            return;
                        }
                        // Checked again because the user may have logged out while the request was
                        // pending, and storing the response then would bring back data that
                        // clearUserInfo had wiped.
                        if (!LoginServer.getInstance().isLoggedIn()) {
                            return;
                        }
                        if (response.errCode == 0) {
                            applyResponse(AccountUserInfoDataCenter.this, response);
                            if (null != listener) {
                                listener.onAccountUserInfo(getUserInfoData(AccountUserInfoDataCenter.this).getUserInfo());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int id, RequestData requestData, ResponseData responseData, Throwable throwable) {
                        if (null != listener) {
                            listener.onAccountUserInfo(getUserInfoData(AccountUserInfoDataCenter.this).getUserInfo());
                        }
                    }
                }).getRequestType();
    }

    /**
     * These static helpers let the anonymous callbacks reach the outer instance's holder and its
     * private storeResponse.
     */
    public static AccountUserInfoHolder getUserInfoData(final AccountUserInfoDataCenter d) {
        return d.userInfoData;
    }

    public static void applyResponse(final AccountUserInfoDataCenter d, final AccountUserInfoResponse response) {
        d.storeResponse(response);
    }

    /**
     * The KvConfig values are blanked here because updateHeadImageCache and updateVuidCache skip
     * empty URLs and zero vuids, so they never clear these values themselves.
     */
    public synchronized void clearUserInfo() {
        if (null != this.userInfoData) {
            this.userInfoData.clear();
        }
        if (null != this.userInfoCache) {
            this.userInfoCache.saveUserInfo(null);
        }

        KvConfig.userHeadurl.set("");
        KvConfig.userId.set("");
    }

    /**
     * Not synchronized itself. A missing in-memory profile triggers loadLocalCache, and the
     * profile read from disk may still be null.
     */
    public AccountUserInfoWrapper getUserInfo() {
        if (null != userInfoData && null != userInfoData.getUserInfo()) {
            return userInfoData.getUserInfo();
        } else {
            loadLocalCache();
            return userInfoData.getUserInfo();
        }
    }

    /**
     * Only a non-empty URL is written, so an empty one leaves the previous KvConfig value in
     * place. The URL comes from getHeadImageUrl, which picks between two fields by checkStatus.
     */
    public synchronized void updateHeadImageCache() {
        AccountUserInfoWrapper userInfo = getUserInfo();
        if (null != userInfo && !TextUtils.isEmpty(userInfo.getHeadImageUrl())) {              //确保有本地缓存  在清除缓存但没有请求时会出现异常
            KvConfig.userHeadurl.set(userInfo.getHeadImageUrl());
        }
    }

    /**
     * A vuid of 0 counts as absent and is skipped. Any other vuid is stored as its decimal text,
     * so vuid 12345 becomes "12345".
     */
    public synchronized void updateVuidCache() {
        AccountUserInfoWrapper userInfo = getUserInfo();
        if (null != userInfo &&
                null != userInfo.accountUserInfo &&
                0 != userInfo.accountUserInfo.vuid) {              //确保有本地缓存  在清除缓存但没有请求时会出现异常
            KvConfig.userId.set("" + userInfo.accountUserInfo.vuid);
        }
    }

    /**
     * Sends the same request as requestUserInfo, but does nothing when logged out. On success it
     * tells every AccountUserInfoObservable subscriber instead of a single listener.
     */
    public void refreshUserInfo() {
        if (!LoginServer.getInstance().isLoggedIn()) {
            return;
        }

        AccountUserInfoRequest request = new AccountUserInfoRequest();
        request.datakey = "";

        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequestData(request)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int id, RequestData requestData, ResponseData responseData) {
                        AccountUserInfoResponse response = (AccountUserInfoResponse) responseData.getResult();
                        LogTools.dispatchVerboseEvent("SimpleTracer", TAG, "", "--onSuccess()   response = " + response);
                        if (null == response) {
                            return;
                        }
                        if (!LoginServer.getInstance().isLoggedIn()) {
                            return;
                        }
                        if (response.errCode == 0) {
                            applyResponse(AccountUserInfoDataCenter.this, response);
                            // The notification is posted through HandlerUtils instead of being
                            // sent from inside the network callback.
                            HandlerUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    AccountUserInfoObservable.getInstance().notifyAccountUserInfoChanged(getUserInfoData(AccountUserInfoDataCenter.this).getUserInfo());
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(int id, RequestData requestData, ResponseData responseData, Throwable throwable) {
                        // Failures are only logged. Observers are not told, so they keep the
                        // previous profile.
                        LogTools.dispatchVerboseEvent("SimpleTracer", TAG, "", "--onFailure");
                        throwable.printStackTrace();
                    }
                }).getRequestType();
    }


    /**
     * Receives null when no user is logged in, and otherwise the profile held in memory once the
     * request finishes.
     */
    public interface AccountUserInfoListener {
        void onAccountUserInfo(AccountUserInfoWrapper wrapper);
    }

}
