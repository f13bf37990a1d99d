/*
 * Fetches an ad for a position and downloads its resource files, reporting each outcome to the
 * listener given at construction. loadAd picks one of two paths from CMGADManager.isCdn: a direct
 * request whose single JSON object becomes one AdBean, or a CDN list where one entry is chosen by
 * weight and then checked for launch status and material. downloadResource reuses a file when both
 * the file and its CacheManager entry exist, otherwise downloads it through AdResDownloadCallback.
 * The loader also implements AdFetchCallback, parsing a single object as the direct path does.
 */
package app.ad.loader;

import android.text.TextUtils;

import com.dalvofen.ads.CMGADManager;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.AdUrls;
import app.ads.CacheManager;
import ad.sdk.core.util.ClearScreenModel;

public class AdLoader implements AdLoadable, AdFetchCallback {

    /**
     * Public because AdResDownloadCallback calls it directly; every caller checks for null, so
     * with no listener results are dropped.
     */
    public AdLoadListener listener;


    public AdLoader(AdLoadListener listener) {
        this.listener = listener;
    }

    //加载广告
    public void loadAd(String adPositionId) {
        // On the direct path whatever parses is reported as loaded, even a bean with no fields
        // set, since no launch or material check is made.
        if (!CMGADManager.getInstance().isCdn()) {
            AdListRequest request = new AdListRequest(AdUrls.getPoolBaseUrl(), new AdFetchCallback() {
                @Override
                public void onSuccess(String json) {
                    AdBean bean = new AdBean();
                    bean.parseJson(json);

                    if (listener != null) {
                        listener.onAdLoaded(bean);
                    }
                }

                @Override
                public void onError(int error, String errorMsg) {
                    if (listener != null) {
                        listener.onAdLoadFail(error, errorMsg);
                    }
                }
            });
            // The position id goes out as the adId parameter and must be added before execute.
            request.httpRequest.params("adId", adPositionId);
            request.httpRequest.execute(new AdListRequestCallback(request));
        } else {
            // The CDN URL embeds the position id, and the body is expected to be a JSON array of
            // candidates.
            AdListRequest.request(AdUrls.getPoolUrl(adPositionId), new AdFetchCallback() {
                @Override
                public void onSuccess(String json) {
                    JSONArray array = ClearScreenModel.parseJsonArray(json);
                    if (array != null) {
                        ArrayList<AdBean> beans = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            AdBean bean = new AdBean();
                            JSONObject object = ClearScreenModel.getJsonObjectAt(array, i);
                            bean.fillFromJson(object);
                            bean.adId = adPositionId; // cdn中是null
                            beans.add(bean);
                        }
                        // An empty array, or a body that is not an array, reports -1001.
                        if (beans.size() == 0) {
                            if (listener != null) {
                                listener.onAdLoadFail(-1001, "没有数据");
                            }
                            return;
                        }
                        AdBean targetBean = null;
                        // A single candidate is taken without looking at its weight, so even a
                        // zero weight wins here.
                        if (beans.size() == 1) {
                            targetBean = beans.get(0);
                        } else {
                            //权重
                            int totalWeight = 0;
                            for (AdBean bean : beans) {
                                int w = ClearScreenModel.parseIntSafe(bean.weight);
                                totalWeight += w;
                            }
                            // With a total of zero no bean is chosen and the load fails.
                            if (totalWeight != 0) {
                                //获取随机值
                                int targetW = new Random().nextInt(totalWeight) + 1;
                                //选择对应的广告
                                int minW = 0;
                                // Each bean owns the range (minW, minW + weight] and targetW lies
                                // in 1..total. Example: weights 2, 3, 5 give total 10 and ranges
                                // (0,2], (2,5], (5,10]; targetW 4 picks the second bean. A
                                // zero-weight bean has an empty range and is never picked.
                                for (AdBean bean : beans) {
                                    int maxW = minW + ClearScreenModel.parseIntSafe(bean.weight);
                                    if (minW < targetW && targetW <= maxW) {
                                        targetBean = bean;
                                        break;
                                    }
                                    minW = maxW;
                                }
                            }
                        }
                        // The chosen bean must have launchStatus 394001; then adType 8 with
                        // matType 305001 needs a non-empty encodeUrl, and any other ad needs a
                        // non-empty matUrl. Each failed check reports -1001.
                        if (targetBean != null) {
                            //过滤不符合的广告
                            if (!"394001".equals(targetBean.launchStatus)) {
                                if (listener != null) {
                                    listener.onAdLoadFail(-1001, "没有数据");
                                }
                            } else if ("8".equals(targetBean.adType) && targetBean.matType == 305001) {
                                if (!TextUtils.isEmpty(targetBean.encodeUrl)) {
                                    if (listener != null) {
                                        listener.onAdLoaded(targetBean);
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onAdLoadFail(-1001, "没有数据");
                                    }
                                }
                            } else if (!TextUtils.isEmpty(targetBean.matUrl)) {
                                if (listener != null) {
                                    listener.onAdLoaded(targetBean);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onAdLoadFail(-1001, "没有数据");
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.onAdLoadFail(-1001, "没有数据");
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onAdLoadFail(-1001, "没有数据");
                        }
                    }
                }

                @Override
                public void onError(int error, String errorMsg) {
                    if (listener != null) {
                        listener.onAdLoadFail(error, errorMsg);
                    }
                }
            });
        }
    }

    /**
     * The path is getFilesDir() and filename joined by plain concatenation, so the separator must
     * come from one of them; the same string is the CacheManager key here and in
     * AdResDownloadCallback.
     */
    public void downloadResource(String url, String filename) {
        File cacheFile = new File(CMGADManager.getInstance().getFilesDir() + filename);
        // On a hit the listener is told and put is called again, with no request; a file on disk
        // without a cache entry is downloaded again.
        if (cacheFile.exists() && CacheManager.getInstance().contains(CMGADManager.getInstance().getFilesDir() + filename)) {
            if (listener != null) {
                listener.onAdResLoaded();
            }
            CacheManager.getInstance().put(CMGADManager.getInstance().getFilesDir() + filename);
            return;
        }
        // Tagging with this loader lets OkGo cancel the request by tag; filename serves as both
        // the saved name and the key suffix.
        OkGo.<File>get(url)
                .tag(this)
                .execute(new AdResDownloadCallback(this, CMGADManager.getInstance().getFilesDir(), filename, filename));
    }

    /**
     * Parses a single object as the direct path of loadAd does and reports it without further
     * checks.
     */
    @Override
    public void onSuccess(String json) {
        AdBean bean = new AdBean();
        bean.parseJson(json);
        if (listener != null) {
            listener.onAdLoaded(bean);
        }
    }

    @Override
    public void onError(int error, String errorMsg) {
        if (listener != null) {
            listener.onAdLoadFail(error, errorMsg);
        }
    }
}
