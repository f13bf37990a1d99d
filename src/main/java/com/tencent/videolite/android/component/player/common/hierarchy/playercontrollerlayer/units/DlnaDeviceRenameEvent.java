/*
 * Plain event object carrying a device's identifier, its old and new names, whether it is a cloud
 * device and whether the change is a rename.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

public class DlnaDeviceRenameEvent {
    public String deviceUdn;
    public String oldName;
    public String newName;
    public boolean isCloudDevice;
    public boolean isRename;//是否是重命名

    public DlnaDeviceRenameEvent(String deviceUdn, String oldName, String newName, boolean isCloudDevice, boolean isRename) {
        this.deviceUdn = deviceUdn;
        this.oldName = oldName;
        this.newName = newName;
        this.isCloudDevice = isCloudDevice;
        this.isRename = isRename;
    }
}
