/*
 * Hosts a Hippy page whose JS is loaded from downloaded files. The page bundle comes from
 * mCommentName and a shared core bundle from the fixed "vendor" page; both are fetched through the
 * LoadJsBundle singleton, with this activity as the download callback. One error/loading view
 * replaces the root view's children, and its retry button picks what to redo from inherited status
 * fields: load type, force-update status and init status. A ForceUpdateHelper, built in onCreate
 * around the callback set up in the constructor, reports start, success and failure back into the
 * loading, reload and error paths.
 */
package com.tencent.videolite.android.business.evvivo.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.eventbus.index.ConfigUpdater;
import app.channel.report.PageErrorReporter;
import com.tencent.mtt.hippy.HippyAPIProvider;
import com.tencent.mtt.hippy.adapter.image.HippyImageLoader;
import com.tencent.mtt.hippy.adapter.thirdparty.HippyThirdPartyAdapter;
import com.tencent.mtt.hippy.common.HippyMap;
import com.tencent.mtt.hippy.modules.javascriptmodules.EventDispatcher;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.activity.EvvivoBaseActivity;
import com.tencent.videolite.android.business.evvivo.adapter.MyImageLoader;
import com.tencent.videolite.android.business.evvivo.adapter.YspEvvivoIResourceLoader;
import com.tencent.videolite.android.business.evvivo.down.JsBundleBeanWrapper;
import com.tencent.videolite.android.business.evvivo.down.LoadJsBundle;
import com.tencent.videolite.android.business.evvivo.utils.ForceUpdateHelper;
import com.tencent.videolite.android.business.evvivo.view.EvvivoErrorView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tme.karaoke.hippycanvas.EvvivoCanvasAdapter;

import evvivo.bundle.cache.BundleDownloadCallback;
import evvivo.bundle.util.BundlePathUtils;
import evvivo.engine.module.EvvivoModulePackage;
import app.extension.evvivo.provider.ExtensionApiProvider;

import java.util.ArrayList;
import java.util.List;

public abstract class EvvivoMiddleLayerActivity extends EvvivoBaseActivity implements BundleDownloadCallback {

    public EvvivoErrorView    evvivoErrorView;
    public ForceUpdateHelper forceUpdateHelper;

    public EvvivoMiddleLayerActivity() {
        // The callback is built in the constructor, before onCreate, so it already exists when
        // onCreate passes it to ForceUpdateHelper.
        listener = new ForceUpdateHelper.ForceUpdateCallback() {
            @Override
            public void onStart() {
                showLoadingPage(mRootView, true);
            }

            @Override
            public void success() {
                mUpdateForceStatus = 400;
                reload();
            }

            @Override
            public void onFailure() {
                // Status 300 marks a failed forced update, and load type 100 sends a later retry
                // through handleFileTypeError, which retries the update first.
                mUpdateForceStatus = 300;
                mLoadType = 100;
                showErrorView();
            }
        };
    }

    public ForceUpdateHelper.ForceUpdateCallback listener;

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public String getJsFilePath() {
        // The page bundle path depends on mCommentName, while the core bundle path below always
        // uses the "vendor" page through getValidPagePath.
        return BundlePathUtils.getPagePath(mCommentName);
    }

    @Override
    public String getCoreJsFilePath() {
        return BundlePathUtils.getValidPagePath("vendor");
    }

