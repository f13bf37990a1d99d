/*
 * Chooses the screenshot-share configuration entry for a page. The stored screenshotShare setting
 * is parsed as the data list of a ScreenShotBean. The page name is mapped to a scene type by
 * substring tests, and the first entry whose scene_type equals it is returned. Null comes back for
 * an empty name or setting, a parse failure or no matching entry. Both members first defer to a
 * PatchRedirectCenter redirector under group 9538 when one is returned.
 */
package n.z.h0.a.share;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.screenshot.ScreenShotBean;

import app.common.GsonUtil;
import app.config.flags.KvConfig;

public class ScreenShotPageConfig {
    public static ScreenShotBean.DataBean findDataBean(String pageName) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9538, (short) 2);
        if (iPatchRedirector != null) {
            return (ScreenShotBean.DataBean) iPatchRedirector.redirect((short) 2, (Object) pageName);
        }
        // An empty page name or an empty stored setting ends the lookup with null before any
        // parsing.
        if (TextUtils.isEmpty(pageName) || TextUtils.isEmpty((CharSequence) KvConfig.screenshotShare.get())) {
            return null;
        }
        // The setting is used as a bare JSON array and wrapped under a data key so Gson can fill
        // getData(); a stored value of [{...}] becomes {"data":[{...}]}.
        String json = "{\"data\":" + ((String) KvConfig.screenshotShare.get()) + "}";
        try {
            ScreenShotBean bean = (ScreenShotBean) GsonUtil.getGson().fromJson(json, ScreenShotBean.class);
            if (bean != null && bean.getData() != null) {
                String sceneType = "";
                // Tests run in order and the first hit wins, so a name containing video_fullScreen
                // maps to fullscreen even if it also holds an activity name. Matching is by
                // substring, so xSubFeedActivityY gives index_tab.
                if (pageName.contains("video_fullScreen")) {
                    sceneType = "fullscreen";
                } else if (!pageName.contains("HomeActivity") && !pageName.contains("SubFeedActivity")) {
                    if (!pageName.contains("VideoLiveActivity") && !pageName.contains("PortraitLiveActivity")) {
                        if (!pageName.contains("VideoDetailActivity") && !pageName.contains("PortraitDetailActivity") && !pageName.contains("PortraitVideoSeriesActivity")) {
                            if (!pageName.contains("CircleHomePageActivity") && !pageName.contains("PostDetailActivity") && !pageName.contains("SnapShotDetailActivity") && !pageName.contains("ActivityHomePageActivity")) {
                                if (pageName.contains("FollowActorPage")) {
                                    sceneType = "cp_homepage";
                                } else if (pageName.contains("SearchActivity")) {
                                    sceneType = "search_page";
                                } else if (!pageName.contains("PeltaVioActivity") && !pageName.contains("SingleMatchActivity") && !pageName.contains("MedalStatisticsActivity") && !pageName.contains("MedalDetailActivity")) {
                                    if (pageName.contains("H5BaseActivity") || pageName.contains("H5InteractActivity")) {
                                        sceneType = "H5";
                                    }
                                } else {
                                    sceneType = "sport_page";
                                }
                            } else {
                                sceneType = "social_page";
                            }
                        } else {
                            sceneType = "video_page";
                        }
                    } else {
                        sceneType = "live_page";
                    }
                } else {
                    sceneType = "index_tab";
                }
                // This is a linear scan; when several entries share a scene_type, only the first
                // is returned.
                for (int i = 0; i < bean.getData().size(); i++) {
                    if (sceneType.equals(((ScreenShotBean.DataBean) bean.getData().get(i)).getScene_type())) {
                        return (ScreenShotBean.DataBean) bean.getData().get(i);
                    }
                }
                return null;
            }
            return null;
        } catch (Exception e) {
            LogTools.logVerbose2("ScreenShotSharePageConfig", json);
            return null;
        }
    }

    /**
     * Holds no state; the constructor only offers itself to the redirector at index 1.
     */
    public ScreenShotPageConfig() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9538, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }
}
