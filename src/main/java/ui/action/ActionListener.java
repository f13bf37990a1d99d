/*
 * Callback that receives an Action together with a view and data.
 */
package ui.action;

import android.view.View;

import com.tencent.videolite.android.datamodel.cctvjce.Action;

public interface ActionListener {
    void onAction(Action action, View view, Object data);

}
