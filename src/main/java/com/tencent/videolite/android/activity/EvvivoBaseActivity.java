/*
 * Shows a Hippy-engine page inside a FrameLayout created in onCreate, which also reads page_name
 * and originalUrl from the intent. onCreate calls reload(), which reads both bundle paths from the
 * subclass and shows the loading view. In release mode without file paths, reload only records a
 * status and calls loadCoreJs or loadJs. In debug or file-path mode, it replaces any running
 * engine with a new one and loads the module; the listener stores the engine's status code and
 * shows the error page or hides the loading view. sendMsgToJs, destroyEngine and onDestroy all
 * work on the single engine field.
 */
package com.tencent.videolite.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.tencent.mtt.hippy.HippyAPIProvider;
import com.tencent.mtt.hippy.HippyEngine;
import com.tencent.mtt.hippy.adapter.image.HippyImageLoader;
import com.tencent.mtt.hippy.adapter.thirdparty.HippyThirdPartyAdapter;
import com.tencent.mtt.hippy.common.HippyMap;
import com.tencent.mtt.hippy.modules.javascriptmodules.EventDispatcher;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;

import java.util.List;

import app.eventbus.index.ConfigUpdater;

/**
 * Page that runs one Evvivo (Hippy) bundle, named by the intent's page_name, in a root frame. Before
 * the engine starts, a missing page bundle (-2) or vendor core bundle (-3) is fetched first; the
 * subclass's download callbacks then reload or show the error.
 */
public abstract class EvvivoBaseActivity extends CommonActivity implements ConfigUpdater {

    /**
     * Created in onCreate; showLoadingPage is given this frame to show and hide the loading view
     * on.
     */
    public FrameLayout mRootView;
    public HippyEngine mEvvivoEngine;
    /**
     * Set from the intent's page_name extra in onCreate.
     */
    public String mCommentName;
    public String mOriginalUrl;
    /**
     * Read again from getJsFilePath() on every reload.
     */
    public String mJsFilePath;
    public String mCoreJSFilePath;
    /**
     * 100 when this page's own loading drives the loading and error views.
     */
    public int mLoadType = 100;
    /**
     * -3 while the core bundle is fetched, -2 while the page bundle is, otherwise the engine's
     * load status code, with 0 meaning success.
     */
    public int mInitEvvivoStatus;
    /**
     * 300 after a failed force update, 400 after a successful one.
     */
    public int mUpdateForceStatus;

    /**
     * Debug mode, like useFilePath(), makes reload start the engine at once with the paths it has.
     */
    public abstract boolean isDebugMode();

    public abstract String getJsFilePath();

    public abstract String getCoreJsFilePath();

    /**
     * Must not return null, since reload unboxes it in its first condition.
     */
    public abstract Boolean useFilePath();

    public abstract List<HippyAPIProvider> getBaseAPIProvider();

    public abstract void showLoadingPage(FrameLayout rootView, boolean isShow);

    public abstract void showErrorPage();

    /**
     * Called by reload when getCoreJsFilePath() gives an empty path.
     */
    public abstract void loadCoreJs();

    /**
     * Called by reload when the core path is present, whatever the page path holds.
     */
    public abstract void loadJs();

    public abstract HippyThirdPartyAdapter getThirdPartyAdapter();

    public abstract HippyImageLoader getImageLoader();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCommentName = getIntent().getStringExtra("page_name");
        mOriginalUrl = getIntent().getStringExtra("originalUrl");
        mRootView = new FrameLayout(this);
        setContentView(mRootView);
        // The root frame must exist before reload, which passes it to showLoadingPage.
        reload();
    }

    @Override
    public void reload() {
        // Both paths are read anew on every reload, so a reload after the subclass stores a new
        // path uses it.
        mJsFilePath = getJsFilePath();
        mCoreJSFilePath = getCoreJsFilePath();
        showLoadingPage(mRootView, true);
        // Release mode: fetch first and return with no engine; e.g. an empty core path sets -3 and
        // only loadCoreJs runs, even if the page path is empty as well.
        if (!isDebugMode() && !useFilePath()) {
            mLoadType = 100;
            if (TextUtils.isEmpty(mCoreJSFilePath)) {
                mInitEvvivoStatus = -3;
                loadCoreJs();
            } else {
                mInitEvvivoStatus = -2;
                loadJs();
            }
            return;
        }
        // Any earlier engine is torn down first, so one engine at most is held in the field.
        destroyEngine();
        mEvvivoEngine = new HippyEngine();
        mEvvivoEngine.loadModule(mCoreJSFilePath, mJsFilePath, isDebugMode(), getBaseAPIProvider(), getImageLoader(),
                getThirdPartyAdapter(), new HippyEngine.ModuleListener() {
                    @Override
                    public void onLoadCompleted(int statusCode, String msg) {
                        // Stored for both outcomes, so a failure leaves its nonzero code here.
                        mInitEvvivoStatus = statusCode;
                        if (statusCode != 0) {
                            mLoadType = 100;
                            showErrorPage();
                        } else {
                            showLoadingPage(mRootView, false);
                        }
                    }
                });
    }

    /**
     * Sends an event to the page's script; dropped while no engine runs.
     */
    public void sendMsgToJs(String event, HippyMap params) {
        if (mEvvivoEngine != null) {
            mEvvivoEngine.getEngineContext().getModuleManager().getJavaScriptModule(EventDispatcher.class).receiveNativeEvent(event, params);
        }
    }

    private void destroyEngine() {
        if (mEvvivoEngine != null) {
            // Cleared after destroying, so sendMsgToJs and later destroyEngine calls find no
            // engine.
            mEvvivoEngine.destroyEngine();
            mEvvivoEngine = null;
        }
    }

    @Override
    public void onDestroy() {
        // The engine is released before the activity's own teardown runs.
        destroyEngine();
        super.onDestroy();
    }
}
