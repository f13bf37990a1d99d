/*
 * Holds a single Map behind a getter and setter so the map can travel as one Serializable object;
 * the field is null until setMap is called.
 */
package com.tencent.videolite.android.business.framework.utils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;
import java.util.Map;

public class SerializableMap<k, v> implements Serializable {


    /**
     * Java serialization of this holder succeeds only if the map instance and all its keys and
     * values are themselves serializable.
     */
    public Map<k, v> map;

    public SerializableMap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4443, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public Map<k, v> getMap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4443, (short) 2);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 2, this);
        }
        return map;
    }

    /**
     * Stores the given reference as is, so later changes made through the caller's map are seen
     * through getMap.
     */
    public void setMap(Map<k, v> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4443, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, map);
            return;
        }
        this.map = map;
    }

}
