// Stand-in for the Hippy script engine's controller of custom view properties.
package com.tencent.mtt.hippy.views.custom;

import android.view.View;

import com.tencent.mtt.hippy.uimanager.HippyViewController;

public class HippyCustomPropsController extends HippyViewController<View> {
}
