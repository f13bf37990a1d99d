/*
 * Starts a config fetch with a new DefaultModuleUpdater for config id 100002; any other id does
 * nothing.
 */
package com.tencent.qqlive.tvkplayer.moduleupdate.bootstrap;

import com.tencent.qqlive.tvkplayer.tools.config.ConfigRequester;

public class ModuleUpdateBootstrap {

    public static void registerUpdater(int configId) {
        switch (configId) {
            case 100002:
                ConfigRequester.getInstance().fetchConfig(new DefaultModuleUpdater());
                break;
        }
    }


}
