/*
 * Looks up resources of the host package by name at runtime through Resources.getIdentifier and
 * returns drawables, inflated views or raw ids. The package name comes from DeviceInfo2.
 * getInstance builds one shared instance from the application context. Each lookup first checks
 * that resources was set, and otherwise falls back to null or defaultResId. getIdentifier returns
 * 0 for an unknown name, so callers of the id getters must treat 0 as not found.
 */
package app.lcm.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import app.login.privacy.DeviceInfo2;

/**
 * 解决动态化资源获取问题
 */
public class LcmResource {

    public static final String RES_TYPE_ID = "id";
    public static final String RES_TYPE_LAYOUT = "layout";
    public static final String RES_TYPE_DRAWABLE = "drawable";

    /**
     * Created lazily by getInstance. It stays null if construction threw, so a later call tries
     * again.
     */
    public volatile static LcmResource instance = null;

    public Context appContext = null;
    public Resources resources = null;
    public LayoutInflater inflater = null;
    public int defaultResId = 0;

    public LcmResource(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }

        // If context was null, appContext is still null here and this call throws
        // NullPointerException; getInstance catches it and returns null.
        resources = appContext.getResources();
        inflater = LayoutInflater.from(appContext);
    }

    public static LcmResource getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new LcmResource(context);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logError("ExceptionLoginTask", "LCMResource  Exception_e=", e);

            }
        }
        return instance;
    }

    public Drawable getDrawable(String drawableName) {

        if (resources == null) {
            return null;
        }

        int resId = resources.getIdentifier(drawableName, RES_TYPE_DRAWABLE,
                DeviceInfo2.getInstance().getPackageName(appContext));

        // getIdentifier gives 0 when no drawable with this name exists. Returning null here keeps
        // 0 away from getDrawable, which throws NotFoundException for an unknown id.
        if (resId == 0) {
            return null;
        }
        return resources.getDrawable(resId);
    }

    public View inflateLayout(String name) {
        if (resources == null) {
            return null;
        }
        int layoutResId = resources.getIdentifier(name, RES_TYPE_LAYOUT,
                DeviceInfo2.getInstance().getPackageName(appContext));
        if (inflater != null && layoutResId != 0) {
            // A null parent inflates the view detached, so the root element's layout params are
            // not applied until the caller attaches it.
            return inflater.inflate(layoutResId, null);
        }
        return null;
    }

    /**
     * @return resourceId of a name added in layout
     */
    public int getLayoutId(String name) {
        if (resources != null) {
            return resources.getIdentifier(name, RES_TYPE_LAYOUT,
                    DeviceInfo2.getInstance().getPackageName(appContext));
        }
        // defaultResId is 0 unless a caller assigns it, which matches getIdentifier's not-found
        // value.
        return defaultResId;
    }

    public int getViewId(String name) {
        if (resources != null) {
            return resources.getIdentifier(name, "id",
                    DeviceInfo2.getInstance().getPackageName(appContext));
        }
        return defaultResId;
    }

    /**
     * @return resourceId of a name added in anim
     */
    public int getAnimId(String name) {
        int animResId;
        try {
            if (resources == null) {
                return defaultResId;
            }
            animResId = resources.getIdentifier(name, "anim",
                    DeviceInfo2.getInstance().getPackageName(appContext));
            return animResId;
        } catch (Exception e) {
            e.printStackTrace();
            return defaultResId;
        }

    }

}
