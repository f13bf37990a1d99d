// Stand-in for the Hippy script engine's marker type of modules that live in page scripts.
package com.tencent.mtt.hippy.modules.javascriptmodules;

public interface HippyJavaScriptModule {
}
