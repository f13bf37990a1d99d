/*
 * Fetches tab red-dot settings with a JCE HTTP post and keeps them, keyed by integer tab id,
 * together with an interval in minutes. loadRedDots sends the request. A successful response
 * replaces the map's contents and hands the map to the caller's callback. isTabRedDotShown later
 * answers from that map. Until a load succeeds the map is empty, so no tab reports a dot and the
 * interval stays 30.
 */
package app.home.reddot;

import com.google.gson.Gson;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.datamodel.cctvjce.HomeRedDotConfigRequest;
import com.tencent.videolite.android.datamodel.cctvjce.HomeRedDotConfigResponse;
import com.tencent.videolite.android.datamodel.cctvjce.HomeTabRedDotInfo;

import java.util.HashMap;
import java.util.Map;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.eventbus.index.SingletonFactory;

public class TabRedDotManager {

    public static final String TAG = "TabRedManager";
    /**
     * getInstance delegates to this factory. Its create method builds a plain manager and ignores
     * any params.
     */
    public static SingletonFactory<TabRedDotManager> instanceFactory = new SingletonFactory<TabRedDotManager>() {

        @Override
        public TabRedDotManager create(Object... params) {
            return new TabRedDotManager();
        }
    };

    public static TabRedDotManager getInstance() {
        return instanceFactory.get();
    }


    public Map<Integer, HomeTabRedDotInfo> redDots = new HashMap<>();
    public int intervalMinutes = 30;

    public TabRedDotManager() {

    }

    public void loadRedDots(RedDotsCallback callback) {
        HomeRedDotConfigRequest request = new HomeRedDotConfigRequest();
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback(){

                    @Override
                    public void onFailure(int type, RequestData req, ResponseData resp, Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(int type, RequestData req, ResponseData resp) {
                        // A null response or a result of another type is ignored, which leaves
                        // current state untouched and skips the callback.
                        if (resp == null || !(resp.getResult() instanceof HomeRedDotConfigResponse)) {
                            return;
                        }
                        HomeRedDotConfigResponse response = (HomeRedDotConfigResponse) resp.getResult();
                        // Both type 0 and errcode 0 are required. Any other pair drops the
                        // response silently.
                        if (type == 0 && response.errcode == 0) {
                            int interval = response.intervalMinutes;
                            // Zero or negative values keep the previous interval; for example, 0
                            // leaves 30 in place.
                            if (interval > 0) {
                                intervalMinutes = interval;
                            }
                            Map<Integer, HomeTabRedDotInfo> redDots = response.redDots;
                            if (redDots != null) {
                                // Clearing before putAll makes the map mirror the response, so
                                // tabs absent from it lose their dots. A null map instead keeps
                                // the old entries and skips the callback.
                                TabRedDotManager.this.redDots.clear();
                                TabRedDotManager.this.redDots.putAll(redDots);
                                // The callback receives the manager's own map, so later loads
                                // change what it holds.
                                callback.onLoaded(TabRedDotManager.this.redDots);
                                for (Map.Entry<Integer, HomeTabRedDotInfo> entry : redDots.entrySet()) {
                                    Integer key = entry.getKey();
                                    HomeTabRedDotInfo value = entry.getValue();
                                    TabRedDotManager.this.logValue(" value == ", value);

                                }
                            }
                        }

                    }

                })
                .execute();
    }

    public int getIntervalMinutes() {
        return intervalMinutes;
    }

    public boolean isTabRedDotShown(String id) {
        if (id.isEmpty()) {
            return false;
        }
        // id must be a decimal integer string, or Integer.parseInt throws NumberFormatException. A
        // null id fails earlier at isEmpty.
        Integer lowerCaseId = Integer.parseInt(id);
        if (redDots.containsKey(lowerCaseId)) {
            HomeTabRedDotInfo info = redDots.get(lowerCaseId);
            if (info != null) {
                boolean enable = info.enable;
                boolean hasRedDot = info.hasDot;
                // A dot shows only when the entry exists and both enable and hasDot are true.
                if (enable && hasRedDot) {
                    return true;
                }
            }
        }
        return false;
    }

    public void logValue(String prefix, Object value) {
        if (value != null) {
            Gson gson = new Gson();
            String json = gson.toJson(value);
        }
    }


    public interface RedDotsCallback {

        void onLoaded(Map<Integer, HomeTabRedDotInfo> redDots);

    }

}
