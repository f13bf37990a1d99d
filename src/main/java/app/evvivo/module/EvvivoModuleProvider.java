/*
 * Implements the engine's API provider. getNativeModules and getControllers each create a new
 * collection, pass it to a public add hook that subclasses may override, and return it.
 * getJavaScriptModules returns null unless redirected. Every method first asks PatchRedirectCenter
 * for a redirector under its own id. If one exists, the call and its arguments go to that
 * redirector, its result is returned, and the local body is skipped.
 */
package app.evvivo.module;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.mtt.hippy.HippyAPIProvider;
import com.tencent.mtt.hippy.HippyEngineContext;
import com.tencent.mtt.hippy.common.Provider;
import com.tencent.mtt.hippy.modules.javascriptmodules.HippyJavaScriptModule;
import com.tencent.mtt.hippy.modules.nativemodules.HippyNativeModuleBase;
import com.tencent.mtt.hippy.uimanager.HippyViewController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Supplies native modules and view controllers to the Evvivo engine. The addNativeModules and
 * addControllers hooks add nothing here, so both collections come back empty unless a redirector
 * fills them.
 */
public class EvvivoModuleProvider implements HippyAPIProvider {
    /**
     * Holds the Activity given to the constructor; no method shown here reads it.
     */
    public Activity activity;

    public EvvivoModuleProvider(Activity activity) {
        // When a redirector handles construction, the assignment below never runs, so activity
        // stays null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(926, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity);
            return;
        }
        this.activity = activity;
    }

    @Override
    public Map<Class<? extends HippyNativeModuleBase>, Provider<? extends HippyNativeModuleBase>> getNativeModules(
            HippyEngineContext context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(926, (short) 2);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 2, this, context);
        }
        // A new map is built on every call, so each engine context gets its own map instance
        // rather than a shared one.
        Map<Class<? extends HippyNativeModuleBase>, Provider<? extends HippyNativeModuleBase>> map = new HashMap<>();
        addNativeModules(map, context);
        return map;
    }

    @Override
    public List<Class<? extends HippyJavaScriptModule>> getJavaScriptModules() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(926, (short) 4);
        if (redirector != null) {
            return (List) redirector.redirect((short) 4, this);
        }
        // With no redirector, no JavaScript modules are declared, and callers receive null rather
        // than an empty list.
        return null;
    }

    public void addNativeModules(
            Map<Class<? extends HippyNativeModuleBase>, Provider<? extends HippyNativeModuleBase>> map,
            HippyEngineContext context) {
        // The hook has no local body, so without a redirector or an overriding subclass the map is
        // returned empty.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(926, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, map, context);
        }
    }

    @Override
    public List<Class<? extends HippyViewController>> getControllers() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(926, (short) 5);
        if (redirector != null) {
            return (List) redirector.redirect((short) 5, this);
        }
        // A fresh list per call, filled in place by addControllers before it is returned.
        ArrayList<Class<? extends HippyViewController>> list = new ArrayList<>();
        addControllers(list);
        return list;
    }

    public void addControllers(List<Class<? extends HippyViewController>> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(926, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, list);
        }
    }

}
