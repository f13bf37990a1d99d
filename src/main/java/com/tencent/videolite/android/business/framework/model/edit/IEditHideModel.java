/*
 * Editable model that also reports a position through getPos.
 */
package com.tencent.videolite.android.business.framework.model.edit;

public interface IEditHideModel extends IEditModel {
    int getPos();
}
