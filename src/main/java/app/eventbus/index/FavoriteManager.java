/*
 * Keeps an in-memory list of favorited record ids for the current user and reloads it from the
 * server. One shared instance, made on the first getInstance call, registers a login observer in
 * its constructor: a successful login fetches the list with force set, and a successful logout
 * empties it. Fetches go through HttpEngine as a JCE post; a non-empty server list replaces the
 * local ids, and on success or failure a FavoriteListEvent carrying the force flag is posted on
 * the default EventBus. Every id is passed through normalizeRecordId before it is stored, removed
 * or looked up, so all comparisons use the same form.
 */
package app.eventbus.index;

import android.text.TextUtils;

import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteIDListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteIDListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;

import java.util.ArrayList;
import java.util.LinkedList;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.ui.util.FormatUtils;
import app.ui.util.UriUtils2;
import login.callback.LoginCallback;
import org.greenrobot.eventbus.EventBus;

public class FavoriteManager {


    public static final String TAG = "FavoriteManager";

    /**
     * Created lazily by getInstance; because the constructor registers the login observer,
     * creating it also starts login tracking.
     */
    public static FavoriteManager instance;

    /**
     * Normalized record ids, kept free of duplicates by addFavorite; read by containsFavorite and
     * exposed live through getFavoriteIds.
     */
    public LinkedList<String> favoriteIds;

    public LoginCallback loginListener;

    public FavoriteManager() {
        favoriteIds = new LinkedList<>();
        // Only results with error code 0 act here: a login refetches with force true, and a logout
        // clears the ids.
        loginListener = new LoginCallback() {
            @Override
            public void onLogin(LoginType type, int errorCode, String msg) {
                super.onLogin(type, errorCode, msg);
                if (errorCode == 0) {
                    handleLogin(FavoriteManager.this, true);
                }
            }

            @Override
            public void onLogout(LoginType type, int errorCode) {
                super.onLogout(type, errorCode);
                if (errorCode == 0) {
                    handleLogout(FavoriteManager.this);
                }
            }
        };
        LoginServer.getInstance().registerObserver2(loginListener);
    }

    /**
     * The force flag does not shape the request; it only travels into the FavoriteListEvent posted
     * when the fetch ends.
     */
    public static void handleLogin(FavoriteManager manager, boolean force) {
        manager.fetchFavoriteList(force);
    }

    public static void handleLogout(FavoriteManager manager) {
        manager.clearFavoriteIds();
    }

    private void clearFavoriteIds() {
        favoriteIds.clear();
    }

    /**
     * The lock is taken only while no instance exists, and the second null check stops two threads
     * that both passed the first check from building two managers.
     */
    public static FavoriteManager getInstance() {
        if (instance == null) {
            synchronized (FavoriteManager.class) {
                if (instance == null) {
                    instance = new FavoriteManager();
                }
            }
        }
        return instance;
    }

    /**
     * Null or empty ids are ignored; the id is normalized before the duplicate check, so adding
     * the same record twice keeps one entry.
     */
    public void addFavorite(String recordId) {
        if (TextUtils.isEmpty(recordId)) {
            return;
        }
        recordId = normalizeRecordId(recordId);
        if (!containsFavorite(recordId)) {
            favoriteIds.add(recordId);
        }
    }

    /**
     * Uses the same normalization as addFavorite, so an id removes the entry it added; ids not
     * present leave the list unchanged.
     */
    public void removeFavorite(String recordId) {
        if (TextUtils.isEmpty(recordId)) {
            return;
        }
        recordId = normalizeRecordId(recordId);
        if (containsFavorite(recordId)) {
            favoriteIds.remove(recordId);
        }
    }

    /**
     * 刷新收藏列表
     */
    public void refreshFavoriteList() {
        //刷新收藏列表
        fetchFavoriteList(false);
    }

