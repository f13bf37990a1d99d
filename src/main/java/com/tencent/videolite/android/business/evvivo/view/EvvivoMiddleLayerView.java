/*
 * Hosts a Hippy page in a view and supplies the base view with its script paths, image loader,
 * third-party adapter and module packages. Bundle downloads started here report back to this view
 * through downError and downSuccess. Force updates report back through forceUpdateListener. Each
 * callback's outcome is steered by the inherited loadState and progress fields: it either reloads
 * the page or shows the error view. The error view exists only after prepareBundle has run, and
 * each error-view call checks it for null until then.
 */
package com.tencent.videolite.android.business.evvivo.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.tencent.mtt.hippy.HippyAPIProvider;
import com.tencent.mtt.hippy.adapter.image.HippyImageLoader;
import com.tencent.mtt.hippy.adapter.thirdparty.HippyThirdPartyAdapter;
import com.tencent.mtt.hippy.common.HippyMap;
import com.tencent.mtt.hippy.modules.javascriptmodules.EventDispatcher;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.EvvivoBaseView;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.evvivo.adapter.MyImageLoader;
import com.tencent.videolite.android.business.evvivo.adapter.YspEvvivoIResourceLoader;
import com.tencent.videolite.android.business.evvivo.down.JsBundleBeanWrapper;
import com.tencent.videolite.android.business.evvivo.down.LoadJsBundle;
import com.tencent.videolite.android.business.evvivo.utils.ForceUpdateHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tme.karaoke.hippycanvas.EvvivoCanvasAdapter;

import java.util.ArrayList;
import java.util.List;

import app.eventbus.index.ConfigUpdater;
import evvivo.bundle.cache.BundleDownloadCallback;
import evvivo.engine.module.EvvivoModulePackage;
import evvivo.bundle.util.BundlePathUtils;
import ext.plugin.hippy.custom.HippyCustomModulePackage;

/**
 * The view passes itself to LoadJsBundle as the download callback for both the page bundle and the
 * vendor bundle, so downError and downSuccess answer for either download.
 */
public abstract class EvvivoMiddleLayerView extends EvvivoBaseView implements BundleDownloadCallback {

    // 错误页面
    public EvvivoErrorView errorView;

    public EvvivoMiddleLayerView.RetryListener clickListener;

    /**
     * On success it sets loadState to 400 and reloads. On start it builds the error view. On
     * failure it sets loadState to 300 and progress to 100, then shows the error view; that 300
     * later makes a retry re-download the page bundle.
     */
    public ForceUpdateHelper.ForceUpdateCallback forceUpdateListener = new ForceUpdateHelper.ForceUpdateCallback() {
        @Override
        public void success() {
            loadState = 400;
            reload();
        }

        @Override
        public void onStart() {
            prepareBundle();
        }

        @Override
        public void onFailure() {
            loadState = 300;
            progress = 100;
            refreshErrorView();
        }
    };

    public ForceUpdateHelper forceUpdateHelper;

    public EvvivoMiddleLayerView(Context context) {
        super(context);
    }

