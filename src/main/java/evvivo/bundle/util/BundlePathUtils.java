/*
 * Turns page names into local script file paths and versions, using the map stored by BundleCache.
 * It also builds download wrappers from the remote bundle config. An empty page or a missing entry
 * gives "" from the path and version lookups and null from findBundleByPage, so none of them
 * throws on those cases.
 */
package evvivo.bundle.util;

import android.text.TextUtils;

import com.tencent.videolite.android.business.evvivo.bean.JsBundleBean;
import com.tencent.videolite.android.business.evvivo.down.JsBundleBeanWrapper;
import com.tencent.videolite.android.component.log.LogTools;

import app.ui.util.FileUtils2;
import app.config.flags.KvConfig;
import evvivo.bundle.cache.BundleCache;

public class BundlePathUtils {

    /**
     * Gives "" unless the built path exists. getValidPagePath uses exactly the same logic.
     */
    public static String getPagePath(String page) {
        String path = buildPageJsPath(page);
        if (!FileUtils2.exists(path)) {
            return "";
        }
        return path;
    }

    public static String getValidPagePath(String page) {
        String path = buildPageJsPath(page);
        if (!FileUtils2.exists(path)) {
            return "";
        }
        return path;
    }

    /**
     * Turns a null or empty stored version into "".
     */
    public static String getPageVersionSafe(String page) {
        String version = getPageVersion(page);
        if (TextUtils.isEmpty(version)) {
            return "";
        }
        return version;
    }

    /**
     * The vendor bundle is stored under the page key "vendor".
     */
    public static String getVendorVersion() {
        String version = getPageVersion("vendor");
        if (TextUtils.isEmpty(version)) {
            return "";
        }
        return version;
    }


    /**
     * Does not check the disk. A wrapper with path "/files/b" and key "home" gives
     * "/files/b/home.android.js".
     */
    public static String buildPageJsPath(String page) {
        if (TextUtils.isEmpty(page)) {
            return "";
        }
        JsBundleBeanWrapper bundleBeanWrapper = BundleCache.getInstance().getBundleWrapper(page);
        if (bundleBeanWrapper == null) {
            return "";
        }
        String path = bundleBeanWrapper.getPath() + "/" + bundleBeanWrapper.getKey() + ".android.js";
        LogTools.logVerbose2("EVVIVO_LOAD_PROCESS ", " page: " + bundleBeanWrapper.getKey() + " version: " + bundleBeanWrapper.getVersion());
        return path;
    }

    /**
     * Can return null when the stored wrapper has no version.
     */
    public static String getPageVersion(String page) {
        if (TextUtils.isEmpty(page)) {
            return "";
        }
        JsBundleBeanWrapper bundleBeanWrapper = BundleCache.getInstance().getBundleWrapper(page);
        if (bundleBeanWrapper == null) {
            return "";
        }
        return bundleBeanWrapper.getVersion();
    }

    /**
     * Searches the package list first, then the vendor list, and the first item whose page matches
     * wins. The new wrapper carries the same environment tag that needsUpdate compares against.
     */
    public static JsBundleBeanWrapper findBundleByPage(String page) {
        if (TextUtils.isEmpty(page)) {
            return null;
        }
        JsBundleBean bean = BundleCache.getInstance().getBundleConfig();
        if (bean != null && bean.getData() != null) {
            for (JsBundleBean.DataBean.PackageListBean item : bean.getData()
                    .getPackageListBeanList()) {
                if (item.getPage().equals(page)) {
                    return JsBundleBeanWrapper
                            .create(item.getPkgUrl(), item.getPage(), item.getVersion(),
                                    (int) KvConfig.kvEnv.getValue() == 1 ? "dev" : "release");
                }
            }
            for (JsBundleBean.DataBean.VendorListBean item : bean.getData()
                    .getVendorListBeanList()) {
                if (item.getPage().equals(page)) {
                    return JsBundleBeanWrapper
                            .create(item.getPkgUrl(), item.getPage(), item.getVersion(),
                                    (int) KvConfig.kvEnv.getValue() == 1 ? "dev" : "release");
                }
            }
        }
        return null;
    }

}
