package app.evvivo.report;

import android.view.View;

import com.tencent.mtt.hippy.uimanager.HippyViewController;

/**
 * View controller the Evvivo module package registers for bundle views; function calls from the page
 * script are handled by the base controller.
 */
public class EvvivoBundleViewController extends HippyViewController<View> {
}
