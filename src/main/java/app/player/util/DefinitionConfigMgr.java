/*
 * Maps a video definition name to its DefinitionConfigBean using a JSON object read from a KV
 * config flag. The JSON text is parsed on the first lookup and cached in configJson. Each lookup
 * then takes the entry under the definition name and binds it with Gson. One instance is handed
 * out through a static SingletonFactory built in the static initializer, and every member first
 * checks the patch redirector for a replacement.
 */
package app.player.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.DefinitionConfigBean;

import app.config.flags.KvConfig;
import app.eventbus.index.SingletonFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class DefinitionConfigMgr {

    public static final String NORMAL_KEY = "definition_normal";
    public static final SingletonFactory<DefinitionConfigMgr> instanceHolder;
    /**
     * Parsed config, null until the first successful parse; a failed parse leaves it null, so a
     * later lookup tries again.
     */
    public JSONObject configJson;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5769, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
            // a patched initializer leaves the holder unset
            instanceHolder = null;
        } else {
            instanceHolder =
                    new SingletonFactory() {
                        {
                            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(5768, (short) 1);
                            if (redirector1 != null) {
                                redirector1.redirect((short) 1, this);
                            }
                        }

                        // Ignores params; each call builds a plain instance with no parsed config
                        // yet.
                        public DefinitionConfigMgr createInstance(Object... params) {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5768, (short) 2);
                            if (redirector != null) {
                                return (DefinitionConfigMgr) redirector.redirect((short) 2, this, params);
                            }
                            return new DefinitionConfigMgr();
                        }

                        @Override
                        public Object create(Object[] params) {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5768, (short) 3);
                            if (redirector != null) {
                                return redirector.redirect((short) 3, this, params);
                            }
                            return createInstance(params);
                        }
                    };
        }
    }

    public static DefinitionConfigMgr getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5769, (short) 2);
        if (redirector != null) {
            return (DefinitionConfigMgr) redirector.redirect((short) 2);
        }
        return instanceHolder.get();
    }

    public DefinitionConfigBean getDefinitionConfig(String currentDefinition) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5769, (short) 3);
        if (redirector != null) {
            return (DefinitionConfigBean) redirector.redirect((short) 3, this, currentDefinition);
        }
        // Null or empty names return null before the config is read or parsed.
        if (TextUtils.isEmpty(currentDefinition)) {
            return null;
        }
        if (configJson == null) {
            try {
                // Any failure here, including a value that is not a String or not valid JSON, is
                // logged and yields null without caching anything.
                configJson = new JSONObject((String) KvConfig.hdCastScreenConfig.getValue());
            } catch (Exception e) {
                LogTools.logVerbose2("DefinitionConfigMgr", e.getMessage());
                return null;
            }
        }
        try {
            // A missing key makes get throw JSONException, which is caught below so the method
            // returns null; the found value is turned back into JSON text for Gson, e.g.
            // NORMAL_KEY reads the object stored under "definition_normal".
            String configString = configJson.get(currentDefinition).toString();
            return new Gson().fromJson(configString, DefinitionConfigBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public DefinitionConfigMgr() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5769, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