    /**
     * 获取收藏列表
     *
     * @param forceRefresh
     */
    private void fetchFavoriteList(final boolean forceRefresh) {
        FavoriteIDListRequest request = new FavoriteIDListRequest();
        request.dataKey = "";
        // Sent through HttpEngine as a JCE post task with the request as its tag; the result
        // arrives in the callback below once execute runs it.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {

                    @Override
                    public void onSuccess(int i, RequestData requestData, ResponseData responseData) {
                        FavoriteIDListResponse response = (FavoriteIDListResponse) responseData.getResult();
                        LogTools.dispatchAction("SimpleTracer", TAG, "", "onSuccess() 获取收藏列表成功  response = " + response);

                        if (response != null) {
                            ArrayList<FavoriteItem> favoriteItems = response.items;
                            // Local ids are replaced only when the server returns at least one
                            // item; a null response or empty list keeps the current ids.
                            if (favoriteItems != null && favoriteItems.size() > 0) {
                                LogTools.dispatchAction("SimpleTracer", TAG, "", "favoriteItems.size() == " + favoriteItems.size());
                                getFavoriteIds(FavoriteManager.this).clear();
                                for (FavoriteItem item : favoriteItems) {
                                    if (item != null) {
                                        // Each id goes through addFavorite, so server ids are
                                        // normalized and deduplicated like local ones; null items
                                        // are skipped.
                                        FavoriteManager.this.addFavorite(item.recordId);
                                    }
                                }
                            }
                        }
                        // Posted whether or not the list changed, so subscribers learn that the
                        // fetch has finished.
                        EventBus.getDefault().post(new FavoriteListEvent(forceRefresh));
                    }

                    @Override
                    public void onFailure(int i, RequestData requestData, ResponseData responseData, Throwable throwable) {
                        // Failure posts the same event as success, so listeners hear back either
                        // way but cannot tell the two apart from the event alone.
                        EventBus.getDefault().post(new FavoriteListEvent(forceRefresh));
                        LogTools.dispatchAction("SimpleTracer", TAG, "", "onFailure 获取收藏列表失败");
                        throwable.printStackTrace();

                    }
                })
                .execute();
    }

    /**
     * Normalizes first so that a lookup matches ids stored by addFavorite.
     */
    public boolean containsFavorite(String recordId) {
        recordId = normalizeRecordId(recordId);
        return favoriteIds.contains(recordId);
    }

    /**
     * Returns the live list, not a copy; clearing or editing it changes the manager's state, as
     * onSuccess does before refilling it.
     */
    public static LinkedList<String> getFavoriteIds(FavoriteManager manager) {
        return manager.favoriteIds;
    }

    /**
     * Only a logged-in user triggers a fetch, and that fetch uses force false; otherwise the
     * method just logs.
     */
    public void refreshIfLoggedIn() {
        //已经登陆
        if (LoginServer.getInstance().isLoggedIn()) {
            //正在获取收藏列表
            LogTools.dispatchAction("SimpleTracer", TAG, "", "已经登陆");
            refreshFavoriteList();
        } else {
            //没有登陆
            LogTools.dispatchAction("SimpleTracer", TAG, "", "没有登陆");
        }
    }


    /**
     * Posted after every fetch; forceRefresh is true for login-triggered fetches and false for
     * refreshFavoriteList.
     */
    public static class FavoriteListEvent {
        public boolean forceRefresh;

        public FavoriteListEvent(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
        }
    }

    /**
     * Ids containing "cid=" are replaced by the cid value that UriUtils2.getQueryValue extracts;
     * other ids, and null or empty ones, come back unchanged.
     */
    public String normalizeRecordId(String recordId) {
        LogTools.logVerbose(TAG, "recordId == " + recordId);
        if (!TextUtils.isEmpty(recordId)) {
            if (recordId.contains("cid=")) {
                recordId = UriUtils2.getQueryValue(recordId, "cid");
            }
        }
        return recordId;
    }

    /**
     * Positive counts are shortened by FormatUtils.formatCountShort; zero or negative counts show
     * the fixed favorite label instead.
     */
    public static String getFavoriteLabel(long numb) {
        if (numb > 0) {
            return FormatUtils.formatCountShort(numb);
        } else {
            return "收藏";
        }
    }
}
