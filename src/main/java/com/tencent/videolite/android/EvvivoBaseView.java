/*
 * Life cycle of the view's Hippy engine. startEngine prepares the bundle and calls reload, which
 * reads the script paths from the subclass each time. Outside debug mode with no local bundle,
 * reload creates no engine and instead hands off to the default core or page script. Otherwise it
 * destroys any previous engine and loads the module from local files or from assets, showing the
 * error page when loading fails.
 */
package com.tencent.videolite.android;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.mtt.hippy.HippyAPIProvider;
import com.tencent.mtt.hippy.HippyEngine;
import com.tencent.mtt.hippy.adapter.image.HippyImageLoader;
import com.tencent.mtt.hippy.adapter.thirdparty.HippyThirdPartyAdapter;

import java.util.List;

/**
 * View that runs one Evvivo (Hippy) bundle, named by setCommentName. Without a local bundle, outside
 * debug mode, the missing vendor core or page bundle is fetched first and the subclass's download
 * callbacks reload or show the error.
 */
public abstract class EvvivoBaseView extends FrameLayout {

    /**
     * Replaced on each reload that builds an engine, and null after destroy.
     */
    public HippyEngine evvivoEngine;
    public String componentName;
    public String allParams;
    public String jsFilePath;
    public String coreJsFilePath;
    /**
     * 100 once this view's own loading drives the error view.
     */
    public int progress;
    /**
     * 300 after a failed force update, 400 after a successful one.
     */
    public int loadState;

    public EvvivoBaseView(Context context) {
        super(context);
    }

    public EvvivoBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvvivoBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void showErrorPage();

    public abstract void prepareBundle();

    public abstract void useDefaultJsFile();

    public abstract void useDefaultCoreJs();

    public abstract String getCoreJsFilePath();

    public abstract String getCoreJsAssetsPath();

    public abstract String getJsFilePath();

    public abstract String getAssetsPath();

    public abstract HippyImageLoader getImageLoader();

    public abstract boolean isDebugMode();

    public abstract boolean hasLocalBundle();

    public abstract HippyThirdPartyAdapter getThirdPartyAdapter();

    public abstract List<HippyAPIProvider> getBaseAPIProvider();

    public void setCommentName(String componentName) {
        this.componentName = componentName;
    }

    public void setAllParams(String allParams) {
        this.allParams = allParams;
    }

    public HippyEngine getEvvivoEngine() {
        return evvivoEngine;
    }

    /**
     * Calls prepareBundle, then reload, which reads the paths the subclass provides.
     */
    public void startEngine(Context context) {
        prepareBundle();
        reload();
    }

    public void reload() {
        // Paths are re-read on every reload, so a bundle the subclass has just fetched is picked
        // up.
        jsFilePath = getJsFilePath();
        coreJsFilePath = getCoreJsFilePath();
        boolean local = hasLocalBundle();
        // Outside debug mode with no local bundle, no engine is built and any current one is left
        // as it is. An empty core path picks useDefaultCoreJs; otherwise useDefaultJsFile.
        if (!isDebugMode() && !local) {
            progress = 100;
            if (TextUtils.isEmpty(coreJsFilePath)) {
                useDefaultCoreJs();
            } else {
                useDefaultJsFile();
            }
            return;
        }
        // Destroys the old engine before the new one is created, so at most one engine is held.
        destroyEngine();
        evvivoEngine = new HippyEngine();
        // A local bundle loads from the file paths; otherwise, which is only the debug case here,
        // it loads from the asset paths.
        evvivoEngine.loadModule(local ? coreJsFilePath : getCoreJsAssetsPath(), local ? jsFilePath : getAssetsPath(), isDebugMode(),
                getBaseAPIProvider(), getImageLoader(), getThirdPartyAdapter(), new HippyEngine.ModuleListener() {
                    @Override
                    public void onLoadCompleted(int statusCode, String msg) {
                        // Any non-zero status counts as a failure; status 0 does nothing here.
                        if (statusCode != 0) {
                            progress = 100;
                            showErrorPage();
                        }
                    }
                });
    }

    /**
     * Sets the field to null after destroying, so repeated calls do nothing.
     */
    private void destroyEngine() {
        if (evvivoEngine != null) {
            evvivoEngine.destroyEngine();
            evvivoEngine = null;
        }
    }

    public void destroy() {
        destroyEngine();
    }
}
