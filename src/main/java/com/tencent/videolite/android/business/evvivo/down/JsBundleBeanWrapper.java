/*
 * Holds one downloadable JS bundle entry (its source url, page key, version and dev/release env)
 * plus a local path and success flag that are filled in later through the setters. Entries are
 * built either through create or through HappyMap2JsBundleWrappers, which reads the package and
 * vendor lists of a HippyMap. Every method first asks PatchRedirectCenter for a redirector and,
 * when one is returned, hands the call to it and skips its own body. equals and hashCode compare
 * url, key, version, path and success, and leave env out.
 */
package com.tencent.videolite.android.business.evvivo.down;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.mtt.hippy.common.HippyArray;
import com.tencent.mtt.hippy.common.HippyMap;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.config.flags.KvConfig;

public class JsBundleBeanWrapper implements Serializable {

    public String key;
    public String path;
    public String url;
    public String version;
    /**
     * The shown callers set this to "dev" or "release", but create accepts any string.
     */
    public String env;
    /**
     * Stays false, and path stays null, until setSuccess and setPath are called.
     */
    public boolean success;

    public JsBundleBeanWrapper(String url, String key, String version, String env) {
        // When a redirector is registered for this constructor, it does the initialisation
        // instead, so none of the fields below are assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(694, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, url, key, version, env);
            return;
        }
        this.url = url;
        this.key = key;
        this.version = version;
        this.env = env;
    }

    public static JsBundleBeanWrapper create(String url, String key, String version, String env) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(694, (short) 6);
        if (redirector != null) {
            return (JsBundleBeanWrapper) redirector.redirect((short) 6, url, key, version, env);
        }
        return new JsBundleBeanWrapper(url, key, version, env);
    }

    /**
     * Converts all package_list entries first and then all vendor_list entries, in order, without
     * removing duplicates. Any exception stops the conversion and returns what has been collected
     * so far. For example, a map with a two-item package_list and no vendor_list yields both
     * package entries, because vendorList.size() throws only after the first loop has finished. A
     * null map or a missing package_list yields an empty list.
     */
    public static List<JsBundleBeanWrapper> HappyMap2JsBundleWrappers(HippyMap map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(694, (short) 7);
        if (redirector != null) {
            return (List) redirector.redirect((short) 7, map);
        }
        List<JsBundleBeanWrapper> beanWrappers = new ArrayList<>();
        try {
            // A value that is not a HippyArray throws ClassCastException here, which the catch
            // below turns into the partial-result return.
            HippyArray packageList = (HippyArray) map.get("package_list");
            HippyArray vendorList = (HippyArray) map.get("vendor_list");
            // env value 1 selects the dev bundles, anything else the release ones
            for (int i = 0; i < packageList.size(); i++) {
                HippyMap bean = (HippyMap) packageList.get(i);
                String url = bean.getString("pkg_url");
                String key = bean.getString("page");
                String version = bean.getString("version");
                beanWrappers.add(create(url, key, version, ((Integer) KvConfig.kvEnv.getValue()).intValue() == 1 ? "dev" : "release"));
            }
            for (int i2 = 0; i2 < vendorList.size(); i2++) {
                HippyMap bean2 = (HippyMap) vendorList.get(i2);
                String url2 = bean2.getString("pkg_url");
                String key2 = bean2.getString("page");
                String version2 = bean2.getString("version");
                beanWrappers.add(create(url2, key2, version2, ((Integer) KvConfig.kvEnv.getValue()).intValue() == 1 ? "dev" : "release"));
            }
            return beanWrappers;
        } catch (Exception e) {
            // Only the exception message is logged; the caller still gets a list and never sees
            // the exception.
            LogTools.logVerbose2("JsBundleBeanWrapper: ", e.getMessage());
            return beanWrappers;
        }
    }

    public String getKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(694, (short) 1);
        if (redirector != null) {
            return (String) redirector.redirect((short) 1, this);
        }
        return this.key;
    }

    public String getVersion() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(694, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return this.version;
    }

    public String getDev() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(694, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        // Maps both null and empty env to "", so this getter never returns null.
        return TextUtils.isEmpty(this.env) ? "" : this.env;
    }

    public String getFileName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(694, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        // Falls back to url when key is null or empty; for example, key "" and url "u" gives "u".
        return !TextUtils.isEmpty(this.key) ? this.key : this.url;
    }

    public String getUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(694, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this);
        }
        return this.url;
    }

    public boolean isSuccess() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(694, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this);
        }
        return this.success;
    }

    /**
     * success is part of hashCode, so setting it on an entry already stored in a hash-based
     * collection leaves that entry filed under its old hash.
     */
    public void setSuccess(boolean success) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(694, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, success);
            return;
        }
        this.success = success;
    }

    public String getPath() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(694, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, this);
        }
        return this.path;
    }

    public void setPath(String path) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(694, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, path);
            return;
        }
        this.path = path;
    }

    @Override
    public int hashCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(694, (short) 14);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 14, this);
        }
        // env is not hashed, so two entries that differ only in env hash the same and also compare
        // equal.
        return Objects.hash(this.url, this.success, this.path, this.key, this.version);
    }

    @Override
    public boolean equals(Object o) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(694, (short) 13);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 13, this, o);
        }
        if (this == o) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass is never equal to a plain
        // wrapper.
        if (o == null || JsBundleBeanWrapper.class != o.getClass()) {
            return false;
        }
        JsBundleBeanWrapper that = (JsBundleBeanWrapper) o;
        return this.success == that.success && Objects.equals(this.url, that.url) && Objects.equals(this.path, that.path) && Objects.equals(this.key, that.key) && Objects.equals(this.version, that.version);
    }
}
