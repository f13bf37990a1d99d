/*
 * Registers two view controllers and a native function module with a Hippy engine, on top of what
 * EvvivoModuleProvider registers. The native module is built through a Provider rather than up
 * front. It is handed the host activity only when that activity is a CommonActivity.
 */
package evvivo.engine.module;

import android.app.Activity;

import com.tencent.mtt.hippy.HippyEngineContext;
import com.tencent.mtt.hippy.common.Provider;
import com.tencent.mtt.hippy.modules.nativemodules.HippyNativeModuleBase;
import com.tencent.mtt.hippy.uimanager.HippyViewController;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.evvivo.EvvivoNatvieFunctionModule;

import java.util.List;
import java.util.Map;

import app.evvivo.module.EvvivoModuleProvider;
import app.evvivo.report.EvvivoBundleViewController;
import app.evvivo.report.VideoReportController;

public class EvvivoModulePackage extends EvvivoModuleProvider {

    public EvvivoModulePackage(Activity activity) {
        super(activity);
    }

    /**
     * Both accessors return the same inherited activity field. They give the anonymous Provider
     * below a way to reach it.
     */
    public static Activity getContextActivity(EvvivoModulePackage modulePackage) {
        return modulePackage.activity;
    }

    public static Activity getViewActivity(EvvivoModulePackage modulePackage) {
        return modulePackage.activity;
    }

    @Override
    public void addControllers(List<Class<? extends HippyViewController>> controllers) {
        // The base class adds its controllers first, so these two come after them in the list.
        super.addControllers(controllers);
        controllers.add(EvvivoBundleViewController.class);
        controllers.add(VideoReportController.class);
    }

    @Override
    public void addNativeModules(Map<Class<? extends HippyNativeModuleBase>, Provider<? extends HippyNativeModuleBase>> moduleClses, final HippyEngineContext context) {
        // Each get call builds a new module bound to the engine context passed to this method.
        moduleClses.put(EvvivoNatvieFunctionModule.class, new Provider() {
            @Override
            public Object get() {
                return createModule();
            }

            public HippyNativeModuleBase createModule() {
                EvvivoNatvieFunctionModule module = new EvvivoNatvieFunctionModule(context);
                // A host that is not a CommonActivity gets a module with no activity view set.
                if (getContextActivity(EvvivoModulePackage.this) instanceof CommonActivity) {
                    module.setActivityView((CommonActivity) getViewActivity(EvvivoModulePackage.this));
                }
                return module;
            }
        });
        // This runs after the put, so if the base class registers the same module class, its
        // provider replaces this one.
        super.addNativeModules(moduleClses, context);
    }
}
