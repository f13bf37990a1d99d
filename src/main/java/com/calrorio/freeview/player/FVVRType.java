/*
 * VR video type values, with FV_VR_UNKNOWN_TYPE as the catch-all.
 */
package com.calrorio.freeview.player;

public enum FVVRType {
    FV_VR_ERP,
    FV_VR_MCUBE,
    FV_VR_SSCUBE,
    FV_VR_TRUNCATED_PYRAMID,
    FV_VR_PYRAMID,
    FV_VR_HMCUBE,
    FV_VR_HMCUBE_3D,
    FV_VR_UNKNOWN_TYPE
}
