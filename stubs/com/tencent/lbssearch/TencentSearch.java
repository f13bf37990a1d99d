// Stand-in for the map SDK's place search client (TencentSearch): the map web service it asks is not here, so a
// keyword suggestion is answered from the place list in the app's assets (lbssearch/places.json, in the service's
// answer form): each place whose title or address holds the keyword, one page at a time, on the main thread.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.map.tools.net.http.HttpResponseListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class TencentSearch {
    private static final String PLACES = "lbssearch/places.json";

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void suggestion(SuggestionParam param, HttpResponseListener listener) {
        if (param == null || !param.checkParams()) {
            main.post(() -> listener.onFailure(-1, "keyword and region are required", null));
            return;
        }
        String keyword = param.getKeyword();
        int first = (param.getPageIndex() - 1) * param.getPageSize();
        try {
            // The asset is read and parsed on the calling thread at each call; only the answer is
            // posted, unlike the SDK's asynchronous web request.
            JSONArray places = new JSONObject(read()).getJSONArray("data");
            SuggestionResultObject result = new SuggestionResultObject();
            result.data = new ArrayList<>();
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.getJSONObject(i);
                // A case-sensitive substring test; the region only has to be present, unlike the
                // web service, which scopes suggestions to it.
                if (!place.optString("title").contains(keyword) && !place.optString("address").contains(keyword)) {
                    continue;
                }
                if (result.count >= first && result.count < first + param.getPageSize()) {
                    SuggestionResultObject.SuggestionData data = new SuggestionResultObject.SuggestionData();
                    data.title = place.optString("title");
                    data.address = place.optString("address");
                    JSONObject location = place.getJSONObject("location");
                    data.latLng = new LatLng(location.getDouble("lat"), location.getDouble("lng"));
                    result.data.add(data);
                }
                result.count++;
            }
            result.message = "query ok";
            main.post(() -> listener.onSuccess(0, result));
        } catch (Exception e) {
            main.post(() -> listener.onFailure(-1, e.getMessage(), e));
        }
    }

    private String read() throws Exception {
        try (InputStream in = context.getAssets().open(PLACES)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
