/*
 * Caches application icons by package name in a small LRU cache shared through one instance.
 * getInstance returns the instance built in Holder's static initializer. getIcon checks the cache
 * first and falls back to loadAppIcon, which asks the package manager obtained from AppHolder.
 * Every method first asks PatchRedirectCenter for a redirector; when one exists, the call is
 * handed to it and the method's own body is skipped.
 */
package app.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import app.common.AppHolder;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class AppIconCache {

    public AppIconCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10140, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // LruCache with the default size measure counts entries, so at most three icons are kept.
        // A fourth put evicts the least recently used one.
        cache = new LruCache<>(3);
    }

    public static class Holder {
        public static AppIconCache instance;

        static {
            // Runs once, when Holder is first initialized through getInstance, so the instance is
            // built lazily. When a redirector is returned here, this block does not assign
            // instance.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10139, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2);
            } else {
                instance = new AppIconCache();
            }
        }

        public Holder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10139, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    public static AppIconCache getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10140, (short) 2);
        if (redirector != null) {
            return (AppIconCache) redirector.redirect((short) 2);
        }
        return Holder.instance;
    }

    public LruCache<String, Drawable> cache;

    public Drawable getIcon(String packageName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10140, (short) 3);
        if (redirector != null) {
            return (Drawable) redirector.redirect((short) 3, this, packageName);
        }
        // Only non-null icons are stored. A package that cannot be found is therefore looked up
        // again on every call rather than cached as a miss.
        Drawable reference = cache.get(packageName);
        if (reference == null) {
            reference = loadAppIcon(packageName);
            if (reference != null) {
                cache.put(packageName, reference);
            }
        }

        return reference;
    }

    public void clearCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10140, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Drops every cached icon, so the next getIcon for any package reloads it through the
        // package manager.
        cache.evictAll();
    }

    private Drawable loadAppIcon(String packageName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10140, (short) 4);
        if (redirector != null) {
            return (Drawable) redirector.redirect((short) 4, this, packageName);
        }
        PackageManager packageManager = AppHolder.provide().getPackageManager();
        ApplicationInfo info = null;
        try {
            // Flags 0 requests the plain ApplicationInfo. An unknown or uninstalled package name
            // throws NameNotFoundException, which this method turns into a null result.
            info = packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }

        return info.loadIcon(packageManager);
    }
}
