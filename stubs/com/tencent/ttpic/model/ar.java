// Stand-in for the AEKit/ttpic sticker trigger state enum com.tencent.ttpic.model.ar.
package com.tencent.ttpic.model;

public enum ar {
    NOT_TRIGGERED,
    FIRST_TRIGGERED,
    TRIGGERED
}