    @Override
    public Boolean useFilePath() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The helper is created only after super.onCreate; until then, forcedUpdate and failure
        // retries find it null and do nothing.
        super.onCreate(savedInstanceState);
        // 创建 强制更新工具类
        forceUpdateHelper = new ForceUpdateHelper(listener);
    }

    @Override
    public List<HippyAPIProvider> getBaseAPIProvider() {
        List<HippyAPIProvider> evvivoAPIProviderList = new ArrayList<>();
        evvivoAPIProviderList.add(new EvvivoModulePackage(this));
        evvivoAPIProviderList.add(new ExtensionApiProvider());
        return evvivoAPIProviderList;
    }

    @Override
    public void showLoadingPage(FrameLayout rootView, boolean isShow) {
        if (rootView == null) {
            return;
        }
        // Each call builds a new view and removes every child of the root view, so showing the
        // loading state discards any page content already rendered there.
        evvivoErrorView = new EvvivoErrorView(this);
        evvivoErrorView.setClickListener(new EvvivoErrorView.ErrorViewListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRetry() {
                // Load type 100 means the failure came from the file or update path, so the exact
                // failed step is resolved; any other type reloads the whole page.
                if (mLoadType == 100) {
                    handleFileTypeError();
                } else {
                    reload();
                }
            }
        });
        if (rootView != null) {
            rootView.removeAllViews();
            rootView.addView(evvivoErrorView);
        }
        if (isShow) {
            evvivoErrorView.showLoading();
        } else {
            evvivoErrorView.hideLoading();
        }
    }

    @Override
    public void showErrorPage() {
        showErrorView();
    }

    @Override
    public void loadCoreJs() {
        // Because this activity is the callback, downSuccess and downError fire for core and page
        // downloads alike.
        LoadJsBundle.getInstance().downloadBundle(BundlePathUtils.findBundleByPage("vendor"), this);
    }

    @Override
    public void loadJs() {
        LoadJsBundle.getInstance().downloadBundle(BundlePathUtils.findBundleByPage(mCommentName), this);
    }

    @Override
    public HippyThirdPartyAdapter getThirdPartyAdapter() {
        return new EvvivoCanvasAdapter(false, null, new YspEvvivoIResourceLoader(this));
    }

    @Override
    public HippyImageLoader getImageLoader() {
        return new MyImageLoader(this);
    }

    @Override
    public void downSuccess(JsBundleBeanWrapper wrapper) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // Only load type 100 reloads; with type 200 a finished download changes no UI, as
                // the log text also records.
                if (mLoadType == 100) {
                    reload();
                }
                LogTools.logVerbose2("EVVIVO_LOAD_PROCESS",
                        "run:  downSuccess" + (mLoadType == 200 ? "不更新UI" : "更新UI"));
            }
        });
    }

    @Override
    public void downError() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // The null check covers the case where showLoadingPage returned early on a null
                // root view and never created the error view.
                if (mLoadType == 100 && evvivoErrorView != null) {
                    evvivoErrorView.showErrorState();
                }
                LogTools.logVerbose2("EVVIVO_LOAD_PROCESS",
                        "run:  downError" + (mLoadType == 200 ? "不更新UI" : "更新UI"));
            }
        });
    }

    /**
     * 处理加载失败异常逻辑
     */
    private void handleFileTypeError() {
        // Checks run in a fixed order, so a failed forced update wins over init status. Example:
        // status 300 with init status -2 only calls retryForceUpdate. Otherwise -2 re-downloads
        // the page bundle, -3 the core bundle, and any other value reloads.
        if (mUpdateForceStatus == 300) {
            if (forceUpdateHelper != null) {
                forceUpdateHelper.retryForceUpdate();
            }
        } else if (mInitEvvivoStatus == -2) {
            loadJs();
        } else if (mInitEvvivoStatus == -3) {
            loadCoreJs();
        } else {
            reload();
        }
    }

    /**
     * 展示错误提示
     */
    private void showErrorView() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (evvivoErrorView != null) {
                    evvivoErrorView.showErrorState();
                }
            }
        });
        // The error report is sent at once, while the error state appears only when the posted
        // runnable runs.
        PageErrorReporter.reportPageError(EvvivoMiddleLayerActivity.this);
    }

    @Override
    public void forcedUpdate(HippyMap evvivoMap, ConfigUpdater.UpdateListener updateListener) {
        // The helper is null before onCreate, so a forced-update request that early is dropped.
        if (forceUpdateHelper != null) {
            forceUpdateHelper.startForceUpdate(evvivoMap, updateListener);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // JS receives an onWindowChange event with {"isChange": true}; no event is sent while
        // mEvvivoEngine is still null.
        HippyMap map = new HippyMap();
        map.pushBoolean("isChange", true);
        if (mEvvivoEngine != null) {
            mEvvivoEngine.getEngineContext().getModuleManager().getJavaScriptModule(EventDispatcher.class).receiveNativeEvent("onWindowChange", map);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared downloader is cleaned up and the helper's result callback is cleared, so that
        // neither keeps work tied to this destroyed activity.
        LoadJsBundle.getInstance().cleanUp();
        if (forceUpdateHelper != null) {
            forceUpdateHelper.clearResultCallback();
        }
    }
}
