/*
 * Keeps a process-wide list of JS bundles that need downloading and passes download requests on to
 * DownJsBundleManager. reload runs on an IO thread: it clears the list, reads the bundle config
 * from BundleCache, adds each package and vendor whose version needs updating, and hands the list
 * to downAndRetry if it is not empty. downloadBundle and downloadBundles start single and batch
 * downloads with callbacks supplied by the caller, and cleanUp clears that manager's listeners.
 * Instances come from the static SingletonFactory through getInstance, and each method defers to a
 * registered redirector before running its own body.
 */
package com.tencent.videolite.android.business.evvivo.down;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.business.evvivo.bean.JsBundleBean;

import java.util.ArrayList;
import java.util.List;

import evvivo.bundle.cache.BundleCache;
import evvivo.bundle.cache.BundleDownloadCallback;
import evvivo.bundle.cache.BundleListCallback;
import app.config.flags.KvConfig;
import app.eventbus.index.SingletonFactory;

public class LoadJsBundle {
    /**
     * Rebuilt by each reload, and this list object itself, not a copy, is what processBean hands
     * to downAndRetry.
     */
    public List<JsBundleBeanWrapper> beanWrappers;
    public static final SingletonFactory<LoadJsBundle> factory;

    static {
        // If a redirector is registered for static initialisation, the factory is left null
        // instead of being built.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(701, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14);
            factory = null;
        } else {
            factory = new SingletonFactory<LoadJsBundle>() {
                {
                    // This initializer only notifies the redirector and does not return, so
                    // construction of the factory continues either way.
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(698, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this);
                    }
                }

                public LoadJsBundle newInstance(Object... args) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(698, (short) 2);
                    if (redirector != null) {
                        return (LoadJsBundle) redirector.redirect((short) 2, this, args);
                    }
                    return new LoadJsBundle();
                }

                @Override
                public LoadJsBundle create(Object[] objArr) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(698, (short) 3);
                    if (redirector != null) {
                        return (LoadJsBundle) redirector.redirect((short) 3, this, objArr);
                    }
                    // The args are passed to newInstance, which ignores them and always builds a
                    // fresh LoadJsBundle.
                    return newInstance(objArr);
                }
            };
        }
    }

    public LoadJsBundle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(701, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.beanWrappers = new ArrayList<>();
    }

    public static LoadJsBundle getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(701, (short) 2);
        if (redirector != null) {
            return (LoadJsBundle) redirector.redirect((short) 2);
        }
        LoadJsBundle loadJsBundle = factory.get();
        return loadJsBundle;
    }

    private void processBean(JsBundleBean bean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(701, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, bean);
            return;
        }
        // A null config or null data starts no download and leaves the list as reload cleared it.
        if (bean == null) {
            return;
        }
        if (bean.getData() == null) {
            return;
        }
        // Packages are added before vendors so that the duplicate check in addVendor also sees the
        // package entries.
        for (JsBundleBean.DataBean.PackageListBean packageBean : bean.getData().getPackageListBeanList()) {
            addPackage(packageBean);
        }
        for (JsBundleBean.DataBean.VendorListBean vendorBean : bean.getData().getVendorListBeanList()) {
            addVendor(vendorBean);
        }
        // No download is started when nothing needs updating.
        if (!Utils.isEmpty(this.beanWrappers)) {
            DownJsBundleManager.getInstance().downAndRetry(this.beanWrappers);
        }
    }

    private void addWrapper(JsBundleBeanWrapper wrapper) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(701, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, wrapper);
            return;
        }
        this.beanWrappers.add(wrapper);
    }

    private void addPackage(JsBundleBean.DataBean.PackageListBean bean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(701, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, bean);
            return;
        }
        // Only bundles that BundleCache reports as needing an update are queued. Package entries
        // are not checked for duplicates, so two identical package entries are both added.
        if (BundleCache.getInstance().needsUpdate(bean.getPage(), bean.getVersion())) {
            addWrapper(JsBundleBeanWrapper.create(bean.getPkgUrl(), bean.getPage(), bean.getVersion(), ((Integer) KvConfig.kvEnv.getValue()).intValue() == 1 ? "dev" : "release"));
        }
    }

    private void addVendor(JsBundleBean.DataBean.VendorListBean bean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(701, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, bean);
            return;
        }
        if (BundleCache.getInstance().needsUpdate(bean.getPage(), bean.getVersion())) {
            JsBundleBeanWrapper wrapper = JsBundleBeanWrapper.create(bean.getPkgUrl(), bean.getPage(), bean.getVersion(), ((Integer) KvConfig.kvEnv.getValue()).intValue() == 1 ? "dev" : "release");
            // contains relies on equals, which ignores env. Fresh wrappers all have a null path
            // and success false, so the match is on url, key and version. For example, a vendor
            // with the same pkg_url, page and version as a package already queued is skipped.
            if (!this.beanWrappers.contains(wrapper)) {
                addWrapper(wrapper);
            }
        }
    }

    public void reload() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(701, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // The work is queued on an IO thread, so reload returns before the list has been rebuilt.
        ThreadManager.getInstance().execIo(new Runnable() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(699, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, LoadJsBundle.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(699, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // Clearing first keeps repeated reloads from piling up entries from earlier
                // configs.
                LoadJsBundle.this.beanWrappers.clear();
                JsBundleBean bundleBean = BundleCache.getInstance().getBundleConfig();
                LoadJsBundle.this.processBean(bundleBean);
            }
        });
    }

    public void downloadBundle(JsBundleBeanWrapper bean, BundleDownloadCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(701, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, bean, callback);
            return;
        }
        // A null bean is reported as downError at once on the caller's thread; with a null
        // callback as well, nothing happens.
        if (bean == null) {
            if (callback != null) {
                callback.downError();
            }
        } else {
            DownJsBundleManager.getInstance().downOnce(bean, callback);
        }
    }

    public void downloadBundles(final List<JsBundleBeanWrapper> beanWrapper, final BundleListCallback listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(701, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, beanWrapper, listener);
            return;
        }
        // The batch download runs on an IO thread, and the listener is passed straight through to
        // downWithCallback.
        ThreadManager.getInstance().execIo(new Runnable() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(700, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, LoadJsBundle.this, beanWrapper, listener);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(700, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                DownJsBundleManager.getInstance().downWithCallback(beanWrapper, listener);
            }
        });
    }

    public void cleanUp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(701, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        // Clears only the manager's listeners; beanWrappers is left unchanged.
        DownJsBundleManager.getInstance().clearListeners();
    }
}
