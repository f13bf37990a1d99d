/*
 * Supplies like-button icon URLs from remote configuration. A single shared instance comes from a
 * SingletonFactory set up in the static initializer, and its constructor reads the config string
 * once into configJson. getIconUrl builds a field name from the request's scene, like state and
 * type, then reads a JSON object from remote config. It returns that field, or an empty string
 * when the input is unusable or the lookup fails.
 */
package like;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.like.LikeStateBean;

import app.config.flags.RemoteConfig;
import app.like.core.LikeRequestBean;
import app.eventbus.index.SingletonFactory;

import org.json.JSONObject;

public class LikeIconConfig {
    public static final String LOG_TAG = "LikeIconDataCenter";

    /**
     * Assigned only when no redirect handler takes the static initializer; otherwise it stays
     * null.
     */
    public static SingletonFactory<LikeIconConfig> factory;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9075, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            factory = new SingletonFactory() {
                {
                    IPatchRedirector factoryRedirector = PatchRedirectCenter.getRedirector(9073, (short) 1);
                    if (factoryRedirector != null) {
                        factoryRedirector.redirect((short) 1, this);
                    }
                }

                public LikeIconConfig createInstance(Object... args) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9073, (short) 2);
                    if (redirector != null) {
                        return (LikeIconConfig) redirector.redirect((short) 2, this, args);
                    }
                    return new LikeIconConfig();
                }

                @Override
                public Object create(Object[] args) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9073, (short) 3);
                    if (redirector != null) {
                        return redirector.redirect((short) 3, this, args);
                    }
                    // create delegates to createInstance, which builds a plain new LikeIconConfig.
                    return createInstance(args);
                }
            };
        }
    }

    public static LikeIconConfig getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9075, (short) 2);
        if (redirector != null) {
            return (LikeIconConfig) redirector.redirect((short) 2);
        }
        return factory.get();
    }

    public String configJson;

    public LikeIconConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9075, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Read once at construction, so an existing instance does not see later remote changes.
        // Here it only serves as an emptiness gate in getIconUrl.
        configJson = RemoteConfig.getString(LikeIconConfigKeys.PREF_KEY, LikeIconConfigKeys.PREF_DEFAULT);
    }

    public String getIconUrl(LikeRequestBean likeRequestBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9075, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this, likeRequestBean);
        }
        // An empty config, a null request or an invalid request gives an empty string, not null.
        if (TextUtils.isEmpty(configJson) || likeRequestBean == null || !likeRequestBean.isValid()) {
            return "";
        }
        String vid = likeRequestBean.id;
        String state = likeRequestBean.state == LikeStateBean.STATE_LIKE ? "_like" : "_unlike";
        // type 1: icon without number, type 2: icon with number
        String number = likeRequestBean.type == 1 ?
                "_no_number" : likeRequestBean.type == 2 ? "_number" : "";
        // Example: scene "detail", state STATE_LIKE and type 2 give the key "detail_like_number".
        // A type other than 1 or 2 drops the number part, giving "detail_like".
        String filedKey = likeRequestBean.scene + state + number;
        String defaultKey = vid;

        String iconUrl = "";
        try {
            // The JSON text comes from RemoteConfig.getStringOr with the config key, the request
            // id and an empty fallback. A parse failure and a missing field both throw, land in
            // the catch and leave iconUrl empty.
            JSONObject jsonObject = new JSONObject(RemoteConfig.getStringOr(LikeIconConfigKeys.PREF_KEY, defaultKey, ""));
            iconUrl = jsonObject.getString(filedKey);
        } catch (Exception e) {
            LogTools.logVerbose2(LOG_TAG, "likeIconBean = " + likeRequestBean.toString() + ", exception message = " + e.getMessage());
        }
        return iconUrl;
    }

    public interface LikeIconConfigKeys {
        String PREF_KEY = "like_icon_config";
        String PREF_DEFAULT = "";
    }
}
