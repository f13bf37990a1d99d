// Stand-in for the Hippy script engine's view controller base: receives function calls a page script makes on a view.
package com.tencent.mtt.hippy.uimanager;

import android.view.View;

import com.tencent.mtt.hippy.common.HippyArray;

public abstract class HippyViewController<T extends View> {
    public void dispatchFunction(T view, String functionName, HippyArray params) {
    }
}
