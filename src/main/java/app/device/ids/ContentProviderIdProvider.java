package app.device.ids;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ContentProviderIdProvider implements IdProvider {

    public String authority;
    public String path;
    public boolean checked;
    /**
     * Passed as the query's selection arguments; stays null unless setQueryArgs is called before
     * getOaid.
     */
    public String[] queryArgs;
    /**
     * Static, so these are shared across instances: an OAID read through one instance is returned
     * by every other instance afterwards.
     */
    public static boolean providerFound;
    public static String cachedOaid;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14837, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
        } else {
            providerFound = false;
            cachedOaid = null;
        }
    }

    public ContentProviderIdProvider(String authority, String path) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14837, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, authority, path);
            return;
        }
        this.checked = false;
        this.authority = authority;
        this.path = path;
    }

    @Override
    public boolean isSupported(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14837, (short) 5);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 5, this, context)).booleanValue();
        }
        // Reports support unconditionally when not redirected; whether the provider can be used is
        // decided by isAvailable.
        return true;
    }

    @Override
    public String getOaid(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14837, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this, context);
        }
        // A non-empty cached value skips the query; null or empty forces a fresh read on every
        // call.
        if (!TextUtils.isEmpty(cachedOaid)) {
            return cachedOaid;
        }
        // query
        try {
            Uri uri = Uri.parse("content://" + this.authority + "/" + this.path);
            // Passes no projection, so all columns are returned, and no selection or sort order;
            // only queryArgs is supplied.
            Cursor cursor = context.getContentResolver().query(uri, null, null, queryArgs, null);
            if (cursor != null) {
                try {
                    // If the cursor has no rows or no "value" column, the read throws, the catch
                    // sets the cache to null, and the next call queries again.
                    cursor.moveToFirst();
                    cachedOaid = cursor.getString(cursor.getColumnIndex("value"));
                } finally {
                    cursor.close();
                }
            }
        } catch (Throwable e) {
            cachedOaid = null;
        }
        return cachedOaid;
    }

    public void setQueryArgs(String[] queryArgs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14837, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, queryArgs);
        } else {
            this.queryArgs = queryArgs;
        }
    }

    @Override
    public boolean isAvailable(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14837, (short) 3);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 3, this, context)).booleanValue();
        }
        // checked belongs to the instance, so the resolve check runs at most once per instance; a
        // null context returns false without setting checked.
        if (checked) {
            return providerFound;
        }
        if (context == null) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            providerFound = pm != null && pm.resolveContentProvider(authority, 0) != null;
        } catch (Throwable e) {
            providerFound = false;
        }
        checked = true;
        return providerFound;
    }
}