    public EvvivoMiddleLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor creates forceUpdateHelper; after the other two it stays null, so
     * dispatchUpdate and destroy skip it.
     */
    public EvvivoMiddleLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        forceUpdateHelper = new ForceUpdateHelper(forceUpdateListener);
    }

    /**
     * Results of this update come back through forceUpdateListener, not through a return value.
     */
    public void dispatchUpdate(HippyMap param, ConfigUpdater.UpdateListener listener) {
        if (forceUpdateHelper != null) {
            forceUpdateHelper.startForceUpdate(param, listener);
        }
    }

    /**
     * 加载失败的回调
     */
    @Override
    public void downError() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // The error state is shown only once progress has reached 100; before that, only
                // the log line below runs.
                if (progress == 100 && errorView != null) {
                    errorView.showErrorState();
                }
                //加载动画还没有到100，本层无需处理
                LogTools.logVerbose2("EVVIVO_LOAD_PROCESS", "run:  downError" + (progress == 200 ? "不更新UI" : "更新UI"));
            }
        });
    }

    /**
     * 下载成功的回调
     */
    @Override
    public void downSuccess(JsBundleBeanWrapper wrapper) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // The page is reloaded only when progress is 100; otherwise the log line is the
                // only effect.
                if (progress == 100) {
                    reload();
                }
                LogTools.logVerbose2("EVVIVO_LOAD_PROCESS", "run:  downSuccess" + (progress == 200 ? "不更新UI" : "更新UI"));

            }
        });
    }

    /**
     * 设置点击监听
     */
    public void setClick(EvvivoMiddleLayerView.RetryListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 展示Error页面
     */
    @Override
    public void showErrorPage() {
        refreshErrorView();
    }

    // 刷新错误页面
    private void refreshErrorView() {
        // The work is posted through HandlerUtils, like the download callbacks. It does nothing
        // until prepareBundle has created errorView.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (errorView != null) {
                    errorView.showErrorState();
                }
            }
        });
    }

    /**
     * 创建错误页面并添加到本视图
     */
    @Override
    public void prepareBundle() {
        initErrorView();
    }

    /**
     * Every call adds another EvvivoErrorView as a child, and errorView then points at the newest
     * one.
     */
    private void initErrorView() {
        errorView = new EvvivoErrorView(getContext());
        errorView.setClickListener(new EvvivoErrorView.ErrorViewListener() {
            @Override
            public void onBackClick() {
                // A back click is forwarded to the RetryListener's onRetry; with no listener set,
                // nothing happens.
                if (clickListener != null) {
                    clickListener.onRetry();
                }
            }

            @Override
            public void onRetry() {
                // When loadState is 300, the retry downloads the page bundle again, and
                // downSuccess then reloads if progress is 100. In any other state the retry
                // reloads at once.
                if (loadState == 300) {
                    useDefaultJsFile();
                } else {
                    reload();
                }
            }
        });

        addView(errorView);
    }

    /**
     * 下载当前页面的bundle
     */
    @Override
    public void useDefaultJsFile() {
        // The bundle is looked up by componentName, and this view receives the download result.
        LoadJsBundle.getInstance().downloadBundle(BundlePathUtils.findBundleByPage(componentName), this);
    }


    /**
     * 下载核心bundle vendor
     */
    @Override
    public void useDefaultCoreJs() {
        LoadJsBundle.getInstance().downloadBundle(BundlePathUtils.findBundleByPage("vendor"), this);
    }


    /**
     * 获取核心js文件
     *
     * @return js路径
     */
    @Override
    public String getCoreJsFilePath() {
        // The vendor path comes from BundlePathUtils, while getCoreJsAssetsPath gives the fixed
        // assets file name for the same core script.
        return BundlePathUtils.getValidPagePath("vendor");
    }

    /**
     * 获取assets下的核心js文件的名字
     *
     * @return assets目录下的核心js文件名
     */
    @Override
    public String getCoreJsAssetsPath() {
        return "vendor.android.js";
    }

    /**
     * 获取运行的js文件
     *
     * @return js路径
     */
    @Override
    public String getJsFilePath() {
        return BundlePathUtils.getPagePath(componentName);
    }

    /**
     * 获取assets包中的js
     *
     * @return assets目录下的js文件名
     */
    @Override
    public String getAssetsPath() {
        // For example, a componentName of "home" gives "home.android.js".
        return componentName + ".android.js";
    }

    /**
     * 获取图片加载器
     */
    @Override
    public HippyImageLoader getImageLoader() {
        return new MyImageLoader(getContext());
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    /**
     * 本地是否有缓存的bundle
     *
     * @return 本地是否有缓存的bundle
     */
    @Override
    public boolean hasLocalBundle() {
        return true;
    }


    /**
     * 获取ThirdPartyAdapter
     *
     * @return ThirdPartyAdapter
     */
    @Override
    public HippyThirdPartyAdapter getThirdPartyAdapter() {
        // A new adapter is built on each call, with false and null as its first two arguments and
        // a resource loader bound to this view's context.
        return new EvvivoCanvasAdapter(false, null, new YspEvvivoIResourceLoader(getContext()));
    }

    /**
     * 得到base包
     */
    @Override
    public List<HippyAPIProvider> getBaseAPIProvider() {
        List<HippyAPIProvider> list = new ArrayList<>();
        // EvvivoModulePackage needs a CommonActivity, so it is added only when the context is one.
        // HippyCustomModulePackage is always added, so the list holds one or two entries.
        if (getContext() instanceof CommonActivity) {
            list.add(new EvvivoModulePackage((CommonActivity) getContext()));
        }
        list.add(new HippyCustomModulePackage());
        return list;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        HippyMap eventParam = new HippyMap();
        eventParam.pushBoolean("isChange", true);
        // The JavaScript side receives "onWindowChange" with isChange set to true. The event is
        // skipped when no engine exists yet.
        if (evvivoEngine != null) {
            evvivoEngine.getEngineContext().getModuleManager().getJavaScriptModule(EventDispatcher.class).receiveNativeEvent("onWindowChange", eventParam);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The base teardown runs first. Then the LoadJsBundle instance is cleaned up and the
        // force-update result callback is released.
        LoadJsBundle.getInstance().cleanUp();
        if (forceUpdateHelper != null) {
            forceUpdateHelper.clearResultCallback();
        }
    }

    /**
     * The owner sets the listener through setClick; the error view's back button triggers onRetry.
     */
    public interface RetryListener {

        void onRetry();
    }
}
