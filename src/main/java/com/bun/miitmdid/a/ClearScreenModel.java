/*
 * Holds a Components bundle and exposes native entry points: a static factory taking a Context,
 * three static methods that pair an instance with a JSONObject and return a boolean, and the
 * string accessor required by ScreenCleaner. Construction first asks the patch redirector for id
 * 15046, and a redirector, when present, takes over.
 */
package com.bun.miitmdid.a;

import android.content.Context;

import androidx.annotation.Keep;

import com.bun.miitmdid.a.c.NetworkSwitchManager;
import com.bun.miitmdid.a.c.ScreenData;
import com.bun.miitmdid.a.c.ScreenHelper;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.json.JSONObject;

@Keep
public class ClearScreenModel implements ScreenCleaner {
    @Keep
    public Components components;

    @Override
    @Keep
    public native String a();

    @Keep
    public ClearScreenModel() {
        // When a redirector exists, the early return skips creating components, so the field stays
        // null unless the redirector sets it.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15046, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        components = new Components();
    }

    @Keep
    public static native ClearScreenModel a(Context paramContext);

    @Keep
    public static native boolean a(ClearScreenModel paramClearScreenModel, JSONObject paramJSONObject);

    @Keep
    public static native boolean b(ClearScreenModel paramClearScreenModel, JSONObject paramJSONObject);

    @Keep
    public static native boolean c(ClearScreenModel paramClearScreenModel, JSONObject paramJSONObject);

    /**
     * This class is inner, not static, so each Components belongs to a ClearScreenModel. Its
     * constructor hands both itself and that outer instance to the redirector, and it leaves
     * helper, data and networkSwitchManager null.
     */
    @Keep
    public class Components {
        @Keep
        public ScreenHelper helper;
        @Keep
        public ScreenData data;
        @Keep
        public NetworkSwitchManager networkSwitchManager;

        @Keep
        public Components() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15045, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this, ClearScreenModel.this);
            }
        }
    }
}
